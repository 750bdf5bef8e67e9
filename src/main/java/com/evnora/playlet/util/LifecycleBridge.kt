/*
 * Runs flow collection and Runnable work in a LifecycleOwner's lifecycleScope, so all of it ends
 * when the owner is destroyed. Variants using repeatOnLifecycle rerun their block whenever the
 * owner reaches the given state and cancel it below that state.
 */
package com.evnora.playlet.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.function.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * [LifecycleOwner] 协程生命周期工具类
 */
@Suppress("unused")
object LifecycleBridge {
  /**
   * 可重复触发收集至生命周期 (不自动取消)
   */
  @JvmStatic
  fun <T> collect(owner: LifecycleOwner, flow: Flow<T>, consumer: Consumer<T>) {
    // Each return to STARTED starts a new collection, so a cold flow replays from its start.
    owner.lifecycleScope.launch {
      // 绑定生命周期
      owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // 可重复触发
        flow.collect {
          consumer.accept(it)
        }
      }
    }
  }

  /**
   * 可重复触发收集至生命周期 (自动取消)
   */
  @JvmStatic
  fun <T> collectLast(owner: LifecycleOwner, flow: Flow<T>, consumer: Consumer<T>) {
    owner.lifecycleScope.launch {
      // 绑定生命周期
      owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // 可重复触发
        flow.collectLatest {
          // A new value cancels the previous block, but accept never suspends, so each call still
          // finishes.
          consumer.accept(it)
        }
      }
    }
  }

  /**
   * 一次性收集
   */
  @JvmStatic
  fun <T> collectOnce(owner: LifecycleOwner, flow: Flow<T>, consumer: Consumer<T>) {
    // Keeps collecting while the owner is stopped.
    owner.lifecycleScope.launch {
      // 一次性消费
      flow.collect {
        consumer.accept(it)
      }
    }
  }

  @JvmStatic
  fun launch(owner: LifecycleOwner, runnable: Runnable) {
    owner.lifecycleScope.launch {
      runnable.run()
    }
  }

  @JvmStatic
  fun launchWhenCreated(owner: LifecycleOwner, runnable: Runnable) {
    owner.lifecycleScope.launch {
      // CREATED lasts until destruction, so this runs once.
      owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        runnable.run()
      }
    }
  }

  @JvmStatic
  fun launchWhenResumed(owner: LifecycleOwner, runnable: Runnable) {
    owner.lifecycleScope.launch {
      // Reruns on every resume: resume, pause, resume runs it twice.
      owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        runnable.run()
      }
    }
  }

  @JvmStatic
  fun launchWhenStarted(owner: LifecycleOwner, runnable: Runnable) {
    owner.lifecycleScope.launch {
      owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        runnable.run()
      }
    }
  }
}
