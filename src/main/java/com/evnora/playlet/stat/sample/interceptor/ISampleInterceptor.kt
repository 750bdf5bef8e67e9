/*
 * Declares two Boolean checks over an event key, intercept and isAvailable, with no implementation
 * here.
 */
package com.evnora.playlet.stat.sample.interceptor

interface ISampleInterceptor {
    fun intercept(eventKey: String): Boolean

    fun isAvailable(eventKey: String): Boolean
}
