/*
 * When invoked, returns the activity's ViewModelStore, so view models are kept in and shared
 * through that store.
 */
package com.evnora.playlet.activity.library

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LibraryActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
