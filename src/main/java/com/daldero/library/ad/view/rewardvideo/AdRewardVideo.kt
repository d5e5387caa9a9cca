/*
 * Shows a loading indicator, then picks a reward video holder by data.adChannel and starts its
 * load. The Toutiao, GDT and KS channels each map to their own holder, and any other channel
 * starts no request after showLoading.
 */
package com.daldero.library.ad.view.rewardvideo

import android.app.Activity

import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.AdLoadingUtils

class AdRewardVideo(val context: Activity, val data: AdContentData, var adCallbacks: AdCallbacks) {
    init {
        AdLoadingUtils.showLoading()
        when(data.adChannel){
            data.CHANNEL_TOUTIAO->{
                AdRewardVideoToutiaoHolder(context, data, adCallbacks).loadRewardVideoAd()
            }
            data.CHANNEL_GDT->{
                AdRewardVideoGDTHolder(context, data, adCallbacks).loadRewardVideoAd()
            }
            data.CHANNEL_KS->{
                AdRewardVideoKSHolder(context, data, adCallbacks).loadRewardVideoAd()
            }
        }
    }

}
