/*
 * Turns each MonitorEvent into one line of AppLog output under the PlayerMonitor tag, with a
 * bracketed category such as [Lifecycle] or [Session] after a method-style prefix. onEvent picks
 * the event subtype and either formats it inline or hands it to the private helper for that
 * subtype. The log level follows the event: errors use error level, state transitions debug,
 * rebuffers warning, and everything else info. No state is kept between calls, so events can
 * arrive in any order.
 */
package com.evnora.playlet.player.monitor

import com.evnora.playlet.log.AppLog

/**
 * Default [PlayerMonitor] implementation that writes formatted log lines to
 * [AppLog] for every [MonitorEvent].
 *
 * All log lines are prefixed with `[TAG]` tags for easy filtering in logcat:
 * ```
 * logcat -s PlayerMonitor:*
 * logcat -s PlayerMonitor:* | grep "\[Session\]"
 * ```
 */
class AppLogPlayerMonitor : PlayerMonitor {

    companion object {
        private const val TAG = "PlayerMonitor"
    }

    /**
     * Each branch writes one line, except a Session END that carries metrics, which writes two.
     */
    override fun onEvent(event: MonitorEvent) {
        when (event) {
            is MonitorEvent.VideoLifecycle -> logLifecycle(event)
            is MonitorEvent.Performance -> logPerformance(event)
            is MonitorEvent.CommandExecuted -> {
                AppLog.i(TAG, "onCommand [Command] ${event.command}")
            }
            is MonitorEvent.Error -> {
                AppLog.e(TAG, "onError [Error] type=${event.type} msg=${event.message} cmd=${event.command} index=${event.videoIndex}")
            }
            is MonitorEvent.Session -> logSession(event)
            is MonitorEvent.PlaybackQuality -> logQuality(event)
            is MonitorEvent.StateTransition -> {
                AppLog.d(TAG, "onStateTransition [State] ${event.from}->${event.to} stayed=${event.durationInFromMs}ms index=${event.videoIndex}")
            }
        }
    }

    private fun logLifecycle(event: MonitorEvent.VideoLifecycle) {
        // Only FIRST_FRAME and PREPARE_COMPLETE print durationMs, and only URL_ADDED prints url;
        // the remaining phases print just index and phase.
        when (event.phase) {
            MonitorEvent.VideoLifecycle.Phase.FIRST_FRAME,
            MonitorEvent.VideoLifecycle.Phase.PREPARE_COMPLETE -> {
                AppLog.i(TAG, "onLifecycle [Lifecycle] index=${event.videoIndex} phase=${event.phase} duration=${event.durationMs}ms")
            }
            MonitorEvent.VideoLifecycle.Phase.URL_ADDED -> {
                AppLog.i(TAG, "onLifecycle [Lifecycle] index=${event.videoIndex} phase=${event.phase} url=${event.url}")
            }
            MonitorEvent.VideoLifecycle.Phase.MOVED_TO,
            MonitorEvent.VideoLifecycle.Phase.PLAY_INTENT -> {
                AppLog.i(TAG, "onLifecycle [Lifecycle] index=${event.videoIndex} phase=${event.phase}")
            }
            MonitorEvent.VideoLifecycle.Phase.COMPLETION -> {
                AppLog.i(TAG, "onLifecycle [Lifecycle] index=${event.videoIndex} phase=${event.phase}")
            }
        }
    }

    private fun logSession(event: MonitorEvent.Session) {
        AppLog.i(TAG, "onSession [Session] action=${event.action} sessionId=${event.sessionId} index=${event.videoIndex}")
        // The summary line needs both an END action and non-null metrics, so a START, or an END
        // without metrics, produces only the line above.
        if (event.action == MonitorEvent.Session.Action.END && event.metrics != null) {
            val m = event.metrics
            AppLog.i(TAG, "onSessionEnd [Summary] sessionId=${m.sessionId} " +
                    "watchDuration=${m.totalWatchDurationMs}ms " +
                    "stallCount=${m.stallCount} stallTotal=${m.totalStallDurationMs}ms " +
                    "bufferTotal=${m.totalBufferDurationMs}ms " +
                    "seekCount=${m.seekCount} " +
                    "ttff=${m.timeToFirstFrameMs}ms " +
                    "intentToFF=${m.playIntentToFirstFrameMs}ms " +
                    "completed=${m.isCompleted} error=${m.isError}")
        }
    }

    private fun logPerformance(event: MonitorEvent.Performance) {
        // Non-empty tags are appended in their string form; empty tags add nothing, so the line
        // ends right after index=.
        val tags = if (event.tags.isNotEmpty()) " tags=${event.tags}" else ""
        // The ms suffix is added to every metric value, whichever metric it is.
        AppLog.i(TAG, "onPerformance [Performance] metric=${event.metric} value=${event.value}ms index=${event.videoIndex}$tags")
    }

    private fun logQuality(event: MonitorEvent.PlaybackQuality) {
        // REBUFFER is the only quality event logged at warning level, and STALL_START prints no
        // duration.
        when (event.type) {
            MonitorEvent.PlaybackQuality.Type.STALL_START -> {
                AppLog.i(TAG, "onQuality [Quality] type=STALL_START index=${event.videoIndex}")
            }
            MonitorEvent.PlaybackQuality.Type.STALL_END -> {
                AppLog.i(TAG, "onQuality [Quality] type=STALL_END duration=${event.durationMs}ms index=${event.videoIndex}")
            }
            MonitorEvent.PlaybackQuality.Type.REBUFFER -> {
                AppLog.w(TAG, "onQuality [Quality] type=REBUFFER duration=${event.durationMs}ms index=${event.videoIndex}")
            }
        }
    }
}
