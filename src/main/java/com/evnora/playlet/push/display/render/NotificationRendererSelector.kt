/*
 * Chooses a renderer for a payload and tells callers whether any images must be fetched before
 * renderFinal. select returns only the system renderer or the RemoteViews renderer. A payload
 * falls back to system style when its template is None or its cover URL is null or blank.
 * needsImageWork skips downloads for the system renderer and otherwise requires at least one of
 * the three image URLs.
 */
package com.evnora.playlet.push.display.render

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.push.display.DisplayPushPayload
import com.evnora.playlet.push.display.style.DisplayTemplate

object NotificationRendererSelector {
        private const val TAG = "PushRendererSelector"

        fun select(payload: DisplayPushPayload): NotificationRenderer {
            if (payload.style.template == DisplayTemplate.None) {
                AppLog.i(TAG, "select System (template=None)")
                return SystemNotificationRenderer
            }
            // A non-None template still falls back to system style when only the cover URL is
            // missing, even if expandedImageUrl or titleTagImageUrl is set.
            if (payload.style.coverImageUrl.isNullOrBlank()) {
                AppLog.i(TAG, "select System (missing cover url)")
                return SystemNotificationRenderer
            }
            AppLog.i(
                TAG,
                "select RemoteViews template=${payload.style.template} needTag=${payload.style.shouldShowTitleTag()}"
            )
            return RemoteViewsNotificationRenderer
        }

        fun isRemoteViews(renderer: NotificationRenderer): Boolean {
            // This compares identity, which works because every renderer here is a singleton
            // object.
            return renderer === RemoteViewsNotificationRenderer
        }

        fun needsImageWork(payload: DisplayPushPayload, renderer: NotificationRenderer): Boolean {
            // Any renderer other than the system one, such as BigPictureStyleNotificationRenderer,
            // needs image work as soon as any single URL is present.
            if (renderer === SystemNotificationRenderer) return false
            return !payload.style.coverImageUrl.isNullOrBlank() ||
                !payload.style.expandedImageUrl.isNullOrBlank() ||
                !payload.style.titleTagImageUrl.isNullOrBlank()
        }
    }
