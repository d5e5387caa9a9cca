/*
 * JSON counterpart of EncryptedFormParam: headers and body fields are merged into one map and
 * passed through ZJEncrypt.ZJ_encode. The result is sent as a JSON object holding only encryptData
 * and encryptVersion. The body is written directly with mediaType instead of through JsonParam's
 * own body building.
 */
package app.network.request

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

class EncryptedJsonParam(url: String) : JsonParam(url,Method.POST) {

    /**
     * Content type of the returned body. Because it is a public JvmField var, it can be changed or
     * set to null before getRequestBody runs.
     */
    @JvmField
    var mediaType: MediaType? = "application/json; charset=utf-8".toMediaType()
    override fun getRequestBody(): RequestBody {
        val paramsMap = hashMapOf<String,Any?>()
        val headMap = hashMapOf<String,String>()
        headers.names().forEach {
            headers.get(it)?.let { v -> headMap.put(it,v)}
            removeAllHeader((it)) }
        paramsMap["headers"] = headMap
        // Unlike the form version, bodyParam is copied here but not cleared. The original fields
        // stay on the param object, while the body that is sent holds only the wrapper.
        bodyParam?.let { paramsMap.putAll(it) }
        LogUtils.json("lib-network --->$url encryptVersion=AE86_3C8_5",paramsMap)
        val param = hashMapOf<String,Any?>()
        param["encryptData"] = ZJEncrypt.ZJ_encode(ActivityUtils.getTopActivity(),GsonUtil.toJson(paramsMap))
        param["encryptVersion"] = "AE86_3C8_5"
        paramsMap.clear()
        return GsonUtil.toJson(param).toByteArray().toRequestBody(mediaType)
    }
}
