// Stand-in for MMKV-KTX 1.x (com.dylanc.mmkv, not served): property delegates over MMKV; a property's name is
// its key, every read and write goes to the store.
package com.dylanc.mmkv

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface MMKVOwner {
    val kv: MMKV get() = MMKV.defaultMMKV()
}

fun MMKVOwner.mmkvString() = MMKVProperty<String?>({ kv.decodeString(it) }, { kv.encode(first, second) })

fun MMKVOwner.mmkvInt(default: Int = 0) = MMKVProperty({ kv.decodeInt(it, default) }, { kv.encode(first, second) })

fun MMKVOwner.mmkvBool(default: Boolean = false) =
    MMKVProperty({ kv.decodeBool(it, default) }, { kv.encode(first, second) })

class MMKVProperty<V>(
    private val decode: (String) -> V,
    private val encode: Pair<String, V>.() -> Boolean
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = decode(property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        (property.name to value).encode()
    }
}
