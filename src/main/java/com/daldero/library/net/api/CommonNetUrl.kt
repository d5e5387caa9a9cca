/*
 * Holds the relative API paths as constants and the base URL fields as mutable statics.
 * NetManagerHolder.initHttpSDK writes BASE_URL.
 */
package com.daldero.library.net.api

object CommonNetUrl {
    /**
     * The trailing slash is there because getAdContent appends its argument directly, so "banner"
     * becomes "ad/view/banner".
     */
    const val GETADCONTENT = "ad/view/"

    @JvmField
    var BASE_URL: String = ""
    @JvmField
    var BASE1URL: String = ""
    @JvmField
    var BASE2URL: String = ""
    @JvmField
    var BASE3URL: String = ""
    @JvmField
    var BASE4URL: String = ""

    const val GETCONFIG = "app/getConfig" // 获取配置

    const val GETUSERCHATLIST = "customer/getUserChatList"
}
