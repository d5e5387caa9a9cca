/*
 * A deprecated OAID callback; UmManagerHolder now posts the OAID to LoginLiveData.oaidData.
 */
package com.daldero.library.login

/**
 * 授权登录的回调
 */
@Deprecated(message = "使用LiveData返回oaid 接口废弃")
abstract class LoginCallbacks {
    @Deprecated(message = "该方法1.0.4已废弃,请使用LoginLiveData获取Oaid")
    abstract fun onGetOaid(oaid: String)
}
