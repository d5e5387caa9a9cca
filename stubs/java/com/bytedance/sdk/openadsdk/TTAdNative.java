// Stand-in for Pangle (Toutiao/CSJ ad SDK) TTAdNative: every load answers "no ad" through the listener's onError, posted to the main thread as the
// real SDK answers asynchronously, so the app's fallback runs.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    /** Error code of the stand-in's "no ad" answer. */
    public static final int NO_AD = 20001;

    TTAdNative() { }

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener extends CommonListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) { noAd(slot, listener); }
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) { noAd(slot, listener); }
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) { noAd(slot, listener); }
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) { noAd(slot, listener); }
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) { noAd(slot, listener); }
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) { noAd(slot, listener); }
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) { noAd(slot, listener); }

    private static void noAd(AdSlot slot, CommonListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD, "no ad for slot " + slot.getCodeId()));
    }
}
