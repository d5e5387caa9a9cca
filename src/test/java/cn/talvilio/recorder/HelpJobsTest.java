/*
 * Robolectric tests that drive the Mine tab of MainActivity and the pages its rows open, checking
 * both the screens and what the shared test server received. mine() builds the activity, selects
 * tab 3 and waits until a guest session and the server config are stored, so each test starts from
 * a known logged-in state. click() then returns only the activity that one click started, while
 * texts(), views() and tick() let tests read the library's chat pages, whose replies arrive
 * through delayed main-looper messages.
 */
package cn.talvilio.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melretia.onlinelibrary.activity.FeedChatActivity;
import com.melretia.onlinelibrary.activity.MessageChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.talvilio.recorder.constant.GuidNormal;
import cn.talvilio.recorder.ui.center.FeedBackActivity;
import cn.talvilio.recorder.ui.center.GuideActivity;
import cn.talvilio.recorder.ui.center.PCActivity;
import cn.talvilio.recorder.ui.center.RecommendAppActivity;
import cn.talvilio.recorder.ui.center.SettingOtherActivity;
import cn.talvilio.recorder.ui.center.UserProtocolActivity;
import cn.talvilio.recorder.ui.duration_card.DurationCardDigActFree;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;

/** The Mine tab, its rows, the chat, feedback, agreement and guide pages. */
public class HelpJobsTest extends AppTestBase {
    /**
     * The two chat pages come from the online library, so their view ids are read from that
     * library's R class rather than the app's.
     */
    private static final int CHAT_TEXT = com.melretia.onlinelibrary.R.id.et_content, CHAT_SEND = com.melretia.onlinelibrary.R.id.btn_send,
            CHAT_LIST = com.melretia.onlinelibrary.R.id.rlv_chat_list;

    /** Like waitFor, but the main looper's clock moves on too (the chat polls through delayed messages). */
    private static void tick(BooleanSupplier condition) throws InterruptedException {
        // Stops after 30 s of real time. Each round advances the main looper's fake clock by 100
        // ms, which fires delayed polling messages, then sleeps 20 ms so background work can post
        // its result.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first join of every TextView's text, each followed by a newline, so a group holding
     * TextViews "a" and "b" yields "a\nb\n". The trailing newline lets a test match a whole
     * message, as with "怎么导出文字\n".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Pre-order walk, so matches are in layout order and get(0) is the first such view on the
     * page; the instanceof check in the loop gives non-group views no children to visit.
     */
    private static <T extends View> List<T> views(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    /**
     * mine() and the login test wait until this value is non-empty before treating the guest
     * session as stored.
     */
    private static String sessionId() {
        return SharedPreferencesUtil.getInstance().getSessionId(null);
    }

    /** MainActivity with its Mine tab chosen, once the guest session and config of the tab's getConfig are stored. */
    private static ActivityController<MainActivity> mine() throws InterruptedException {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) c.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        // isShowVip == 1 shows the tab's config request has been answered. The loop that follows
        // empties the started-activity queue, so later click() calls do not pick up intents the
        // start-up launched.
        waitFor(() -> !sessionId().isEmpty() && SharedPreferencesUtil.getInstance().getIsShowVip(null) == 1);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return c;
    }

    /** Clicks the control and returns the activity it starts (null if none). */
    private static Intent click(View v) {
        v.performClick();
        // Idling runs work the click handler posted, so an activity it starts later in the loop is
        // still recorded before the queue is read; an empty queue gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent click(Activity a, int id) {
        return click(a.findViewById(id));
    }

    private static <T extends Activity> T open(Class<T> type, Intent i) {
        // Fails here with a clear message if the click opened a different page. The intent is
        // passed to buildActivity so its extras reach the page.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void customerServiceChatAnswers() throws Exception {
        // The question has no stored answer, so the bot's "not found" reply is awaited with
        // tick(), which moves the looper clock the chat polls on.
        MessageChatActivity chat = open(MessageChatActivity.class, click(mine().get(), R.id.fragment_setting_feedback_online_ll));
        ((EditText) chat.findViewById(CHAT_TEXT)).setText("怎么导出文字");
        chat.findViewById(CHAT_SEND).performClick();
        View list = chat.findViewById(CHAT_LIST);
        tick(() -> texts(list).contains("没有找到与“怎么导出文字”相关的答案"));
        assertTrue(texts(list).contains("怎么导出文字\n"));
    }

    @Test
    public void feedbackChatReachesServer() throws Exception {
        FeedChatActivity form = open(FeedChatActivity.class, click(mine().get(), R.id.fragment_setting_feedback_ll));
        View root = form.findViewById(android.R.id.content);
        // The first Button in layout order is taken as the send button.
        Button send = views(root, Button.class, new ArrayList<>()).get(0);
        send.performClick();
        // An empty form gives only a toast and starts nothing.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        views(root, EditText.class, new ArrayList<>()).get(0).setText("录音转写漏字");
        send.performClick();
        MessageChatActivity chat = open(MessageChatActivity.class, shadowOf(form).getNextStartedActivity());
        View list = chat.findViewById(CHAT_LIST);
        tick(() -> texts(list).contains("您的反馈已收到"));
        // The server must have stored the typed text under type "chat".
        assertTrue(server.feedback().stream().anyMatch(f -> "chat".equals(f.get("type")) && "录音转写漏字".equals(f.get("data"))));
    }

    @Test
    public void chatRowsNeedSession() throws Exception {
        MainActivity a = mine().get();
        // Removes only the sessionId key and commits synchronously, so the next click already sees
        // no session; it is run again before the second row.
        Runnable logout = () -> a.getSharedPreferences(SharedPreferencesUtil.TAG, 0).edit().remove("sessionId").commit();
        logout.run();
        Intent feed = click(a, R.id.fragment_setting_feedback_ll);
        assertEquals(LoginActivity.class.getName(), feed.getComponent().getClassName());
        // The feedback row sends login_flag 2, unlike the profile row's 0 checked later.
        assertEquals(2, feed.getIntExtra("login_flag", -1));
        logout.run();
        LoginActivity login = open(LoginActivity.class, click(a, R.id.fragment_setting_feedback_online_ll));
        login.findViewById(R.id.user_protocol_checkbox).performClick();
        login.findViewById(R.id.activity_login_by_visitor).performClick();
        // Waiting on both conditions ensures the visitor login stored a session and closed the
        // page before its next started intent is read.
        waitFor(() -> !sessionId().isEmpty() && login.isFinishing());
        // After login the user lands on the chat row they first tapped.
        assertEquals(MessageChatActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackFormFromLowRating() throws Exception {
        MainActivity a = mine().get();
        a.findViewById(R.id.fragment_setting_use_prize_ll).performClick();
        Dialog score = ShadowDialog.getLatestDialog();
        // A touch-down at x = 0 on the star bar sets the lowest rating, which makes the dialog's
        // yes button open the feedback form.
        score.findViewById(R.id.starBar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        FeedBackActivity form = open(FeedBackActivity.class, click(score.findViewById(R.id.yes)));
        ((EditText) form.findViewById(R.id.feedback_edit)).setText("希望支持粤语");
        ((EditText) form.findViewById(R.id.feedback_contact_edit)).setText("13800000000");
        form.findViewById(R.id.feedback_commit).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        // get() throws if the server holds no entry with this content.
        Map<String, Object> f = server.feedback().stream().filter(x -> "希望支持粤语".equals(x.get("data"))).findFirst().get();
        assertEquals("13800000000", f.get("contacts"));
        // This form stores type "1", while the feedback chat sends "chat".
        assertEquals("1", f.get("type"));
    }

    @Test
    public void feedbackFormNeedsBothFieldsAndShowsServerRefusal() throws Exception {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Lets the test prove the refused submit adds no server entry.
        int before = server.feedback().size();
        ((EditText) form.findViewById(R.id.feedback_edit)).setText("只有内容");
        form.findViewById(R.id.feedback_commit).performClick();
        // Filling only the content is caught locally and shown in a dialog, not a toast.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入内容后再提交！"));
        ((EditText) form.findViewById(R.id.feedback_edit)).setText("   ");
        ((EditText) form.findViewById(R.id.feedback_contact_edit)).setText("wx123");
        form.findViewById(R.id.feedback_commit).performClick();
        // The toast joins the server's code 1011 and its message.
        waitFor(() -> "1011反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(before, server.feedback().size());
    }

    /**
     * Opens the page from the intent, then checks its title and the last URL loaded into its
     * WebView.
     */
    private static void assertPage(Intent i, String title, String url) {
        UserProtocolActivity p = open(UserProtocolActivity.class, i);
        assertEquals(title, ((TextView) p.findViewById(R.id.page_title_tv)).getText().toString());
        assertEquals(url, shadowOf((WebView) p.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void agreementPages() throws Exception {
        MainActivity a = mine().get();
        // Host the test config points page URLs at; each agreement URL is built from it.
        String host = "http://www.voice-notes.example/";
        assertPage(click(a, R.id.fragment_setting_user_allow_ll), "用户协议", host + "html/eula_recorder.html");
        assertPage(click(a, R.id.fragment_setting_statement_ll), a.getString(R.string.user_statement_title), host + "html/privacy_recorder.html");
        SettingOtherActivity other = open(SettingOtherActivity.class, click(a, R.id.fragment_setting_center_ll));
        assertPage(click(other, R.id.ll_third_statement), a.getString(R.string.third_statement_title), host + "sdk_recorder.txt");
        VipActivity vip = open(VipActivity.class, click(a, R.id.fragment_setting_vip_banner));
        // The VIP page's agreement button opens the same page type with its own title and URL.
        assertPage(click(vip, R.id.btn_pay_agreement), "会员服务协议", host + "html/pay_recorder.html");
    }

    @Test
    public void usageGuide() throws Exception {
        GuideActivity guide = open(GuideActivity.class, click(mine().get(), R.id.fragment_setting_guide_ll));
        RecyclerView list = guide.findViewById(R.id.recycler_view);
        // Waiting for laid-out children ensures the adapter is filled before its count is read.
        waitFor(() -> list.getChildCount() > 0);
        // One guide row is expected for each GuidNormal constant.
        assertEquals(GuidNormal.values().length, list.getAdapter().getItemCount());
    }

    @Test
    public void mineShowsGuestAndRowsOpenTheirPages() throws Exception {
        ActivityController<MainActivity> c = mine();
        // Pausing and resuming makes the tab refresh its labels from the stored guest data.
        MainActivity a = c.pause().resume().get();
        int userId = SharedPreferencesUtil.getInstance().getUserId(a);
        // A guest's nickname is "游客: " followed by the stored user id.
        assertEquals("游客: " + userId, ((TextView) a.findViewById(R.id.fragment_setting_nick_name_tv)).getText().toString());
        assertEquals("2.0.3", ((TextView) a.findViewById(R.id.fragment_setting_version_tv)).getText().toString());
        assertEquals("尚未开通", ((TextView) a.findViewById(R.id.fragment_setting_vip_valid_txt)).getText().toString());
        Intent profile = click(a, R.id.fragment_setting_user_setting_rl);
        assertEquals(LoginActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(0, profile.getIntExtra("login_flag", -1));
        // Each entry pairs a row id with the activity class its click must start.
        Object[][] rows = {{R.id.fragment_setting_use_pc_ll, PCActivity.class}, {R.id.fragment_setting_recommend_ad_ll, RecommendAppActivity.class},
                {R.id.fragment_setting_duration_card_ll, DurationCardDigActFree.class}};
        for (Object[] r : rows) assertEquals(((Class<?>) r[1]).getName(), click(a, (Integer) r[0]).getComponent().getClassName());
        // The time-card row starts no activity.
        assertNull(click(a, R.id.fragment_setting_time_card_ll));
        // Tapping the version row runs an update check; the test waits for a dialog with the "no
        // update" text.
        a.findViewById(R.id.fragment_setting_version_rl).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(a.getString(R.string.check_update_no)));
    }
}
