package com.evnora.playlet.player.monitor

/**
 * Observer for all player events.
 *
 * Implementations receive a stream of [MonitorEvent] instances that cover
 * the lifecycle of a playback session.
 */
interface PlayerMonitor {
    /**
     * Called for every player event.
     */
    fun onEvent(event: MonitorEvent)
}
