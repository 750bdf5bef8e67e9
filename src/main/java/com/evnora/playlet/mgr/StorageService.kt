package com.evnora.playlet.mgr

/**
 * 对象存储服务：按 key 存取序列化后的对象（MMKVStorageService 为 MMKV 实现）
 */
interface StorageService {
    fun <T> getObject(key: String, deserializer: (String) -> T?): T?

    fun <T> setObject(key: String, value: T, serializer: (T) -> String)
}
