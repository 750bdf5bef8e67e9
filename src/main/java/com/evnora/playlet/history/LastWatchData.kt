package com.evnora.playlet.history

/**
 * 观看历史数据
 */
data class LastWatchData(
    val theaterId: Int = -1,
    val chapterId: Int = -1,
    val lastChapterId: Int = -1,
    val theaterName: String = "",
    val theaterCover: String = ""
)
