/*
 * Subclasses declare typed remote config keys through the four factory methods. Each call builds a
 * key and appends it to one shared list, so getAllKeys returns keys in declaration order,
 * duplicate names included.
 */
package com.evnora.playlet.firebase

/**
 * 基类：暴露 helper 创建 key，并把 key 收集到内部列表
 */
abstract class BaseRemoteConfigRegistry : RemoteConfigRegistry {
    
    private val _keys = mutableListOf<RemoteConfigKey<*>>()
    
    /**
     * Returns the backing mutable list itself, so it reflects every key registered so far.
     */
    override fun getAllKeys(): List<RemoteConfigKey<*>> = _keys
    
    fun stringKey(name: String, defaultValue: String = ""): RemoteConfigKey.StringKey {
        return RemoteConfigKey.StringKey(name, defaultValue).also { _keys.add(it) }
    }
    
    fun longKey(name: String, defaultValue: Long = 0L): RemoteConfigKey.LongKey {
        return RemoteConfigKey.LongKey(name, defaultValue).also { _keys.add(it) }
    }
    
    fun doubleKey(name: String, defaultValue: Double = 0.0): RemoteConfigKey.DoubleKey {
        return RemoteConfigKey.DoubleKey(name, defaultValue).also { _keys.add(it) }
    }
    
    fun booleanKey(name: String, defaultValue: Boolean = false): RemoteConfigKey.BooleanKey {
        return RemoteConfigKey.BooleanKey(name, defaultValue).also { _keys.add(it) }
    }
}
