/*
 * Loads a full-screen splash ad through the GDT SDK's SplashAD and forwards its events to
 * AdCallbacks, tagging clicks, exposures and failures with data.adLogId. loadSplashAd builds the
 * SplashAD with a listener, then starts the fetch, and the listener shows the ad once it has
 * loaded. The instance is kept in splashAD so that the listener can reach it, and onDestroyX drops
 * that reference when the lifecycle ends.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper
import com.daldero.library.ad.view.BaseAdHolder

/**
 * 注意：adCodeId为开发者申请获取的广告位ID
 */
class AdSplashGDTHolder constructor(context: Activity, private val data: AdContentData, private val mFrameLayout: FrameLayout, private var adCallbacks: AdCallbacks) : BaseAdHolder(context) {

    /**
     * Null until loadSplashAd runs, and null again after onDestroyX; the listener only touches it
     * through safe calls.
     */
    private var splashAD: SplashAD? = null

    fun loadSplashAd() {
        splashAD = SplashAD(context as Context, data.adCodeId, object : SplashADListener {
            override fun onADDismissed() {
                adCallbacks.onClose()
            }

            override fun onNoAD(adError: AdError) {
                // The SDK's message and code are passed through unchanged.
                adCallbacks.onFail(data.adLogId, adError.errorMsg, adError.errorCode)
            }

            // Presenting is not reported; onAdShow is sent from onADExposure instead.
            override fun onADPresent() {
            }

            override fun onADClicked() {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onADExposure() {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onADTick(l: Long) {
            }

            override fun onADLoaded(l: Long) {
                // The download confirm listener must be set before the ad is shown, and it is set
                // only while AdManagerHolder.isShowDownloadHint is on.
                if (AdManagerHolder.isShowDownloadHint) {
                    splashAD?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                }
                splashAD?.showFullScreenAd(mFrameLayout)
            }
        })
        // The same SplashAD is fetched, then shown into mFrameLayout once onADLoaded reports it.
        // The close is reported later through onADDismissed.
        splashAD?.fetchFullScreenAdOnly()
    }

    /**
     * Once the reference is cleared, the safe call in onADLoaded no longer sets the listener or shows the ad.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        if (splashAD != null) {
            splashAD = null
        }
    }

}
