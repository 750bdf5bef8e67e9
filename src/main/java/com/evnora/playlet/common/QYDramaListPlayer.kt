/*
 * Wraps one Aliyun list player for a drama feed and hands it to the caller's callback during
 * construction, so it can be set up before any other call. Most methods forward straight to that
 * player, with lifecycle calls logged. addUrl also registers a backup URL with
 * H265ToH264AdaptiveManager before queuing the source. The class keeps the current SurfaceHolder
 * and registers itself as its callback, so surface creation, resizing and destruction rebind,
 * redraw or detach the player's display. release tears everything down in a fixed order that ends
 * by detaching the surface.
 */
package com.evnora.playlet.common

import android.content.Context
import android.view.SurfaceHolder
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.nativeclass.TrackInfo
import com.evnora.playlet.log.AppLog

/**
 * Owns the list player for its whole life; callers reach it only through these methods, apart from
 * the reference passed to the initialize callback.
 */
class QYDramaListPlayer(
    context: Context,
    onInitializeCallback: OnInitializeCallback
) : SurfaceHolder.Callback {
    companion object {
        private const val TAG = "QYDramaListPlayer"
    }

    /**
     * Receives the raw player once, from the constructor, before the constructor returns.
     */
    fun interface OnInitializeCallback {
        fun onInit(player: AliListPlayer)
    }

    /**
     * Built from the application context, so the player does not hold a reference to the caller's
     * context. The !! throws NullPointerException if the factory returns null, and construction
     * then fails.
     */
    private val corePlayer = AliPlayerFactory.createAliListPlayer(context.applicationContext)!!
    private var surfaceHolder: SurfaceHolder? = null

    /**
     * Property initializers and init blocks run top to bottom, so this block must stay below
     * corePlayer or it would not be initialized yet.
     */
    init {
        onInitializeCallback.onInit(corePlayer)
    }

    fun addExtSubtitle(url: String) {
        corePlayer.addExtSubtitle(url)
    }

    /**
     * Queues a source under uuid, which moveTo later uses to switch to it.
     */
    fun addUrl(url: String, uuid: String, backupUrl: String){
        // The empty check only logs; empty values still reach the adaptive manager and the player.
        if (url.isEmpty() || uuid.isEmpty()){
            AppLog.i(TAG, "addUrl empty url=${url} uuid=${uuid}")
        }
        // Stores backupUrl under url before the player sees url, so the mapping already exists
        // when this source loads.
        H265ToH264AdaptiveManager.putH264AdaptiveUrl(url, backupUrl)
        corePlayer.addUrl(url, uuid)
    }

    fun clear() {
        AppLog.i(TAG, "clear: ")
        corePlayer.clear()
    }

    /**
     * Sets each of the fourteen listeners that have setters in this class back to null.
     */
    fun clearListeners() {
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

    fun currentTrack(type: TrackInfo.Type): TrackInfo? {
        return corePlayer.currentTrack(type)
    }

    fun enableHardwareDecoder(open: Boolean) {
        AppLog.i(TAG, "enableHardwareDecoder: ${open}")
        corePlayer.enableHardwareDecoder(open)
    }

    fun getConfig(): PlayerConfig {
        return corePlayer.config
    }

    fun getCurrentPosition(): Long {
        return corePlayer.currentPosition
    }

    fun getDuration(): Long {
        return corePlayer.duration
    }

    fun getMediaInfo(): MediaInfo? {
        return corePlayer.mediaInfo
    }

    fun getScaleMode(): IPlayer.ScaleMode {
        return corePlayer.scaleMode
    }

    fun getSpeed(): Float {
        return corePlayer.speed
    }

    /**
     * Same result as currentTrack(TrackInfo.Type.TYPE_VIDEO), written as a property.
     */
    val trackInfo: TrackInfo?
        /*
         * 当前播放的视频轨道
         */
        get() = corePlayer.currentTrack(TrackInfo.Type.TYPE_VIDEO)


    fun getVideoHeight(): Int {
        return corePlayer.videoHeight
    }

    fun getVideoWidth(): Int {
        return corePlayer.videoWidth
    }


    fun getVolume(): Float {
        return corePlayer.volume
    }

    fun isAutoPlay(): Boolean {
        return corePlayer.isAutoPlay
    }

    /**
     * Returns whatever the player reports for the switch to the source queued under uuid.
     */
    fun moveTo(uuid: String): Boolean {
        AppLog.i(TAG, "moveTo: ${uuid}")
        return corePlayer.moveTo(uuid)
    }


    fun pause() {
        AppLog.i(TAG, "pause: ")
        corePlayer.pause()
    }

    fun play() {
        AppLog.i(TAG, "play")
        corePlayer.start()
    }

    fun prepare() {
        AppLog.i(TAG, "prepare: ")
        corePlayer.prepare()
    }

    /**
     * Runs in a fixed order: listeners cleared, playback stopped, list cleared, player released,
     * and finally the held surface unregistered.
     */
    fun release() {
        AppLog.i(TAG, "release: ")
        clearListeners()
        corePlayer.stop()
        corePlayer.clear()
        corePlayer.release()
        // Removes this object as a callback on the held holder and sets the field to null, so
        // later surface events no longer reach the released player.
        setDisplay(null)
    }

    fun reset() {
        AppLog.i(TAG, "reset: ")
        corePlayer.reset()
    }

    @JvmOverloads
    fun selectExtSubtitle(trackIndex: Int, enable: Boolean = true) {
        corePlayer.selectExtSubtitle(trackIndex, enable)
    }

    @JvmOverloads
    fun selectTrack(index: Int, enable: Boolean = true) {
        corePlayer.selectTrack(index, enable)
    }

    fun setAutoPlay(value: Boolean) {
        corePlayer.setAutoPlay(value)
    }

    /*
     * 默认码率
     */
    fun setDefaultBandWidth(defaultBandWidth: Int) {
        corePlayer.setDefaultBandWidth(defaultBandWidth)
    }

    /*
     * 默认清晰度
     */
    fun setDefaultResolution(defaultResolution: Int) {
        corePlayer.setDefaultResolution(defaultResolution)
    }

    /*
     * 设置渲染的 SurfaceHolder，并监听其生命周期以便重绘或解绑
     */
    fun setDisplay(holder: SurfaceHolder?) {
        AppLog.i(TAG, "setDisplay: " + holder)
        this.surfaceHolder?.let {
            it.removeCallback(this)
        }
        holder?.let {
            holder.addCallback(this)
        }
        this.surfaceHolder = holder
        corePlayer.setDisplay(holder)
    }

    /*
     * 音视频不同步状态监听
     */
    fun setOnAVNotSyncStatusListener(listener: IPlayer.OnAVNotSyncStatusListener) {
        corePlayer.setOnAVNotSyncStatusListener(listener)
    }

    fun setOnCompletionListener(listener: IPlayer.OnCompletionListener) {
        corePlayer.setOnCompletionListener(listener)
    }

    fun setOnErrorListener(listener: IPlayer.OnErrorListener) {
        corePlayer.setOnErrorListener(listener)
    }

    fun setOnInfoListener(listener: IPlayer.OnInfoListener) {
        corePlayer.setOnInfoListener(listener)
    }

    /*
     * 加载状态变化监听
     */
    fun setOnLoadingStatusListener(listener: IPlayer.OnLoadingStatusListener) {
        corePlayer.setOnLoadingStatusListener(listener)
    }

    fun setOnPreparedListener(listener: IPlayer.OnPreparedListener) {
        corePlayer.setOnPreparedListener(listener)
    }

    fun setOnRenderingStartListener(listener: IPlayer.OnRenderingStartListener) {
        corePlayer.setOnRenderingStartListener(listener)
    }


    fun setOnSeekCompleteListener(listener: IPlayer.OnSeekCompleteListener) {
        corePlayer.setOnSeekCompleteListener(listener)
    }

    /*
     * 播放器状态变化监听
     */
    fun setOnStateChangedListener(listener: IPlayer.OnStateChangedListener) {
        corePlayer.setOnStateChangedListener(listener)
    }

    /*
     * 外挂字幕或音轨准备完成监听
     */
    fun setOnSubTrackReadyListener(listener: IPlayer.OnSubTrackReadyListener) {
        corePlayer.setOnSubTrackReadyListener(listener)
    }

    fun setOnSubtitleDisplayListener(listener: IPlayer.OnSubtitleDisplayListener) {
        corePlayer.setOnSubtitleDisplayListener(listener)
    }

    /*
     * 清晰度切换变化监听
     */
    fun setOnTrackChangedListener(listener: IPlayer.OnTrackChangedListener) {
        corePlayer.setOnTrackChangedListener(listener)
    }

    fun setOnTrackReadyListener(listener: IPlayer.OnTrackReadyListener) {
        corePlayer.setOnTrackReadyListener(listener)
    }

    fun setOnVideoSizeChangedListener(listener: IPlayer.OnVideoSizeChangedListener) {
        corePlayer.setOnVideoSizeChangedListener(listener)
    }

    fun setScaleMode(value: IPlayer.ScaleMode) {
        corePlayer.setScaleMode(value)
    }

    /*
     * 设置播放起始位置
     */
    fun setStartTime(startTime: Long, seekMode: IPlayer.SeekMode) {
        corePlayer.setStartTime(startTime, seekMode)
    }

    /**
     * 配置播放器PlayerConfig
     * @param value
     */
    fun setConfig(value: PlayerConfig) {
        corePlayer.setConfig(value)
    }

    /*
     * 设置播放速度
     */
    fun setSpeed(value: Float) {
        corePlayer.setSpeed(value)
    }

    /*
     * 设置云端trace id信息
     */
    fun setTraceId(traceId: String) {
        corePlayer.setTraceId(traceId)
    }

    fun setVolume(value: Float) {
        corePlayer.setVolume(value)
    }

    fun stop() {
        AppLog.i(TAG, "stop: ")
        corePlayer.stop()
    }

    /**
     * A format or size change keeps the same surface, so the player only has to redraw.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        corePlayer.redraw()
    }

    /**
     * Only the holder registered in setDisplay calls this, so the player rebinds to the stored
     * holder.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        corePlayer.setDisplay(holder)
    }

    /**
     * Detaches the player but keeps surfaceHolder and the callback. When the surface is created
     * again, surfaceCreated rebinds it without another setDisplay call.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        corePlayer.setDisplay(null)
    }

    /**
     * Seeks with an explicit mode; the overload below leaves the mode to the player.
     */
    fun seekTo(position: Long, seekMode: IPlayer.SeekMode) {
        AppLog.i(TAG, "seekTo: ${position} ${seekMode}")
        corePlayer.seekTo(position, seekMode)
    }

    fun seekTo(position: Long) {
        AppLog.i(TAG, "seekTo: ${position}")
        corePlayer.seekTo(position)
    }
}
