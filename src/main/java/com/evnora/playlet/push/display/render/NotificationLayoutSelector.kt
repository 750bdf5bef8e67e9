/*
 * Maps a payload to the two RemoteViews layout resources used by RemoteViewsNotificationRenderer.
 * The collapsed layout depends only on jumpType, and the expanded layout depends only on the style
 * template.
 */
package com.evnora.playlet.push.display.render

import com.evnora.playlet.R
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.push.display.DisplayPushPayload
import com.evnora.playlet.push.display.style.DisplayTemplate

object NotificationLayoutSelector {
    private const val TAG = "NotificationLayoutSelector"

    fun collapsedLayoutRes(payload: DisplayPushPayload): Int {
        AppLog.i(TAG, "collapsedLayoutRes: jumpType=${payload.jumpType} template=${payload.style.template}")
        // jumpType is compared as a string, so only the exact value "2" selects the task layout;
        // any other value gets the cover layout.
        return if (payload.jumpType == "2") R.layout.notification_push_collapsed_task
        else R.layout.notification_push_collapsed_with_cover
    }

    fun expandedLayoutRes(payload: DisplayPushPayload): Int {
        // Only BigImage selects the big layout; every other template, including None, gets the
        // small one.
        return if (payload.style.template == DisplayTemplate.BigImage) R.layout.notification_push_expanded_big
        else R.layout.notification_push_expanded_small
    }
}
