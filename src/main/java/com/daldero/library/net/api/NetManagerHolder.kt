/*
 * Sets up RxHttp globally. initHttpSDK seeds the static headers, installs an OkHttp client with a
 * file cookie store and 20-second timeouts, registers the header assembly and the result decoder,
 * and records BASE_URL. Headers added later through the addHttpHeader overloads go into
 * NetHttpClient and are copied onto later requests.
 */
package com.daldero.library.net.api

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cookie.CookieStore

object NetManagerHolder {

    fun addHttpHeader(key: String, value: String) {
        NetHttpClient.addHttpHeader(key = key, value = value);
    }

    /**
     * Null values are skipped because NetHttpClient stores only non-null values.
     */
    fun addHttpHeader(headerMap: Map<String, Any?>) {
        for (entry in headerMap) {
            val key = entry.key
            val value = entry.value
            if (value != null) NetHttpClient.addHttpHeader(key = key, value = value)
        }
    }

    fun initHttpSDK(
        context: Application,
        baseUrl: String,
        headerMap: Map<String, Any>? = null,
        isDebug: Boolean
    ) {
        // The headers are merged with putAll, so headers added before initialization stay unless a
        // key repeats.
        headerMap?.let { NetHttpClient.initHttpHeaders(it) }
        // 设置 read、connect、write 超时
        RxHttpPlugins.init(
            OkHttpClient.Builder()
                .cookieJar(CookieStore(File(context.externalCacheDir, "RxHttpCookie")))
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build()
        ).setOnParamAssembly(HeaderParamAssembly())
            .setResultDecoder(EncryptResultDecoder())
            .setDebug(isDebug)
        // The base URL is stored only after the plugins are configured.
        CommonNetUrl.BASE_URL = baseUrl
        LogUtils.d("网络库-初始化完成")
    }


}
