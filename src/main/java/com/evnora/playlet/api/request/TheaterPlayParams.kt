/*
 * Play-progress payload for one chapter. SerializedName fixes the snake_case JSON keys, so
 * renaming a Kotlin property leaves the wire format unchanged.
 */
package com.evnora.playlet.api.request

import com.google.gson.annotations.SerializedName

data class TheaterPlayParams(
    @SerializedName("theater_name") val theaterName: String,
    @SerializedName("theater_id") val theaterId: Int,
    @SerializedName("chapter_id") val chapterId: Int,
    @SerializedName("effective_duration") val effectiveDuration: Int,
    @SerializedName("episode_duration") val episodeDuration: Int,
    @SerializedName("current_duration") val currentDuration: Int,
    @SerializedName("drama_source_page") val dramaSourcePage: String,
)
