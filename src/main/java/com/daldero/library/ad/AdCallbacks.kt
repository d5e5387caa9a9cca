/*
 * Base listener for ad events. Subclasses override only the hooks they need, and each default logs
 * the event. Show, click and failure also record an AdLogData entry through AdLogUtlis, keyed by
 * the ad's log id. Success, failure and show also dismiss the shared loading indicator from
 * AdLoadingUtils.
 */
package com.daldero.library.ad

import com.daldero.library.ad.api.AdLog
import com.daldero.library.ad.api.AdLogUtlis
import com.daldero.library.ad.view.AdLoadingUtils
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView

abstract class AdCallbacks {
    open fun onSuccess() {
        AdLoadingUtils.dismiss()
        AdLog("onSuccess")
    }

    /**
     * Records AD_ERROR with the code and message packed as code=<code>#msg=<msg>. Unlike the other
     * hooks, it writes no AdLog line.
     */
    open fun onFail(adLogid: Int, msg: String, code: Int) {
        AdLogUtlis.setAdLog(AdLogData(adLogid.toString(), AdLogStatus.AD_ERROR.status, "code=$code#msg=$msg"))
        AdLoadingUtils.dismiss()
    }

    open fun onClose() {
        AdLog("onClose")
    }

    open fun onClick(adLogid: Int) {
        AdLog("onClick=$adLogid")
        AdLogUtlis.setAdLog(AdLogData(adLogid.toString(), AdLogStatus.AD_CLICK.status, ""))
    }

    open fun onAdShow(adLogid: Int) {
        AdLog("onADShow=$adLogid")
        AdLogUtlis.setAdLog(AdLogData(adLogid.toString(), AdLogStatus.AD_SHOW.status, ""))
        AdLoadingUtils.dismiss()
    }

    open fun onVideoComplete() {
        AdLog("onVideoComplete")
    }

    open fun onRewardVerify(adLogid: Int) {
        AdLog("onRewardVerify=$adLogid")
    }

    open fun onAdNativeExpress(adListView: MutableList<BaseAdNativeExpressView>) {
        AdLog("onAdNativeExpress=${adListView.size}")
    }
}
