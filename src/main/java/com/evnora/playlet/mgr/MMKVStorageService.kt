/*
 * Persists objects as strings in one named MMKV store, with callers converting both ways.
 */
package com.evnora.playlet.mgr

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * MMKV 存储服务实现
 */
class MMKVStorageService(context: Context) : StorageService {

    private val mmkv: MMKV

    init {
        // initialize must run before mmkvWithID opens the store.
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID("pl_watch_records_instance", 1)
    }

    override fun <T> getObject(key: String, deserializer: (String) -> T?): T? {
        // A missing key gives null without calling deserializer.
        val jsonString = mmkv.decodeString(key, null) ?: return null
        return deserializer(jsonString)
    }

    override fun <T> setObject(key: String, value: T, serializer: (T) -> String) {
        val jsonString = serializer(value)
        mmkv.encode(key, jsonString)
    }
}
