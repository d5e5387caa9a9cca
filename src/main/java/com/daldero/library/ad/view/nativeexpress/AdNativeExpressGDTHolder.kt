/*
 * Loads GDT native express ads for the configured code id and wraps each returned view in a
 * BaseAdNativeExpressView, which is handed to AdCallbacks.onAdNativeExpress. The SDK listener maps
 * events to the shared callbacks: no ad and render failure go to onFail, exposure to onAdShow,
 * click to onClick and close to onClose. Every raw view is also kept so onDestroyX can destroy it.
 * Views are not shown here; the caller renders them later through
 * BaseAdNativeExpressView.renderAD.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ObjectUtils
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdLog
import com.daldero.library.ad.view.BaseAdHolder

class AdNativeExpressGDTHolder(
    context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks,
    private var adCount: Int
) : BaseAdHolder(context) {

    private var nativeExpressAD: NativeExpressAD? = null
    private var nativeExpressADView: NativeExpressADView? = null
    /**
     * The same list object is passed to onAdNativeExpress on every load. A receiver that keeps it
     * sees it grow with later loads and sees it emptied by onDestroyX.
     */
    private val adNativeList: MutableList<BaseAdNativeExpressView> = mutableListOf()
    /**
     * Holds the raw SDK views only so that onDestroyX can destroy each one. It keeps growing
     * across repeated loads until destruction.
     */
    private val loadedADViews: MutableList<NativeExpressADView> = mutableListOf()

    /**
     * 加载原生信息流
     */
    fun loadNativeExpressAd() {
        // The size constants ask for full width and automatic height rather than fixed pixel
        // values.
        nativeExpressAD = NativeExpressAD(context, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
            data.adCodeId, object : NativeExpressAD.NativeExpressADListener {
                override fun onNoAD(adError: AdError) {
                    adCallbacks.onFail(data.adLogId, adError.errorMsg, adError.errorCode)
                }

                override fun onADLoaded(list: MutableList<NativeExpressADView>) {
                    // An empty result is only logged. onFail is not called, so the caller gets
                    // neither a success nor a failure callback.
                    if (ObjectUtils.isEmpty(list)) {
                        AdLog("GDT NativeExpressADView Null")
                        return
                    }
                    for (nativeExpressADView in list) {
                        loadedADViews.add(nativeExpressADView)
                        adNativeList.add(
                            BaseAdNativeExpressView(adCallbacks).apply {
                                setExpressADView(nativeExpressADView)
                            }
                        )
                    }
                    adCallbacks.onAdNativeExpress(adNativeList)
                }

                override fun onRenderSuccess(nativeExpressADView: NativeExpressADView) {
                }

                override fun onRenderFail(nativeExpressADView: NativeExpressADView) {
                    // This SDK callback carries no AdError, so the failure is reported with a
                    // literal message and code -1.
                    adCallbacks.onFail(data.adLogId, "onRenderFail",-1)
                }

                override fun onADExposure(nativeExpressADView: NativeExpressADView) {
                    adCallbacks.onAdShow(data.adLogId)
                }

                override fun onADClicked(nativeExpressADView: NativeExpressADView) {
                    adCallbacks.onClick(data.adLogId)
                }

                override fun onADClosed(nativeExpressADView: NativeExpressADView) {
                    adCallbacks.onClose()
                }

                override fun onADLeftApplication(nativeExpressADView: NativeExpressADView) {
                }
            })
        // adCount is the number of ads requested. Loading is asynchronous, and results arrive only
        // through the listener above.
        nativeExpressAD?.loadAD(adCount)
    }

    /**
     * Each loaded view is destroyed before both lists are cleared. Wrappers the caller still holds
     * keep references to the destroyed views.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        nativeExpressADView?.destroy()
        loadedADViews.forEach { it.destroy() }
        loadedADViews.clear()
        adNativeList.clear()
    }
}
