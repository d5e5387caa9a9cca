/*
 * Loads a com.qq.e unified interstitial ad in full-screen mode and shows it as soon as it arrives.
 * SDK events are forwarded to adCallbacks keyed by data.adLogId. The order is fixed: build the ad
 * with its listener, attach the media listener, then call loadFullScreenAD. The SDK object is
 * released through the lifecycle hook in onDestroyX.
 */
package com.daldero.library.ad.view.fullvideo

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper
import com.daldero.library.ad.view.BaseAdHolder

/**
 * 广点通插屏广告
 */
class AdFullVideoGDTHolder(
        context: Activity,
        private val data: AdContentData,
        private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {

    private var unifiedInterstitialAD: UnifiedInterstitialAD? = null

    /**
     * 全屏视频广告
     */
    fun loadFullVideoAd() {
        // The listener reads the field unifiedInterstitialAD. It works because the field is
        // assigned here, before loading starts further down.
        unifiedInterstitialAD = UnifiedInterstitialAD(context, data.adCodeId, object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                // The download confirm helper is attached only when the global flag is set. It is
                // attached before the ad is shown, so downloads started from this ad go through
                // it.
                if (AdManagerHolder.isShowDownloadHint) {
                    unifiedInterstitialAD?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                }

                // Shows right on receive rather than waiting for onVideoCached, which is left
                // empty.
                unifiedInterstitialAD?.showFullScreenAD(context)
            }

            override fun onVideoCached() {

            }

            override fun onNoAD(adError: AdError) {
                adCallbacks.onFail(data.adLogId, adError.errorMsg, adError.errorCode)
            }

            override fun onADOpened() {

            }

            override fun onADExposure() {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onADClicked() {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onADLeftApplication() {

            }

            override fun onADClosed() {
                adCallbacks.onClose()
            }

            override fun onRenderSuccess() {

            }

            // A render failure has no SDK error object, so the library's own AD_ERROR_NULL code
            // and string are reported.
            override fun onRenderFail() {
                adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_null), AdConstants.AD_ERROR_NULL)
            }

        })

        // Set before loading, so that video playback events reach adCallbacks.
        unifiedInterstitialAD?.setMediaListener(object : UnifiedInterstitialMediaListener {
            override fun onVideoInit() {
                Log.d("print", "onVideoInit")
            }

            override fun onVideoLoading() {
                Log.d("print", "onVideoLoading")
            }

            override fun onVideoReady(l: Long) {

            }

            override fun onVideoStart() {

            }

            override fun onVideoPause() {

            }

            override fun onVideoComplete() {
                adCallbacks.onVideoComplete()
            }

            // Playback errors also go through onFail, so a caller can receive onFail after
            // onAdShow has already fired.
            override fun onVideoError(adError: AdError) {
                adCallbacks.onFail(data.adLogId, adError.errorMsg, adError.errorCode)
            }

            override fun onVideoPageOpen() {

            }

            override fun onVideoPageClose() {

            }

        })

        // Sends the request. Every result arrives asynchronously through the two listeners above.
        unifiedInterstitialAD?.loadFullScreenAD()
    }

    /**
     * Runs the base lifecycle handling, then destroys the SDK ad. The safe call skips the destroy
     * if nothing was created.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)

        unifiedInterstitialAD?.destroy()
    }

}
