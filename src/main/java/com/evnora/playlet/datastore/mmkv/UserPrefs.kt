/*
 * Builds Kotlin property delegates over the BaseUserMmkv store named "UserPrefs_" plus the
 * namespace. Each factory captures a key and a default and returns a ReadWriteProperty that calls
 * the store's getter on every read and put on every write, so nothing is cached and the property's
 * own name is never used. json and jsonOrNull keep values as Gson text, and json reuses jsonOrNull
 * for parsing.
 */
package com.evnora.playlet.datastore.mmkv

import com.google.gson.reflect.TypeToken
import com.evnora.playlet.util.GsonUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class UserPrefs(namespace: String) : BaseUserMmkv("UserPrefs_$namespace") {

    fun bool(key: String, default: Boolean) =
        object : ReadWriteProperty<Any?, Boolean> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = getBoolean(key, default)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) { put(key, value) }
        }

    fun long_(key: String, default: Long) =
        object : ReadWriteProperty<Any?, Long> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Long = getLong(key, default)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) { put(key, value) }
        }

    fun int_(key: String, default: Int) =
        object : ReadWriteProperty<Any?, Int> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Int = getInt(key, default)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) { put(key, value) }
        }

    fun float_(key: String, default: Float) =
        object : ReadWriteProperty<Any?, Float> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Float = getFloat(key, default)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) { put(key, value) }
        }

    fun string(key: String, default: String) =
        object : ReadWriteProperty<Any?, String> {
            // If getString returns null, the default is used, so this property type never yields
            // null.
            override fun getValue(thisRef: Any?, property: KProperty<*>): String = getString(key, default) ?: default
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) { put(key, value) }
        }

    /**
     * 可空字符串（不做非空断言）
     */
    fun stringOrNull(key: String, default: String? = null) =
        object : ReadWriteProperty<Any?, String?> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): String? = getString(key, default)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) { put(key, value) }
        }

    /**
     * 存入 Set<String>
     */
    fun stringSet(key: String, default: Set<String> = emptySet()) =
        object : ReadWriteProperty<Any?, Set<String>> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> = getStringSet(key, default)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) { put(key, value) }
        }


    /**
     * JSON 实体类（Gson）。容错：解析失败返回 default
     */
    inline fun <reified T> json(key: String, default: T) =
        object : ReadWriteProperty<Any?, T> {
            // Each read builds a new jsonOrNull delegate and parses the stored text again; a
            // missing, blank or unparsable value gives default.
            override fun getValue(thisRef: Any?, property: KProperty<*>): T {
                val delegate = jsonOrNull(key, default)
                return delegate.getValue(thisRef, property) ?: default
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                put(key, GsonUtils.toJson(value))
            }
        }

    /**
     * jsonOrNull：可空版本。解析失败返回 default（默认 null）。
     * 使用 GsonUtils.fromLocalJson(json, Type) 解析。
     */
    inline fun <reified T> jsonOrNull(key: String, default: T? = null) =
        object : ReadWriteProperty<Any?, T?> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
                val json = getString(key, null)
                // A missing or blank string counts as absent and returns default without parsing.
                if (json.isNullOrBlank()) return default

                return try {
                    // Because T is reified, the anonymous TypeToken subclass keeps the full
                    // generic type, such as List<Item>, so Gson sees the element type.
                    val type = object : TypeToken<T>() {}.type
                    val parsed = GsonUtils.fromLocalJson<T>(json, type)
                    parsed ?: default
                } catch (_: Throwable) {
                    // Any Throwable thrown while parsing, not only a syntax error, falls back to
                    // default.
                    default
                }
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
                // Writing null deletes the key, so the next read returns default.
                if (value == null) {
                    remove(key)
                } else {
                    put(key, GsonUtils.toJson(value))
                }
            }
        }
}
