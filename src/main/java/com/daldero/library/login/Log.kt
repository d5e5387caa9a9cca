package com.daldero.library.login

import com.blankj.utilcode.util.LogUtils

/**
 * Plain form of the Log() extensions, like AdLog in the ad library. Kept out of LoginExt.kt, where
 * it would clash with String.Log() on the JVM.
 */
fun Log(msg: Any) {
    LogUtils.d(LoginConstants.LOGIN_LIB_TAG, msg)
}
