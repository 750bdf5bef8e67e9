package com.evnora.playlet.player.monitor

/**
 * Explicit playback state machine for the short-video player.
 *
 * Transitions are triggered by [PlaybackStateTracker].
 */
enum class PlaybackState {
    /** No video source loaded yet, or after a reset. */
    IDLE,

    /** A new video was activated; the source is being prepared. */
    PREPARING,

    /** Initial buffering before the first frame can be rendered. */
    BUFFERING,

    /** Active playback with at least one frame rendered. */
    PLAYING,

    /** User-initiated pause (not a rebuffer). */
    PAUSED,

    /** Rebuffering during active playback. */
    STALLED,

    /** User seeking in progress. */
    SEEKING,

    /** Video reached its natural end. */
    COMPLETED,

    /** A playback error was reported. */
    ERROR,
}
