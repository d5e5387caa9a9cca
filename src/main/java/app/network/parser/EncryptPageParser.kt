/*
 * Turns an HTTP response into an ApiEncryptPageResponse whose payload type is the parser's first
 * type argument, logs it, and rejects any nonzero code. Unlike EncryptParser, it returns the whole
 * wrapper rather than only the decoded payload.
 */
package app.network.parser

import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import java.lang.reflect.Array
import java.lang.reflect.Type
import java.util.ArrayList
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

open class EncryptPageParser<T : Any> : TypeParser<ApiEncryptPageResponse<T>> {

    constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: okhttp3.Response): ApiEncryptPageResponse<T> {
        // types[0] is the Type held by TypeParser, and it is used as the payload type when the
        // response is converted.
        val page: ApiEncryptPageResponse<T> = response.convertTo(ApiEncryptPageResponse::class,types[0])
        LogUtils.json("lib-network <---${response.request.url} ",page)
        if (page.encryptData == null && types[0] == Array::class.java
            || page.encryptData == null && types[0] == Any::class.java) {
            ArrayList<Any>()
        }
        // The code check comes after logging, so failing responses are still logged. The thrown
        // ParseException carries the code as text and the server message.
        if (page.code != 0) {
            throw ParseException(page.code.toString(), page.message, response)
        }
        return page
    }
}
