/*
 * Process-wide singleton that holds only the shortsId of the last saved short; getRestorePosition
 * looks that id up in whatever list is shown next.
 */
package com.evnora.playlet.shortsv2

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.shortsv2.data.ShortEntity

/**
 * 记住 Shorts 当前看到的短剧，回到 Shorts 列表时恢复到同一条
 */
class ShortsPositionManager private constructor() {
    /**
     * Stays -1 until the first save, so it matches no short and a restore starts at 0.
     */
    private var lastShortsId = -1

    /**
     * position is only logged; restore depends on the id, so it still works when the list is
     * reordered.
     */
    fun saveCurrentShort(position: Int, entity: ShortEntity) {
        AppLog.i(TAG, "saveCurrentShort position=$position shortsId=${entity.shortsId}")
        lastShortsId = entity.shortsId
    }

    /** 上次看到的短剧在新列表中的位置，不在列表中时从第一条开始 */
    fun getRestorePosition(list: List<ShortEntity>): Int {
        // indexOfFirst gives -1 when the id is absent, which is raised to 0; e.g. ids [7, 9, 4]
        // with 9 saved give 1.
        return list.indexOfFirst { it.shortsId == lastShortsId }.coerceAtLeast(0)
    }

    companion object {
        private const val TAG = "ShortsPositionManager"
        private val instance = ShortsPositionManager()

        @JvmStatic
        fun getInstance(): ShortsPositionManager = instance
    }
}
