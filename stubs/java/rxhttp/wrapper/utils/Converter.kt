// Stand-in for RxHttp 2.6's Response.convertTo (Converter.kt): the body, passed through the result decoder set
// in RxHttpPlugins, read as rawType<types...> with GsonUtil.
package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response
import rxhttp.RxHttpPlugins

fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R {
    if (!isSuccessful) throw IOException("HTTP $code from ${request.url}")
    val json = RxHttpPlugins.onResultDecoder(body?.string() ?: "")
    return GsonUtil.fromJson<R>(json, TypeToken.getParameterized(rawType.java, *types).type)
}
