package cn.talvilio.recorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.payment.RecommendBuyActivity;
import cn.talvilio.recorder.ui.splash.SplashActivity;
import cn.talvilio.recorder.ui.splash.ViewPagerGuidPage;
import stubserver.StubServer;

/**
 * The start command (README), not a test (Surefire's default name patterns skip it): plays the phone's part. Starts
 * the backend stand-in, starts SplashActivity as the launcher intent does, agrees to the first-run privacy dialog,
 * follows each activity the app starts by itself (tapping the first-run guide's button and closing the recommended
 * purchase as a new user does) and prints each screen's texts, up to MainActivity and its tabs. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        StubServer.start();
        online();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        ActivityController<? extends Activity> c = show(intent);
        Activity a = c.get();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            print("  dialog:", d.getWindow().getDecorView());
            System.out.println("  (tap the dialog's agree button)");
            d.findViewById(R.id.btn_confirm).performClick();
        }
        while (!(a instanceof MainActivity)) {
            if (a instanceof ViewPagerGuidPage) {
                for (int i = 0; i < 3 && !a.isFinishing(); i++) {
                    TextView b = a.findViewById(R.id.viewpager_view_btn);
                    System.out.println("  (tap \"" + b.getText() + "\")");
                    b.performClick();
                    run(500);
                }
            }
            if (a instanceof RecommendBuyActivity) {
                System.out.println("  (close the recommended purchase)");
                a.findViewById(R.id.iv_close_recommend_buy).performClick();
            }
            Intent next = null;
            for (int i = 0; i < 600 && next == null; i++) {
                run(50);
                next = shadowOf(a).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("launcher: stopped at " + a.getClass().getSimpleName());
                return;
            }
            ActivityController<? extends Activity> previous = c;
            c = show(next);
            a = c.get();
            // the system ends a finished screen once the next one is up
            if (previous.get().isFinishing()) previous.pause().stop().destroy();
        }
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View v = tabs.getTabAt(i).getCustomView();
            System.out.println("  tab " + i + ": " + ((TextView) v.findViewById(R.id.txt_tab)).getText());
        }
        System.out.println("launcher: MainActivity resumed");
    }

    /** The phone is online on its mobile network alone: Robolectric's default disconnected Wi-Fi entry is dropped. */
    private static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (Network n : cm.getAllNetworks()) if (!cm.getNetworkInfo(n).isConnected()) shadowOf(cm).removeNetwork(n);
    }

    /** Builds and resumes the activity the intent names, as the system would, and prints its screen. */
    private static ActivityController<? extends Activity> show(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> a = Robolectric.buildActivity(c, intent).setup();
        System.out.println("activity " + c.getName());
        print("  screen:", a.get().getWindow().getDecorView());
        return a;
    }

    /** Lets the app run for about ms: background work (HTTP) in real time, the main looper's timers kept in step. */
    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void print(String title, View root) {
        System.out.println(title);
        walk(root);
    }

    private static void walk(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            if (((TextView) v).getText().length() > 0) System.out.println("    " + ((TextView) v).getText().toString().replace('\n', ' '));
        } else if (!(v instanceof ViewGroup) && v.getContentDescription() != null) {
            System.out.println("    [" + v.getContentDescription() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // a pager shows the page it has scrolled to
                if (!(g instanceof ViewPager) || g.getChildAt(i).getLeft() == g.getScrollX()) walk(g.getChildAt(i));
            }
        }
    }
}
