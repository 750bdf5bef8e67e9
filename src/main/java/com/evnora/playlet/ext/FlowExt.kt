/*
 * Renames Flow operators into chain-style calls and adds helpers that launch collection in a
 * coroutine scope, each returning the Job so the caller can cancel it. The lifecycle variants
 * route the upstream through flowWithLifecycle, so values are collected only while the lifecycle
 * is at least the given state, which defaults to STARTED. Collection is cancelled below that state
 * and starts again when the lifecycle returns to it. Fragment variants bind to viewLifecycleOwner,
 * so they can be called only while the fragment has a view; activity variants bind to the
 * activity.
 */
package com.evnora.playlet.ext

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Flow 扩展，提供类似 RxJava 的链式体验
 */

/**
 * Flow.before { } 在 Flow 开始前执行
 * 类似 RxJava 的 doOnSubscribe
 */
fun <T> Flow<T>.before(action: suspend FlowCollector<T>.() -> Unit): Flow<T> =
    this.onStart(action)

/**
 * Flow.then { } 在每次收集时执行
 * 类似 RxJava 的 doOnNext
 */
fun <T> Flow<T>.then(action: suspend (T) -> Unit): Flow<T> =
    this.onEach(action)

/**
 * Flow.skip { } 跳过满足条件的元素
 */
fun <T> Flow<T>.skip(predicate: suspend (T) -> Boolean): Flow<T> =
    this.filterNot { predicate(it) }

/**
 * Flow.finally { } 在 Flow 出错时执行 action，之后重新抛出异常
 */
fun <T> Flow<T>.finally(action: suspend FlowCollector<T>.(Throwable?) -> Unit): Flow<T> =
    flow {
        // Wrapping the upstream in a new flow lets catch see only upstream failures, because an
        // exception thrown by a downstream collector passes through emit unchanged, so action
        // never runs on normal completion.
        this@finally.collect { emit(it) }
    }.catch { 
        // The Throwable here is never null, and action may emit fallback values before the
        // rethrow.
        action(it)
        // Rethrowing keeps the error visible downstream; without this line the operator would
        // swallow errors like ignoreError.
        throw it
    }

/**
 * Flow.ignoreError() 忽略错误
 * 类似 RxJava 的 onErrorComplete
 */
fun <T> Flow<T>.ignoreError(): Flow<T> =
    this.catch { }

/**
 * Flow.launchWith() 在指定 Lifecycle 状态下启动
 */
fun <T> Flow<T>.launchWith(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED
): Job {
    // Collects with no terminal action, keeping only upstream side effects such as then; a cold
    // upstream restarts from the beginning each time the state is re-entered.
    return this.flowWithLifecycle(lifecycleOwner.lifecycle, state).launchIn(lifecycleOwner.lifecycleScope)
}

/**
 * Flow.collectWithLifecycle() 在指定 Lifecycle 状态下收集
 */
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit
): Job {
    return lifecycleOwner.lifecycleScope.launch {
        // Every element reaches collector only while the lifecycle is at or above state.
        this@collectWithLifecycle.flowWithLifecycle(lifecycleOwner.lifecycle, state).collect { collector(it) }
    }
}

/**
 * Fragment 扩展：collectWithLifecycle
 * 使用 Fragment 的 ViewLifecycleOwner (Fragment 特有)
 */
fun <T> Fragment.collectWithLifecycle(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit
): Job = flow.collectWithLifecycle(viewLifecycleOwner, state, collector)

/**
 * Fragment 扩展：Flow 调用 collectWithLifecycle
 */
fun <T> Flow<T>.collectWithLifecycle(
    fragment: Fragment,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit
): Job = this.collectWithLifecycle(fragment.viewLifecycleOwner, state, collector)

/**
 * ComponentActivity 扩展：collectWithLifecycle  
 * 使用 Activity 的 lifecycleScope
 */
fun <T> ComponentActivity.collectWithLifecycle(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit
): Job = flow.collectWithLifecycle(this, state, collector)

/**
 * ComponentActivity 扩展：Flow 调用 collectWithLifecycle
 */
fun <T> Flow<T>.collectWithLifecycle(
    activity: ComponentActivity,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit
): Job {
    return activity.lifecycleScope.launch {
        // Same behaviour as the LifecycleOwner overload, written against the activity directly.
        this@collectWithLifecycle.flowWithLifecycle(activity.lifecycle, state).collect { collector(it) }
    }
}

/**
 * Flow.collectWith() 简化的收集方法
 */
fun <T> Flow<T>.collectWith(
    scope: CoroutineScope,
    action: (suspend (T) -> Unit)? = null
): Job {
    return scope.launch {
        // A null action still collects, so the upstream runs for its side effects and its values
        // are discarded.
        collect{ action?.invoke(it) }
    }
}

/**
 * Flow.collectLatestWith() 使用 collectLatest
 */
fun <T> Flow<T>.collectLatestWith(
    scope: CoroutineScope,
    action: (suspend (T) -> Unit)? = null
): Job {
    return scope.launch {
        // A newer value cancels the action still running for the previous one, so with a slow
        // action only the last value before a pause completes.
        collectLatest { action?.invoke(it) }
    }
}
