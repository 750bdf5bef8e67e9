/*
 * Firebase messaging service that classifies each incoming message with PushClassifier and passes
 * it to a new display or silent pipeline built on the application context. A refreshed
 * registration token is handed to AccountModule to be bound to the account.
 */
package com.evnora.playlet.push

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.push.display.DisplayPushPipeline
import com.evnora.playlet.push.silent.SilentPushPipeline
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * FCM entry: each message goes to the display or the silent pipeline; a new token is bound to the account.
 */
class PlayletMessagingService : FirebaseMessagingService() {
    private companion object {
        private const val TAG = "PlayletMessagingService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val kind = PushClassifier.classify(remoteMessage)
        AppLog.i(TAG, "onMessageReceived kind=$kind data=${remoteMessage.data}")
        when (kind) {
            PushKind.Display -> DisplayPushPipeline(applicationContext).handle(remoteMessage)
            PushKind.Silent -> SilentPushPipeline(applicationContext).handle(remoteMessage)
            // Ignored messages are only logged by the line above.
            PushKind.Ignore -> Unit
        }
    }

    override fun onNewToken(token: String) {
        AppLog.i(TAG, "onNewToken")
        AccountModule.getInstance().BindFcmRegistrationToken(token)
    }
}
