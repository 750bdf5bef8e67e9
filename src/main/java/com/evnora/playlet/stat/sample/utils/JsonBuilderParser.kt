/*
 * Copies decoded kotlinx.serialization JSON values and plain Kotlin values into a JsonBuilder.
 * parseAnyIntoJsonBuilder dispatches on the runtime type and sends objects and arrays to helpers.
 * These helpers build nested JsonBuilders and call back into it for each member. Only string
 * primitives keep their string form, and any unmatched value falls back to its toString, written
 * as an escaped JSON string.
 */
package com.evnora.playlet.stat.sample.utils

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonBuilderParser {

    private fun parseJsonArrayToJsonBuilder(
        jsonBuilder: JsonBuilder,
        key: String,
        jsonArray: JsonArray
    ) {
        // Array members are sorted by kind: string primitives and objects are collected, while
        // numbers, booleans, JsonNull and nested arrays are left out.
        val strContent = arrayListOf<String>()
        val jbContent = arrayListOf<JsonBuilder>()
        if (jsonArray.isNotEmpty()) {
            jsonArray.forEach {
                when (it) {
                    is JsonPrimitive -> {
                        //value
                        with(it) {
                            if (isString) {
                                strContent.add(content)
                            }
                        }
                    }

                    is JsonObject -> {
                        //map
                        val jb = JsonBuilder()
                        if (it.isNotEmpty()) {
                            it.forEach { (t, u) ->
                                parseAnyIntoJsonBuilder(jb, t, u)
                            }
                        }
                        jbContent.add(jb)
                    }
                    else -> {}
                }
            }
        }
        // Each non-empty list is written as its own array under key. An array holding both strings
        // and objects therefore yields the key twice, strings first, and an empty or fully
        // filtered array writes nothing.
        if (strContent.isNotEmpty()) {
            jsonBuilder.appendCollectionString(key, strContent)
        }
        if (jbContent.isNotEmpty()) {
            jsonBuilder.appendCollectionJsonBuilder(key, jbContent)
        }
    }

    private fun parseJsonObjectToJsonBuilder(
        jsonBuilder: JsonBuilder,
        key: String,
        jsonObject: JsonObject
    ) {
        // An empty object still produces {} under key, unlike an empty array.
        val jb = JsonBuilder()
        if (jsonObject.isNotEmpty()) {
            jsonObject.forEach { (t, u) ->
                parseAnyIntoJsonBuilder(jb, t, u)
            }
        }
        jsonBuilder.append(key, jb)
    }

    fun parseAnyIntoJsonBuilder(jsonBuilder: JsonBuilder, key: String, value: Any) {
        when (value) {
            is Int -> {
                jsonBuilder.append(key, value)
                return
            }

            is Double -> {
                jsonBuilder.append(key, value)
                return
            }

            is Long -> {
                jsonBuilder.append(key, value)
                return
            }

            is String -> {
                jsonBuilder.append(key, value)
                return
            }

            is JsonPrimitive -> {
                // A non-string primitive such as a number, boolean or JsonNull falls out of the
                // when and reaches the toString fallback below.
                if (value.isString) {
                    jsonBuilder.append(key, value.content)
                    return
                }
            }

            is JsonArray -> {
                parseJsonArrayToJsonBuilder(jsonBuilder, key, value)
                return
            }

            is JsonObject -> {
                //map
                parseJsonObjectToJsonBuilder(jsonBuilder, key, value)
                return
            }
        }
        // Fallback for every unmatched value. For example, a Boolean true and a JsonPrimitive
        // number 5 are written as the quoted strings "true" and "5".
        jsonBuilder.append(key, value.toString())
    }
}
