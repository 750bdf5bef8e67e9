package com.evnora.playlet.push.silent

import android.content.Context
import com.evnora.playlet.log.AppLog

/**
 * 静默消息处理器注册中心。
 *
 * 新增静默消息场景的步骤：
 * 1. 新建一个实现 [SilentPushHandler] 的类，处理对应 biz_type 的逻辑
 * 2. 在 [init] 中 register 待处理的 biz_type
 * 3. 同时在 [SilentPushParser] 中确认 payload 字段解析符合预期
 *
 * 无需改动其他框架文件，符合开闭原则。
 */
internal object SilentPushHandlerRegistry {

    private const val TAG = "SilentPushRegistry"
    private val handlers = mutableMapOf<String, SilentPushHandler>()

    init {
        /** 日志上传 */
        register("1001", LogUploadHandler)
        /** 支付 */
        register("1002", PayHandler)
    }

    fun register(bizType: String, handler: SilentPushHandler) {
        handlers[bizType] = handler
    }

    fun dispatch(context: Context, payload: SilentPushPayload) {
        val handler = handlers[payload.bizType]
        if (handler == null) {
            AppLog.i(TAG, "no handler for biz_type=${payload.bizType}, ignore")
            return
        }
        AppLog.i(TAG, "dispatch biz_type=${payload.bizType} -> ${handler.javaClass.simpleName}")
        handler.handle(context, payload)
    }
}
