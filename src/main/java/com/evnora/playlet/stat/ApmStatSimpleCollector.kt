/*
 * Forwards an event name and its parameter map unchanged to PolarisApmService's shared instance;
 * HttpTracker sends its events through it.
 */
package com.evnora.playlet.stat

import lib.stat.polaris.apm.PolarisApmService

/**
 * 用户+事件类型的 APM 事件，直接交给北极星 APM
 */
object ApmStatSimpleCollector {

    @JvmStatic
    fun typeUserAndEvent(eventName: String, params: Map<String, Any>) {
        PolarisApmService.getInstance().sendEvent(eventName, params)
    }
}
