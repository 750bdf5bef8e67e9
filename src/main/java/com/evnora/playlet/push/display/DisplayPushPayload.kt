/*
 * Everything needed to build and route one display notification; isValid needs a non-blank body,
 * so the pipeline drops title-only messages.
 */
package com.evnora.playlet.push.display

import com.evnora.playlet.push.display.style.DisplayStyle

data class DisplayPushPayload(
    val messageId: String,
    val action: String,
    val jumpType: String,
    val jumpValue: String,
    val pushType: String,
    val title: String?,
    val body: String,
    val style: DisplayStyle
) {
    val isValid: Boolean
        get() = !body.isBlank()
}
