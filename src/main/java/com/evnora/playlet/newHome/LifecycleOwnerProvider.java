/*
 * Contract for any object that can hand out an AndroidX Lifecycle.
 */
package com.evnora.playlet.newHome;

import androidx.lifecycle.Lifecycle;

public interface LifecycleOwnerProvider {
    Lifecycle getLifecycle();
}
