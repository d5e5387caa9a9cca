/*
 * Requests one express banner through the SDK's ad native object and binds interaction, dislike
 * and, for download ads, download listeners before rendering it. A successful render swaps the
 * container's content for the ad view, while an error or a dislike choice clears the container.
 * Results go to the callbacks under the data's log id, and the stored ad is destroyed on the
 * activity's destroy event.
 */
package com.daldero.library.ad.view.banner

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ObjectUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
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

class AdBannerToutiaoHolder(context: Activity, data: AdContentData, mFrameLayout: FrameLayout, adCallbacks: AdCallbacks) :
    BaseAdHolder(context) {

    var adCallbacks = adCallbacks
    val data: AdContentData = data
    private var mTTAd: TTNativeExpressAd? = null
    val mFrameLayout = mFrameLayout
    private var startTime: Long = 0
    private var mHasShowDownloadActive = false

    fun loadBannerAD() {
        val ttAdManager = TTAdManagerHolder.get()
        //获取TTAdNative对象，用于请求广告
        val ttan = ttAdManager.createAdNative(context)
        loadTouTiaoAd(ttan)
    }


    private fun loadTouTiaoAd(mTTAdNative: TTAdNative) {
        // Asks for a single ad at 360 by 60 dp, and the results come back through the listener
        // rather than as a return value.
        mTTAdNative.loadBannerExpressAd(
            AdSlot.Builder()
                .setCodeId(data.adCodeId)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(360f, 60f) //期望模板广告view的size,单位dp
                .build(), object : TTAdNative.NativeExpressAdListener {
                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // An empty list counts as no fill and reports the library's own no-ad message
                    // and code, because the SDK did not go through onError here.
                    if (ObjectUtils.isEmpty(ads)) {
                        adCallbacks.onFail(
                            data.adLogId,
                            context.getString(R.string.lib_ad_error_no_ad),
                            AdConstants.AD_ERROR_NOAD
                        )
                        return
                    }
                    // Only the first ad is used, which matches the request for one ad.
                    val ad = ads[0]
                    // The value 30 * 1000 = 30000 is handed to the SDK as the slide interval.
                    ad.setSlideIntervalTime(30 * 1000)
                    // Listeners must be bound before render, because render success and failure
                    // are reported through the interaction listener.
                    bindAdListener(ad)
                    startTime = System.currentTimeMillis()
                    ad.render()
                    // mTTAd is stored so destroy can release it; if loading fails it stays null
                    // and destroy does nothing.
                    mTTAd = ad
                }

                override fun onError(code: Int, message: String) {
                    adCallbacks.onFail(data.adLogId, message, code)
                    // Clearing the container removes any earlier banner view after an error.
                    mFrameLayout.removeAllViews()
                }
            })
    }

    /**
     * A render failure is reported through onFail just like a load error, so callers see one
     * failure path for both.
     */
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onAdShow(view: View, type: Int) {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onRenderFail(view: View, message: String, code: Int) {
                adCallbacks.onFail(data.adLogId, message, code)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                //返回view的宽高 单位 dp
                mFrameLayout?.removeAllViews()
                // Old views are removed first so the container holds only this ad's view, and the
                // reported width and height are not used.
                mFrameLayout?.addView(view)
            }
        })
        //dislike设置
        bindDislike(ad, false)
        // Download listener only for download-type ads (interaction type 4)
        if (ad.interactionType != 4) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {}
            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                // The flag latches to true on the first active-download report and is not reset
                // here.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                }
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            }

            override fun onInstalled(fileName: String, appName: String) {
            }
        })
    }

    /**
     * With customStyle true, the library's DislikeDialog replaces the SDK popup, but only when the
     * ad offers filter words; otherwise the method returns without setting any dislike handling.
     * Both styles clear the container once the user picks a reason.
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        if (customStyle) {
            //使用自定义样式
            val dislikeInfo = ad.getDislikeInfo()
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return
            }
            val mTTAdDislikeDialog = DislikeDialog(context, dislikeInfo)
            mTTAdDislikeDialog.setOnDislikeItemClick {
                //用户选择不喜欢原因后，移除广告展示
                mFrameLayout?.removeAllViews()
            }
            mTTAdDislikeDialog.setOnPersonalizationPromptClick { //点击了为什么看到此广告
            }
            ad.setDislikeDialog(mTTAdDislikeDialog)
            return
        }
        //使用默认个性化模板中默认dislike弹出样式
        ad.setDislikeCallback(context, object : TTAdDislike.DislikeInteractionCallback {
            // Any chosen reason, whatever its position or value, clears the banner from the
            // container.
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                mFrameLayout?.removeAllViews()
            }

            override fun onCancel() {}
            override fun onShow() {}
        })
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Releases the SDK ad held by this holder when the activity is destroyed.
        mTTAd?.destroy()
    }
}
