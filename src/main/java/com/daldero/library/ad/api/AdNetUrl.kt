/*
 * A single constant relative path, ending in a slash, for ad-content requests.
 */
package com.daldero.library.ad.api

/**
 * 广告url拼接
 */
object AdNetUrl {
    const val GETADCONTENT = "ad/view/"
}
