/*
 * Turns a message id into a positive notification id; a blank or null id falls back to a hash of
 * the current time.
 */
package com.evnora.playlet.push.display

import kotlin.math.abs

object NotificationIdProvider {
    fun fromMessageId(messageId: String?): Int {
        val base = messageId?.trim().orEmpty()
        return if (base.isNotEmpty()) {
            // abs(Int.MIN_VALUE) stays negative and a zero hash gives 0; coerceAtLeast(1) maps
            // both to 1.
            abs(base.hashCode()).coerceAtLeast(1)
        } else {
            abs(System.currentTimeMillis().hashCode()).coerceAtLeast(1)
        }
    }
}
