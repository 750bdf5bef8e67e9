@file:JvmName("RemoteConfigRegistryKt")

package com.evnora.playlet.firebase

fun RemoteConfigRegistry.toDefaultsMap(): Map<String, Any> {
    return buildMap {
        getAllKeys().forEach { key ->
            put(key.name, key.defaultValue!!)
        }
    }
}
