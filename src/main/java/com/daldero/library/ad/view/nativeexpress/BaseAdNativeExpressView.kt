/*
 * Wraps one ad from any of the three SDKs behind a single renderAD call. A holder calls the
 * setExpressADView overload for its SDK, and the caller later renders into a FrameLayout it owns.
 * renderAD handles GDT, then TT, then KS, and each one swaps its SDK view in as the container's
 * only child. GDT events are reported by the GDT holder's listener, TT events by
 * TouTiaoAdNativeExpressBindAdListener, and KS events by the listener set here.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.kwad.sdk.api.KsFeedAd
import com.qq.e.ads.nativ.NativeExpressADView
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.api.AdLog
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper

/**
 * 统一原生管理界面 渲染 GDT/TT/KS
 */
class BaseAdNativeExpressView(private val adCallbacks: AdCallbacks) {
    /**
     * Only the TT overload sets context. TT rendering is skipped while it is null.
     */
    private var context: Activity? = null
    /**
     * Stays 0 for GDT wrappers, because GDT events are reported by the holder with data.adLogId.
     */
    private var adLogId: Int = 0

    private var nativeExpressAD_GDT: NativeExpressADView? = null
    private var nativeExpressAD_TT: TTNativeExpressAd? = null
    private var nativeExpressAD_KS: KsFeedAd? = null

    fun setExpressADView(nativeExpressAD: NativeExpressADView) {
        this.nativeExpressAD_GDT = nativeExpressAD
    }

    fun setExpressADView(
        nativeExpressAD: TTNativeExpressAd,
        context: Activity,
        adLogId: Int
    ) {
        this.nativeExpressAD_TT = nativeExpressAD
        this.context = context
        this.adLogId = adLogId
    }

    fun setExpressADView(nativeExpressAD: KsFeedAd, adLogId: Int) {
        this.nativeExpressAD_KS = nativeExpressAD
        this.adLogId = adLogId
    }

    fun renderAD(view: FrameLayout) {
        // Only the first non-null ad is logged, following the same GDT, TT, KS order as the
        // rendering steps below.
        if (nativeExpressAD_GDT != null) {
            AdLog("信息流GDT开始渲染")
        } else if (nativeExpressAD_TT != null) {
            AdLog("信息流TT开始渲染")
        } else if (nativeExpressAD_KS != null) {
            AdLog("信息流KS开始渲染")
        }
        if (nativeExpressAD_GDT != null) {
            // When the global hint flag is on, the download-confirm listener is attached before
            // the view is added and rendered.
            if (AdManagerHolder.isShowDownloadHint) {
                nativeExpressAD_GDT!!.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
            }
            // Children are removed before the parent check. A GDT view still attached to another
            // container therefore leaves this one empty and is not rendered.
            view.removeAllViews()
            // The SDK ad object is itself the view, so it is cast in order to add it to the
            // container.
            val nativeExpressADView = nativeExpressAD_GDT as View

            //必须当前view没有追加父布局
            if (nativeExpressADView.parent == null) {
                view.addView(nativeExpressADView)
                nativeExpressAD_GDT!!.render()
            }
        }
        // Requires context, which only the TT overload provides.
        if (nativeExpressAD_TT != null && context != null) {
            // 30 * 1000 gives 30000 ms as the SDK's slide interval.
            nativeExpressAD_TT!!.setSlideIntervalTime(30 * 1000)
            // A new listener is built and bound on every renderAD call, bound to this container
            // and log id.
            val listener =
                TouTiaoAdNativeExpressBindAdListener(view, adLogId, adCallbacks)
            listener.bindAdListener(nativeExpressAD_TT!!)
            val expressAdView = nativeExpressAD_TT!!.expressAdView
            // A null expressAdView leaves the container's current children untouched.
            if (expressAdView != null) {
                view.removeAllViews()
                // If the view already has a parent, the container has just been emptied but
                // nothing is added.
                if (expressAdView.parent == null) {
                    view.addView(expressAdView)
                }
            }
        }
        if (nativeExpressAD_KS != null) {
            nativeExpressAD_KS?.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                override fun onAdClicked() {
                    adCallbacks.onClick(adLogId)
                }

                override fun onAdShow() {
                    adCallbacks.onAdShow(adLogId)
                }

                // Dislike both reports a close and empties the container the ad was rendered into.
                override fun onDislikeClicked() {
                    adCallbacks.onClose()
                    view.removeAllViews()
                }

                override fun onDownloadTipsDialogShow() {
                }

                override fun onDownloadTipsDialogDismiss() {
                }

            })
            val adView = nativeExpressAD_KS!!.getFeedView(context)
            // The container is cleared only when a parentless view exists. Otherwise its previous
            // content stays.
            if (null != adView && adView.parent == null) {
                view.removeAllViews()
                view.addView(adView)
            }
        }
    }

    /**
     * Lets a caller check whether the GDT view is already attached, which is the same condition
     * renderAD checks before adding it.
     */
    fun getGDTParent(): ViewParent? {
        return nativeExpressAD_GDT?.parent
    }
}
