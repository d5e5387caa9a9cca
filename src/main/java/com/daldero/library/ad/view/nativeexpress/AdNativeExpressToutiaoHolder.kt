/*
 * Loads Toutiao express ads through a TTAdNative created from the shared manager, choosing a feed
 * or a draw request by data.adType. Each returned TTNativeExpressAd is wrapped in a
 * BaseAdNativeExpressView, and the list goes to onAdNativeExpress. Feed ads are sized to root's
 * width in dp, or 640 when root is null. Draw ads are sized to the app screen. An empty result
 * goes to onFail with AD_ERROR_NOAD. Loaded ads accumulate in loadedAds until onDestroyX destroys
 * them. Listeners and views are attached only later, in renderAD.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

/**
 * 头条原生 重要注意 传入 root 宽度完全等于需要广告的宽度 否则广告变形
 */
class AdNativeExpressToutiaoHolder(
    context: Activity, private val data: AdContentData,
    private val adCallbacks: AdCallbacks, private var adCount: Int, private val root: View?
) :
    BaseAdHolder(context) {

    private var mTTAd: TTNativeExpressAd? = null
    private var mHasShowDownloadActive = false
    /**
     * Replaced by a fresh list on each successful load, so onDestroyX clears only the most recent
     * one.
     */
    private var adNativeList: MutableList<BaseAdNativeExpressView> = mutableListOf()
    /**
     * Collects ads from every load, feed or draw, so onDestroyX can destroy all of them rather
     * than just the latest batch.
     */
    private val loadedAds: MutableList<TTNativeExpressAd> = mutableListOf()

    /**
     * 加载原生信息流
     */
    fun loadNativeExpressAd() {
        val ttAdManager = TTAdManagerHolder.get()
        val ttan = ttAdManager.createAdNative(context)
        loadTouTiaoAd(ttan)
    }

    private fun loadTouTiaoAd(mTTAdNative: TTAdNative) {
        // An adType matching neither TYPE_FEED nor TYPE_DRAW sends no request, and no callback
        // fires.
        if (data.adType == data.TYPE_FEED) {
            if (root != null) {
                // Logs the width in px and dp, to check that root's width matches the width the ad
                // is expected to fill.
                LogUtils.d("width=${(root.width.toFloat())}dp=${ConvertUtils.px2dp(root.width.toFloat())}")
            }
            // root.width is in px and is converted to dp. For example, 1080 px at density 3 gives
            // 360 dp. If root has not been laid out yet, its width is 0 and the request asks for
            // width 0. A height of 0 leaves the height to the SDK.
            val adSlot =
                AdSlot.Builder().setCodeId(data.adCodeId).setAdCount(adCount).setExpressViewAcceptedSize(
                    if (root == null) 640f else ConvertUtils.px2dp(root.width.toFloat()).toFloat(), 0f
                ).build()
            mTTAdNative.loadNativeExpressAd(adSlot,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(p0: Int, p1: String) {
                        adCallbacks.onFail(data.adLogId, p1, p0)
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                        // Unlike the GDT and KS holders, an empty result here is reported through
                        // onFail with the library's no-ad message and code.
                        if (ObjectUtils.isEmpty(ads)) {
                            adCallbacks.onFail(
                                data.adLogId,
                                context.getString(R.string.lib_ad_error_no_ad),
                                AdConstants.AD_ERROR_NOAD
                            )
                            return
                        }
                        // A new list is created per load, so a list handed to an earlier
                        // onAdNativeExpress call is not changed by this batch.
                        adNativeList = mutableListOf()
                        // Added before wrapping so that every delivered ad is also tracked for
                        // destruction.
                        loadedAds.addAll(ads)
                        ads.forEach {
                            adNativeList.add(
                                BaseAdNativeExpressView(adCallbacks).apply {
                                    setExpressADView(
                                        it,
                                        context,
                                        data.adLogId
                                    )
                                }
                            )
                        }
                        adCallbacks.onAdNativeExpress(adNativeList)
                    }
                })
        } else if (data.adType == data.TYPE_DRAW) {
            // Draw ads request the whole app screen as the express size. ScreenUtils returns px,
            // which is converted to dp, as in the feed branch.
            val adSlot = AdSlot.Builder()
                .setCodeId(data.adCodeId)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(
                    ConvertUtils.px2dp(ScreenUtils.getAppScreenWidth().toFloat()).toFloat(),
                    ConvertUtils.px2dp(ScreenUtils.getAppScreenHeight().toFloat()).toFloat()
                )
                .setImageAcceptedSize(1080, 1920)
                .build()
            //调用feed广告异步请求接口
            mTTAdNative.loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                // The draw branch differs from the feed branch only in its request. The size is
                // the whole app screen, so 1080×2340 px at density 3 becomes 360×780 dp.
                override fun onError(p0: Int, p1: String) {
                    adCallbacks.onFail(data.adLogId, p1, p0)
                }

                // Handling matches the feed branch: an empty result goes to onFail, and otherwise
                // the ads get a fresh wrapper list and are added to loadedAds.
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                    if (ObjectUtils.isEmpty(ads)) {
                        adCallbacks.onFail(
                            data.adLogId,
                            context.getString(R.string.lib_ad_error_no_ad),
                            AdConstants.AD_ERROR_NOAD
                        )
                        return
                    }
                    adNativeList = mutableListOf()
                    loadedAds.addAll(ads)
                    ads.forEach {
                        adNativeList.add(
                            BaseAdNativeExpressView(adCallbacks).apply {
                                setExpressADView(
                                    it,
                                    context,
                                    data.adLogId
                                )
                            }
                        )
                    }
                    adCallbacks.onAdNativeExpress(adNativeList)
                }
            })
        }
    }

    /**
     * Destroys every ad kept in loadedAds and then clears both lists. Wrappers already handed out
     * still reference the destroyed ads.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        mTTAd?.destroy()
        loadedAds.forEach { it.destroy() }
        loadedAds.clear()
        adNativeList.clear()
    }
}
