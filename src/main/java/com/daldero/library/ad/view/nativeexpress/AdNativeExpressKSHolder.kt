/*
 * Requests adCount Kuaishou feed ads for the configured code id and wraps each KsFeedAd, together
 * with the log id, in a BaseAdNativeExpressView passed to onAdNativeExpress. Unlike the GDT and
 * Toutiao holders it does not extend BaseAdHolder and has no destroy step. Show, click and dislike
 * events are wired later, when renderAD sets the interaction listener.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdLog

class AdNativeExpressKSHolder(
    private val context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks,
    private var adCount: Int
) {
    private val adNativeList: MutableList<BaseAdNativeExpressView> = mutableListOf()

    /**
     * 加载原生信息流
     */
    fun loadNativeExpressAd() {
        val scene: KsScene = KsScene.Builder(data.adCodeId.toLong())
            .adNum(adCount).build()
        val loadManager = KsAdSDK.getLoadManager()
        loadManager.loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener {
            // p0 is the error code and p1 the message. They are forwarded in onFail's order: log
            // id, message, code.
            override fun onError(p0: Int, p1: String) {
                adCallbacks.onFail(data.adLogId, p1, p0)
            }

            override fun onFeedAdLoad(ksAdNativeList: MutableList<KsFeedAd>?) {
                // A null or empty list is only logged. onFail is not called, so the caller gets no
                // callback at all for that request.
                if (!ksAdNativeList.isNullOrEmpty()) {
                    for (nativeExpressADView in ksAdNativeList) {
                        adNativeList.add(
                            BaseAdNativeExpressView(adCallbacks).apply {
                                setExpressADView(
                                    nativeExpressADView,
                                    data.adLogId
                                )
                            }
                        )
                    }
                    // The list is never reset, so a second load from the same holder would deliver
                    // the earlier wrappers again along with the new ones.
                    adCallbacks.onAdNativeExpress(adNativeList)
                } else {
                    AdLog("KS NativeExpressADView Null")
                }
            }
        })
    }

}
