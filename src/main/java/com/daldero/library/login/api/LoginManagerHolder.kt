/*
 * Holds the Umeng, WeChat and QQ credentials and the debug flag through chained setters on one
 * lazily created instance, then passes them to UmManagerHolder and WxManagerHolder. build() turns
 * logging on or off and runs only the Umeng pre-initialization. initConfig() then runs the full
 * Umeng init, WeChat registration and the WeChat and QQ share setup. Each step checks its own
 * fields and logs and skips when any are missing, so the setters must run before build() and
 * initConfig(). The login methods pass straight through to the two managers.
 */
package com.daldero.library.login.api

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.daldero.library.login.Log
import com.daldero.library.login.LoginCallbacks
import com.daldero.library.login.UmLoginCallbacks
import com.daldero.library.login.UmManagerHolder
import com.daldero.library.login.WxManagerHolder

class LoginManagerHolder private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy makes the first access from any thread create the one instance, and
         * the private constructor blocks any other.
         */
        val instance: LoginManagerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginManagerHolder()
        }
    }

    /**
     * Both Umeng steps and the WeChat registration read this, and each one skips itself while it
     * is null.
     */
    private var context: Context? = null
    private var umAppkey: String? = null
    private var umChannel: String? = null
    /**
     * This is non-null because both setUmAppkey overloads turn a null secret into an empty string,
     * so initUmSDK can pass it without a check.
     */
    private var umPushSecret: String = ""
    private var wxAppid: String? = null
    private var wxKey: String? = null
    private var wxProvide: String? = null
    private var qqAppid: String? = null
    private var qqKey: String? = null
    private var qqProvide: String? = null
    private var loginCallbacks: LoginCallbacks? = null
    /**
     * This is set to true after the first WeChat registration so that later initWxSDK calls return
     * early. It is public, so outside code can read or reset it.
     */
    var isInitWxSdk = false
    private var isDebug = false

    fun setContext(context: Context): LoginManagerHolder {
        this.context = context
        return this
    }

    @Deprecated("为了防止请求数据时,没有获取到oaid,方法已在1.0.4废弃，" +
            "请使用不带LoginCallbacks的重载方法,oaid请使用LoginLiveData获取," +
            "后续将移除该方法")
    fun setUmAppkey(
        umAppid: String, umChannel: String?, umPushSecret: String?,
        loginCallbacks: LoginCallbacks?
    ): LoginManagerHolder {
        this.umAppkey = umAppid
        // A null channel is stored as an empty string, so the null check on umChannel fails only
        // when setUmAppkey was never called.
        this.umChannel = umChannel ?: ""
        this.umPushSecret = umPushSecret ?: ""
        this.loginCallbacks = loginCallbacks
        return this
    }

    fun setUmAppkey(
        umAppid: String, umChannel: String?, umPushSecret: String?
    ): LoginManagerHolder {
        this.umAppkey = umAppid
        this.umChannel = umChannel ?: ""
        this.umPushSecret = umPushSecret ?: ""
        return this
    }

    fun setUmShareWx(
        wxAppid: String, wxKey: String,
        wxProvide: String
    ): LoginManagerHolder {
        this.wxAppid = wxAppid
        this.wxKey = wxKey
        this.wxProvide = wxProvide
        return this
    }

    fun setUmShareQQ(
        qqAppid: String, qqKey: String,
        qqProvide: String
    ): LoginManagerHolder {
        this.qqAppid = qqAppid
        this.qqKey = qqKey
        this.qqProvide = qqProvide
        return this
    }

    fun setDebug(isDebug: Boolean): LoginManagerHolder {
        this.isDebug = isDebug
        return this
    }

    /**
     * Only the Umeng pre-initialization runs here; the full setup waits for initConfig().
     */
    fun build() {
        LogUtils.getConfig().setLogSwitch(isDebug)
        preInitUmSDK()
    }

    /**
     * Each step checks its own inputs and returns alone, so a failed Umeng init does not stop the
     * WeChat or QQ steps after it.
     */
    fun initConfig() {
        Log("---------初始化配置开始---------")
        initUmSDK()
        initWxSDK()
        setShareWX()
        setShareQQ()
        Log("---------初始化配置结束---------")
    }

    fun initWxSDK() {
        // Because isInitWxSdk is part of this guard, a second call with valid settings logs the
        // same failure message and does nothing.
        if (context == null || wxAppid.isNullOrEmpty() || isInitWxSdk) {
            Log("initWxSDK初始化失败,请检测context,wxAppid")
            return
        }
        WxManagerHolder
            .instance
            .regToWx(context!!, wxAppid!!)
        isInitWxSdk = true
        Log("initWxSDK初始化完成")
    }

    private fun preInitUmSDK() {
        if (context == null || umAppkey == null || umChannel == null) {
            Log("preInitUmSDK预初始化失败,请检测context,umAppkey,umChannel")
            return
        } else {
            UmManagerHolder
                .instance
                .preInitUmSDK(context!!, umAppkey!!, umChannel!!)
            Log("preInitUmSDK预初始化完成")
        }
    }

    private fun initUmSDK() {
        // Unlike preInitUmSDK, this failure also shows a long toast to the user.
        if (context == null || umAppkey == null || umChannel == null) {
            ToastUtils.showLong("初始化失败！")
            Log("initUmSDK初始化失败,请检测context,umAppkey,umChannel")
            return
        } else {
            UmManagerHolder
                .instance
                .initUmSDK(context!!, umAppkey!!, umChannel!!, umPushSecret, isDebug)
            Log("initUmSDK初始化完成")
        }
    }

    private fun setShareWX() {
        // The WeChat share setup runs only when all three values from setUmShareWX are present.
        if (wxAppid == null || wxKey == null || wxProvide == null) {
            Log("setShareWX初始化失败,wxAppid,wxKey,wxProvide")
            return
        } else {
            UmManagerHolder
                .instance
                .setShareWX(wxAppid!!, wxKey!!, wxProvide!!)
            Log("setShareWX设置完成")
        }
    }

    private fun setShareQQ() {
        // The QQ share setup also needs all three values, which come from setUmShareQQ.
        if (qqAppid == null || qqKey == null || qqProvide == null) {
            Log("setShareQQ初始化失败,qqAppid,qqKey,qqProvide")
            return
        } else {
            UmManagerHolder
                .instance
                .setShareQQ(qqAppid!!, qqKey!!, qqProvide!!)
            Log("setShareQQ设置完成")
        }
    }

    /**
     * This does not check isInitWxSdk; registration happens only through initWxSDK.
     */
    fun openWxLogin() {
        WxManagerHolder
            .instance
            .openWxLogin()
    }

    /**
     * The Activity passed here is used for this login only and is separate from the stored
     * context.
     */
    fun openUmLogin(
        context: Activity,
        platform: SHARE_MEDIA,
        callbacks: UmLoginCallbacks
    ) {
        UmManagerHolder
            .instance
            .openOtherLogin(context, platform, callbacks)
    }
}
