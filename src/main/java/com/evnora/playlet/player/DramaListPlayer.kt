/*
 * Wraps one SDK list player so callers drive it through command objects and read cached state,
 * while SDK callbacks come back as a shared flow of PlayerEvent values. execute updates monitoring
 * state on the caller's thread and queues each SDK call onto a single-slot dispatcher, so SDK work
 * runs one task at a time in submission order. SDK listeners read the shared currentVideoUuid and
 * videoTimestamps to turn AddUrl, MoveTo, prepared and first-frame times into latency metrics.
 * MonitorSession and PlaybackStateTracker receive matching calls from both commands and listeners.
 * After release, commands other than Release are dropped and the scope is cancelled once teardown
 * ends.
 */
package com.evnora.playlet.player

import android.content.Context
import android.os.SystemClock
import android.view.SurfaceHolder
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.nativeclass.TrackInfo
import com.evnora.playlet.common.H265ToH264AdaptiveManager
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.player.command.Commands
import com.evnora.playlet.player.context.PlayContext
import com.evnora.playlet.player.event.PlayerEvent
import com.evnora.playlet.player.monitor.AppLogPlayerMonitor
import com.evnora.playlet.player.monitor.MonitorEvent
import com.evnora.playlet.player.monitor.MonitorSession
import com.evnora.playlet.player.monitor.PlaybackState
import com.evnora.playlet.player.monitor.PlaybackStateTracker
import com.evnora.playlet.player.monitor.PlayerMonitor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 短剧列表播放器。
 *
 * - 所有播放器操作串行执行，避免并发线程操作 SDK。
 * - 命令级监控：每次 execute(Commands.MoveTo) 驱动一个 MonitorSession。
 */
class DramaListPlayer(
    context: Context,
    onInitializeCallback: OnInitializeCallback = OnInitializeCallback { },
    private val monitor: PlayerMonitor = AppLogPlayerMonitor()
) : SurfaceHolder.Callback {

    companion object {
        private const val TAG = "DramaListPlayer"
        /**
         * Worked case: with 21 entries, trimVideoTimestamps runs; if 15 of them (not the current
         * one) have a first frame, the last 10 of those sorted entries are kept and 5 are removed.
         */
        private const val MAX_TIMESTAMP_ENTRIES = 20 // 时间戳记录超过该数量时触发清理
    }

    /**
     * 播放器 SDK 初始化回调。
     */
    fun interface OnInitializeCallback {
        /**
         * Runs inside corePlayer's initializer, before the internal listeners are installed.
         */
        fun onInit(player: AliListPlayer)
    }

    // limitedParallelism(1) lets at most one queued block run at a time, which is how every SDK
    // call stays serial even though IO threads may differ between blocks.
    private val playerDispatcher = Dispatchers.IO.limitedParallelism(1)
    // SupervisorJob keeps one failed launch from cancelling the others; release cancels this scope
    // only after its teardown job completes.
    private val playerScope = CoroutineScope(SupervisorJob() + playerDispatcher)
    // emit suspends only when 16 extra slots are full and a subscriber lags; with no subscribers,
    // emitted events are not kept.
    private val _eventFlow = MutableSharedFlow<PlayerEvent>(extraBufferCapacity = 16)

    /** 订阅播放器事件流。 */
    val events: SharedFlow<PlayerEvent> = _eventFlow.asSharedFlow()

    // Read from caller, dispatcher and SDK callback threads, so the flag must be visible at once
    // after release sets it.
    @Volatile
    internal var isReleased = false

    // Uses the application context; the init callback runs first, then the internal listeners are
    // attached to the same instance.
    internal val corePlayer: AliListPlayer = AliPlayerFactory.createAliListPlayer(context.applicationContext).apply {
        onInitializeCallback.onInit(this)
        setupInternalListeners(this)
    }

    // Compared by identity in the surface callbacks so that events from a holder no longer bound
    // are ignored.
    internal var surfaceHolder: SurfaceHolder? = null

    // 缓存状态，供同步方法快速返回
    @Volatile private var cachedDuration: Long = 0
    // Updated only from the CurrentPosition info callback and zeroed on MoveTo, Reset, Clear and
    // release.
    @Volatile private var cachedPosition: Long = 0
    // Set from the SetSpeed command value, not read back from the SDK.
    @Volatile private var cachedSpeed: Float = 1.0f
    // Filled together with cachedDuration in the prepared callback.
    @Volatile private var cachedMediaInfo: MediaInfo? = null

    // 最后执行的命令（用于监控关联）
    @Volatile private var lastCommand: Commands? = null
    // Key used by the prepared, first-frame, seek and stall listeners to find the current video's
    // timestamps and tag their metrics.
    @Volatile private var currentVideoUuid: String? = null
    // Set on each MoveTo together with the timestamp entry's context.
    @Volatile private var currentPlayContext: PlayContext? = null

    // 耗时追踪
    private val loadingStartMs = AtomicLong(0L) // Loading 开始时间，用于计算 StallDuration
    // Stays 0 until the first Seek command, so an earlier seek-complete callback reports no
    // duration.
    private val seekStartMs = AtomicLong(0L) // Seek 开始时间，用于计算 SeekDuration

    // 每个视频 UUID 的关键时间戳（用于计算首帧等耗时指标）
    private val videoTimestamps = ConcurrentHashMap<String, VideoTimestamp>()

    /** 每个视频 UUID 的关键时间戳集合，驱动性能埋点计算。 */
    data class VideoTimestamp(
        val addUrlMs: Long,
        var prepareMs: Long? = null,
        var firstFrameMs: Long? = null,
        var moveToMs: Long? = null,
        val url: String,
        var context: PlayContext? = null
    )

    // 监控会话与状态机
    private val monitorSession = MonitorSession(DramaListPlayerMonitorSessionClosure(this))
    // Every quality report goes to the monitor; REBUFFER reports also add their duration to the
    // current session as a stall.
    private val stateTracker = PlaybackStateTracker(DramaListPlayerStateTrackerClosure(this)) { quality ->
        postMonitor(quality)
        if (quality.type == MonitorEvent.PlaybackQuality.Type.REBUFFER) {
            monitorSession.recordStall(quality.durationMs)
        }
    }

    /** 在播放器线程上同步执行查询。 */
    private fun <T> callOnPlayerSync(block: () -> T): T? {
        // Checked before blocking so a released player never waits on the dispatcher.
        if (isReleased) {
            AppLog.w(TAG, "callOnPlayerSync ignored, released")
            return null
        }
        // Blocks the calling thread until the block has run on the player dispatcher; release is
        // checked again there because it may have happened while the block was queued.
        return runBlocking(playerDispatcher) {
            if (!isReleased) block() else null
        }
    }

    /** 释放时清除所有 SDK Listener。 */
    private fun clearListenersInternal() {
        // Run at the start of release teardown so that stop, clear and release on the SDK cannot
        // call back into flows or the monitor.
        corePlayer.setOnCompletionListener(null)
        corePlayer.setOnErrorListener(null)
        corePlayer.setOnLoadingStatusListener(null)
        corePlayer.setOnInfoListener(null)
        corePlayer.setOnAVNotSyncStatusListener(null)
        corePlayer.setOnPreparedListener(null)
        corePlayer.setOnRenderingStartListener(null)
        corePlayer.setOnSeekCompleteListener(null)
        corePlayer.setOnStateChangedListener(null)
        corePlayer.setOnSubtitleDisplayListener(null)
        corePlayer.setOnTrackChangedListener(null)
        corePlayer.setOnSubTrackReadyListener(null)
        corePlayer.setOnTrackReadyListener(null)
        corePlayer.setOnVideoSizeChangedListener(null)
    }

    /** 采集当前播放指标快照，供性能埋点拼接到 tags 中。 */
    private fun getPlayerMetrics(): Map<String, String> = buildMap {
        // Reads the SDK directly on the calling thread; any exception leaves the metrics gathered
        // so far in the map.
        try {
            val buffered = corePlayer.bufferedPosition
            put("bufferedPosition", buffered.toString())
            put("currentPosition", corePlayer.currentPosition.toString())
            val duration = corePlayer.duration
            put("duration", duration.toString())
            if (duration > 0) {
                // Long arithmetic, e.g. buffered 3000 ms of 12000 ms gives 3000*100/12000 = 25,
                // put as "25%"; skipped when duration is 0 to avoid dividing by zero.
                put("bufferPercent", "${(buffered * 100 / duration).toInt()}%")
            }
            put("speed", corePlayer.speed.toString())
            val w = corePlayer.videoWidth
            val h = corePlayer.videoHeight
            if (w > 0 && h > 0) {
                put("videoSize", "${w}x$h")
            }
        } catch (e: Exception) {
            AppLog.w(TAG, "getPlayerMetrics failed: $e")
        }
    }

    /** 将播放器事件投递到事件流。 */
    private fun postEvent(event: PlayerEvent) {
        // Each event is emitted from its own coroutine so SDK callback threads never wait on slow
        // collectors.
        playerScope.launch {
            _eventFlow.emit(event)
        }
    }

    /** 投递监控事件到监控器与业务层。 */
    internal fun postMonitor(event: MonitorEvent) {
        // The monitor is called at once on the caller's thread; only the flow copy goes through
        // the player scope.
        monitor.onEvent(event)
        playerScope.launch {
            _eventFlow.emit(PlayerEvent.Monitor(event))
        }
    }

    /** 在播放器工作线程上执行 SDK 操作，统一捕获 JNI 异常并上报。 */
    private fun postOnPlayer(block: () -> Unit) {
        // Checked twice: here to avoid queueing after release, and inside the coroutine because
        // release may happen while the block waits in the queue.
        if (isReleased) return
        playerScope.launch {
            if (isReleased) return@launch
            try {
                block()
            } catch (e: Exception) {
                // lastCommand is read when the block fails, so it names the latest executed
                // command, which may be newer than the one that queued this block.
                postMonitor(
                    MonitorEvent.Error(
                        errorType = "jni_exception",
                        errorMessage = e.toString(),
                        command = lastCommand,
                        videoUuid = currentVideoUuid
                    )
                )
            }
        }
    }

    /** 重置缓存状态，用于 Reset/Clear/MoveTo 后清空旧数据。 */
    private fun resetCachedState() {
        // Speed goes back to 1.0f and the other fields to zero or null, which are also the
        // getters' values before any video is prepared.
        cachedDuration = 0
        cachedPosition = 0
        cachedSpeed = 1.0f
        cachedMediaInfo = null
    }

    /** 内部绑定 Surface，负责旧 holder 回调的注销与新 holder 的注册。 */
    private fun setDisplayInternal(holder: SurfaceHolder?) {
        val oldHolder = this.surfaceHolder
        AppLog.i(TAG, "setDisplayInternal holder=$holder oldHolder=$oldHolder")
        // Moving the callback from the old holder to the new one means surface events arrive only
        // from the holder being bound.
        oldHolder?.removeCallback(this)
        holder?.addCallback(this)
        // The field changes at once on the caller's thread, while the SDK setDisplay call is
        // queued behind earlier player work.
        this.surfaceHolder = holder
        postOnPlayer { if (isReleased) return@postOnPlayer; corePlayer.setDisplay(holder) }
    }

    /** 配置 SDK 内部 Listener，将原生回调转换为 [PlayerEvent] 并附带命令级埋点。 */
    private fun setupInternalListeners(listPlayer: AliListPlayer) {
        listPlayer.setOnStateChangedListener { newState ->
            postEvent(PlayerEvent.StateChanged(newState))
        }
        listPlayer.setOnInfoListener { infoBean ->
            if (infoBean.code == InfoCode.CurrentPosition) {
                // extraValue carries the position for this info code; currentPosition returns it
                // without touching the SDK.
                cachedPosition = infoBean.extraValue
            }
            postEvent(PlayerEvent.Info(infoBean))
        }
        listPlayer.setOnErrorListener { errorInfo ->
            stateTracker.onError()
            // The error is recorded before the session ends, so it belongs to the session of the
            // failing video.
            monitorSession.recordError("${errorInfo.code}: ${errorInfo.msg}")
            monitorSession.endSession("error")
            postMonitor(
                MonitorEvent.Error(
                    errorType = "player_error",
                    errorMessage = "${errorInfo.code}: ${errorInfo.msg}",
                    command = lastCommand,
                    videoUuid = currentVideoUuid
                )
            )
            postEvent(PlayerEvent.Error(errorInfo))
        }
        listPlayer.setOnPreparedListener {
            // Duration and media info are cached here so the synchronous getters never need to
            // block on the SDK.
            cachedDuration = corePlayer.duration
            cachedMediaInfo = corePlayer.mediaInfo
            val now = SystemClock.elapsedRealtime()
            currentVideoUuid?.let { uuid ->
                videoTimestamps[uuid]?.let { times ->
                    times.prepareMs = now
                    // Measured from MoveTo when one happened, else from AddUrl; e.g. addUrl 1000,
                    // moveTo 1500, prepared 1800 gives latency 300 and total 800.
                    val timeToPrepared = now - (times.moveToMs ?: times.addUrlMs)
                    // Always measured from AddUrl, so preloaded videos report their full time
                    // since being queued.
                    val timeToFirstPlayback = now - times.addUrlMs
                    postMonitor(
                        MonitorEvent.VideoLifecycle(
                            phase = MonitorEvent.VideoLifecycle.Phase.PREPARE_COMPLETE,
                            videoUuid = uuid,
                            latencyMs = timeToPrepared,
                            totalElapsedMs = timeToFirstPlayback
                        )
                    )
                }
            }
            postEvent(PlayerEvent.Prepared)
        }
        listPlayer.setOnRenderingStartListener {
            val now = SystemClock.elapsedRealtime()
            stateTracker.onFirstFrame()
            currentVideoUuid?.let { uuid ->
                videoTimestamps[uuid]?.let { times ->
                    times.firstFrameMs = now
                    // Null when no prepared time was recorded for this video, so the lifecycle
                    // event then carries no latency.
                    val timeToFirstFrame = times.prepareMs?.let { now - it }
                    val timeToPlaybackStart = now - (times.moveToMs ?: times.addUrlMs)

                    // The same MoveTo-or-AddUrl-based time feeds the session, the FIRST_FRAME
                    // event and the TIME_TO_FIRST_FRAME metric.
                    monitorSession.recordFirstFrame(timeToPlaybackStart)
                    postMonitor(
                        MonitorEvent.VideoLifecycle(
                            phase = MonitorEvent.VideoLifecycle.Phase.FIRST_FRAME,
                            videoUuid = uuid,
                            latencyMs = timeToFirstFrame,
                            totalElapsedMs = timeToPlaybackStart,
                            url = times.url
                        )
                    )
                    postMonitor(
                        MonitorEvent.Performance(
                            metric = MonitorEvent.Performance.Metric.TIME_TO_FIRST_FRAME,
                            durationMs = timeToPlaybackStart,
                            videoUuid = uuid,
                            tags = buildMap<String, String> {
                                // Entries are added in order, so a player metric or the url
                                // overwrites a context tag of the same key.
                                times.context?.toTags()?.let { putAll(it) }
                                putAll(getPlayerMetrics())
                                put("url", times.url)
                            }
                        )
                    )
                }
            }
            postEvent(PlayerEvent.RenderingStart)
        }
        listPlayer.setOnCompletionListener {
            // The tracker and session record completion before the session is closed with reason
            // "completion".
            stateTracker.onCompletion()
            monitorSession.recordCompletion()
            postMonitor(
                MonitorEvent.VideoLifecycle(
                    phase = MonitorEvent.VideoLifecycle.Phase.COMPLETION,
                    videoUuid = currentVideoUuid ?: ""
                )
            )
            monitorSession.endSession("completion")
            postEvent(PlayerEvent.Completion)
        }
        listPlayer.setOnSeekCompleteListener {
            stateTracker.onSeekEnd()
            val s = seekStartMs.get()
            // Uses the start time from the most recent Seek command; 0 means no seek was ever
            // issued.
            val seekDuration = if (s > 0L) SystemClock.elapsedRealtime() - s else null
            seekDuration?.let { duration ->
                postMonitor(
                    MonitorEvent.Performance(
                        metric = MonitorEvent.Performance.Metric.SEEK_DURATION,
                        durationMs = duration,
                        videoUuid = currentVideoUuid
                    )
                )
            }
            postEvent(PlayerEvent.SeekComplete)
        }
        listPlayer.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                // Loading while seeking is left out of stall tracking so seeks are not counted as
                // rebuffering; the Loading event is still posted.
                if (stateTracker.state != PlaybackState.SEEKING) {
                    // Start time is stored before the tracker and session are told, so
                    // onLoadingEnd can measure from it.
                    loadingStartMs.set(SystemClock.elapsedRealtime())
                    stateTracker.onLoadingBegin()
                    monitorSession.recordBufferStart()
                }
                postEvent(PlayerEvent.Loading.Begin)
            }

            override fun onLoadingEnd() {
                if (stateTracker.state != PlaybackState.SEEKING) {
                    stateTracker.onLoadingEnd()
                    monitorSession.recordBufferEnd()
                    val s = loadingStartMs.get()
                    // e.g. loading began at 5000 and ends at 5600, giving a 600 ms STALL_DURATION
                    // tagged with the current player metrics.
                    val stallDuration = if (s > 0L) SystemClock.elapsedRealtime() - s else null
                    stallDuration?.let { duration ->
                        postMonitor(
                            MonitorEvent.Performance(
                                metric = MonitorEvent.Performance.Metric.STALL_DURATION,
                                durationMs = duration,
                                videoUuid = currentVideoUuid,
                                tags = getPlayerMetrics()
                            )
                        )
                    }
                }
                // Posted whether or not the stall was tracked, so subscribers see every begin and
                // end pair the SDK reports.
                postEvent(PlayerEvent.Loading.End)
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                postEvent(PlayerEvent.Loading.Progress(percent, netSpeed))
            }
        })
        listPlayer.setOnSubtitleDisplayListener(object : IPlayer.OnSubtitleDisplayListener {
            // Subtitle callbacks are forwarded unchanged; header callbacks produce no event.
            override fun onSubtitleExtAdded(trackIndex: Int, url: String?) {
                postEvent(PlayerEvent.Subtitle.ExtAdded(trackIndex, url))
            }

            override fun onSubtitleHeader(trackIndex: Int, id: String?) {
            }

            override fun onSubtitleShow(trackIndex: Int, id: Long, data: String?) {
                postEvent(PlayerEvent.Subtitle.Show(trackIndex, id, data))
            }

            override fun onSubtitleHide(trackIndex: Int, id: Long) {
                postEvent(PlayerEvent.Subtitle.Hide(trackIndex, id))
            }
        })
        listPlayer.setOnTrackChangedListener(object : IPlayer.OnTrackChangedListener {
            override fun onChangedSuccess(trackInfo: TrackInfo?) {
                postEvent(PlayerEvent.Track.Changed(trackInfo))
            }

            override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {
                // A null error becomes "unknown"; a failed track change is only reported to
                // monitoring and posts no PlayerEvent.
                val errMsg = errorInfo?.toString() ?: "unknown"
                postMonitor(
                    MonitorEvent.Error(
                        errorType = "track_changed_fail",
                        errorMessage = errMsg,
                        videoUuid = currentVideoUuid
                    )
                )
            }
        })
        listPlayer.setOnTrackReadyListener {
            // Carries no payload; subscribers query tracks through currentTrack.
            postEvent(PlayerEvent.Track.Ready)
        }
    }

    /**
     * 执行播放器命令（统一入口）。
     *
     * 所有命令最终在 playerDispatcher 上串行执行。
     * MoveTo 命令会完整驱动 MonitorSession、PlaybackStateTracker 和性能时间戳链路。
     *
     * @param command 播放器命令，定义在 [Commands] 中。
     */
    fun execute(command: Commands) {
        // Release is let through so release can return on its own guard; every other command is
        // dropped after release.
        if (isReleased && command != Commands.Release) {
            AppLog.w(TAG, "execute ignored, released command=$command")
            return
        }
        // SelectExtSubtitle is the one command not logged here.
        if (command !is Commands.SelectExtSubtitle) {
            AppLog.i(TAG, "execute command=$command")
        }
        // Stored before dispatch so error reports from listeners and postOnPlayer can name it.
        lastCommand = command
        when (command) {
            Commands.Prepare -> {
                // Prepare changes no tracker or monitor state, unlike Start and Pause.
                postOnPlayer {  corePlayer.prepare() }
            }
            Commands.Start -> {
                // Tracker and monitor update at once, before the SDK start call has run on the
                // dispatcher.
                stateTracker.onResume()
                postMonitor(MonitorEvent.CommandExecuted(command = command))
                postOnPlayer {  corePlayer.start() }
            }
            Commands.Pause -> {
                stateTracker.onPause()
                postMonitor(MonitorEvent.CommandExecuted(command = command))
                postOnPlayer {  corePlayer.pause() }
            }
            Commands.Stop -> {
                // Stop ends the session and resets the tracker but keeps caches and the current
                // video uuid.
                monitorSession.endSession("stop")
                stateTracker.onReset()
                postMonitor(MonitorEvent.CommandExecuted(command = command))
                postOnPlayer {  corePlayer.stop() }
            }
            Commands.Reset -> {
                // Reset also clears caches and the current uuid but keeps videoTimestamps, so
                // queued videos still have their AddUrl times.
                monitorSession.endSession("reset")
                stateTracker.onReset()
                resetCachedState()
                currentVideoUuid = null
                postMonitor(MonitorEvent.CommandExecuted(command = command))
                postOnPlayer {  corePlayer.reset() }
            }
            Commands.Clear -> {
                // Clear drops every timestamp entry as well, matching the SDK call that clears the
                // whole list.
                monitorSession.endSession("clear")
                stateTracker.onReset()
                resetCachedState()
                videoTimestamps.clear()
                currentVideoUuid = null
                postMonitor(MonitorEvent.CommandExecuted(command = command))
                postOnPlayer {  corePlayer.clear() }
            }
            Commands.Release -> release()
            is Commands.Seek -> {
                // Tracker enters seeking before the SDK call, so loading callbacks from the seek
                // are not counted as stalls.
                stateTracker.onSeekStart()
                monitorSession.recordSeek()
                // Start time is stored before the SDK call is queued so the seek-complete listener
                // can measure from it.
                seekStartMs.set(SystemClock.elapsedRealtime())
                postMonitor(
                    MonitorEvent.CommandExecuted(
                        command = command,
                        videoUuid = currentVideoUuid
                    )
                )
                // With no seekMode the SDK's default seekTo is used.
                postOnPlayer {  command.seekMode?.let { corePlayer.seekTo(command.positionMs, it) } ?: corePlayer.seekTo(command.positionMs) }
            }
            is Commands.SetDisplay -> {
                // Done on the caller's thread because it changes holder callbacks; only the SDK
                // setDisplay is queued.
                setDisplayInternal(command.holder)
            }
            is Commands.AddUrl -> {
                val now = SystemClock.elapsedRealtime()
                // Replaces any earlier entry for the same uuid, restarting its AddUrl time.
                videoTimestamps[command.uuid] = VideoTimestamp(addUrlMs = now, url = command.url)
                // Passes the URL and its backup URL to H265ToH264AdaptiveManager.
                H265ToH264AdaptiveManager.putH264AdaptiveUrl(command.url, command.backupUrl)
                postMonitor(
                    MonitorEvent.VideoLifecycle(
                        phase = MonitorEvent.VideoLifecycle.Phase.URL_ADDED,
                        videoUuid = command.uuid,
                        url = command.url
                    )
                )
                postOnPlayer {  corePlayer.addUrl(command.url, command.uuid) }
            }
            is Commands.MoveTo -> {
                // 切换视频时重置缓存状态
                resetCachedState()

                val now = SystemClock.elapsedRealtime()
                // Set before the SDK moveTo is queued so listener callbacks for the new video find
                // its uuid and timestamps.
                currentVideoUuid = command.uuid
                currentPlayContext = command.context

                // 清理过期的 videoTimestamps
                trimVideoTimestamps(command.uuid)

                // 开始新的监控会话
                monitorSession.startSession(command.uuid, command.context)
                // Session and tracker are switched to the new uuid together so their records cover
                // the same video.
                stateTracker.onVideoChanged(command.uuid)

                // 记录 MoveTo 时间和 PlayContext
                val times = videoTimestamps[command.uuid]
                // A uuid never added with AddUrl has no entry, so no MOVED_TO event is sent and
                // later latencies are skipped.
                times?.let {
                    it.moveToMs = now
                    it.context = command.context
                    val timeToMoveTo = now - it.addUrlMs
                    postMonitor(
                        MonitorEvent.VideoLifecycle(
                            phase = MonitorEvent.VideoLifecycle.Phase.MOVED_TO,
                            videoUuid = command.uuid,
                            totalElapsedMs = timeToMoveTo
                        )
                    )
                }

                // Sent even when no timestamp entry exists.
                postMonitor(MonitorEvent.CommandExecuted(command, command.uuid))
                postOnPlayer {  corePlayer.moveTo(command.uuid) }
            }
            is Commands.SetVolume -> {
                postOnPlayer {  corePlayer.setVolume(command.volume) }
            }
            is Commands.SetSpeed -> {
                // Cached at once, so speed reads the new value before the SDK call has run.
                cachedSpeed = command.speed
                postOnPlayer {  corePlayer.setSpeed(command.speed) }
            }
            is Commands.SetAutoPlay -> {
                postOnPlayer {  corePlayer.setAutoPlay(command.autoPlay) }
            }
            is Commands.SetScaleMode -> {
                postOnPlayer {  corePlayer.setScaleMode(command.scaleMode) }
            }
            is Commands.EnableHardwareDecoder -> {
                postOnPlayer {  corePlayer.enableHardwareDecoder(command.enable) }
            }
            is Commands.SetConfig -> {
                postOnPlayer {  corePlayer.setConfig(command.config) }
            }
            is Commands.SetStartTime -> {
                postOnPlayer {  corePlayer.setStartTime(command.startTime, command.seekMode) }
            }
            is Commands.SelectTrack -> {
                postOnPlayer {  corePlayer.selectTrack(command.index, command.accurate) }
            }
            is Commands.AddExtSubtitle -> {
                postOnPlayer {  corePlayer.addExtSubtitle(command.url) }
            }
            is Commands.SelectExtSubtitle -> {
                postOnPlayer {  corePlayer.selectExtSubtitle(command.trackIndex, command.accurate) }
            }
            is Commands.SetTraceId -> {
                postOnPlayer {  corePlayer.setTraceId(command.traceId) }
            }
            is Commands.SetDefaultBandWidth -> {
                postOnPlayer {  corePlayer.setDefaultBandWidth(command.bandWidth) }
            }
            is Commands.SetDefaultResolution -> {
                postOnPlayer {  corePlayer.setDefaultResolution(command.resolution) }
            }
        }
    }

    /**
     * 获取当前播放时间（返回缓存值）。
     */
    val currentPosition: Long get() = cachedPosition

    /**
     * 获取当前视频时长（返回缓存值）。
     */
    val duration: Long get() = cachedDuration

    /**
     * 获取当前播放倍速（返回缓存值）。
     */
    val speed: Float get() = cachedSpeed

    /**
     * 获取当前媒体信息（在 Prepared 回调后可用）。
     *
     * @return 成功返回 [MediaInfo]，失败返回 null。
     */
    val mediaInfo: MediaInfo? get() = cachedMediaInfo

    // Blocks the caller until the query runs on the player dispatcher; when released, or when no
    // value comes back, a new default PlayerConfig is returned.
    val config: PlayerConfig get() {
        var result: PlayerConfig? = null
        if (isReleased) {
            AppLog.w(TAG, "callOnPlayerSync ignored, released")
        } else {
            result = runBlocking(playerDispatcher, DramaListPlayerSpecialInlinedCallOnPlayerSyncClosure(this, this))
        }
        return result ?: PlayerConfig()
    }

    // Same blocking pattern as config, falling back to SCALE_ASPECT_FIT when released or when no
    // value comes back.
    val scaleMode: IPlayer.ScaleMode get() {
        var result: IPlayer.ScaleMode? = null
        if (isReleased) {
            AppLog.w(TAG, "callOnPlayerSync ignored, released")
        } else {
            result = runBlocking(playerDispatcher, DramaListPlayerSpecialInlinedCallOnPlayerSyncClosure2(this, this))
        }
        return result ?: IPlayer.ScaleMode.SCALE_ASPECT_FIT
    }

    /**
     * 查询当前轨道信息。
     *
     * @param type 轨道类型（视频/音频/字幕）。
     * @return 成功返回 [TrackInfo]，失败返回 null。
     */
    fun currentTrack(type: TrackInfo.Type): TrackInfo? {
        // Returns null without blocking once released; otherwise waits for the query on the player
        // dispatcher.
        if (isReleased) {
            AppLog.w(TAG, "callOnPlayerSync ignored, released")
            return null
        }
        return runBlocking(playerDispatcher, DramaListPlayerCurrentTrackInlinedCallOnPlayerSyncClosure(this, this, type))
    }

    /** 记录用户播放意图（如点击播放按钮），作为播放链路起点埋点。 */
    fun recordPlayIntent() {
        // The session records the intent even when no video is current; the lifecycle event needs
        // a current uuid.
        monitorSession.recordPlayIntent()
        val uuid = currentVideoUuid ?: return
        postMonitor(
            MonitorEvent.VideoLifecycle(
                phase = MonitorEvent.VideoLifecycle.Phase.PLAY_INTENT,
                videoUuid = uuid
            )
        )
    }

    /**
     * 释放资源。
     *
     * 释放操作在 playerDispatcher 上执行，结束后在主线程上完成收尾。
     */
    fun release() {
        // Repeated calls return here, so teardown runs at most once.
        if (isReleased) return
        AppLog.i(TAG, "release start")
        // Session and tracker are closed while isReleased is still false.
        monitorSession.endSession("release")
        stateTracker.onReset()
        // Set before teardown is queued so later execute and postOnPlayer calls are dropped at
        // once.
        isReleased = true
        resetCachedState()
        // Launched directly rather than through postOnPlayer, whose release check would skip it.
        playerScope.launch {
            try {
                // Listeners go first so the stop, clear and release calls below cannot post
                // events.
                clearListenersInternal()
                videoTimestamps.clear()
                currentVideoUuid = null
                corePlayer.stop()
                corePlayer.clear()
                corePlayer.setDisplay(null)
                // A failure in any of these steps skips the rest and is only logged.
                corePlayer.release()
            } catch (e: Exception) {
                AppLog.e(TAG, "release error: $e")
            } finally {
                // Runs in NonCancellable on the main dispatcher so it still completes even if this
                // job is cancelled.
                withContext(NonCancellable + Dispatchers.Main, DramaListPlayerReleaseClosure1x1(this@DramaListPlayer))
                // Logged back on the player scope once the main-thread step returns.
                AppLog.i(TAG, "release done")
            }
        }.invokeOnCompletion { playerScope.cancel() }
    }

    // Callbacks come only from a holder that setDisplayInternal registered, but a holder later
    // replaced or destroyed is filtered by the identity check.
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        AppLog.i(TAG, "surfaceChanged w=$width h=$height format=$format holder=$holder currentHolder=$surfaceHolder")
        if (holder !== surfaceHolder) {
            AppLog.w(TAG, "surfaceChanged ignored, stale holder")
            return
        }
        // Queued like any SDK call, so it is dropped once released.
        postOnPlayer { corePlayer.surfaceChanged() }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        AppLog.i(TAG, "surfaceCreated holder=$holder currentHolder=$surfaceHolder")
        if (holder !== surfaceHolder) {
            AppLog.w(TAG, "surfaceCreated ignored, stale holder")
            return
        }
        // Rebinds the same holder when its surface is created again.
        postOnPlayer { corePlayer.setDisplay(holder) }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        AppLog.i(TAG, "surfaceDestroyed holder=$holder currentHolder=$surfaceHolder")
        if (holder !== surfaceHolder) {
            AppLog.w(TAG, "surfaceDestroyed ignored, stale holder")
            return
        }
        // After this, surfaceHolder is null, so this holder's later callbacks are ignored until a
        // SetDisplay command binds a holder again.
        surfaceHolder = null
        postOnPlayer {
            corePlayer.setDisplay(null)
        }
    }

    /**
     * 清理过期的 videoTimestamps。
     * 保留当前视频、尚未首帧的视频，以及排序后末尾 10 条已首帧视频的时间戳。
     */
    private fun trimVideoTimestamps(keepUuid: String) {
        // No trimming up to 20 entries; beyond that, entries without a first frame are never
        // removed, so the map can still hold more than 20.
        if (videoTimestamps.size <= MAX_TIMESTAMP_ENTRIES) return
        videoTimestamps.entries
            .filter { it.key != keepUuid && it.value.firstFrameMs != null }
            .sortedWith(DramaListPlayerTrimVideoTimestampsInlinedSortedByClosure())
            .dropLast(MAX_TIMESTAMP_ENTRIES / 2)
            .map { it.key }
            .forEach { videoTimestamps.remove(it) }
    }
}
