/*
 * Picks the banner holder from the data's ad channel and starts loading in the constructor. The
 * holder is not kept here, and any other channel value loads nothing and fires no callback.
 */
package com.daldero.library.ad.view.banner

import android.app.Activity
import android.widget.FrameLayout
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class AdBanner(
    context: Activity,
    data: AdContentData,
    mFrameLayout: FrameLayout,
    adCallbacks: AdCallbacks
) {

    var adCallbacks = adCallbacks
    val context = context
    val data = data
    val mFrameLayout = mFrameLayout

    init {
        when {
            data.adChannel == data.CHANNEL_TOUTIAO -> {
                AdBannerToutiaoHolder(context, data, mFrameLayout, adCallbacks).loadBannerAD()
            }
            data.adChannel == data.CHANNEL_GDT -> {
                AdBannerGDTHolder(context, data, mFrameLayout, adCallbacks).loadBannerAD()
            }
        }
    }
}
