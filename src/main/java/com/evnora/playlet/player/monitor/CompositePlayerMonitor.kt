package com.evnora.playlet.player.monitor

/**
 * Composite [PlayerMonitor] that delegates every [MonitorEvent] to a list of child monitors.
 *
 * @param monitors ordered list of child monitors, each receiving events in sequence.
 */
class CompositePlayerMonitor(
    private val monitors: List<PlayerMonitor>,
) : PlayerMonitor {

    override fun onEvent(event: MonitorEvent) {
        monitors.forEach { it.onEvent(event) }
    }
}
