// Stand-in for GDT (Tencent YLH ad SDK) UnifiedBannerView: an empty banner view whose load answers onNoAD.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() { AdError.postNoAd(posId, listener::onNoAD); }

    public void destroy() { }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) { }
}
