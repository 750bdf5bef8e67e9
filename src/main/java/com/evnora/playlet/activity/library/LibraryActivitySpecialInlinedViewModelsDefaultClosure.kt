/*
 * When invoked, supplies the activity's default ViewModelProvider factory, used to create view
 * models bound to that activity.
 */
package com.evnora.playlet.activity.library

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LibraryActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
