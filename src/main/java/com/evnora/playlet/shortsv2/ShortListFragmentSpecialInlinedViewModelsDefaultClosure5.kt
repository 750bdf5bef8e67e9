/*
 * Returns a ViewModel factory: the owner's default factory when the owner offers one, otherwise
 * the fragment's default factory.
 */
package com.evnora.playlet.shortsv2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ShortListFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // A bare ViewModelStoreOwner gives null here, so the Elvis falls back to the fragment's
        // factory.
        return ((if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: thisViewModels
            .defaultViewModelProviderFactory)
    }

}
