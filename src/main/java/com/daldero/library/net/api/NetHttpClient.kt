package com.daldero.library.net.api

object NetHttpClient {

    private var httpHeaders: MutableMap<String, Any> = mutableMapOf()


    @Synchronized
    fun addHttpHeader(key: String, value: Any) {
        // A later value for the same key replaces the earlier one.
        httpHeaders[key] = value
    }

    @Synchronized
    fun getHttpHeaders(): Map<String, Any> {
        // Whole seconds, e.g. 1700000000123 ms gives "1700000000".
        val currentTimeMillis = System.currentTimeMillis() / 1000
        httpHeaders["time"] = currentTimeMillis.toString()
        // A snapshot of the map is returned, and "time" is refreshed on every call.
        return httpHeaders.toMap()
    }

    @Synchronized
    fun initHttpHeaders(map: Map<String, Any>) {
        httpHeaders.putAll(map)
    }
}
