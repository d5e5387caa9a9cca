// Stand-in for GDT (Tencent YLH ad SDK) SplashAD: a fetch answers onNoAD; there is then nothing to show.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() { AdError.postNoAd(posId, listener::onNoAD); }

    public void showFullScreenAd(ViewGroup container) { }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) { }
}
