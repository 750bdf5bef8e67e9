/*
 * Bottom popup that previews one suggested drama: it shows the cover, counts, intro and tags of
 * the first suggestion, then plays it in an embedded list player with external subtitles. onCreate
 * builds the player and its listeners, binds the data (which also registers the video URL under a
 * uuid), and playVideo schedules a delayed moveTo to that uuid. Prepare and render callbacks
 * attach subtitles, hide the cover and start the autoplay countdown, whose end, like a tap on
 * watch or cover, opens the drama through VideoActivity.StartPlayback. Dismissing stops timers,
 * clears subtitles, cancels the pending play task and releases the player.
 */
package com.evnora.playlet.video

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.aliyun.player.IListPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.PreloadConfig
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.evnora.playlet.R
import com.evnora.playlet.api.response.ResTheaterSuggest
import com.evnora.playlet.common.QYDramaListPlayer
import com.evnora.playlet.databinding.HighVideoPopupRecommendBinding
import com.evnora.playlet.delegate.VideoTagDelegate
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.main.MainActivity
import com.evnora.playlet.mgr.AppsflyerMgr
import com.evnora.playlet.mgr.DialogShowManager
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.util.MMKVUtils
import com.evnora.playlet.view.SubtitleView

import java.util.Locale

import kotlin.math.max

import org.simple.eventbus.EventBus

class VideoHighRecommendationPopUpView(context: Context) : BottomPopupView(context) {
    /**
     * Host activity used for closing, promotion jumps and leave logging; set once from the
     * constructor context.
     */
    private var mVideoActivityRef: com.evnora.playlet.video.VideoActivity? = null

    /**
     * The suggestion being shown, always element 0 of the suggestion list; its uuid is the key the
     * list player uses for moveTo.
     */
    var data: ResTheaterSuggest.TheaterSuggestData? = null

    private var mBinding: HighVideoPopupRecommendBinding? = null

    private var theaterSuggestData: ResTheaterSuggest? = null

    private var videoTagDelegate: VideoTagDelegate? = null

    private var aliyunListPlayer: QYDramaListPlayer? = null

    private lateinit var preTdPopupPageType: TDAnalyticsMgr.TDPopupPageType

    private var timer: CountDownTimer? = null

    /**
     * Close behaviour chosen by the caller: 2 switches to the Shorts tab before finishing, any
     * other value just finishes the activity.
     */
    private var finishTheaterPlan = 1

    /**
     * Pending delayed play task, kept so a reschedule or dismiss can remove it before it fires.
     */
    private var playVideoRunnable: Runnable? = null
    /**
     * Main-looper handler: subtitle callbacks are posted through it so SubtitleView is updated on
     * the main thread, and it runs the delayed play task.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Subtitle URL of the current suggestion; empty means no subtitles, and it is matched as a
     * substring of added track URLs.
     */
    private var currentSubtitleUrl: String = ""
    /**
     * Uuid for which addExtSubtitle was already called, so the prepared callback and the play task
     * add the track only once per video.
     */
    private var subtitleAddedForUuid: String = ""

    // 当前显示中的字幕 id
    private val subtitleIdCache = mutableSetOf<Long>()
    
    init {
        // The popup can only be built from a VideoActivity; any other context makes this cast
        // throw ClassCastException.
        mVideoActivityRef = context as com.evnora.playlet.video.VideoActivity
    }

    override fun addInnerContent() {
        mBinding = HighVideoPopupRecommendBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The inflated layout fills the popup container; mBinding is set here before onCreate,
        // which dereferences it with !!.
        bottomPopupContainer.addView(mBinding!!.root, layoutParams)
        mBinding?.svSubtitle?.run {
            setDefaultValue(SubtitleView.DefaultValueBuilder().setSize(SizeUtils.sp2px(20f)))
        }
    }

    /**
     * Order matters: the player must exist before initData calls addUrl, and initData must run
     * before playVideo so the delayed task finds the uuid.
     */
    override fun onCreate() {
        super.onCreate()
        HelpUtils.setOnApplyWindowInsetsListener(findViewById(R.id.main))
        initPlay()

        // 关闭
        mBinding?.closeIv?.setOnClickListener {
            dismiss()
            // Promotion takes priority over finishTheaterPlan; the close log call below runs on
            // every branch.
            if (mVideoActivityRef?.shouldJumpToPromotion() == true) {
                mVideoActivityRef?.jumpToPromotion()
            } else if (this.finishTheaterPlan == 2) {
                // Asks the main screen, over EventBus with tag EVT_MAIN_ACTIVITY_SWITCH_TAB, to
                // switch to the Shorts tab, then finishes and returns to MainActivity.
                EventBus.getDefault()
                    .post(MainActivity.TAB_NAME.Shorts, "EVT_MAIN_ACTIVITY_SWITCH_TAB")
                mVideoActivityRef?.finishedActivity()
                HelpUtils.backToActivity(activity, MainActivity::class.java, false)
            } else {
                mVideoActivityRef?.finishedActivity()
            }
            MicoStatSdkMgr.logPopupClick("close", "leave_60_pop", "play")
        }
        // 前往观看
        mBinding?.watchLayout?.setOnClickListener {
            dismiss()
            jumpVideo()
        }
        // 封面
        mBinding?.coverLayout?.setOnClickListener {
            // Same jump as the watch button, plus a drama click event tagged with the cover type
            // of the suggestion.
            dismiss()
            jumpVideo()
            data?.let { data ->
                MicoStatSdkMgr.logDramaClickV2(
                    data.theaterId, data.theaterName, "leave_60_pop", "", "", "", "", "1",
                    coverAttributes = "routine",
                    coverType = CoverTypeUtils.getCoverType(data.video_type)
                )
            }
        }

        // 标签
        videoTagDelegate =
            VideoTagDelegate(context, mBinding!!.recyclerView, HelpUtils.dpToPx(context, 6f))
        // Binds whatever setTheaterSuggestData stored beforehand; if it was never called, data
        // stays null and only the autoplay view is set up.
        initData(this.theaterSuggestData)
        MicoStatSdkMgr.logPopupShow("leave_60_pop", "play")
        // 自动播放
        playVideo()
        // Registered here and removed in onDismiss, so DialogShowManager tracks the popup only
        // while it is showing.
        DialogShowManager.addDialog(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        stop()
        autoPlayStopTimer()
        clearSubtitles()
    }

    /**
     * Teardown order: stop playback and timers, clear subtitle views, unregister, cancel the
     * pending play task so no delayed moveTo runs after closing, then release the player.
     */
    override fun onDismiss() {
        super.onDismiss()
        stop()
        autoPlayStopTimer()
        clearSubtitles()
        DialogShowManager.removeDialog(this)
        playVideoRunnable?.let { handler.removeCallbacks(it) }
        aliyunListPlayer?.release()
    }

    fun setTheaterSuggestData(
        theaterSuggestData: ResTheaterSuggest?,
        finishTheaterPlan: Int?
    ) {
        this.theaterSuggestData = theaterSuggestData
        // A null plan falls back to 1, the plain finish path in the close handler.
        this.finishTheaterPlan = finishTheaterPlan ?: 1
    }

    fun initData(theaterSuggestData: ResTheaterSuggest?) {
        this.theaterSuggestData = theaterSuggestData
        // Only the first suggestion is used; a null response or null list leaves data null and
        // skips the binding block.
        this.data = theaterSuggestData?.data?.get(0)
        initAutoPlayView()
        this.data?.let { value ->
            value.uuid = "${value.theaterId}_${1}"
            Glide.with(mBinding!!.titleLayout.context)
                .load(value.coverImg).placeholder(R.drawable.popular_img).centerCrop()
                .into(mBinding!!.coverIv)
            if (value.distribute_theater_tag_name.isNotEmpty()) {
                mBinding!!.hotView.visibility = View.VISIBLE
                mBinding!!.hotView.initData(value.distribute_theater_tag_name[0])
            } else {
                mBinding!!.hotView.visibility = View.GONE
            }
            // Negative counts are clamped to 0 before formatting, so -5 views display as a
            // formatted 0.
            val formatViews = HelpUtils.formatNumber(max(0, value.view_num))
            mBinding!!.viewsTv.text =
                String.format(Locale.ENGLISH, HelpUtils.getString(R.string.and_views), formatViews)
            val formatLikes = HelpUtils.formatNumber(max(0, value.theater_like_num))
            mBinding!!.likesTv.text = "$formatLikes"
            mBinding!!.tvBrief.text = value.intro
            if (value.subject_theater_tag_name.isNotEmpty()) {
                mBinding!!.recyclerView.visibility = View.VISIBLE
                videoTagDelegate?.initData(value.subject_theater_tag_name)
            } else {
                mBinding!!.recyclerView.visibility = View.GONE
            }
            MicoStatSdkMgr.logDramaShow(
                value.theaterId,
                value.theaterName,
                "leave_60_pop", "", "", "", "", "1",
                coverType = "static_image "
            )
            // Registers the stream under the uuid; nothing plays until the delayed moveTo in
            // schedulePlayVideo.
            aliyunListPlayer?.addUrl(
                value.videoUrl,
                value.uuid,
                value.h264VideoUrl
            )
            // 保存当前视频的字幕URL
            currentSubtitleUrl = value.subtitleUrl ?: ""
            AppLog.i(TAG, "initData [Subtitle] theaterId=%d hasSubtitle=%s urlLength=%d",
                value.theaterId,
                currentSubtitleUrl.isNotEmpty().toString(),
                currentSubtitleUrl.length
            )
        }
    }

    fun pause() {
        aliyunListPlayer?.pause()
        autoPlayStopTimer()
    }

    fun start() {
        aliyunListPlayer?.play()
    }

    fun stop() {
        aliyunListPlayer?.stop()
        autoPlayStopTimer()
    }

    /**
     * Resumes playback and restarts the countdown; pause and stop both stop the countdown, and
     * stop also halts the player instead of pausing it.
     */
    fun onResume() {
        start()
        autoPlayStartTimer()
    }

    private fun initAutoPlayView() {
        mBinding?.autoPlayView?.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            // Places the autoplay view below the status bar plus 25dp, e.g. a 72px status bar at
            // density 3 gives 72 + 75 = 147px.
            params.topMargin =
                HelpUtils.getStatusBarHeight(context) + HelpUtils.dpToPx(context, 25f)
        }
        mBinding?.autoPlayView?.run {
            //开启自动播放
            this.setAutoPlayJump {
                //跳转下一部剧集
                this@VideoHighRecommendationPopUpView.data = this@VideoHighRecommendationPopUpView.theaterSuggestData?.data?.get(0)
                this@VideoHighRecommendationPopUpView.data?.let { suggestData ->
                    MMKVUtils.saveVideoAutoPlay(suggestData.theaterId)
                    this@VideoHighRecommendationPopUpView.jumpVideo(1)
                }
            }
        }
    }

    /**
     * The callback configures preloading, autoplay, scaling and bitrate mode, prepares, then edits
     * the config read after prepare and writes it back; hardware decoding is on unless software
     * decoding is enabled.
     */
    private fun initPlay() {
        //创建短剧播放器实例
        val listPlayer: QYDramaListPlayer =
            QYDramaListPlayer(context, QYDramaListPlayer.OnInitializeCallback { player ->
                //开启预加载
                player.setPreloadScene(IListPlayer.SceneType.SCENE_SHORT)
                player.setOption(2, 1)
                val config = PreloadConfig()
                //配置预加载时长
                config.mPreloadDuration = 11000
                player.updatePreloadConfig(config)
                //配置未播放的预缓存个数
                player.setPreloadCount(0, 0)
                //配置缓冲时长预加载策略
                player.enablePreloadStrategy(IListPlayer.StrategyType.STRATEGY_DYNAMIC_PRELOAD_DURATION,true)
                player.setPreloadStrategy(
                    IListPlayer.StrategyType.STRATEGY_DYNAMIC_PRELOAD_DURATION,
                    "{\"algorithm\": \"sub\",\"offset\": \"200\"}"
                )
                //自动播放
                player.isAutoPlay = true
                player.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
                //使用默认多码流策略
                player.SetMultiBitratesMode(IListPlayer.MultiBitratesMode.MultiBitratesMode_Default)

                player.prepare()
                // 调整缓冲的水位线
                val playerConfig = player.config
                playerConfig.mSelectTrackBufferMode = 1
                playerConfig.mEnableLowLatencyMode = true
                player.config = playerConfig
                // 是否开启硬解码
                player.enableHardwareDecoder(!HelpUtils.isOpenSoftwareDecoding())
            })
        // Listeners are attached before the instance is stored, and they act on this player
        // argument.
        initPlayListener(listPlayer)
        aliyunListPlayer = listPlayer
        HelpUtils.setTraceId(listPlayer)
    }

    fun initPlayListener(player: QYDramaListPlayer) {
        // Each prepare re-attempts the external subtitle; the uuid guard in loadExtSubtitleByUrl
        // keeps it from being added twice.
        player.setOnPreparedListener {
            //添加字幕
            loadExtSubtitleByUrl()
            //选中非字幕轨道(-1)
            player.selectTrack(-1)
        }
        //字幕渲染
        player.setOnSubtitleDisplayListener(object : IPlayer.OnSubtitleDisplayListener {
            override fun onSubtitleExtAdded(trackIndex: Int, url: String?) {
                // Selects the added external track only when its URL contains the stored subtitle
                // URL, so a track belonging to another video is not selected; failures are logged
                // instead of thrown.
                if (currentSubtitleUrl.isNotEmpty() && !url.isNullOrEmpty() && url.contains(currentSubtitleUrl)) {
                    runCatching {
                        player.selectExtSubtitle(trackIndex, true)
                        AppLog.i(TAG, "onSubtitleExtAdded [Subtitle] selectExtSubtitle trackIndex=%d", trackIndex)
                    }.onFailure { error ->
                        AppLog.w(TAG, "onSubtitleExtAdded [Subtitle] selectExtSubtitle Failed trackIndex=%d error=%s", trackIndex, error.message)
                    }
                }
            }

            override fun onSubtitleHeader(trackIndex: Int, header: String?) {
                
            }

            override fun onSubtitleHide(trackIndex: Int, subtitleID: Long) {
                handler.post { hideSubtitle(subtitleID) }
            }

            override fun onSubtitleShow(trackIndex: Int, subtitleID: Long, subtitle: String?) {
                // Blank cues are ignored, so they never enter subtitleIdCache.
                if (subtitle.isNullOrBlank()) return 
                handler.post { showSubtitle(subtitleID, subtitle) }
            }
        })
        //视频首帧渲染加载
        player.setOnRenderingStartListener(object : IPlayer.OnRenderingStartListener {
            override fun onRenderingStart() {
                // The cover stays visible until the first frame renders, and the countdown also
                // starts only then.
                hideCover()
                autoPlayStartTimer()
            }
        })          
        player.setOnErrorListener(VideoHighRecommendationPopUpViewInitPlayListenerClosure4())
        player.setOnCompletionListener(object : IPlayer.OnCompletionListener {
            override fun onCompletion() {
                onPlayCompletion()
            }
        })
    }

    private fun onPlayCompletion() {
        
    }

    /**
     * isAutoEnter is 1 from the autoplay countdown and 0 from taps; without data the theater id
     * sent is 0.
     */
    private fun jumpVideo(isAutoEnter:Int = 0) {
        MicoStatSdkMgr.logPopupClick(
            "jump", "leave_60_pop", "play"
        )
        mVideoActivityRef?.logPlayLeave("leave")
        VideoActivity.StartPlayback(
            activity,
            AppsflyerMgr.PlaybackParams()
                .setTheaterId(data?.theaterId ?: 0)
                .setChapterId(-2)
                .setFromLocation("1")
                .setAutoEnter(isAutoEnter)
                .setFromRecommendType(data?.recommend_type)
                .setFromPage("leave_60_pop")
        )
        // Dismisses and stops the countdown itself, so the autoplay path, which does not dismiss
        // first, also closes the popup.
        dismiss()
        autoPlayStopTimer()
    }

    /**
     * Ids are stored in subtitleIdCache and passed as strings, so hideSubtitle can dismiss the
     * same cue by the same id.
     */
    private fun showSubtitle(subtitleID: Long, subtitle: String?) {
        mBinding?.svSubtitle?.run {
            subtitleIdCache.add(subtitleID)
            show(SubtitleView.Subtitle().apply {
                this.id = subtitleID.toString()
                this.content = subtitle
            })
        }
    }

    private fun hideSubtitle(subtitleID: Long) {
        mBinding?.svSubtitle?.run {
            subtitleIdCache.remove(subtitleID)
            dismiss(subtitleID.toString())
        }
    }

    private fun hideCover() {
        mBinding?.coverIv?.visibility = View.GONE
    }

    private fun showCover() {
        mBinding?.coverIv?.visibility = View.VISIBLE
    }

    /**
     * Without a player nothing is scheduled; otherwise playback stops, subtitle state is reset
     * (which allows the subtitle to be added again) and the cover is shown until the delayed play
     * renders a frame.
     */
    private fun playVideo() {
        if (aliyunListPlayer == null) {
            return
        }
        aliyunListPlayer?.stop()
        // 停止播放时清理缓存
        clearSubtitles()
        schedulePlayVideo()
        showCover()
    }

    /**
     * Replaces any earlier pending task, so repeated calls within one second produce a single
     * moveTo. After 1000ms the task binds the surface, enables autoplay, adds subtitles if needed
     * and moves to the current uuid, or to an empty key when data is null.
     */
    fun schedulePlayVideo() {
        playVideoRunnable?.let {
            handler.removeCallbacks(it)
        }
        val newRunnable = Runnable {
            val currentUuid: String = data?.uuid ?: ""
            aliyunListPlayer!!.setDisplay(mBinding?.surfaceView?.holder)
            aliyunListPlayer!!.setAutoPlay(true)

            // 在播放前再次确认添加了外挂字幕
            this.loadExtSubtitleByUrl()

            AppLog.i(TAG, "schedulePlayVideo [State] moveTo uuid=%s theaterId=%d", currentUuid, data?.theaterId ?: 0)
            aliyunListPlayer!!.moveTo(currentUuid)
        }
        playVideoRunnable = newRunnable
        handler.postDelayed(newRunnable, 1000)
    }

    fun autoPlayStopTimer(){
        mBinding?.autoPlayView?.stopTimer()
    }

    private fun autoPlayStartTimer(){
        // Skips the countdown when no suggestion is bound or when this theater was already
        // auto-entered once, as saved by the autoplay jump.
        if(this.data == null ||  MMKVUtils.getVideoAutoPlay(this.data!!.theaterId) == true){
            return
        }
        mBinding?.autoPlayView?.starTimer("high_recommend_dialog_type")
    }

    // 清理所有字幕
    private fun clearSubtitles() {
        // The cache and the uuid guard are reset only when the subtitle view exists, since they
        // sit inside this run block.
        mBinding?.svSubtitle?.run {
            clearSubtitles()
            subtitleIdCache.clear()
            subtitleAddedForUuid = ""
        }
    }

    /**
     * Refreshes currentSubtitleUrl from data each time and returns early with no player, no data
     * or no subtitle URL; the uuid is marked before addExtSubtitle, so a failed add is not retried
     * for that uuid.
     */
    private fun loadExtSubtitleByUrl() {
        val player = aliyunListPlayer ?: return
        val currentData = data ?: return

        // 保存当前视频的字幕URL
        currentSubtitleUrl = currentData.subtitleUrl ?: ""
        if (currentSubtitleUrl.isEmpty()) return

        // 如果已经为当前视频添加过字幕，直接返回
        val uuid = currentData.uuid ?: ""
        if (subtitleAddedForUuid == uuid) return

        subtitleAddedForUuid = uuid
        runCatching {
            player.addExtSubtitle(currentSubtitleUrl)
            AppLog.i(TAG, "loadExtSubtitleByUrl [Subtitle] addExtSubtitle Success theaterId=%d urlLength=%d", currentData.theaterId, currentSubtitleUrl.length)
        }.onFailure { error ->
            AppLog.w(TAG, "loadExtSubtitleByUrl [Subtitle] addExtSubtitle Failed theaterId=%d error=%s", currentData.theaterId, error.message)
        }
    }
    
    companion object {
        private const val TAG = "VideoHighRecommendationPopUpView"
    }

}
