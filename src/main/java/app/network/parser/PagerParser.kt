/*
 * Follows the same flow as EncryptParser but for ApiResponse: the data field is read as a raw
 * string and then parsed with Gson into types[0]. When a non-String type fails to parse, the
 * original exception is rethrown rather than wrapped. When the parsed value is an
 * ApiPagerResponse, a refresh that returns no items becomes a ParseException with code "99999", so
 * an empty refresh reaches the caller as an error.
 */
package app.network.parser

import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.entity.base.ApiPagerResponse
import com.daldero.library.net.entity.base.ApiResponse
import java.lang.reflect.Type
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.GsonUtil
import rxhttp.wrapper.utils.convertTo

open class PagerParser<T : Any> : TypeParser<T> {

    constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: okhttp3.Response): T {
        val temp: ApiResponse<String> = response.convertTo(ApiResponse::class, String::class.java)
        LogUtils.json("lib-network <---${response.request.url} ",temp)
        @Suppress("UNCHECKED_CAST") val result: T? = when {
            temp.code == 0 && temp.data != null -> try {
                // 获取ApiResponse.data的具体数据
                GsonUtil.getObject(temp.data,types[0])
            } catch (e: Exception) {
                // A failed parse yields "" for String; otherwise the error is rethrown.
                when (types[0]) {
                    String::class.java -> {
                        "" as T
                    }
                    else -> {
                        throw e
                    }
                }
            }
            else -> {
                when (types[0]) {
                    String::class.java -> {
                        "" as T
                    }
                    else -> {
                        null
                    }
                }
            }
        }
        // Only a code-0 response can produce an ApiPagerResponse, so "99999" is thrown only for
        // successful refreshes that come back empty, even though this check runs before the code
        // check.
        if (result is ApiPagerResponse<*>) {
            //如果是刷新，并且数据集是空，则抛出异常
            if(result.isRefresh && result.isEmpty)
                throw ParseException("99999", temp.message, response)
        }
        // A nonzero code arrives here with a result of "" or null and is always thrown with its
        // own code.
        if (temp.code != 0) {
            throw ParseException(temp.code.toString(), temp.message, response)
        }
        // With code 0 and null data, a non-String type throws ParseException here.
        return result ?: throw ParseException(temp.code.toString(), temp.message, response)
    }
}
