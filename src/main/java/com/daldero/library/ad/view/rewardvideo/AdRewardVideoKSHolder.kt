/*
 * Loads a Kuaishou reward video ad for data.adCodeId and plays it immediately, routing playback,
 * click, close, reward and error events to AdCallbacks. loadRewardVideoAd stores the first loaded
 * ad in ksRewardVideoAd and then calls showFullScreenVideoAd. That method attaches the interaction
 * listener before starting playback. Unlike the other holders, this class does not extend
 * BaseAdHolder and has no onDestroyX hook clearing the loaded ad.
 */
package com.daldero.library.ad.view.rewardvideo

import android.app.Activity

import com.blankj.utilcode.util.ToastUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R

class AdRewardVideoKSHolder(val context: Activity, val data: AdContentData, var adCallbacks: AdCallbacks){
    var ksRewardVideoAd: KsRewardVideoAd? = null

    fun loadRewardVideoAd() {
        // adCodeId must be a numeric string here; otherwise toLong throws NumberFormatException
        // before any request is made.
        val kwad = KsScene.Builder(data.adCodeId.toLong()).build()
        KsAdSDK.getLoadManager()
            .loadRewardVideoAd(kwad, object : KsLoadManager.RewardVideoAdListener {
                override fun onRequestResult(adNumber: Int) {
                }

                override fun onRewardVideoAdLoad(adList: List<KsRewardVideoAd>?) {
                    // A null or empty list is reported as the library's no-ad failure. Only the
                    // first ad is used.
                    if (!adList.isNullOrEmpty()) {
                        ksRewardVideoAd = adList[0]
                        // Passing null means showRewardVideoAd receives no play configuration.
                        showFullScreenVideoAd(null)
                    } else {
                        adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    }
                }

                override fun onError(code: Int, msg: String) {
                    adCallbacks.onFail(data.adLogId,msg,code)
                }
            })
    }

    /**
     * Calling this before an ad is stored shows a fixed long toast and returns without notifying
     * adCallbacks.
     */
    fun showFullScreenVideoAd(videoPlayConfig: KsVideoPlayConfig?) {
        if (ksRewardVideoAd == null) {
            ToastUtils.showLong("暂无可用全屏视频广告，请等待缓存加载或者重新刷新")
            return
        }
        if (ksRewardVideoAd != null) {
            ksRewardVideoAd?.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                override fun onVideoSkipToEnd(playDuration: Long) {

                }

                // The extra code becomes the failure message text, so extra 3 is sent as the
                // message "3", and code is passed as the error code.
                override fun onVideoPlayError(code: Int, extra: Int) {
                    adCallbacks.onFail(data.adLogId,extra.toString(),code)
                }

                override fun onVideoPlayEnd() {
                    adCallbacks.onVideoComplete()
                }

                // The start of playback counts as the ad being shown.
                override fun onVideoPlayStart() {
                    adCallbacks.onAdShow(data.adLogId)
                }

                override fun onPageDismiss() {
                    adCallbacks.onClose()
                }

                override fun onAdClicked() {
                    adCallbacks.onClick(data.adLogId)
                }

                // Only this full verification reaches adCallbacks; onRewardStepVerify below does
                // nothing.
                override fun onRewardVerify() {
                    adCallbacks.onRewardVerify(data.adLogId)
                }

                override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {

                }

            })
            ksRewardVideoAd?.showRewardVideoAd(context, videoPlayConfig)
        }
    }

}
