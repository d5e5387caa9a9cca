/*
 * Log extensions that write the receiver at debug level through LogUtils under
 * LoginConstants.LOGIN_LIB_TAG.
 */
package com.daldero.library.login

import com.blankj.utilcode.util.LogUtils

fun String.Log() {
    LogUtils.d(LoginConstants.LOGIN_LIB_TAG, this)
}

fun Any.Log() {
    LogUtils.d(LoginConstants.LOGIN_LIB_TAG, this)
}

fun Int.Log() {
    LogUtils.d(LoginConstants.LOGIN_LIB_TAG, this)
}
