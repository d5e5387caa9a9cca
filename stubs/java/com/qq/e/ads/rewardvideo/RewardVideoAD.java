// Stand-in for GDT (Tencent YLH ad SDK) RewardVideoAD: a load answers onError with "no ad"; there is then nothing to show.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() { AdError.postNoAd(posId, listener::onError); }

    public void showAD(Activity activity) { }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) { }
}
