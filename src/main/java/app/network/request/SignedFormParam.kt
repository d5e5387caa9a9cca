/*
 * Adds a sign header computed over the request's other headers, then builds the ordinary form
 * body. The fields themselves are sent unchanged and are not part of the signed string.
 */
package app.network.request

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import java.util.Locale
import okhttp3.RequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

class SignedFormParam(url: String) : FormParam(url, Method.POST){

    override fun getRequestBody(): RequestBody {
        //签名
        val names = headers.names()
        val builder = StringBuilder()
        var isFirst = true
        // Joins non-empty headers as name=value pairs separated by &, skipping model, imsi and
        // zuid. For example, token=a and ts=1 give "token=a&ts=1", and the order follows
        // headers.names().
        names.forEach {
            if("model" != it && "imsi" != it && "zuid" != it){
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

        val result = ZJEncrypt.ZJ_sign(ActivityUtils.getTopActivity(),builder.toString())
        // The signature is upper-cased with Locale.ROOT, so the result does not depend on the
        // device locale.
        val sign = result.uppercase(Locale.ROOT)
        addHeader("sign", sign)
        LogUtils.json("lib-network --->$url encryptVersion=sign",headers)
        return super.getRequestBody()
    }
}
