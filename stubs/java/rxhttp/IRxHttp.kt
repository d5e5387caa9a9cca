// Stand-in for RxHttp 2.6's IAwait and its toParser extension (RxHttp is not served): the request is sent
// when await() is called, and the parser reads the response.
package rxhttp

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser

interface IAwait<T> {
    suspend fun await(): T
}

fun <T> RxHttp<*>.toParser(parser: Parser<T>): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = suspendCoroutine { cont ->
        newCall().enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
            override fun onResponse(call: Call, response: Response) {
                val result = runCatching { response.use { parser.onParse(it) } }
                result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
            }
        })
    }
}
