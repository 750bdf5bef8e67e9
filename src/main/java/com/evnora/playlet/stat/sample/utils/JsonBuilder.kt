/*
 * Builds a JSON object string by hand. The constructor writes the opening brace, each append
 * writes a quoted key, a colon and a value with commas between pairs, and toString closes the
 * object. Strings are escaped through toJsonStr unless appendRaw or appendCollectionStringRaw is
 * used, while numbers, booleans and nested builders are written as their text. Keys are neither
 * escaped nor checked for duplicates, and null string or builder values are skipped entirely.
 */
package com.evnora.playlet.stat.sample.utils

class JsonBuilder {

    private companion object {
        @Deprecated("")
        const val CONTENT_SPLIT = ","

        @Deprecated("")
        const val CONTENT_START = "{"

        @Deprecated("")
        const val CONTENT_END = "}"

        @Deprecated("")
        const val CONTENT_KV_LINE = "\""

        @Deprecated("")
        const val CONTENT_KV_SP = ":"
    }

    /**
     * Holds the output so far. It starts as the single opening brace, and appendKey uses that to
     * tell whether a comma is needed.
     */
    private var sb = StringBuilder()
    /**
     * Set once the closing brace has been written, so repeated toString calls return the same text
     * instead of adding more braces.
     */
    private var flip = false

    init {
        sb.append(CONTENT_START)
    }

    /**
     * Writes the separator and the quoted key, then returns the buffer so the caller can write the
     * value. A blank name returns null, which makes every caller drop the whole pair. A length
     * above 1 means a pair already follows the brace, so a second key gets a leading comma.
     */
    private fun appendKey(name: String): StringBuilder? {
        if (name.isNotBlank()) {
            if (sb.length > 1) {
                sb.append(CONTENT_SPLIT)
            }
            sb.append(CONTENT_KV_LINE).append(name).append(CONTENT_KV_LINE).append(CONTENT_KV_SP)
            return sb
        } else {
            return null
        }
    }

    fun append(name: String, value: String?): JsonBuilder {
        if (value == null) {
            return this
        } else {
            appendKey(name)?.append(toJsonStr(value))
            return this
        }
    }

    fun append(name: String, value: JsonBuilder?): JsonBuilder {
        if (value == null) {
            return this
        } else {
            appendKey(name)?.append(value.toString())
            return this
        }
    }

    /**
     * Ints are widened to Long so both types share one writer.
     */
    fun append(name: String, value: Int): JsonBuilder = append(name, value.toLong())

    fun append(name: String, value: Double): JsonBuilder {
        appendKey(name)?.append(value)
        return this
    }

    fun append(name: String, value: Long): JsonBuilder {
        appendKey(name)?.append(value)
        return this
    }

    fun append(name: String, value: Boolean): JsonBuilder {
        appendKey(name)?.append(value)
        return this
    }

    /**
     * 直接写入值，不做转义
     * */
    fun appendRaw(name: String, value: String?): JsonBuilder {
        if (value == null) {
            return this
        } else {
            appendKey(name)?.append(value)
            return this
        }
    }

    private fun toJsonStr(value: String?): String? {
        if (value == null) return null
        val len = value.length
        var i = 0
        // Scans for the first character that needs escaping. If none is found, the value is
        // wrapped in quotes as it is, with no copy made.
        while (i < len) {
            val ch = value[i]
            if (ch.code < ' '.code || ch == '\"' || ch == '\\' || ch == '\n' || ch == '\r' || ch == '\t' || ch == '\b') {
                // 含有需转义的字符，整体重新拼接
                val builder = StringBuilder(value.length)
                for (c in value) {
                    when (c) {
                        '\"' -> builder.append("\\\"")
                        '\\' -> builder.append("\\\\")
                        '\n' -> builder.append("\\n")
                        '\r' -> builder.append("\\r")
                        '\t' -> builder.append("\\t")
                        '\b' -> builder.append("\\b")
                        else ->
                            if (c.code < 32) {
                                builder.append("\\u00").append(
                                    Integer.toHexString(c.code)
                                        .run {
                                            if (length == 1) {
                                                "0$this"
                                            } else {
                                                this
                                            }
                                        }
                                )
                            } else {
                                builder.append(c)
                            }
                    }
                }
                return "\"$builder\""
            }
            i++
        }
        return "\"$value\""
    }

    private fun <T> appendCollection(
        name: String,
        collections: Collection<T>?,
        isJsonData: Boolean = false
    ): JsonBuilder {
        // Builds the array in a local buffer that shadows the field, then writes it under name in
        // one step. A null or empty collection still produces [], unless the name is blank.
        val sb = StringBuilder()
        sb.append("[")
        collections?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, any ->
            if (index > 0) {
                sb.append(CONTENT_SPLIT)
            }
            if (any is String) {
                // Strings are quoted and escaped only when isJsonData is true. Otherwise they are
                // inserted as they are, which suits strings that already hold JSON.
                sb.append(if (isJsonData) toJsonStr(any) else any)
            } else {
                // Other elements are written through their string form: numbers as digits, a null
                // element as null, and a JsonBuilder through its toString, which also closes that
                // builder.
                sb.append(any)
            }
        }
        sb.append("]")
        appendKey(name)?.append(sb)
        return this
    }

    fun appendCollectionString(name: String, collections: Collection<String>?): JsonBuilder =
        appendCollection(name, collections, true)

    fun appendCollectionStringRaw(name: String, collections: Collection<String>?): JsonBuilder =
        appendCollection(name, collections)

    fun appendCollectionInt(name: String, collections: Collection<Int?>?): JsonBuilder =
        appendCollection(name, collections)

    fun appendCollectionLong(name: String, collections: Collection<Long?>?): JsonBuilder =
        appendCollection(name, collections)

    fun appendCollectionJsonBuilder(
        name: String,
        collections: Collection<JsonBuilder?>?
    ): JsonBuilder =
        appendCollection(name, collections)

    /**
     * Appends the closing brace only on the first call. Pairs appended after that land outside the
     * brace, so every append must happen before the result is read.
     */
    override fun toString(): String {
        if (!flip) {
            sb.append(CONTENT_END)
            flip = true
        }
        return sb.toString()
    }

}
