package com.daldero.library.net.entity.base

/**
 * 加密的分页接口返回的数据结构 {code, message, encryptData: [...], pageInfo}
 */
class ApiEncryptPageResponse<T>(
    var code: Int = 0,
    var message: String? = null,
    var encryptData: List<T>? = null,
    var pageInfo: PageInfo? = null
)
