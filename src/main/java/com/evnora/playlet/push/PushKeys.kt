/*
 * Key names read from FCM data payloads and written as extras on the notification click intent.
 */
package com.evnora.playlet.push

object PushKeys {
    // Firebase data 顶层 key
    const val KEY_MESSAGE_ID = "message_id"
    const val KEY_TITLE = "title"
    const val KEY_BODY = "body"
    const val KEY_ACTION = "action"
    const val KEY_JUMP_VALUE = "jump_value"
    const val KEY_JUMP_TYPE = "jump_type"
    const val KEY_PUSH_TYPE = "push_type"
    const val KEY_BIZ_TYPE = "biz_type"

    /**
     * In a data-only message, this key makes PushClassifier return Silent.
     */
    const val KEY_NOTIFY_MSG = "notify_msg"
    const val KEY_AF_UNINSTALL_TRACKING = "af-uinstall-tracking"

    // Intent 传参
    const val EXTRA_MESSAGE_ID = "message_id"
    /**
     * DisplayPushParser also reads this key from the data map as the last fallback for the title.
     */
    const val EXTRA_MESSAGE_TITLE = "message_title"
    const val EXTRA_MESSAGE_CONTENT = "message_content"
    const val EXTRA_ACTION = "action"
    const val EXTRA_JUMP_TYPE = "jump_type"
    const val EXTRA_JUMP_VALUE = "jump_value"
    const val EXTRA_PUSH_TYPE = "push_type"
    const val EXTRA_NOTIFICATION_ID = "notification_id"
    const val EXTRA_FROM_PUSH = "extra_from_push"

    // biz_type 约定
    const val BIZ_TYPE_LOG_UPLOAD = "1001"
    const val BIZ_TYPE_PAY = "1002"
}
