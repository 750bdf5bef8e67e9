/*
 * Supplies creation extras for building view models: the given producer's result when a producer
 * was passed, otherwise the activity's default extras.
 */
package com.evnora.playlet.activity.library

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LibraryActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reached when no producer was passed.
        return activity.defaultViewModelCreationExtras
    }
}
