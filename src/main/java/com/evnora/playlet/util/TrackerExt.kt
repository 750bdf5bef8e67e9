/*
 * Shortcuts that create a Tracker: the first sends at once, the second returns it for chaining.
 */
package com.evnora.playlet.util

fun logEvent(eventName: String, vararg pair: Pair<String, Any?>) {
    Tracker()
        .event(eventName)
        .param(*pair)
        .track()
}

fun logEvent(eventName: String): Tracker {
    return Tracker().event(eventName)
}
