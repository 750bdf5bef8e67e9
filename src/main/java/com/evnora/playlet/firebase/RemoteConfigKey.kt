/*
 * Typed remote-config keys, each pairing a name with a default value and reading its value from a
 * FirebaseRemoteConfig. The typed reads fall back to the default if the call throws, and string
 * reads fall back when the value is blank.
 */
package com.evnora.playlet.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

sealed class RemoteConfigKey<T>(
    val name: String,
    val defaultValue: T
) {
    abstract fun get(rc: FirebaseRemoteConfig): T

    class StringKey(name: String, defaultValue: String = "") :
        RemoteConfigKey<String>(name, defaultValue) {
        /**
         * ifBlank treats whitespace-only text as blank, so a value of "  " also yields
         * defaultValue.
         */
        override fun get(rc: FirebaseRemoteConfig): String =
            rc.getString(name).ifBlank { defaultValue }
    }

    class BooleanKey(name: String, defaultValue: Boolean = false) :
        RemoteConfigKey<Boolean>(name, defaultValue) {
        override fun get(rc: FirebaseRemoteConfig): Boolean =
            runCatching { rc.getBoolean(name) }.getOrDefault(defaultValue)
    }

    class LongKey(name: String, defaultValue: Long = 0L) :
        RemoteConfigKey<Long>(name, defaultValue) {
        override fun get(rc: FirebaseRemoteConfig): Long =
            runCatching { rc.getLong(name) }.getOrDefault(defaultValue)
    }

    class DoubleKey(name: String, defaultValue: Double = 0.0) :
        RemoteConfigKey<Double>(name, defaultValue) {
        override fun get(rc: FirebaseRemoteConfig): Double =
            runCatching { rc.getDouble(name) }.getOrDefault(defaultValue)
    }

    /**
     * Reads from the default FirebaseRemoteConfig instance on every access, and nothing is cached
     * here.
     */
    val value: T
        get() = get(FirebaseRemoteConfig.getInstance())

}
