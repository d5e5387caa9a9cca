/*
 * Acts as the RxHttp result decoder that NetManagerHolder installs. A non-empty "encryptData"
 * string is decoded with ZJEncrypt, using the top activity, and spliced into the body in place of
 * its quoted ciphertext. An empty field is removed, and a null or empty body passes through
 * unchanged.
 */
package com.daldero.library.net.api

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import java.util.HashMap
import rxhttp.wrapper.callback.Function
import rxhttp.wrapper.utils.GsonUtil

class EncryptResultDecoder : Function<String?, String?> {

    override fun apply(json: String?): String? {
        if (!TextUtils.isEmpty(json)) {
            // The whole body is parsed into a map only to read the single encryptData field.
            val encryptDataMap = GsonUtil.fromJson(json, HashMap::class.java)
            val key = "encryptData"
            val encryptData = encryptDataMap[key] as String?
            if (!TextUtils.isEmpty(encryptData)) {
                val decodeEncryptData =
                    ZJEncrypt.ZJ_decode(ActivityUtils.getTopActivity(), encryptData)
                // This replaces every occurrence of the quoted ciphertext with the decoded text
                // left unquoted. For example, {"code":0,"encryptData":"abc"} decoding to {"a":1}
                // becomes {"code":0,"encryptData":{"a":1}}.
                return json!!.replace("\"${encryptData}\"", decodeEncryptData)
            } else {
                // This matches only the exact text with a trailing comma and no spaces, so an
                // empty field written last or with spaces stays in the body.
                return json!!.replace("\"encryptData\":\"\",", "")
            }
        } else {
            return json
        }
    }
}
