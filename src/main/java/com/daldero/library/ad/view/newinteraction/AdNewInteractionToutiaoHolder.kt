/*
 * Requests one full-screen video ad from the ByteDance ad SDK and shows it as soon as it is
 * cached. Show, click, close and failure events go to the supplied AdCallbacks, tagged with
 * data.adLogId. loadInteractionAd starts the chain, and the SDK then calls back into the anonymous
 * load listener. That listener attaches an interaction listener before showing the ad. The shown
 * ad is kept in mTTAd, which is cleared on close or when onDestroyX runs.
 */
package com.daldero.library.ad.view.newinteraction

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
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

class AdNewInteractionToutiaoHolder(context: Activity,val data: AdContentData,var adCallbacks: AdCallbacks) : BaseAdHolder(context) {
    private var mHasShowDownloadActive = false
    var mTTAd: TTFullScreenVideoAd? = null

    fun loadInteractionAd() {
        loadTouTiaoAd(TTAdManagerHolder.get().createAdNative(context))
    }

    /**
     * The slot asks for a single ad with an express size of 300 by 450 by default, and
     * loadInteractionAd passes no sizes, so those defaults apply. If the native loader is null,
     * nothing is requested and no callback ever fires.
     */
    private fun loadTouTiaoAd(mTTAdNative: TTAdNative?, expressViewWidth: Float=300f,expressViewHeight: Float=450f) {
        val adSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setAdCount(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight).build()
        mTTAdNative?.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId,message,code)
            }
            // Loading alone only logs; the ad is shown from onFullScreenVideoCached below.
            override fun onFullScreenVideoAdLoad(ads: TTFullScreenVideoAd) {
                LogUtils.a("onFullScreenVideoAdLoad")
            }
            override fun onFullScreenVideoCached(ads: TTFullScreenVideoAd?) {
                LogUtils.a("onFullScreenVideoCached")
                // A null ad is reported as the library's no-ad failure instead of being shown.
                if (ObjectUtils.isEmpty(ads)) {
                    adCallbacks.onFail(data.adLogId,context.getString(R.string.lib_ad_error_no_ad),AdConstants.AD_ERROR_NOAD)
                    return
                }
                // The listener is attached before the ad is shown, so events raised while showing
                // are routed to adCallbacks.
                ads?.setFullScreenVideoAdInteractionListener(object :TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
                    override fun onAdShow() {
                        adCallbacks.onAdShow(data.adLogId)
                    }
                    override fun onAdVideoBarClick() {
                        adCallbacks.onClick(data.adLogId)
                    }
                    override fun onAdClose() {
                        adCallbacks.onClose()
                        if (mTTAd != null) {
                            mTTAd = null
                        }
                    }
                    override fun onVideoComplete() {
                    }
                    override fun onSkippedVideo() {
                    }
                })
                // Shows with the GAME_GIFT_BONUS scene and no custom scene name; mTTAd is assigned
                // only after the show call returns.
                ads?.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
                mTTAd = ads
            }
            // This no-argument overload is left empty; only the overload that receives the ad
            // shows it.
            override fun onFullScreenVideoCached() {
            }
        })
    }

    /**
     * Drops the ad reference so the destroyed holder no longer keeps the ad.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        if (mTTAd != null) {
            mTTAd = null
        }
    }
}
