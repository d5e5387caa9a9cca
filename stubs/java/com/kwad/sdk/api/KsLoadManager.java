// Stand-in for the Kuaishou ad SDK (KsAdSDK) KsLoadManager: every load but the rewarded video answers "no ad" through the listener's onError,
// posted to the main thread as the real SDK answers asynchronously, so the app's fallback runs. A rewarded video loads a blank ad that,
// when shown, reports started, played, rewarded and dismissed.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {
    /** Error code of the stand-in's "no ad" answer. */
    public static final int NO_AD = 40003;

    KsLoadManager() { }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

        void onRequestResult(int adNumber);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRequestResult(int adNumber);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) { noAd(scene, listener); }
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) { noAd(scene, listener); }
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(List.of(new BlankRewardVideoAd()));
        });
    }
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) { noAd(scene, listener); }

    private static void noAd(KsScene scene, ErrorListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD, "no ad for position " + scene.getPosId()));
    }

    private static final class BlankRewardVideoAd implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            });
        }
    }
}
