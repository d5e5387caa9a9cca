/*
 * Keeps small app values in MMKV through property delegates, so reading or assigning a property
 * reads or writes storage. The file list is stored as a Gson JSON string and rebuilt as a list
 * when read.
 */
package cn.talvilio.recorder.utils

import cn.talvilio.recorder.entity.UserDurationEntity

import com.blankj.utilcode.util.GsonUtils
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.MMKVProperty
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvString
import com.google.gson.reflect.TypeToken
import com.zp.z_file.content.ZFileBean

object DataRepository :MMKVOwner {


    private var zFileAudioData by mmkvString()
    var showFeedBackCount by mmkvInt(0)
    var userDurationEntity by MMKVProperty(
        { kv.decodeParcelable(it, UserDurationEntity::class.java) }, { kv.encode(first, second) }
    )

    var isCoupon1 by mmkvBool(true)
    var isCoupon2 by mmkvBool(true)


    /**
     * A null list leaves the stored JSON unchanged rather than clearing it.
     */
    fun setZFileAudioData(data: MutableList<ZFileBean>?) {
        if (data != null) {
            zFileAudioData = GsonUtils.toJson(data)
        }
    }

    fun getZFileAudioData_2(): MutableList<ZFileBean> {
        return if (zFileAudioData == null) {
            mutableListOf()
        } else {
            GsonUtils.fromJson(
                zFileAudioData,
                object : TypeToken<MutableList<ZFileBean>>() {}.type
            )
        }
    }


}
