/*
 * Runs a Java Runnable as a fire-and-forget coroutine in GlobalScope, optionally under a given
 * context.
 */
package com.evnora.playlet.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Only for Java
 */
object GlobalScopeJava {

    /**
     * Gives Java a one-argument overload that uses an empty context.
     */
    @JvmOverloads
    @JvmStatic
    fun launch(runnable: Runnable, context: CoroutineContext = EmptyCoroutineContext) {
        GlobalScope.launch(context = context) {
            runnable.run()
        }
    }
}
