/*
 * Runs a repeating timer on coroutines. Builder-style setters store the interval, repeat count,
 * dispatcher and callbacks, each returning the same Timer for chaining. launch starts a coroutine
 * in the scope that calls onLaunch, waits one interval before each tick, passes a 1-based count to
 * onTick and calls onCompleted after the last tick. Launching again cancels the previous job
 * first, and cancel calls onCancel before stopping the job.
 */
package com.evnora.playlet.util

import com.evnora.playlet.ext.launchSafe

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

/**
 * # ------------------------------------------------------
 * # 说明：Api参考 Android 的 Timer
 * # 使用 Kotlin-CoroutineScope 实现定时器的功能，支持自定义 CoroutineDispatcher
 * # ------------------------------------------------------
 */
class Timer @JvmOverloads constructor(private val scope: CoroutineScope = MainScope()) {

    private var dispatcher: CoroutineDispatcher = Dispatchers.Main
    private var interval = 1000L // 间隔时间
    private var repeatTimes = Int.MAX_VALUE // 重复次数
    /**
     * Set back to 0 by reset at the start of every launch, so ticks are numbered 1 to repeatTimes
     * for each run.
     */
    private var tickCount = 0 // 计数器
    private var job: Job? = null

    private var onLaunch: (() -> Unit)? = null
    private var onTick: ((Int) -> Unit)? = null
    private var onCompleted: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    fun dispatchOn(dispatcher: CoroutineDispatcher): Timer {
        this.dispatcher = dispatcher
        return this
    }

    fun interval(interval: Long): Timer {
        // Zero or negative values throw here, so launch never delays by a non-positive interval.
        if (interval <= 0L) {
            throw RuntimeException("Timer's interval must be greater than 0")
        }
        this.interval = interval
        return this
    }

    fun repeat(times: Int): Timer {
        if (times <= 0) {
            throw RuntimeException("Timer's repeat times must be greater than 0")
        }
        this.repeatTimes = times
        return this
    }

    fun onLaunch(onLaunch: () -> Unit): Timer {
        this.onLaunch = onLaunch
        return this
    }

    fun onTick(onTick: (Int) -> Unit): Timer {
        this.onTick = onTick
        return this
    }

    fun onCompleted(onCompleted: () -> Unit): Timer {
        this.onCompleted = onCompleted
        return this
    }

    fun onCancel(onCancel: () -> Unit): Timer {
        this.onCancel = onCancel
        return this
    }

    /**
     * With interval 1000 and repeat 3, onLaunch runs at 0 ms, ticks 1, 2 and 3 run at about 1000,
     * 2000 and 3000 ms, and onCompleted follows tick 3 with no further delay.
     */
    fun launch() {
        job?.cancel()
        scope.launchSafe(dispatcher) {
            reset()  // 重置状态
            var remaining = repeatTimes
            onLaunch?.invoke()
            if (remaining > 0) delay(interval)
            while (remaining > 0) {
                onTick?.apply {
                    tickCount++
                    invoke(tickCount)
                }
                // Breaking before the delay skips a wasted wait after the final tick.
                remaining--
                if (remaining <= 0) break  // 检查是否应该在执行完回调后立即退出循环
                delay(interval)
            }
            onCompleted?.invoke()
        }.let {
            job = it
        }
    }

    fun cancel() {
        // onCancel runs even when no job was launched or the run has already finished.
        onCancel?.invoke()
        job?.cancel()
        job = null
    }

    fun isActive(): Boolean {
        // False before launch, after cancel, and once the run has ended.
        return job?.isActive == true // 检查job是否存在并且活跃
    }

    private fun reset() { // 重置计数
        tickCount = 0
    }
}
