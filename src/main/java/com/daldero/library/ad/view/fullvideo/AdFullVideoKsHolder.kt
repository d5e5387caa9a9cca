/*
 * Requests a KsAdSDK full-screen video ad for data.adCodeId and shows the first ad returned.
 * loadFullVideoAd stores that ad in mFullScreenVideoAd and calls showFullScreenVideoAd with no
 * play config. That call attaches an interaction listener that maps SDK events onto adCallbacks,
 * then shows the ad. This class is not a BaseAdHolder and has no lifecycle-driven teardown.
 */
package com.daldero.library.ad.view.fullvideo

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R

/**
 * 快手全屏视频广告
 */
class AdFullVideoKsHolder constructor(
        private val context: Activity,
        private val data: AdContentData,
        private var adCallbacks: AdCallbacks
) {

    /**
     * Null until a load succeeds; showFullScreenVideoAd checks it before use.
     */
    private var mFullScreenVideoAd: KsFullScreenVideoAd? = null

    /**
     * 快手全屏视频广告
     */
    fun loadFullVideoAd() {
        // toLong throws NumberFormatException for a non-numeric code id, before any request is
        // sent.
        val scene = KsScene.Builder(data.adCodeId.toLong()).build()
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, object : KsLoadManager.FullScreenVideoAdListener {
            // Load errors are forwarded with the SDK's own code and message.
            override fun onError(code: Int, msg: String) {
                adCallbacks.onFail(data.adLogId, msg, code)
            }

            override fun onFullScreenVideoAdLoad(adList: List<KsFullScreenVideoAd>?) {
                // Only the first ad is used; a null or empty list is reported to adCallbacks as a failure.
                if (adList != null && adList.isNotEmpty()) {
                    LogUtils.d("onFullScreenVideoAdLoad")
                    mFullScreenVideoAd = adList[0]
                    showFullScreenVideoAd(null)
                } else {
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                }
            }

            override fun onRequestResult(adNumber: Int) {

            }
        })
    }

    /**
     * 展示全屏视频广告
     */
    fun showFullScreenVideoAd(videoPlayConfig: KsVideoPlayConfig?) {
        // Called with no loaded ad, this only shows a toast and reports nothing to adCallbacks.
        if (mFullScreenVideoAd == null) {
            ToastUtils.showLong("暂无可用全屏视频广告，请等待缓存加载或者重新刷新")
            return
        }
        if (mFullScreenVideoAd != null) {
            // The listener is attached before showing so that no event is missed.
            mFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdClicked() {
                    adCallbacks.onClick(data.adLogId)
                }

                override fun onPageDismiss() {
                    adCallbacks.onClose()
                }

                // The extra value becomes the failure message as text, so an extra of 2 is
                // reported as "2".
                override fun onVideoPlayError(code: Int, extra: Int) {
                    adCallbacks.onFail(data.adLogId, extra.toString(), code)
                }

                override fun onVideoPlayEnd() {
                    adCallbacks.onVideoComplete()
                }

                override fun onVideoPlayStart() {
                    // onAdShow fires when playback starts, not on a separate exposure event.
                    adCallbacks.onAdShow(data.adLogId)
                }

                // A skip also reports onVideoComplete, so callers cannot tell a skip from a
                // finished video.
                override fun onSkippedVideo() {
                    adCallbacks.onVideoComplete()
                }
            })

            mFullScreenVideoAd!!.showFullScreenVideoAd(context, videoPlayConfig)
        }
    }

}
