/*
 * Shows the launch ad screen, either on a cold start after the server config request, or in
 * background mode when opened through actionStart with isBackground set. On a cold start it checks
 * the network, fetches the config, stores its switches and initialises the ad SDK, then either
 * requests the "launch" ad or just waits on a short timer. A single TimeCount timer acts as the
 * fallback exit: the timer finishing or an ad callback, whichever comes first, calls openHomePage.
 * openHomePage then either just finishes (background mode) or routes to the guide page or
 * MainActivity and finishes. Before each timer start on these paths, WAIT_TIME is set to 5000 or
 * 2000 ms.
 */
package cn.talvilio.recorder.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.talvilio.recorder.App;
import cn.talvilio.recorder.R;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.engine.ADEngine;
import cn.talvilio.recorder.engine.VipEngine;
import cn.talvilio.recorder.engine.callback.AdCallBack;
import cn.talvilio.recorder.engine.callback.ConfigInfoCallBack;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.entity.ConfigInfo;
import cn.talvilio.recorder.ui.home.MainActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.ConfigUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.LoginJudge;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.receiver.NetUtil;

import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

/**
 * 开屏广告页面
 */
public class SplashADActivity extends BaseActivity {

    private Activity mContext;
    private ImageView splashImage;
    /**
     * Timer length in milliseconds read by initTimeCount. dealShowAd sets it to 5000 and
     * dealNotShowAd to 2000 before every start on the shown paths, so those paths never use the
     * initial 6000. Because the field is static, the last value written is shared by every
     * instance.
     */
    private static int WAIT_TIME = 6000;
    /**
     * True when opened through actionStart with isBackground. It skips the config request, and it
     * makes openHomePage simply finish, which reveals the screen underneath.
     */
    private boolean mIsBackground;
    private FrameLayout adPicContainer;
    /**
     * Null when no timer is running. cancelTimeCount stops and clears it, and updateTimeCount
     * cancels it before replacing it.
     */
    private TimeCount time;

    /**
     * Starts the splash in background mode, and initData reads the flag back. SplashActivity's
     * plain launch leaves the extra absent, which getBooleanExtra reads as false.
     */
    public static void actionStart(Activity context, boolean isBackground) {
        Intent intent = new Intent(context, SplashADActivity.class);
        intent.putExtra("isBackground", isBackground);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        mContext = this;
        init();
    }

    /**
     * 总控制方法
     */
    private void init() {
        initWidget();
        initData();
    }

    /**
     * 初始化View组件
     */
    private void initWidget() {
        adPicContainer = findViewById(R.id.splash_pic_container);
        splashImage = findViewById(R.id.splash_default_ff);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Any exception while reading the intent is swallowed, and the flow falls through to the
        // config request below.
        try {
            Intent intent = getIntent();
            if (null != intent) {
                mIsBackground = intent.getBooleanExtra("isBackground", false);
                // Background mode uses a transparent image and goes straight to the ad request
                // without refetching config. The return keeps initConfig$Ad from running.
                if (mIsBackground) {
                    splashImage.setBackgroundColor(getResources().getColor(R.color.transparent));
                    dealShowAd();
                    return;
                } else {
                    splashImage.setImageResource(R.mipmap.bg_splash);
                }
            }
        } catch (Exception e) {

        }
        //获取开关配置
        initConfig$Ad();
    }

    private void initConfig$Ad() {
        getInitConfig(mContext);
    }

    /**
     * NetUtil reports -1 for no network, and then no ad is requested and the page leaves at once.
     * Otherwise the 5000 ms fallback is set before requestAd starts the timer.
     */
    private void dealShowAd() {
        int networkStatus = NetUtil.getInstance().getNetworkStatus(mContext);
        if (-1 == networkStatus) {
            openHomePage();
        } else {
            WAIT_TIME = 5000;
            requestAd();
        }
    }

    /**
     * Used when ads are off, or the config is incomplete or failed. The page shows the default
     * image for 2000 ms, then the timer's onFinish opens the home page.
     */
    private void dealNotShowAd() {
        WAIT_TIME = 2000;
        initTimeCount();
    }

    /**
     * The timer starts before the request, so if the ad engine never calls back, onFinish still
     * leaves after WAIT_TIME (5000 ms on this path).
     */
    private void requestAd() {
        initTimeCount();
        ADEngine.getInstance(mContext).getAd("launch", adCallBack);
    }

    /**
     * Results of the launch ad request. A null ADInfo in success is ignored, which leaves the
     * running timer to end the page. failure leaves at once, and none replaces the wait with a
     * fresh 2000 ms timer.
     */
    AdCallBack adCallBack = new AdCallBack() {
        @Override
        public void success(ADInfo adInfo) {
            if (adInfo == null) return;
            dealAd(adInfo);
        }

        @Override
        public void failure(String errorMessage) {
            openHomePage();
        }

        @Override
        public void none() {
            updateTimeCount();
        }
    };

    /**
     * Cancels the fallback timer first, so once an ad is being shown the page moves on through
     * onClose or onFail rather than on a timeout. An empty ad list leaves immediately.
     */
    private void dealAd(ADInfo adInfo) {
        cancelTimeCount();
        List<ADInfo.DataBean> data = adInfo.getData();
        if (data.isEmpty()) {
            openHomePage();
            return;
        }
        // The ad is rendered into adPicContainer. Only onClose and onFail route onward, while
        // onAdShow and onClick keep the base behaviour.
        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(data, adPicContainer, new AdCallbacks() {
            @Override
            public void onAdShow(int adType) {
                super.onAdShow(adType);
            }

            @Override
            public void onClick(int adType) {
                super.onClick(adType);
            }

            @Override
            public void onClose() {
                super.onClose();
                cancelTimeCount();
                openHomePage();
            }

            @Override
            public void onFail(int adType, String s, int i1) {
                super.onFail(adType, s, i1);
                cancelTimeCount();
                openHomePage();
            }
        });
    }

    /**
     * Background mode only finishes, uncovering the screen the user came back to, with no routing
     * and no transition.
     */
    private void openHomePage() {
        if (mIsBackground) {
            finish();
            return;
        }
        //已配置为展示引导页
        if (SharedPreferencesUtil.getInstance().getIsShowGiude(mContext)) {
            // The guide opens only when both the server switch stored in requestConfig and
            // LoginJudge agree, and its flag is then set to 1. In every other case MainActivity
            // opens.
            if (LoginJudge.getInstance().isShowGuidePage(mContext)) {//只在新安装的时候打开一次
                ActivityOpenUtil.getInstance().gotoPage(mContext, ViewPagerGuidPage.class);
                SharedPreferencesUtil.getInstance().setIsShowGuidPage(mContext, 1);
            } else {
                ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
            }
        } else {
            ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
        }
        // The slide transition applies to the gotoPage start just made. finish removes the splash
        // from the back stack.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
        SplashADActivity.this.finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A countdown used only as a timeout. The 1000 ms ticks do nothing, and onFinish routes away
     * like any other exit.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长和计时间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {// 计时完毕
            openHomePage();
        }
    }

    /**
     * Example: after dealShowAd, this runs a 5000 ms countdown that ends in openHomePage unless
     * something cancels it first.
     */
    private void initTimeCount() {
        time = new TimeCount(WAIT_TIME, 1000);
        time.start();
    }

    /**
     * The null check makes repeated calls harmless. Clearing the field lets later calls skip the
     * cancel.
     */
    private void cancelTimeCount() {
        if (null != time) {
            time.cancel();
            time = null;
        }
    }

    /**
     * Swaps any running timer for a 2000 ms one when the ad engine reports no ad, so the default
     * image shows briefly instead of for the remaining wait.
     */
    private void updateTimeCount() {
        cancelTimeCount();
        time = new TimeCount(2000, 1000);
        time.start();
    }

    /****************************************获取服务器端配置***********************************************************************/

    //获取服务器初始化配置
    public void getInitConfig(final Context context) {
        // With no network, both the VIP switch and the ad switch are stored as 0, and the page
        // leaves at once without starting a timer.
        int networkStatus = NetUtil.getInstance().getNetworkStatus(mContext);
        if (-1 == networkStatus) {//无网络不展示
            SharedPreferencesUtil.getInstance().setIsShowVip(context, 0);
            SharedPreferencesUtil.getInstance().setIsShowAd(context, 0);
            openHomePage();
        } else {
            requestConfig(context);
        }
    }

    private void requestConfig(final Context context) {
        VipEngine.getInstance(context).getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(final ConfigInfo configInfo) {
                // A null config, a null data block or an empty isShowAd all fall back to the 2000
                // ms wait, and the stored switches stay untouched.
                if (null == configInfo) {
                    dealNotShowAd();
                    return;
                }
                ConfigInfo.DataBean dataBean = configInfo.getData();
                if (null == dataBean) {
                    dealNotShowAd();
                    return;
                }
                String isShowAd = dataBean.getIsShowAd();
                if (TextUtils.isEmpty(isShowAd)) {
                    dealNotShowAd();
                    return;
                }
                //是否展示引导页 启动页是否可以跳过
                SharedPreferencesUtil.getInstance().setIsShowGiude(context, dataBean.getIsShowGiude());
                SharedPreferencesUtil.getInstance().setIsJump(context, dataBean.getIsJump());
                //是否开启广告下载的确认机制
                boolean isAdConfirm = dataBean.getIsAdConfirm();
                SharedPreferencesUtil.getInstance().setIsShowAdDownloadConfirm(context, isAdConfirm);
                // The ad SDK is initialised here, before dealShowAd can request an ad. It uses
                // both app ids and the download-confirm switch from the same config.
                String toutiaoAppId = dataBean.getToutiaoAppId();
                String gdtAppId = dataBean.getGdtAppId();
                App.instance.initAdSDK(toutiaoAppId, gdtAppId, isAdConfirm);
                ConfigUtils.getInstance().dealConfig(configInfo, context);
                ConfigUtils.getInstance().initCoupon(configInfo);
                LogUtils.e("launch---0-1--APP_Splash--getIsShowAd--->" + isShowAd);
                // Only the exact string "1" requests an ad. Any other non-empty value, for example
                // "0", takes the 2000 ms path.
                if ("1".equals(isShowAd)) {
                    dealShowAd();
                } else {
                    dealNotShowAd();
                }
            }

            @Override
            public void failure(String errorMessage) {
                //获取配置信息出现异常，视为不展示
                SharedPreferencesUtil.getInstance().setIsShowVip(context, 0);
                SharedPreferencesUtil.getInstance().setIsShowAd(context, 0);
                dealNotShowAd();
                TipsUtil.getInstance().showToast(context, errorMessage);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, and Home when it is delivered, are consumed, so a key press cannot leave the
        // splash. It ends only through the routes above.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its onFinish cannot open another page after this activity is
        // destroyed.
        cancelTimeCount();
    }
}
