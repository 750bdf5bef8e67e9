/*
 * Drives the Shorts feed: it loads shorts into a StateFlow, feeds each short's video URL into one
 * shared AliListPlayer under the entity's uuid, and turns player callbacks and request results
 * into objects on a single event flow for the UI. Call onCreate once to attach the player
 * listeners, load with getShortList, then call display for a position to bind its surface and move
 * the player to that short. Like and collect requests rewrite the cached list through update.
 * Exposure, watch time and history reports run without their results being read, and onCleared
 * releases the player.
 */
package com.evnora.playlet.shortsv2

import android.app.Application
import android.view.SurfaceHolder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.evnora.playlet.R
import com.evnora.playlet.event.LoadingHideEvent
import com.evnora.playlet.event.LoadingShowEvent
import com.evnora.playlet.event.NetErrorEvent
import com.evnora.playlet.event.PlayerLoadingBeginEvent
import com.evnora.playlet.event.PlayerLoadingEndEvent
import com.evnora.playlet.event.ShortsEmptyEvent
import com.evnora.playlet.event.ShortsHandleHideEvent
import com.evnora.playlet.event.ShortsHandleShowEvent
import com.evnora.playlet.event.ToastEvent
import com.evnora.playlet.ext.ignoreError
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.newHome.JumpVideoPage
import com.evnora.playlet.shortsv2.data.ShortEntity
import com.evnora.playlet.shortsv2.event.ShortPlayCompleteEvent
import com.evnora.playlet.shortsv2.event.ShortPlayProgressEvent
import com.evnora.playlet.shortsv2.event.ShortRenderingStartEvent
import com.evnora.playlet.shortsv2.event.ShortSubtitleHideEvent
import com.evnora.playlet.shortsv2.event.ShortSubtitleShowEvent
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.util.MMKVUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Shorts 列表：拉取短剧、列表播放器的播放与进度、点赞收藏和上报
 */
class ShortListViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = ShortListRepository()

    /**
     * Loaded shorts in feed order; a refresh replaces the list, other loads append to it, and like
     * or collect results rewrite it through update.
     */
    private val _shorts = MutableStateFlow<List<ShortEntity>>(emptyList())
    val shorts: StateFlow<List<ShortEntity>> = _shorts.asStateFlow()

    /**
     * There is no replay, so events sent while no collector is active are lost. Player callbacks
     * use tryEmit, which never suspends; when a slow collector leaves all 16 buffer slots full, it
     * returns false and that event is dropped.
     */
    private val _event = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val event: SharedFlow<Any> = _event.asSharedFlow()

    /**
     * One player serves the whole list; it is created with the model and released in onCleared.
     */
    val player: AliListPlayer = AliPlayerFactory.createAliListPlayer(application)
    /**
     * Set by display, which also resets progress and videoPos to 0 for each new short.
     */
    var curPlayPosition = 0
    var progress = 0
    var videoPos = 0L
    var isPausedByDialog = false
    /**
     * Set by the outcome of each load; retry reloads only after a failure.
     */
    private var loadFailed = false

    fun onCreate() {
        player.isAutoPlay = true
        player.setOnRenderingStartListener { _event.tryEmit(ShortRenderingStartEvent()) }
        // Completion sends the hide event first and the complete event second.
        player.setOnCompletionListener {
            _event.tryEmit(ShortsHandleHideEvent())
            _event.tryEmit(ShortPlayCompleteEvent())
        }
        // A null error message becomes an empty toast text.
        player.setOnErrorListener { _event.tryEmit(ToastEvent(it.msg ?: "")) }
        player.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                _event.tryEmit(PlayerLoadingBeginEvent())
            }

            override fun onLoadingEnd() {
                _event.tryEmit(PlayerLoadingEndEvent())
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {}
        })
        player.setOnSubtitleDisplayListener(object : IPlayer.OnSubtitleDisplayListener {
            override fun onSubtitleExtAdded(trackIndex: Int, url: String?) {}

            override fun onSubtitleShow(trackIndex: Int, id: Long, data: String?) {
                _event.tryEmit(ShortSubtitleShowEvent(trackIndex, id, data ?: ""))
            }

            override fun onSubtitleHide(trackIndex: Int, id: Long) {
                _event.tryEmit(ShortSubtitleHideEvent(trackIndex, id))
            }

            override fun onSubtitleHeader(trackIndex: Int, header: String?) {}
        })
        // Only CurrentPosition infos are used, and their extraValue is passed on as the playback
        // position.
        player.setOnInfoListener { info ->
            if (info.code == InfoCode.CurrentPosition) onPlayProgress(info.extraValue)
        }
    }

    fun getShortList(refresh: Boolean) {
        // Only a refresh shows the loading overlay, but both paths send LoadingHideEvent.
        if (refresh) _event.tryEmit(LoadingShowEvent())
        viewModelScope.launch {
            repository.getShortList()
                .catch { e ->
                    AppLog.e(TAG, "getShortList failed", e)
                    // A failed load sends the hide event and NetErrorEvent(true), and the list and
                    // the player keep their old contents.
                    loadFailed = true
                    _event.emit(LoadingHideEvent())
                    _event.emit(NetErrorEvent(true))
                }
                .collect { list ->
                    loadFailed = false
                    // Clearing first keeps the player's source list in step with _shorts, which
                    // this refresh replaces below.
                    if (refresh) player.clear()
                    // Each URL is added under the entity's uuid, which display later passes to
                    // moveTo; a null URL is added as an empty string.
                    list.forEach { player.addUrl(it.videoUrl ?: "", it.uuid) }
                    // Example: with 10 shorts loaded, a next page of 5 without refresh gives 15 in
                    // both the list and the player.
                    _shorts.value = if (refresh) list else _shorts.value + list
                    _event.emit(LoadingHideEvent())
                    // Emptiness is judged on the merged list, so an empty next page after a full
                    // first page does not count as empty.
                    _event.emit(ShortsEmptyEvent(_shorts.value.isEmpty()))
                }
        }
    }

    fun retry() {
        if (loadFailed) getShortList(true)
    }

    fun display(holder: SurfaceHolder, entity: ShortEntity, position: Int) {
        AppLog.i(TAG, "display position=$position shortsId=${entity.shortsId}")
        curPlayPosition = position
        progress = 0
        videoPos = 0
        // The surface is bound before the switch, so the new short renders into the holder given
        // here.
        player.setDisplay(holder)
        // moveTo needs the uuid the entity was added with; copies made by like or collect keep
        // that uuid.
        player.moveTo(entity.uuid)
    }

    fun play() {
        player.start()
    }

    fun pause() {
        player.pause()
    }

    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    fun seekToProgress(progress: Float) {
        // progress is a percentage: 25f on a 60000 ms video seeks to 15000.
        seekTo((player.duration * progress / 100).toLong())
    }

    private fun onPlayProgress(position: Long) {
        val duration = player.duration
        // Sends a whole percent of duration, e.g. 3000 of 60000 gives 5; a duration of 0 or less
        // sends 0 instead of dividing.
        _event.tryEmit(ShortPlayProgressEvent(if (duration > 0) (position * 100 / duration).toInt() else 0, position))
        // 看满 5 秒，每天一次引导去看完整剧集
        if (position >= GUIDE_AFTER_MS && System.currentTimeMillis() - MMKVUtils.handleGuideShowTime > DAY_MS) {
            // The time is stamped before the event, so later ticks fail the day check and show
            // nothing more.
            MMKVUtils.setHandleGuideShowTime()
            _event.tryEmit(ShortsHandleShowEvent())
        }
    }

    fun likeOrCancelLikeShort(shortsId: Int, theaterId: Int, chapterId: Int, isLike: Int) {
        // isLike is the state before the tap: 1 cancels the like, and any other value likes.
        val request = if (isLike == 1) repository.cancelLikeShort(shortsId, theaterId, chapterId)
        else repository.likeShort(shortsId, theaterId, chapterId)
        update(request) { list ->
            list.map {
                // Every cached entry with this shortsId flips, e.g. isLike 1 with 10 likes becomes
                // 0 with 9.
                if (it.shortsId != shortsId) it
                else it.copy(isLike = 1 - isLike, likeAmount = it.likeAmount + if (isLike == 1) -1 else 1)
            }
        }
    }

    fun collectOrCancelCollectShort(theaterId: Int, chapterId: Int, isCollect: Int) {
        // The collect state is per theater: cancel sends the id as a string, and below, every
        // short of that theater flips and its count moves by one.
        val request = if (isCollect == 1) repository.cancelCollectShort(theaterId.toString())
        else repository.collectShort(theaterId, chapterId)
        update(request) { list ->
            _event.emit(ToastEvent(HelpUtils.getString(if (isCollect == 1) R.string.s_code_removed_my_list else R.string.s_code_add_my_list)))
            list.map {
                if (it.theaterId != theaterId) it
                else it.copy(isCollect = 1 - isCollect, collect = it.collect + if (isCollect == 1) -1 else 1)
            }
        }
    }

    private fun update(request: Flow<Any>, change: suspend (List<ShortEntity>) -> List<ShortEntity>) {
        viewModelScope.launch {
            // A failed request only toasts its message, or an empty text, and leaves the list
            // alone. change runs on the list as it stands when each result arrives, so shorts
            // loaded in the meantime are kept.
            request.catch { e -> _event.emit(ToastEvent(e.message ?: "")) }
                .collect { _shorts.value = change(_shorts.value) }
        }
    }

    fun getExpose(shortsId: Int, theaterId: Int) {
        // Reports are launched in viewModelScope with their results unread, so they are cancelled
        // when the model is cleared.
        repository.getExpose(shortsId, theaterId).ignoreError().launchIn(viewModelScope)
    }

    fun getWatchTime(duration: Int) {
        repository.getWatchTime(duration).ignoreError().launchIn(viewModelScope)
    }

    fun recordShortHistory(chapterId: Int, theaterId: Int, duration: Int, progress: Int) {
        repository.recordShortHistory(chapterId, theaterId, duration, progress).ignoreError().launchIn(viewModelScope)
    }

    /**
     * A chapterId of 0 reports the short as material, and any other id as chapter.
     */
    private fun videoType(entity: ShortEntity) = if (entity.chapterId == 0) "material" else "chapter"

    fun logShortsPlayShow(entity: ShortEntity) {
        TDAnalyticsMgr.getInstance().log_event_shorts_play_show(
            entity.theaterName, entity.theaterId.toString(), videoType(entity),
            entity.theaterName, entity.shortsId.toString(), entity.chapterId.toString()
        )
        // player.duration is read at call time, so it reflects whatever the player has loaded by
        // then.
        MicoStatSdkMgr.logPlayVideoStart(
            JumpVideoPage.getDramaSourceShortsVideoPage(entity.is_3ep_leave), entity.chapterId, entity.theaterId,
            entity.theaterName, player.duration, "", entity.theaterName
        )
    }

    fun logEventShortsPlayQuit(entity: ShortEntity, quitWay: String, progress: Int) {
        TDAnalyticsMgr.getInstance().log_event_shorts_play_quit(
            entity.theaterName, entity.theaterId.toString(), videoType(entity), entity.theaterName,
            entity.shortsId.toString(), entity.chapterId.toString(), quitWay, progress.toString()
        )
    }

    fun logPlayVideoLeave(entity: ShortEntity, duration: Long, position: Long, leaveType: String) {
        MicoStatSdkMgr.logPlayVideoEnd(
            JumpVideoPage.getDramaSourceShortsVideoPage(entity.is_3ep_leave), entity.chapterId, entity.theaterId,
            entity.theaterName, duration, position, "", leaveType
        )
    }

    override fun onCleared() {
        // The player must not be used after this.
        player.release()
    }

    companion object {
        private const val TAG = "ShortListViewModel"
        private const val GUIDE_AFTER_MS = 5_000L
        /**
         * 86,400,000 ms.
         */
        private const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
