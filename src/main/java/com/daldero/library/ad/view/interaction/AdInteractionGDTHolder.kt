/*
 * Loads one interstitial through UnifiedInterstitialAD and shows it as soon as the SDK reports it
 * received. Exposure, click, close and failures are forwarded to AdCallbacks, tagged with
 * data.adLogId. loadInteractionAd builds the ad with its listener and only then calls loadAD,
 * because the callbacks read the ad back from the unifiedInterstitialAD field. onDestroyX releases
 * the ad after the base class handles destruction.
 */
package com.daldero.library.ad.view.interaction

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper
import com.daldero.library.ad.view.BaseAdHolder

class AdInteractionGDTHolder(context: Activity, val data: AdContentData, var adCallbacks: AdCallbacks) :
    BaseAdHolder(context) {
    private var unifiedInterstitialAD: UnifiedInterstitialAD? = null
    fun loadInteractionAd() {
        unifiedInterstitialAD = UnifiedInterstitialAD(context, data.adCodeId, object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                // The download-confirm listener is attached only when the global flag is set, and
                // before show so that it applies to this display.
                if (AdManagerHolder.isShowDownloadHint) unifiedInterstitialAD?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                unifiedInterstitialAD?.show()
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

            override fun onRenderFail() {
                // Render failure carries no SDK error, so it reports the library's own null-ad
                // message and code instead.
                adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_null), AdConstants.AD_ERROR_NULL)
            }
        })
        unifiedInterstitialAD?.loadAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        unifiedInterstitialAD?.destroy()
    }

}
