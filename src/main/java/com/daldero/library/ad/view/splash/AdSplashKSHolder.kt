/*
 * Loads a Kuaishou splash ad with KsAdSDK's load manager and shows it as a Fragment in
 * mFrameLayout, mapping load, show, click, skip and end events to AdCallbacks. loadSplashAd
 * requests an ad for a scene built from data.adCodeId. A successful load hands the ad to
 * addFragment, which gets the ad's fragment with an interaction listener and swaps it into the
 * container. Nothing is kept between calls, so each loadSplashAd starts a fresh request.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R

class AdSplashKSHolder constructor(private val context: Activity,
    private val data: AdContentData,
    private val mFrameLayout: FrameLayout,
    private var adCallbacks: AdCallbacks
) {
    fun loadSplashAd() {
        // adCodeId is parsed as a Long, so a non-numeric code throws NumberFormatException here,
        // before any callback fires.
        val builder = KsScene.Builder(data.adCodeId.toLong())
        val mScene = builder.build()
        val mLoadManager = KsAdSDK.getLoadManager()
        mLoadManager.loadSplashScreenAd(mScene, object : KsLoadManager.SplashScreenAdListener {
            override fun onError(code: Int, msg: String) {
                adCallbacks.onFail(data.adLogId, msg, code)
            }

            override fun onRequestResult(i: Int) {

            }

            override fun onSplashScreenAdLoad(ksSplashScreenAd: KsSplashScreenAd?) {
                // A null ad is reported as the library's no-ad failure.
                if (ksSplashScreenAd == null) {
                    // The library's own no-ad message and AD_ERROR_NOAD code are used, because the
                    // SDK supplies neither for this case.
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    return
                }
                addFragment(ksSplashScreenAd)
            }
        })
    }

    private fun addFragment(splashScreenAd: KsSplashScreenAd) {
        val splashFragment = splashScreenAd.getFragment(object : KsSplashScreenAd.SplashScreenAdInteractionListener {
            override fun onAdClicked() {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onDownloadTipsDialogDismiss() {
            }

            override fun onDownloadTipsDialogShow() {
            }

            // A show error is reported with the SDK's code and message, in the same order that
            // onFail uses on load errors.
            override fun onAdShowError(p0: Int, p1: String) {
                adCallbacks.onFail(data.adLogId, p1, p0)
            }

            // Both a normal end and a skip report onClose, so a caller can't tell the two apart.
            override fun onAdShowEnd() {
                adCallbacks.onClose()
            }

            override fun onAdShowStart() {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onDownloadTipsDialogCancel() {
            }

            override fun onSkippedAd() {
                adCallbacks.onClose()
            }

        })
        // The fragment is added only when it is non-null, the Activity isn't finishing and the
        // Activity is a FragmentActivity; in every other case the ad is dropped with no callback.
        if (splashFragment != null) {
            if (!context.isFinishing) {
                if (context is FragmentActivity) {
                    // replace removes any fragment already held by the container.
                    // commitAllowingStateLoss avoids an exception when the Activity has already
                    // saved its state, but the change may then be lost on restore.
                    context.supportFragmentManager.beginTransaction()
                        .replace(mFrameLayout.id, splashFragment)
                        .commitAllowingStateLoss()
                }
            }
        }
    }
}
