/*
 * Shows a dialog-style screen where the user can add recording time by watching rewarded video
 * ads, or go to login or VIP upgrade. On create it binds the views, loads the stored duration card
 * (remaining ad count, duration in ms and formatted text), reads the "tools_type" extra to choose
 * the ad position and title, and requests a banner ad. Tapping the watch-ad button while playCount
 * is below the count loaded at start shows the loading overlay, checks the network and requests a
 * rewarded ad. Each close of that ad adds INTERVAL_TIME, writes the card back, refreshes the texts
 * and calls the static lengthen callback. When the last allowed ad closes, a success window ends
 * the screen with result 9.
 */
package cn.talvilio.recorder.ui.duration_card;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.db.DurationCardUtil;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.engine.ADEngine;
import cn.talvilio.recorder.engine.callback.AdCallBack;
import cn.talvilio.recorder.engine.callback.AdParamsCallBack;
import cn.talvilio.recorder.engine.callback.CloseCallback;
import cn.talvilio.recorder.engine.callback.RecodeTimeLengthenCallback;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.entity.DurationCard;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.utils.AdControlerUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TimeUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.receiver.NetUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

/**
 * 获取免费时长弹出窗口
 */
public class DurationCardDigActGetFree extends Activity {
    private Button confirm, viewAd;
    private ImageButton cancel;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private TTRewardVideoAd mttRewardVideoAd;
    private Activity mContext;
    private TextView dialogTitleTxt;
    private String dialogType;
    private String mAdPosition;
    private String mCodeId, mAdLogId, mLogId;
    private FrameLayout adBannerContainer, loadLayout;
    private boolean adLoaded, videoCached;
    private UnifiedBannerView bv;
    /**
     * Set once, to the remaining ad count read when the screen opens; the remaining count is
     * always derived as this minus playCount.
     */
    private int TOTAL_COUNT_CAN_VIEW;//总共可以观看次数
    private int adCountRemain;//剩余次数
    /**
     * Counts ad closes in this screen instance only; it starts at zero each time the screen opens.
     */
    private int playCount = 0;
    private TextView remainDurationTxt, remainAdCountTxt;
    /**
     * Stays null when no card was found; updateDurationData then queries the card again before
     * writing.
     */
    private Long durationCardId = null;
    private Long longTime;//时长 ms
    private String formatTime;
    /**
     * Static, so it is shared by every instance and outlives the activity; set from outside
     * through setRecodeTimeLengthenCallbak.
     */
    private static RecodeTimeLengthenCallback mLengthenCallback;
    private static Long recodingTimeLong;
    private LinearLayout recodeLimitedTipsLayout;
    /**
     * 1000 * 60 * 5 = 300000 ms, the time added per watched ad.
     */
    public static final long INTERVAL_TIME = 1000 * 60 * 5;//间隔

    /**
     * Called on every failure, no-ad and ad-shown path, so the overlay does not stay up after a
     * request ends.
     */
    private void hindLoadingLayout() {
        if (loadLayout != null) {
            if (loadLayout.getVisibility() == View.VISIBLE) {
                loadLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only switches from GONE, so an overlay that is INVISIBLE is left as it is.
     */
    private void showLoadingLayout() {
        if (loadLayout != null) {
            if (View.GONE == loadLayout.getVisibility()) {
                loadLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_duration_card_free_get);
        mContext = this;
        init();
    }

    /**
     * Order matters: views must exist before initDurationParams writes their text, and initData
     * runs after it because setLimitedTipsIsShow reads adCountRemain.
     */
    private void init() {
        initWidget$setOnClick();
        initDurationParams();
        initData();
        ctrlBannerAd();
    }

    /**
     * 控制展示banner
     */
    private void ctrlBannerAd() {
        // The banner position is fixed and does not depend on the dialog type; AdControlerUtils
        // hands the ad list to bannerAdCallBack.
        AdControlerUtils.getInstance(mContext).ctrlAd("freetime_banner", bannerAdCallBack);
    }

    AdParamsCallBack bannerAdCallBack = new AdParamsCallBack() {
        @Override
        public void adParams(List<ADInfo.DataBean> list) {
            new AdManagerHolder().loadAdAndShow(list, adBannerContainer, new AdCallbacks() {
                @Override
                public void onAdShow(int position) {
                    super.onAdShow(position);
                }

                @Override
                public void onClick(int position) {
                    super.onClick(position);
                }
            });
        }
    };

    /**
     * 控制展示广告
     */
    private void ctrlAdPic() {
        // A status of -1 is treated as offline: the overlay is hidden and no ad is requested.
        if (-1 == NetUtil.getInstance().getNetworkStatus(mContext)) {
            hindLoadingLayout();
        } else {
            requestAd();
        }
    }

    private void requestAd() {
        // mAdPosition was set by dealToolType from the intent extra; the result arrives in
        // adCallBack.
        ADEngine.getInstance(mContext).getAd(mAdPosition, adCallBack);
    }

    /**
     * When no ad exists, the watch-ad button stops responding for the rest of this screen's life.
     */
    AdCallBack adCallBack = new AdCallBack() {
        @Override
        public void failure(String tips) {
            hindLoadingLayout();
        }

        @Override
        public void success(ADInfo adInfo) {
            if (adInfo == null) {
                return;
            }
            dealRewardAd(adInfo);
        }

        @Override
        public void none() {
            TipsUtil.getInstance().showNoAdToast(DurationCardDigActGetFree.this);
            hindLoadingLayout();
            viewAd.setClickable(false);
        }
    };

    /**
     * 展示激励视频广告
     */
    private void dealRewardAd(ADInfo adInfo) {
        //获取广告数据
        List<ADInfo.DataBean> adData = adInfo.getData();
        if (adData == null || 0 == adData.size()) {
            return;
        }

        // Credit is given in onClose, not in onRewardVerify, so each close of the video counts as
        // one watched ad.
        new AdManagerHolder().loadAdAndShow(adData, new AdCallbacks() {
            @Override
            public void onFail(int code, String message, int position) {
                super.onFail(code, message, position);
                hindLoadingLayout();
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
            }

            @Override
            public void onAdShow(int position) {
                super.onAdShow(position);
                hindLoadingLayout();
            }

            @Override
            public void onClick(int position) {
                super.onClick(position);
            }

            @Override
            public void onClose() {
                super.onClose();
                TipsUtil.getInstance().showVideoToast(DurationCardDigActGetFree.this);
                // Example: with TOTAL_COUNT_CAN_VIEW 3, the first close makes playCount 1 and
                // updatePlayCountTxt leaves 2 remaining.
                playCount++;
                updatePlayCountTxt(playCount);
            }

            @Override
            public void onRewardVerify(int position) {
                super.onRewardVerify(position);
            }
        });
    }

    private AlertDialog alertDialog;

    /**
     * The dialog cannot be dismissed by the user; the reference is kept so dismissLoadingDialog
     * can close it.
     */
    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("loading...");
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void dismissLoadingDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            // Clearing the reference makes a second call do nothing.
            alertDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 按返回键时关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish is called, and the default key handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    DialogMain2 dialog = null;

    /**
     * The dialog is built once and reused; confirming creates a CloseCallback and calls it at
     * once, which just finishes the screen.
     */
    private void showCancelTips() {
        if (dialog == null) {
            dialog = new DialogMain2(mContext);
        }
        dialog.setTitle("温馨提示");
        dialog.setMessage("确定要退出吗？当前进度不会保存");
        dialog.setYesOnclickListener("确定", new DialogMain2.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                new CloseCallback() {
                    @Override
                    public void closeActivity() {
                        finish();
                    }
                }.closeActivity();
            }
        });
        dialog.setNoOnclickListener("取消", new DialogMain2.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A missing extra gives null, and switching on null throws; the exception is swallowed,
     * leaving the title and mAdPosition unset.
     */
    private void initData() {
        try {
            Intent intent = getIntent();
            dialogType = intent.getStringExtra("tools_type");
            dealToolType(dialogType);
        } catch (Exception e) {
        }
    }

    /**
     * Only the out-of-time type shows the limit tip; any other value sets nothing.
     */
    private void dealToolType(String type) {
        switch (type) {
            case "get_free_duration":
                mAdPosition = "freetime";
                setDialogTitle(getString(R.string.recode_free_time));
                break;
            case "recode_out_time":
                mAdPosition = "outtime";
                setDialogTitle(getString(R.string.recode_out_time));
                setLimitedTipsIsShow();
                break;
        }
    }

    //剩余次数为10时显示今日录音上限提示，否则隐藏
    private void setLimitedTipsIsShow() {
        // It runs again after each watched ad, so the tip hides once the remaining count drops
        // below its starting value of 10.
        if (10 == adCountRemain) {
            if (recodeLimitedTipsLayout != null) {
                recodeLimitedTipsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            recodeLimitedTipsLayout.setVisibility(View.GONE);
        }
    }

    private void setDialogTitle(String title) {
        if (null != dialogTitleTxt) {
            dialogTitleTxt.setText(title);
        }
    }

    /**
     * All three buttons share onClickListenerImp, which tells them apart by view id.
     */
    private void initWidget$setOnClick() {
        dialogTitleTxt = findViewById(R.id.dialog_title);
        recodeLimitedTipsLayout = findViewById(R.id.recode_limited_tips);
        adBannerContainer = findViewById(R.id.flContainer);
        loadLayout = findViewById(R.id.activity_vip_unlock_progress_fl);
        remainDurationTxt = findViewById(R.id.duration_card_remain_time);
        remainAdCountTxt = findViewById(R.id.duration_card_ad_count);

        cancel = findViewById(R.id.share_task_cancel_ivbtn);
        confirm = findViewById(R.id.vip_create);
        viewAd = findViewById(R.id.vip_unlock_by_ad);
        cancel.setOnClickListener(onClickListenerImp);
        confirm.setOnClickListener(onClickListenerImp);
        viewAd.setOnClickListener(onClickListenerImp);
    }

    View.OnClickListener onClickListenerImp = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.share_task_cancel_ivbtn) {
                // Closing needs no save here, because the card is written after each watched ad
                // and TimeUtil saves in onStop.
                finish();
            } else if (id == R.id.vip_create) {
                //升级VIP
                switch (dialogType) {
                    case "get_free_duration":
                        break;
                    case "recode_out_time":
                        break;
                    default:
                        break;
                }
                //未登录则先登录
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                    LoginActivity.actionStart(mContext, 0);
                } else {
                    //登录到 升级界面
                    Intent intent = new Intent();
                    intent.setClass(mContext, VipActivity.class);
                    startActivityForResult(intent, 12345);
                }
            } else if (id == R.id.vip_unlock_by_ad) {
                switch (dialogType) {
                    case "get_free_duration":
                    case "recode_out_time":
                    default:
                        break;
                }
                // Example: with TOTAL_COUNT_CAN_VIEW 2 and playCount 2, no ad is requested and the
                // today_limited toast shows; with no stored card both are 0, so this branch always
                // applies.
                if (playCount < TOTAL_COUNT_CAN_VIEW) {
                    showLoadingLayout();
                    ctrlAdPic();
                } else {
                    TipsUtil.getInstance().showToast(mContext, getString(R.string.today_limited));
                }
            }
        }
    };

    private void updateToolsUnlockInfo() {
    }

    /**
     * 观看次数用完后，提示并关闭页面
     */
    private void dealPlayFinish() {
        updateToolsUnlockInfo();
        // The success window's close callback returns result 9 to the caller.
        TipsUtil.getInstance().toolsUnlockByAdSuccessWindow(mContext, new CloseCallback() {
            @Override
            public void closeActivity() {
                setResult(9);
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        TimeUtil.getInstance().saveDurationTime(mContext);//保存最新的时长信息
    }

    /**
     * 查询时长卡信息
     */
    private void initDurationParams() {
        // With no card, all fields keep their defaults, so the remaining count shows 0.
        DurationCard durationCard = DurationCardUtil.getInstance().queryAll();
        if (null != durationCard) {
            durationCardId = durationCard.getId();
            longTime = durationCard.getLongTime();//时长 ms
            formatTime = durationCard.getFormatTime();
            adCountRemain = durationCard.getRemainAdCount();
            TOTAL_COUNT_CAN_VIEW = adCountRemain;
            LogUtils.e("duration card --durationCardId=" + durationCardId + "formatTime=" + formatTime + "longTime=" + longTime + "count=" + adCountRemain);
        }
        // Runs even without a card, so the text views are always filled.
        setDurationParamsValue();
    }

    /**
     * 更新整体数据
     */
    private void updateDurationData() {
        LogUtils.e("duration card --onDestroy() durationCardId=" + durationCardId + "formatTime=" + formatTime + "longTime=" + longTime + "count=" + adCountRemain);
        // The in-memory values are written back through insert under the card's id.
        if (null == durationCardId) {
            DurationCard durationCard = DurationCardUtil.getInstance().queryAll();
            if (null != durationCard) {
                durationCardId = durationCard.getId();
                if (null != durationCardId) {
                    DurationCardUtil.getInstance().insert(durationCardId, longTime, formatTime, adCountRemain);
                }
            }
        } else {
            DurationCardUtil.getInstance().insert(durationCardId, longTime, formatTime, adCountRemain);
        }
    }

    /**
     * 更新观看广告的提示文字
     */
    private void updatePlayCountTxt(int currentCount) {
        TipsUtil.getInstance().showToast(mContext, getString(R.string.recode_time_add_success));
        // Example: TOTAL_COUNT_CAN_VIEW 3, currentCount 1 gives adCountRemain 2 and moves longTime
        // from 600000 to 900000 ms.
        int result = TOTAL_COUNT_CAN_VIEW - currentCount;
        adCountRemain = result;
        LogUtils.e("上次时长--" + longTime);
        longTime += INTERVAL_TIME;
        LogUtils.e("这次时长--" + longTime);
        formatTime = TimeUtil.getInstance().long2StringTime(longTime);
        updateRecodeTime();
        // Equality fires only on the close that uses the last allowed ad.
        if (TOTAL_COUNT_CAN_VIEW == currentCount) {
            dealPlayFinish();
        }
    }

    /**
     * 更新录音时长
     */
    private void updateRecodeTime() {
        // Persist first, then refresh the texts and the tip, then report false to the callback.
        updateDurationData();
        setDurationParamsValue();
        setLimitedTipsIsShow();
        setLengthenCallback(false);
    }

    private void setDurationParamsValue() {
        if (null != remainAdCountTxt) {
            remainAdCountTxt.setText("" + adCountRemain);
        }
        if (null != remainDurationTxt) {
            remainDurationTxt.setText(formatTime);
        }
    }

    /**
     * 设置时长回调
     */
    public static void setRecodeTimeLengthenCallbak(RecodeTimeLengthenCallback callbak, Long time) {
        // Both values stay until replaced and are seen by every instance of this screen.
        mLengthenCallback = callbak;
        recodingTimeLong = time;
    }

    private void setLengthenCallback(boolean lengthened) {
        if (null != mLengthenCallback) {
            // Passes the recording time stored by setRecodeTimeLengthenCallbak, not longTime.
            mLengthenCallback.lengthen(lengthened, recodingTimeLong);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10 is handled whatever the request code was: it reports true to the callback and
        // closes the screen.
        if (10 == resultCode) {
            switch (dialogType) {
                case "get_free_duration":
                case "recode_out_time":
                    break;
            }
            setLengthenCallback(true);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the banner container, then releases the ad views if they were created.
        adBannerContainer.setVisibility(View.GONE);
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (bv != null) {
            bv.destroy();
        }
    }
}
