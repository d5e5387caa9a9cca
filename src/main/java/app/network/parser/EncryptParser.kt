/*
 * Reads an ApiEncryptResponse with encryptData kept as a raw string, then parses that string with
 * Gson into the type in types[0] and returns it. A nonzero code always ends in a ParseException
 * once the payload step is done, and so does a missing result. The exception is String targets,
 * which fall back to "" and so get an empty value instead of an error. A failed parse yields ""
 * for String, an empty ArrayList for Array<Any>, and a ParseException for any other type.
 */
package app.network.parser

import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import com.daldero.library.net.entity.base.ApiEncryptResponse
import java.lang.reflect.Type
import java.util.ArrayList
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.GsonUtil
import rxhttp.wrapper.utils.convertTo

open class EncryptParser<T : Any> : TypeParser<T> {

    constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: okhttp3.Response): T {
        // Converting with String as the payload type leaves encryptData unparsed, so types[0] can
        // decide its real type afterwards.
        val temp: ApiEncryptResponse<String> = response.convertTo(ApiEncryptResponse::class, String::class.java)
        LogUtils.json("lib-network <---${response.request.url} ", temp)
        @Suppress("UNCHECKED_CAST") val result: T? = when {
            temp.code == 0 && temp.encryptData != null -> try {
                // 获取ApiEncryptResponse.encryptData的具体数据
                GsonUtil.getObject(temp.encryptData,types[0])
            } catch (e: Exception) {
                // If that parse fails, a placeholder is returned instead: "" for String and an empty
                // ArrayList for Array<Any>. Any other type raises a ParseException.
                when (types[0]) {
                    String::class.java -> {
                        "" as T
                    }
                    Array<Any>::class.java -> {
                        ArrayList<Any>() as T
                    }
                    else -> {
                        throw ParseException(temp.code.toString(), e.message, response)
                    }
                }
            }
            else -> {
                // Reached when the code is nonzero or encryptData is null. String still gets "" so
                // that the later checks decide, while every other type gets null.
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
        if (result is ApiEncryptPageResponse<*>) {
        }
        // For example, code 1001 skips parsing through the else branch above and is thrown here
        // with "1001" and the server message, whatever types[0] is.
        if (temp.code != 0) {
            throw ParseException(temp.code.toString(), temp.message, response)
        }
        // With code 0 and no encryptData, a non-String type throws ParseException here.
        return result ?: throw ParseException(temp.code.toString(), temp.message, response)
    }
}
