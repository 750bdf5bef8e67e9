/*
 * Forwards each monitor event to the receiver's postMonitor.
 */
package com.evnora.playlet.player

import com.evnora.playlet.player.monitor.MonitorEvent

internal class DramaListPlayerMonitorSessionClosure(
    private val receiver: Any
) : (MonitorEvent) -> Unit {
    /**
     * Throws ClassCastException when the receiver is not a DramaListPlayer.
     */
    override fun invoke(event: MonitorEvent) {
        (receiver as DramaListPlayer).postMonitor(event)
    }
}
