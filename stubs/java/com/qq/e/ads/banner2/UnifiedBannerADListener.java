// Stand-in for GDT (Tencent YLH ad SDK) UnifiedBannerADListener.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADLeftApplication();

    void onADExposure();

    void onADClosed();

    void onADClicked();
}
