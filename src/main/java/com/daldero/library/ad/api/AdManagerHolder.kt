/*
 * Sets up and holds the GDT, TouTiao and KS ad SDKs, then loads one ad from a list and hands it to
 * the view class that matches its type. A Builder fills in the app ids and flags for one instance,
 * while the Application and the once-only init flags live in the companion object and are shared
 * by every instance. Call initSDK before loadAdAndShow, because loading stops early for any
 * channel whose SDK has not been started. Every loadAdAndShow overload ends in the four-argument
 * version, which uses only the first list item.
 */
package com.daldero.library.ad.api

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.banner.AdBanner
import com.daldero.library.ad.view.fullvideo.AdFullVideo
import com.daldero.library.ad.view.interaction.AdInteraction
import com.daldero.library.ad.view.nativeexpress.AdNativeExpress
import com.daldero.library.ad.view.newinteraction.AdNewInteraction
import com.daldero.library.ad.view.rewardvideo.AdRewardVideo
import com.daldero.library.ad.view.splash.AdSplash

class AdManagerHolder {
    private var isDebug = false
    private var gdtAppid = ""
    private var ttAppid = ""
    private var ksAppid = ""
    private var isShowDownload = true

    /**
     * Writes into the single instance it creates, so build returns that same object on every call.
     * setApplication is the exception: it sets the shared companion context.
     */
    class Builder {
        private val adManagerHolder = AdManagerHolder()

        fun setApplication(context: Application): Builder {
            AdManagerHolder.context = context
            return this
        }

        fun setGDTAppid(gdtAppid: String): Builder {
            adManagerHolder.gdtAppid = gdtAppid
            return this
        }

        fun setTtAppid(ttAppid: String): Builder {
            adManagerHolder.ttAppid = ttAppid
            return this
        }

        fun setKsAppid(ksAppid: String): Builder {
            adManagerHolder.ksAppid = ksAppid
            return this
        }

        fun setIsDebug(isDebug: Boolean): Builder {
            adManagerHolder.isDebug = isDebug
            return this
        }

        fun setShowDownload(isShowDownloadHint: Boolean): Builder {
            adManagerHolder.isShowDownload = isShowDownloadHint
            return this
        }

        fun build(): AdManagerHolder {
            return adManagerHolder
        }

    }

    companion object {

        /**
         * Default is true; initSDK overwrites it with the calling instance's setting, so the most
         * recent initSDK call decides its value.
         */
        var isShowDownloadHint = true

        /**
         * Returns a new Builder on each call, so each chain produces its own AdManagerHolder.
         */
        fun build(): Builder {
            return Builder()
        }

        /**
         * Set only by Builder.setApplication. Because it is lateinit, reading it in initSDK before
         * it is set throws.
         */
        lateinit var context: Application
        /**
         * These flags are shared by all instances, so each SDK is started at most once, whichever
         * instance calls initSDK.
         */
        private var initGDT = false
        private var initTouTiao = false
        private var initKS = false
        var widthPx = ""
    }

    fun initSDK() {
        if (context != null) {
            isShowDownloadHint = isShowDownload
            // An SDK is skipped when its app id is blank or it has already started. For example,
            // an empty gdtAppid leaves initGDT false, and later GDT loads then stop.
            if (gdtAppid.isNotEmpty() && !initGDT) {
                initADGDT(context, gdtAppid)
            }
            if (ttAppid.isNotEmpty() && !initTouTiao) {
                initADTouTiao(context, ttAppid)
            }
            if (ksAppid.isNotEmpty() && !initKS) {
                initADKS(context, ksAppid, isDebug)
            }
            // The log switch follows isDebug and is set before the summary below, so that summary
            // appears only in debug mode.
            LogUtils.getConfig().setLogSwitch(isDebug)
            // The summary marks an SDK as started whenever its app id is non-empty, based on the
            // id and not on the init flags.
            AdLog(
                """
                广点通SDK              =${if (gdtAppid.isEmpty()) " 没有初始化" else "初始化成功 appid=$gdtAppid"}
                穿山甲SDK              =${if (ttAppid.isEmpty()) "没有初始化" else "初始化成功 appid=$ttAppid"}
                快手SDK                =${if (ksAppid.isNotEmpty()) "初始化成功= appid$ksAppid" else "没有初始化"}  
                是否显示下载弹窗        = ${isShowDownloadHint} 
                是否开启日志            =$isDebug
                """.trimIndent()
            )
        }
    }

    @Synchronized
    private fun initADGDT(context: Context, appid: String?) {
        // Checked again under the lock. The flag is set only after the SDK call returns, so an
        // init that throws leaves it false and can be tried again.
        if (initGDT)
            return
        GDTAdSdk.init(context, appid)
        initGDT = true
    }


    @Synchronized
    private fun initADTouTiao(context: Context, appid: String?) {
        if (initTouTiao)
            return
        // This init also receives the instance's debug flag.
        TTAdManagerHolder.init(context, appid, isDebug)
        initTouTiao = true
    }


    @Synchronized
    private fun initADKS(context: Context, appid: String?, isDebug: Boolean) {
        if (initKS) return
        // The KS config takes the app name from the library's app_name resource, turns download
        // notifications on and copies the debug flag.
        var sdkConfig = SdkConfig.Builder()
            .appId(appid)
            .appName(context.getString(R.string.app_name))  //可自定义
            .showNotification(true) //是否显示下载通知
            .debug(isDebug) //是否为测试版
            .build()
        KsAdSDK.init(context, sdkConfig)
        initKS = true
    }


    fun loadAdAndShow(data: List<AdContentData>) {
        // These shorter overloads fill in the missing arguments: no layout, an empty AdCallbacks
        // subclass and a count of 1.
        loadAdAndShow(data, null, object : AdCallbacks() {}, 1)
    }

    fun loadAdAndShow(data: List<AdContentData>, mFrameLayout: FrameLayout) {
        loadAdAndShow(data, mFrameLayout, object : AdCallbacks() {}, 1)
    }

    fun loadAdAndShow(data: List<AdContentData>, adCallbacks: AdCallbacks) {
        loadAdAndShow(data, null, adCallbacks, 1)
    }

    fun loadAdAndShow(
        data: List<AdContentData>,
        mFrameLayout: FrameLayout?, adCallbacks: AdCallbacks
    ) {
        loadAdAndShow(data, mFrameLayout, adCallbacks, 1)
    }

    fun loadAdAndShow(data: List<AdContentData>, adCallbacks: AdCallbacks, adCount: Int) {
        loadAdAndShow(data, null, adCallbacks, adCount)
    }

    fun loadAdAndShow(
        listData: List<AdContentData>,
        mFrameLayout: FrameLayout?, adCallbacks: AdCallbacks, adCount: Int
    ) {
        AdLog(listData)
        // An empty list returns without calling any callback.
        if (ObjectUtils.isEmpty(listData)) return

        val listData1 = listData[0]
        // If the first item's channel SDK has not started, the method only logs and returns;
        // adCallbacks hears nothing.
        if (listData1.adChannel == listData1.CHANNEL_TOUTIAO && !initTouTiao) {
            AdLog("${listData1.CHANNEL_TOUTIAO}没有初始化")
            return
        }
        if (listData1.adChannel == listData1.CHANNEL_GDT && !initGDT) {
            AdLog("${listData1.CHANNEL_GDT}没有初始化")
            return
        }
        if (listData1.adChannel == listData1.CHANNEL_KS && !initKS) {
            AdLog("${listData1.CHANNEL_KS}没有初始化")
            return
        }

        // A foreground activity is required. Without one, onFail is called with AD_CONTEXT_NULL.
        val activity = ActivityUtils.getTopActivity()
        if (activity == null) {
            adCallbacks.onFail(listData1.adLogId, " context is not NULL", AdConstants.AD_CONTEXT_NULL)
            AdLog("${listData1.adType}=加载结束 context is not NULL")
            return
        }

        AdLog("${listData1.adType}=开始加载")
        // Branches are tried in order and the first match wins. An adType that matches no branch
        // loads nothing and calls no callback.
        when {
            listData1.adType == listData1.TYPE_SPLASH -> {
                // Splash and banner ads need a container. A null layout reports AD_VIEW_NULL
                // through onFail.
                if (mFrameLayout == null) {
                    adCallbacks.onFail(
                        listData1.adLogId,
                        "layout is not NULL",
                        AdConstants.AD_VIEW_NULL
                    )
                    return
                }
                val topActivity = ActivityUtils.getTopActivity()
                AdSplash(topActivity, listData1, mFrameLayout, adCallbacks)
            }
            listData1.adType == listData1.TYPE_BANNER -> {
                if (mFrameLayout == null) {
                    adCallbacks.onFail(
                        listData1.adLogId,
                        "layout is not NULL",
                        AdConstants.AD_VIEW_NULL
                    )
                    return
                }

                val topActivity = ActivityUtils.getTopActivity()
                AdBanner(topActivity, listData1, mFrameLayout, adCallbacks)
            }
            listData1.adType == listData1.TYPE_VIDEO -> {
                val topActivity = ActivityUtils.getTopActivity()
                // Full-screen video, rewarded and both interstitial types take no layout, so any
                // mFrameLayout passed in is ignored for them.
                AdFullVideo(topActivity, listData1, adCallbacks)
            }
            listData1.adType == listData1.TYPE_REWARDED -> {
                val topActivity = ActivityUtils.getTopActivity()
                AdRewardVideo(topActivity, listData1, adCallbacks)
            }

            listData1.adType == listData1.TYPE_INTERSTITIAL -> {
                val topActivity = ActivityUtils.getTopActivity()
                AdInteraction(topActivity, listData1, adCallbacks)
            }
            listData1.adType == listData1.TYPE_NEWINTERSTITIAL -> {
                val topActivity = ActivityUtils.getTopActivity()
                AdNewInteraction(topActivity, listData1, adCallbacks)
            }
            // Feed and draw ads share one class, and it is the only branch that receives adCount
            // and a layout that may be null.
            listData1.adType == listData1.TYPE_FEED || listData1.adType == listData1.TYPE_DRAW -> {
                val topActivity = ActivityUtils.getTopActivity()
                AdNativeExpress(topActivity, listData1, adCallbacks, adCount, mFrameLayout)
            }

        }

    }
}
