/*
 * Builds a map from each registered key's name to its default value.
 */
package com.evnora.playlet.firebase

interface RemoteConfigRegistry {
    fun getAllKeys(): List<RemoteConfigKey<*>>
}

fun RemoteConfigRegistry.toDefaultsMap(): Map<String, Any> {
    return buildMap {
        getAllKeys().forEach { key ->
            put(key.name, key.defaultValue!!)
        }
    }
}
