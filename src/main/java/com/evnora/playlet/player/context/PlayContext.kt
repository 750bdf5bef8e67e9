/*
 * Holds the identifiers and settings of one playback and turns them into a short log line or a map
 * of string tags.
 */
package com.evnora.playlet.player.context

data class PlayContext(
    val dramaId: Int = 0,
    val episodeId: Int = 0,
    val episodeIndex: Int? = null,
    val resolution: String? = null,
    val isAutoPlay: Boolean = false,
    val source: String? = null,
    val extra: Map<String, String> = emptyMap()
) {
    /**
     * Null fields are skipped, but dramaId is always written; trim drops the trailing space, so
     * dramaId 5 with episodeIndex 2 gives "drama=5 ep=2".
     */
    fun toLogString(): String {
        return buildString {
            append("drama=$dramaId ")
            if (episodeIndex != null) append("ep=$episodeIndex ")
            if (resolution != null) append("res=$resolution ")
            if (source != null) append("src=$source")
        }.trim()
    }

    /**
     * Ids of zero or below are left out, and isAutoPlay appears only when true.
     */
    fun toTags(): Map<String, String> {
        return buildMap {
            if (dramaId > 0) this["dramaId"] = dramaId.toString()
            if (episodeId > 0) this["episodeId"] = episodeId.toString()
            if (episodeIndex != null) this["episodeIndex"] = episodeIndex.toString()
            if (resolution != null) this["resolution"] = resolution
            if (isAutoPlay) this["isAutoPlay"] = "true"
            if (source != null) this["source"] = source
            // Added last, so any extra entry with the same key, such as "source", replaces the
            // built-in value.
            putAll(extra)
        }
    }
}
