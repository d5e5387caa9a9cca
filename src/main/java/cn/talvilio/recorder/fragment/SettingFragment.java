/*
 * Builds the "mine" settings page: the user profile, VIP status, duration-card time,
 * customer-service unread badge, filing details and one rotating ad, and routes each row tap to
 * its page or a login flow. Display state comes from SharedPreferencesUtil, the ConfigInfo
 * singleton, App's card-time LiveData and sticky events, which refresh parts of the page when
 * login, profile or VIP data change. The layout is inflated once and cached in mView, and init()
 * must run after that because every widget lookup reads mView. After init, onResume re-reads login
 * state, and onStart steps the ad index.
 */
package cn.talvilio.recorder.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseFragment;
import cn.talvilio.recorder.engine.VipEngine;
import cn.talvilio.recorder.engine.callback.AdCallBack;
import cn.talvilio.recorder.engine.callback.ConfigInfoCallBack;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.entity.CardTimeEntry;
import cn.talvilio.recorder.entity.ConfigInfo;
import cn.talvilio.recorder.entity.UserEntity;
import cn.talvilio.recorder.eventbus.Eve;
import cn.talvilio.recorder.presenter.user.UserContract;
import cn.talvilio.recorder.presenter.user.UserPresenter;
import cn.talvilio.recorder.ui.center.GuideActivity;
import cn.talvilio.recorder.ui.center.PCActivity;
import cn.talvilio.recorder.ui.center.RecommendAppActivity;
import cn.talvilio.recorder.ui.center.SettingOtherActivity;
import cn.talvilio.recorder.ui.center.UserInfoActivity;
import cn.talvilio.recorder.ui.center.UserProtocolActivity;
import cn.talvilio.recorder.ui.duration_card.DurationCardDigActFree;
import cn.talvilio.recorder.ui.duration_card.DurationCardDigActVIP;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.TimeCardActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AdControlerUtils;
import cn.talvilio.recorder.utils.AppMobclickExt;
import cn.talvilio.recorder.utils.BeanUtils;
import cn.talvilio.recorder.utils.CheckUpdateUtils;
import cn.talvilio.recorder.utils.ConfigUtils;
import cn.talvilio.recorder.utils.GlideLoadCircleUtils;
import cn.talvilio.recorder.utils.HttpHeaderUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.ScoreUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TimeUtil;
import cn.talvilio.recorder.utils.TimesUtils;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.TxtUtil;
import cn.talvilio.recorder.utils.UMShareUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;
import cn.talvilio.recorder.utils.VipUtils;

import com.arch.demo.network_api.errorhandler.ErrorMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.melretia.onlinelibrary.MessageInterface;
import com.melretia.onlinelibrary.Utils.MessageUtil;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment implements UserContract.VisitorLoginView {
    //是否可见
    public boolean isVisible = false;
    //是否被初始化
    public boolean isInit = false;
    //是否加载完成
    public boolean isLoadOver = false;
    private LinearLayout userInfoRLayout, userFeedBackLLayout, userFeedBackOnlineLLayout,userAllowLLayout,userGuideLLayout
            ,userShareLLayout,userStatementLLayout,randomAdLLayout,RecommendAdLLayout,
            userMoreSettingLLayout, vipIsShowLayout;
    private LinearLayout durationCardLLayout, userPrizeLLayout,fragment_setting_time_card_ll;
    private RelativeLayout versionLLayout;
    private RelativeLayout rl_setting_time_card;
    private LinearLayout fragmentSettingUsePcLl;
    private TextView versionTxt, vipDurationTxt, vipValidTxt, tv_duration, tv_card_alter;
    /**
     * The latest ad list from dealRandomAd; it starts empty so onStart can read its size before
     * any ad arrives.
     */
    private List<ADInfo.DataBean> mRandomAdList = new ArrayList<>();

    /**
     * The chosen ad's fields, filled by dealRandomAd and read later by the ad row's click handler.
     */
    private String mAdClickUrl, mAdIconUrl, mAdDesc;
    private int isWebview;
    private ImageView adPic;
    private TextView adTitle, nickName, introduce, telNum, customerMsgCount;
    private ImageView avatar, vipCreateBtn;
    /**
     * Index of the ad to show; onStart advances it and wraps it to the start of mRandomAdList.
     */
    private int mBtnAdIndex = 0;

    /**
     * The inflated layout, kept across onCreateView calls so the view tree is built only once per
     * fragment instance.
     */
    private View mView = null;

    /**
     * Set only through setPresenter; visitorLogin does nothing while it is null.
     */
    private UserContract.Presenter mPresenter;

    private Context mContext;
    private RelativeLayout customerMsgLayout, vipBanner,filingVersionRl;

    private TextView filingName;
    private TextView filingCode;

    /**
     * Set when the user opens online chat or feedback, so the next onResume refreshes the unread
     * count once.
     */
    private boolean isChatOnline = false;

    private void setIsChatOnline(boolean isChatOnline) {
        this.isChatOnline = isChatOnline;
    }

    /**
     * Stores the visibility and lets setParam decide whether to run init; before onCreateView,
     * isInit is false, so nothing runs.
     */
    @Override
    public void setUserVisibleHint(boolean _isVisible) {
        // _isVisible表示:该Fragment的UI用户是否可见
        isVisible = _isVisible;
        setParam();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and capture the context only on the first call; later calls reuse the cached
        // view but still rerun init and the card-time observer.
        if (mView==null){
            //缓存没有 才进行加载避免重复加载视图
            mView = inflater.inflate(R.layout.fragment_setting,container,false);
            mContext = getContext();
            isInit=true;
        }
        init();
        initObseber();

        return mView;
    }

    /**
     * Shows the card time for VIP users right away if App already has a value, otherwise asks for
     * it with getCartTime.
     */
    private void initObseber() {
        if (VipUtils.isVip(mContext)) {
            CardTimeEntry value = App.instance.getCardTimeData().getValue();
            if (value == null) {
                getCartTime();
            } else {
                setCardTime(value);
            }
        }
        // init and this method run on every onCreateView, so old observers for this owner are
        // removed first; without this, each recreation would add another observer.
        App.instance.getCardTimeData().removeObservers(this);
        App.instance.getCardTimeData().observe(this, new Observer<CardTimeEntry>() {
            @Override
            public void onChanged(CardTimeEntry entry) {
                // The VIP check runs on every change, so non-VIP users never get the card-time row
                // shown by an update.
                if (VipUtils.isVip(mContext)) {
                    setCardTime(entry);
                }
            }
        });
    }

    /**
     * Shows the card-time row and formats the remaining time; a zero or negative amount shows a
     * fixed all-zero string.
     */
    private void setCardTime(CardTimeEntry cardItem) {
        rl_setting_time_card.setVisibility(View.VISIBLE);
        // The available value is multiplied by 1000 before formatting, so 3661 is passed as
        // 3661000.
        tv_duration.setText("剩余时长: " + (cardItem.getAvailable() > 0 ? TimesUtils.getDateFormateChinese(cardItem.getAvailable() * 1000) : "00时00分00秒"));
        // The alter label is only hidden here and never shown again in this class, so once hidden
        // it stays hidden for this view.
        if (cardItem.getMonthVip() <= 0) {
            tv_card_alter.setVisibility(View.GONE);
        }
    }


    //设置参数
    private void setParam(){
        if (isInit && !isLoadOver && isVisible){
            init();
        }
    }
    //首次进行加载或从其他页面缓存返回都需要进行初始化
    private void init(){
        new UserPresenter(this);
        initData();
        initWidget();
        initVip(mView);
        setClickListener();
        isOnlineStatus();
        requestRandomAd();
    }
    /**
     * Requests the remote config, and the unread count through getConfig.
     */
    private void initData() {
        getConfig();

    }

    private void initWidget() {
        userInfoRLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_user_setting_rl);
        userFeedBackLLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_feedback_ll);
        userFeedBackOnlineLLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_feedback_online_ll);
        customerMsgLayout =(RelativeLayout) mView.findViewById(R.id.rl_msg_reward);
        customerMsgCount =(TextView) mView.findViewById(R.id.tv_msg_reward);
        // The badge starts hidden, and getMsgCount shows it only when the count is above zero.
        customerMsgLayout.setVisibility(View.INVISIBLE);
        customerMsgLayout.clearAnimation();
        userAllowLLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_user_allow_ll);
        userGuideLLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_guide_ll);
        userShareLLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_share_ll);
        userStatementLLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_statement_ll);
        randomAdLLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_user_ad_ll);
        RecommendAdLLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_recommend_ad_ll);
        adPic =(ImageView)mView.findViewById(R.id.ad_iv);
        adTitle =(TextView)mView.findViewById(R.id.ad_title);
        durationCardLLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_duration_card_ll);
        userPrizeLLayout =(LinearLayout)mView.findViewById(R.id.fragment_setting_use_prize_ll);
        fragmentSettingUsePcLl =(LinearLayout)mView.findViewById(R.id.fragment_setting_use_pc_ll);
        versionLLayout = (RelativeLayout) mView.findViewById(R.id.fragment_setting_version_rl);
        rl_setting_time_card = (RelativeLayout) mView.findViewById(R.id.rl_setting_time_card);
        fragment_setting_time_card_ll = (LinearLayout) mView.findViewById(R.id.fragment_setting_time_card_ll);
        tv_duration =(TextView)mView.findViewById(R.id.tv_duration);
        tv_card_alter =(TextView)mView.findViewById(R.id.tv_card_alter);
        userMoreSettingLLayout = mView.findViewById(R.id.fragment_setting_center_ll);

        nickName =(TextView)mView.findViewById(R.id.fragment_setting_nick_name_tv);//用户名称
        avatar =(ImageView)mView.findViewById(R.id.fragment_setting_avatar_iv);//用户头像
        introduce =(TextView)mView.findViewById(R.id.fragment_setting_introduce_tv);//用户签名

        telNum =(TextView)mView.findViewById(R.id.fragment_setting_tel_tv);//用户手机号
        vipIsShowLayout =(LinearLayout)mView.findViewById(R.id.fragment_vip_setting_vip_llayout);//个人中心VIP布局
        vipDurationTxt =(TextView)mView.findViewById(R.id.fragment_setting_vip_duration_txt);//VIP到期时间
        versionTxt =(TextView)mView.findViewById(R.id.fragment_setting_version_tv);//当前版本
        versionTxt.setText("2.0.3");
        filingVersionRl = (RelativeLayout) mView.findViewById(R.id.fragment_setting_filing_rl);
        filingName = mView.findViewById(R.id.tv_filing_name);
        filingCode = mView.findViewById(R.id.tv_filing_code);
    }

    /**
     * Loads the VIP button image with Glide, applies the VIP and duration-card visibility flags,
     * and attaches the shared click handler.
     */
    private void initVip(View view){
        vipDurationTxt = view.findViewById(R.id.fragment_setting_vip_duration_txt);//VIP到期时间
        vipValidTxt =(TextView)view.findViewById(R.id.fragment_setting_vip_valid_txt);//VIP是否有效
        vipCreateBtn =(ImageView) mView.findViewById(R.id.fragment_setting_vip_create_btn);

        Glide.with(mContext).load(R.drawable.vip_view).into(vipCreateBtn);
        vipBanner = mView.findViewById(R.id.fragment_setting_vip_banner);

        isShowVipLayout();

        vipBanner.setOnClickListener(onClickListener);
        vipCreateBtn.setOnClickListener(onClickListener);

    }

    /**
     * Every row uses the single onClickListener below, which branches on the view id.
     */
    private void setClickListener() {
        userInfoRLayout.setOnClickListener(onClickListener);
        userFeedBackLLayout.setOnClickListener(onClickListener);
        userFeedBackOnlineLLayout.setOnClickListener(onClickListener);
        userAllowLLayout.setOnClickListener(onClickListener);
        userShareLLayout.setOnClickListener(onClickListener);
        userGuideLLayout.setOnClickListener(onClickListener);
        userStatementLLayout.setOnClickListener(onClickListener);
        durationCardLLayout.setOnClickListener(onClickListener);
        userPrizeLLayout.setOnClickListener(onClickListener);
        fragmentSettingUsePcLl.setOnClickListener(onClickListener);
        versionLLayout.setOnClickListener(onClickListener);
        RecommendAdLLayout.setOnClickListener(onClickListener);
        userMoreSettingLLayout.setOnClickListener(onClickListener);
        fragment_setting_time_card_ll.setOnClickListener(onClickListener);
        vipBanner.setOnClickListener(onClickListener);
        vipCreateBtn.setOnClickListener(onClickListener);
    }

    /**
     * Routes each tap by view id; rows that need an account check the stored session id or login
     * state first and send the user to LoginActivity with a row-specific flag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                //点击个人信息
                case R.id.fragment_setting_user_setting_rl:
                    // Guest accounts (isGuest 1) are sent to login instead of the profile editor;
                    // getData() is used without a null check here.
                    if(ConfigInfo.getInstance().getData().getIsGuest() == 1){
                        LoginActivity.actionStart(mContext,0);
                    }else {
                        ActivityOpenUtil.getInstance().gotoPage(mContext, UserInfoActivity.class);
                    }
                    break;
                //点击在线客服
                case R.id.fragment_setting_feedback_online_ll:
                    // Both chat and feedback set isChatOnline, so onResume refetches the unread
                    // count after the user comes back.
                    setIsChatOnline(true);
                    if(TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                        LoginActivity.actionStart(mContext,22);
                    }else {
                        ActivityOpenUtil.getInstance().gotoCustomerService(getActivity());
                    }
                    break;
                //点击意见反馈
                case R.id.fragment_setting_feedback_ll:
                    setIsChatOnline(true);
                    if(TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                        LoginActivity.actionStart(mContext,2);
                    }else {
                        ActivityOpenUtil.getInstance().gotoFeedBackPage(getActivity());
                    }

                    break;
                //点击用户协议
                case R.id.fragment_setting_user_allow_ll:
                    gotoProtocolPage(0);
                    break;
                //点击使用向导
                case R.id.fragment_setting_guide_ll:
                    ActivityOpenUtil.getInstance().gotoPage(mContext, GuideActivity.class);
                    break;
                //点击分享软件
                case R.id.fragment_setting_share_ll:
                    UMShareUtil.getInstance(getActivity()).UMShare(mContext.getResources().getString(R.string.share_comment));
                    break;
                //点击免责声明
                case R.id.fragment_setting_statement_ll:
                    gotoProtocolPage(1);
                    break;
                //点击时长卡片
                case R.id.fragment_setting_duration_card_ll:
                    // With no session the user is told to log in and goLoginPage starts login;
                    // onActivityResult opens the card page when a result code of 7 comes back.
                    if(TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))){
                        TipsUtil.getInstance().showToast(mContext,"请先登录");
                        goLoginPage();
                    }else{
                        dealVipOpenStatus();
                    }
                    break;
                //点击使用pc
                case R.id.fragment_setting_use_pc_ll:
                    ActivityOpenUtil.getInstance().gotoPage(mContext, PCActivity.class);
                    break;
                //给个好评
                case R.id.fragment_setting_use_prize_ll:
                    ScoreUtils.getInstance().givePraise(false,getActivity(),null);//给个好评
                    break;
                //检测版本更新
                case R.id.fragment_setting_version_rl:
                    checkUpdate();
                    break;
                case R.id.fragment_setting_recommend_ad_ll:
                    ActivityOpenUtil.getInstance().gotoPage(mContext,RecommendAppActivity.class);
                    break;
                case R.id.fragment_setting_center_ll:
                    ActivityOpenUtil.getInstance().gotoPage(mContext, SettingOtherActivity.class);
                    break;
                case R.id.fragment_setting_time_card_ll:
                    // Opens the purchase page only when card data exists and getMonthVip() is zero
                    // or less; with null data the tap does nothing.
                    CardTimeEntry value = App.instance.getCardTimeData().getValue();
                    LogUtils.i("current cardTime:" + value);
                    if (value != null && value.getMonthVip() <= 0) {
                        TimeCardActivity.actionStart(getActivity());
                    }
                    break;
                case R.id.fragment_setting_vip_banner:
                case R.id.fragment_setting_vip_create_btn:
                    AppMobclickExt.INSTANCE.onEvent("Mine_vip");
                    // Logged-in users go straight to the VIP page; otherwise a token login runs
                    // first and visitorLoginSuccess opens the page for flag 10.
                    if(LoginJudge.getInstance().isLoginStatus(mContext)){
                        ActivityOpenUtil.getInstance().gotoVIPPage(mContext,10);
                    }else {
                        visitorLogin(10);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens UserProtocolActivity with the "tag" extra: the switch above passes 0 for the user
     * agreement row and 1 for the disclaimer row.
     */
    private void gotoProtocolPage(int flag){
        Intent intent = new Intent(mContext, UserProtocolActivity.class);
        intent.putExtra("tag", flag);
        // NEW_TASK is added because the intent is built from mContext rather than from the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * With no stored session, only the "login or register" label is set and the profile, phone and
     * VIP fields are left as they are.
     */
    private void isOnlineStatus() {
        if(TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))){
            nickName.setText(getString(R.string.setting_login_or_register));
            return;
        }
        dealMobile();
        dealUserBaseInfo();
        isVip();
    }

    /**
     * The phone number is formatted into telNum only when one is stored.
     */
    private void dealMobile() {
        String telNumber = SharedPreferencesUtil.getInstance().getUserMobile(mContext);
        if(telNum != null && !TextUtils.isEmpty(telNumber)){
            TxtUtil.setTelNumber(telNumber,telNum);
        }
    }

    private void dealUserBaseInfo() {
        String userName = SharedPreferencesUtil.getInstance().getUserName(mContext);
        String userIntroduce = SharedPreferencesUtil.getInstance().getUserIntro(mContext);
        String userAvatar = SharedPreferencesUtil.getInstance().getUserAvatar(mContext);
        int userId = SharedPreferencesUtil.getInstance().getUserId(mContext);
        ConfigInfo.DataBean configData = ConfigInfo.getInstance().getData();
        // Shows "用户" with the name for a non-guest config; a null config or a guest gets "游客" with
        // the numeric user id.
        if(configData != null && configData.getIsGuest() == 0){
            nickName.setText("用户: "+userName);
        }else{
            nickName.setText("游客: "+userId);
        }
        // An empty stored intro falls back to the default intro string.
        if(TextUtils.isEmpty(userIntroduce)){
            introduce.setText(getString(R.string.setting_introduce));
        }else {
            introduce.setText(userIntroduce);
        }
        GlideLoadCircleUtils.getInstance().glideLoad(mContext,userAvatar,avatar);
    }

    /**
     * The stored VIP time and validity drive the VIP text; when the show-VIP flag is 0 nothing is
     * touched.
     */
    private void isVip() {
        String vipDuration = SharedPreferencesUtil.getInstance().getVipDuration(mContext);
        int vipValidW = SharedPreferencesUtil.getInstance().getVipValid(mContext);
        if(SharedPreferencesUtil.getInstance().getIsShowVip(mContext) == 0){
            return;
        }
        // An empty VIP time means no VIP yet: the duration label shows the bare prefix and the
        // validity reads "尚未开通".
        if(TextUtils.isEmpty(vipDuration)){
            if(vipDurationTxt != null){
                vipDurationTxt.setText(getText(R.string.vip_duration));
            }
            if(vipValidTxt != null){
                vipValidTxt.setText("尚未开通");
            }
        }else {
            compareVipTime(vipDuration,vipValidW);
        }
    }


    /**
     * Chooses the VIP text: a time string that TimeUtil counts as permanent shows "您已是永久会员",
     * clears the validity text and makes the banner non-clickable; any other time is shown after
     * the duration prefix.
     */
    private void compareVipTime(String vipValidDuration,int vipValid) {
		    if(TimeUtil.getInstance().isForeverVip(vipValidDuration)){
                if(vipDurationTxt != null){
                    vipDurationTxt.setText("您已是永久会员");
                    vipBanner.setClickable(false);
                    if(vipValidTxt != null){
                        vipValidTxt.setText("");
                    }
                }
            }else {
                if(vipDurationTxt != null)
                    vipDurationTxt.setText(getText(R.string.vip_duration)+vipValidDuration);
                if(vipValidTxt != null){
                    // Validity 1 clears the warning; any other value shows the expired string,
                    // e.g. a stored 0 with a past time.
                    if(1 == vipValid){
                        vipValidTxt.setText("");
                    }else {
                        vipValidTxt.setText(getText(R.string.vip_valid_out_of_time));
                    }
                }
            }
    }

    /**
     * Resets the profile views after logout and hides the phone number; the VIP texts are cleared
     * only when VIP display is enabled.
     */
    private void dealLogout() {
        if(nickName != null){
            nickName.setText(mContext.getString(R.string.setting_login_or_register));
        }
        if(introduce != null){
            introduce.setText("");
        }
        if(avatar != null){
            avatar.setImageResource(R.drawable.avatar_default);
        }
        if(telNum != null){
            telNum.setText("");
            if(telNum.getVisibility() == View.VISIBLE){
                telNum.setVisibility(View.GONE);
            }
        }
        if(SharedPreferencesUtil.getInstance().getIsShowVip(mContext) == 0){
            return ;
        }
        if(vipValidTxt != null){
            vipValidTxt.setText("");
        }
        if(vipDurationTxt != null){
            vipDurationTxt.setText("");
        }
    }

    @Override
    protected void receiveEvent(Eve mEve) {
        super.receiveEvent(mEve);
    }

    /**
     * Sticky event codes: 3 carries a ConfigInfo with new VIP data, 0 means logout, 1 refreshes
     * VIP visibility and login state, and 2 refreshes name, intro and avatar only.
     */
    @Override
    protected void receiveStickyEvent(Eve mEve) {
        super.receiveStickyEvent(mEve);
        if(3 == mEve.getCode()){
            ConfigInfo configInfo = (ConfigInfo)mEve.getData();
            // A code-3 event without a ConfigInfo is ignored.
            if(configInfo == null ){
                return ;
            }
            updateVipInfo(configInfo);
        }else if(0 == mEve.getCode()){
            dealLogout();
        }else if(1 == mEve.getCode()){
            isShowVipLayout();
            isOnlineStatus();
        }else if(2 == mEve.getCode()){
            dealUserBaseInfo();
        }
    }

    /**
     * Writes VIP time and validity from a pushed config, then lets compareVipTime set the final
     * texts; with VIP display off it returns at once.
     */
    private void updateVipInfo(ConfigInfo configInfo) {
        if(SharedPreferencesUtil.getInstance().getIsShowVip(mContext) == 0){
            return ;
        }
        String vipEndDuration = configInfo.getData().getVipTime();
        int vipIsValid = configInfo.getData().getVipIsValid();
        if(TextUtils.isEmpty(vipEndDuration)){
            if(vipValidTxt != null){
                vipValidTxt.setText("尚未开通");
            }
        }else {
            if(vipDurationTxt != null){
                vipDurationTxt.setText(getText(R.string.vip_duration)+vipEndDuration);
            }
        }
        compareVipTime(vipEndDuration,vipIsValid);
    }

    /**
     * Two preference flags set visibility: show-VIP 0 hides both the VIP block and the duration
     * card; otherwise the VIP block shows and the card follows the duration-card flag (0 hides
     * it).
     */
    private void isShowVipLayout() {
        if(SharedPreferencesUtil.getInstance().getIsShowVip(getActivity()) == 0){
            setVipLayoutVisible(View.GONE);
            setVipCardVisible(View.GONE);
        }else{
            setVipLayoutVisible(View.VISIBLE);
            if(SharedPreferencesUtil.getInstance().getIsShowDurationCard(getActivity()) == 0){
                setVipCardVisible(View.GONE);
            }else{
                setVipCardVisible(View.VISIBLE);
            }
        }
    }

    /**
     * Null checks let these run before initWidget has bound the views, e.g. from a sticky event.
     */
    private void setVipLayoutVisible(int visible){
        if(vipIsShowLayout != null){
            vipIsShowLayout.setVisibility(visible);
        }
    }

    private void setVipCardVisible(int visible){
        if(durationCardLLayout != null){
            durationCardLLayout.setVisibility(visible);
        }
    }

    /**
     * Returns true so this fragment takes part in the event bus that calls receiveEvent and
     * receiveStickyEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {//设置是否注册EventBus
        return true;
    }

    /**
     * Fetches the config through VipEngine, with configInfoCallBack handling the reply, and then
     * asks for the unread message count.
     */
    private void getConfig() {
        VipEngine instance = VipEngine.getInstance(mContext);
        instance.getConfig(configInfoCallBack);

        getMsgCount();

    }

    /**
     * The default HTTP headers are added to ChatManager before the count request is made.
     */
    private void getMsgCount() {
        ChatManager.getInstance().addHeadParam(HttpHeaderUtils.getHeadersByDefault(getActivity(), null));
        MessageUtil.getMessageCount(getActivity(), new MessageInterface() {
            @Override
            public void MsgCount(int MsgCount) {
                // The badge is hidden before each update, so a count of zero leaves it hidden; a
                // positive count is formatted by TxtUtil and shown.
                if (customerMsgLayout != null && customerMsgCount != null) {
                    customerMsgLayout.setVisibility(View.INVISIBLE);
                    customerMsgLayout.clearAnimation();
                    if (MsgCount > 0) {
                        String mMsgCount = TxtUtil.msgCount(MsgCount);
                        customerMsgCount.setText(mMsgCount);
                        customerMsgLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Only success is handled; a failure leaves the page as it was.
     */
    ConfigInfoCallBack configInfoCallBack = new ConfigInfoCallBack() {
        @Override
        public void success(ConfigInfo config) {
            dealConfigUpdate(config);
        }

        @Override
        public void failure(String message) {

        }

    };

    /**
     * Applies a fetched config: null config or null data is ignored, otherwise ConfigUtils handles
     * it first, then VIP info and the filing row are updated.
     */
    private void dealConfigUpdate(ConfigInfo config) {
        if (config == null) {
            return;
        }
        ConfigInfo.DataBean data = config.getData();
        if (data == null){
            return;
        }
        ConfigUtils.getInstance().dealConfig(config,mContext);
        int isLogin = data.getIsLogin();
        LogUtils.e("是否登陆---->"+isLogin);
        // For a logged-in config, the VIP time and validity are saved before isVip runs, and isVip
        // reads its values from SharedPreferencesUtil.
        if(1 == isLogin){
            String vipEndDuration = data.getVipTime();
            int vipIsValid = data.getVipIsValid();
            VipIsValidUtil.getInstance(mContext).saveVipInfo(vipEndDuration,vipIsValid);
            isVip();
        }
        // A non-empty filing name shows the filing row with name and code; an empty name hides the
        // row.
        if(!data.getFilingVersionName().isEmpty()) {
            filingVersionRl.setVisibility(View.VISIBLE);
            filingName.setText(data.getFilingVersionName());
            filingCode.setText(data.getFilingVersionCode());
        } else {
            filingVersionRl.setVisibility(View.GONE);
        }
    }

    private void requestRandomAd() {
    }

    /**
     * Called once Glide has loaded the ad icon: sets image and title, shows the ad row and binds
     * its click to the stored URL and isWebview mode.
     */
    private void configRandomLayout(Drawable resource) {
        if (adPic != null) {
            adPic.setBackground(resource);
        }
        if (adTitle != null) {
            adTitle.setText(mAdDesc);
        }
        if (randomAdLLayout != null) {
            randomAdLLayout.setVisibility(View.VISIBLE);
            randomAdLLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdControlerUtils.getInstance(mContext).dealAdclickUrl(mAdDesc, mAdClickUrl, isWebview);
                }
            });
        }
    }

    /**
     * Passes the ad list to dealRandomAd; a null ADInfo, a failure or no ad leaves the ad row as
     * it is.
     */
    AdCallBack randomAdCallBack = new AdCallBack() {
        @Override
        public void success(ADInfo adInfo) {
            if (adInfo == null) return;
            List<ADInfo.DataBean> data = adInfo.getData();
            dealRandomAd(data);
        }

        @Override
        public void failure(String message) {

        }

        @Override
        public void none() {

        }
    };

    /**
     * Keeps the list for onStart and shows the entry at mBtnAdIndex if that index is in range,
     * e.g. size 3 allows index 0 to 2.
     */
    private void dealRandomAd(List<ADInfo.DataBean> dataList) {
        mRandomAdList = dataList;
        if (dataList.size() - 1 >= mBtnAdIndex) {
            String adChannel = dataList.get(mBtnAdIndex).getAdChannel();
            String adType = dataList.get(mBtnAdIndex).getAdType();
            mAdDesc = dataList.get(mBtnAdIndex).getAdTitle();
            mAdClickUrl = dataList.get(mBtnAdIndex).getAdClickUrl();
            isWebview = dataList.get(mBtnAdIndex).isWebview();
            mAdIconUrl = dataList.get(mBtnAdIndex).getAdImageUrl();
            // The non-short-circuit | runs all five checks; if any field is empty the ad is
            // skipped and the row keeps its previous state.
            if (TextUtils.isEmpty(adChannel) | TextUtils.isEmpty(adType) | TextUtils.isEmpty(mAdClickUrl) | TextUtils.isEmpty(mAdDesc) | TextUtils.isEmpty(mAdIconUrl)) {
                return;
            }
            // The row is filled only when the image arrives, so a failed image load never shows
            // the ad row.
            Glide.with(mContext).load(mAdIconUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    configRandomLayout(resource);
                }
            });
        }
    }

    private void checkUpdate() {
        CheckUpdateUtils.getInstance().checkUpdate(getActivity(), true);
    }

    /**
     * Login is started with flag and request code 7; onActivityResult looks for a result code of
     * 7.
     */
    private void goLoginPage() {
        LoginActivity.actionStartForResult(getActivity(), 7, 7);
        Intent loginIntent = new Intent(mContext, LoginActivity.class);
        loginIntent.putExtra("login_flag", 7);
        startActivityForResult(loginIntent, 7);
    }


    /**
     * When ads are on, the index moves one step each start and wraps: with 3 ads it goes 0, 1, 2,
     * 0. With an empty list, 0 >= -1 resets it to 0 and dealRandomAd shows nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (1 == SharedPreferencesUtil.getInstance().getIsShowAd(mContext)) {
            if (mBtnAdIndex >= mRandomAdList.size() - 1) {
                mBtnAdIndex = 0;
            } else {
                mBtnAdIndex++;
            }
            dealRandomAd(mRandomAdList);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Each resume refreshes the unread count once if chat or feedback was opened, then re-reads
     * the stored login state so changes made on other pages show here.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingFragment");
        if (isChatOnline) {
            getMsgCount();
            setIsChatOnline(false);
        }
        isOnlineStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingFragment");
    }
    /**
     * Page timing also follows show and hide, since a hidden fragment is not paused.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            MobclickAgent.onPageStart("SettingFragment");
        } else {
            MobclickAgent.onPageEnd("SettingFragment");
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The check is on resultCode 7, not the request code, so any result of 7 reaching this
     * fragment opens the card page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(7 == resultCode) {//时长卡片组件跳转
            dealVipOpenStatus();
        }
    }

    /**
     * The VIP card page opens only when VIP display is on and VipIsValidUtil reports a valid VIP
     * after getVipInfo; every other case opens the free page.
     */
    private void dealVipOpenStatus() {
        if(1 == SharedPreferencesUtil.getInstance().getIsShowVip(mContext)){
            VipIsValidUtil.getInstance(mContext).getVipInfo();
            if(VipIsValidUtil.getInstance(mContext).vipIsValid()){
                openVipDurationPage();
            }else {
                openFreeDurationPage();
            }
        }else {
            openFreeDurationPage();
        }
    }



    /**
     * Both card pages get NEW_TASK, because the intent uses mContext, and an empty "tools_type"
     * extra.
     */
    private void openVipDurationPage(){
        Intent timeIntent = new Intent();
        timeIntent.setClass(mContext,DurationCardDigActVIP.class);
        timeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        timeIntent.putExtra("tools_type","");
        startActivity(timeIntent);
    }

    private void openFreeDurationPage(){
        Intent timeIntent = new Intent();
        timeIntent.setClass(mContext,DurationCardDigActFree.class);
        timeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        timeIntent.putExtra("tools_type","");
        startActivity(timeIntent);
    }

    /**
     * Logs in with the stored user token; the result comes back as visitorLoginSuccess or
     * visitorLoginFailure with the same intentResult.
     */
    private void visitorLogin(int intentResult){
        if(mPresenter == null)
            return ;
        mPresenter.loginByUserToken(mContext,intentResult);
    }


    @Override
    public void visitorLoginSuccess(UserEntity entity, int intentResult) {
        // Only flag 10, from the VIP banner or button, is acted on after success.
        if(intentResult == 10){
            ActivityOpenUtil.getInstance().gotoVIPPage(mContext,intentResult);
        }
    }

    @Override
    public void visitorLoginFailure(ErrorMessage message, int intentResult) {
        // For the listed codes the server message is shown, and for flag 10 LoginActivity is
        // opened; any other code goes to handleErrorAction.
        if (2007 == message.getCode()
                || 2008 == message.getCode()
                || 2001 == message.getCode()
                || 1019 == message.getCode()
                || 1017 == message.getCode()) {
            TipsUtil.getInstance().showToast(mContext, message.getMessage());
            if(intentResult == 10){
                LoginActivity.actionStartOther(mContext,1,intentResult);
            }
        } else {
            handleErrorAction(message);
        }
    }

    /**
     * The presenter is checked with BeanUtils.checkNotNull before it is stored.
     */
    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }
    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }
}
