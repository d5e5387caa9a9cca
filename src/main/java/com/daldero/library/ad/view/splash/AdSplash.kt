/*
 * Picks a splash-ad loader by data.adChannel and starts it as soon as an AdSplash is built. A null
 * Activity or a channel matching none of the three constants does nothing, so no callback ever
 * fires.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.widget.FrameLayout

import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class AdSplash constructor(
    val context: Activity?,
    val data: AdContentData,
    val mFrameLayout: FrameLayout,
    var adCallbacks: AdCallbacks
) {
    init {
        when {
            context == null -> {}
            data.adChannel == data.CHANNEL_TOUTIAO -> AdSplashToutiaoHolder(context, data, mFrameLayout, adCallbacks).loadSplashAd()
            data.adChannel == data.CHANNEL_GDT -> AdSplashGDTHolder(context, data, mFrameLayout, adCallbacks).loadSplashAd()
            data.adChannel == data.CHANNEL_KS -> AdSplashKSHolder(context, data, mFrameLayout, adCallbacks).loadSplashAd()
        }
    }
}
