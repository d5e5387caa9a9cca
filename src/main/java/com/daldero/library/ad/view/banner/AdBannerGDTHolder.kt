/*
 * Loads a GDT unified banner into the given container and forwards its failure, exposure, click
 * and close events to the callbacks under the data's log id. A reload first detaches and destroys
 * the earlier banner, and the activity's destroy event destroys the current one.
 */
package com.daldero.library.ad.view.banner

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper
import com.daldero.library.ad.view.BaseAdHolder

class AdBannerGDTHolder(context: Activity, data: AdContentData, mFrameLayout: FrameLayout?, adCallbacks: AdCallbacks) : BaseAdHolder(context) {

    val data: AdContentData = data
    val mFrameLayout = mFrameLayout
    val adCallbacks = adCallbacks
    private var bannerView: UnifiedBannerView? = null

    fun loadBannerAD(){
        val adContainer = this.mFrameLayout
        // Drop the previous banner before creating a new one
        if (this.bannerView != null) {
            adContainer?.removeView(this.bannerView)
            this.bannerView?.destroy()
        }
        // The listener reads bannerView back, and bannerView already holds the new view by the
        // time loadAD runs below.
        bannerView = UnifiedBannerView(context, this.data.adCodeId, object : UnifiedBannerADListener {
            override fun onNoAD(adError: AdError) {
                //广告加载失败回调
                adCallbacks.onFail(data.adLogId, adError.errorMsg, adError.errorCode)
            }

            override fun onADReceive() {
                //广告加载成功回调
                if (AdManagerHolder.isShowDownloadHint) {
                    // The download confirm listener is attached only after an ad arrives, and only
                    // when the shared download hint flag is on.
                    bannerView?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                }
            }

            override fun onADLeftApplication() {
                //用户退出自己APP，打开了新的应用商店回调

            }

            override fun onADExposure() {
                //广告曝光，展示的回调
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onADClosed() {
                //用户关闭广告的回调
                adCallbacks.onClose()
            }

            override fun onADClicked() {
                //广告点击回调
                adCallbacks.onClick(data.adLogId)
            }
        })

        // With a null container the banner is still created and loaded but never attached to any
        // view.
        adContainer?.addView(bannerView)
        bannerView?.loadAD()
    }


    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Only the latest banner is destroyed here, because earlier ones were destroyed when the
        // banner was reloaded.
        bannerView?.destroy()
    }
}
