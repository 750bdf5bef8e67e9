/*
 * Wraps a Runnable as a suspending lambda that runs it and ignores the given scope.
 */
package com.evnora.playlet.util

import kotlinx.coroutines.CoroutineScope

internal class LifecycleBridgeLaunchWhenCreatedClosure1x1(
    private val runnable: Runnable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runnable.run()
    }
}
