/*
 * Shows a dialog-style screen with the VIP remaining duration, read from SharedPreferencesUtil,
 * and a banner ad for the "freetime_banner" position. onCreate binds the views, fills the duration
 * text, then requests the banner; only the cancel button and the back key act, and both finish the
 * screen.
 */
package cn.talvilio.recorder.ui.duration_card;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.engine.callback.AdParamsCallBack;
import cn.talvilio.recorder.entity.ADInfo;
import cn.talvilio.recorder.utils.AdControlerUtils;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

/**
 * 获取会员时长弹出窗口
 */
public class DurationCardDigActVIP extends Activity {
    private ImageButton cancel;
    private TTAdNative mTTAdNative;

    private TTNativeExpressAd mTTAd;
    private Activity mContext;

    private FrameLayout adBannerContainer, loadLayout;
    private UnifiedBannerView bv;//优量汇banner
    private TextView remainDurationTxt;

    /**
     * Hides the overlay only if it is visible.
     */
    private void hindLoadingLayout() {
        if (loadLayout != null) {
            if (loadLayout.getVisibility() == View.VISIBLE) {
                loadLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only switches from GONE, so an INVISIBLE overlay is left as it is.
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
        setContentView(R.layout.dialog_duration_card_vip);
        mContext = this;
        init();
    }

    /**
     * Views are bound first because setDurationParamsValue skips its work when remainDurationTxt
     * is null.
     */
    private void init() {
        initWidget$setOnClick();
        setDurationParamsValue();
        ctrlBannerAd();
    }

    /**
     * 控制展示banner
     */
    private void ctrlBannerAd() {
        // Same banner position as the free-time screen; AdControlerUtils passes the ad list to
        // bannerAdCallBack.
        AdControlerUtils.getInstance(mContext).ctrlAd("freetime_banner", bannerAdCallBack);
    }

    AdParamsCallBack bannerAdCallBack = new AdParamsCallBack() {
        @Override
        public void adParams(List<ADInfo.DataBean> list) {
            // Shows the banner inside adBannerContainer; the overrides only call super.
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

    private void initWidget$setOnClick() {
        adBannerContainer = findViewById(R.id.flContainer);
        loadLayout = findViewById(R.id.activity_vip_unlock_progress_fl);
        remainDurationTxt = findViewById(R.id.duration_card_remain_time);

        cancel = findViewById(R.id.share_task_cancel_ivbtn);
        // Cancel is the only button wired to onClickListenerImp.
        cancel.setOnClickListener(onClickListenerImp);
    }

    View.OnClickListener onClickListenerImp = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.share_task_cancel_ivbtn) {
                finish();
            }
        }
    };

    private void setDurationParamsValue() {
        if (null != remainDurationTxt) {
            // Read once when the screen is created; onResume does not refresh it.
            String vipDurationStr = SharedPreferencesUtil.getInstance().getVipDuration(mContext);
            remainDurationTxt.setText(vipDurationStr);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
