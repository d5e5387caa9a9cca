/*
 * Loads a splash ad with an accepted image size of 1080×1920 and, on success, replaces everything
 * in mFrameLayout with its view. Error, timeout, and a missing ad or view all go to onFail with
 * data.adLogId. Both skip and countdown end go to onClose, while show and click are forwarded as
 * they happen.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

/**
 * Toutiao splash into mFrameLayout. Every path ends in onFail or onClose, which the splash screen
 * waits for.
 */
class AdSplashToutiaoHolder(
    context: Activity,
    private val data: AdContentData,
    private val mFrameLayout: FrameLayout,
    private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {

    fun loadSplashAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setImageAcceptedSize(1080, 1920)
            .build()
        // The 3000 passed at the end of this call is the load timeout in milliseconds; when it
        // passes without a result, onTimeout reports AD_ERROR_TIME.
        TTAdManagerHolder.get().createAdNative(context).loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId, message, code)
            }

            override fun onTimeout() {
                adCallbacks.onFail(data.adLogId, "timeout", AdConstants.AD_ERROR_TIME)
            }

            override fun onSplashAdLoad(ad: TTSplashAd?) {
                // A null ad and an ad without a view are handled alike, because the safe call
                // turns a null ad into a null view.
                val splashView = ad?.splashView
                if (splashView == null) {
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    return
                }
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        adCallbacks.onClick(data.adLogId)
                    }

                    override fun onAdShow(view: View, type: Int) {
                        adCallbacks.onAdShow(data.adLogId)
                    }

                    override fun onAdSkip() {
                        adCallbacks.onClose()
                    }

                    override fun onAdTimeOver() {
                        adCallbacks.onClose()
                    }
                })
                // Clearing first leaves the splash view as the container's only child, even if
                // something was placed there before.
                mFrameLayout.removeAllViews()
                mFrameLayout.addView(splashView)
            }
        }, 3000)
    }
}
