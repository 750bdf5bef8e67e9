package com.evnora.playlet.push.silent

import android.content.Context

/**
 * 静默消息处理器接口。每种 biz_type 对应一个实现。
 * 新增静默场景时：新建实现类 → 注册到 [SilentPushHandlerRegistry]。
 */
internal interface SilentPushHandler {
    fun handle(context: Context, payload: SilentPushPayload)
}
