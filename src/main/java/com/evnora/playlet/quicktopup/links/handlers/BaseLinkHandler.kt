/*
 * Runs one ResOrderMatrix through a linked sequence of handlers. handle stops everything once the
 * manager's callbacks are null. Otherwise it asks the subclass's shouldHandle, then either runs
 * execute and waits for its completion callback, or skips straight to the next node. Each node
 * triggers the next itself, so a node that never runs onComplete halts every node after it.
 */
package com.evnora.playlet.quicktopup.links.handlers

import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.quicktopup.links.DramaLinkManager

/**
 * 处理器抽象基类 (Chain of Responsibility 基座)
 * 提供统一的责任链流转逻辑和前置校验能力
 */
abstract class BaseLinkHandler(val manager: DramaLinkManager) {

    companion object {
        private const val TAG = "DramaLinkManager"
    }

    /**
     * Single forward link; null marks the last node, where handle just returns after this node's
     * own work.
     */
    private var next: BaseLinkHandler? = null

    /**
     * Returns its argument so links can be built fluently, e.g. a.setNext(b).setNext(c) gives a to
     * b to c.
     */
    fun setNext(handler: BaseLinkHandler?): BaseLinkHandler? {
        this.next = handler
        return handler
    }

    /**
     * 链路入口：执行环境校验与条件拦截，决定是否放行执行
     */
    fun handle(resOrderMatrix: ResOrderMatrix) {
        // 核心前置校验：回调为空说明 Manager 已被销毁
        if (manager.callbacks == null) {
            AppLog.i(TAG, "责任链: 节点已销毁，终止后续流转")
            return
        }

        val handlerName = javaClass.simpleName
        
        // 拦截校验
        if (shouldHandle(resOrderMatrix)) {
            AppLog.i(TAG, "责任链: $handlerName 满足触发条件，开始执行")
            // 仅在条件满足时执行操作
            execute(resOrderMatrix) {
                // 只有在操作执行完毕后，才触发下一个节点
                AppLog.i(TAG, "责任链: $handlerName 执行完毕，流转到下一个处理器")
                next?.handle(resOrderMatrix)
            }
        } else {
            AppLog.i(TAG, "责任链: $handlerName 不满足触发条件，跳过并流转到下一个处理器")
            next?.handle(resOrderMatrix)
        }
    }

    /**
     * 判断条件拦截下沉，需要具体执行逻辑的子类复写
     */
    abstract fun shouldHandle(resOrderMatrix: ResOrderMatrix): Boolean

    /**
     * 执行具体逻辑
     * @param onComplete 回调，当逻辑执行完毕时调用，以继续流转到下一个处理器
     */
    abstract fun execute(resOrderMatrix: ResOrderMatrix, onComplete: Runnable)
}
