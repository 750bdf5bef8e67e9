/*
 * A flow that collects upstream through FilterNotCollector, so only values for which the predicate
 * is false reach the downstream collector.
 */
package com.evnora.playlet.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowExtSkipInlinedFilterNotClosure<T>(private val flow: Flow<T>, private val predicate: suspend (T) -> Boolean) :
  Flow<T> {

  override suspend fun collect(collector: FlowCollector<T>) {
    flow.collect(FilterNotCollector(collector, predicate))
  }

}
