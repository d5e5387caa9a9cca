/*
 * Sends ad-library logs under one tag: String and Int go through LogUtils.d, any other object
 * through LogUtils.json.
 */
package com.daldero.library.ad.api

import com.blankj.utilcode.util.LogUtils
import com.daldero.library.ad.AdConstants

fun AdLog(any: Any) {
    LogUtils.json(AdConstants.AD_LIB_TAG, any)
}

fun AdLog(string: String) {
    LogUtils.d(AdConstants.AD_LIB_TAG, string)
}

fun AdLog(int: Int) {
    LogUtils.d(AdConstants.AD_LIB_TAG, int)
}
