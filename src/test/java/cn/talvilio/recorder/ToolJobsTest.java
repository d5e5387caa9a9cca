/*
 * Drives the recorder app's tool features under Robolectric with real audio files made by ffmpeg
 * and checked with ffprobe: cutting a range out of a recording, converting phone and archive audio
 * to another format, unlocking cutting by watching two rewarded videos, and requesting or skipping
 * ads. Each test follows the same path: it writes audio and database rows, runs the splash start
 * and opens home, clicks the home controls, then pops each started page with next() and builds it
 * itself. The adLog buffer holds the ad module's output between calls. PhoneMediaStore answers the
 * app's media-store queries from its static audio file, which a test sets before registering the
 * provider.
 */
package cn.talvilio.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldero.library.ad.api.AdLogUtlis;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.fragment.convert.LeftFragment;
import cn.talvilio.recorder.fragment.convert.RightFragment;
import cn.talvilio.recorder.service.MusicService;
import cn.talvilio.recorder.ui.audio_file2txt.AudioFile2TxtActivity;
import cn.talvilio.recorder.ui.convert.ConvertFileListActivity;
import cn.talvilio.recorder.ui.cut.CutAudioActivity;
import cn.talvilio.recorder.ui.cut.CutAudioListActivity;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.ui.payment.VipUnlockByAdDigAct;
import cn.talvilio.recorder.ui.splash.SplashADActivity;
import cn.talvilio.recorder.ui.splash.ViewPagerGuidPage;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import cn.talvilio.recorder.view.DoubleSeekBar;

/** Unlock by ads, cut, convert, ads: from the home screen's controls, with real audio made by ffmpeg. */
public class ToolJobsTest extends AppTestBase {
    /**
     * Holds ad module output pulled so far; adLog() appends to it and clearAdLog() empties it, so
     * checks see only what was logged after the last clear.
     */
    private final StringBuilder adLog = new StringBuilder();

    /** A fresh app process: no ad log kept from the previous test. */
    @Before
    public void clearAds() {
        // The returned text is dropped on purpose, so that output left from earlier work never
        // reaches the adLog buffer of this test instance.
        AdLogUtlis.INSTANCE.getAdLogJson();
    }

    /**
     * A 6 s tone cut from 1.5 s to 4.5 s must be saved as a 3 s mp3 under the given name, in the
     * cut_audio folder.
     */
    @Test
    public void cutSavesTheSelectedRangeAsANewRecording() throws Exception {
        RecodeFile src = record("tone.mp3", 6);
        MainActivity main = home();
        // A VIP goes straight to the cut page; without VIP the same click opens the unlock page
        // instead (see unlockCutByWatchingTwoAds).
        buyVip();
        main.findViewById(R.id.fragment_one_top_ic_04).performClick();
        CutAudioListActivity list = open(CutAudioListActivity.class);
        clickRow(list.findViewById(R.id.recycler_view), 0, R.id.cut_tv);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        File in = new File(src.getPath(), src.getName());
        // ShadowMediaPlayer has no real decoder, so the file's duration measured by ffprobe is
        // registered for its path; for the 6 s tone that is 6000 ms, which the seek bar must then
        // take as its maximum.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(in.getPath()),
                new ShadowMediaPlayer.MediaInfo((int) (seconds(in) * 1000), 0));
        CutAudioActivity cut = startWithPlayer(next(CutAudioActivity.class));
        DoubleSeekBar bar = cut.findViewById(R.id.doubleSeekBar);
        assertEquals((int) (seconds(in) * 1000), bar.getMaxValue());
        // The first drag sets one end of the range and the second the other; the test relies on
        // the bar turning 1500 and 4500 ms into a 3000 ms selection.
        drag(bar, 1500);
        drag(bar, 4500);
        cut.findViewById(R.id.save_select).performClick();
        waitFor(() -> saveDialog() != null);
        ((EditText) saveDialog().findViewById(R.id.dig_edit_filename)).setText("bells-intro");
        saveDialog().findViewById(R.id.dig_saveBtn).performClick();
        assertTrue(cut.isFinishing());
        // After saving, home is expected to switch its pager to the second page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        // The test expects the new cut to be the first row that queryAll returns.
        RecodeFile saved = RecodeFileUtil.getInstance().queryAll().get(0);
        assertEquals("bells-intro.mp3", saved.getName());
        File out = new File(saved.getPath(), saved.getName());
        assertEquals("cut_audio", out.getParentFile().getName());
        // The allowed error of 0.15 s leaves room for mp3 frame boundaries around the 3.0 s range
        // (4500 − 1500 ms).
        assertEquals(3.0, seconds(out), 0.15);
        assertEquals("mp3", probe(out, "format_name"));
    }

    @Test
    public void cutRefusesDemoAudioAndTurnsOtherFormatsIntoMp3First() throws Exception {
        // The demo row is renamed through update() so that the app treats it as demo audio, which
        // it must refuse to cut.
        RecodeFile demo = record("demo.mp3", 1);
        RecodeFileUtil.getInstance().update(demo.getId(), "演示音频", false);
        record("tone.wav", 2);
        MainActivity main = home();
        buyVip();
        main.findViewById(R.id.fragment_one_top_ic_04).performClick();
        CutAudioListActivity list = open(CutAudioListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Row 1 is the demo row; the wav recorded after it is shown at row 0, as the next click
        // expects.
        clickRow(rv, 1, R.id.cut_tv);
        assertEquals("演示音频不支持裁剪!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        File dir = new File(AudioRecoderTools.getInstance(app()).filePathRoot("cut_audio"));
        // The folder's contents are listed before the cut page opens, so that the one temporary
        // mp3 it creates can be told apart from older files.
        List<File> before = List.of(dir.listFiles());
        clickRow(rv, 0, R.id.cut_tv);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        startWithPlayer(next(CutAudioActivity.class));
        // The page shows this toast once its input is ready, so the converted temporary file
        // exists by then.
        waitFor(() -> "准备完毕，可以操作了".equals(ShadowToast.getTextOfLatestToast()));
        // The wav input must have been turned into exactly one new tempMp3 file holding mp3 audio
        // of the same 2 s length.
        File[] mp3 = dir.listFiles((d, n) -> n.startsWith("tempMp3") && !before.contains(new File(d, n)));
        assertEquals(1, mp3.length);
        assertEquals("mp3", probe(mp3[0], "format_name"));
        assertEquals(2.0, seconds(mp3[0]), 0.1);
    }

    @Test
    public void unlockCutByWatchingTwoAds() throws Exception {
        record("tone.mp3", 2);
        MainActivity main = home();
        main.findViewById(R.id.fragment_one_top_ic_04).performClick();
        CutAudioListActivity list = open(CutAudioListActivity.class);
        clickRow(list.findViewById(R.id.recycler_view), 0, R.id.cut_tv);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // Without VIP the cut click starts the unlock page for a result, with request code 13 and
        // the same 13 passed as tools_type.
        assertEquals(13, shadowOf(list).peekNextStartedActivityForResult().requestCode);
        Intent intent = next(VipUnlockByAdDigAct.class);
        assertEquals(13, intent.getIntExtra("tools_type", 0));
        VipUnlockByAdDigAct unlock = Robolectric.buildActivity(VipUnlockByAdDigAct.class, intent).setup().get();
        assertEquals("解锁裁剪功能\n完成任务，永久有效！", text(unlock, R.id.unlock_tool_type_tv));
        assertEquals("/2", text(unlock, R.id.total_count_need_play_txt));
        unlock.findViewById(R.id.vip_create).performClick();
        // The buy-VIP button on the unlock page is expected to open the VIP page with flag 10.
        assertEquals(10, next(VipActivity.class).getIntExtra("vip_create_flag", 0));
        // each rewarded video counts when it closes; the second unlocks cutting for good
        for (String watched : new String[]{"1", "2"}) {
            unlock.findViewById(R.id.vip_unlock_by_ad).performClick();
            waitFor(() -> watched.equals(text(unlock, R.id.progress_tv)));
        }
        // Two watched videos alone do not store the unlock; only the confirm button of the
        // congratulation dialog sets the cut flag from 0 to 1.
        assertEquals(0, SharedPreferencesUtil.getInstance().getToolCut(app()));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您", ((TextView) done.findViewById(R.id.title)).getText().toString());
        done.findViewById(R.id.yes).performClick();
        assertEquals(1, SharedPreferencesUtil.getInstance().getToolCut(app()));
        // The page returns 13 as its result code and closes, so the list page that asked for the
        // result can go on to cutting.
        assertEquals(13, shadowOf(unlock).getResultCode());
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void convertExternalAndArchiveAudioToTheChosenFormat() throws Exception {
        // The phone's song is a 2 s mp3 in the external Music folder; PhoneMediaStore reports it
        // with a fixed duration of 2000 ms, which matches.
        File song = tone(new File(Environment.getExternalStorageDirectory(), "Music"), "song.mp3", 2);
        PhoneMediaStore.audio = song;
        // Registering the provider under the authority "media" makes the app's media-store queries
        // reach PhoneMediaStore.
        Robolectric.setupContentProvider(PhoneMediaStore.class, "media");
        RecodeFile rec = record("tone.mp3", 3);
        MainActivity main = home();
        main.findViewById(R.id.fragment_one_top_ic_06).performClick();
        ConvertFileListActivity convert = open(ConvertFileListActivity.class);
        TabLayout tabs = convert.findViewById(R.id.tab_layout);
        // Tab 1 shows LeftFragment with the phone's audio, which is loaded in the background,
        // hence the wait for exactly one row.
        tabs.getTabAt(1).select();
        RecyclerView left = fragment(convert, LeftFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> left.getAdapter().getItemCount() == 1);
        RecodeFile wav = convertRow(left, "wav");
        // A file taken from the phone is not an inner archive file, and its path is the full file
        // path rather than a folder.
        assertFalse(wav.getIsInner());
        assertEquals("wav", probe(new File(wav.getPath()), "format_name"));
        assertEquals(2.0, seconds(new File(wav.getPath())), 0.1);

        tabs.getTabAt(0).select();
        RecyclerView right = fragment(convert, RightFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(rec.getName(), ((TextView) row(right, 0).findViewById(R.id.person_list_item_title)).getText().toString());
        // The archive's tone.mp3 converted to aac keeps its base name and gets the new extension.
        RecodeFile aac = convertRow(right, "aac");
        assertEquals("tone.aac", aac.getName());
        assertEquals("aac", probe(new File(aac.getPath()), "format_name"));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // Three rows remain: the archive recording plus one row for each of the two conversions.
        assertEquals(3, RecodeFileUtil.getInstance().queryAll().size());
    }

    @Test
    public void adsAreRequestedForNonVipAndFallBackWhenThereIsNoAd() throws Exception {
        MainActivity main = home();
        // The launch ad is checked at once because startApp already waited for the splash to
        // finish; the home ad is loaded later, hence the wait.
        assertTrue(adLog().contains("stub-launch"));
        // The closing quote makes the check match the whole ad name inside the JSON log, not only
        // its start.
        waitFor(() -> adLog().contains("stub-home\""));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on home shows the exit dialog, which requests a banner ad for itself; message2 is
        // the part that shows it, visible for a non-VIP.
        waitFor(() -> adLog().contains("stub-exit_app_banner"));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.message2).getVisibility());
        exit.findViewById(R.id.left).performClick();
    }

    @Test
    public void noAdsWhenTheAdSwitchIsOffNorForVip() throws Exception {
        // A first full start followed by settle and a cleared log keeps requests from that start
        // out of the checks below.
        home();
        settle();
        clearAdLog();
        // a start without network stores isShowAd=0; the network comes back before the home screen
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // The first network and its info are kept so that the same network can be restored after
        // the offline start.
        Network net = cm.getAllNetworks()[0];
        NetworkInfo info = cm.getNetworkInfo(net);
        shadowOf(cm).clearAllNetworks();
        startApp();
        // An offline start stores 0 for isShowAd, and the home opened after the network returns
        // must then request no ads.
        assertEquals(0, SharedPreferencesUtil.getInstance().getIsShowAd(app()));
        shadowOf(cm).addNetwork(net, info);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals("", adLog());

        startApp();
        // The second start runs with network, so ads are switched on again; only VIP keeps the log
        // empty, and the exit dialog then hides its banner part.
        buyVip();
        settle();
        clearAdLog();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, exit.findViewById(R.id.message2).getVisibility());
        settle();
        exit.findViewById(R.id.left).performClick();
        assertEquals("", adLog());
    }

    // ---- the user's steps

    /** The app's start after the splash: config, visitor login, ad SDK set-up, launch ad; returns the next page. */
    private Intent startApp() throws InterruptedException {
        // The splash page runs config, login and ad set-up; the test then waits until it has
        // started its next page and pops that page.
        Robolectric.buildActivity(SplashADActivity.class).setup();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    private MainActivity home() throws InterruptedException {
        // Storage permission is granted first so that home opens without asking for it.
        shadowOf(app()).grantPermissions(PERMISSION.permissions_storage);
        String page = startApp().getComponent().getClassName();
        // A first run may show the guide pages before home; either page is accepted, and home is
        // built directly in both cases.
        assertTrue(page, page.equals(MainActivity.class.getName()) || page.equals(ViewPagerGuidPage.class.getName()));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** An order made as the VIP page makes it, paid by test code, then the app's own VIP refresh. */

    private RecodeFile convertRow(RecyclerView list, String format) throws InterruptedException {
        row(list, 0).performClick();
        Dialog dig = ShadowDialog.getLatestDialog();
        ListView formats = dig.findViewById(R.id.list_view);
        formats.performItemClick(null, List.of("aac", "mp3", "wav").indexOf(format), 0);
        dig.findViewById(R.id.top_right_btn).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent page = next(AudioFile2TxtActivity.class);
        RecodeFile f = (RecodeFile) page.getSerializableExtra("type_audio2txt");
        assertEquals(format, f.getFormat());
        return f;
    }

    /** Android's part for the player: starts MusicService with the page's intent before the page binds it. */
    private CutAudioActivity startWithPlayer(Intent intent) {
        // The service is created first and its binder is registered for bindService, so that a
        // bind by the page reaches this instance.
        ServiceController<MusicService> svc = Robolectric.buildService(MusicService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MusicService.class), svc.get().onBind(null));
        while (shadowOf(app()).getNextStartedService() != null) ;
        ActivityController<CutAudioActivity> c = Robolectric.buildActivity(CutAudioActivity.class, intent).create();
        Intent start = shadowOf(app()).getNextStartedService();
        // The page's start intent is delivered as onStartCommand before start() and resume() run.
        if (start != null) svc.withIntent(start).startCommand(0, 1);
        return c.start().resume().visible().get();
    }

    /**
     * Taps the bar at the x that stands for ms, assuming 10 dp of padding at each end: with
     * density 1, a width of 620 px and a maximum of 6000 ms, 1500 ms gives 10 + 600 × 1500 / 6000
     * = 160 px.
     */
    private static void drag(DoubleSeekBar bar, long ms) {
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        float x = r + (bar.getWidth() - 2 * r) * ms / bar.getMaxValue();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same time and place form one tap; the y value is the bar's
        // vertical middle.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.getHeight() / 2f, 0));
        }
    }

    private static View row(RecyclerView rv, int pos) {
        // Measuring and laying out at 1080 × 1920 creates view holders for the rows that fit; a
        // position outside them has no holder, and the call then fails with a
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void clickRow(RecyclerView rv, int pos, int id) {
        row(rv, pos).findViewById(id).performClick();
    }

    /**
     * Returns the latest dialog only while it is showing and holds the save button, otherwise
     * null, so it can serve as a wait condition.
     */
    private static Dialog saveDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.dig_saveBtn) != null ? d : null;
    }

    private <T extends Activity> T open(Class<T> c) {
        // Pops the started page, checks its class and builds it with its own intent through
        // setup().
        return Robolectric.buildActivity(c, next(c)).setup().get();
    }

    /** The page the app started last, which must be c. */
    private Intent next(Class<?> c) {
        // getNextStartedActivity removes the intent from the queue, so each started page can be
        // taken only once.
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no page started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // Returns the first attached fragment of the given class, or fails the test when there is
        // none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c.getSimpleName());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What the ad module logged so far: each ad the server handed out and the ad network then had no fill for. */
    private String adLog() {
        // Each call appends what the module returns now and gives back the whole accumulated text.
        return adLog.append(AdLogUtlis.INSTANCE.getAdLogJson()).toString();
    }

    private void clearAdLog() {
        // Pulls the module's pending output first, so the cleared buffer does not get that output
        // back on the next call.
        adLog();
        adLog.setLength(0);
    }

    /** Lets answers of requests that were sent arrive. */
    private static void settle() throws InterruptedException {
        // The condition turns true 1500 ms of wall-clock time after the call; until then waitFor
        // keeps going.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // ---- real audio

    /** A recording in the archive as the recorder keeps it (inner file under Recode2Txt/recode_voice). */
    private RecodeFile record(String name, int secs) throws Exception {
        // The folder the recorder itself uses, so the app finds the file where its row says it is.
        String dir = AudioRecoderTools.getInstance(app()).filePathRoot("recode_voice");
        File f = tone(new File(dir), name, secs);
        // The duration is secs × 1000 ms, and the format is the text after the last dot, so
        // "tone.mp3" gives "mp3"; a name without a dot would give the whole name.
        return RecodeFileUtil.getInstance().insert(null, name, name, dir, secs * 1000L, "", f.length(), "",
                name.substring(name.lastIndexOf('.') + 1), false, "", true);
    }

    private static File tone(File dir, String name, int secs) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        // ffmpeg writes a 440 Hz sine wave of secs seconds, chooses the container from the file's
        // extension, overwrites an older file because of -y, and never waits on stdin.
        run("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + secs, f.getPath());
        return f;
    }

    private static String probe(File f, String entry) throws Exception {
        // Prints only the value of the chosen format entry, with neither key nor section wrapper,
        // so "duration" gives a bare number such as "2.000000" before trimming.
        return run("ffprobe", "-v", "error", "-show_entries", "format=" + entry, "-of", "default=nw=1:nk=1", f.getPath()).trim();
    }

    private static double seconds(File f) throws Exception {
        return Double.parseDouble(probe(f, "duration"));
    }

    private static String run(String... cmd) throws Exception {
        // stderr is merged into the output, which is read completely before waitFor so that a full
        // pipe cannot block the process; a non-zero exit fails the test with the output as its
        // message.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /** The phone's media store, holding one audio file. */
    public static class PhoneMediaStore extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query reads it on every call.
         */
        static File audio;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns the same single row, whatever URI, projection, selection or
            // order is asked for.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "title", "album", "artist", "_data", "_display_name",
                    "mime_type", "duration", "_size"});
            String name = audio.getName();
            // The title is the name without extension ("song.mp3" gives "song"); the duration is
            // fixed at 2000 ms and the MIME type at audio/mpeg.
            c.addRow(new Object[]{1, name.substring(0, name.lastIndexOf('.')), "", "", audio.getPath(), name, "audio/mpeg", 2000, audio.length()});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
