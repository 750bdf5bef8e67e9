/*
 * Forwards every invoke to the wrapped producer, so the owner is fetched again on each call rather
 * than cached.
 */
package com.evnora.playlet.shortsv2

import androidx.lifecycle.ViewModelStoreOwner

class ShortListFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
