/*
 * One page of items; page 1 means refresh, and null or empty items mean empty.
 */
package com.daldero.library.net.entity.base

/**
 * 分页数据：第 1 页为刷新
 */
class ApiPagerResponse<T>(var datas: List<T>? = null, var page: Int = 1) {
    val isRefresh: Boolean get() = page == 1
    val isEmpty: Boolean get() = datas.isNullOrEmpty()
}
