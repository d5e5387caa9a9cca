/*
 * Runs the login screen with four routes: phone number with an SMS code, QQ authorization, WeChat
 * authorization, and visitor login through the presenter. Each successful route ends in
 * dealLoginSuccess. That method announces the login, records whether the session is a guest one,
 * picks a follow-up from the type_flag read out of the launch intent, and closes the screen. The
 * agreement checkbox gates every login route, and its state is kept in shared preferences. A
 * static result callback lets a launching caller hear about success or cancellation for certain
 * flag values.
 */
package cn.talvilio.recorder.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.engine.ThirdLoginEngine;
import cn.talvilio.recorder.engine.UserEngine;
import cn.talvilio.recorder.engine.callback.AuthCodeCallBack;
import cn.talvilio.recorder.engine.callback.LoginByQQCallBack;
import cn.talvilio.recorder.engine.callback.LoginByWechatCallBack;
import cn.talvilio.recorder.engine.callback.LoginCallBack;
import cn.talvilio.recorder.engine.callback.LoginResultCallback;
import cn.talvilio.recorder.entity.ConfigInfo;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.eventbus.EveBusUtil;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.center.UserProtocolActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.InfoMatcherUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.receiver.NetUtil;
import cn.talvilio.recorder.utils.wx.INotifyThirdLogin;
import cn.talvilio.recorder.utils.wx.NotifyMessageManager;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.daldero.library.login.UmLoginCallbacks;
import com.daldero.library.login.api.LoginManagerHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements UserContract.VisitorLoginView {

    /**
     * Holds the activity itself and serves as the context for toasts, engines and preferences.
     */
    private Activity mContext;
    private EditText mobileEditText;
    private EditText authCOdeEditText;
    private Button btnBack;
    private Button btnEnter;
    private Button btnAuthCode;
    /**
     * Locks the code button during the countdown. A new one is created for each code request, and
     * onDestroy cancels it so it stops touching views after the screen is gone.
     */
    private TimeCount time;
    private CheckBox checkBox;
    private ImageView ivLoginByWX;
    private ImageView ivLoginByQQ;
    private ImageView ivLoginByVisitor;
    private TextView btn_user_euld;
    private TextView btn_user_privacy;
    /**
     * Forwarded to the VIP page. It is read from the intent only when type_flag is 1, so every
     * other launch leaves it at 0, including the type 4 path that can also reach the VIP page.
     */
    private int vip_flag;
    /**
     * Chooses the follow-up in dealLoginSuccess and whether leaving reports a failure. The default
     * 0, used when the extra is missing, just closes the screen after login.
     */
    private int type_flag = 0;
    /**
     * Assigned only through setPresenter; while it is null the visitor button does nothing.
     */
    private UserContract.Presenter mPresenter;
    /**
     * Static, so every instance shares it and it outlives the activity until replaced. Success is
     * reported for flags 5, 20 and 21; failure is reported only on leaving with flag 20.
     */
    private static LoginResultCallback mLoginCallback;

    /**
     * Opens the screen with the given flag; NEW_TASK lets a non-activity context start it.
     */
    public static void actionStart(Context context,int type){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("login_flag",type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as actionStart but also passes the value for vip_flag, which onCreate keeps only when
     * type is 1.
     */
    public static void actionStartOther(Context context,int type,int vip_flag){
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("login_flag",type);
        intent.putExtra("vip_create_flag",vip_flag);
        context.startActivity(intent);
    }

    public static void actionStartForResult(Activity activity,int flag,int reqCode){
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_mobile);
        mContext = this;
        // The presenter instance is not kept here; mPresenter is filled in only if setPresenter is
        // called.
        new UserPresenter(this);
        // Any failure while reading extras is swallowed, which leaves type_flag and vip_flag at 0.
        try{
            Intent intent = getIntent();
            type_flag = intent.getIntExtra("login_flag",0);
            if(1 == type_flag){
                vip_flag = intent.getIntExtra("vip_create_flag",0);
            }
        }catch (Exception e){}
        // Order matters here. Views must be bound before listeners are attached, and the saved
        // checkbox state is applied last so the change listener is already in place.
        init();
        setClick();
        isFirstLogin();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init(){
        mobileEditText = (EditText)findViewById(R.id.activity_login_tel_edittext);
        authCOdeEditText = (EditText)findViewById(R.id.activiyt_login_authcode_edittext);
        btnBack = (Button)findViewById(R.id.activity_login_back_btn);
        btnEnter = (Button)findViewById(R.id.activity_login_enter_btn);
        btnAuthCode = (Button)findViewById(R.id.activity_login_authcode_get_btn);
        checkBox = (CheckBox)findViewById(R.id.user_protocol_checkbox);
        ivLoginByWX = (ImageView) findViewById(R.id.activity_login_by_wx);
        ivLoginByQQ = (ImageView) findViewById(R.id.activity_login_by_qq);
        ivLoginByVisitor = (ImageView) findViewById(R.id.activity_login_by_visitor);
        btn_user_euld = (TextView) findViewById(R.id.btn_user_euld);
        btn_user_privacy = (TextView) findViewById(R.id.btn_user_privacy);
    }

    private void setClick(){
        btnAuthCode.setOnClickListener(btnClickListenerImp);
        btnBack.setOnClickListener(btnClickListenerImp);
        btnEnter.setOnClickListener(btnClickListenerImp);
        btn_user_euld.setOnClickListener(btnClickListenerImp);
        btn_user_privacy.setOnClickListener(btnClickListenerImp);
        // The box is ticked before the listener is attached, so this default writes nothing to
        // preferences. isFirstLogin then replaces it with the stored value.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored flag mirrors the checkbox, 1 when ticked and 0 when not, so the
                // choice carries over to the next visit.
                if(isChecked){
                    SharedPreferencesUtil.getInstance().setIsFirstLogin(mContext,1);
                }else{
                    SharedPreferencesUtil.getInstance().setIsFirstLogin(mContext,0);
                }
            }
        });
        ivLoginByWX.setOnClickListener(thirdLoginIvListener);
        ivLoginByQQ.setOnClickListener(thirdLoginIvListener);
        ivLoginByVisitor.setOnClickListener(thirdLoginIvListener);
    }

    private void isFirstLogin(){
        // A stored 0 means the user last unticked the box; any other value leaves it ticked.
        // Unticking here fires the change listener, which writes 0 again.
        if(0 == SharedPreferencesUtil.getInstance().getIsFirstLogin(mContext)){
            checkBox.setChecked(false);
        }else{
            checkBox.setChecked(true);
        }
    }


    private View.OnClickListener btnClickListenerImp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.activity_login_back_btn://退出
                    // Sends a failure to the static callback when the flag is 20, before the
                    // screen closes.
                    visitorCancelDeal();
                    finish();
                    break;
                case R.id.activity_login_authcode_get_btn://获取验证码
                    // A code is requested only for a valid 11-digit number and only when a network
                    // is present. checkParam shows its own toasts for bad input.
                    if(checkParam(mobileEditText.getText().toString().trim())){
                        if(NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)){
                            TipsUtil.getInstance().showToast(mContext,"当前无网络，请稍后再试");
                        }else{
                            getAuthCode();
                        }
                    }
                    break;
                case R.id.activity_login_enter_btn://登陆按钮
                    // Submitting needs the agreement box ticked, while requesting a code does not.
                    if(!checkBox.isChecked()){
                        TipsUtil.getInstance().showInfo(LoginActivity.this,"提示","请同意用户协议和隐私政策后重试!");
                        return;
                    }
                    loginByMobile();
                    break;
                case R.id.btn_user_privacy://隐私协议
                    openUserProtocolPage(1);
                    break;
                case R.id.btn_user_euld://用户协议
                    openUserProtocolPage(0);
                    break;
            }
        }
    };

    private View.OnClickListener thirdLoginIvListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.activity_login_by_qq:
                    // Each third-party and visitor route repeats the agreement check before doing
                    // anything.
                    if(!checkBox.isChecked()){
                        TipsUtil.getInstance().showInfo(LoginActivity.this,"提示","请同意用户协议和隐私政策后重试!");
                        return;
                    }
                    loginByQQ();
                    break;
                case R.id.activity_login_by_visitor:
                    if(!checkBox.isChecked()){
                        TipsUtil.getInstance().showInfo(LoginActivity.this,"警告","登陆请同意用户协议");
                        return;
                    }
                    loginByVisitor();
                    break;
                case R.id.activity_login_by_wx:
                    if(!checkBox.isChecked()){
                        TipsUtil.getInstance().showInfo(LoginActivity.this,"警告","登陆请同意用户协议");
                        return;
                    }
                    loginByWechat();
                    break;
            }
        }
    };

    /**
     * Tag 0 opens the user agreement and tag 1 the privacy policy; the value travels as the tag
     * extra.
     */
    private void openUserProtocolPage(int tag){
        Intent intent = new Intent(this, UserProtocolActivity.class);
        intent.putExtra("tag",tag);
        startActivity(intent);
    }

    private void getAuthCode(){
        // Sixty seconds, ticking every second. The countdown starts before the request is sent, so
        // the button stays locked even if the request then fails.
        time = new TimeCount(60000,1000);
        time.start();
        // Both outcomes only show a toast; the user types the received code into the second field.
        UserEngine.getInstance(mContext).getVerifyCode(mobileEditText.getText().toString().trim(), new AuthCodeCallBack() {
            @Override
            public void authCodeSucessed() {
                TipsUtil.getInstance().showToast(mContext,"验证码获取成功！");
            }

            @Override
            public void authCodeFailed(String code) {
                TipsUtil.getInstance().showToast(mContext,code);
            }
        });
    }


    private void loginByMobile(){
        // The phone number is trimmed, but the code text is sent exactly as typed.
        UserEngine.getInstance(mContext).login(mobileEditText.getText().toString().trim(), authCOdeEditText.getText().toString(), new LoginCallBack() {
            @Override
            public void loginSuccess(UserEntity entity) {
                TipsUtil.getInstance().showToast(mContext,"登录成功！");
                dealLoginSuccess(entity);
            }

            @Override
            public void loginFailed(String code) {
                TipsUtil.getInstance().showToast(mContext,code);
            }
        });
    }

    private void loginByVisitor(){
        if(mPresenter == null){
            return;
        }
        // The result arrives at visitorLoginSuccess or visitorLoginFailure.
        mPresenter.loginByUserToken(this,0);
    }

    private void loginByQQ(){
        // The QQ outcome comes back through authListener, fed by the forwarding in
        // onActivityResult.
        LoginManagerHolder.Companion.getInstance().openUmLogin(this, SHARE_MEDIA.QQ,authListener);
    }

    private void loginByWechat(){
        // The WeChat code is not returned here. A notifier is registered so the code arrives later
        // through INotifyThirdLoginImp and is exchanged in loginBywxCode.
        LoginManagerHolder.Companion.getInstance().openWxLogin();
        NotifyMessageManager.getInstace().setNotifyMessage(new INotifyThirdLoginImp());
    }

    private class INotifyThirdLoginImp implements INotifyThirdLogin{
        @Override
        public void loginByWxCode(String code) {
            // A null or empty code is dropped without any toast.
            if(TextUtils.isEmpty(code)){
                return;
            }
            loginBywxCode(code);
        }
    }

    /**
     * Receives the outcome of the QQ authorization started in loginByQQ.
     */
    UmLoginCallbacks authListener = new UmLoginCallbacks() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e("第三方登陆--->授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, HashMap<String, Object> map) {//授权完成
            // only the returned keys are logged, the values contain tokens
            LogUtils.d("lib-login--QQ登录返回："+(map == null ? null : map.keySet()));
            // Only QQ is handled; any other platform completes with no effect.
            switch (platform){
                case QQ:
                {
                    // Type 2 copies the QQ fields into the request map without conversion.
                    Map params = setParams(map, 2);
                    ThirdLoginEngine.getInstance(LoginActivity.this).loginByQQ(params, new LoginByQQCallBack() {
                        @Override
                        public void success(UserEntity entity) {
                            TipsUtil.getInstance().showToast(mContext,"登录成功！");
                            dealLoginSuccess(entity);
                        }

                        @Override
                        public void failure(String message) {
                            TipsUtil.getInstance().showToast(mContext,message);
                        }
                    });
                }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {//授权失败
            // A throwable with no message produces the text null in both the log and the toast.
            LogUtils.e("第三方登陆--->失败----" + throwable.getMessage());
            TipsUtil.getInstance().showToast(mContext,"失败："+throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {//取消
            TipsUtil.getInstance().showToast(mContext,"取消了");
        }
    };

    private static String getTime() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        return "recode" + sf.format(date);
    }

    /**
     * 设置自己服务器所需要的参数
     * @param map
     * @param type
     */
    private Map<String,Object> setParams(Map map, int type){
        // Maps platform data into request fields. Type 1 expects WeChat-style keys and converts
        // gender, type 2 passes QQ values through, and any other type returns null.
        LogUtils.e("第三方登陆--->调用自己服务器--数据加工");
        String  gender = "";
        try{
            LogUtils.e("第三方登陆--->调用自己服务器--数据加工--获取性别");
            // A missing gender key or a null map throws here; the exception is caught and gender
            // stays empty.
            gender = map.get("gender").toString();
        }catch(NullPointerException e){
            LogUtils.e("第三方登陆--->调用自己服务器--数据加工--获取性别出错");
        }
        int sex = 0;
        // For example, 男 gives 1, 女 gives 2, and anything else, including an empty value, gives 0.
        // Only type 1 uses this computed sex; type 2 copies the raw sex value.
        if("男".equals(gender)){
            sex = 1;
        }else if("女".equals(gender)){
            sex = 2;
        }

        Map params = null;
        switch (type){
            case 1:
                params = new HashMap();
                // A failure partway through leaves the fields added so far in the map, which is
                // still returned.
                try{
                    LogUtils.e("第三方登陆--->调用自己服务器--数据加工--微信用户信息");
                    params.put("openid",map.get("openid"));
                    params.put("unionid",map.get("unionid"));
                    params.put("nickName",map.get("name"));
                    params.put("sex",sex);
                    params.put("avatar",map.get("iconurl"));
                    // The string concatenation turns a missing city into the text null rather than
                    // a null value.
                    params.put("city",""+map.get("city"));
                    params.put("province",map.get("province"));
                    params.put("country",map.get("country"));
                }catch (Exception e){
                    LogUtils.e("第三方登陆--->调用自己服务器--数据加工--微信用户信息出错--");
                    e.printStackTrace();
                }
                break;
            case 2:
                params = new HashMap();
                try{
                    LogUtils.e("第三方登陆--->QQ --数据加工--微信用户信息");
                    params.put("openid",map.get("openid"));
                    params.put("nickName",map.get("nickName"));
                    params.put("sex",map.get("sex"));
                    params.put("avatar",map.get("avatar"));
                    params.put("city",map.get("city"));
                    params.put("province",map.get("province"));
                    params.put("country",map.get("country"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
        return params;
    }

    /**
     * Exchanges the WeChat authorization code for a user entity; success then follows the same
     * path as the other logins.
     */
    private void loginBywxCode(String code){
        ThirdLoginEngine.getInstance(this).loginByWXCode(code, new LoginByWechatCallBack() {
            @Override
            public void success(UserEntity entity) {
                TipsUtil.getInstance().showToast(mContext,"登录成功！");
                dealLoginSuccess(entity);
            }

            @Override
            public void failure(String message) {
                TipsUtil.getInstance().showToast(mContext,message);
            }
        });
    }


    private void dealLoginSuccess(UserEntity entity){
        // Phone, QQ and WeChat logins are recorded as non-guest (0).
        dealLoginSuccess(entity, 0);
    }

    private void dealLoginSuccess(UserEntity entity,int isGuest){
        // Announces the login through the event bus before the guest flag and navigation are
        // handled; a null entity sends nothing.
        setLoginStatus(entity);
        ConfigInfo.getInstance().getData().setIsGuest(isGuest);
        // For example, flag 9 sets result 16, flag 24 sets 18, flags 6 and 8 both set 8, and flag
        // 7 sets 7. Flag 4 chooses a page from the stored share preference. Results are set before
        // finish so the launching activity receives them, and unlisted flags just close the
        // screen.
        if(1 == type_flag){
            gotoVipBuyPage();
        }else if(2 == type_flag){
            gotoFeedBackPage(0);
        }else if(22 == type_flag){
            gotoFeedBackPage(1);
        }else if(4 == type_flag){
            isShowShareLayout();
        }else if(5 == type_flag || 20 == type_flag || 21 == type_flag){
            setLoginCallback();
        }else if(6 == type_flag){
            setResult(8);
        }else if(7 == type_flag){
            setResult(7);
        }else if(8 == type_flag){
            setResult(8);
        }else if(9 == type_flag){
            setResult(16);
        }else if(24 == type_flag){
            setResult(18);
        }
        // Runs on every success path, so the screen always closes after login.
        finish();
    }

    private void gotoShareTaskPage(){
    }

    private void gotoVipBuyPage(){
        // Passes vip_flag, which is 0 unless the screen was opened with flag 1.
        ActivityOpenUtil.getInstance().gotoVIPPage(mContext,vip_flag);
    }

    private void gotoSharedTipsPage(){
    }

    private void gotoFeedBackPage(int flag){
        // Flag 1, reached from type_flag 22, opens customer service; flag 0, reached from
        // type_flag 2, opens feedback.
        if(1 == flag){
            ActivityOpenUtil.getInstance().gotoCustomerService(mContext);
        }else{
            ActivityOpenUtil.getInstance().gotoFeedBackPage(mContext);
        }
    }

    /**
     * Returns true only for exactly 11 characters that pass the mobile check. For example, 10
     * digits show the short-number toast and return false, 12 digits return false with no toast,
     * and empty input returns false silently.
     */
    private boolean checkParam(String mobile){
        boolean isOK = false;
        if(TextUtils.isEmpty(mobile)){
            return false;
        }
        if(mobile.length() < 11){
            TipsUtil.getInstance().showToast(mContext,"手机号不足11位");
        }
        if(mobile.length() == 11){
            if (!InfoMatcherUtils.getInstance().isMobileNO(mobile)){
                TipsUtil.getInstance().showToast(mContext,"手机号不合法");
            }else{
                isOK = true;
            }
        }
        return isOK;
    }

    /**
     * 免登录成功
     * @param entity
     */
    @Override
    public void visitorLoginSuccess(UserEntity entity,int flag) {
        // Visitor logins are the only path recorded as guest (1).
        dealLoginSuccess(entity, 1);
    }

    /**
     * 免登陆失败
     * @param message
     * @param flag
     */
    @Override
    public void visitorLoginFailure(ErrorMessage message,int flag) {
        // These five codes show the server message as a toast; every other code goes to the
        // inherited handleErrorAction.
        if(2007 == message.getCode()
                || 2008 == message.getCode()
                || 2001 == message.getCode()
                || 1019 == message.getCode()
                || 1017 == message.getCode()){
            TipsUtil.getInstance().showToast(mContext,message.getMessage());
        }else{
            handleErrorAction(message);
        }
    }

    /**
     * 设置Presenter
     * @param presenter
     */
    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // Rejects a null presenter through BeanUtils.checkNotNull.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    /**
     * 设置登录结果回调
     * @param callback
     */
    public static void setLoginInfoCallback(LoginResultCallback callback){
        // Must be set before the screen opens with flag 5, 20 or 21; otherwise no notification is
        // sent.
        mLoginCallback = callback;
    }

    private void setLoginCallback(){
        if(mLoginCallback != null){
            mLoginCallback.success();
        }
    }

    /**
     * 设置登录状态
     * @param entity
     */
    private void setLoginStatus(UserEntity entity){
        // A null entity skips the event, but the guest flag and the follow-up navigation still
        // run.
        if(entity == null){
            return;
        }
        EveBusUtil.sendStickyEvent(new Eve<>(1));
    }

    private void isShowShareLayout(){
        // A stored 1 leads to the share-or-buy page; any other value goes to the VIP purchase
        // page.
        if(1 == SharedPreferencesUtil.getInstance().getIsShareVip(mContext)){
            gotoShareOrBuyVipPage();
        }else{
            gotoVipBuyPage();
        }
    }

    private void gotoShareOrBuyVipPage(){
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void visitorCancelDeal(){
        // Only flag 20 treats leaving without logging in as a failure; flags 5 and 21 send nothing
        // on cancel.
        if(20 == type_flag){
            if(mLoginCallback != null){
                mLoginCallback.failure();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so default back handling does not run here. The cancel
        // notification is sent and the screen closes, as with the back button.
        if(KeyEvent.KEYCODE_BACK == event.getKeyCode()){
            visitorCancelDeal();
            finish();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button on each tick keeps new requests from starting during the
            // countdown.
            btnAuthCode.setEnabled(false);
            // Integer division rounds the remaining time down, so 45800 ms shows 45.
            btnAuthCode.setText(millisUntilFinished/1000+"秒后可重发");
        }

        @Override
        public void onFinish() {
            // Re-enables the button once the full 60 seconds have run out.
            btnAuthCode.setText("重新获取");
            btnAuthCode.setEnabled(true);
        }
    }

    @Override
    public void setErrorMessage(ErrorMessage message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Umeng SDK handle results from the QQ authorization it started.
        UMShareAPI.get( this ).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng SDK for this activity and cancels any countdown still running.
        UMShareAPI.get(this).release();
        if (time != null) {
            time.cancel();
        }
    }
}
