/*
 * Marked deprecated; it signs with an MD5 hex string over the headers and sends bodyParam as plain
 * JSON with mediaType. Headers are first copied into a HashMap, so the signed order follows that
 * map's iteration order rather than headers.names().
 */
package app.network.request

import android.text.TextUtils
import com.blankj.utilcode.util.EncryptUtils
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

@Deprecated("请不要使用postsignjson")
class SignedJsonParam(url: String) : JsonParam(url, Method.POST) {

    @JvmField
    var mediaType: MediaType? = "application/json; charset=utf-8".toMediaType()
    override fun getRequestBody(): RequestBody {
        //签名
        val names = HashMap<String, String>()
        headers.names().forEach {
            headers.get(it)?.let { v -> names.put(it, v) }
        }
        val builder = StringBuilder()
        var isFirst = true
        // Values are read again from headers rather than from the copied map. Empty values are
        // skipped, as are model and imsi.
        names.keys.forEach {
            if ("model" != it && "imsi" != it) {
                val str = headers.get(it)
                if (!TextUtils.isEmpty(str)) {
                    if (!isFirst) {
                        builder.append("&")
                    }
                    isFirst = false
                    builder.append(it).append("=").append(str)
                }
            }
        }
        if (TextUtils.isEmpty(builder)) {

        }
        // The hashed string ends in "&key=", for example "token=a&key=". With no usable headers,
        // only "&key=" is hashed.
        addHeader("sign", EncryptUtils.encryptMD5ToString(builder.append("&key=")
            .toString()))
        // The body goes out unencrypted; only the sign header depends on the headers.
        return GsonUtil.toJson(bodyParam).toByteArray().toRequestBody(mediaType)
    }
}
