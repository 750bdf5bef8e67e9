/*
 * Passes each value to the optional action, doing nothing when it is null.
 */
package com.evnora.playlet.ext

internal class FlowExtCollectLatestWithClosure1x1<T>(private val action: (suspend (T) -> Unit)?) : suspend (T) -> Unit {
  override suspend fun invoke(value: T) {
    action?.invoke(value)
  }
}
