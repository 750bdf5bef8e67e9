/*
 * Ticks once a second until the scope is cancelled, counting watch time in the fragment's shared
 * fields and reporting it in batches.
 */
package com.evnora.playlet.shortsv2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ShortListFragmentStartWatchTimerClosure1x1(
    private val owner: ShortListFragment
) : suspend (CoroutineScope) -> Unit {
    // 每秒累计观看时长，满 10 秒上报一次
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(1_000L)
            if (owner.isTimerRunning) {
                owner.watchTimeSeconds++
                if (owner.watchTimeSeconds >= 10) {
                    // Starting from 0, the tenth running tick reports 10, then the count restarts
                    // at 0.
                    owner.reportWatchDuration(owner.watchTimeSeconds)
                    owner.watchTimeSeconds = 0
                }
            }
        }
    }
}
