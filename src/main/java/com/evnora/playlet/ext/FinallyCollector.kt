/*
 * Emits each value downstream, then calls the action with null once that emit returns.
 */
package com.evnora.playlet.ext

import kotlinx.coroutines.flow.FlowCollector

internal class FinallyCollector<T>(
  private val flow: FlowCollector<T>,
  private val action: suspend FlowCollector<T>.(Throwable?) -> Unit
) :
  FlowCollector<T> {

  override suspend fun emit(value: T) {
    flow.emit(value)
    flow.action(null)
  }

}
