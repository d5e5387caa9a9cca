/*
 * Builds a POST form body in which every header and form field is folded into one JSON map. That
 * map is then replaced by two fields, encryptData and encryptVersion. Headers are removed from the
 * request as they are copied, so they travel only inside encryptData.
 */
package app.network.request

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.RequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

class EncryptedFormParam(url: String) : FormParam(url, Method.POST) {

    override fun getRequestBody(): RequestBody {
        val paramsMap = hashMapOf<String,Any?>()
        val headMap = hashMapOf<String,String>()
        headers.names().forEach {
            headers.get(it)?.let { v -> headMap.put(it,v)}
            removeAllHeader((it)) }
        // The header map sits under the key "headers" beside the fields, for example
        // {"headers":{"token":"x"},"page":1}.
        paramsMap["headers"] = headMap
        bodyParam?.forEach { paramsMap[it.key] = it.value }
        // Clearing the fields before encryptData is added leaves the form with only the two fields
        // added below.
        bodyParam?.clear()
        LogUtils.json("lib-network --->$url encryptVersion=AE86_3C8_5",paramsMap)
        // The JSON of headers and fields is encoded into encryptData, which replaces the fields in
        // the body.
        add("encryptData",ZJEncrypt.ZJ_encode(ActivityUtils.getTopActivity(),GsonUtil.toJson(paramsMap)))
        paramsMap.clear()
        add("encryptVersion","AE86_3C8_5")
        return super.getRequestBody()
    }
}
