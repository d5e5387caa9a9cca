/*
 * Signs a GET request the same way as SignedFormParam, but the signature is computed when the URL
 * is built. The zuid header is also included in the signed string.
 */
package app.network.request

import android.text.TextUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import java.util.Locale
import okhttp3.HttpUrl
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam

class SignedGetParam(url: String) : NoBodyParam(url, Method.GET) {

    override fun getHttpUrl(): HttpUrl {
        //签名
        val names = headers.names()
        val builder = StringBuilder()
        var isFirst = true
        // Only model and imsi are excluded here. Empty header values are left out without leaving
        // a stray &, because isFirst flips only after a pair has been written.
        names.forEach {
            if("model" != it && "imsi" != it){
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
        val result = ZJEncrypt.ZJ_sign(this, builder.toString())
        val sign = result.uppercase(Locale.ROOT)
        // The sign header is added before super.getHttpUrl() is called, so it is in place by the
        // time the URL is returned.
        addHeader("sign", sign)
        return super.getHttpUrl()
    }
}
