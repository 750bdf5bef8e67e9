/*
 * Returns the ViewModelStore of the lazily resolved owner. The first invoke forces the Lazy, and
 * later calls reuse that owner.
 */
package com.evnora.playlet.shortsv2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ShortListFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
