/*
 * Stores and reads the last-watched theater and chapter. Saves write fixed MMKV keys and an
 * in-memory cache keyed by the current user id. Reads serve that cache first, and otherwise
 * rebuild a LastWatchData from MMKV and cache it. The MMKV keys carry no user id, so only the
 * cache is separated per user. -1 is the sentinel for an unset id, and isValidHistory relies on
 * it.
 */
package com.evnora.playlet.history

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.util.HelpUtils

import java.util.concurrent.ConcurrentHashMap

/**
 * 观看历史管理器
 *
 * 统一管理观看历史的读取和保存
 */
object LastWatchManager {

    private const val TAG = "LastWatchManager"

    private const val KEY_THEATER_ID = "his_TheaterId"
    private const val KEY_CHAPTER_ID = "his_ChapterId"
    private const val KEY_LAST_CHAPTER_ID = "his_LastChapterId"
    private const val KEY_THEATER_NAME = "his_TheaterName"
    private const val KEY_THEATER_COVER = "his_TheaterCover"

    /**
     * Keyed by user id, with -1 used when no user id is available. A ConcurrentHashMap lets calls
     * on different threads read and write entries without external locking.
     */
    private val cacheMap = ConcurrentHashMap<Int, LastWatchData>()

    /**
     * 获取当前用户ID
     */
    private fun getCurrentUid(): Int {
        // A null user id maps to -1, so every read without a user shares the -1 cache slot.
        return AccountModule.getInstance().getUserID() ?: -1
    }

    /**
     * 读取观看历史，优先使用内存缓存，否则从MMKV读取
     */
    fun getLastWatch(): LastWatchData {
        val uid = getCurrentUid()

        // A cache hit returns the stored object without touching MMKV. MMKV values written by
        // other code are not seen until clearLastWatch drops this uid's entry.
        cacheMap[uid]?.let { cachedData ->
            AppLog.d(TAG, "getLastWatch: using cache, uid=$uid, theaterId=${cachedData.theaterId}, chapterId=${cachedData.chapterId}")
            return cachedData
        }

        // The -1 defaults make missing ids look unset, so isValidHistory rejects the record.
        val theaterId = HelpUtils.getMMkvValue(KEY_THEATER_ID, -1)
        val chapterId = HelpUtils.getMMkvValue(KEY_CHAPTER_ID, -1)
        val lastChapterId = HelpUtils.getMMkvValue(KEY_LAST_CHAPTER_ID, -1)
        // These reads may return null, and the null becomes "" below so LastWatchData always holds
        // non-null strings.
        val theaterName = HelpUtils.getMMkvValue(KEY_THEATER_NAME)
        val theaterCover = HelpUtils.getMMkvValue(KEY_THEATER_COVER)

        val data = LastWatchData(
            theaterId = theaterId,
            chapterId = chapterId,
            lastChapterId = lastChapterId,
            theaterName = theaterName ?: "",
            theaterCover = theaterCover ?: ""
        )

        cacheMap[uid] = data

        AppLog.i(TAG, "getLastWatch: loaded from MMKV, uid=$uid, theaterId=$theaterId, chapterId=$chapterId, lastChapterId=$lastChapterId, theaterName=$theaterName, theaterCover=${if(theaterCover.isNullOrEmpty()) "empty" else "has_cover"}")
        return data
    }

    /**
     * 保存观看历史到MMKV和内存缓存
     */
    fun saveLastWatch(
        theaterId: Int,
        chapterId: Int,
        lastChapterId: Int = -1,
        theaterName: String = "",
        theaterCover: String = ""
    ) {
        val uid = getCurrentUid()
        AppLog.i(TAG, "saveLastWatch: uid=$uid, theaterId=$theaterId, chapterId=$chapterId, lastChapterId=$lastChapterId, theaterName=$theaterName, theaterCover=${if(theaterCover.isEmpty()) "empty" else "has_cover"}")

        // MMKV is written before the cache, so the next uncached read for any user returns these
        // same values.
        HelpUtils.saveMMkvValue(KEY_THEATER_ID, theaterId)
        HelpUtils.saveMMkvValue(KEY_CHAPTER_ID, chapterId)
        HelpUtils.saveMMkvValue(KEY_LAST_CHAPTER_ID, lastChapterId)
        HelpUtils.saveMMkvValue(KEY_THEATER_NAME, theaterName)
        HelpUtils.saveMMkvValue(KEY_THEATER_COVER, theaterCover)

        val data = LastWatchData(
            theaterId = theaterId,
            chapterId = chapterId,
            lastChapterId = lastChapterId,
            theaterName = theaterName,
            theaterCover = theaterCover
        )

        cacheMap[uid] = data

        AppLog.d(TAG, "saveLastWatch: cache updated for uid=$uid")
    }

    /**
     * 清空观看历史
     */
    fun clearLastWatch() {
        val uid = getCurrentUid()
        AppLog.i(TAG, "clearLastWatch: clearing all history data for uid=$uid")

        // Clearing writes the sentinel values instead of deleting the keys, so a later
        // getLastWatch rebuilds a record that fails isValidHistory. Only the current uid's cache
        // entry is removed.
        HelpUtils.saveMMkvValue(KEY_THEATER_ID, -1)
        HelpUtils.saveMMkvValue(KEY_CHAPTER_ID, -1)
        HelpUtils.saveMMkvValue(KEY_LAST_CHAPTER_ID, -1)
        HelpUtils.saveMMkvValue(KEY_THEATER_COVER, "")
        HelpUtils.saveMMkvValue(KEY_THEATER_NAME, "")

        cacheMap.remove(uid)
        AppLog.d(TAG, "clearLastWatch: cache cleared for uid=$uid")
    }

    /**
     * 判断是否为有效的观看历史
     */
    fun isValidHistory(lastWatchData: LastWatchData): Boolean {
        // Both ids must be set and the cover must be non-empty, while the name is not checked.
        // Example: theaterId=5, chapterId=12 and cover "" gives false.
        val valid = lastWatchData.theaterId != -1 &&
                    lastWatchData.chapterId != -1 &&
                    lastWatchData.theaterCover.isNotEmpty()
        AppLog.d(TAG, "isValidHistory: theaterId=${lastWatchData.theaterId}, chapterId=${lastWatchData.chapterId}, hasCover=${lastWatchData.theaterCover.isNotEmpty()}, isValid=$valid")
        return valid
    }
}
