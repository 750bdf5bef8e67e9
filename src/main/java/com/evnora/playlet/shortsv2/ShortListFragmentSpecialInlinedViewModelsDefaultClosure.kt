/*
 * Always returns the fragment it was built with, as a no-argument producer.
 */
package com.evnora.playlet.shortsv2

import androidx.fragment.app.Fragment

class ShortListFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }

}
