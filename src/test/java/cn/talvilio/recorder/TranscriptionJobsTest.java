/*
 * Runs the recorder's text features under Robolectric with real spoken audio: transcribing a
 * recording, the gates for non-VIP and overlong files, unlocking by rewarded videos, a failed
 * status query, copying, translating and exporting a transcript, rating, the translation page, and
 * text to speech saved as mp3. Most tests run the splash with startApp, open home with main(), add
 * a recording through espeak-ng and ffmpeg, then click through pages that are popped with next()
 * and built directly. The fields app and file are shared between helpers and tests, and file holds
 * the row whose stored state the asserts read back through stored(). Time-driven behaviour is
 * moved on with tick and idle, which advance the main looper's clock.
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
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.talvilio.recorder.constant.PERMISSION;
import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.entity.RecodeFileTimeEntity;
import cn.talvilio.recorder.fragment.OneFragment;
import cn.talvilio.recorder.service.MusicService;
import cn.talvilio.recorder.ui.audio_file2txt.AudioFile2TxtActivity;
import cn.talvilio.recorder.ui.audio_file2txt.AudioFileEngineSelectActivity;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.ui.payment.VipUnlockByAdDigAct;
import cn.talvilio.recorder.ui.splash.SplashADActivity;
import cn.talvilio.recorder.ui.translate.LanguageSelectActivity;
import cn.talvilio.recorder.ui.translate.TranslateActivity;
import cn.talvilio.recorder.ui.txt2voice.AIActivity;
import cn.talvilio.recorder.utils.DataRepository;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;

/** Transcribe a file, copy/translate/export the text, rate, translate, text to speech. */
public class TranscriptionJobsTest extends AppTestBase {
    private Application app;
    private RecodeFile file;

    @Before
    public void setUp() {
        // Sticky events left by an earlier test would otherwise reach the new pages as soon as
        // they register.
        EventBus.getDefault().removeAllStickyEvents();
        app = RuntimeEnvironment.getApplication();
        // Every data source reports 2500 ms, the same duration that most recordings here are
        // stored with.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2500, 0));
    }

    /** Runs the main looper with its clock moving on (the pages poll and wait on timers) until the condition holds. */
    private static void tick(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 60 s of wall-clock time; each round moves the looper 300 ms on and sleeps
        // 20 ms so that background threads can deliver their results.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(20);
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String texts(View v) {
        // Collects the text of every TextView, depth first, each followed by a newline; other leaf
        // views add nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static View withText(View v, String text) {
        // Returns the first TextView in depth-first order whose text equals the given text
        // exactly, or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Clicks the control and returns the activity it starts (null if none). */
    private Intent click(View v) {
        v.performClick();
        // 100 ms of looper time lets work posted by the click run before the started page is read.
        idle(100);
        return next();
    }

    private static <T extends Activity> T open(Class<T> type, Intent i) {
        assertNotNull("nothing started, expected " + type.getSimpleName(), i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Opens the transcript page; Android's part for its player: MusicService runs and binds. */
    private AudioFile2TxtActivity page(Intent intent) {
        // A binder is registered for the service before the page is created, and the page's start
        // intent is delivered as onStartCommand before start() and resume().
        assertEquals(AudioFile2TxtActivity.class.getName(), intent.getComponent().getClassName());
        ServiceController<MusicService> svc = Robolectric.buildService(MusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), svc.get().onBind(null));
        ActivityController<AudioFile2TxtActivity> c = Robolectric.buildActivity(AudioFile2TxtActivity.class, intent).create();
        Intent start = shadowOf(app).getNextStartedService();
        if (start != null) svc.withIntent(start).startCommand(0, 1);
        return c.start().resume().visible().get();
    }

    /** The control of a dialog on screen, the latest that has it. */
    private static View shown(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog back and skips the dialogs that are hidden, so an
        // older dialog still on screen can answer too.
        for (int i = all.size() - 1; i >= 0; i--) {
            View v = all.get(i).isShowing() ? all.get(i).findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /** The app's start: the splash screen reads the config (isShowVip=1, isShowAd=1) and signs the guest in. */
    private void startApp() throws Exception {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        // Waits until the splash closes, then pops every page it started, so that the next() calls
        // that follow see only new pages.
        tick(splash::isFinishing);
        while (next() != null) ;
    }

    /** Home, once the guest's session is stored. */
    private MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The guest login stores a session id; home is used only after it is there, and the pages
        // started meanwhile are dropped.
        waitFor(() -> !SharedPreferencesUtil.getInstance().getSessionId(app).isEmpty());
        while (next() != null) ;
        return main;
    }

    private static View home(MainActivity main) {
        // Returns the view of the first OneFragment among home's fragments, which holds the top
        // tool icons and the recent list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof OneFragment) return f.getView();
        throw new AssertionError("no home tab");
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // The height may grow to 4000 px, so all rows that fit get views; the layout then uses
        // exactly the measured height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The row of the home tab's recent recordings that shows this name. */
    private static View row(MainActivity main, String name) {
        RecyclerView rv = laidOut(home(main).findViewById(R.id.person_list_recyclerView));
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only the direct children of the list are checked, so the row must be laid out within
            // the 4000 px.
            TextView title = rv.getChildAt(i).findViewById(R.id.person_list_item_title);
            if (title != null && name.contentEquals(title.getText())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + texts(rv));
    }


    /** An imported recording of spoken English (espeak-ng, 16 kHz mono WAV), as a row of the file list. */
    private RecodeFile recording(String displayName, long durationMs) throws Exception {
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), raw = new File(dir, "speech-raw.wav"), wav = new File(dir, displayName + ".wav");
        // espeak-ng speaks five English words at 120 words per minute; ffmpeg then resamples them
        // to 16 kHz mono under the display name.
        run("espeak-ng", "-v", "en-us", "-s", "120", "-w", raw.getPath(), "one two three four five");
        run("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-i", raw.getPath(), "-ar", "16000", "-ac", "1", wav.getPath());
        // Registers an audio/raw track for the wav's path, so that the app's MediaExtractor finds
        // 16 kHz mono audio in it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(wav.getPath()), MediaFormat.createAudioFormat("audio/raw", 16000, 1), new byte[0]);
        // The row stores the given duration and the full file path, while the shown time and size
        // texts stay fixed; the gate test only changes durationMs, to 3 hours.
        return RecodeFileUtil.getInstance().insert(null, wav.getName(), displayName, wav.getPath(), durationMs, "00:02", wav.length(), "60KB", "wav", false, "", false);
    }

    private static RecodeFile stored(RecodeFile f) {
        // Reads the row again from the database, so that changes the app made after insert are
        // seen.
        return RecodeFileUtil.getInstance().findRecodeFileById(f.getId());
    }

    @Test
    public void transcribeFileShowsRecognizedText() throws Exception {
        startApp();
        file = recording("会议", 2500);
        MainActivity main = main();
        buyVip();
        // the transfer button of the row: a VIP goes straight to the page, which starts at once with the language choice
        AudioFile2TxtActivity page = page(click(row(main, "会议").findViewById(R.id.person_list_item_transfer)));
        AudioFileEngineSelectActivity language = open(AudioFileEngineSelectActivity.class, next());
        ListView list = language.findViewById(R.id.list_view);
        // Picks the second entry of the language list; the test then expects "16k_en" as the
        // stored engine.
        list.performItemClick(null, 1, 1);
        language.findViewById(R.id.top_right_btn).performClick();
        assertTrue(language.isFinishing());
        tick(() -> stored(file).getIsTransferred());
        assertEquals("16k_en", stored(file).getEngineType());
        // The transcript is stored as JSON of timed rows; its first row must be shown on the page,
        // together with at least one lowercase word of two letters or more.
        List<RecodeFileTimeEntity> rows = new Gson().fromJson(stored(file).getContent(), new TypeToken<List<RecodeFileTimeEntity>>() {}.getType());
        assertFalse(rows.isEmpty());
        String text = texts(laidOut(page.findViewById(R.id.rlv_content_list)));
        assertTrue(text, text.contains(rows.get(0).getContent()) && text.matches("(?s).*[a-z]{2,}.*"));
    }

    @Test
    public void gates_nonVipIsOfferedUnlockAndOverlongFileOnlyCutOrPc() throws Exception {
        startApp();
        recording("长录音", 3 * 3600 * 1000L);
        MainActivity main = main();
        Intent unlock = click(row(main, "长录音").findViewById(R.id.person_list_item_transfer));
        assertEquals(VipUnlockByAdDigAct.class.getName(), unlock.getComponent().getClassName());
        // For a non-VIP the transfer button opens the unlock page with tools_type 9.
        assertEquals(9, unlock.getIntExtra("tools_type", 0));
        buyVip();
        // As a VIP the same 3-hour file starts no page and shows a dialog that offers only cutting
        // or the PC version.
        assertNull(click(row(main, "长录音").findViewById(R.id.person_list_item_transfer)));
        String limit = texts(dialog().getWindow().getDecorView());
        assertTrue(limit, limit.contains("音频过长") && limit.contains("裁剪音频") && limit.contains("PC版"));
    }

    @Test
    public void twoRewardedVideosMakeTheFileFree() throws Exception {
        startApp();
        file = recording("讲座", 2500);
        MainActivity main = main();
        Intent unlock = click(row(main, "讲座").findViewById(R.id.person_list_item_transfer));
        VipUnlockByAdDigAct ads = open(VipUnlockByAdDigAct.class, unlock);
        // The number of videos needed is shown once the page has loaded it, hence the wait for
        // "/2".
        waitFor(() -> "/2".equals(((TextView) ads.findViewById(R.id.total_count_need_play_txt)).getText().toString()));
        for (String watched : new String[]{"1", "2"}) {
            ads.findViewById(R.id.vip_unlock_by_ad).performClick();
            waitFor(() -> watched.contentEquals(((TextView) ads.findViewById(R.id.progress_tv)).getText()));
        }
        dialog().findViewById(R.id.yes).performClick();
        assertEquals(9, shadowOf(ads).getResultCode());
        // Home and the unlock page were built separately, so the test hands the result code 9 to
        // home itself; home then marks the file free and opens the transcript page.
        shadowOf(main).receiveResult(unlock, 9, null);
        assertEquals(1, stored(file).getIsFree());
        assertEquals(AudioFile2TxtActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void failedQueryIsReported() throws Exception {
        startApp();
        file = recording("旧任务", 2500);
        // A stored task id that the service does not know makes the page query its status on
        // opening, which must report error 1009 and leave the file not transferred.
        RecodeFileUtil.getInstance().updateRecognizeFileId(file.getId(), "F-unknown");
        MainActivity main = main();
        buyVip();
        page(click(row(main, "旧任务").findViewById(R.id.normal_item_ll)));
        waitFor(() -> "1009文件不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stored(file).getIsTransferred());
    }

    /** A transcript as transcription leaves it, opened from its row. */
    private AudioFile2TxtActivity transcript(String name, String text, boolean vip) throws Exception {
        startApp();
        file = recording(name, 2500);
        // With text, the transcript is stored as one row at time 0, as transcription leaves it;
        // with null no transcript is stored.
        if (text != null) RecodeFileUtil.getInstance().updateTransfer(file.getId(), new Gson().toJson(List.of(new RecodeFileTimeEntity(text, 0L))));
        MainActivity main = main();
        if (vip) buyVip();
        shadowOf(app).grantPermissions(PERMISSION.permissions_storage);
        return page(click(row(main, name).findViewById(R.id.normal_item_ll)));
    }

    @Test
    public void copyTranslateAndExportTranscript() throws Exception {
        AudioFile2TxtActivity page = transcript("访谈", "two three four", true);
        page.findViewById(R.id.tool_copy).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy adds a newline after each transcript row, here a single one.
        assertEquals("two three four\n", clip.getPrimaryClip().getItemAt(0).getText().toString());
        TranslateActivity translate = open(TranslateActivity.class, click(page.findViewById(R.id.tool_translate)));
        EditText result = translate.findViewById(R.id.translate_result_edit);
        // The translation service is expected to answer with the source language tag in front of
        // the text.
        waitFor(() -> "[en] two three four".equals(result.getText().toString()));
        page.findViewById(R.id.tool_export).performClick();
        // One-element arrays let the wait lambdas store the view and intent they find, since
        // captured locals must stay effectively final.
        View[] txt = {null};
        waitFor(() -> (txt[0] = shown(R.id.tv_share_txt)) != null);
        txt[0].performClick();
        Intent[] chooser = {null};
        waitFor(() -> (chooser[0] = next()) != null);
        // Export as text goes through a chooser whose wrapped ACTION_SEND intent carries the file
        // as a content URI; reading it back must give the transcript.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("two three four", new String(app.getContentResolver().openInputStream(uri).readAllBytes(), "UTF-8").trim());
    }

    @Test
    public void exportNeedsVipAndEmptyTranscriptIsNotTranslated() throws Exception {
        AudioFile2TxtActivity page = transcript("空白", null, false);
        // With no transcript, translating is refused with a toast and no page is started.
        assertNull(click(page.findViewById(R.id.tool_translate)));
        assertEquals("内容为空，无法翻译", ShadowToast.getTextOfLatestToast());
        // Export for a non-VIP shows a toast and opens the VIP page instead.
        Intent vip = click(page.findViewById(R.id.tool_export));
        assertEquals("该功能为vip专属功能", ShadowToast.getTextOfLatestToast());
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void rateResultThenRateApp() throws Exception {
        // a file named like the bundled demo gets the bundled text, no upload
        AudioFile2TxtActivity page = transcript("马云演讲", null, true);
        page.findViewById(R.id.tips_layout_audio_transfer).performClick();
        idle(100);
        // For the demo name the text is there after 100 ms, without any upload.
        assertTrue(stored(file).getIsTransferred());
        View panel = page.findViewById(R.id.rl_quest_root);
        assertFalse(panel.isShown());
        // The feedback panel appears 30 s after the result is shown, and after the thumbs-up it
        // closes 3 s later; 3100 ms leaves a margin.
        idle(30000);
        assertTrue(panel.isShown());
        page.findViewById(R.id.iv_result_ok).performClick();
        assertTrue(page.findViewById(R.id.tv_result_ok).isShown());
        idle(3100);
        assertFalse(panel.isShown());
        assertEquals(1, DataRepository.INSTANCE.getShowFeedBackCount());
        // leaving the page as a VIP after a result asks for stars; 5 stars go to the app market
        page.findViewById(R.id.ivBack).performClick();
        Dialog score = dialog();
        View stars = score.findViewById(R.id.starBar);
        // Touching near the right end of the star bar (at least x = 1) picks the top rating, which
        // the yes button turns into a market link for the app's own package.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, Math.max(1, stars.getWidth() - 1), 5, 0));
        Intent market = click(score.findViewById(R.id.yes));
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void translateText() throws Exception {
        startApp();
        TranslateActivity page = open(TranslateActivity.class, click(home(main()).findViewById(R.id.fragment_one_top_ic_01)));
        LanguageSelectActivity languages = open(LanguageSelectActivity.class, click(page.findViewById(R.id.translate_to_ll)));
        RecyclerView list = laidOut(languages.findViewById(R.id.recycler_view));
        View spanish = withText(list, "西班牙语");
        while (spanish.getParent() != list) spanish = (View) spanish.getParent();
        spanish.performClick();
        assertTrue(languages.isFinishing());
        assertEquals("西班牙语", ((TextView) page.findViewById(R.id.translate_to)).getText().toString());
        ((EditText) page.findViewById(R.id.input_edit)).setText("The weather is very good today.");
        page.findViewById(R.id.translate).performClick();
        EditText result = page.findViewById(R.id.translate_result_edit);
        // Expects the Spanish target chosen above to give a real translation, checked only by its
        // start.
        waitFor(() -> result.getText().toString().startsWith("El tiempo"));
    }

    @Test
    public void longTextIsTranslatedInPieces() throws Exception {
        startApp();
        TranslateActivity page = open(TranslateActivity.class, click(home(main()).findViewById(R.id.fragment_one_top_ic_01)));
        ((EditText) page.findViewById(R.id.input_edit)).setText("a".repeat(2001));
        page.findViewById(R.id.translate).performClick();
        EditText result = page.findViewById(R.id.translate_result_edit);
        tick(() -> result.getText().toString().endsWith("] a")); // 2000 characters, then the last one
    }

    @Test
    public void emptyInputAndNoResultAreRefused() throws Exception {
        startApp();
        TranslateActivity page = open(TranslateActivity.class, click(home(main()).findViewById(R.id.fragment_one_top_ic_01)));
        ((EditText) page.findViewById(R.id.input_edit)).setText("   ");
        page.findViewById(R.id.translate).performClick();
        assertEquals("请先输入内容！", ShadowToast.getTextOfLatestToast());
        // Each toast check starts from a reset, so an earlier toast with the same text cannot make
        // it pass.
        ShadowToast.reset();
        page.findViewById(R.id.copy).performClick();
        assertEquals("请先生成翻译内容！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        page.findViewById(R.id.export).performClick();
        assertEquals("请先生成翻译内容！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textToSpeechSavesMp3() throws Exception {
        startApp();
        MainActivity main = main();
        buyVip();
        shadowOf(app).grantPermissions(PERMISSION.permissions_storage);
        AIActivity page = open(AIActivity.class, click(home(main).findViewById(R.id.fragment_one_top_ic_02)));
        ((EditText) page.findViewById(R.id.ai_edit_text)).setText("Good morning, this is a test.");
        page.findViewById(R.id.ai_save_tv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dig_saveBtn) != null);
        Dialog save = dialog();
        ((EditText) save.findViewById(R.id.dig_edit_filename)).setText("问候");
        save.findViewById(R.id.dig_saveBtn).performClick();
        // The saved row takes the given name plus ".mp3" and stores the input text as its content.
        RecodeFile row = RecodeFileUtil.getInstance().queryByName("问候.mp3").get(0);
        assertEquals("Good morning, this is a test.", row.getContent());
        byte[] mp3 = Files.readAllBytes(new File(row.getPath(), row.getName()).toPath());
        // An ID3 tag at the start and a size over 2000 bytes show that real mp3 data was written,
        // not an empty file.
        assertTrue(mp3.length > 2000 && new String(mp3, 0, 3, "ISO-8859-1").equals("ID3"));
    }

    @Test
    public void emptyTextAndNonVipAreStopped() throws Exception {
        startApp();
        AIActivity page = open(AIActivity.class, click(home(main()).findViewById(R.id.fragment_one_top_ic_02)));
        page.findViewById(R.id.ai_play_iv).performClick();
        // Playing with no text shows a dialog instead of speaking.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您未输入内容！"));
        ((EditText) page.findViewById(R.id.ai_edit_text)).setText("Hello");
        page.findViewById(R.id.ai_save_tv).performClick();
        View vipTip = dialog().getWindow().getDecorView();
        assertTrue(texts(vipTip).contains("VIP专属特权"));
        Intent vip = click(withText(vipTip, "去购买"));
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        // For a non-VIP, saving shows a VIP tip whose buy button opens the VIP page with flag 11.
        assertEquals(11, vip.getIntExtra("vip_create_flag", 0));
    }
}
