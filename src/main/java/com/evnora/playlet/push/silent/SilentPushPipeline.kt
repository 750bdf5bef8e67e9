package com.evnora.playlet.push.silent

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/**
 * 静默消息入口。使用时只需创建此类并调用 [handle] 传入 FCM 推送的 message，
 * 内部会解析 payload 并根据 biz_type 分发给对应 [SilentPushHandler]。
 *
 * 新增静默场景时：实现 [SilentPushHandler] → 在 [SilentPushHandlerRegistry] 中 register。
 */
class SilentPushPipeline(private val context: Context) {

    fun handle(remoteMessage: RemoteMessage) {
        val payload = SilentPushParser.parse(remoteMessage.data) ?: return
        SilentPushHandlerRegistry.dispatch(context, payload)
    }
}
