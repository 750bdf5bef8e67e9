/*
 * Keeps one user's watch-time record in memory and persists it as Gson JSON through StorageService
 * under a per-user key. A Mutex serializes every read and write. switchUser only clears the cached
 * record, so the next access loads the new user's key. today() resets the daily fields when the
 * local date changes, while reported durations carry over from day to day.
 */
package com.evnora.playlet.mgr

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.goldze.mvvmhabit.base.BaseApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 看剧时长记录（按用户存储，单位 ms）：
 * - 今日总看剧时长（跨天清零），看奖励任务以此计算进度；
 * - 每集今日已记录时长（不超过该集时长），超出部分不计入今日总时长；
 * - 每集已上报 logger/event 的累计时长（不超过该集时长）。
 */
class WatchRecordManager(private val storage: StorageService) {

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use.
     */
    private class Record(
        var day: String = "",
        var todayTotal: Long = 0L,
        var watched: HashMap<String, Long> = HashMap(),
        var reported: HashMap<String, Long> = HashMap()
    )

    private val gson = Gson()
    private val mutex = Mutex()
    private var uid = ""
    private var record: Record? = null

    /**
     * 切换用户：之后的读写都落在该用户的记录上
     */
    fun switchUser(scope: CoroutineScope, uid: String): Job = scope.launch(Dispatchers.IO) {
        mutex.withLock {
            this@WatchRecordManager.uid = uid
            record = null
        }
    }

    suspend fun getTodayTotalWatchDuration(): Long = mutex.withLock { today().todayTotal }

    /**
     * 累加今日看剧时长
     */
    suspend fun recordWatchTime(durationMs: Long) {
        if (durationMs <= 0) return
        mutex.withLock {
            today().todayTotal += durationMs
            save()
        }
    }

    /**
     * 记录某集的一段播放时长（增量）：该集今日记录不超过 episodeDuration，计入的部分同时累加到今日总时长
     */
    suspend fun recordWatchedDuration(durationMs: Long, theaterId: Int, chapterId: Int, episodeDuration: Long) {
        if (durationMs <= 0) return
        mutex.withLock {
            val r = today()
            val key = key(theaterId, chapterId)
            val before = r.watched[key] ?: 0L
            // With episodeDuration 60000, 50000 already stored and 20000 new, only 10000 counts,
            // toward both the episode and today's total. A stored value already past the episode
            // length adds 0, and a non-positive episodeDuration means there is no cap.
            val added = if (episodeDuration > 0) durationMs.coerceAtMost((episodeDuration - before).coerceAtLeast(0L)) else durationMs
            r.watched[key] = before + added
            r.todayTotal += added
            save()
        }
    }

    /**
     * Uses current(), not today(), so the date check never touches reported values.
     */
    suspend fun getReportedDuration(theaterId: Int, chapterId: Int): Long =
        mutex.withLock { current().reported[key(theaterId, chapterId)] ?: 0L }

    /**
     * 上报成功后累加该集已上报时长，不超过 episodeDuration
     */
    suspend fun updateReportedDuration(theaterId: Int, chapterId: Int, reportDuration: Long, episodeDuration: Long) {
        mutex.withLock {
            val r = current()
            val key = key(theaterId, chapterId)
            // Negative reports count as 0. With 50000 already reported, adding 20000 for a 60000
            // episode stores 60000.
            val sum = (r.reported[key] ?: 0L) + reportDuration.coerceAtLeast(0L)
            r.reported[key] = if (episodeDuration > 0) sum.coerceAtMost(episodeDuration) else sum
            save()
        }
    }

    private fun key(theaterId: Int, chapterId: Int) = "${theaterId}_$chapterId"

    /**
     * When storage has nothing, a fresh Record is used; either way the record stays cached until
     * switchUser.
     */
    private fun current(): Record = record ?: (storage.getObject(storageKey()) { gson.fromJson(it, Record::class.java) }
        ?: Record()).also { record = it }

    private fun today(): Record {
        val r = current()
        // The date uses the device's default time zone, so the day rolls over at local midnight. A
        // reset triggered by a read alone is only saved on the next write.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        if (r.day != day) {
            r.day = day
            r.todayTotal = 0L
            r.watched.clear()
        }
        return r
    }

    private fun save() {
        record?.let { storage.setObject(storageKey(), it) { v -> gson.toJson(v) } }
    }

    private fun storageKey() = "watch_records_$uid"

    companion object {
        @get:JvmName("instance")
        val instance: WatchRecordManager by lazy { WatchRecordManager(MMKVStorageService(BaseApplication.getInstance())) }

        @JvmStatic
        fun getInstance(): WatchRecordManager = instance
    }
}
