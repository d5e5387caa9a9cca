// Stand-in for the Kuaishou ad SDK (KsAdSDK) KsSplashScreenAd: the type of a loaded splash ad (the stand-in never loads one).
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();

        void onAdShowError(int code, String message);

        void onAdShowEnd();

        void onAdShowStart();

        void onDownloadTipsDialogCancel();

        void onSkippedAd();
    }

    Fragment getFragment(SplashScreenAdInteractionListener listener);
}
