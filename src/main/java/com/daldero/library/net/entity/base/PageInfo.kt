package com.daldero.library.net.entity.base

/**
 * 分页信息：当前页、每页条数、总条数、总页数
 */
class PageInfo(var page: Int = 0, var pageSize: Int = 0, var total: Int = 0, var totalPage: Int = 0)
