/*
 * Kotlin data class filled by Gson. Like and collect changes are made with copy(), which keeps
 * uuid, the key under which ShortListViewModel hands the video to its list player.
 */
package com.evnora.playlet.shortsv2.data

import com.google.gson.annotations.SerializedName
import java.util.UUID

/** One short of the Shorts feed (`shorts/recommend/list`). */
data class ShortEntity(
    @SerializedName("shorts_id") val shortsId: Int = 0,
    @SerializedName("theater_id") val theaterId: Int = 0,
    @SerializedName("theater_name") val theaterName: String = "",
    @SerializedName("chapter_id") val chapterId: Int = 0,
    @SerializedName("intro") val intro: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("tags") val tags: List<String> = emptyList(),
    @SerializedName("delivery_tags") val deliveryTags: List<String> = emptyList(),
    @SerializedName("is_like") @get:JvmName("getIsLike") var isLike: Int = 0,
    @SerializedName("like_amount") var likeAmount: Int = 0,
    @SerializedName("is_collect") @get:JvmName("getIsCollect") @set:JvmName("setIsCollect") var isCollect: Int = 0,
    @SerializedName("collect_amount") var collect: Int = 0,
    @SerializedName("is_3ep_leave") val is_3ep_leave: Int = 0,
    @SerializedName("gear_id") var gearId: Int = 0,
    @SerializedName("discount") var discount: Int = 0,
    @SerializedName("video_url") val videoUrl: String? = null,
    val uuid: String = UUID.randomUUID().toString(),
) {
    /**
     * The first two tags, or fewer when the list is shorter.
     */
    val tagsTake2: List<String> get() = tags.take(2)

    /**
     * A property named isLike gets a JVM getter that is also named isLike(), so the property's
     * JvmName getIsLike keeps it from clashing with this function; isCollect below works the same
     * way.
     */
    fun isLike(): Int = isLike

    fun isCollect(): Int = isCollect

    /**
     * Returns the same value as gearId under a snake_case name.
     */
    fun get_gear_id(): Int = gearId
}
