/*
 * Chooses CreationExtras in order: the optional producer's result if it is non-null, then the
 * owner's default extras, and otherwise CreationExtras.Empty.
 */
package com.evnora.playlet.shortsv2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ShortListFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        if(extrasProducer != null){
            extrasProducer?.let { producer ->
                producer.invoke()?.let{creationExtras ->
                        return creationExtras
                }
            }
        }
        // This is reached when there is no producer or it returns null; a null result falls
        // through to the owner instead of being returned.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }

}
