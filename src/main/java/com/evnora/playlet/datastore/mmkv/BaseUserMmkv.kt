/*
 * Provides typed getters and setters over one named MMKV store that is opened on first use; each
 * call maps directly onto the matching MMKV decode or encode method.
 */
package com.evnora.playlet.datastore.mmkv

import com.tencent.mmkv.MMKV

/**
 * 一个 MMKV 实例（mmapID = name）上的键值读写
 */
open class BaseUserMmkv(private val name: String) {
    /**
     * Opened lazily, so MMKV must already be initialized by the first read or write, not when this
     * object is built.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(name) }

    fun getBoolean(key: String, default: Boolean): Boolean = mmkv.decodeBool(key, default)
    fun getLong(key: String, default: Long): Long = mmkv.decodeLong(key, default)
    fun getInt(key: String, default: Int): Int = mmkv.decodeInt(key, default)
    fun getFloat(key: String, default: Float): Float = mmkv.decodeFloat(key, default)
    fun getString(key: String, default: String?): String? = mmkv.decodeString(key, default)
    /**
     * A null result from decodeStringSet is replaced by default, so this getter never returns
     * null.
     */
    fun getStringSet(key: String, default: Set<String>): Set<String> = mmkv.decodeStringSet(key, default) ?: default

    fun put(key: String, value: Boolean) { mmkv.encode(key, value) }
    fun put(key: String, value: Long) { mmkv.encode(key, value) }
    fun put(key: String, value: Int) { mmkv.encode(key, value) }
    fun put(key: String, value: Float) { mmkv.encode(key, value) }
    fun put(key: String, value: String?) { mmkv.encode(key, value) }
    fun put(key: String, value: Set<String>) { mmkv.encode(key, value) }

    fun remove(key: String) { mmkv.removeValueForKey(key) }
}
