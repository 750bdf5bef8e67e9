package com.evnora.playlet.firebase

interface RemoteConfigRegistry {
    fun getAllKeys(): List<RemoteConfigKey<*>>
}
