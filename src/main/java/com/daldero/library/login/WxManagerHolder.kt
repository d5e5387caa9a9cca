/*
 * Holds one IWXAPI for the whole process. regToWx creates it and registers the app id.
 * openWxLogin, which must come after, sends an auth request with the user-info scope. Without
 * prior registration the request is only logged; without the WeChat app installed, a toast is
 * shown instead.
 */
package com.daldero.library.login

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Registers the app with WeChat and starts the WeChat login. The auth code comes back to the app's
 * WXEntryActivity.
 */
class WxManagerHolder private constructor() {
    companion object {
        val instance: WxManagerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WxManagerHolder()
        }
    }

    private var api: IWXAPI? = null

    fun regToWx(context: Context, appId: String) {
        api = WXAPIFactory.createWXAPI(context, appId, true).apply { registerApp(appId) }
    }

    fun openWxLogin() {
        // Copying the mutable property into a local lets the null check smart-cast it for the rest
        // of the method.
        val wxApi = api
        if (wxApi == null) {
            Log("openWxLogin失败,请先调用initWxSDK")
            return
        }
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.showLong("您还未安装微信客户端")
            return
        }
        wxApi.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wx_login"
        })
    }
}
