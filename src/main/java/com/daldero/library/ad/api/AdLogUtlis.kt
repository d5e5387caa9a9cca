/*
 * Buffers ad log entries in memory and hands them out as Gson JSON, clearing each buffer once it
 * is read. The deprecated show and click lists follow the same pattern, but wrap their ids in a
 * map instead of writing out the entries directly.
 */
package com.daldero.library.ad.api

import com.google.gson.Gson
import com.daldero.library.ad.AdLogData

object AdLogUtlis {

    /**
     * Filled by setAdLog and drained by getAdLogJson, so it holds only entries not yet turned into
     * JSON.
     */
    private val mAdLogList: MutableList<AdLogData> by lazy { mutableListOf<AdLogData>() }
    @Deprecated("Use {@link #mAdLogList()} instead.")
    private val mAdShowList: MutableList<String> by lazy { mutableListOf<String>() }
    @Deprecated("Use {@link #mAdLogList()} instead.")
    private val mAdClickList: MutableList<String> by lazy { mutableListOf<String>() }

    /**
     * 设置广告json数据
     */
    fun setAdLog(adLogData: AdLogData){
        mAdLogList.add(adLogData)
    }
    fun getAdLogJson():String{
        // An empty buffer returns an empty string, not "[]", and nothing is serialised.
        if (mAdLogList.isEmpty()) {
            return ""
        }
        val json = Gson().toJson(mAdLogList)
        // Cleared after serialising, so each non-empty read returns only entries added since the
        // previous non-empty read.
        mAdLogList.clear()
        return json
    }

    /**
     * 获取广告展示数据json字符串
     */
    @Deprecated("Use {@link #getAdLogList()} instead.")
    fun getShowList(): String? {
        if (mAdShowList.isEmpty()) {
            return null
        }
        // For example, ids "a" and "b" give {"logIds":["a","b"]}.
        val data = mutableMapOf<String, Any>()
        data["logIds"] = mAdShowList
        val json = Gson().toJson(data)
        mAdShowList.clear()
        return json
    }

    @Deprecated("Use {@link #setAdLog(adLogData: AdLogData)} instead.")
    fun setAdShowList(adId: String?) {
        // Null and empty ids are dropped, so the list holds only non-empty strings.
        if (!adId.isNullOrEmpty()) {
            mAdShowList.add(adId)
        }
    }

    /**
     * 获取广告点击数据json字符串
     */
    @Deprecated("Use {@link #getAdLogList()} instead.")
    fun getAdClickList(): String? {
        if (mAdClickList.isEmpty()) {
            return null
        }
        val data = mutableMapOf<String, Any>()
        data["logIds"] = mAdClickList
        val json = Gson().toJson(data)
        mAdClickList.clear()
        return json
    }
    @Deprecated("Use {@link #setAdLog(adLogData: AdLogData)} instead.")
    fun setAdClickList(adId: String?) {
        if (!adId.isNullOrEmpty()) {
            mAdClickList.add(adId)
        }
    }

    /**
     * Number of pending entries that the next getAdLogJson call would return.
     */
    fun getAdSize() = mAdLogList.size
}
