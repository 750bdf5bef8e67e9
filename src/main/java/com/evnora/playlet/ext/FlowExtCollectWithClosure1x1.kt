/*
 * Collector that passes each emitted value to the action, and drops values when it is null.
 */
package com.evnora.playlet.ext

import kotlinx.coroutines.flow.FlowCollector

internal class FlowExtCollectWithClosure1x1<T>(private val action: (suspend (T) -> Unit)?) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action?.invoke(value)
    }

}
