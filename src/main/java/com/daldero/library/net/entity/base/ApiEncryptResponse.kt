package com.daldero.library.net.entity.base

/**
 * 加密接口返回的数据结构 {code, message, encryptData}；解析时 encryptData 已由 EncryptResultDecoder 解密
 */
class ApiEncryptResponse<T>(var code: Int = 0, var message: String? = null, var encryptData: T? = null)
