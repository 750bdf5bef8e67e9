/*
 * Reports episode playback time, clamping each report so that the total sent for one chapter does
 * not exceed the episode length. reportTheaterPlay drops increments under one second on the
 * calling thread. It then starts a background coroutine that reads the already-reported total from
 * WatchRecordManager, sends the clamped amount through ApiManager, and records the new total only
 * after that call returns. Any exception in these steps is logged and swallowed, so if the send
 * throws, the stored total stays as it was.
 */
package com.evnora.playlet.stat

import com.evnora.playlet.api.ApiManager
import com.evnora.playlet.api.request.TheaterPlay
import com.evnora.playlet.api.request.TheaterPlayParams
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.WatchRecordManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Logger 事件上报工具类
 *
 * 提供各种埋点事件的上报方法，统一管理上报逻辑
 */
object LoggerEvents {
    private const val TAG = "LoggerEvents"

    // 协程作用域，用于异步日志上报
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 上报短剧播放事件（theater_play）
     *
     * - currentDuration < 1 秒时不上报
     *
     * @param theaterName 剧名
     * @param theaterId 剧 ID
     * @param chapterId 集数 ID
     * @param episodeDuration 当前集总时长（毫秒）
     * @param currentDuration 本次播放时长增量（毫秒）
     * @param dramaSourcePage 来源页面
     */
    fun reportTheaterPlay(
        theaterName: String,
        theaterId: Int,
        chapterId: Int,
        episodeDuration: Long,
        currentDuration: Long,
        dramaSourcePage: String
    ) {
        // currentDuration < 1 秒时不上报
        if (currentDuration < 1000) {
            // The check runs before any coroutine starts, and exactly 1000 ms is still reported.
            AppLog.d(TAG, "reportTheaterPlay: currentDuration < 1s, skip report")
            return
        }

        // The SupervisorJob keeps one failed report from cancelling the shared scope, so later
        // launches still run.
        scope.launch {
            try {
                // 获取该集已累计上报的时长
                val accumulatedBefore = WatchRecordManager.getInstance()
                    .getReportedDuration(theaterId, chapterId)

                // 计算剩余可上报时长：保证累计不超过 episodeDuration
                val remaining = (episodeDuration - accumulatedBefore).coerceAtLeast(0L)
                // For example, episodeDuration 60000 and accumulatedBefore 55000 give remaining
                // 5000, so a currentDuration of 8000 becomes 5000; once 60000 or more is recorded,
                // remaining is 0 and 0 is sent.
                val effectiveDuration = currentDuration.coerceAtMost(remaining)

                AppLog.i(
                    TAG,
                    "theater_play: theaterId=$theaterId, chapterId=$chapterId, " +
                        "accumulatedBefore=$accumulatedBefore, remaining=$remaining, " +
                        "effectiveDuration=${effectiveDuration}ms, currentDuration=${currentDuration}ms, " +
                        "episodeDuration=${episodeDuration}ms, dramaSourcePage=$dramaSourcePage"
                )

                // Both the clamped value and the raw increment are sent, each narrowed to Int
                // milliseconds.
                val request = TheaterPlay(
                    params = TheaterPlayParams(
                        theaterName = theaterName,
                        theaterId = theaterId,
                        chapterId = chapterId,
                        effectiveDuration = effectiveDuration.toInt(),
                        episodeDuration = episodeDuration.toInt(),
                        currentDuration = currentDuration.toInt(),
                        dramaSourcePage = dramaSourcePage
                    )
                )
                ApiManager.api.loggerEvent(request)

                // 上报成功后更新累计上报时长
                WatchRecordManager.getInstance().updateReportedDuration(
                    theaterId = theaterId,
                    chapterId = chapterId,
                    reportDuration = effectiveDuration,
                    episodeDuration = episodeDuration
                )
            } catch (e: Exception) {
                // The report is not retried.
                AppLog.w(TAG, "reportTheaterPlay error: theaterId=$theaterId, chapterId=$chapterId, ${e.message}")
            }
        }
    }
}
