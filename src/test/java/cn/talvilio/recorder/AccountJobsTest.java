/*
 * Drives the account screens in Robolectric against the shared test server, covering visitor,
 * WeChat, QQ and phone-code login, the profile edits, phone binding, log out and account
 * cancellation. Each test builds activities, taps views by id and runs the main looper through
 * click and waitFor. It then checks three places: the toast or dialog shown, the session and user
 * fields kept by SharedPreferencesUtil, and what the server holds for the session through
 * serverUser. The helpers build on one another. mainScreen waits for the config and a session,
 * profileRow and loginScreen go on from there to the Mine tab, and phoneUser signs in with the
 * code read back from the server.
 */
package cn.talvilio.recorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.PhoneAccounts;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import cn.talvilio.recorder.engine.UserEngine;
import cn.talvilio.recorder.engine.callback.AvatarCallBack;
import cn.talvilio.recorder.engine.callback.LoginCallBack;
import cn.talvilio.recorder.entity.Avatar;
import cn.talvilio.recorder.entity.ConfigInfo;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.ui.center.BindPhoneActivity;
import cn.talvilio.recorder.ui.center.ModifyIntroActivity;
import cn.talvilio.recorder.ui.center.ModifyNickNameActivity;
import cn.talvilio.recorder.ui.center.UpdateBindPhoneActivity;
import cn.talvilio.recorder.ui.center.UserInfoActivity;
import cn.talvilio.recorder.ui.center.VerifyPhoneActivity;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.wxapi.WXEntryActivity;

/** Account jobs: visitor, WeChat, QQ and phone login, profile, phone binding, log out / cancel account. */
public class AccountJobsTest extends AppTestBase {
    /**
     * One shared helper instance; every read takes a context argument, and the tests pass
     * whichever live activity or the application they have at hand.
     */
    private static final SharedPreferencesUtil P = SharedPreferencesUtil.getInstance();

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** SharedPreferencesUtil reads the session through the top activity; logging out finishes them all. */
    private static String storedSession() {
        // Reads the preferences file straight from the application context, so the check still
        // works after every activity has finished; a missing key reads as the empty string.
        return ctx().getSharedPreferences(SharedPreferencesUtil.TAG, Context.MODE_PRIVATE).getString("sessionId", "");
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Drains the main looper so that what the click posts (dialogs, toasts, started
        // activities) is visible to the next assertion; replies to HTTP requests still need
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No looper idle here: the text is only read when a later click fires.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, also when it is shown through a custom view. */
    private static String toast() {
        // Idles first so that a toast posted by a callback that is already queued gets shown
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        // Null means no toast since the last ShadowToast.reset, which the rule tests use to assert
        // that a tap showed nothing.
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        // A toast built from a custom view gives ShadowToast no text, so the first TextView in its
        // view tree is used instead.
        return s != null && !s.isEmpty() ? s : firstText(t.getView());
    }

    /**
     * Depth-first, pre-order search for the first TextView. A null view or a leaf that is no
     * TextView gives null, because the instanceof checks fail and the loop never runs.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    /** Follows the activity the app started last. */
    private static <T extends Activity> T next(Class<T> c) {
        // Takes the oldest started intent off Robolectric's queue, so successive calls walk
        // through the starts in order and each intent is checked once.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Builds the activity from the very intent that was started, so its extras reach it, and
        // runs it through create, start and resume.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static <T extends Activity> T nextForResult(Activity from, Class<T> c, ShadowActivity.IntentForResult[] started) {
        // The request intent goes back to the caller through the one-element array, because
        // receiveResult later needs that same intent to deliver the child's result.
        started[0] = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(c.getName(), started[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, started[0].intent).setup().get();
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails unless a dialog was created and is still showing, which is what a tap that must
        // ask for confirmation leaves behind.
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** The main screen; its Mine tab fetches the config (signing a new user in as visitor when there is no session). */
    private static MainActivity mainScreen() throws Exception {
        ConfigInfo.getInstance().setUserModeConfig(null); // static: left from the previous test
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config fetch and the visitor sign-in both go over HTTP, so the looper runs until
        // both have landed; later tests rely on having a session here.
        waitFor(() -> ConfigInfo.getInstance().getData() != null && !P.getSessionId(m).isEmpty());
        return m;
    }

    /** Mine tab, then its profile row. */
    private static void profileRow(MainActivity m) {
        ((TabLayout) m.findViewById(R.id.tab_layout)).getTabAt(3).view.performClick();
        // The click helper idles the looper after the row tap, and that idle also runs anything
        // the tab switch posted.
        click(m, R.id.fragment_setting_user_setting_rl);
    }

    private static UserInfoActivity profile() throws Exception {
        profileRow(mainScreen());
        // Only holds for a signed-in non-guest user; for a guest, loginScreen shows that the same
        // row opens LoginActivity instead.
        return next(UserInfoActivity.class);
    }

    private static String code(String mobile) throws Exception {
        // The server records the code it sends for each number; this polls until the code for the
        // given number appears, then returns it.
        waitFor(() -> server.verifyCode(mobile) != null);
        return server.verifyCode(mobile);
    }

    /** Phone sign-in on the login screen: code request, then UserEngine.login with the code (as the login button does). */
    private static String phoneUser(String mobile) throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.activity_login_tel_edittext, mobile);
        click(a, R.id.activity_login_authcode_get_btn);
        // A null callback is passed, so success is detected only through the stored mobile number
        // in the next line.
        UserEngine.getInstance(a).login(mobile, code(mobile), null);
        waitFor(() -> mobile.equals(P.getUserMobile(a)));
        // Returns the new session so tests can later ask the server what it holds for it.
        return P.getSessionId(a);
    }

    /** What the server holds for a session: updateInfo with nothing to change answers the user's data. */
    private static String serverUser(String session) throws Exception {
        // Posts an empty JSON object with the session in the sessionid header. The raw body comes
        // back, and tests look for substrings such as "code":0 for a live session or "code":1010
        // once it is logged out.
        HttpURLConnection h = (HttpURLConnection) new URL("http://api.example/api/user/updateInfo").openConnection();
        h.setDoOutput(true);
        h.setRequestProperty("sessionid", session);
        h.setRequestProperty("Content-Type", "application/json");
        h.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection throws here for an error status, so the checks depend on the server
        // answering a dead session with a normal status and an error code in the body.
        return new String(h.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static LoginActivity loginScreen() throws Exception {
        profileRow(mainScreen()); // a visitor is a guest: the profile row opens the login screen
        return next(LoginActivity.class);
    }

    @Test
    public void visitorLoginFromLoginScreen() throws Exception {
        // loginScreen leaves a visitor signed in, so the session and user id below belong to that
        // visitor.
        LoginActivity a = loginScreen();
        String before = P.getSessionId(a);
        int id = P.getUserId(a);
        // The agreement box must be ticked first; without it, loginNeedsAgreement shows, each
        // login button only opens a dialog.
        click(a, R.id.user_protocol_checkbox);
        click(a, R.id.activity_login_by_visitor);
        waitFor(a::isFinishing);
        String session = P.getSessionId(a);
        // A second visitor login gets a new session but keeps the same user id, so the server
        // still treats this device as the same guest.
        assertNotEquals(before, session);
        assertEquals(id, P.getUserId(a));
        assertEquals(1, ConfigInfo.getInstance().getData().getIsGuest());
        // The server accepts the new session, which shows the login was stored and not only
        // written locally.
        assertTrue(serverUser(session).contains("\"code\":0"));
    }

    // login gate: nothing signs in before the agreement is ticked
    @Test
    public void loginNeedsAgreement() throws Exception {
        LoginActivity a = loginScreen();
        String session = P.getSessionId(a);
        // Clears earlier toasts so that the null checked below covers only the four taps.
        ShadowToast.reset();
        for (int id : new int[]{R.id.activity_login_by_visitor, R.id.activity_login_by_wx, R.id.activity_login_by_qq,
                R.id.activity_login_enter_btn}) {
            click(a, id);
            // dialog() fails if a button did not open a dialog; dismissing it lets the next button
            // be tapped.
            dialog().dismiss();
        }
        assertNull(toast());
        // The session is unchanged and the screen stays open, so none of the four buttons started
        // a sign-in.
        assertEquals(session, P.getSessionId(a));
        assertFalse(a.isFinishing());
    }

    // WeChat is not installed here, so the login stops at the SDK's check
    @Test
    public void wechatLoginWithoutWechatApp() throws Exception {
        ((App) ctx()).initUM(); // the privacy policy accepted on first start starts the login SDKs
        LoginActivity a = loginScreen();
        String session = P.getSessionId(a);
        click(a, R.id.user_protocol_checkbox);
        ShadowToast.reset();
        click(a, R.id.activity_login_by_wx);
        // installWeChat is not called in this test, so the SDK finds no WeChat package and the
        // login screen shows this toast.
        assertEquals("您还未安装微信客户端", toast());
        assertEquals(session, P.getSessionId(a));
        assertFalse(a.isFinishing());
    }

    // WeChat (played by the test) answers the login with a code at the app's WXEntryActivity
    @Test
    public void wechatLogin() throws Exception {
        ((App) ctx()).initUM();
        installWeChat();
        LoginActivity a = loginScreen();
        click(a, R.id.user_protocol_checkbox);
        click(a, R.id.activity_login_by_wx);
        // Builds the reply WeChat would send after the user agrees: success code plus an
        // authorisation code for the server to exchange.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "auth-28";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Delivered straight to the app's entry activity, which hands the code on and then
        // finishes.
        entry.onResp(answer);
        assertTrue(entry.isFinishing());
        waitFor(a::isFinishing);
        // The server logs every request URL, and this checks that the WeChat login endpoint was
        // called.
        assertTrue(server.received.contains("https://app-server.example/api/user/loginByWx")); // the code goes over TLS
        assertTrue(serverUser(P.getSessionId(a)).contains("\"code\":0"));
        // A new main screen reads the stored user again; the Mine tab's nickname label must become
        // a fixed prefix followed by the stored user name.
        MainActivity m = mainScreen();
        ((TabLayout) m.findViewById(R.id.tab_layout)).getTabAt(3).view.performClick();
        waitFor(() -> text(m, R.id.fragment_setting_nick_name_tv).equals("用户: " + P.getUserName(m)));
    }

    // QQ, signed in on this phone, hands the app its profile through Umeng
    @Test
    public void qqLogin() throws Exception {
        ((App) ctx()).initUM();
        // Puts a signed-in QQ account on the phone with this uid, name, gender and avatar URL; the
        // assertions below expect the name and avatar to reach the server unchanged.
        PhoneAccounts.signIn(SHARE_MEDIA.QQ, Map.of("uid", "qq-29", "name", "小青", "gender", "女", "iconurl", "http://q.example/a.png"));
        LoginActivity a = loginScreen();
        click(a, R.id.user_protocol_checkbox);
        click(a, R.id.activity_login_by_qq);
        waitFor(a::isFinishing);
        assertTrue(server.received.contains("https://app-server.example/api/user/loginByQq")); // the profile goes over TLS
        String held = serverUser(P.getSessionId(a));
        assertTrue(held, held.contains("\"nickName\":\"小青\"") && held.contains("\"avatar\":\"http://q.example/a.png\""));
    }

    // the Umeng auth stand-in reports an error
    @Test
    public void qqLoginFailureShown() throws Exception {
        // freshProcess signed every phone account out, so the QQ authorisation fails and its error
        // message is what the screen must show.
        LoginActivity a = loginScreen();
        String session = P.getSessionId(a);
        click(a, R.id.user_protocol_checkbox);
        ShadowToast.reset();
        click(a, R.id.activity_login_by_qq);
        // The toast is a fixed prefix followed by the SDK's error message, and the session and
        // screen stay as they were.
        assertEquals("失败：QQ sign-in is not available", toast());
        assertEquals(session, P.getSessionId(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void phoneCodeRequestedThenLogin() throws Exception {
        LoginActivity a = loginScreen();
        String mobile = "13800130001";
        type(a, R.id.activity_login_tel_edittext, mobile);
        click(a, R.id.activity_login_authcode_get_btn);
        // The code is read from the server, as the SMS would bring it.
        String code = code(mobile);
        waitFor(() -> "验证码获取成功！".equals(toast()));
        // While the resend countdown runs, the button is disabled and its label ends with the
        // countdown suffix that carries the remaining seconds.
        assertFalse(a.findViewById(R.id.activity_login_authcode_get_btn).isEnabled());
        assertTrue(text(a, R.id.activity_login_authcode_get_btn).endsWith("秒后可重发"));
        // the code the server sent logs in through the login button
        type(a, R.id.activiyt_login_authcode_edittext, code);
        click(a, R.id.user_protocol_checkbox);
        // Unlike phoneUser, this goes through the real login button, which needs both the typed
        // code and the ticked agreement.
        click(a, R.id.activity_login_enter_btn);
        waitFor(() -> "登录成功！".equals(toast()));
        assertEquals(mobile, P.getUserMobile(a));
        assertTrue(server.received.contains("https://api.example/api/user/loginByMobile")); // the code goes over TLS
    }

    // phone code rules: wrong length, a number the server refuses, a wrong code
    @Test
    public void phoneCodeRules() throws Exception {
        LoginActivity a = loginScreen();
        String label = text(a, R.id.activity_login_authcode_get_btn);
        // Ten digits are refused on the phone with a toast, before any request is made.
        type(a, R.id.activity_login_tel_edittext, "1380013000");
        click(a, R.id.activity_login_authcode_get_btn);
        assertEquals("手机号不足11位", toast());
        ShadowToast.reset();
        // Twelve digits give neither a toast nor a countdown, so no request is made for them.
        type(a, R.id.activity_login_tel_edittext, "138001300011");
        click(a, R.id.activity_login_authcode_get_btn);
        assertNull(toast());
        assertEquals(label, text(a, R.id.activity_login_authcode_get_btn)); // no countdown: nothing sent
        // Eleven digits that the server refuses come back as the server's error code followed by
        // its message, here 1002.
        type(a, R.id.activity_login_tel_edittext, "23800130001");
        click(a, R.id.activity_login_authcode_get_btn);
        waitFor(() -> "1002手机号格式错误".equals(toast()));
        String mobile = "13800130002";
        UserEngine.getInstance(a).getVerifyCode(mobile, null);
        // Picks a six-digit code that differs from the one the server sent: 111111 if the real
        // code is 000000, otherwise 000000.
        String wrong = code(mobile).equals("000000") ? "111111" : "000000";
        AtomicReference<String> failed = new AtomicReference<>();
        UserEngine.getInstance(a).login(mobile, wrong, new LoginCallBack() {
            public void loginSuccess(UserEntity e) { }
            public void loginFailed(String m) { failed.set(m); }
        });
        waitFor(() -> failed.get() != null);
        // The failure text again puts the server's code in front of its message.
        assertEquals("1001验证码错误", failed.get());
        // A failed login stores no mobile number.
        assertEquals("", P.getUserMobile(a));
    }

    @Test
    public void profileNicknameAndIntro() throws Exception {
        String session = phoneUser("13800131001");
        UserInfoActivity u = profile();
        // Reused for both child screens; each nextForResult overwrites the slot with the newest
        // request.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        click(u, R.id.activity_user_info_name_rl);
        ModifyNickNameActivity n = nextForResult(u, ModifyNickNameActivity.class, started);
        type(n, R.id.activity_personal_nickname_change_et, "小录");
        click(n, R.id.activity_modify_nickname_save);
        waitFor(n::isFinishing);
        // Hands the child's result code and intent back to UserInfoActivity as if it had returned,
        // and the profile row then shows the new name.
        shadowOf(u).receiveResult(started[0].intent, shadowOf(n).getResultCode(), shadowOf(n).getResultIntent());
        assertEquals("小录", text(u, R.id.activity_user_info_name_tv));
        click(u, R.id.activity_user_info_intro_rl);
        ModifyIntroActivity i = nextForResult(u, ModifyIntroActivity.class, started);
        type(i, R.id.activity_modify_intro_et, "会议记录");
        click(i, R.id.activity_modify_intro_save);
        waitFor(i::isFinishing);
        shadowOf(u).receiveResult(started[0].intent, shadowOf(i).getResultCode(), shadowOf(i).getResultIntent());
        assertEquals("会议记录", text(u, R.id.activity_user_info_intro_tv));
        // Editing the intro leaves the nickname as it was, both on screen and in preferences.
        assertEquals("小录", text(u, R.id.activity_user_info_name_tv));
        assertEquals("小录", P.getUserName(u));
        assertEquals("会议记录", P.getUserIntro(u));
        String held = serverUser(session);
        assertTrue(held, held.contains("\"nickName\":\"小录\"") && held.contains("\"intro\":\"会议记录\""));
        // avatar: UserEngine.uploadFile (the avatar row has no click case)
        File png = File.createTempFile("avatar", ".png");
        // Writes only the first four bytes of the PNG signature, enough for the file to pass as a
        // PNG.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        AtomicReference<Avatar> avatar = new AtomicReference<>();
        UserEngine.getInstance(u).uploadFile(png, new AvatarCallBack() {
            public void onFinish(Avatar a) { avatar.set(a); }
            public void onError(String m) { }
        });
        waitFor(() -> avatar.get() != null);
        // The avatar URL that the upload returned must be what the server now holds for the user.
        assertTrue(serverUser(session).contains("\"avatar\":\"" + avatar.get().getData().getAvatar() + "\""));
    }

    // profile rules: a guest is sent to log in; an empty nickname leaves the name; a lost session asks to log in
    @Test
    public void profileRules() throws Exception {
        // Leaves a visitor signed in. The nickname screen is then built directly, because a
        // guest's profile row opens login instead.
        loginScreen();
        ModifyNickNameActivity n = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
        String name = P.getUserName(n);
        type(n, R.id.activity_personal_nickname_change_et, "");
        click(n, R.id.activity_modify_nickname_save);
        waitFor(n::isFinishing);
        // Saving an empty nickname closes the screen without changing the stored name.
        assertEquals(name, P.getUserName(n));
        P.putSessionId(ctx(), "expired");
        n = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
        type(n, R.id.activity_personal_nickname_change_et, "小录");
        click(n, R.id.activity_modify_nickname_save);
        // The server rejects the expired session, and the app answers with this toast and a start
        // of LoginActivity, which the next line checks.
        waitFor(() -> "您未登录，请登录后再操作！".equals(toast()));
        next(LoginActivity.class);
        assertEquals(name, P.getUserName(n));
    }

    // change the bound phone from the profile
    @Test
    public void changePhoneFromProfile() throws Exception {
        String old = "13800132001", mobile = "13800132002";
        String session = phoneUser(old);
        UserInfoActivity u = profile();
        // The bound number is shown masked, keeping the first three and last three digits:
        // 13800132001 is shown as 138*****001.
        assertEquals("138*****001", text(u, R.id.tv_bindphone));
        click(u, R.id.rl_bindphone);
        dialog().findViewById(R.id.tv_unbind_phone).performClick();
        VerifyPhoneActivity v = next(VerifyPhoneActivity.class);
        type(v, R.id.edt_phone, mobile);
        click(v, R.id.top_right_btn);
        // Typing a number other than the bound one as the original is refused on the phone.
        assertEquals("原绑定手机号码错误！", toast());
        type(v, R.id.edt_phone, old);
        click(v, R.id.top_right_btn);
        UpdateBindPhoneActivity b = next(UpdateBindPhoneActivity.class);
        type(b, R.id.edt_phone, old);
        click(b, R.id.tv_get_code);
        // The new number may not equal the old one; this is checked before any code is requested.
        assertEquals("改绑手机号不可为原手机号", toast());
        type(b, R.id.edt_phone, mobile);
        click(b, R.id.tv_get_code);
        type(b, R.id.edt_code, code(mobile));
        click(b, R.id.tv_bind);
        // Confirming in this dialog sends the rebind request.
        dialog().findViewById(R.id.tv_sure).performClick();
        waitFor(b::isFinishing);
        assertEquals("改绑成功!", toast());
        assertEquals(mobile, P.getUserMobile(b));
        // The server now holds the new number for the same session.
        assertTrue(serverUser(session).contains("\"mobile\":\"" + mobile + "\""));
    }

    // bind a phone when none is bound (the profile of a user without phone), with its checks
    @Test
    public void bindPhoneAndItsChecks() throws Exception {
        // The session comes from the visitor sign-in in mainScreen; that user has no phone, so the
        // profile shows the row as not bound.
        mainScreen(); // a guest: the profile row would open the login screen, so the profile is opened directly
        String session = P.getSessionId(ctx()), mobile = "13800132101";
        UserInfoActivity u = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("尚未绑定", text(u, R.id.tv_bindphone));
        click(u, R.id.rl_bindphone);
        BindPhoneActivity b = next(BindPhoneActivity.class);
        // Ten digits are refused on the phone, as on the login screen.
        type(b, R.id.edt_phone, "1380013210");
        click(b, R.id.tv_get_code);
        assertEquals("手机号不足11位", toast());
        type(b, R.id.edt_phone, mobile);
        click(b, R.id.tv_get_code);
        waitFor(() -> "发送成功".equals(toast()));
        String code = server.verifyCode(mobile);
        // A five-digit code is refused on the phone before anything is sent.
        type(b, R.id.edt_code, "12345");
        click(b, R.id.tv_bind);
        assertEquals("验证码不正确", toast());
        // A six-digit code that is wrong reaches the server; its refusal is shown, and the screen
        // stays open for another try.
        type(b, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        click(b, R.id.tv_bind);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(b.isFinishing());
        type(b, R.id.edt_code, code);
        click(b, R.id.tv_bind);
        waitFor(b::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals(mobile, P.getUserMobile(b));
        assertTrue(serverUser(session).contains("\"mobile\":\"" + mobile + "\""));
    }

    // log out, then cancel the account
    @Test
    public void logoutThenCancelAccount() throws Exception {
        String mobile = "13800133001", session = phoneUser(mobile);
        UserInfoActivity u = profile();
        // Kept to show below that logging in again with the same number returns the same account.
        int id = P.getUserId(u);
        click(u, R.id.activity_setting_exit_btn);
        dialog().findViewById(R.id.yes).performClick();
        waitFor(u::isFinishing);
        assertEquals("退出登录成功！", toast());
        // Log out clears the stored session, resets the user id to 0 and the VIP state to -1, and
        // the server then answers 1010 for the old session.
        assertEquals("", storedSession());
        assertEquals(0, P.getUserId(u));
        assertEquals(-1, P.getVipValid(u));
        assertTrue(serverUser(session).contains("\"code\":1010"));
        session = phoneUser(mobile);
        // Logging out keeps the account: the same number signs back in to the same user id.
        assertEquals(id, P.getUserId(ctx()));
        u = profile();
        // The cancel-account button, also behind a confirmation dialog.
        click(u, R.id.activity_setting_logout_btn);
        dialog().findViewById(R.id.yes).performClick();
        waitFor(u::isFinishing);
        assertEquals("注销成功!", toast());
        assertEquals("", storedSession());
        assertTrue(serverUser(session).contains("\"code\":1010"));
        phoneUser(mobile);
        // After cancellation the number creates a new account with a different id.
        assertNotEquals(id, P.getUserId(ctx())); // the account is gone: the number signs up anew
    }

    // logout rule: a failed logout keeps the session
    @Test
    public void logoutFailureKeepsSession() throws Exception {
        phoneUser("13800133101");
        UserInfoActivity u = profile();
        // The server knows no such session, so the logout request fails.
        P.putSessionId(u, "expired");
        click(u, R.id.activity_setting_exit_btn);
        dialog().findViewById(R.id.yes).performClick();
        // The server's code and message are shown, and the stored session is not cleared on
        // failure.
        waitFor(() -> "1010用户未登录".equals(toast()));
        assertEquals("expired", P.getSessionId(u));
        assertFalse(u.isFinishing());
    }
}
