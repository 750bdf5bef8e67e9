package com.evnora.playlet.push.silent

/**
 * 静默消息 payload。
 *
 * @param bizType       业务类型标识，由 [SilentPushHandlerRegistry] 路由到对应 [SilentPushHandler]
 * @param notifyMsg     原始 JSON 字符串
 */
internal data class SilentPushPayload(
    val notifyMsg: String,
    val bizType: String,
)
