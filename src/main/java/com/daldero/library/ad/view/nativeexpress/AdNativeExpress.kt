/*
 * Picks a native express ad loader by the channel in AdContentData and starts the load from the
 * constructor. The chosen holder reports results through the supplied AdCallbacks. Only the
 * Toutiao holder receives root, which it uses to size its request.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import android.view.View

import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class AdNativeExpress {

    private val context: Activity
    private val data: AdContentData
    private var adCallbacks: AdCallbacks

    constructor(
        context: Activity,
        data: AdContentData,
        adCallbacks: AdCallbacks,
        adCount: Int,
        root: View?
    ) {
        this.context = context
        this.data = data
        this.adCallbacks = adCallbacks
        init(adCount, root)
    }

    private fun init(adCount: Int, root: View?) {
        // An adChannel matching none of the three constants makes init a no-op: nothing is
        // requested and no callback fires.
        if (data.adChannel == data.CHANNEL_TOUTIAO) {
            AdNativeExpressToutiaoHolder(context, data, adCallbacks, adCount, root).loadNativeExpressAd()
        } else if (data.adChannel == data.CHANNEL_GDT) {
            AdNativeExpressGDTHolder(context, data, adCallbacks, adCount).loadNativeExpressAd()
        } else if (data.adChannel == data.CHANNEL_KS) {
            AdNativeExpressKSHolder(context, data, adCallbacks, adCount).loadNativeExpressAd()
        }
    }
}
