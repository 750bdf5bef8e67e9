/*
 * Tracks one watch session at a time and reports its start, its end with a SessionMetrics summary,
 * and a play-intent-to-first-frame measurement through the postMonitor callback. startSession
 * opens a session and closes any current one first, the record methods update counters and
 * timestamps in between, and endSession builds the summary and clears the session. Every public
 * method holds the instance lock, and postMonitor runs while that lock is held. Timestamps come
 * from SystemClock.elapsedRealtime, so wall-clock changes do not affect measured spans.
 */
package com.evnora.playlet.player.monitor

import android.os.SystemClock
import com.evnora.playlet.player.context.PlayContext
import java.util.UUID

/**
 * Encapsulates all mutable watch-session state as an independent, testable unit.
 *
 * Sessions are linked to video switches via [startSession]/[endSession].
 * Internal metric recording methods ([recordStall], [recordBufferStart], etc.)
 * accumulate per-session counters. Thread safety is provided via instance-level
 * synchronization — callers do not need to coordinate externally.
 *
 * Events are dispatched via a [postMonitor] callback, allowing the session to
 * remain decoupled from the engine's monitor infrastructure.
 */
class MonitorSession(
    private val postMonitor: (MonitorEvent) -> Unit,
) {

    private var sessionId: String? = null
    private var videoUuid: String? = null
    private var sessionStartMs: Long = 0L
    private var playContext: PlayContext? = null

    // Accumulated metrics
    private var timeToFirstFrameMs: Long = 0
    private var firstFrameMs: Long? = null
    private var totalStallMs: Long = 0
    private var totalBufferMs: Long = 0
    private var stallCount: Int = 0
    private var seekCount: Int = 0
    private var isCompleted: Boolean = false
    private var isError: Boolean = false
    private var errorMessage: String? = null

    // Play-intent tracking
    private var playIntentMs: Long? = null

    // Buffering tracking
    private var bufferStartMs: Long = 0

    @get:Synchronized
    val currentSessionId: String?
        get() = sessionId

    @Synchronized
    fun startSession(uuid: String, context: PlayContext?) {
        // endSessionInternal clears playIntentMs, so it is saved here and restored afterwards; an
        // intent recorded just before a video switch then counts toward the new session's first
        // frame.
        val previousIntent = playIntentMs
        if (sessionId != null) {
            // The previous session's END event is therefore posted before this session's START.
            endSessionInternal("switched")
        }
        playIntentMs = previousIntent
        sessionId = UUID.randomUUID().toString().take(8)
        videoUuid = uuid
        sessionStartMs = SystemClock.elapsedRealtime()
        playContext = context

        // Reset accumulated metrics (except playIntentMs which is now valid for this session)
        timeToFirstFrameMs = 0
        firstFrameMs = null
        totalStallMs = 0
        totalBufferMs = 0
        stallCount = 0
        seekCount = 0
        isCompleted = false
        isError = false
        errorMessage = null
        // Resetting bufferStartMs drops any buffering still open from the previous session, so
        // that span is not added to this one.
        bufferStartMs = 0

        postMonitor(MonitorEvent.Session(
            action = MonitorEvent.Session.Action.START,
            sessionId = sessionId!!,
            videoIndex = uuid,
        ))
    }

    @Synchronized
    fun endSession(reason: String) {
        endSessionInternal(reason)
    }

    private fun endSessionInternal(@Suppress("UNUSED_PARAMETER") reason: String) {
        // With no active session this returns without posting, so ending twice, or ending before
        // any start, produces at most one END.
        val sid = sessionId ?: return
        val uuid = videoUuid ?: return
        val durationMs = SystemClock.elapsedRealtime() - sessionStartMs

        // Compute play-intent-to-first-frame
        val playIntentToFf = playIntentMs?.let { pi ->
            val ff = firstFrameMs
            // This is usually null, because recordFirstFrame clears playIntentMs once it uses it;
            // a value appears only if an intent was recorded after the session's first frame, and
            // no 1..30000 ms range check applies here.
            if (ff != null) {
                val delta = ff - pi
                delta
            } else null
        }

        val metrics = SessionMetrics(
            sessionId = sid,
            videoUuid = uuid,
            totalWatchDurationMs = durationMs,
            totalBufferDurationMs = totalBufferMs,
            totalStallDurationMs = totalStallMs,
            stallCount = stallCount,
            seekCount = seekCount,
            timeToFirstFrameMs = timeToFirstFrameMs,
            playIntentToFirstFrameMs = playIntentToFf,
            isCompleted = isCompleted,
            isError = isError,
            errorMessage = errorMessage,
            playContext = playContext,
        )

        postMonitor(MonitorEvent.Session(
            action = MonitorEvent.Session.Action.END,
            sessionId = sid,
            videoIndex = uuid,
            metrics = metrics,
        ))

        sessionId = null
        videoUuid = null
        playIntentMs = null
    }

    @Synchronized
    fun recordFirstFrame(ttfMs: Long) {
        // firstFrameMs is a clock reading used for intent deltas, while ttfMs is a duration
        // measured by the caller and stored as given.
        firstFrameMs = SystemClock.elapsedRealtime()
        timeToFirstFrameMs = ttfMs

        // If play intent was set, post PlayIntentToFirstFrame performance event
        playIntentMs?.let { pi ->
            if (pi > 0) {
                val ff = firstFrameMs ?: return@let
                // Example: an intent at 10000 and a first frame at 10450 give 450, which is
                // posted; 0 or 31000 would be dropped, but the intent is still cleared below.
                val delta = ff - pi
                // Only plausible deltas (1..30000 ms) are reported
                if (delta in 1..30000) {
                    postMonitor(MonitorEvent.Performance(
                        metric = MonitorEvent.Performance.Metric.PLAY_INTENT_TO_FIRST_FRAME,
                        value = delta,
                        videoIndex = videoUuid,
                    ))
                }
                playIntentMs = null
            }
        }
    }

    @Synchronized
    fun recordPlayIntent() {
        playIntentMs = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun recordBufferStart() {
        bufferStartMs = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun recordBufferEnd() {
        // A zero start means no buffering is open, so an end without a start is ignored; a start
        // at 5000 and an end at 5800 add 800 ms.
        if (bufferStartMs > 0) {
            totalBufferMs += SystemClock.elapsedRealtime() - bufferStartMs
            bufferStartMs = 0
        }
    }

    @Synchronized
    fun recordStall(durationMs: Long) {
        // The duration comes from the caller, because stalls, unlike buffering, are not timed
        // here.
        stallCount++
        totalStallMs += durationMs
    }

    @Synchronized
    fun recordSeek() {
        seekCount++
    }

    @Synchronized
    fun recordCompletion() {
        isCompleted = true
    }

    @Synchronized
    fun recordError(message: String?) {
        isError = true
        errorMessage = message
    }
}
