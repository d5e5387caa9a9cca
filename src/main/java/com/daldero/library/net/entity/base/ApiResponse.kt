package com.daldero.library.net.entity.base

/**
 * 服务器返回的数据结构 {code, message, data}，code 为 0 表示成功
 */
class ApiResponse<T>(var code: Int = 0, var message: String? = null, var data: T? = null)
