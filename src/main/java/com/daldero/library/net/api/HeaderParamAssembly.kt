/*
 * RxHttp runs this on each request param and copies every NetHttpClient header onto the request as
 * a string. A null param is returned unchanged.
 */
package com.daldero.library.net.api

import rxhttp.wrapper.callback.Function
import rxhttp.wrapper.param.Param

class HeaderParamAssembly : Function<Param<*>?, Param<*>?> {

    override fun apply(p: Param<*>?): Param<*>? {
        p?.let {
            var pClass = it.method
            // Each call refreshes the "time" header, so each request carries the current seconds
            // value.
            for (entry in NetHttpClient.getHttpHeaders()) {
                it.addHeader(entry.key, entry.value.toString())
                if (pClass.isGet) {
                } else if (pClass.isPost) {
                }
            }
        }
        return p;
    }
}
