package com.evnora.playlet.player

import kotlin.comparisons.compareValues

// Orders map entries by the time their URL was added.
class DramaListPlayerTrimVideoTimestampsInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(
        lhs: T,
        rhs: T
    ): Int {
        return compareValues(
            ((lhs as Map.Entry<*, *>).value as DramaListPlayer.VideoTimestamp).addUrlMs,
            ((rhs as Map.Entry<*, *>).value as DramaListPlayer.VideoTimestamp).addUrlMs
        )
    }
}
