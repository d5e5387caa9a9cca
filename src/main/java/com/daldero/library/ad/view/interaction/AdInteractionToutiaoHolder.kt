/*
 * Requests one express interstitial from TTAdNative, renders the first ad returned and shows it
 * over the activity once rendering succeeds. Control runs from loadInteractionAd to loadTouTiaoAd
 * to onNativeExpressAdLoad, then to bindAdListener. bindAdListener wires show, click, dismiss and
 * render-failure events to AdCallbacks, tagged with data.adLogId, and sets up dislike handling.
 * Load errors and an empty result go to onFail instead. mTTAd keeps the rendered ad so that
 * onDestroyX can destroy it.
 */
package com.daldero.library.ad.view.interaction

import android.app.Activity
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ObjectUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.DislikeInfo
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder
import com.daldero.library.ad.view.DislikeDialog

class AdInteractionToutiaoHolder(context: Activity, private val data: AdContentData, private var adCallbacks: AdCallbacks) :
    BaseAdHolder(context) {

    /**
     * Flips to true on the first download-progress callback and stays true afterwards.
     */
    private var mHasShowDownloadActive = false
    private var mTTAd: TTNativeExpressAd? = null

    fun loadInteractionAd() {
        loadTouTiaoAd(TTAdManagerHolder.get().createAdNative(context))
    }

    /**
     * 加载穿山甲广告
     */
    private fun loadTouTiaoAd(
        mTTAdNative: TTAdNative?,
        expressViewWidth: Float = 300f,
        expressViewHeight: Float = 450f
    ) {
        // loadInteractionAd passes only the native instance, so the slot here always asks for the
        // default 300 by 450 express view.
        val adSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .build()
        // With a null mTTAdNative no request is made, and adCallbacks is never called.
        mTTAdNative?.loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId, message, code)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty list counts as no fill and is reported with the library's no-ad message
                // and code.
                if (ObjectUtils.isEmpty(ads)) {
                    adCallbacks.onFail(
                        data.adLogId,
                        context.getString(R.string.lib_ad_error_no_ad),
                        AdConstants.AD_ERROR_NOAD
                    )
                    return
                }

                // Only the first ad is used. The listener is bound before render, so a render
                // result cannot arrive before there is anyone to receive it. Showing waits for
                // onRenderSuccess.
                ads[0].run {
                    bindAdListener(this)
                    render()
                    mTTAd = this
                }
            }
        })
    }

    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdDismiss() {
                adCallbacks.onClose()
            }

            override fun onAdClicked(view: View, type: Int) {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onAdShow(view: View, type: Int) {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                adCallbacks.onFail(data.adLogId, msg, code)
            }

            //渲染成功回调
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Display is driven only from here, so an ad that never renders is never shown.
                ad.showInteractionExpressAd(context)
            }

        })
        // false selects the SDK's default dislike popup rather than DislikeDialog.
        bindDislike(ad, false)
        // only download-type ads (interaction type 4) get a download listener
        if (ad.interactionType != 4) return
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {

            }

            override fun onDownloadActive(
                totalBytes: Long, currBytes: Long,
                fileName: String?, appName: String?
            ) {
                if (!mHasShowDownloadActive)
                    mHasShowDownloadActive = true
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {

            }

            override fun onDownloadFailed(
                totalBytes: Long, currBytes: Long,
                fileName: String?, appName: String?
            ) {
            }

            override fun onDownloadFinished(
                totalBytes: Long, fileName: String?,
                appName: String?
            ) {
            }

            override fun onInstalled(fileName: String?, appName: String?) {
            }
        })
    }

    /**
     * 设置广告的不喜欢，根据广告的下发策略决定是否显示
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        if (customStyle) {
            //使用自定义样式
            val dislikeInfo: DislikeInfo? = ad.dislikeInfo
            // The custom dialog is set only when the ad supplies at least one filter word.
            if (dislikeInfo != null && dislikeInfo.filterWords != null && !dislikeInfo.filterWords.isEmpty()) {
                val dislikeDialog = DislikeDialog(context, dislikeInfo)
                // Item and personalization clicks get empty handlers, so picking a reason does
                // nothing in this class.
                dislikeDialog.setOnDislikeItemClick { }
                dislikeDialog.setOnPersonalizationPromptClick { }
                ad.setDislikeDialog(dislikeDialog)
            }
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(context, object : TTAdDislike.DislikeInteractionCallback {
                // The default popup's callbacks are empty, so a dislike selection neither closes
                // nor reports the ad here.
                override fun onShow() {}
                override fun onSelected(position: Int, value: String, enforce: Boolean) {}
                override fun onCancel() {}
            })
        }
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // super runs first, then the kept ad is destroyed. If loading never produced an ad, mTTAd
        // is still null and nothing is released.
        mTTAd?.destroy()
    }

}
