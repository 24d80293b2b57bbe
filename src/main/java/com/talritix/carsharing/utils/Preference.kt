/*
 * Property delegate backed by one key in the default MMKV store: reads choose the decode call from
 * the type of default, and writes choose the encode call from the runtime type of the value.
 */
package com.talritix.carsharing.utils

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 以MMKV保存的属性委托，支持String、Boolean、Int、Long、Float
 */
class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Opened on first access, so MMKV must be initialised before then.
     */
    private val kv: MMKV by lazy { MMKV.defaultMMKV() }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(kv) {
        // A null default matches no branch and throws, even if the key holds a value.
        when (default) {
            is String -> decodeString(key, default)
            is Boolean -> decodeBool(key, default)
            is Int -> decodeInt(key, default)
            is Long -> decodeLong(key, default)
            is Float -> decodeFloat(key, default)
            else -> throw IllegalArgumentException("不支持的类型")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(kv) {
            // Likewise, assigning null throws instead of clearing the key.
            when (value) {
                is String -> encode(key, value)
                is Boolean -> encode(key, value)
                is Int -> encode(key, value)
                is Long -> encode(key, value)
                is Float -> encode(key, value)
                else -> throw IllegalArgumentException("不支持的类型")
            }
        }
    }
}
