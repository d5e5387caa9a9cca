/*
 * Chooses an interstitial loader from data.adChannel as soon as it is constructed and starts its
 * load; a channel matching neither constant loads nothing and never calls adCallbacks.
 */
package com.daldero.library.ad.view.interaction

import android.app.Activity

import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

/**
 * 插页 广告
 */
class AdInteraction(
    private val context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks
) {

    init {
        if (data.adChannel == data.CHANNEL_TOUTIAO)
        {
            AdInteractionToutiaoHolder(context,data,adCallbacks).loadInteractionAd()
        } else if (data.adChannel == data.CHANNEL_GDT)
        {
            AdInteractionGDTHolder(context, data, adCallbacks).loadInteractionAd()
        }
    }

}
