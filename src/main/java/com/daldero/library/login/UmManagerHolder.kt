/*
 * Wraps Umeng setup, share keys and third-party login behind a lazily created singleton.
 * preInitUmSDK and initUmSDK configure Umeng, and initUmSDK also requests the OAID and posts it to
 * LoginLiveData.oaidData. setShareWX and setShareQQ register each platform's keys and file
 * provider. openOtherLogin asks Umeng for the user's platform profile and turns the returned map
 * into the fields that UmLoginCallbacks.onComplete receives.
 */
package com.daldero.library.login

import android.app.Activity
import android.content.Context

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlin.LazyThreadSafetyMode

class UmManagerHolder private constructor() {
    companion object {
        val instance: UmManagerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UmManagerHolder()
        }
    }

    /**
     * 预初始化友盟SDK
     */
    fun preInitUmSDK(context: Context, umAppkey: String, umChannel: String) {
        UMConfigure.preInit(context, umAppkey, umChannel)
    }

    /**
     * 初始化友盟SDK
     * @param context 应用上下文
     * @param umAppkey
     * @param umChannel
     * @param umPushSecret
     * @param isDebug
     */
    fun initUmSDK(context: Context, umAppkey: String, umChannel: String?, umPushSecret: String?, isDebug: Boolean) {
        UMConfigure.setLogEnabled(isDebug) //设置组件化的Log开关
        UMConfigure.init(context, umAppkey, umChannel, UMConfigure.DEVICE_TYPE_PHONE, umPushSecret) //友盟统计SDK
        //oaid数据返回的回调
        UMConfigure.getOaid(context) { oaid ->
            LoginLiveData.instance.oaidData.postValue(oaid ?: "")
        }
        //设置页面收集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * 设置微信分享的秘钥
     * @param wxAppid
     * @param wxKey
     * @param wxProvide
     */
    fun setShareWX(wxAppid: String, wxKey: String, wxProvide: String) {
        PlatformConfig.setWeixin(wxAppid, wxKey)
        PlatformConfig.setWXFileProvider(wxProvide)
    }

    /**
     * 设置QQ分享的秘钥
     * @param qqAppid
     * @param qqKey
     * @param qqProvide
     */
    fun setShareQQ(qqAppid: String, qqKey: String, qqProvide: String) {
        PlatformConfig.setQQZone(qqAppid, qqKey)
        PlatformConfig.setQQFileProvider(qqProvide)
    }

    /**
     * 打开第三方授权登录
     * @param platform
     * @param context
     */
    fun openOtherLogin(context: Activity, platform: SHARE_MEDIA, umLoginCallbacks: UmLoginCallbacks) {
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        val api = UMShareAPI.get(context)
        api.setShareConfig(config)
        api.getPlatformInfo(context, platform, object : UMAuthListener {
            override fun onStart(p0: SHARE_MEDIA?) {
                umLoginCallbacks.onStart(p0)
            }

            override fun onComplete(p0: SHARE_MEDIA?, p1: Int, map: MutableMap<String?, String?>?) {
                // A null map ends the flow without calling umLoginCallbacks, so the caller gets
                // neither a result nor an error.
                if (map == null) return
                val result = HashMap<String, Any>()
                //返回不同的key
                result["openid"] = map["uid"].toString()
                result["nickName"] = map["name"].toString()
                // "男" maps to 1, "女" maps to 2, and any other value, including a missing one, maps
                // to 0.
                result["sex"] = if (map["gender"].toString() == "男") 1 else if (map["gender"].toString() == "女") 2 else 0
                result["avatar"] = map["iconurl"].toString()
                result["city"] = map["city"].toString()
                result["province"] = map["province"].toString()
                // The requested platform is passed on, not the SDK's p0.
                umLoginCallbacks.onComplete(platform, result)
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                umLoginCallbacks.onError(p0, p1, p2)
            }

            override fun onCancel(p0: SHARE_MEDIA?, p2: Int) {
                umLoginCallbacks.onCancel(p0, p2)
            }
        })
    }

}
