/*
 * Loads a rewarded video for data's code id and shows it straight from the load callback. Show,
 * bar click, close and completion are forwarded to adCallbacks, tagged with data.adLogId. A load
 * error or a null ad ends in onFail, and a playback error also reports onFail, with AD_ERROR_NULL.
 * onRewardVerify is forwarded only when the SDK marks the reward as verified; the amount, name and
 * error fields are ignored.
 */
package com.daldero.library.ad.view.rewardvideo

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

/**
 * 穿山甲激励视频: shown once loaded; a verified reward is reported through onRewardVerify.
 */
class AdRewardVideoToutiaoHolder(
    context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {

    fun loadRewardVideoAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        TTAdManagerHolder.get().createAdNative(context).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId, message, code)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                if (ad == null) {
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    return
                }
                // The listener is set before showRewardVideoAd, so the show event of this playback
                // is not missed.
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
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

                    override fun onVideoError() {
                        // Unlike a load failure, this can fire after the ad has been shown, so
                        // callers may see onFail follow onAdShow.
                        adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_null), AdConstants.AD_ERROR_NULL)
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                        // An unverified reward (rewardVerify false) produces no callback at all,
                        // so a caller waiting for onRewardVerify also needs onClose to know the ad
                        // ended.
                        if (rewardVerify) adCallbacks.onRewardVerify(data.adLogId)
                    }
                })
                ad.showRewardVideoAd(context)
            }
        })
    }
}
