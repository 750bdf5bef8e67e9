/*
 * Repeatedly calls a suspend callback until it returns true or the attempt limit is reached, then
 * reports the outcome once. launch() runs the loop in the given scope and dispatcher, and
 * onCompleted() registers the result listener and returns the scheduler for chaining.
 */
package com.evnora.playlet.common

import com.evnora.playlet.ext.launchSafe
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class DeepLinkScheduler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val interval: Long = 1_000L,
    private val repeatTimes: Int = Int.MAX_VALUE,
    private val onTick: suspend (count: Int) -> Boolean
) {
    /**
     * This count is not reset between launches, so a second launch() continues counting from where
     * the previous run stopped.
     */
    private var tickCount = 0
    private var onCompleted: ((success: Boolean, error: Throwable?) -> Unit)? = null

    private var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }

    fun isActive(): Boolean {
        return job?.isActive == true
    }

    fun launch() {
        job = scope.launchSafe(dispatcher) {
            var success = true
            var error: Throwable? = null
            // Each pass waits first and then ticks. For example, with interval 1000, repeatTimes 3
            // and a callback that always returns false, ticks run at about 1s, 2s and 3s, and
            // completion reports false. The delay sits outside the try, so a cancel during the
            // wait ends the coroutine without calling onCompleted.
            while (tickCount < repeatTimes) {
                if (interval > 0) {
                    delay(interval)
                }
                try {
                    tickCount++
                    success = onTick(tickCount)
                } catch (e: Throwable) {
                    // An exception counts as a failed tick and the loop keeps going. onCompleted
                    // receives the last caught error, even if later ticks fail without throwing.
                    error = e
                    success = false
                }
                // onTick返回true时结束轮询
                if (success) {
                    break
                }
            }
            onCompleted?.invoke(success, error)
            // This clears the job reference so isActive() reports false afterwards.
            cancel()
        }
    }

    fun onCompleted(onCompleted: (success: Boolean, error: Throwable?) -> Unit) = apply {
        this.onCompleted = onCompleted
    }
}
