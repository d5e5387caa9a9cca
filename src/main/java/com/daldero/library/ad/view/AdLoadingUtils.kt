/*
 * Shows one app-wide loading popup over the current top activity and closes it. The stored popup
 * is shared state, so each new show dismisses and replaces the previous one.
 */
package com.daldero.library.ad.view

import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

object AdLoadingUtils {
    private var loadingPopup: LoadingPopupView? = null

    fun showLoading() {
        // Without a top activity nothing is shown, and any existing popup is left as it is.
        val currentActivity = ActivityUtils.getTopActivity() ?: return
        loadingPopup?.let {
            dismiss()
        }
        loadingPopup = XPopup.Builder(currentActivity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asLoading("加载中")
        loadingPopup?.let {
            if (!it.isShow) {
                it.show()
            }
        }
    }

    fun dismiss() {
        loadingPopup?.dismiss()
        loadingPopup = null
    }
}
