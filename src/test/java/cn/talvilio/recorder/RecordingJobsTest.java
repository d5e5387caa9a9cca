/*
 * Drives the app's recording jobs through their screens under Robolectric. A scripted microphone
 * (Mic) feeds 16-bit PCM samples to AudioRecord. Each tap goes through click, which idles the main
 * looper and then calls onStartCommand directly on any services the app started. Results are
 * checked in the recordings database, in files on disk and on screen. Before each test the
 * recordings folder is emptied and the splash screen is opened and kept at the bottom; after each
 * test every screen opened through open above it is destroyed from the top down. Audio fixtures
 * and measurements come from the external ffmpeg, ffprobe and espeak-ng tools run through run,
 * which fails the test on a nonzero exit.
 */
package cn.talvilio.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.arch.demo.network_api.beans.BaseResponse;
import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.arch.demo.network_api.observer.BaseObserver;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import cn.talvilio.recorder.audio.WavCacheUtils;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.fragment.OneFragment;
import cn.talvilio.recorder.entity.OrderEntity;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.RecodeFileTimeEntity;
import cn.talvilio.recorder.network.PostApi;
import cn.talvilio.recorder.service.MusicService;
import cn.talvilio.recorder.service.NotificationServiceService;
import cn.talvilio.recorder.ui.audio_file2txt.AudioFile2TxtActivity;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.ui.recode_voice2txt.Recode2TxtEditActivity;
import cn.talvilio.recorder.ui.recode_voice2txt.Recode2TxtRealTimeActivity;
import cn.talvilio.recorder.ui.splash.SplashADActivity;
import cn.talvilio.recorder.utils.DataRepository;
import cn.talvilio.recorder.utils.GsonUtils;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TimeUtil;
import cn.talvilio.recorder.utils.record.AudioRecoderTools;
import stubserver.Payments;

/** Record and save, recover after a crash, real-time speech to text, play, edit a transcript. */
public class RecordingJobsTest extends AppTestBase {
    /**
     * The shadow of this application holds the queues of started activities and services that next
     * and runServices drain.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One microphone per test; phone() installs it as AudioRecord's source, so every recording
     * reads what say last handed it.
     */
    private final Mic mic = new Mic();
    /**
     * Built on the first recorder start intent and reused for each later one, so recording state
     * stays in one service instance across taps.
     */
    private ServiceController<NotificationServiceService> recorder;
    /**
     * Set only by openFromHome; until then runServices drains MusicService start intents and drops
     * them.
     */
    private ServiceController<MusicService> music;
    /**
     * Every activity opened through open, in order; index 0 is the splash screen from phone(),
     * which close never destroys.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Incremented before each onStartCommand, so start ids begin at 1 and are never repeated
     * within a test, across both services.
     */
    private int startId;

    @Before
    public void phone() throws Exception {
        // Set before any screen exists, so the first AudioRecord the app creates already reads
        // from mic.
        ShadowAudioRecord.setSource(mic);
        // The recordings folder is fixed at the first test's, and Robolectric's clock (which names recordings) starts
        // at the same time in every test: empty the folder, so no recording meets an earlier test's file.
        for (File f : new File(AudioRecoderTools.getInstance(app).filePathRoot("recode_voice")).listFiles()) f.delete();
        open(SplashADActivity.class, null); // stays open below the others, as the top activity late callbacks read
        // the splash screen fetches the config (isShowVip=1, isShowAd=1), as at every start
        waitFor(() -> app.getSharedPreferences(SharedPreferencesUtil.TAG, 0).getInt("isShowVip", 0) == 1);
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    /** Closes every screen above the splash, which ends recordings, recognition and playback still running. */
    @After
    public void close() throws Exception {
        finishRequests();
        // Walks from the top down and stops before index 0, e.g. screens [splash, main, page]
        // destroys page, then main.
        for (int i = screens.size() - 1; i > 0; i--) {
            Activity a = (Activity) screens.get(i).get();
            // unsavedRecording calls close partway through a test, so the @After pass meets those
            // screens again, already destroyed, and skips them.
            if (!a.isDestroyed()) screens.get(i).pause().stop().destroy();
        }
        runServices(); // no idling: what is still queued belonged to the closed screens
    }

    @Test
    public void recordPauseContinueAndSave() throws Exception {
        // Granted before the tab opens, so the first tap starts recording instead of asking for
        // permission.
        grantRecording();
        MainActivity main = recorderTab(home());
        TextView status = main.findViewById(R.id.recode_status_tv);
        // Loaded before the tap, so the reading thread finds a second of sound as soon as it
        // starts.
        mic.say(tone(1));
        click(main, R.id.fragment_recorder_start);
        // click has already run the recorder service, so the row the start tap inserted is in the
        // database.
        RecodeFile row = rows().get(0);
        File pcm = new File(row.getPath(), row.getName());
        assertEquals("pcm", row.getFormat());
        // 32000 bytes is tone(1): 16000 samples at 2 bytes each; the file stops growing there
        // because Mic returns 0 once its samples run out.
        waitFor(() -> pcm.length() == 32000);
        // While recording, the status shows the pause label: it names what the next tap does.
        assertEquals(main.getString(R.string.recode_pause), status.getText().toString());
        click(main, R.id.fragment_recorder_start);
        assertEquals(main.getString(R.string.recode_continue), status.getText().toString());
        Thread.sleep(100); // the reading thread ends with the pause; a person's next tap comes far later than the test's
        mic.say(tone(1));
        click(main, R.id.fragment_recorder_start); // continue appends to the same file
        // 64000 bytes, two seconds' worth, shows that continuing appended to the file rather than
        // rewriting it.
        waitFor(() -> pcm.length() == 64000);
        click(main, R.id.fragment_recorder_start);
        click(main, R.id.fragment_recorder_save);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.dig_edit_filename)).setText("周会");
        name.findViewById(R.id.dig_saveBtn).performClick();
        // Runs the main-looper work the save button queued before the row is read back.
        idle();
        // Reloaded by id: the same row now holds the mp3's name and format.
        row = RecodeFileUtil.getInstance().findRecodeFileById(row.getId());
        File mp3 = new File(row.getPath(), row.getName());
        assertEquals("mp3", row.getFormat());
        assertEquals("周会", row.getDisplayName());
        assertEquals(pcm.getName().replace(".pcm", ".mp3"), mp3.getName());
        assertFalse(pcm.exists());
        // Two seconds of tone give an mp3 of about 2.0 s; 0.15 s of slack allows for encoder
        // padding.
        assertEquals(2.0, seconds(mp3), 0.15);
        // Saving opens the transcription page for this very row.
        Intent open = next(AudioFile2TxtActivity.class);
        assertEquals(row.getId(), ((RecodeFile) open.getSerializableExtra("type_audio2txt")).getId());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void recorderNeedsPermissionPausesForCallsAndDiscards() throws Exception {
        // No grantRecording here, so the first tap requests permission instead of recording.
        MainActivity main = recorderTab(home());
        TextView status = main.findViewById(R.id.recode_status_tv);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_recorder_vip_ll).getVisibility()); // not VIP
        click(main, R.id.fragment_recorder_start);
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        // The request is answered with every permission denied, as when the user refuses them all.
        int[] refused = new int[ask.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, refused);
        idle();
        assertEquals("被永久拒绝授权，请手动授予存储权限", ShadowToast.getTextOfLatestToast());
        // next(null) takes the first started activity of any class, here the system settings
        // screen.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next(null).getAction());
        assertTrue(rows().isEmpty());

        grantRecording();
        mic.say(tone(1));
        click(main, R.id.fragment_recorder_start);
        RecodeFile row = rows().get(0);
        File pcm = new File(row.getPath(), row.getName());
        waitFor(() -> pcm.length() == 32000);
        // Makes the phone ring; services() then lets the app react, and the status turning to the
        // continue label shows the recording paused.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        services();
        assertEquals(main.getString(R.string.recode_continue), status.getText().toString());
        click(main, R.id.fragment_recorder_delete);
        // Confirms the discard in the dialog the delete tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        services();
        assertNull(RecodeFileUtil.getInstance().findRecodeFileById(row.getId()));
        assertFalse(pcm.exists());
        assertEquals(main.getString(R.string.recode_start), status.getText().toString());
    }

    @Test
    @Config(shadows = RealSleep.class)
    public void unsavedRecordingIsRecoveredOnNextStart() throws Exception {
        // Leaves a pcm row with its screens destroyed; the fresh Home then shows the recovery
        // dialog.
        RecodeFile row = unsavedRecording();
        File pcm = new File(row.getPath(), row.getName());
        home();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恢复至档案页");
        waitFor(() -> !pcm.exists()); // the cached pcm is deleted once the mp3 is there
        row = RecodeFileUtil.getInstance().findRecodeFileById(row.getId());
        assertEquals("mp3", row.getFormat());
        assertEquals(pcm.getName().replace(".pcm", ".mp3"), row.getName());
        // The one recovered second of tone becomes an mp3 of about 1.0 s.
        assertEquals(1.0, seconds(new File(row.getPath(), row.getName())), 0.15);
    }

    @Test
    public void refusedRecoveryDropsTheRowOnly() throws Exception {
        RecodeFile row = unsavedRecording();
        home();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不用恢复");
        // Refusing recovery deletes the database row, while the pcm file stays on disk.
        assertNull(RecodeFileUtil.getInstance().findRecodeFileById(row.getId()));
        assertTrue(new File(row.getPath(), row.getName()).exists());
    }

    @Test
    public void realTimeSpeechToText() throws Exception {
        grantRecording();
        MainActivity main = home();
        // The paid order comes before the page opens, so the page's duration check finds time
        // available.
        buyTimeCard();
        Recode2TxtRealTimeActivity page = realTimePage(main, true);
        mic.say(speech("three three three"));
        click(page, R.id.recode_start);
        // heard turns true once the recorder has read every synthesized sample.
        waitFor(mic::heard);
        click(page, R.id.recode_start); // pause: what was said comes back as text
        EditText text = page.findViewById(R.id.input_edit_text);
        waitFor(() -> text.length() > 0);
        assertTrue(text.getText().toString(), text.getText().toString().contains("three"));
        RecodeFile row = rows().get(0);
        // The recognized text is stored in the row, and the row is marked transferred.
        assertEquals(text.getText().toString(), row.getContent());
        assertTrue(row.getIsTransferred());
        click(page, R.id.top_right_btn); // saving the audio needs VIP
        assertEquals(19, next(VipActivity.class).getIntExtra("vip_create_flag", 0));
    }

    @Test
    public void realTimeNeedsTimeAndAsksBeforeDroppingARecording() throws Exception {
        grantRecording();
        MainActivity main = home();
        Recode2TxtRealTimeActivity page = realTimePage(main, false);
        // realTimePage(main, false) waited until the duration reported no time, so this tap takes
        // the VIP path.
        click(page, R.id.recode_start); // no time left: the VIP page opens, nothing is recorded
        next(VipActivity.class);
        assertTrue(rows().isEmpty());

        buyTimeCard();
        // The first page stays in screens; close destroys it along with this one.
        page = realTimePage(main, true);
        // 8000 zero samples: half a second of silence at 16 kHz.
        mic.say(new short[8000]);
        click(page, R.id.recode_start);
        waitFor(mic::heard);
        assertEquals(1, rows().size());
        click(page, R.id.ivBack);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Confirming the back dialog removes the row and empties the PCM cache folder.
        assertTrue(rows().isEmpty());
        assertEquals(0, new File(WavCacheUtils.INSTANCE.getPCM_DIR()).list().length);
        assertTrue(page.isFinishing());
    }

    @Test
    public void playRecording() throws Exception {
        // Empty content: savedRecording marks the row as not transcribed.
        RecodeFile row = savedRecording("");
        AudioFile2TxtActivity page = openFromHome(home(), row);
        TextView at = page.findViewById(R.id.audio_start);
        // The 10 s end time comes from the MediaInfo that savedRecording registered for this path.
        waitFor(() -> "00:00:10".equals(((TextView) page.findViewById(R.id.audio_end)).getText().toString()));
        click(page, R.id.audio_play);
        // Advances the main looper 3.5 s, so the played position reaches the 3 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        waitFor(() -> "00:00:03".equals(at.getText().toString()));
        // Forward moves the position 5 s ahead, from 3 to 8; rewind below moves it from 8 back to
        // 3.
        click(page, R.id.audio_edit_forward);
        waitFor(() -> "00:00:08".equals(at.getText().toString()));
        click(page, R.id.audio_edit_rewind);
        waitFor(() -> "00:00:03".equals(at.getText().toString()));
        assertEquals("00:00:10", RecodeFileUtil.getInstance().findRecodeFileById(row.getId()).getDuration());
        // 60000 ms formats as one minute, hours and seconds zero-padded.
        assertEquals("00:01:00", TimeUtil.getInstance().long2StringTime(60000));
    }

    @Test
    public void editTranscript() throws Exception {
        // Two transcript segments starting at 500 and 4000 ms, serialized to the JSON the row's
        // content holds.
        RecodeFile row = savedRecording(GsonUtils.objectToJson(Arrays.asList(
                new RecodeFileTimeEntity("three three three", 500L), new RecodeFileTimeEntity("see you", 4000L))));
        AudioFile2TxtActivity page = openFromHome(home(), row);
        click(page, R.id.tool_edit);
        // The edit tool starts the editor for a result; the request is taken to build the editor
        // from its intent.
        ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Recode2TxtEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        Recode2TxtEditActivity editor = open(Recode2TxtEditActivity.class, edit.intent);
        idle();
        ((EditText) row(editor.findViewById(R.id.rlv_content_list), 0).findViewById(R.id.et_item_content)).setText("three trees");
        click(editor, R.id.top_right_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Hands the editor's result back to the page as the system would after the editor
        // finishes.
        shadowOf(page).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        List<RecodeFileTimeEntity> saved = GsonUtils.gsonToListRecodeFileTimeEntity(
                RecodeFileUtil.getInstance().findRecodeFileById(row.getId()).getContent());
        // Only the edited text changes; start times and the other segment are kept.
        assertEquals("three trees", saved.get(0).getContent());
        assertEquals(500L, (long) saved.get(0).getStartTime());
        assertEquals("see you", saved.get(1).getContent());
        assertEquals("three trees", ((TextView) row(page.findViewById(R.id.rlv_content_list), 0).findViewById(R.id.et_item_content)).getText().toString());
    }

    // ---- the user's way in ----

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Added to screens before setup, so close can destroy it later.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        screens.add(c);
        return c.setup().get();
    }

    private MainActivity home() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // waitFor polls until Home has signed the visitor in, as later steps need a signed-in
        // user.
        waitFor(() -> LoginJudge.getInstance().isLoginStatus(app)); // Home signs the visitor in
        return main;
    }

    private MainActivity recorderTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        idle();
        return main;
    }

    /**
     * Waits both for the duration to load and for isAvailable(1000) to match timeLeft, so the test
     * knows which path the start tap takes.
     */
    private Recode2TxtRealTimeActivity realTimePage(MainActivity main, boolean timeLeft) throws Exception {
        click(main, R.id.home_recode2txt);
        Recode2TxtRealTimeActivity page = open(Recode2TxtRealTimeActivity.class, next(Recode2TxtRealTimeActivity.class));
        waitFor(() -> DataRepository.INSTANCE.getUserDurationEntity() != null
                && DataRepository.INSTANCE.getUserDurationEntity().isAvailable(1000) == timeLeft);
        return page;
    }

    /** Records a second of sound, pauses, and leaves the app without saving. */
    private RecodeFile unsavedRecording() throws Exception {
        grantRecording();
        MainActivity main = recorderTab(home());
        mic.say(tone(1));
        click(main, R.id.fragment_recorder_start);
        RecodeFile row = rows().get(0);
        // Waits for the whole second to reach disk before pausing.
        waitFor(() -> new File(row.getPath(), row.getName()).length() == 32000);
        click(main, R.id.fragment_recorder_start);
        // Ends every screen above the splash without saving, as leaving the app does.
        close();
        return row;
    }

    /** A 10 s mp3 in the recordings folder with its row, as the recorder leaves it; content is its transcript. */
    private RecodeFile savedRecording(String content) throws Exception {
        String dir = AudioRecoderTools.getInstance(app).filePathRoot("recode_voice");
        File mp3 = new File(dir, "录音机_250101_090000.mp3");
        // A 10 s, 440 Hz sine at 16 kHz mono, encoded by ffmpeg into the recordings folder.
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=10", "-ar", "16000", "-ac", "1", mp3.getPath());
        // Robolectric decodes no audio: a track and a 10000 ms duration are registered for this
        // path, so the extractor and player report them.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(mp3.getPath()), MediaFormat.createAudioFormat("audio/mpeg", 16000, 1), new byte[0]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        return RecodeFileUtil.getInstance().insert(null, mp3.getName(), "会议", dir, 0L, "00:00", mp3.length(), "", "mp3",
                !content.isEmpty(), content, true);
    }

    /** Taps the row in Home's list of recent recordings; the page plays through MusicService. */
    private AudioFile2TxtActivity openFromHome(MainActivity main, RecodeFile row) throws Exception {
        // The recent-recordings list inside Home's OneFragment.
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OneFragment)
                .findFirst().get().getView().findViewById(R.id.person_list_recyclerView);
        // Waits for the list to load the inserted row.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.normal_item_ll).performClick();
        idle();
        Intent intent = next(AudioFile2TxtActivity.class);
        assertEquals(row.getId(), ((RecodeFile) intent.getSerializableExtra("type_audio2txt")).getId());
        // MusicService is built by hand and its binder registered, so the page's bindService
        // connects to this instance.
        music = Robolectric.buildService(MusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), music.get().onBind(null));
        ActivityController<AudioFile2TxtActivity> c = Robolectric.buildActivity(AudioFile2TxtActivity.class, intent);
        screens.add(c);
        // Only created here, so services started in onCreate run before start and resume.
        c.create();
        runServices(); // the service starts before the page's binding connects, as on a phone
        return c.start().resume().visible().get();
    }

    private void buyTimeCard() throws Exception {
        // Creates an order directly through PostApi with price id 11 and pay way 1, waits for its
        // number, and marks it paid on the server, with no screen involved.
        Map<String, Object> order = new HashMap<>();
        order.put("payPriceId", 11);
        order.put("payWayId", 1);
        AtomicReference<String> orderNo = new AtomicReference<>();
        PostApi.getInstance().createOrder(order, new BaseObserver<BaseResponse<OrderEntity, String>>() {
            public void onSuccess(BaseResponse<OrderEntity, String> r) { orderNo.set(r.getData().getOrderNo()); }
            public void onError(ErrorMessage e) { throw new AssertionError(e.getMessage()); }
        });
        waitFor(() -> orderNo.get() != null);
        assertTrue(Payments.markOrderPaid(server, orderNo.get()));
    }

    // ---- the phone's part ----

    private void grantRecording() {
        // Both permissions are needed; with them refused the app reports the storage permission as
        // permanently denied.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Every tap is followed by services(), so taps that start the recorder or player take
        // effect at once.
        services();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the services the app started (Robolectric only records startService). */
    private void services() {
        // Idling first lets startService calls queued on the main looper happen; idling after
        // delivers what the services posted back to the screens.
        idle();
        runServices();
        idle();
    }

    private void runServices() {
        // Drains every queued start intent, in order.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent().getClassName();
            if (name.equals(NotificationServiceService.class.getName())) {
                if (recorder == null) recorder = Robolectric.buildService(NotificationServiceService.class, i).create();
                recorder.get().onStartCommand(i, 0, ++startId); // not the controller's, which idles first
            } else if (name.equals(MusicService.class.getName()) && music != null) {
                music.get().onStartCommand(i, 0, ++startId);
            }
        }
    }

    private Intent next(Class<?> activity) {
        // Discards non-matching intents until one matches; throws at once when none was started.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (activity == null || activity.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("not started: " + activity);
    }

    /** A list's row, the list scrolled into view. */
    private static View row(RecyclerView list, int i) {
        // A RecyclerView has no children until measured and laid out; a 1080x1920 pass creates the
        // rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    private static List<RecodeFile> rows() {
        return RecodeFileUtil.getInstance().queryAll();
    }

    private static void clickText(View v, String text) {
        // Depth-first: every TextView with exactly this text is clicked, and the main looper idles
        // after each visit.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) v.performClick();
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** seconds of 440 Hz at 16 kHz */
    private static short[] tone(int seconds) {
        short[] s = new short[16000 * seconds];
        // 16000 samples per second at amplitude 8000; e.g. sample 10 is 8000·sin(2π·440·10/16000)
        // ≈ 7967.
        for (int i = 0; i < s.length; i++) s[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
        return s;
    }

    /** Spoken English, 16 kHz mono, with half a second of silence around it. */
    private static short[] speech(String words) throws Exception {
        File wav = File.createTempFile("say", ".wav"), pcm = File.createTempFile("say", ".pcm");
        // espeak-ng speaks the words at 120 words per minute into a wav file.
        run("espeak-ng", "-v", "en-us", "-s", "120", "-w", wav.getPath(), words);
        // adelay adds 500 ms of silence before and apad 0.5 s after; the output is raw 16-bit
        // little-endian mono at 16 kHz.
        run("ffmpeg", "-loglevel", "error", "-y", "-i", wav.getPath(), "-af", "adelay=500,apad=pad_dur=0.5",
                "-ar", "16000", "-ac", "1", "-f", "s16le", pcm.getPath());
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(pcm.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Two bytes per sample.
        short[] s = new short[b.remaining() / 2];
        b.asShortBuffer().get(s);
        wav.delete();
        pcm.delete();
        return s;
    }

    private static double seconds(File audio) throws Exception {
        // ffprobe prints just the duration in seconds, which parses directly.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", audio.getPath()));
    }

    private static String run(String... cmd) throws Exception {
        // stderr is merged into stdout, so a failing tool's message becomes the assertion message.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read before waitFor, so a tool writing much output never blocks on a full
        // pipe.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /** The microphone: hands out what was said, then nothing until more is said. */
    private static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        /**
         * said and pos are guarded by this Mic's monitor; the reader thread and the test thread
         * both touch them.
         */
        private short[] said = new short[0];
        private int pos;

        synchronized void say(short[] pcm) {
            said = pcm;
            // Saying again replaces what is left and starts from its first sample.
            pos = 0;
        }

        synchronized boolean heard() {
            // Also true at the start, before anything was said.
            return pos == said.length;
        }

        private int take(short[] out, int off, int size) {
            int n;
            synchronized (this) {
                // 0 once everything said has been read.
                n = Math.min(size, said.length - pos);
                System.arraycopy(said, pos, out, off, n);
                pos += n;
            }
            // Sleeps outside the lock when empty, so the reader thread doesn't spin and say is
            // never blocked.
            if (n == 0) try { Thread.sleep(5); } catch (InterruptedException ignored) { }
            return n;
        }

        @Override
        public int readInShortArray(short[] b, int off, int size, boolean blocking) {
            return take(b, off, size);
        }

        @Override
        public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
            // A byte read takes size/2 samples and returns 2 bytes per sample taken; with an odd
            // size, the last byte is left unwritten.
            short[] s = new short[size / 2];
            int n = take(s, 0, s.length);
            ByteBuffer.wrap(b, off, n * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(s, 0, n);
            return n * 2;
        }
    }

    /** On a phone SystemClock.sleep waits; Robolectric's only moves its clock. Worker threads here really wait. */
    @Implements(SystemClock.class)
    public static class RealSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long ms) {
            // On the main thread only Robolectric's clock moves, keeping the paused looper's
            // timing; other threads truly sleep.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(ms);
                return;
            }
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, so the sleeping thread's caller still sees the
                // interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }
}
