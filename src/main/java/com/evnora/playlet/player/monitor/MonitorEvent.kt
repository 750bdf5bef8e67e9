package com.evnora.playlet.player.monitor

import com.evnora.playlet.player.command.Commands

/**
 * Strongly-typed event hierarchy for player monitoring. Using a sealed class
 * (instead of a string `event` name) gives consumers compile-time
 * exhaustiveness (`when` statements) and keeps the set of observable
 * lifecycle transitions documented in one place.
 *
 * All events carry a wall-clock timestamp, by default
 * [System.currentTimeMillis] at creation.
 */
sealed class MonitorEvent {

    /** Wall-clock timestamp (ms since epoch) at which this event was created. */
    abstract val timestamp: Long

    /** Index of the related video, or null when unknown. */
    abstract val videoIndex: String?

    /** State machine transition. */
    data class StateTransition(
        val from: PlaybackState,
        val to: PlaybackState,
        /** How long the [from] state lasted in ms. */
        val durationInFromMs: Long,
        override val videoIndex: String? = null,
        override val timestamp: Long = System.currentTimeMillis()
    ) : MonitorEvent()

    /** A command was executed. */
    data class CommandExecuted(
        val command: Commands,
        val targetIndex: String = "",
        override val videoIndex: String? = null,
        override val timestamp: Long = System.currentTimeMillis()
    ) : MonitorEvent()

    /**
     * Video lifecycle event — emitted at key points in a video's journey from
     * play intent to completion.
     */
    data class VideoLifecycle(
        val phase: Phase,
        override val videoIndex: String,
        /** Duration between phases in ms. */
        val durationMs: Long? = null,
        /** Total video duration in ms. */
        val totalDurationMs: Long? = null,
        /** Video URL. */
        val url: String? = null,
        override val timestamp: Long = System.currentTimeMillis()
    ) : MonitorEvent() {
        enum class Phase {
            PLAY_INTENT,
            URL_ADDED,
            PREPARE_COMPLETE,
            FIRST_FRAME,
            MOVED_TO,
            COMPLETION
        }
    }

    /** Playback quality event with a duration in ms. */
    data class PlaybackQuality(
        val type: Type,
        val durationMs: Long = 0L,
        override val videoIndex: String? = null,
        val extra: Map<String, String> = emptyMap(),
        override val timestamp: Long = System.currentTimeMillis()
    ) : MonitorEvent() {
        enum class Type {
            STALL_START,
            STALL_END,
            REBUFFER
        }
    }

    /** Session start / end, optionally with aggregated metrics. */
    data class Session(
        val action: Action,
        val sessionId: String,
        override val videoIndex: String? = null,
        val metrics: SessionMetrics? = null,
        override val timestamp: Long = System.currentTimeMillis()
    ) : MonitorEvent() {
        enum class Action {
            START,
            END
        }
    }

    /** End-to-end timing metric. */
    data class Performance(
        val metric: Metric,
        val value: Long, // ms
        override val videoIndex: String? = null,
        val tags: Map<String, String> = emptyMap(),
        override val timestamp: Long = System.currentTimeMillis()
    ) : MonitorEvent() {
        enum class Metric {
            TIME_TO_FIRST_FRAME,
            SEEK_DURATION,
            STALL_DURATION,
            PLAY_INTENT_TO_FIRST_FRAME
        }
    }

    /** Error event. */
    data class Error(
        val type: String,
        val message: String,
        val command: Commands? = null,
        override val videoIndex: String? = null,
        override val timestamp: Long = System.currentTimeMillis()
    ) : MonitorEvent()

}
