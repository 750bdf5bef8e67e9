/*
 * Forwards each emitted value to the wrapped collector only when the predicate returns false.
 */
package com.evnora.playlet.ext

import kotlinx.coroutines.flow.FlowCollector

class FilterNotCollector<T>(
  private val collector: FlowCollector<T>,
  private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    if (!predicate.invoke(value)) {
      collector.emit(value)
    }
  }

}
