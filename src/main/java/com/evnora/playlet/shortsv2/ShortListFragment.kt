/*
 * Plays a vertically paged feed of short video clips from ShortListViewModel, with one shared
 * player that is attached to whichever page is selected. A list emission reaches the adapter in
 * subscribe(); the page change callback then resets the outgoing page and passes the new page's
 * surface to viewModel.display. The callback also saves the position, so the first load can
 * restore it and a refresh can jump back to item 0. Lifecycle callbacks, dialog events and the
 * hidden state all pause and resume that one player and the auto-play countdown. Taps, completion
 * or the countdown open VideoActivity for the full drama and log analytics first.
 */
package com.evnora.playlet.shortsv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evnora.playlet.R
import com.evnora.playlet.api.response.ActivityDataList
import com.evnora.playlet.common.OnRestoreDialogCallbackListener
import com.evnora.playlet.databinding.FragmentRecommendBinding
import com.evnora.playlet.event.LoadingHideEvent
import com.evnora.playlet.event.LoadingShowEvent
import com.evnora.playlet.event.NetErrorEvent
import com.evnora.playlet.event.PlayerLoadingBeginEvent
import com.evnora.playlet.event.PlayerLoadingEndEvent
import com.evnora.playlet.event.ShortsEmptyEvent
import com.evnora.playlet.event.ShortsHandleHideEvent
import com.evnora.playlet.event.ShortsHandleShowEvent
import com.evnora.playlet.event.ToastEvent
import com.evnora.playlet.ext.collectWithLifecycle
import com.evnora.playlet.ext.doOnSingleClick
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.main.MainActivity
import com.evnora.playlet.mgr.AppsflyerMgr
import com.evnora.playlet.mgr.DialogPlayStatusManager
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.module.ActivityModule
import com.evnora.playlet.module.RestoreSubscriptionModule
import com.evnora.playlet.newHome.JumpVideoPage
import com.evnora.playlet.newuser.NewUserExitInquiryManager
import com.evnora.playlet.reward.RewardEntryHelper
import com.evnora.playlet.search.SearchMainActivity
import com.evnora.playlet.shortsv2.data.ShortEntity
import com.evnora.playlet.shortsv2.event.ShortPlayCompleteEvent
import com.evnora.playlet.shortsv2.event.ShortPlayProgressEvent
import com.evnora.playlet.shortsv2.event.ShortRenderingStartEvent
import com.evnora.playlet.shortsv2.event.ShortSubtitleHideEvent
import com.evnora.playlet.shortsv2.event.ShortSubtitleShowEvent
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.util.MMKVUtils
import com.evnora.playlet.video.VideoActivity
import com.evnora.playlet.video.VideoViewModel
import com.evnora.playlet.video.bean.WatchNowPosition
import com.evnora.playlet.video.toast.ToastUtils
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Acts as the adapter's item-click and seekbar-drag callback and as a restore-subscription dialog
 * listener, so the player reacts to taps, drags and dialogs from one place.
 */
class ShortListFragment : Fragment(), ShortListAdapter.ItemCallback, ShortListAdapter.ProgressbarCallback,
    OnRestoreDialogCallbackListener {
    /**
     * Set in onResume and passed to the page-show analytics event once the first frame renders, so
     * that event covers the time from resume to rendering.
     */
    private var startTime = 0L
    private val viewModel by viewModels<ShortListViewModel>()
    private val videoModel by viewModels<VideoViewModel>()
    /**
     * Internal rather than private, so other code in the module can read and change the watch
     * counter and the running flag; pauseTimer and startTimer only flip isTimerRunning.
     */
    internal var watchTimeSeconds = 0
    internal var isTimerRunning = false
    private lateinit var adapter: ShortListAdapter
    private lateinit var binding: FragmentRecommendBinding
    /**
     * Three one-shot flags for watch-history reports, all set true by onRenderingStart.
     * onPlayProgressChanged clears each one when its threshold is crossed, so each report is sent
     * at most once per rendering start.
     */
    var isLogHistory = false
    var isLogHistory_1 = false
    var isLogHistory_6 = false
    /**
     * Becomes true when the user closes the promotion widget and never resets, so the widget stays
     * hidden for the life of this fragment instance.
     */
    var isPromotionActivityClosed = false
    /**
     * Shared singleton that saves the current index and entity. getRestorePosition uses it to pick
     * the starting page on the first load.
     */
    private lateinit var positionManager: ShortsPositionManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and only exists after this call, which is why startVideo checks
        // isInitialized before it touches the pager.
        binding = FragmentRecommendBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The list request starts here, before any view exists; its result is collected later, in
     * subscribe(). The restore listener and the EventBus registration made here are undone in
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.i(TAG, "onCreate")
        positionManager = ShortsPositionManager.getInstance()
        viewModel.onCreate()
        viewModel.getShortList(true)
        RestoreSubscriptionModule.getInstance().addRestoreDialogCallbackListeners(this)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The timer is tied to viewLifecycleOwner, so it must start after the view exists, which
        // is here and not in onCreate.
        startWatchTimer()
        TDAnalyticsMgr.getInstance().tdPopupPageType = TDAnalyticsMgr.TDPopupPageType.ShortsVideo
        initAutoPlayView()
        adapter = ShortListAdapter()
        adapter.setItemCallback(this)
        adapter!!.setProgressbarCallback(this)
        binding.viewPager2.adapter = adapter
        binding.viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Vertical pager callback: selecting a page moves the shared player onto it, and a scroll
        // hides the watch-now guide.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A drag of more than 20 pixels counts as a real swipe, so tiny jitters do not
                // dismiss the guide.
                if (Math.abs(positionOffsetPixels) > 20) {
                    hideHandleGuide()
                }
            }

            // The adapter position is mapped to a list index with a modulo, so with 5 items a
            // position of 7 plays item 2.
            override fun onPageSelected(position: Int) {
                val realPos = getRealPosition(position)
                val vh = getViewHolder(position)
                AppLog.i(TAG, "ShortsPosition onPageSelected: pos=$position, real=$realPos, vh=${vh != null}")

                // ViewHolder 为空时直接返回，等待布局完成
                if (vh == null) {
                    AppLog.i(TAG, "ShortsPosition ViewHolder is null, will wait for layout...")
                    return
                }

                val item = adapter.currentList.getOrNull(realPos) ?: return
                // If auto-play was never turned on for this theater, the countdown is shown, and
                // it can open the full drama on its own. Otherwise the countdown is hidden and
                // stopped.
                val autoPlay = MMKVUtils.getVideoAutoPlay(item.theaterId)
                if (!autoPlay) {
                    binding.autoPlayView.starTimer("shorts_play_type")
                } else {
                    binding.autoPlayView.visibility = View.GONE
                    binding.autoPlayView.stopTimer()
                }
                // The outgoing page is reset before display moves the player: subtitles cleared,
                // cover shown, loading spinner hidden, seekbar shown. That way it does not keep
                // the last frame or a stale spinner when it scrolls back into view.
                getViewHolder(viewModel.curPlayPosition)?.let {
                    it.clearSubtitles()
                    it.binding.ivVideoCover.visibility = View.VISIBLE
                    it.binding.videoLoading.visibility = View.GONE
                    it.binding.videoSeekbar.visibility = View.VISIBLE
                    it.refreshGrace()
                }
                AppLog.i(TAG, "ShortsPosition calling viewModel.display for realPos=$realPos")
                // Binds the player to the new page's surface holder and tells the view model which
                // list index is now playing.
                viewModel.display(vh.getSurfaceHolder(), item, realPos)

                // Saved on every selection, so a later first load can restore this page.
                positionManager.saveCurrentShort(realPos, item)
            }
        })

        // Retry for the network-error panel: hides the panel, shows the spinner and requests the
        // list again with the same flag used at startup.
        binding.txtNetClick.doOnSingleClick {
            binding.netError.visibility = View.GONE
            binding.ivLoading.visibility = View.VISIBLE
            viewModel.getShortList(true)
        }
        subscribe()
    }

    /**
     * Places the auto-play countdown 12 dp below the status bar. When its jump fires, it saves
     * auto-play for the current theater and opens the full drama with isAutoEnter set to 1.
     */
    private fun initAutoPlayView() {
        val lp = binding.autoPlayView.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = HelpUtils.getStatusBarHeight(context) + HelpUtils.dpToPx(context, 12f)
        binding.autoPlayView.setAutoPlayJump {
            getCurrentEntity()?.run {
                AppLog.i(TAG, "====autoPlayView.setAutoPlayJump=====")
                MMKVUtils.saveVideoAutoPlay(this.theaterId)
                onBtnWatchVideo(this, getRealPosition(binding.viewPager2.currentItem), 1)
            }
        }
    }

    /**
     * Opens VideoActivity for the drama behind this clip. chapterId 0 marks the clip as
     * "material", any other value as "chapter". The position is sent 1-based, so page 0 is logged
     * as "1". viewModel.videoPos, the last progress sample, is passed as the playback progress.
     */
    private fun onBtnWatchVideo(shortEntity: ShortEntity, position: Int, isAutoEnter: Int = 0) {
        val fromCategory = if (shortEntity.chapterId == 0) "material" else "chapter"
        VideoActivity.StartPlayback(
            requireActivity(),
            AppsflyerMgr.PlaybackParams()
                .setTheaterId(shortEntity.theaterId)
                .setTheaterName(shortEntity.theaterName)
                .setChapterId(shortEntity.chapterId)
                .setProgress(viewModel.videoPos)
                .setAutoEnter(isAutoEnter)
                .setFromPage(JumpVideoPage.getDramaSourceShortsVideoPage(shortEntity.is_3ep_leave))
                .setFromAction("play_click")
                .setFromCategory(fromCategory)
                .setSourceMaterial(shortEntity.theaterName)
                .setFromLocation((position + 1).toString())
        )
        TDAnalyticsMgr.getInstance().log_event_click_drama(shortEntity.theaterName,shortEntity.theaterId,"Shorts Video","","","","",(position + 1).toString())
        // The MicoStat drama-click event is skipped when the countdown opened the drama
        // (isAutoEnter 1), so only taps are counted as clicks.
        if (isAutoEnter != 1) {
            MicoStatSdkMgr.logDramaClick(
                shortEntity.theaterId, shortEntity.theaterName,
                JumpVideoPage.getDramaSourceShortsVideoPage(shortEntity.is_3ep_leave),
                "", "", "", "", (position + 1).toString(),
                if (shortEntity.chapterId == 0) "material" else "chapter",
                shortEntity.chapterId,
                shortEntity.shortsId, "click"
            )
        }
        TDAnalyticsMgr.getInstance().update_recharge_result_module("Shorts Video", "", 0, position + 1)
        // The quit and leave events are logged with the player's duration and position before
        // VideoActivity takes over.
        viewModel.logEventShortsPlayQuit(shortEntity, "Click", viewModel.progress)
        viewModel.logPlayVideoLeave(
            shortEntity,
            viewModel.player.duration,
            viewModel.player.currentPosition,
            "click_watch_all"
        )
        hideHandleGuide()
        binding.autoPlayView.visibility = View.GONE
    }

    /**
     * Wires every stream into the view: list emissions, view-model events, the reward total, the
     * new-user refresh request and the episode-dialog visibility.
     */
    private fun subscribe() {
        viewModel.shorts.collectWithLifecycle(this) {
            // isFirstLoad is true only when the adapter is empty and a non-empty list arrives.
            // isRefresh needs a pending refresh request and a non-empty list; an empty emission
            // leaves the request pending for the next list.
            val isFirstLoad = adapter.currentList.isEmpty() && it.isNotEmpty()
            val isRefresh = pendingScrollToFirst && it.isNotEmpty()
            AppLog.i(TAG, "observeWith shorts.observe: size=${it.size}, isFirstLoad=$isFirstLoad, isRefresh=$isRefresh")

            // The refresh path wins over restoration. The scroll waits for the submitList commit
            // callback and a post so that page 0 exists. Playback starts 200 ms later through
            // checkAndStartPlayback, since the holder may not be bound yet.
            if (isRefresh) {
                pendingScrollToFirst = false
                AppLog.i(TAG, "observeWith 刷新数据到达，等待 DiffUtil 提交后滚动到第 0 条")

                adapter.submitList(it) {
                    binding.viewPager2.post {
                        AppLog.i(TAG, "observeWith DiffUtil 已提交，setCurrentItem(0)")
                        binding.viewPager2.setCurrentItem(0, false)
                        binding.viewPager2.postDelayed({
                            checkAndStartPlayback(0)
                        }, 200L)
                    }
                }
                return@collectWithLifecycle
            }

            // Restoration runs once per fragment instance: hasRestoredPosition blocks any later
            // first load, for example after the list was emptied and refilled.
            if (isFirstLoad && !hasRestoredPosition) {
                // 第一次加载完成，处理恢复逻辑
                hasRestoredPosition = true
                val restorePos = positionManager.getRestorePosition(it)
                val targetPos = restorePos

                AppLog.i(TAG, "observeWith Restoration triggered: restorePos=$restorePos, targetPos=$targetPos")

                // setCurrentItem runs only after DiffUtil has committed and the pager has had a
                // layout pass. If the holder is still missing, a retry after 200 ms binds the
                // surface; otherwise playback starts right away.
                adapter.submitList(it) {
                    binding.viewPager2.post {
                        AppLog.i(TAG, "observeWith setCurrentItem to $targetPos")
                        binding.viewPager2.setCurrentItem(targetPos, false)
                        val vh = getViewHolder(targetPos)
                        AppLog.i(TAG, "observeWith after setCurrentItem: vh=${vh != null}")

                        if (vh == null) {
                            AppLog.i(TAG, "observeWith ViewHolder still null, triggering manual display check in 200ms")
                            // 延迟后再检查 ViewHolder 并开始播放
                            binding.viewPager2.postDelayed({
                                checkAndStartPlayback(targetPos)
                            }, 200)
                        } else {
                            triggerPlaybackIfStarted()
                        }
                    }
                }
            } else {
                // Every other emission only updates the adapter; the current page and the player
                // are left alone.
                adapter.submitList(it)
            }
        }
        // Routes view-model events to view updates. Event types not listed here are ignored on
        // purpose by the empty else branch.
        viewModel.event.collectWithLifecycle(this) { event ->
            when (event) {
                is LoadingShowEvent -> {
                    initAndShowLoading()
                }

                is LoadingHideEvent -> {
                    hideLoading()
                }

                is NetErrorEvent -> {
                    showNetError(event.isShow)
                }

                is ShortsEmptyEvent -> {
                    showEmpty(event.isShow)
                }

                is ShortRenderingStartEvent -> {
                    onRenderingStart()
                }

                is ShortPlayCompleteEvent -> {
                    onPlayCompletion()
                }

                is ShortSubtitleShowEvent -> {
                    onSubtitleShow(event.trackIndex, event.id, event.data)
                }

                is ShortSubtitleHideEvent -> {
                    onSubtitleHide(event.trackIndex, event.id)
                }

                is ShortPlayProgressEvent -> {
                    onPlayProgressChanged(event.progress, event.videoPos)
                }

                is ToastEvent -> {
                    ToastUtils.showShort(requireContext(), event.message)
                }

                is PlayerLoadingBeginEvent -> {
                    onPlayerLoadingBegin()
                }

                is PlayerLoadingEndEvent -> {
                    onPlayerLoadingEnd()
                }

                is ShortsHandleShowEvent ->{
                    showHandleGuide()
                }

                is ShortsHandleHideEvent ->{
                    hideHandleGuide()
                }
                else -> {}
            }
        }
        // Keeps the earn-reward entry's amount in step with the shared task-bonus total.
        RewardEntryHelper.totalTaskBonus.collectWithLifecycle(this) {
            binding.earnRewardEntry.setAward(it)
        }

        // A refresh request for SHORT or BOTH marks the next list as a refresh, so the shorts
        // collector above scrolls to item 0 and restarts playback.
        NewUserExitInquiryManager.refreshEvent.collectWithLifecycle(this) { target ->
            if (target == NewUserExitInquiryManager.RefreshTarget.SHORT ||
                target == NewUserExitInquiryManager.RefreshTarget.BOTH) {
                AppLog.i(TAG, "收到刷新事件，开始刷新 Short: target=$target")
                pendingScrollToFirst = true
                viewModel.getShortList(true)
            }
        }

        // True pauses the video and shows the play icon and mask while the first-episodes dialog
        // is up; false resumes.
        DialogPlayStatusManager.dialogEvent.collectWithLifecycle(this){ show ->
                AppLog.i(TAG, "===dialogEvent===显示或关闭前3集弹窗==$show")
                onPauseVideo(show)
        }
    }

    /**
     * Measures the watch button's position on screen and asks the host to draw the guide there.
     * The array's starting values are replaced by getLocationOnScreen. The cast requires the host
     * to be MainActivity.
     */
    private fun showHandleGuide() {
        val vh = getCurrentViewHolder()?:return
        val location = intArrayOf(1, 2)
        vh.binding.videoWatch.getLocationOnScreen(location)
        (activity as MainActivity).showHandleGuide(WatchNowPosition(location[0],location[1]))
    }

    private fun hideHandleGuide() {
        (activity as MainActivity).hideGuideView()
    }

    /**
     * First frame rendered: logs the show and exposure for the current clip, hides the cover image
     * and re-arms all three history flags. It also sends the page-show event with the time taken
     * since onResume.
     */
    private fun onRenderingStart(){
        val vh = getCurrentViewHolder()?:return
        val entity = getCurrentEntity()?:return
        viewModel.logShortsPlayShow(entity)
        viewModel.getExpose(entity.shortsId,entity.theaterId)
        vh.binding.ivVideoCover.visibility = View.GONE
        isLogHistory_1 = true
        isLogHistory_6 = true
        isLogHistory = true
        TDAnalyticsMgr.getInstance().log_event_page_show("shorts_video","",startTime)
    }

    /**
     * Player buffering swaps the seekbar for a spinner on the current page; onPlayerLoadingEnd
     * swaps them back.
     */
    private fun onPlayerLoadingBegin() {
        val vh = getCurrentViewHolder()?:return
        vh.binding.videoLoading.visibility = View.VISIBLE
        vh.binding.videoSeekbar.visibility = View.GONE
    }

    private fun onPlayerLoadingEnd() {
        val vh = getCurrentViewHolder()?:return
        vh.binding.videoLoading.visibility = View.GONE
        vh.binding.videoSeekbar.visibility = View.VISIBLE
    }

    /**
     * When a clip finishes while this fragment is visible, the full drama opens with action
     * "play_completion". The short is then rewound to 0 and its quit is logged at progress 100.
     */
    private fun onPlayCompletion() {
        AppLog.i(TAG, "====autoPlayView.setAutoPlayJump=====isHidden:::${isHidden}")
        if (isHidden) return
        val entity = getCurrentEntity() ?: return;
        val curPos = getRealPosition(binding.viewPager2.currentItem)
        val fromCategory = if (entity.chapterId == 0) "material" else "chapter"
        VideoActivity.StartPlayback(
            requireActivity(),
            AppsflyerMgr.PlaybackParams()
                .setTheaterId(entity.theaterId)
                .setTheaterName(entity.theaterName)
                .setChapterId(entity.chapterId)
                .setFromPage(JumpVideoPage.getDramaSourceShortsVideoPage(entity.is_3ep_leave))
                .setFromAction("play_completion")
                .setFromCategory(fromCategory)
                .setFromLocation((curPos + 1).toString())
        )
        TDAnalyticsMgr.getInstance().update_recharge_result_module("Shorts Video", "", 0, curPos + 1)
        MicoStatSdkMgr.logDramaClick(
            entity.theaterId, entity.theaterName,
            JumpVideoPage.getDramaSourceShortsVideoPage(entity.is_3ep_leave),
            "", "", "", "", (curPos + 1).toString(),
            if (entity.chapterId == 0) "material" else "chapter",
            entity.chapterId,
            entity.shortsId, "click"
        )
        viewModel.seekTo(0)
        viewModel.logEventShortsPlayQuit(
            entity,
            "Automatic entry",
            100
        )
    }

    /**
     * Network-error and empty states share one panel and one tip label. The two methods differ in
     * text and icon, and only showEmpty forces the tip visible.
     */
    private fun showNetError(isShow: Boolean) {
        binding.txtNetTip.text = HelpUtils.getString(R.string.s_code_net_gone)
        binding.ivNetError.visibility = View.VISIBLE
        binding.ivEmptyList.visibility = View.INVISIBLE
        binding.ivLoading.visibility = View.GONE
        binding.netError.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showEmpty(isShow: Boolean) {
        binding.txtNetTip.text = HelpUtils.getString(R.string.no_top_up_record)
        binding.txtNetTip.visibility = View.VISIBLE
        binding.ivNetError.visibility = View.INVISIBLE
        binding.ivEmptyList.visibility = View.VISIBLE
        binding.ivLoading.visibility = View.GONE
        binding.netError.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Loading pauses the player, puts the pager back on item 0 and hides it and the error panel.
     * hideLoading shows the pager again.
     */
    private fun initAndShowLoading() {
        Glide.with(this)
            .load("file:///android_asset/loading.gif")
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(binding.ivLoading)
        viewModel.pause()
        binding.ivLoading.visibility = View.VISIBLE
        binding.viewPager2.setCurrentItem(0, false)
        binding.viewPager2.visibility = View.GONE
        binding.netError.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.viewPager2.visibility = View.VISIBLE
        binding.ivLoading.visibility = View.GONE
    }

    /**
     * The keep-screen-on flag is added here and cleared in onPause. A pause caused by the restore
     * dialog is cleared and playback resumes, then the auto-play countdown restarts.
     */
    override fun onResume() {
        AppLog.i(TAG,"ACTION:onResume")
        startTime = System.currentTimeMillis()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onResume()
        if (isVisible) {
            binding.fvPromotionActivity.isShow = true
            updatePromotion()
        }
        if (viewModel.isPausedByDialog) {
            viewModel.isPausedByDialog = false
            viewModel.play()
        }
        autoStartPlayTimer()
    }

    /**
     * Resumes playback when the fragment is visible and no dialog caused the pause, and syncs the
     * play icon and mask with that pause. Without a laid-out current holder, only the icon sync is
     * skipped.
     */
    override fun onStart() {
        super.onStart()
        if (!isHidden) {
            if (!viewModel.isPausedByDialog) {
                viewModel.play()
            }
            startTimer()
            val vh = getCurrentViewHolder()?:return
            vh.binding.icPlay.visibility = if (viewModel.isPausedByDialog) View.VISIBLE else View.GONE
            vh.binding.maskView.visibility = if (viewModel.isPausedByDialog) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hiding logs quit and leave for the entity at curPlayPosition, read as a list index, and
     * stops the player and timers. Showing calls retry, then resumes unless a dialog paused
     * playback, and refreshes the overlay and the promotion.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            viewModel.pause()
            autoStopPlayTimer()
            pauseTimer()
            val entity = adapter.currentList.getOrNull(viewModel.curPlayPosition)
            entity?.run {
                viewModel.logEventShortsPlayQuit(this, "quit", viewModel.progress)
                viewModel.logPlayVideoLeave(
                    this,
                    viewModel.player.duration,
                    viewModel.player.currentPosition,
                    "leave"
                )
            }
            binding.fvPromotionActivity.isShow = false
        } else {
            binding.fvPromotionActivity.isShow = true
            TDAnalyticsMgr.getInstance().log_event_page_show("shorts_video","")
            viewModel.retry()
            if (!viewModel.isPausedByDialog) {
                triggerPlaybackIfStarted()
                autoStartPlayTimer()
            }
            startTimer()
            TDAnalyticsMgr.getInstance().tdPopupPageType = TDAnalyticsMgr.TDPopupPageType.ShortsVideo
            val vh = getCurrentViewHolder()?:return
            vh.binding.icPlay.visibility = if (viewModel.isPausedByDialog) View.VISIBLE else View.GONE
            vh.binding.maskView.visibility = if (viewModel.isPausedByDialog) View.VISIBLE else View.GONE
            vh.refreshGrace()
            updatePromotion()
        }
    }

    /**
     * The position is saved again on stop, using the view model's play position, so restoration
     * still works if the fragment is destroyed without a new page selection.
     */
    override fun onStop() {
        super.onStop()
        viewModel.pause()
        pauseTimer()
        autoStopPlayTimer()
        getCurrentEntity()?.let { entity ->
            positionManager.saveCurrentShort(getRealPosition(viewModel.curPlayPosition), entity)
        }
    }

    override fun onPause() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
        autoStopPlayTimer()
    }

    /**
     * Playback starts only in RESUMED with no episode dialog showing. With a dialog it pauses and
     * shows the overlay instead. Before RESUMED it does nothing and leaves playback to onStart.
     */
    private fun triggerPlaybackIfStarted() {
        if (DialogPlayStatusManager.hasDialog()){
            AppLog.i(TAG, "triggerPlaybackIfStarted 当前有dialog在显示")
            onPauseVideo(true)
        }else if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            AppLog.i(TAG, "triggerPlaybackIfStarted trigger play")
            viewModel.play()
            getCurrentViewHolder()?.binding?.icPlay?.visibility = View.GONE
            getCurrentViewHolder()?.binding?.maskView?.visibility = View.GONE
        } else {
            AppLog.i(TAG, "triggerPlaybackIfStarted fragment not started, play will be called in onStart")
        }
    }

    /**
     * Retry helper for when a holder was missing: binds the surface and starts playback only if
     * both the holder and the list entity exist, so a second miss does nothing.
     */
    private fun checkAndStartPlayback(pos: Int) {
        val vh = getViewHolder(pos)
        val realPos = getRealPosition(pos)
        val entity = adapter.currentList.getOrNull(realPos)
        AppLog.i(TAG, "triggerPlaybackIfStarted checkAndStartPlayback: vh=${vh != null}, entity=${entity != null}")
        if (vh != null && entity != null) {
            AppLog.i(TAG, "triggering manual display for $realPos")
            viewModel.display(vh.getSurfaceHolder(), entity, realPos)
            triggerPlaybackIfStarted()
        }
    }

    override fun onItemClick(
        holder: ShortListAdapter.ShortViewHolder,
        shortEntity: ShortEntity,
        view: View,
        position: Int
    ) {
        // Dispatch on the id of the child view tapped inside a page.
        when (view.id) {
            R.id.ic_search -> {
                SearchMainActivity.start(requireActivity())
                MicoStatSdkMgr.logButtonClick(MicoStatDateMgr.ButtonName.search.value)
            }

            R.id.video_layout_like -> {
                // The like state is flipped in the UI before the request returns. The log branch
                // reads isLike from before the tap, so 1 means the tap removes a like.
                view.isSelected = !view.isSelected
                viewModel.likeOrCancelLikeShort(
                    shortEntity.shortsId,
                    shortEntity.theaterId,
                    shortEntity.chapterId,
                    shortEntity.isLike
                )
                if (shortEntity.isLike == 1) {
                    //取消喜欢
                    TDAnalyticsMgr.getInstance().log_event_like_click(
                        "Shorts", "Cancel",
                        shortEntity.theaterName,
                        shortEntity.theaterId.toString(),
                        shortEntity.chapterId.toString(),
                        shortEntity.shortsId.toString()
                    )

                    //drama-like-reserve-cancel
                    MicoStatSdkMgr.logCollectLikeReserveClick(
                        "like_cancel",
                        shortEntity.theaterName,
                        shortEntity.theaterId,
                        "short"
                    )

                } else {
                    //喜欢
                    TDAnalyticsMgr.getInstance().log_event_like_click(
                        "Shorts", "Click",
                        shortEntity.theaterName,
                        shortEntity.theaterId.toString(),
                        shortEntity.chapterId.toString(),
                        shortEntity.shortsId.toString()
                    )
                    MicoStatSdkMgr.logCollectLikeReserveClick(
                        "like_add",
                        shortEntity.theaterName,
                        shortEntity.theaterId,
                        "short"
                    )
                }
            }

            R.id.video_layout_collect -> {
                view.isSelected = !view.isSelected
                // A chapterId of 0 is sent as 1 for collect requests. As with likes, isCollect 1
                // means the tap is a removal.
                viewModel.collectOrCancelCollectShort(
                    shortEntity.theaterId,
                    if (shortEntity.chapterId == 0) 1 else shortEntity.chapterId,
                    shortEntity.isCollect
                )
                if (shortEntity.isCollect == 1) {
                    // 取消收藏
                    TDAnalyticsMgr.getInstance().log_event_collect_click(
                        "Shorts",
                        "Cancel",
                        shortEntity.theaterName,
                        shortEntity.theaterId.toString()
                    )

                    //drama-collect-reserve-cancel
                    MicoStatSdkMgr.logCollectLikeReserveClick(
                        "collect_cancel",
                        shortEntity.theaterName,
                        shortEntity.theaterId,
                        "short"
                    )
                } else {
                    // 添加收藏
                    TDAnalyticsMgr.getInstance().log_event_collect_click(
                        "Shorts",
                        "Add",
                        shortEntity.theaterName,
                        shortEntity.theaterId.toString()
                    )

                    //drama-collect-reserve-add
                    MicoStatSdkMgr.logCollectLikeReserveClick(
                        "collect_add",
                        shortEntity.theaterName,
                        shortEntity.theaterId,
                        "short"
                    )
                }
            }

            R.id.iv_icon ->{
                // Posts the value 3 on the float-grace tag, for whichever subscriber handles that
                // tag.
                EventBus.getDefault().post(3,"on_click_float_svip_grace_home")
            }

            R.id.video_watch -> {
                onBtnWatchVideo(shortEntity, position)
            }

            R.id.ic_play -> {
                // A visible play icon means playback is paused, so a tap resumes playback and the
                // countdown. Otherwise it pauses them and shows the icon.
                if (view.visibility == View.VISIBLE) {
                    viewModel.play()
                    resumePlayTimer()
                    view.visibility = View.GONE
                } else {
                    viewModel.pause()
                    autoStopPlayTimer()
                    view.visibility = View.VISIBLE
                }
            }

            else -> {

            }
        }
    }

    override fun onDraggingStart(
        holder: ShortListAdapter.ShortViewHolder,
        position: Int,
        progress: Float
    ) {

    }

    override fun onDraggingEnd(
        holder: ShortListAdapter.ShortViewHolder,
        position: Int,
        progress: Float
    ) {
        // Only the end of a drag seeks; start and update events are ignored, and the progress
        // display is held while seeking.
        viewModel.seekToProgress(progress)
    }

    override fun onDraggingUpdate(
        holder: ShortListAdapter.ShortViewHolder,
        position: Int,
        progress: Float
    ) {

    }

    /**
     * Public entry to open the full drama for the current page. It does nothing before the view
     * binding exists or while the list is empty.
     */
    fun startVideo() {
        if (this::binding.isInitialized) {
            val pos = getRealPosition(binding.viewPager2.currentItem)
            val entity = getCurrentEntity()?:return
            onBtnWatchVideo(entity, pos)
        }
    }

    /**
     * Resumes the countdown only for theaters without saved auto-play. autoStartPlayTimer restarts
     * it under the same rule and otherwise hides it.
     */
    private fun resumePlayTimer() {
        getCurrentEntity()?.let {
            if (!MMKVUtils.getVideoAutoPlay(it.theaterId)) {
                binding.autoPlayView.resumerTimer()
            }
        }
    }

    private fun autoStartPlayTimer() {
        val entity = getCurrentEntity()?:return
        if (!MMKVUtils.getVideoAutoPlay(entity.theaterId)) {
            binding.autoPlayView.starTimer("shorts_play_type")
        } else {
            binding.autoPlayView.visibility = View.GONE
        }
    }

    private fun autoStopPlayTimer() {
        binding.autoPlayView.stopTimer()
    }

    private fun pauseTimer(){
        isTimerRunning = false
    }

    private fun startTimer(){
        isTimerRunning = true
    }

    /**
     * Runs the timer block each time the view lifecycle reaches STARTED and cancels it when the
     * lifecycle drops below STARTED.
     */
    private fun startWatchTimer(){
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, ShortListFragmentStartWatchTimerClosure1x1(this@ShortListFragment))
        }
    }

    internal fun reportWatchDuration(seconds: Int){
        viewModel.getWatchTime(10)
    }

    private fun getCurrentViewHolder(): ShortListAdapter.ShortViewHolder? {
        return getViewHolder(binding.viewPager2.currentItem)
    }

    private fun getCurrentEntity(): ShortEntity? {
        val pos = getRealPosition(binding.viewPager2.currentItem)
        return adapter.currentList.getOrNull(pos)
    }

    /**
     * ViewPager2's first child is its internal RecyclerView. The lookup returns null for pages
     * that are not laid out yet, so every caller must handle null.
     */
    private fun getViewHolder(pos: Int): ShortListAdapter.ShortViewHolder? {
        val recyclerView = binding.viewPager2.getChildAt(0) as RecyclerView
        return recyclerView.findViewHolderForAdapterPosition(pos) as? ShortListAdapter.ShortViewHolder
    }

    /**
     * An empty list maps every position to 0. Otherwise the position wraps, so with 3 items a
     * position of 4 gives 1.
     */
    private fun getRealPosition(position: Int) = if (adapter.currentList.isEmpty()) {
            0
        } else {
            position % adapter.currentList.size
        }

    /**
     * Progress samples are ignored while the user drags the seekbar, so the bar does not jump
     * under the finger. viewModel.progress and videoPos then keep their last values.
     */
    private fun onPlayProgressChanged(progress: Int, videoPos: Long) {
        val vh = getCurrentViewHolder()?:return
        if (vh.binding.XGSeekBarLayout.isSeeking) {
            return
        }
        vh.binding.videoSeekbar.progress = progress
        viewModel.progress = progress
        viewModel.videoPos = videoPos
        val entity = getCurrentEntity()?:return
        // History is recorded once at 1 s, once at 6 s and once at 90 % progress, using the flags
        // re-armed on each rendering start. For example, a first sample at 6200 ms sends both the
        // 1 and 6 records in the same call.
        if (videoPos >= 1000 && isLogHistory_1) {
            isLogHistory_1 = false
            viewModel.recordShortHistory(
                entity.chapterId,
                entity.theaterId,
                1,
                progress
            )
        }
        if (videoPos >= 6000 && isLogHistory_6) {
            isLogHistory_6 = false
            viewModel.recordShortHistory(
                entity.chapterId,
                entity.theaterId,
                6,
                progress
            )
        }
        if (progress >= 90 && isLogHistory) {
            isLogHistory = false
            viewModel.recordShortHistory(
                entity.chapterId,
                entity.theaterId,
                videoPos.toInt(),
                progress
            )
        }
    }

    /**
     * Subtitles go only to the current page; when no holder is laid out, they are dropped.
     */
    private fun onSubtitleShow(trackIndex: Int, id: Long, data: String) {
        val vh = getCurrentViewHolder()?:return
        vh.showSubtitle(id, data)
    }

    private fun onSubtitleHide(trackIndex: Int, id: Long) {
        val vh = getCurrentViewHolder()?:return
        vh.hideSubtitle(id)
    }

    override fun showDialog(requestType: Int) {
        AppLog.i(TAG, "showDialog type=$requestType isVisible=$isVisible")
        // Only the restore-subscription dialog (type 0) on a visible fragment pauses playback.
        // isPausedByDialog then stops onStart from resuming, and onResume clears it.
        if (isVisible && requestType == 0) {
            // 暂停视频播放
            viewModel.isPausedByDialog = true
            viewModel.pause()
            // 通知显示恢复订阅弹窗
            EventBus.getDefault().post(MicoStatDateMgr.PopupAction.passive_pop_up, "restore_subscription_dialog_event")
        }
    }

    /**
     * Also called directly by the dialog stream and by triggerPlaybackIfStarted. The player and
     * countdown change even when no holder is found; only the overlay update is skipped.
     */
    @Subscriber(tag = "on_short_video_pause", mode = ThreadMode.MAIN)
    fun onPauseVideo(isPause: Boolean){
        val play = !isPause
        val visibility = if (play) View.GONE else View.VISIBLE
        if (play){
            resumePlayTimer()
            viewModel.play()
        }else{
            viewModel.pause()
            autoStopPlayTimer()
        }
        val vh =  getCurrentViewHolder()?:return
        vh.binding.icPlay.visibility = visibility
        vh.binding.maskView.visibility = visibility
    }

    /**
     * Undoes the registrations made in onCreate and stops the countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppLog.i(TAG,"ACTION:onDestroy")
        RestoreSubscriptionModule.getInstance().removeRestoreDialogCallbackListeners(this)
        EventBus.getDefault().unregister(this)
        autoStopPlayTimer()
    }

    /**
     * Uses the cached activity list when present, otherwise fetches it. A failed fetch is ignored,
     * so the widget keeps its current state.
     */
    private fun updatePromotion() {
        if (ActivityModule.getInstance().activityDataList != null) {
            updateActivityUI(ActivityModule.getInstance().activityDataList)
        } else {
            ActivityModule.getInstance().getPromotionList(object :
                SimpleCallBack<ActivityDataList>() {
                override fun onError(e: ApiException) {

                }

                override fun onSuccess(activityDataList: ActivityDataList) {
                    updateActivityUI(activityDataList)
                }
            })
        }
    }

    /**
     * Shown only when a "short_icon" activity exists and the user has not closed the widget in
     * this instance. The close listener hides it and sets the flag so later refreshes keep it
     * hidden.
     */
    private fun updateActivityUI(activityDataList: ActivityDataList) {
        // 若有限时活动且未被关闭则展示，否则隐藏
        val hasShortActivity = ActivityDataList.hasActivity(
            activityDataList,
            "short_icon"
        )
        if (hasShortActivity && !isPromotionActivityClosed) {
            binding.fvPromotionActivity.setmSourcePosition("short_icon")
            binding.fvPromotionActivity.visibility = View.VISIBLE
            binding.fvPromotionActivity.setOnCloseListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    binding.fvPromotionActivity.visibility = View.GONE
                    isPromotionActivityClosed = true
                }
            })
            binding.fvPromotionActivity.setActivity(ActivityModule.getInstance().activityDataList.data.get("short_icon"))
        } else {
            binding.fvPromotionActivity.visibility = View.GONE
        }
    }

    /**
     * Stops restoration from running again after the first non-empty list.
     */
    private var hasRestoredPosition = false
    /**
     * Set by a new-user refresh request and cleared when the next non-empty list arrives, which
     * then scrolls to item 0.
     */
    private var pendingScrollToFirst = false

    companion object {
        private const val TAG = "ShortListFragment"
    }
}
