/*
 * An activity shown as a dialog that displays the remaining recording time and the remaining
 * ad-view count from a stored duration card, and lets the user earn extra time by watching reward
 * ads, or go to login or VIP purchase. On create it reads the intent extra, binds the views, loads
 * the card values and requests a banner ad. The ad button shows a loading overlay, checks the
 * network and requests a reward ad. When that ad closes, playCount goes up, five minutes are added
 * to longTime, and the new values are written back through DurationCardUtil and shown on screen. A
 * result code of 10 from the payment page switches to the VIP duration page.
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
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.db.DurationCardUtil;
import cn.talvilio.recorder.dialog.DialogMain2;
import cn.talvilio.recorder.engine.ADEngine;
import cn.talvilio.recorder.engine.callback.AdCallBack;
import cn.talvilio.recorder.engine.callback.AdParamsCallBack;
import cn.talvilio.recorder.engine.callback.CloseCallback;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.entity.DurationCard;
import cn.talvilio.recorder.ui.login.LoginActivity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.AdControlerUtils;
import cn.talvilio.recorder.utils.LogUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TimeUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.receiver.NetUtil;

import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

//普通赠送时长
public class DurationCardDigActFree extends Activity {

    /**
     * Counts the reward ads closed in this activity instance; it is compared with
     * TOTAL_COUNT_CAN_VIEW to gate the ad button and subtracted from it to get adCountRemain.
     */
    private int playCount = 0;
    private ImageButton cancel;
    private Button confirm, viewAd;
    private FrameLayout adBannerContainer;
    private FrameLayout loadLayout;
    private String mAdChannel;
    private AlertDialog alertDialog;
    private Activity mContext;

    private TextView remainDurationTxt;
    private TextView remainAdCountTxt;
    private Long durationCardId;
    private Long longTime;
    private int adCountRemain;
    private String formatTime;
    /**
     * Set once from the stored remaining ad count and never changed after that; it stays 0 when no
     * card is found, so the ad button then only shows the limit toast.
     */
    private int TOTAL_COUNT_CAN_VIEW;

    private String toolType;

    /**
     * Five minutes in milliseconds (300000), added to longTime for each reward ad that closes.
     */
    public static final long INTERVAL_TIME = 5 * 60 * 1000;

    /**
     * Receives the ad configuration for the "freetime_banner" slot and hands it to initBannerAd.
     */
    AdParamsCallBack bannerAdCallBack = new AdParamsCallBack() {
        @Override
        public void adParams(List<ADInfo.DataBean> m) {
            initBannerAd(m);
        }
    };

    /**
     * Handles the outcome of the "mytime" reward ad request; a non-null result is passed on to
     * dealRewardAd, which shows the ad.
     */
    AdCallBack adCallBack = new AdCallBack() {
        @Override
        public void success(ADInfo m) {
            if (null == m) {
                return;
            }
            dealRewardAd(m);
        }

        @Override
        public void none() {
            TipsUtil.getInstance().showNoAdToast(DurationCardDigActFree.this);
            hindLoadingLayout();
            // When no ad is available at all, the ad button stops responding for the rest of this
            // activity, while a failure only hides the overlay and leaves the button usable.
            viewAd.setClickable(false);
        }

        @Override
        public void failure(String msg) {
            hindLoadingLayout();
            TipsUtil.getInstance().showNoAdToast(DurationCardDigActFree.this);
        }
    };
    
    private void hindLoadingLayout() {
        // The visibility check means repeated calls, or calls made before the views are bound, do
        // nothing.
        if (null != loadLayout && View.VISIBLE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.GONE);
        }
    }


    private void showLoadingLayout() {
        if (null != loadLayout && View.GONE == loadLayout.getVisibility()) {
            loadLayout.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_duration_card);

        mContext = this;
        init();
    }


    private void init() {

        // The order matters: the views must be bound before initDurationParams writes the loaded
        // values into the text views and before the banner fills its container.
        initData();
        initWidget$setOnClick();
        initDurationParams();

        ctrlBannerAd();
    }

    private void ctrlBannerAd() {
        AdControlerUtils.getInstance(mContext).ctrlAd("freetime_banner", bannerAdCallBack);
    }

    private void initBannerAd(List<ADInfo.DataBean> adInfo) {
       // The banner is drawn into adBannerContainer, so this only works after
       // initWidget$setOnClick has bound that container.
       new AdManagerHolder().loadAdAndShow(adInfo, adBannerContainer, new AdCallbacks() {
                    @Override
                    public void onAdShow(int width) {
                        super.onAdShow(width);
                    }

                    @Override
                    public void onClick(int width) {
                        super.onClick(width);
                    }
                });

    } 

    private void ctrlAdPic() {
        // 判断网络状态，无网络时隐藏加载界面
        int netState = NetUtil.getInstance().getNetworkStatus(mContext);
        // A status of -1 is treated as no network, so the overlay is hidden and no ad is
        // requested.
        if (-1 == netState) {
            hindLoadingLayout();
            return;
        } else {
            requestAd();
        }
    }

    private void requestAd() {
        ADEngine.getInstance(mContext).getAd("mytime", adCallBack);
    }

    private void dealRewardAd(ADInfo adInfo) {
        List<ADInfo.DataBean> data = adInfo.getData();
        // An empty ad list returns without showing anything.
        if (null == data || 0 == data.size()) {
            return;
        }

        new AdManagerHolder().loadAdAndShow(data, new AdCallbacks() {
                    @Override
                    public void onAdShow(int width) {
                        super.onAdShow(width);
                        hindLoadingLayout();

                    }

                    @Override
                    public void onClick(int width) {
                        super.onClick(width);
                    }

                    @Override
                    public void onRewardVerify(int reward) {
                        super.onRewardVerify(reward);
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                    }

                    @Override
                    public void onClose() {
                        // Closing the ad is the only event that adds time; onRewardVerify and
                        // onSuccess just call the base class.
                        super.onClose();
                        TipsUtil.getInstance().showVideoToast(DurationCardDigActFree.this);
                        playCount++;
                        updatePlayCountTxt(playCount);
                    }

                    @Override
                    public void onFail(int code, String msg, int type) {
                        super.onFail(code, msg, type);
                        // A failed load hides the overlay so the user can try again.
                        hindLoadingLayout();
                    }
                });
    }

    private void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("loading...");
        // Builds a modal "loading..." dialog; dismissLoadingDialog clears the field so a second
        // dismiss does nothing.
        alertDialog = builder.create();
        //不能取消
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    private void dismissLoadingDialog() {
        if (null != alertDialog) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity, and the event is still passed on to the base class.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    DialogMain2 dialog = null;

    private void showCancelTips() {
        // One DialogMain2 is created lazily and reused each time the prompt is shown.
        if (dialog == null) {
            dialog = new DialogMain2(mContext);
        }
        dialog.setTitle("温馨提示");
        dialog.setMessage("确定要退出吗？当前进度不会保存");

        dialog.setYesOnclickListener("确定", new DialogMain2.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                CloseCallback closeCallback = new CloseCallback() {
                    @Override
                    public void closeActivity() {
                        finish();
                    }
                };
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



    private void initData() {
        try {
            // Reads the "tools_type" extra; any exception is ignored and leaves toolType null.
            toolType = getIntent().getStringExtra("tools_type");
        } catch (Exception e) {
        }
    }

    View.OnClickListener onClickListenerImp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.share_task_cancel_ivbtn:
                    finish();
                    break;

                case R.id.vip_create:
                    // With no stored session the user goes to login; otherwise VIP purchase starts
                    // with request code 12345, and the result comes back in onActivityResult.
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))){
                        LoginActivity.actionStart(mContext, 0);
                    } else {
                        Intent newIntent = new Intent();
                        newIntent.setClass(mContext, VipActivity.class);
                        startActivityForResult(newIntent, 12345);
                    }
                    break;

                case R.id.vip_unlock_by_ad:
                    //看广告获取录屏时长
                    if (playCount < TOTAL_COUNT_CAN_VIEW) {
                        showLoadingLayout();
                        ctrlAdPic();
                    } else {
                        TipsUtil.getInstance().showToast(mContext,getString(R.string.today_limited));
                    }

                    break;
            }
        }
    };

    private void initWidget$setOnClick() {
        adBannerContainer = (FrameLayout) findViewById(R.id.flContainer);
        loadLayout = (FrameLayout) findViewById(R.id.activity_vip_unlock_progress_fl);
        
        remainDurationTxt = (TextView) findViewById(R.id.duration_card_remain_time);
        remainAdCountTxt = (TextView) findViewById(R.id.duration_card_ad_count);

        cancel = (ImageButton) this.findViewById(R.id.share_task_cancel_ivbtn);
        confirm = (Button) this.findViewById(R.id.vip_create);
        viewAd = (Button) this.findViewById(R.id.vip_unlock_by_ad);

        cancel.setOnClickListener(onClickListenerImp);
        confirm.setOnClickListener(onClickListenerImp);
        viewAd.setOnClickListener(onClickListenerImp);
    }

    private void initDurationParams() {
        // When no card is found, the fields keep their defaults, so longTime and formatTime stay
        // null and the count shows 0.
        DurationCard durationCard = DurationCardUtil.getInstance().queryAll();
        LogUtils.e("duration card --durationCard=" + durationCard);
        if (null != durationCard) {
            durationCardId = durationCard.getId();
            longTime = durationCard.getLongTime();
            formatTime = durationCard.getFormatTime();
            adCountRemain = durationCard.getRemainAdCount();
            // The starting remaining count is kept here so later counts can be worked out as this
            // value minus playCount.
            TOTAL_COUNT_CAN_VIEW = adCountRemain;
            LogUtils.e("duration card --durationCardId=" + durationCardId + "formatTime=" + formatTime + "longTime=" + longTime + "count=" + adCountRemain);
        }

        setDurationParamsValue();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the duration time through TimeUtil each time the activity leaves the screen.
        TimeUtil.getInstance().saveDurationTime(mContext); //截取时间
    }

    //写数据库
    private void updateDurationParams() {

        // When no card id was loaded, the card is looked up again, and the write happens only if
        // that lookup gives a non-null id.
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


    private void updatePlayCountTxt(int readPlayCount) {
        TipsUtil.getInstance().showToast(mContext,getString(R.string.recode_time_add_success));
        // For example, with TOTAL_COUNT_CAN_VIEW of 5 and readPlayCount of 2, 3 views remain; a
        // longTime of 600000 then becomes 900000.
        adCountRemain = TOTAL_COUNT_CAN_VIEW - readPlayCount;

        LogUtils.e("上次时长--" + longTime);
        // longTime is unboxed here, so this step needs initDurationParams to have found a card.
        longTime += INTERVAL_TIME;
        LogUtils.e("这次时长--" + longTime);
        formatTime = TimeUtil.getInstance().long2StringTime(longTime);

        updateDurationParams();
        setDurationParamsValue();
    }

    private void setDurationParamsValue() {
        if (null != remainAdCountTxt) {
            // The count is turned into text by string concatenation, so setText gets a string and
            // not a resource id.
            remainAdCountTxt.setText("" + adCountRemain);
        }
        if (null != remainDurationTxt) {
            remainDurationTxt.setText(formatTime);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 10 is handled, whatever the requestCode was; any other result leaves
        // this activity open.
        if (10 == resultCode) {
            //支付成功，进入VIP时长页面
            ActivityOpenUtil.getInstance().gotoPage(mContext, DurationCardDigActVIP.class);
            finish();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
