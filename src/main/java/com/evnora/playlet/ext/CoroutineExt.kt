/*
 * Starts block on the receiver scope in the given context and logs any Throwable it throws through
 * AppLog.e instead of passing it on, so the Job finishes normally.
 */
package com.evnora.playlet.ext

import com.evnora.playlet.log.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * launch 的安全版本：block 抛出的异常（取消除外）只记日志
 */
fun CoroutineScope.launchSafe(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context) {
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so cancellation still stops the coroutine.
            throw e
        } catch (e: Throwable) {
            AppLog.e("launchSafe", "coroutine failed", e)
        }
    }
