/*
 * Sorts an incoming FCM message into a PushKind; the checks run in order and the first match wins.
 */
package com.evnora.playlet.push

import com.google.firebase.messaging.RemoteMessage

object PushClassifier {
    fun classify(remoteMessage: RemoteMessage): PushKind {
        // Checked first, so uninstall-tracking messages are ignored even when they carry a
        // notification.
        if (remoteMessage.data.containsKey(PushKeys.KEY_AF_UNINSTALL_TRACKING)) {
            return PushKind.Ignore
        }
        if (remoteMessage.notification != null) {
            return PushKind.Display
        }
        if (remoteMessage.data.containsKey(PushKeys.KEY_NOTIFY_MSG)) {
            return PushKind.Silent
        }
        // Data-only messages without notify_msg are still displayed.
        return PushKind.Display
    }
}
