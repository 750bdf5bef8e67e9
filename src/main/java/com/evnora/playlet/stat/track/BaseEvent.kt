/*
 * Holds an event name and a parameter map that put calls fill before sending.
 */
package com.evnora.playlet.stat.track

abstract class BaseEvent(val eventName: String) {
    val params = mutableMapOf<String, Any>()

    fun put(key: String, value: Any?) {
        value ?: return
        // Null values are dropped. Any type other than string, number, boolean, map or list is
        // stored as its toString text.
        params[key] = if (value is String || value is Number || value is Boolean || value is Map<*, *> || value is List<*>) {
            value
        } else {
            value.toString()
        }
    }

    fun putString(key: String, value: String?) {
        if (value?.isNotEmpty() == true) {
            params[key] = value
        }
    }

    fun toParams(): Map<String, Any> = params
}
