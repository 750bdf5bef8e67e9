package com.evnora.playlet.activity.library.model

import com.evnora.playlet.services.entity.s2c.S2CSearchTags

/** One drama of the library list */
data class LibraryDramaModel(
    val id: Int,
    val dramaInfo: S2CSearchTags.DramaInfo,
)
