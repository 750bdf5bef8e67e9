package com.evnora.playlet.activity.library.model

/** One tag chip of the library filter */
data class TagModel(
    @JvmField var title: String,
    @JvmField var isCheck: Boolean = false,
)
