// Stand-in for GDT (Tencent YLH ad SDK) UnifiedInterstitialAD: both loads answer onNoAD; there is then nothing to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() { AdError.postNoAd(posId, listener::onNoAD); }

    public void loadFullScreenAD() { AdError.postNoAd(posId, listener::onNoAD); }

    /**
     * Does nothing here, unlike GDT, where show displays the interstitial that loadAD received as
     * a popup.
     */
    public void show() { }

    public void showFullScreenAD(Activity activity) { }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) { }

    public void destroy() { }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) { }
}
