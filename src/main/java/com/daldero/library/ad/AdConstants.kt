/*
 * Holds the library's log tag and its numeric error codes, in the 200000 and 300000 ranges.
 */
package com.daldero.library.ad

object AdConstants {
    val AD_LIB_TAG = "lib-ad"
    val AD_ERROR_TIME = 200000
    val AD_ERROR_NULL = 200001
    val AD_ERROR_NOAD = 200002
    val AD_CONTEXT_NULL = 200003
    val AD_VIEW_NULL = 200004

    val AD_ERROR_WIDTH_NULL = 300001
}
