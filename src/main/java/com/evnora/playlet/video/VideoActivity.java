/*
 * Hosts a vertical ViewPager2 of episode pages that all share one QYDramaListPlayer. load reads
 * the PlaybackParams extra and requests the drama. The OnChapterList event then builds the
 * adapter, registers each episode's url with the player and plays the chosen chapter. playAt moves
 * the single player onto the selected page's surface, or shows that page's unlock layer instead.
 * leaveEpisode and onEpisodeCompleted close each watch and add its time to watchedMs. Most later
 * steps arrive as main-thread EventBus events that first check params' theater id, while the
 * lifecycle callbacks pause, resume and release the player.
 */
package com.evnora.playlet.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.evnora.playlet.account.AccountDialogs;
import com.evnora.playlet.billing.XBillingClientThirdParty;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.api.response.ResTheaterSubChapter;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.common.QYDramaListPlayer;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.history.LastWatchManager;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.SubtitleManager;
import com.evnora.playlet.mgr.VideoPlayerMgr;
import com.evnora.playlet.mgr.WatchRewardManager;
import com.evnora.playlet.module.RecommendModule;
import com.evnora.playlet.module.RestoreSubscriptionModule;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.newHome.dialog.QuickLeftDramaQADialog;
import com.evnora.playlet.newHome.dialog.WatchAndGetBonusDialog;
import com.evnora.playlet.newuser.NewUserExitInquiryManager;
import com.evnora.playlet.newuser.VideoSwitchQuality;
import com.evnora.playlet.promote.fupromote.ProductRepository;
import com.evnora.playlet.promote.fupromote.PromoteActivity;
import com.evnora.playlet.quicktopup.PopUpQuickTopUp;
import com.evnora.playlet.quicktopup.links.DramaLinkManager;
import com.evnora.playlet.quicktopup.links.DramaLinkUIHandler;
import com.evnora.playlet.video.adapter.VideoListNumAdapter;
import com.evnora.playlet.video.adapter.VideoPagerAdapter;
import com.evnora.playlet.video.bean.VideoBean;
import com.evnora.playlet.video.bean.VideoListNumBean;
import com.evnora.playlet.video.holder.VideoItemNormalHolder;
import com.evnora.playlet.videoCompletion.ItemVideoCompletionBannerBean;
import com.evnora.playlet.videoCompletion.VideoCompletionBannerAdapter;
import com.evnora.playlet.view.SubtitleView;
import com.evnora.playlet.view.WinBackPopups;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The player: loads a drama (theater/theaterDetailNew), pages its episodes on one list player, records the watch
 * history and hosts the episode list, the unlock hand-off, the reward dialogs and the end-of-drama and exit prompts.
 */
public class VideoActivity extends AppCompatActivity implements VideoPagerAdapter.OnDramaAllBuyCloseListener {
    private static final String EXTRA_PARAMS = "playback_params";
    private static final String EXTRA_THEATER_TYPE = "theater_type";
    private static final String EXTRA_COLUMN_TYPE_ID = "column_type_id";
    private static final String EXTRA_START_POPUP_RECOMMEND = "start_popup_recommend";
    /**
     * Watch time summed across the episodes of one load; once reached, the 60-second suggestion
     * request is sent, and only once per load.
     */
    private static final long LEAVE_60_MS = 60_000;

    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Handed to every page adapter; it is cancelled in onDestroy, after which it can schedule
     * nothing more.
     */
    private final Timer mTimer = new Timer();
    private VideoViewModel viewModel;
    private QYDramaListPlayer player;
    private DramaLinkManager dramaLinkManager;
    private BasePopupView quickTopUp;
    private ViewPager2 viewPager;
    private View completionLayout, listLayout;
    private VideoPagerAdapter adapter;
    /**
     * The page holder currently bound to the player; it is null after load until playAt finds a
     * laid-out page.
     */
    private VideoItemNormalHolder current;
    private AppsflyerMgr.PlaybackParams params;
    /**
     * playing is true from an episode's first rendered frame until the episode is left or
     * completes, so each watch is closed only once. sixSecRecorded resets for each episode and
     * exitSuggestRequested resets on each load, while rewardPopupChecked and fullSaleClosed are
     * never reset and last for the whole activity.
     */
    private boolean preview, playing, sixSecRecorded, exitSuggestRequested, rewardPopupChecked, fullSaleClosed;
    private ResTheaterSuggest.TheaterSuggestData fullSale;
    /**
     * startProgress is the resume position from params; it applies to the first episode played and
     * is then zeroed. watchedMs holds the milliseconds of episodes already left or finished in
     * this load.
     */
    private long startProgress, watchedMs;

    public static void StartPlayback(Context context, AppsflyerMgr.PlaybackParams params) {
        StartPlayback(context, params, new Intent());
    }

    /**
     * The caller's intent may already carry extras, such as the preview type; only the class and
     * the params are set here.
     */
    public static void StartPlayback(Context context, AppsflyerMgr.PlaybackParams params, Intent intent) {
        intent.setClass(context, VideoActivity.class).putExtra(EXTRA_PARAMS, params);
        // Without an activity context there is no task to join, so FLAG_ACTIVITY_NEW_TASK is
        // needed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A non-null theater type is the only thing that makes load treat the drama as a preview.
     */
    public static void StartPlaybackOfPreview(Context context, AppsflyerMgr.PlaybackParams params, String theaterType, int columnTypeId) {
        StartPlayback(context, params, new Intent().putExtra(EXTRA_THEATER_TYPE, theaterType).putExtra(EXTRA_COLUMN_TYPE_ID, columnTypeId));
    }

    /** Opens a drama at its recent episode, from the page [fromPage]. */
    public static void StartPlaybackWithPosition(Context context, int theaterId, String fromPage) {
        StartPlayback(context, new AppsflyerMgr.PlaybackParams().setTheaterId(theaterId)
                .setChapterId(HistoryCache.getInstance().GetRecentChapterId(theaterId)).setFromPage(fromPage));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        // The view model is set up before anything reads it; setEnterVideoActivity(true) is
        // matched by false in onDestroy.
        viewModel.init();
        VideoViewModel.setEnterVideoActivity(true);
        dramaLinkManager = new DramaLinkManager(this, new DramaLinkUIHandler(this));
        completionLayout = findViewById(R.id.fl_video_completion);
        listLayout = findViewById(R.id.fl_video_list);
        listLayout.setOnClickListener(v -> listLayout.setVisibility(View.GONE));
        viewPager = findViewById(R.id.view_pager2);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Posted so the newly selected page can be laid out before playAt looks up its
                // holder. Up to 10 retries, 100 ms apart, cover about one more second of layout.
                viewPager.post(() -> playAt(position, false, 10));
            }
        });
        // The player is created before load so that event handlers arriving afterwards always find
        // it set.
        initPlayer();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedHandle();
            }
        });
        // Registered before load so that the answers to the requests load sends are received here.
        EventBus.getDefault().register(this);
        WatchRewardManager.INSTANCE.checkRewardPopup();
        load();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The current episode's watch is closed as a click leave before load resets the state and
        // fetches the new drama.
        leaveEpisode(PlayLeaveType.LEAVE_TYPE_CLICK);
        load();
    }

    private void load() {
        // Missing params close the activity, because every later step is keyed on
        // params.theaterId.
        params = (AppsflyerMgr.PlaybackParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        if (params == null) {
            finish();
            return;
        }
        // The source fields go on the TheaterModule singleton, where logPlayLeave reads them back;
        // null values become empty strings.
        TheaterModule theaterModule = TheaterModule.getInstance();
        theaterModule.drama_source_page = nonNull(params.fromPage);
        theaterModule.source_channel = nonNull(params.fromPageChannel);
        theaterModule.source_module = nonNull(params.fromModuleName);
        theaterModule.source_module_id = nonNull(params.fromModule);
        // Per-load state is cleared here, so a drama opened through onNewIntent starts without the
        // previous drama's episode, offer, position or time.
        viewModel.reset();
        current = null;
        fullSale = null;
        startProgress = params.progress;
        watchedMs = 0;
        exitSuggestRequested = false;
        completionLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        String theaterType = getIntent().getStringExtra(EXTRA_THEATER_TYPE);
        preview = theaterType != null;
        // The flag is passed through to the request unchanged, in both the preview and the normal
        // case.
        boolean startPopupRecommend = getIntent().getBooleanExtra(EXTRA_START_POPUP_RECOMMEND, false);
        viewModel.updateUserBase();
        if (preview) {
            viewModel.sendTheaterPreview(params.theaterId, theaterType, getIntent().getIntExtra(EXTRA_COLUMN_TYPE_ID, 0),
                    params.fromRecommendType, startPopupRecommend);
        } else {
            AppsflyerMgr appsflyer = AppsflyerMgr.getInstance();
            // The deep-link value is sent only while AppsflyerMgr flags a deep-link message;
            // otherwise null is passed.
            viewModel.sendTheaterDetail(params.theaterId, appsflyer.IsDeepLinkMsg ? appsflyer.getDeepLinkValue() : null, nonNull(params.fromAction),
                    params.fromRecommendType, startPopupRecommend);
        }
    }

    private void initPlayer() {
        player = new QYDramaListPlayer(this, corePlayer -> {
            // Autoplay on, and the video fills the surface while keeping its aspect ratio, so the
            // edges may be cropped.
            corePlayer.setAutoPlay(true);
            corePlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        });
        // Subtitles load once the episode is prepared, in SubtitleManager's current language.
        player.setOnPreparedListener(() -> loadSubtitle(SubtitleManager.getInstance().GetCurLanguageAbbr()));
        // Watching counts from the first rendered frame, not from playAt, so an episode that never
        // renders is never recorded, left or saved as last watched.
        player.setOnRenderingStartListener(() -> {
            if (current == null) return;
            current.getCoverView().setVisibility(View.GONE);
            current.showLoadingView(false, true);
            playing = true;
            // The argument is 1 at the start, 0 when an episode is left or the activity pauses,
            // and 2 when the episode completes.
            viewModel.recordHistoryTime(1);
            viewModel.startRecordWatchDuration(player.getDuration());
            viewModel.markWatchVideoToday();
            saveLastWatch();
        });
        player.setOnInfoListener(info -> {
            // Only CurrentPosition updates are used. Their extra value is treated as milliseconds,
            // with 6000 meaning six seconds.
            if (info.getCode() != InfoCode.CurrentPosition || current == null) return;
            long position = info.getExtraValue();
            long duration = player.getDuration();
            viewModel.setCurrentPosition(position);
            if (duration > 0) {
                // Seek percentage: position 15 000 of a 60 000 ms duration gives 25.0. A duration
                // that is not yet known (0) skips the update.
                current.updateSeek(position * 100.0 / duration);
            }
            if (!sixSecRecorded && position >= 6000) {
                sixSecRecorded = true;
                viewModel.recordHistoryTimeSixSec(0);
            }
            // Time from earlier episodes plus this position. For example, with 45 000 ms already
            // in watchedMs, the request fires when this episode reaches 15 000 ms and sends 60
            // seconds.
            if (!exitSuggestRequested && watchedMs + position >= LEAVE_60_MS) {
                exitSuggestRequested = true;
                viewModel.sendTheaterSuggestWatchDuration(params.theaterId, (int) ((watchedMs + position) / 1000),
                        RecommendModule.SUGGEST_TYPE_MORE_60, RecommendModule.SUGGEST_TYPE_MORE_60);
            }
        });
        // On completion, onEpisodeCompleted moves the pager on, and the next page then plays
        // through onPageSelected.
        player.setOnCompletionListener(this::onEpisodeCompleted);
        player.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleExtAdded(int trackIndex, String url) {
                // Each external subtitle track is selected as soon as it is added.
                player.selectExtSubtitle(trackIndex, true);
            }

            @Override
            public void onSubtitleShow(int trackIndex, long id, String data) {
                // Subtitle lines go to the current page; the numeric id pairs each show with its
                // later hide.
                if (current == null) return;
                SubtitleView.Subtitle subtitle = new SubtitleView.Subtitle();
                subtitle.id = String.valueOf(id);
                subtitle.content = data;
                current.SetSubtitle(subtitle, id);
            }

            @Override
            public void onSubtitleHide(int trackIndex, long id) {
                if (current != null) current.HideSubTitle(id);
            }

            @Override
            public void onSubtitleHeader(int trackIndex, String header) {
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "OnChapterList")
    private void onChapterList(ResTheaterDetailNew detail) {
        // Answers for another drama, such as a request sent before a new intent arrived, are
        // ignored.
        if (params == null || detail.data.theater_id != params.theaterId) return;
        SubtitleManager.getInstance().SetupLanguage(detail.data.theater_id, detail.data.subtitle_config);
        List<VideoBean> list = viewModel.submitDataList(detail.data.chapter_list);
        // The player's url list is rebuilt from scratch for this drama; null urls are registered
        // as empty strings under each bean's uuid.
        player.clear();
        for (VideoBean bean : list) {
            player.addUrl(nonNull(bean.video_url), bean.uuid, nonNull(bean.h265_video_url));
        }
        // A new adapter for each load; every page shares the handler, the timer and the one
        // player.
        adapter = new VideoPagerAdapter(this, list, mUiHandler, mTimer, player, preview);
        adapter.setOnDramaAllBuyCloseListener(this);
        adapter.setOnItemClickListener(new VideoPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, VideoBean videoBean, int position, boolean isDoubleClick) {
                if (view.getId() == R.id.ll_speed) {
                    VideoPlayerOptionsView.showSpeeds(VideoActivity.this);
                } else if (view.getId() == R.id.tv_lagging_ok) {
                    VideoPlayerOptionsView.showQualities(VideoActivity.this);
                } else {
                    VideoPlayerOptionsView.show(VideoActivity.this);
                }
            }

            @Override
            public void onItemLongClick(View view, VideoBean videoBean, int position, boolean isDoubleClick) {
                VideoPlayerOptionsView.show(VideoActivity.this);
            }
        });
        viewPager.setAdapter(adapter);
        // getFixIndex maps the requested chapter id to a page index. The jump has no animation,
        // and playAt is posted because the page is not laid out yet.
        int index = viewModel.getFixIndex(params.chapterId);
        viewPager.setCurrentItem(index, false);
        viewPager.post(() -> playAt(index, false, 10));
        // SVIP users skip the whole-series offer. Other users request it, and the answer arrives
        // as drama_full_series_sale_info.
        if (!viewModel.isUserSVip()) viewModel.getTheaterFullSaleInfo(new int[]{params.theaterId});
    }

    /** This drama's whole-series offer (theater/gears, or the drama offer chain's): the current page shows its card. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "drama_full_series_sale_info")
    private void onFullSeriesSaleInfo(ResTheaterSuggest sale) {
        // Entries for other dramas are ignored; if several match, the last one wins.
        for (ResTheaterSuggest.TheaterSuggestData data : sale.data) {
            if (params != null && data.getTheaterId() == params.theaterId) fullSale = data;
        }
        if (current == null || fullSale == null) return;
        // A locked current page goes through playAt again with force, so its unlock layer is
        // rebuilt now that the offer is known. An unlocked page only refreshes its card.
        if (current.getVideoBean().chapterVo.is_unlock == 0) {
            playAt(viewModel.getCurrentIndex(), true, 0);
        } else {
            current.refreshDramaAllBuyStatus(VideoPlayerMgr.getInstance().IsEnterFullScreen);
        }
    }

    /** The page's whole-series card closed: it stays closed in this player. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "drama_all_buy_close_event")
    private void onDramaAllBuyClose(int from) {
        fullSaleClosed = true;
    }

    @Override
    public ResTheaterSuggest.TheaterSuggestData getResTheaterSuggest() {
        // Both getters return the same offer whatever the position, because this player holds a
        // single drama.
        return fullSale;
    }

    @Override
    public ResTheaterSuggest.TheaterSuggestData getResTheaterSuggest(int position) {
        return fullSale;
    }

    @Override
    public boolean isClosed() {
        return fullSaleClosed;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "OnChapterListError")
    private void onChapterListError(String message) {
        ToastUtils.showShort(message);
        finish();
    }

    /** After a purchase the billing code may ask for the drama's episodes again: fetched once, then cleared. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_recharge_success")
    private void onRechargeSuccess(String msg) {
        // Runs only when the view model flagged a refetch. The flag is cleared before the request,
        // so repeated success events fetch only once.
        if (params == null || !viewModel.isNeedReGetDetail()) return;
        viewModel.setNeedReGetDetail(false);
        viewModel.sendTheaterDetailNewSub(params.theaterId);
    }

    /** The drama's episodes fetched again: the pages take the new unlock states; the current one plays if it opened. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "OnChapterListSub")
    private void onChapterListSub(ResTheaterDetailNew detail) {
        if (adapter == null || params == null || detail.data.theater_id != params.theaterId) return;
        List<VideoBean> beans = adapter.getDataList();
        boolean currentOpened = false;
        // Walks both lists in step up to the shorter length, matching pages to chapters by
        // position.
        for (int i = 0; i < beans.size() && i < detail.data.chapter_list.size(); i++) {
            VideoBean bean = beans.get(i);
            ResTheaterDetailNew.Chapter chapter = detail.data.chapter_list.get(i);
            // Only a change from locked to unlocked registers urls with the player; every page
            // still takes the new chapter data below.
            if (bean.chapterVo.is_unlock == 0 && chapter.is_unlock == 1) {
                bean.video_url = chapter.video_url;
                bean.h265_video_url = chapter.h265_video_url;
                player.addUrl(nonNull(bean.video_url), bean.uuid, nonNull(bean.h265_video_url));
                // For example, if pages 2 and 3 open while the current index is 3, currentOpened
                // becomes true and page 3 plays again.
                currentOpened |= i == viewModel.getCurrentIndex();
            }
            bean.chapterVo = chapter;
        }
        // Forced because the holder is already current. The 3 retries cover a page that is not
        // laid out yet.
        if (currentOpened) playAt(viewModel.getCurrentIndex(), true, 3);
    }

    /** The SVIP grace-period float on a page: the grace-period popup, as on the main screen. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_click_float_svip_grace_video")
    private void onClickFloatSVipGrace(int from) {
        WinBackPopups.showGracePeriod(this, from);
    }

    /** Plays episode [index] on its page, or shows the page's unlock layer when the episode is locked. */
    private void playAt(int index, boolean force, int retries) {
        if (adapter == null || isFinishing()) return;
        // ViewPager2's first child is its internal RecyclerView, which is how the holder for a
        // page index is found.
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        VideoItemNormalHolder holder = (VideoItemNormalHolder) pages.findViewHolderForAdapterPosition(index);
        if (holder == null) {
            // A page that is not laid out yet is tried again every 100 ms while retries remain;
            // with 0 retries the call gives up.
            if (retries > 0) viewPager.postDelayed(() -> playAt(index, force, retries - 1), 100);
            return;
        }
        // Without force, a repeat call for the page that is already current does nothing, so
        // onPageSelected and the post in onChapterList do not restart playback.
        if (!force && holder == current && index == viewModel.getCurrentIndex()) return;
        // The previous watch is closed before the index changes, so its leave log still reads the
        // old chapter.
        leaveEpisode(PlayLeaveType.LEAVE_TYPE_CHANGE_CHAPTER);
        current = holder;
        viewModel.setCurrentIndex(index);
        viewModel.setCurPlayChapter(index);
        viewModel.setCurrentPosition(0);
        sixSecRecorded = false;
        // The shared player stops before anything else, so a locked page never keeps playing the
        // previous video behind its unlock layer.
        player.stop();
        VideoBean bean = adapter.getDataByIndex(index);
        if (bean.chapterVo.is_unlock == 0) {
            holder.SetUnlockLayerEnabled(true);
            // Checked in order: mode 3 when ad unlocks are closed for this drama, 2 when the ad
            // unlock limit is reached, otherwise 1.
            holder.UnlockLayerChangeTo(viewModel.getCurTheaterIsCloseAdUnlock() ? 3 : viewModel.isReachAdUnlockLimit() ? 2 : 1);
            return;
        }
        holder.SetUnlockLayerEnabled(false);
        holder.showLoadingView(true, true);
        VideoPlayerMgr.getInstance().IsPause = false;
        player.setDisplay(holder.getSurfaceView().getHolder());
        // The resume position applies once, to the first episode that plays, and is then zeroed.
        if (startProgress > 0) {
            player.setStartTime(startProgress, IPlayer.SeekMode.Accurate);
            startProgress = 0;
        }
        viewModel.setStartPlayTime(System.currentTimeMillis());
        // moveTo selects the source by the same uuid that addUrl registered it under.
        player.moveTo(bean.uuid);
    }

    /** Ends the watch of the current episode: its history, its watch time and the leave log. */
    private void leaveEpisode(String leaveType) {
        // Only a watch that reached its first frame is closed, and only once, because playing is
        // cleared immediately.
        if (!playing) return;
        playing = false;
        viewModel.setCurrentPosition(player.getCurrentPosition());
        // The position of the episode being left adds to watchedMs for the 60-second check.
        watchedMs += player.getCurrentPosition();
        viewModel.recordHistoryTime(0);
        viewModel.stopRecordWatchDuration();
        logPlayLeave(leaveType);
    }

    private void onEpisodeCompleted() {
        if (!playing) return;
        playing = false;
        // A finished episode adds its full duration rather than its last reported position.
        watchedMs += player.getDuration();
        viewModel.setCurrentPosition(player.getDuration());
        viewModel.recordHistoryTime(2);
        viewModel.stopRecordWatchDuration();
        int next = viewModel.getCurrentIndex() + 1;
        // Scrolling to the next page makes onPageSelected play it. After the last page, a
        // non-preview drama asks for end-of-drama suggestions instead.
        if (next < adapter.getItemCount()) {
            viewPager.setCurrentItem(next, true);
        } else if (!preview) {
            viewModel.sendTheaterSuggestComplete(params.theaterId, 0);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "EVT_ON_THEATER_SUGGEST_COMPLETE")
    private void onTheaterSuggestComplete(ResTheaterSuggest suggest) {
        // An empty answer shows nothing, and nothing is shown once the activity is finishing.
        if (suggest.data == null || suggest.data.isEmpty() || isFinishing()) return;
        List<ItemVideoCompletionBannerBean> items = new ArrayList<>();
        for (ResTheaterSuggest.TheaterSuggestData data : suggest.data) {
            ItemVideoCompletionBannerBean item = new ItemVideoCompletionBannerBean();
            item.serverData = data;
            // The uuid is the theater id followed by _1; for example, theater 123 gives 123_1.
            item.uuid = data.getTheaterId() + "_1";
            items.add(item);
        }
        BannerViewPager<ItemVideoCompletionBannerBean> banner = findViewById(R.id.banner_video_completion);
        banner.setOnPageClickListener((view, position) -> {
            ResTheaterSuggest.TheaterSuggestData data = items.get(position).serverData;
            // Opens the tapped drama at the default chapter. The location is the 1-based banner
            // position, so the first card sends 1.
            StartPlayback(this, new AppsflyerMgr.PlaybackParams().setTheaterId(data.getTheaterId())
                    .setChapterId(HistoryCache.default_chapterId).setFromRecommendType(data.getRecommend_type())
                    .setFromLocation(String.valueOf(position + 1)).setFromPage("end_play_page"));
        }, true);
        banner.setAdapter(new VideoCompletionBannerAdapter(this)).create();
        banner.refreshData(items);
        completionLayout.setVisibility(View.VISIBLE);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "EVT_ON_SHOW_VIDEO_LIST_BOTTOM")
    private void onShowVideoList(int from) {
        ArrayList<VideoListNumBean> items = new ArrayList<>();
        // The list is rebuilt from the view model's pages each time it opens, so unlock states are
        // current.
        for (VideoBean bean : viewModel.getDataList()) {
            items.add(new VideoListNumBean(bean.chapterVo));
        }
        VideoListNumAdapter listAdapter = new VideoListNumAdapter(items);
        listAdapter.setOnItemClickListener((a, view, position) -> {
            listLayout.setVisibility(View.GONE);
            // The jump has no animation; onPageSelected then plays the chosen episode or shows its
            // unlock layer.
            viewPager.setCurrentItem(position, false);
        });
        RecyclerView list = findViewById(R.id.rv_video_list);
        // Six episodes per row, and the list scrolls so that the current episode is in view.
        list.setLayoutManager(new GridLayoutManager(this, 6));
        list.setAdapter(listAdapter);
        list.scrollToPosition(viewModel.getCurrentIndex());
        ((TextView) findViewById(R.id.tv_video_list_title)).setText(
                String.format(Locale.ENGLISH, getString(R.string.s_code_total_ep), items.size()));
        listLayout.setVisibility(View.VISIBLE);
    }

    /** The unlock button of a locked episode: the SVIP grace period, coins when the balance is enough (an SVIP user's
     * episodes open without coins), else the quick top-up popup. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "OPEN_VIDEO_UNLOCK_VIEW_WITH_CHECK")
    private void onOpenUnlockWithCheck(int from) {
        ResTheaterDetailNew.Chapter chapter = viewModel.getCurChapterInfo();
        // With no current chapter there is nothing to unlock, so the tap is ignored.
        if (chapter == null) return;
        if (viewModel.isCanSVipGracePeriodUnlock()) {
            viewModel.sendSubGracePeriodChapter(chapter.theater_id, chapter.chapter_id);
        } else if (viewModel.isUserSVip() || viewModel.isEnoughUnlock(viewModel.getCurrentIndex())) {
            viewModel.sendTheaterSubChapterWithLoading(chapter.theater_id, chapter.chapter_id);
        } else {
            showQuickTopUp();
        }
    }

    /** An unlock answered without unlocking the episode (not enough coins, no ad unlock left): the quick top-up popup. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVT_HIDE_LOADING_VIEW_OF_VIDEO_ACTIVITY")
    private void onUnlockAnswered(int chapterId) {
        // Posted to the main looper so the check runs after the current dispatch. The popup
        // appears only if the answer is for the current chapter and that chapter is still locked.
        mUiHandler.post(() -> {
            ResTheaterDetailNew.Chapter chapter = viewModel.getCurChapterInfo();
            if (chapter != null && chapter.chapter_id == chapterId && chapter.is_unlock == 0 && !isFinishing()) showQuickTopUp();
        });
    }

    /** The quick top-up popup; closed with the episode still locked, the unlock layer shows again. */
    private void showQuickTopUp() {
        // Only one popup is shown at a time; a tap while one is open does nothing.
        if (quickTopUp != null && quickTopUp.isShow()) return;
        quickTopUp = new XPopup.Builder(this).isViewMode(true).isDestroyOnDismiss(true).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                ResTheaterDetailNew.Chapter chapter = viewModel.getCurChapterInfo();
                // A forced replay rebuilds the unlock layer, because playAt shows that layer for a
                // locked episode.
                if (chapter != null && chapter.is_unlock == 0 && !isFinishing()) playAt(viewModel.getCurrentIndex(), true, 0);
            }
        }).asCustom(new PopUpQuickTopUp(this)).show();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "onSubChapter")
    private void onSubChapter(ResTheaterSubChapter result) {
        onChapterUnlocked();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "onSubAdChapter")
    private void onSubAdChapter(ResTheaterSubChapter.SubChapterVo result) {
        onChapterUnlocked();
    }

    /**
     * Both unlock events end here. Nothing happens unless the current page's chapter now reads as
     * unlocked.
     */
    private void onChapterUnlocked() {
        if (adapter == null) return;
        int index = viewModel.getCurrentIndex();
        VideoBean bean = adapter.getDataByIndex(index);
        if (bean == null || bean.chapterVo.is_unlock == 0) return;
        bean.video_url = bean.chapterVo.video_url;
        bean.h265_video_url = bean.chapterVo.h265_video_url;
        // The url is registered again under the same uuid before the forced replay, so moveTo
        // finds a playable source.
        player.addUrl(nonNull(bean.video_url), bean.uuid, nonNull(bean.h265_video_url));
        playAt(index, true, 3);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_show_watch_and_get_bonus_event")
    private void onShowWatchAndGetBonus(int from) {
        WatchAndGetBonusDialog.newInstance("play").show(getSupportFragmentManager(), "watch_and_get_bonus");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_show_quick_left_drama_qa_event")
    private void onShowQuickLeftDramaQA(int from) {
        QuickLeftDramaQADialog.newInstance("play").show(getSupportFragmentManager(), "quick_left_drama_qa");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "user_switch_account_event")
    private void onSwitchAccount(String from) {
        AccountDialogs.showSwitchAccountDialog(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_video_full_screen_changed")
    private void onFullScreenChanged(boolean controlsShown) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controlsShown) {
            controller.show(WindowInsetsCompat.Type.statusBars());
        } else {
            controller.hide(WindowInsetsCompat.Type.statusBars());
        }
    }

    /** The win-back offer closed to a banner: the page's weekly card with its Restore line. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "restore_show_banner_event")
    private void onRestoreShowBanner(int popupType) {
        if (current != null) current.initFloatViewData(RestoreSubscriptionModule.getInstance().getProductData());
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_enable_video_page")
    private void onEnableVideoPage(boolean enable) {
        // Turning this off only stops swipes between episodes; setCurrentItem calls from code
        // still change pages.
        viewPager.setUserInputEnabled(enable);
    }

    /** For the unlock popups: the drama offer chain, whose callbacks show their popups over this screen. */
    public DramaLinkManager getDramaLinkManager() {
        return dramaLinkManager;
    }

    /** Back from the player: closes the episode list, or offers the watch-reward dialogs or a drama to watch next once. */
    public void onBackPressedHandle() {
        // With the episode list open, back only closes the list.
        if (listLayout.getVisibility() == View.VISIBLE) {
            listLayout.setVisibility(View.GONE);
            return;
        }
        // The prompts apply only before the end-of-drama banner is shown, and never in preview.
        if (completionLayout.getVisibility() != View.VISIBLE && !preview) {
            // The watch-reward check runs at most once per activity. If it returns true, back
            // stops there and the activity stays open.
            if (!rewardPopupChecked && Boolean.TRUE.equals(WatchRewardManager.INSTANCE.getShowWatchRewardPop().getValue())) {
                rewardPopupChecked = true;
                if (viewModel.checkWatchRewardDuration()) return;
            }
            if (viewModel.isRespNormalTheaterSuggestDataExist()) {
                ResTheaterSuggest suggest = viewModel.getRespNormalTheaterSuggest();
                // The suggestion is cleared before it is shown, so the next back press goes on to
                // leave.
                viewModel.setRespNormalTheaterSuggest(null);
                player.pause();
                VideoHighRecommendationPopUpView popUpView = new VideoHighRecommendationPopUpView(this);
                popUpView.setTheaterSuggestData(suggest, null);
                new XPopup.Builder(this).isViewMode(true).dismissOnTouchOutside(false).asCustom(popUpView).show();
                return;
            }
        }
        finishedActivity();
    }

    /** The discount landing page, while it is offered to this install and nothing was bought there. */
    public boolean shouldJumpToPromotion() {
        return ProductRepository.Companion.isReInstall() == 1 && !ProductRepository.Companion.isPayed();
    }

    public void jumpToPromotion() {
        startActivity(new Intent(this, PromoteActivity.class));
        finishedActivity();
    }

    public float getPlaybackSpeed() {
        return player.getSpeed();
    }

    /** The options' speed: the player's, shown on the page. */
    public void setPlaybackSpeed(float speed) {
        player.setSpeed(speed);
        if (current != null) current.setPlaybackSpeed(speed);
    }

    /** The options' quality: auto, or the default resolution. */
    public void setQualityAuto(boolean auto) {
        VideoSwitchQuality.INSTANCE.setAutoStyle(auto);
        if (!auto) player.setDefaultResolution(VideoPlayerMgr.DEFAULT_RESOLUTION);
    }

    /** The options' subtitle language: saved for the drama through SubtitleManager, and the subtitle loaded again. */
    public void setSubtitleLanguage(String languageAbbr) {
        if (viewModel.getCurChapterInfo() == null) return;
        if (current != null) current.ClearSubtitle();
        loadSubtitle(languageAbbr);
    }

    /** The current episode's subtitle in this language (the view model saves the choice), if the drama has one. */
    private void loadSubtitle(String languageAbbr) {
        ResTheaterDetailNew.Chapter chapter = viewModel.getCurChapterInfo();
        // With no chapter, or no url for that language, the subtitles are left as they are.
        String url = chapter == null ? null : viewModel.getSubtitleUrlByChapterIdAndLanguage(chapter.chapter_id, languageAbbr);
        if (url != null) player.addExtSubtitle(url);
    }

    /** The episode that starts playing, for the main screen's continue-watching banner. */
    private void saveLastWatch() {
        ResTheaterDetailNew.TheaterInfo theater = viewModel.getTheaterInfo();
        ResTheaterDetailNew.Chapter chapter = viewModel.getCurChapterInfo();
        if (theater == null || chapter == null) return;
        List<ResTheaterDetailNew.Chapter> chapters = theater.chapter_list;
        // Besides the current chapter, the id of the list's last chapter is saved.
        LastWatchManager.INSTANCE.saveLastWatch(theater.theater_id, chapter.chapter_id, chapters.get(chapters.size() - 1).chapter_id,
                nonNull(theater.theater_name), nonNull(chapter.cover_img));
    }

    public void finishedActivity() {
        // Read before leaveEpisode clears playing, so an episode playing right now still counts as
        // played.
        boolean hasPlayed = playing || watchedMs > 0;
        leaveEpisode(PlayLeaveType.LEAVE_TYPE_BACK);
        ResTheaterDetailNew.Chapter chapter = viewModel.getCurChapterInfo();
        // The exit inquiry is only marked here, not shown; preview mode or a missing current
        // chapter skips it.
        if (!preview && chapter != null && NewUserExitInquiryManager.INSTANCE.shouldShowInquiry(viewModel.getCurrentIndex(), hasPlayed)) {
            NewUserExitInquiryManager.INSTANCE.markPendingExitInquiry(params.theaterId, chapter.chapter_id, "play");
        }
        finish();
    }

    public void logPlayLeave(String leaveType) {
        ResTheaterDetailNew.Chapter chapter = viewModel.getCurChapterInfo();
        ResTheaterDetailNew.TheaterInfo theater = viewModel.getTheaterInfo();
        if (chapter == null || theater == null) return;
        TheaterModule module = TheaterModule.getInstance();
        long position = viewModel.getCurrentPosition();
        // The source fields come from TheaterModule as load set them, and the position is the one
        // last stored on the view model.
        MicoStatSdkMgr.INSTANCE.logPlayLeave(leaveType, theater.theater_id, chapter.chapter_id, nonNull(theater.theater_name),
                module.drama_source_page, module.drama_source_page, module.source_channel, module.source_channel_id,
                module.source_module, module.source_module_id, position, player.getDuration(), position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XBillingClientThirdParty.INSTANCE.checkReturn(this);
        if (current != null) {
            current.onResume();
            // Resumes only a watch that has already started and is not flagged IsPause, and
            // restarts duration recording with it.
            if (playing && !VideoPlayerMgr.getInstance().IsPause) {
                player.play();
                viewModel.startRecordWatchDuration(player.getDuration());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playing) {
            // Saves the position and history without closing the watch; playing stays true so
            // onResume can continue it.
            viewModel.setCurrentPosition(player.getCurrentPosition());
            viewModel.recordHistoryTime(0);
            viewModel.stopRecordWatchDuration();
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so that no event reaches the released player; pending posts and the
        // timer are cancelled before the player is released.
        EventBus.getDefault().unregister(this);
        mUiHandler.removeCallbacksAndMessages(null);
        mTimer.cancel();
        player.release();
        dramaLinkManager.destroy();
        viewModel.deInit();
        VideoViewModel.setEnterVideoActivity(false);
        super.onDestroy();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
