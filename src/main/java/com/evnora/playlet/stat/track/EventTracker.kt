/*
 * Sends a built event down one of two paths. One goes to the Polaris APM service and logs the
 * event's name and parameters; the other goes to the simple collector as a user-and-event record.
 */
package com.evnora.playlet.stat.track

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.stat.ApmStatSimpleCollector
import kotlin.jvm.JvmStatic
import lib.stat.polaris.apm.PolarisApmService

/**
 * 统一事件发送工具
 */
object EventTracker {
    private const val TAG = "EventTracker"

    @JvmStatic
    fun track(event: BaseEvent) {
        PolarisApmService.getInstance().sendEvent(event.eventName, event.toParams())
        // The log comes after the send and reads the same parameter map again.
        AppLog.d(TAG, "event=${event.eventName} params=${event.toParams()}")
    }

    @JvmStatic
    fun trackUserAnEvent(event: BaseEvent) {
        ApmStatSimpleCollector.typeUserAndEvent(event.eventName, event.toParams())
    }
}
