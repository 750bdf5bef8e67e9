package com.evnora.playlet.promote.fupromote

import com.google.gson.annotations.SerializedName

/** 落地页 “最受欢迎” 的一部剧 */
data class PopularItem(
    @SerializedName("theater_id") val theaterId: Int,
    @SerializedName("theater_name") val theaterName: String?,
    @SerializedName("cover_img") val coverImg: String?
)
