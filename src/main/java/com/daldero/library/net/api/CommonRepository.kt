/*
 * Builds encrypted JSON POST requests to the CommonNetUrl paths and returns IAwait results. The
 * responses are parsed by EncryptParser, or by EncryptPageParser for paged lists.
 */
package com.daldero.library.net.api

import app.network.parser.EncryptPageParser
import app.network.parser.EncryptParser
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import rxhttp.IAwait
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * The functions are inline with reified T so that each anonymous parser subclass records the
 * concrete response type. The chat list sends its page number as the "page" parameter.
 */
object CommonRepository {
    /**
     * 获取配置
     */
    inline fun <reified T : Any> getConfig(): IAwait<T> = RxHttp
        .postEncryptJson(CommonNetUrl.GETCONFIG)
        .toParser(object : EncryptParser<T>() {})

    /**
     * 获取广告内容
     */
    inline fun <reified T> getAdContent(content: String): IAwait<List<T>> = RxHttp
        .postEncryptJson(CommonNetUrl.GETADCONTENT + content)
        .toParser(object : EncryptParser<List<T>>() {})

    /**
     * 获取用户聊天列表
     */
    inline fun <reified T : Any> getUserChatList(page: Int): IAwait<ApiEncryptPageResponse<T>> = RxHttp
        .postEncryptJson(CommonNetUrl.GETUSERCHATLIST)
        .add("page", page)
        .toParser(object : EncryptPageParser<T>() {})
}
