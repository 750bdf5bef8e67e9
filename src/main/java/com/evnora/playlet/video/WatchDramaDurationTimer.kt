/*
 * Reports watch time once per second on the Default dispatcher until the returned Job or its scope
 * is cancelled.
 */
package com.evnora.playlet.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WatchDramaDurationTimer(
    private val callback: suspend (watched: Long, total: Long) -> Unit,
) {

    companion object {
        // 观看时长记录周期（毫秒）
        private const val INTERVAL = 1_000L
    }

    fun start(scope: CoroutineScope, totalDuration: Long): Job {
        return scope.launch(Dispatchers.Default) {
            if (!isActive) return@launch

            // The first tick arrives one interval after start, never at time zero.
            delay(INTERVAL)

            while (true) {
                // Each tick passes the 1000 ms step, not a running sum, so the receiver must add
                // the ticks up.
                callback(INTERVAL, totalDuration)
                if (!isActive) return@launch
                delay(INTERVAL)
            }
        }
    }
}
