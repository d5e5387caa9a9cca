/*
 * Loads a full-screen video ad for the code id in data and shows it as soon as the SDK reports it
 * cached. Each outcome goes to adCallbacks, tagged with data.adLogId. A load error or a null
 * cached ad ends in onFail. Otherwise show, bar click, close and video completion are passed on.
 * The plain load callback, the parameterless cached callback and the skip callback do nothing.
 * Each call to loadFullVideoAd builds its own slot, ad native and listeners.
 */
package com.daldero.library.ad.view.fullvideo

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

/**
 * 穿山甲全屏视频广告: shown once cached.
 */
class AdFullVideoToutiaoHolder(
    context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {

    fun loadFullVideoAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        TTAdManagerHolder.get().createAdNative(context).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId, message, code)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {}

            override fun onFullScreenVideoCached() {}

            // The ad is shown from here, not from onFullScreenVideoAdLoad, so playback starts only
            // once the video has been cached.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                if (ad == null) {
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    return
                }
                ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        adCallbacks.onAdShow(data.adLogId)
                    }

                    override fun onAdVideoBarClick() {
                        adCallbacks.onClick(data.adLogId)
                    }

                    override fun onAdClose() {
                        adCallbacks.onClose()
                    }

                    override fun onVideoComplete() {
                        adCallbacks.onVideoComplete()
                    }

                    override fun onSkippedVideo() {}
                })
                // The interaction listener is attached just before this call so the show event
                // already reaches adCallbacks. The scene passed is the game gift bonus one, with
                // no custom scene name.
                ad.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            }
        })
    }
}
