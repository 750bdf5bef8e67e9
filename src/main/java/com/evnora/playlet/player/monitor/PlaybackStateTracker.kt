/*
 * Turns raw player callbacks into a PlaybackState machine: each trigger method checks the current
 * state, updates the per-video fields and calls transitionTo, which reports the time spent in the
 * old state through onTransition before switching. Rebuffers are told apart from initial buffering
 * by whether the first frame has rendered, and stall start, stall end and rebuffer events go to
 * onStallDetected. Callbacks run inside the instance lock, so they fire in the order the state
 * changed. onVideoChanged should come before a video's loading and first-frame calls, since those
 * read the flags it clears.
 */
package com.evnora.playlet.player.monitor

import android.os.SystemClock

/**
 * Tracks the current [PlaybackState] and emits [MonitorEvent.StateTransition] events.
 *
 * All public methods are synchronized on the instance.
 */
class PlaybackStateTracker(
    private val onTransition: (MonitorEvent.StateTransition) -> Unit,
    private val onStallDetected: (MonitorEvent.PlaybackQuality) -> Unit,
) {
    private var currentState: PlaybackState = PlaybackState.IDLE
    private var stateEnteredAt: Long = SystemClock.elapsedRealtime()
    /**
     * Attached to every emitted event as videoIndex; null until onVideoChanged and again after
     * onReset.
     */
    private var videoUuid: String? = null
    private var isFirstFrameRendered = false
    /**
     * Zero means no stall is timed, and onLoadingEnd then reports a zero duration.
     */
    private var stallStartMs: Long = 0
    /**
     * Restored by onSeekEnd; only PLAYING or PAUSED is ever stored, and onReset leaves it
     * unchanged.
     */
    private var preSeekState: PlaybackState = PlaybackState.PLAYING

    @Synchronized
    fun getState(): PlaybackState = currentState

    // —— Trigger methods ——

    @Synchronized
    fun onVideoChanged(uuid: String) {
        videoUuid = uuid
        isFirstFrameRendered = false
        stallStartMs = 0
        transitionTo(PlaybackState.PREPARING)
    }

    @Synchronized
    fun onLoadingBegin() {
        if (isFirstFrameRendered && currentState == PlaybackState.PLAYING) {
            // Rebuffer during active playback → STALLED
            stallStartMs = SystemClock.elapsedRealtime()
            transitionTo(PlaybackState.STALLED)
            // Sent after the transition, so observers see the move to STALLED before STALL_START.
            onStallDetected(MonitorEvent.PlaybackQuality(
                type = MonitorEvent.PlaybackQuality.Type.STALL_START,
                videoIndex = videoUuid,
            ))
        } else if (!isFirstFrameRendered) {
            // Initial buffering before first frame → BUFFERING
            transitionTo(PlaybackState.BUFFERING)
        }
        // Otherwise (PAUSED/SEEKING/ERROR), no state change needed
    }

    @Synchronized
    fun onLoadingEnd() {
        when (currentState) {
            PlaybackState.STALLED -> {
                // Example: a stall that began at 10000 ms and ends at 10750 ms gives 750 ms for
                // both STALL_END and REBUFFER; a zero start gives 0 and REBUFFER is skipped.
                val durationMs = if (stallStartMs > 0)
                    SystemClock.elapsedRealtime() - stallStartMs else 0L
                onStallDetected(MonitorEvent.PlaybackQuality(
                    type = MonitorEvent.PlaybackQuality.Type.STALL_END,
                    durationMs = durationMs,
                    videoIndex = videoUuid,
                ))
                // Also emit REBUFFER as a separate classification
                if (durationMs > 0) {
                    onStallDetected(MonitorEvent.PlaybackQuality(
                        type = MonitorEvent.PlaybackQuality.Type.REBUFFER,
                        durationMs = durationMs,
                        videoIndex = videoUuid,
                    ))
                }
                stallStartMs = 0
                transitionTo(PlaybackState.PLAYING)
            }
            // Other states: ignore loading signals
            else -> { /* no-op */ }
        }
    }

    @Synchronized
    fun onFirstFrame() {
        isFirstFrameRendered = true
        // No current state is checked, so this also leaves BUFFERING, STALLED, PREPARING or any
        // other state.
        transitionTo(PlaybackState.PLAYING)
    }

    @Synchronized
    fun onPause() {
        if (currentState == PlaybackState.PLAYING) {
            transitionTo(PlaybackState.PAUSED)
        }
    }

    @Synchronized
    fun onResume() {
        if (currentState == PlaybackState.PAUSED) {
            transitionTo(PlaybackState.PLAYING)
        }
    }

    @Synchronized
    fun onSeekStart() {
        // Seeks from other states are ignored, so the matching onSeekEnd then does nothing either.
        if (currentState == PlaybackState.PLAYING || currentState == PlaybackState.PAUSED) {
            preSeekState = currentState
            transitionTo(PlaybackState.SEEKING)
        }
    }

    @Synchronized
    fun onSeekEnd() {
        if (currentState == PlaybackState.SEEKING) {
            transitionTo(preSeekState)
        }
    }

    @Synchronized
    fun onCompletion() {
        transitionTo(PlaybackState.COMPLETED)
    }

    @Synchronized
    fun onError() {
        transitionTo(PlaybackState.ERROR)
    }

    @Synchronized
    fun onReset() {
        // Set directly rather than through transitionTo, so the reset emits no StateTransition.
        currentState = PlaybackState.IDLE
        stateEnteredAt = SystemClock.elapsedRealtime()
        videoUuid = null
        isFirstFrameRendered = false
        stallStartMs = 0
    }

    // —— Internals ——

    private fun transitionTo(newState: PlaybackState) {
        // Repeated triggers for the same state emit nothing and keep stateEnteredAt, so the
        // reported duration spans the whole stay.
        if (newState == currentState) return
        val now = SystemClock.elapsedRealtime()
        val durationInFrom = now - stateEnteredAt
        onTransition(MonitorEvent.StateTransition(
            from = currentState,
            to = newState,
            durationInFromMs = durationInFrom,
            videoIndex = videoUuid,
        ))
        currentState = newState
        stateEnteredAt = now
    }
}
