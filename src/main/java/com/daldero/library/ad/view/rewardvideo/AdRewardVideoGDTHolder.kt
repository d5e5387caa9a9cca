/*
 * Loads a Tencent GDT reward video ad and shows it as soon as loading finishes. The SDK's listener
 * events are translated into AdCallbacks calls tagged with data.adLogId. loadRewardVideoAd creates
 * the RewardVideoAD with that listener and then calls loadAD, and onDestroyX clears the stored ad
 * reference.
 */
package com.daldero.library.ad.view.rewardvideo

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper
import com.daldero.library.ad.view.BaseAdHolder

class AdRewardVideoGDTHolder(context: Activity, private val data: AdContentData, private var adCallbacks: AdCallbacks) :
    BaseAdHolder(context) {
    private var rewardVideoAD: RewardVideoAD? = null

    fun loadRewardVideoAd() {
        // The listener reaches the ad through the rewardVideoAD field. The field is assigned
        // before loadAD is called, so it is already set when onADLoad runs.
        rewardVideoAD = RewardVideoAD(context, data.adCodeId, object : RewardVideoADListener {
                override fun onADLoad() {
                    // The download confirm listener is attached only when
                    // AdManagerHolder.isShowDownloadHint is true, and it is attached before
                    // showAD.
                    if (AdManagerHolder.isShowDownloadHint){
                        rewardVideoAD?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                    }
                    rewardVideoAD?.showAD(context)
                }
                override fun onVideoCached() {}
                // Exposure, not onADShow, is what gets reported as the ad being shown.
                override fun onADExpose() {
                    adCallbacks.onAdShow(data.adLogId)
                }
                override fun onADShow() {}
                // The reward map is ignored; only the log id is passed on.
                override fun onReward(map: MutableMap<String, Any>?) {
                    adCallbacks.onRewardVerify(data.adLogId)
                }
                override fun onADClick() {
                    adCallbacks.onClick(data.adLogId)
                }
                override fun onVideoComplete() {
                   adCallbacks.onVideoComplete()
                }
                override fun onADClose() {
                    adCallbacks.onClose()
                }
                override fun onError(adError: AdError) {
                    adCallbacks.onFail(data.adLogId,adError.errorMsg,adError.errorCode)
                }
            })
        rewardVideoAD?.loadAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        if (rewardVideoAD != null) {
            rewardVideoAD = null
        }
    }


}
