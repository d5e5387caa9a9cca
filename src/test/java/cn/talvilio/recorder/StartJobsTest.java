/*
 * Robolectric tests that drive the app's launch flow: the consent dialog, the server config and
 * guide pages, importing an audio file opened from another app, the splash ad after a return from
 * the background, and the exit dialog on Main. Each test seeds the app's shared preferences
 * through sp before starting a screen, because those keys pick which branch the flow takes, and
 * then reads them back to check what the app stored. The helpers nest: coldStart builds the splash
 * and hands it to open, and open uses next to wait for the following screen and then builds that
 * screen from the very intent that was sent.
 */
package cn.talvilio.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.talvilio.recorder.db.RecodeFileUtil;
import cn.talvilio.recorder.entity.RecodeFile;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.payment.RecommendBuyActivity;
import cn.talvilio.recorder.ui.splash.SplashADActivity;
import cn.talvilio.recorder.ui.splash.SplashActivity;
import cn.talvilio.recorder.ui.splash.ViewPagerGuidPage;
import cn.talvilio.recorder.utils.ClickExtKt;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;

/** The start path (privacy, config, guide, "open with", splash ad on return, exit). */
public class StartJobsTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE, and the TAG name makes this the same file the app reads, so edits
     * made here steer the app and its writes can be asserted here.
     */
    private final SharedPreferences sp = app.getSharedPreferences(SharedPreferencesUtil.TAG, 0);

    /**
     * setup() runs create, start and resume, so any consent dialog or redirect the splash makes in
     * those callbacks has already happened when this returns.
     */
    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
    }

    /** The activity a started next, once the app (its HTTP answers included) has got there. */
    private static Intent next(Activity a) throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local variable; getNextStartedActivity consumes the intent, so it must be kept on the
        // poll that sees it.
        Intent[] i = {null};
        waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    private static String nextName(Activity a) throws InterruptedException {
        return next(a).getComponent().getClassName();
    }

    /**
     * Idling the main looper after the tap runs the posted work, such as dismissing the dialog or
     * showing the next one, before the test looks again.
     */
    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void privacyAgreeIsStoredAndNextStartSkipsTheDialog() throws Exception {
        Activity a = start(launcher());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(d, R.id.btn_confirm);
        assertEquals(1, sp.getInt("isFirstInstall", 0));
        assertFalse(d.isShowing());
        assertEquals(SplashADActivity.class.getName(), nextName(a));
        assertTrue(a.isFinishing());

        Activity again = start(launcher());
        // The latest dialog being the same object as in the first run shows that the second start
        // built no new consent dialog.
        assertSame(d, ShadowDialog.getLatestDialog());
        assertEquals(SplashADActivity.class.getName(), nextName(again));
    }

    @Test
    public void refusingTwiceFinishesAgreeingOnTheSecondAskGoesOn() throws Exception {
        Activity a = start(launcher());
        click(ShadowDialog.getLatestDialog(), R.id.btn_cancel);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        click(ask, R.id.no);
        assertTrue(a.isFinishing());
        // Refusing twice must end the app without starting anything and without writing the
        // consent flag, which the next line checks.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, sp.getInt("isFirstInstall", 0));

        Thread.sleep(ClickExtKt.getDEFAULT_INTERVAL()); // the app ignores a repeat tap on the same control within this
        Activity b = start(launcher());
        click(ShadowDialog.getLatestDialog(), R.id.btn_cancel);
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        assertEquals(1, sp.getInt("isFirstInstall", 0));
        assertEquals(SplashADActivity.class.getName(), nextName(b));
    }

    /** Opens the screen from started next, then ends from as the system does once the new screen is up. */
    private static <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> c) throws Exception {
        Intent i = next(from.get());
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Building the next screen from the captured intent keeps its extras.
        ActivityController<T> to = Robolectric.buildActivity(c, i).setup();
        // Only a finishing source is torn down, as it would be in a real app, so a screen that
        // stays underneath keeps its state.
        if (from.get().isFinishing()) from.pause().stop().destroy();
        return to;
    }

    /** A later start (consent given): SplashActivity, then SplashADActivity, which asks the server. */
    private ActivityController<SplashADActivity> coldStart() throws Exception {
        // commit() writes synchronously, so the flag is on disk before the splash reads it and the
        // consent dialog is skipped.
        sp.edit().putInt("isFirstInstall", 1).commit();
        return open(Robolectric.buildActivity(SplashActivity.class, launcher()).setup(), SplashADActivity.class);
    }

    @Test
    public void configIsFetchedAndStoredThenTheGuideOpens() throws Exception {
        // an idle Wi-Fi entry listed after the connected mobile network leaves the phone online
        shadowOf(app.getSystemService(ConnectivityManager.class)).addNetwork(ShadowNetwork.newInstance(1),
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // With the guide not yet seen, the stored config sends the splash ad on to the guide
        // instead of Main.
        assertEquals(ViewPagerGuidPage.class.getName(), nextName(coldStart().get()));
        assertEquals(1, sp.getInt("isShowVip", 0));
        assertEquals(1, sp.getInt("isShowAd", 0));
        assertTrue(sp.getBoolean("isShowGiude", false));
        assertEquals(1, sp.getInt("isShowGuidePage", 0));
        assertEquals("开通会员", sp.getString("homeVipBtnText", ""));
        assertEquals("http://www.voice-notes.example/", sp.getString("pc_url_address", ""));
        // A non-empty sessionId shows that a visitor session was created during the start.
        assertFalse(sp.getString("sessionId", "").isEmpty()); // isLogin=0: visitor login
    }

    @Test
    public void guideOnlyOnceAndOfflineSwitchesVipAndAdsOff() throws Exception {
        // Marking the guide as seen makes the splash ad go straight to Main.
        sp.edit().putInt("isShowGuidePage", 1).commit();
        assertEquals(MainActivity.class.getName(), nextName(coldStart().get()));

        assertEquals(1, sp.getInt("isShowVip", 0));
        // With no networks left the device is offline, so the next start must switch the VIP and
        // ad flags off on its own.
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        assertEquals(MainActivity.class.getName(), nextName(coldStart().get()));
        // The default of 1 makes the assertion fail if the key was merely removed instead of being
        // set to 0.
        assertEquals(0, sp.getInt("isShowVip", 1));
        assertEquals(0, sp.getInt("isShowAd", 1));
    }

    private Activity guideTappedThrough() {
        Activity g = Robolectric.buildActivity(ViewPagerGuidPage.class).setup().get();
        TextView b = g.findViewById(R.id.viewpager_view_btn);
        // The first two taps turn pages, and the button label is checked after each one; the third
        // tap, below, leaves the guide.
        for (String label : new String[]{"下一页", "开始体验"}) {
            b.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(label, b.getText().toString());
        }
        b.performClick();
        return g;
    }

    @Test
    public void guideStartLogsInAsVisitorAndOpensMain() throws Exception {
        Activity g = guideTappedThrough();
        assertEquals(MainActivity.class.getName(), nextName(g));
        assertTrue(g.isFinishing());
        assertFalse(sp.getString("sessionId", "").isEmpty());
    }

    @Test
    public void recommendPageShownToNonVipWhenConfigured() throws Exception {
        // A non-VIP user for whom the config enables the recommend page goes to the purchase page
        // instead of Main after the guide.
        sp.edit().putInt("isShowVip", 1).putInt("isShowRecommendPage", 1).commit();
        assertEquals(RecommendBuyActivity.class.getName(), nextName(guideTappedThrough()));
    }

    /** A 16 kHz mono PCM16 WAV of ms milliseconds of a 440 Hz tone, as another app would hold it. */
    private static File wav(File f, int ms) throws Exception {
        // At 16 kHz there are 16 samples per millisecond, so 1500 ms gives 24000 samples and 48000
        // data bytes.
        int n = 16 * ms;
        f.getParentFile().mkdirs();
        try (DataOutputStream o = new DataOutputStream(new FileOutputStream(f))) {
            o.writeBytes("RIFF");
            // Integer.reverseBytes before the big-endian writeInt stores each field little-endian,
            // as WAV needs; the RIFF size is 36 header bytes after this field plus the data, 36 +
            // 48000 for 1500 ms.
            o.writeInt(Integer.reverseBytes(36 + 2 * n));
            o.writeBytes("WAVEfmt ");
            // Read as little-endian fields these are the fmt chunk size 16, PCM format 1 and 1
            // channel, a 16000 Hz rate, 32000 bytes per second (16000 × 2), and a block align of 2
            // with 16 bits per sample.
            for (int v : new int[]{16, 0x10001, 16000, 32000, 0x100002}) o.writeInt(Integer.reverseBytes(v));
            o.writeBytes("data");
            o.writeInt(Integer.reverseBytes(2 * n));
            // Each sample is a sine of amplitude 8000 that advances 440/16000 of a cycle per
            // sample, stored little-endian like the header.
            for (int i = 0; i < n; i++) o.writeShort(Short.reverseBytes((short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 16000))));
        }
        return f;
    }

    private Intent openWith() throws Exception {
        sp.edit().putInt("isFirstInstall", 1).commit();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File f = wav(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "memo.wav"), 1500);
        // The shadow media player reports 1500 ms for any source, so the duration stored on import
        // can be checked exactly.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(f), "audio/wav");
        List<?> handlers = app.getPackageManager().queryIntentActivities(view, 0);
        // Exactly one activity must accept the ACTION_VIEW intent for audio/wav, which shows the
        // app takes part in "open with".
        assertEquals(1, handlers.size());
        return view;
    }

    @Test
    public void openWithImportsTheAudioFile() throws Exception {
        Intent view = openWith();
        // With storage access already granted the import runs at once, without the permission tip
        // that the next test sees.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity a = start(view);
        List<RecodeFile> rows = RecodeFileUtil.getInstance().queryAll();
        assertEquals(1, rows.size());
        RecodeFile r = rows.get(0);
        assertEquals("memo.wav", r.getName());
        assertEquals("wav", r.getFormat());
        assertEquals(1500, r.getNumbDuration());
        assertFalse(r.getIsInner());
        File copy = new File(r.getPath());
        // The file is copied into a temp folder, not referenced in place.
        assertTrue(copy.getPath().endsWith("/temp/memo.wav"));
        // 44 header bytes plus 2 bytes × 16 samples × 1500 ms is 48044, so the copy must be
        // byte-for-byte as long as the source.
        assertEquals(44 + 2 * 16 * 1500, copy.length());
        // The import also leaves a sticky event with this code, which a screen that subscribes
        // later still receives.
        assertEquals(10103, EventBus.getDefault().getStickyEvent(Eve.class).getCode());
        assertEquals(SplashADActivity.class.getName(), nextName(a));
    }

    @Test
    public void withoutStorageAccessTheTipAsksAndRefusingImportsNothing() throws Exception {
        Activity a = start(openWith());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("权限说明", ((TextView) tip.findViewById(R.id.title)).getText().toString());
        // Refusing in the tip skips the import, yet the start still goes on to the splash ad.
        click(tip, R.id.no);
        assertTrue(RecodeFileUtil.getInstance().queryAll().isEmpty());
        assertNull(EventBus.getDefault().getStickyEvent(Eve.class));
        assertEquals(SplashADActivity.class.getName(), nextName(a));
    }

    /** MainActivity after a later start, in the foreground, for a user without VIP (the server answers isShowVip=1). */
    private ActivityController<MainActivity> main() throws Exception {
        sp.edit().putInt("isShowGuidePage", 1).commit();
        return open(coldStart(), MainActivity.class);
    }

    @Test
    public void splashAdAfterReturningFromBackground() throws Exception {
        ActivityController<MainActivity> c = main();
        // Pausing and stopping puts the app in the background while Main stays alive for the
        // restart.
        c.pause().stop();
        Thread.sleep(3100); // the app shows the ad only after more than 3 s in the background
        c.restart().resume();
        Intent ad = next(c.get());
        assertEquals(SplashADActivity.class.getName(), ad.getComponent().getClassName());
        // The isBackground extra marks a return from the background, not a cold start.
        assertTrue(ad.getBooleanExtra("isBackground", false));
        Activity s = Robolectric.buildActivity(SplashADActivity.class, ad).setup().get();
        waitFor(s::isFinishing); // no ad to show: back to what was underneath, no new home page
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void noSplashAdOnAQuickReturnNorWithin5MinutesOfTheLast() throws Exception {
        ActivityController<MainActivity> c = main();
        // The return comes at once, well under the 3 s that the previous test waits, so no ad
        // screen is started.
        c.pause().stop().restart().resume();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        sp.edit().putBoolean("showSuccess", true).commit(); // an ad was shown before
        c.pause().stop().restart().resume();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    private static Dialog back(Activity a) {
        // Only the key-down event is sent, and it is enough to bring up the exit dialog.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void backOnMainAsksAndConfirmingExits() throws Exception {
        Activity m = main().get();
        finishRequests(); // Main's own requests answer before the user leaves
        Dialog d = back(m);
        assertEquals("确定要退出[" + m.getString(R.string.app_name) + "]?", ((TextView) d.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.message2).getVisibility()); // the ad line for a user without VIP
        // The right button confirms the exit, and Main finishes.
        click(d, R.id.right);
        assertTrue(m.isFinishing());
    }

    @Test
    public void stayingKeepsMain() throws Exception {
        Activity m = main().get();
        Dialog d = back(m);
        // The left button closes the dialog and leaves Main running.
        click(d, R.id.left);
        assertFalse(d.isShowing());
        assertFalse(m.isFinishing());
    }
}
