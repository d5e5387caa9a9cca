/*
 * Builds and starts a full-screen interaction ad when constructed; only the Toutiao channel is
 * handled, and other channels do nothing.
 */
package com.daldero.library.ad.view.newinteraction

import android.app.Activity

import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class AdNewInteraction(private val context: Activity, private val data: AdContentData, private var adCallbacks: AdCallbacks) {
    init {
        if(data.adChannel == data.CHANNEL_TOUTIAO){
            AdNewInteractionToutiaoHolder(context, data, adCallbacks).loadInteractionAd()
        }
    }
}
