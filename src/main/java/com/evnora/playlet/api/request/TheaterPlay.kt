package com.evnora.playlet.api.request

/** Body of `logger/event` for a watched stretch of an episode. */
data class TheaterPlay(
    val event: String = "theater_play",
    val params: TheaterPlayParams,
)
