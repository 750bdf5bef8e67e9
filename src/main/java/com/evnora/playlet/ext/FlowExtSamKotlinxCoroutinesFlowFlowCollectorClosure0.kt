/*
 * Adapts a suspend function into a FlowCollector and exposes it as the function delegate, so
 * hashing and equality follow the wrapped function.
 */
package com.evnora.playlet.ext

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.flow.FlowCollector

internal class FlowExtSamKotlinxCoroutinesFlowFlowCollectorClosure0<T>(
  private val function: suspend (T) -> Unit
) : FlowCollector<T>, FunctionAdapter {
  override suspend fun emit(value: T) {
    function(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int {
    return function.hashCode()
  }

  /**
   * Any collector adapter whose delegate equals this function counts as equal, whatever its
   * concrete class.
   */
  override fun equals(other: Any?): Boolean {
    return other is FlowCollector<*> && other is FunctionAdapter &&
      function == other.functionDelegate
  }
}
