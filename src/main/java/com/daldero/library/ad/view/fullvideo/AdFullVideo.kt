/*
 * Picks a full-screen video ad loader by data.adChannel and starts loading as soon as an
 * AdFullVideo is constructed. A loading indicator is shown first, then the matching holder
 * creates, loads and shows the ad.
 */
package com.daldero.library.ad.view.fullvideo

import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.AdLoadingUtils

/**
 * 全屏视频广告
 */
class AdFullVideo constructor(
        val context: Activity,
        val data: AdContentData,
        var adCallbacks: AdCallbacks
) {

    init {
        AdLoadingUtils.showLoading()

        // Only the three listed channels are handled; any other value creates no holder, and no
        // callback is made from here.
        if (data.adChannel == data.CHANNEL_TOUTIAO) {
            AdFullVideoToutiaoHolder(context, data, adCallbacks).loadFullVideoAd()
        } else if(data.adChannel == data.CHANNEL_GDT){
            AdFullVideoGDTHolder(context, data, adCallbacks).loadFullVideoAd()
        } else if(data.adChannel == data.CHANNEL_KS){
            AdFullVideoKsHolder(context, data, adCallbacks).loadFullVideoAd()
        }
    }
}
