/*
 * Wires one express feed ad to a container. Ad events go to adCallbacks tagged with adLogId, the
 * rendered view replaces the container's content, and a dislike choice clears the container and
 * reports onClose. bindAdListener first registers the interaction listener and, when the
 * container's context is an Activity, the dislike callback. It calls render last, so both are in
 * place before any render result arrives.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks

/**
 * Binds a Toutiao feed ad to its container: reports show, click and render failure, puts the
 * rendered view into the container, and removes it (onClose) when the user dislikes it.
 */
class TouTiaoAdNativeExpressBindAdListener(
    private val view: FrameLayout,
    private val adLogId: Int,
    private val adCallbacks: AdCallbacks
) {
    fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(v: View, type: Int) {
                adCallbacks.onClick(adLogId)
            }

            override fun onAdShow(v: View, type: Int) {
                adCallbacks.onAdShow(adLogId)
            }

            override fun onRenderFail(v: View, msg: String, code: Int) {
                adCallbacks.onFail(adLogId, msg, code)
            }

            override fun onRenderSuccess(v: View, width: Float, height: Float) {
                // A view that already has a parent is left where it is, because adding it again
                // would throw: a view can have only one parent.
                if (v.parent == null) {
                    view.removeAllViews()
                    view.addView(v)
                }
            }
        })
        (view.context as? Activity)?.let {
            ad.setDislikeCallback(it, object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    view.removeAllViews()
                    adCallbacks.onClose()
                }

                override fun onCancel() {}
                override fun onShow() {}
            })
        }
        ad.render()
    }
}
