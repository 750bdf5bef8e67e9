/*
 * Drives one episode page of a vertical video pager. It fills the episode title, tags, description
 * and like and collect counts from TheaterModule state, and switches the overlay controls between
 * a shown state and a hidden, immersive state. Taps, seek-bar drags and the play icon act on the
 * shared QYDramaListPlayer and on the global IsPause and IsEnterFullScreen flags in
 * VideoPlayerMgr; other screens are told through EventBus posts. Unlock views (black mask, unlock
 * layer, the four ad-watch states and the whole-series purchase views) are switched through public
 * methods, and the ad countdown runs on the shared Timer and posts back to the UI thread before it
 * touches any view. onViewAttachedToWindow registers this holder as a restore-timer listener and
 * onViewDetachedFromWindow removes it, clears subtitles and cancels the ad countdown, so the two
 * calls belong together.
 */
package com.evnora.playlet.video.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.admob.AdExtraBean;
import com.evnora.playlet.admob.AdUtil;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResOrderMatrix;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.carnival.MemberCarnivalActivity;
import com.evnora.playlet.common.OnRestoreTimerUpdateListener;
import com.evnora.playlet.common.ProductUtils;
import com.evnora.playlet.common.QYDramaListPlayer;
import com.evnora.playlet.custom.ShortSeekBarLayout;
import com.evnora.playlet.databinding.Viewpage2VideoBinding;
import com.evnora.playlet.delegate.VideoTagDelegate;
import com.evnora.playlet.ext.ViewExtKt;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.log.GooglePayTracker;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.LanguageMgr;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.mgr.VideoPlayerMgr;
import com.evnora.playlet.mgr.WatchRewardManager;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.module.RestoreSubscriptionModule;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.module.VersionModule;
import com.evnora.playlet.popup.PopLastChanceView;
import com.evnora.playlet.quicktopup.ProductLocalBean;
import com.evnora.playlet.reward.EarnRewardsActivity;
import com.evnora.playlet.shortsv2.ExpandableTextHelper;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;
import com.evnora.playlet.video.adapter.VideoPagerAdapter;
import com.evnora.playlet.video.bean.VideoBean;
import com.evnora.playlet.view.HighVideoHotTag;
import com.evnora.playlet.view.SubtitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements OnRestoreTimerUpdateListener so that restore-subscription countdown ticks reach
 * notifyDataUpdate and onFinish, which drive the weekly float card (weekSvipLayout).
 */
public class VideoItemNormalHolder extends RecyclerItemBaseHolder implements OnRestoreTimerUpdateListener {
    private final String TAG = "VideoItemNormalHolder";
    private final Viewpage2VideoBinding mBinding;
    /**
     * Player passed in by the constructor; play, pause, seek, duration and speed all go through
     * it, so every control on this page acts on whatever it is currently playing.
     */
    private final QYDramaListPlayer mPlayer;
    /**
     * When true, initializeViews hides videLinearLayout.
     */
    private final boolean mPreview;
    protected Context mContext;
    private VideoBean videoBean;
    private TextView txtEp;
    private TextView tvVideoName;
    private LinearLayout videoInfoLayout;

    // 全屏情况下，单击屏幕后隐藏状态栏和导航栏的延迟
    private final Runnable enterImmersiveModeRunnable = new Runnable() {
        @Override
        public void run() {
            // This one Runnable instance is posted by enterImmersiveMode2, showLoadingView and the
            // surface tap, so each of them can cancel a pending hide with removeCallbacks. It
            // hides the controls first and then posts true on on_enable_video_page.
            enterImmersiveMode();
            EventBus.getDefault().post(true, "on_enable_video_page");
        }
    };

    private AppCompatSeekBar seekBar;
    /**
     * Main-thread handler from the constructor. It runs the delayed control hide, the 10-second
     * loading fallback and the post-countdown ad reset.
     */
    private Handler mUiHandler;
    /**
     * Shared Timer from the constructor. The ad-unlock countdown task runs on it, so that task's
     * code runs off the UI thread.
     */
    private final Timer mTimer;
    private ImageView ivVideoCover;
    private ImageView imgPlayIcon;
    private View maskView;
    private ImageView ivReturnVideo;
    private ViewGroup flSurfaceViewContainer;
    private ConstraintLayout mEpisodeLayout;
    private LinearLayout mLikeLayout;
    private LinearLayout mCollectLayout;
    private ImageView mCollectImageView;
    private TextView mCollecttTextview;
    private TextView mEpisodeTextview;
    private LinearLayout mllMemberCarnival;
    private HighVideoHotTag highVideoHotTag;
    private RecyclerView recyclerView;
    private TextView videoDesTv;
    private View videoDescLayout;
    private LinearLayout videoShowDes;
    private TextView tvMore;
    private ImageView ivArrow;
    public LoadingPopupView loadingPopup;
    /**
     * Countdown for the last-chance offer, created by StartLastChanceTimer and cancelled by
     * ClearTimer.
     */
    CountDownTimer countDownTimer;
    /**
     * Milliseconds until the next ad unlock, or -1 before UpdateAdRemainTimeUI first sets it. The
     * TimerTask lowers it by 1000 on each tick, on the timer thread.
     */
    long mRemainTime = -1;
    /**
     * Adapter position stored by onViewAttachedToWindow. Position 0 makes getDelayTime use the
     * first-chapter delay.
     */
    int mCurPosition = -1;
    /**
     * Set only by showLoadingView. While it is true, surface taps are ignored, enterImmersiveMode2
     * returns early and resumePlay leaves the controls shown.
     */
    private boolean mIsLoading = false;
    private VideoPagerAdapter.OnDramaAllBuyCloseListener onDramaAllBuyCloseListener;

    /**
     * Ids of the subtitles now on screen, so that ClearSubtitle and SetSubtitle can dismiss
     * exactly those and no others.
     */
    private final List<Long> mSubtitleIdCache = new ArrayList<>(2);
    private GestureDetector mGestureDetector;
    private ImageView ivBgMask;
    private SurfaceView surfaceView;

    /**
     * initializeViews must run first, because InitListener and setupGestureDetector dereference
     * the view fields it fills.
     */
    public VideoItemNormalHolder(Context context, Viewpage2VideoBinding binding, Handler handler, Timer timer,
                                 QYDramaListPlayer player, boolean preview,
                                 VideoPagerAdapter.OnDramaAllBuyCloseListener onDramaAllBuyCloseListener) {
        super(binding.getRoot());
        mContext = context;
        this.onDramaAllBuyCloseListener = onDramaAllBuyCloseListener;
        mPlayer = player;
        mBinding = binding;
        mPreview = preview;
        mUiHandler = handler;
        mTimer = timer;
        initializeViews();
        InitListener();
        setupGestureDetector();
    }

    private void HideLoading() {
        mUiHandler.removeCallbacks(() -> HideLoading());
        // Dismisses the popup only if ShowLoading has created one. Called by the 10-second
        // fallback and by both the reward and the failure callback in onWatchAd.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    private void ClickPause() {
        mPlayer.pause();
    }

    private void ClickPlay() {
        mPlayer.play();
    }

    // 显示加载弹窗，10秒后自动关闭
    private void ShowLoading() {
        // Back presses and outside touches cannot close this popup, so the delayed HideLoading
        // post and the ad callbacks are the only ways it goes away.
        loadingPopup = (LoadingPopupView) new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asLoading("", LoadingPopupView.Style.Spinner)
                .show();

        mUiHandler.removeCallbacks(() -> HideLoading());
        mUiHandler.postDelayed(() -> HideLoading(), 10000);
    }

    private void InitListener() {
        imgPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // togglePlayPause flips IsPause before this line reads it, so the icon's selected
                // state shows the new state: selected means paused.
                togglePlayPause();
                imgPlayIcon.setSelected(VideoPlayerMgr.getInstance().IsPause);
            }
        });

        // Reads videoBean.chapterVo, so it relies on onBind having run. It logs to four analytics
        // managers and then asks the page to open the bottom episode list through
        // EVT_ON_SHOW_VIDEO_LIST_BOTTOM.
        mEpisodeLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("chapter_id", videoBean.chapterVo.chapter_id);
            bundle.putInt("theater_id", videoBean.chapterVo.theater_id);
            FirebaseMgr.getInstance().logEvent("Clickbutton_list", bundle);
            AppsflyerMgr.getInstance().LogEvent(getCoverView().getContext(), "list", null);
            TDAnalyticsMgr.getInstance().log_event_modular_click("List", "Play");
            MicoStatSdkMgr.INSTANCE.logButtonClick(MicoStatDateMgr.ButtonName.list.getValue());
            EventBus.getDefault().post(1, "EVT_ON_SHOW_VIDEO_LIST_BOTTOM");
        });

        ivReturnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VideoActivity) mContext).onBackPressedHandle();
            }
        });

        // The icon's current selected state decides between cancel and add. The label is computed
        // from the stored collect_num, which this listener never writes back, so each tap shows
        // collect_num minus or plus one rather than a running total.
        mCollectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收藏
                ResTheaterDetailNew theaterDetailNew = TheaterModule.getInstance().resTheaterDetailNew;
                if (mCollectImageView.isSelected()) {
                    ArrayList<Integer> theaterIds = new ArrayList<>();
                    theaterIds.add(videoBean.chapterVo.theater_id);

                    // Clamped at zero: with collect_num 0 a cancel computes -1 and shows 0.
                    int count = theaterDetailNew.data.collect_num - 1;
                    count = Math.max(0, count);
                    String countStr = HelpUtils.formatNumber(count);
                    mCollecttTextview.setText(String.valueOf(countStr));
                    CollectModule.getInstance().SendTheaterCancelCollect(theaterIds);
                    TDAnalyticsMgr.getInstance().log_event_collect_click("Play", "Cancel", theaterDetailNew.data.theater_name, String.valueOf(theaterDetailNew.data.theater_id));
                    MicoStatSdkMgr.INSTANCE.logCollectLikeReserveClick("collect_cancel", theaterDetailNew.data.theater_name, theaterDetailNew.data.theater_id, "play");

                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("chapter_id", videoBean.chapterVo.chapter_id);
                    map.put("theater_id", videoBean.chapterVo.theater_id);
                    map.put("language", LanguageMgr.getInstance().GetLanguage());

                    AppsflyerMgr.getInstance().LogEvent(getCoverView().getContext(), "favorite", map);
                    Bundle bundle = new Bundle();
                    bundle.putInt("chapter_id", videoBean.chapterVo.chapter_id);
                    bundle.putInt("theater_id", videoBean.chapterVo.theater_id);
                    FirebaseMgr.getInstance().logEvent("Clickbutton_Addtomylist", bundle);
                    int count = theaterDetailNew.data.collect_num + 1;
                    count = Math.max(0, count);
                    String countStr = HelpUtils.formatNumber(count);
                    mCollecttTextview.setText(String.valueOf(countStr));

                    CollectModule.getInstance().SendTheaterToCollect(videoBean.chapterVo.theater_id, videoBean.chapterVo.chapter_id);
                    TDAnalyticsMgr.getInstance().log_event_collect_click("Play", "Add", theaterDetailNew.data.theater_name, String.valueOf(theaterDetailNew.data.theater_id));
                    MicoStatSdkMgr.INSTANCE.logCollectLikeReserveClick("collect_add", theaterDetailNew.data.theater_name, theaterDetailNew.data.theater_id, "play");

                }
                // Must come after the branch, because the branch reads
                // mCollectImageView.isSelected() before updateCollectStatus flips it and toggles
                // is_collect.
                updateCollectStatus();

            }
        });

        mLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点赞
                int chapter = TheaterModule.getInstance().curPlayChapter;
                // The like goes to the chapter TheaterModule reports through curPlayChapter, not
                // to videoBean.chapterVo, and like_amount on that chapter is only read here, never
                // updated.
                ResTheaterDetailNew.Chapter info = TheaterModule.getInstance().getCurChapterVo(chapter);

                ResTheaterDetailNew theaterDetailNew = TheaterModule.getInstance().resTheaterDetailNew;
                // Falls back to an empty name when the detail or its data is null, so the
                // analytics calls below still receive a string.
                String theaterName = "";
                if (theaterDetailNew != null && theaterDetailNew.data != null) {
                    theaterName = theaterDetailNew.data.getTheaterName();
                }

                if (mBinding.videoIvLike.isSelected()) {
                    CollectModule.getInstance().sendCancelLike(0, info.theater_id, info.chapter_id);

                    int count = info.like_amount - 1;
                    count = Math.max(0, count);
                    String countStr = HelpUtils.formatNumber(count);
                    mBinding.videoTvLike.setText(String.valueOf(countStr));

                    TDAnalyticsMgr.getInstance().log_event_like_click("Play", "Cancel", theaterName, String.valueOf(info.theater_id), String.valueOf(info.chapter_id), "");
                    MicoStatSdkMgr.INSTANCE.logCollectLikeReserveClick("like_cancel", theaterName, info.theater_id, "play");

                } else {
                    CollectModule.getInstance().SendLikeShort(0, info.theater_id, info.chapter_id);

                    // Same clamping as the cancel branch; a like_amount of 41 shows as 42,
                    // formatted by HelpUtils.formatNumber.
                    int count = info.like_amount + 1;
                    count = Math.max(0, count);
                    String countStr = HelpUtils.formatNumber(count);
                    mBinding.videoTvLike.setText(String.valueOf(countStr));

                    TDAnalyticsMgr.getInstance().log_event_like_click("Play", "Click", theaterName, String.valueOf(info.theater_id), String.valueOf(info.chapter_id), "");
                    MicoStatSdkMgr.INSTANCE.logCollectLikeReserveClick("like_add", theaterName, info.theater_id, "play");
                }
                // The flip comes last because both branches above test the old selected state.
                mBinding.videoIvLike.setSelected(!mBinding.videoIvLike.isSelected());
            }
        });

        // A tap on the SVIP grace-period card only posts on on_click_float_svip_grace_video; some
        // other component opens the page.
        mBinding.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // svip access page
                EventBus.getDefault().post(1, "on_click_float_svip_grace_video");
            }
        });

        mBinding.XGSeekBarLayout.setProgressbarCallback(new ShortSeekBarLayout.ProgressbarCallback() {
            @Override
            public void onDraggingStart() {
                // Saves the thumb position at drag start so that LogDrag can report start and end
                // progress together.
                startProgress = seekBar.getProgress();
            }

            @Override
            public void onDraggingUpdate() {

            }

            @Override
            public void onDraggingEnd() {
                EventBus.getDefault().post(1, "EVI_DRAG_VIDEO_SEEK_BAR");

                long duration = mPlayer.getDuration();
                int p = seekBar.getProgress();
                // Called before seekTo, so the drama_time that LogDrag records is the player
                // position before the jump.
                LogDrag(p);
                // Progress is treated as a percentage of the duration. For example, duration
                // 120000 ms and progress 25 give 120000 * 0.25 = 30000 ms, seeked in Accurate
                // mode.
                double seekPosition = duration * (p / 100.0);
                mPlayer.seekTo((long) seekPosition, IPlayer.SeekMode.Accurate);
                // Restarts the delay before the controls hide, counted from the end of the drag.
                enterImmersiveMode2(false);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the touch is released, using the same percentage math as
                // onDraggingEnd, but without drag analytics or a new hide delay.
                long duration = mPlayer.getDuration();
                int progress = seekBar.getProgress();
                double seekPosition = duration * (progress / 100.0);
                mPlayer.seekTo((long) seekPosition, IPlayer.SeekMode.Accurate);
            }
        });
        // Runs last in InitListener; it also installs the gift click listener.
        RefreshGift();
    }

    private void LogEvent2(String s, Bundle bundle) {
        // A null bundle is replaced, so callers may pass null.
        if (bundle == null) {
            bundle = new Bundle();
        }

        // When a chapter is bound, theater_id and chapter_id are written into the bundle,
        // replacing any values the caller put under the same keys.
        if (videoBean != null && videoBean.chapterVo != null) {
            bundle.putInt("theater_id", videoBean.chapterVo.theater_id);
            bundle.putInt("chapter_id", videoBean.chapterVo.chapter_id);
        }

        FirebaseMgr.getInstance().logEvent(s, bundle);
    }

    private void LogEvent(String s, Map<String, Object> map) {
        // Same as LogEvent2 but for the AppsFlyer manager. A caller's map is filled in place with
        // the ids.
        if (map == null) {
            map = new HashMap<>();
        }

        if (videoBean != null && videoBean.chapterVo != null) {
            map.put("theater_id", videoBean.chapterVo.theater_id);
            map.put("chapter_id", videoBean.chapterVo.chapter_id);
        }

        AppsflyerMgr.getInstance().LogEvent(mContext, s, map);
    }

    private void RefreshGift() {
        // The gift GIF is loaded from app assets with DiskCacheStrategy.NONE, so Glide stores no
        // disk copy of it.
        Glide.with(mContext)
                .asGif()
                .load("file:///android_asset/giftImage4.gif")
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(mBinding.imgGift);

        mBinding.imgGift.setOnClickListener(v -> {
            FirebaseMgr.getInstance().logEvent("Clickbutton_Gift", null);
            AppsflyerMgr.getInstance().LogEvent(mContext, "Click_Giftbutton", null);
            TDAnalyticsMgr.getInstance().log_event_modular_click("Reward", "Play");
            MicoStatSdkMgr.INSTANCE.logButtonClick(MicoStatDateMgr.ButtonName.player_task_entry.getValue());
            EarnRewardsActivity.start(mContext);
        });
    }

    // 初始化组件
    private void initializeViews() {
        // Every other method uses the view references cached here, so this runs before any
        // listener is wired or any data is bound.
        View view = mBinding.getRoot();
        txtEp = view.findViewById(R.id.tv_video_ep);
        videoInfoLayout = view.findViewById(R.id.video_info_layout);
        tvVideoName = view.findViewById(R.id.tv_video_name);
        highVideoHotTag = view.findViewById(R.id.hot_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        videoDesTv = view.findViewById(R.id.video_des_tv);
        videoDescLayout = view.findViewById(R.id.video_desc_layout);
        videoShowDes = view.findViewById(R.id.videoShowDes);
        tvMore = view.findViewById(R.id.tvMore);
        ivArrow = view.findViewById(R.id.iv_arrow);
        recyclerView = view.findViewById(R.id.recyclerView);

        ivVideoCover = view.findViewById(R.id.iv_video_cover);
        imgPlayIcon = view.findViewById(R.id.vide_img_play_icon);
        maskView = view.findViewById(R.id.mask_view);
        ivReturnVideo = view.findViewById(R.id.iv_return_video);
        seekBar = view.findViewById(R.id.video_seekbar);
        mCollectLayout = view.findViewById(R.id.vide_layout_collect);
        mEpisodeLayout = view.findViewById(R.id.video_watch);
        mLikeLayout = view.findViewById(R.id.video_layout_like);
        mCollectImageView = view.findViewById(R.id.vide_iv_collect);
        mCollecttTextview = view.findViewById(R.id.vide_tv_collect);
        mEpisodeTextview = view.findViewById(R.id.vide_tv_episode);
        mllMemberCarnival = view.findViewById(R.id.ll_member_carnival);

        flSurfaceViewContainer = view.findViewById(R.id.fl_root_layout);
        surfaceView = view.findViewById(R.id.surfaceView);
        ivBgMask = view.findViewById(R.id.iv_bg_mask);

        //条件底部文案
        String unlockText = ContextCompat.getString(itemView.getContext(), R.string.video_page_item_watch_ad_tips);
        TextView textView = view.findViewById(R.id.tv_tips);
        textView.setText(unlockText);

        //条件底部文案2
        String unlockNow = ContextCompat.getString(itemView.getContext(), R.string.video_page_item_unlock_now);
        TextView unlockTv = view.findViewById(R.id.tv_unlock);
        unlockTv.setText(unlockNow);

        //条件顶部文案
        String unlockTvTitle = ContextCompat.getString(itemView.getContext(), R.string.video_page_item_watch_ad_to_unlock);
        TextView textTitle = view.findViewById(R.id.tv_watch_ad_normal_title);
        textTitle.setText(unlockTvTitle);

        //会员嘉年华
        String member_carnival = HelpUtils.getString(R.string.s_code_carnial);
        TextView carnivalTv = view.findViewById(R.id.member_carnival_tv);
        carnivalTv.setText(member_carnival);

        // In preview mode videLinearLayout is hidden.
        mBinding.videLinearLayout.setVisibility(mPreview ? View.GONE : View.VISIBLE);

        // An empty listener still makes dragLayout clickable, so taps on it are consumed and do
        // not reach the surface container behind it.
        mBinding.dragLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The last-chance entry starts hidden; only SetLastChanceEnable(true) shows it.
        mBinding.lineLastChance.setVisibility(View.GONE);

        mBinding.lineLastChance.setOnClickListener(v -> {
                PopUpOrderMgr ins = PopUpOrderMgr.getInstance();
                ResOrderMatrix orderMatrix = OrderModule.getInstance().getTwoUpgradeMatrix();
                // Without a two-upgrade order matrix the tap does nothing, and no analytics are
                // logged.
                if (orderMatrix == null) {
                    return;
                }

            PopLastChanceView popLastChanceView = new PopLastChanceView(mContext, MicoStatDateMgr.PopupAction.click_pop_up);
            popLastChanceView.setOrderMatrix(orderMatrix);
            TDAnalyticsMgr.getInstance().log_event_modular_click("Product", "Play");
            MicoStatSdkMgr.INSTANCE.logButtonClick(MicoStatDateMgr.ButtonName.product.getValue());
            // The popup is a non-dismissable custom view that is destroyed on dismiss; it is
            // handed to PopUpOrderMgr through AddView.
            BasePopupView view1 = new XPopup.Builder(mContext).isViewMode(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(popLastChanceView)
                        .show();
            ins.AddView(view1);
        });

        mBinding.weekSvipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // card click
                EventBus.getDefault().post(MicoStatDateMgr.PopupAction.click_pop_up, "restore_subscription_dialog_event");
                MicoStatSdkMgr.INSTANCE.logBannerClick(
                        RestoreSubscriptionModule.getInstance().getFloatWindowSceneSource(),
                        MicoStatDateMgr.BannerSource.home.getValue(),
                        "jump"
                );
                ResOrderList.Product productData = RestoreSubscriptionModule.getInstance().getProductData();
                if (productData != null && productData.popup_type == 6) {
                    // 全剧淘
                    MicoStatSdkMgr.INSTANCE.logWidgetClick(
                            MicoStatDateMgr.WidgetName.full_series_post_cancel_discount_weekly_card.getValue(),
                            "play"
                    );
                }
                if (productData != null && productData.popup_type == 9) {
                    MicoStatSdkMgr.INSTANCE.logWidgetClick(
                            MicoStatDateMgr.WidgetName.high_value_transfer_startup_discount.getValue(),
                            "play"
                    );
                }
            }
        });

        mBinding.clButtonUnlock.setOnClickListener(v -> {
            // Posts 2 on OPEN_VIDEO_UNLOCK_VIEW_WITH_CHECK and then hides this page's unlock
            // layer, which also hides the ad-status layout and pauses its timer.
            EventBus.getDefault().post(2, "OPEN_VIDEO_UNLOCK_VIEW_WITH_CHECK");
            SetUnlockLayerEnabled(false);

            MicoStatSdkMgr.INSTANCE.logButtonClick(MicoStatDateMgr.ButtonName.unlockNow.getValue());
        });

        // Empty listener so the black mask consumes taps instead of letting them through to the
        // video surface.
        mBinding.vVideoMaskBlack.setOnClickListener(v ->
        {});

        mBinding.clWatchAdStatusLayout.setItemClick(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isAutoAd) {
                // isAutoAd comes from the status layout; onWatchAd shows the loading spinner only
                // when it is false.
                onWatchAd(isAutoAd);
                return null;
            }
        });

        // The page starts with the unlock layer hidden. That also hides clWatchAdStatusLayout and
        // pauses its timer until UnlockLayerChangeTo or SetUnlockLayerEnabled(true) runs.
        SetUnlockLayerEnabled(false);

        // 设置TextView支持自动调整文本大小（N-M）px
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                mBinding.tvWatchAdDisabledTitle,
                8,
                18,
                1,
                TypedValue.COMPLEX_UNIT_SP
        );

        SubtitleView.DefaultValueBuilder valueBuilder = new SubtitleView.DefaultValueBuilder();
        // Default subtitle size is 26 sp, converted to pixels for SubtitleView.
        valueBuilder.setSize(SizeUtils.sp2px(26));
        mBinding.svSubtitle.setDefaultValue(valueBuilder);

        mBinding.llMemberCarnival.setOnClickListener(v -> {
            MemberCarnivalActivity.Companion.start(view.getContext(), false, "");
            TDAnalyticsMgr.getInstance().log_event_modular_click("MemberCarnival", "Play");
            MicoStatSdkMgr.INSTANCE.logButtonClick(MicoStatDateMgr.ButtonName.member_carnival.getValue());
        });

        mBinding.ivLaggingClose.setOnClickListener(v -> mBinding.flLagging.setVisibility(View.GONE));
        mBinding.tvLaggingTitle.setText(ContextCompat.getString(mContext, R.string.network_lagging_hint));

        mBinding.videoDramaAllBuyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-series purchase from the floating view goes through pay with the play
                // source; the lock-screen variant uses unlock_now.
                pay(MicoStatDateMgr.Source.play.getValue());
            }
        });
    }

    public void updateCollectStatus() {
        // Toggles rather than sets: is_collect goes 0 to 1 or any nonzero value to 0, and the icon
        // flips with it. The two therefore stay in step only if onBind or refreshCollectView set
        // them from the same is_collect.
        ResTheaterDetailNew resTheaterDetailNew = TheaterModule.getInstance().resTheaterDetailNew;
        if (resTheaterDetailNew == null) {
            return;
        }

        resTheaterDetailNew.data.is_collect = (resTheaterDetailNew.data.is_collect == 0) ? 1 : 0;
        mCollectImageView.setSelected(!mCollectImageView.isSelected());
    }

    public void enterImmersiveMode2(boolean immediately) {
        // 拖动中或者圆圈转的不隐藏控制栏
        if (mIsLoading) {
            return;
        }

        // 毫无意外地，延迟之后，隐藏控制栏
        if (mUiHandler != null) {
            // Removing before posting keeps at most one pending hide, so every new drag pushes the
            // deadline back instead of stacking hides.
            mUiHandler.removeCallbacks(enterImmersiveModeRunnable);
        }

        // Waits 3000 ms, or the configured first-chapter delay when this page is at position 0.
        mUiHandler.postDelayed(enterImmersiveModeRunnable, getDelayTime());
    }

    /**
     * Progress at the start of the current drag; written by onDraggingStart and read by LogDrag.
     */
    int startProgress = 0;

    /**
     * Logs the drag to two analytics managers under different key names. It logs nothing when
     * TheaterModule has no theater info or the bound chapter is null; getVideoBean() itself must
     * be non-null.
     */
    public void LogDrag(int endProgress) {
        ResTheaterDetailNew.TheaterInfo theaterInfo = TheaterModule.getInstance().GetTheaterInfo();
        if (theaterInfo != null) {
            VideoBean video = getVideoBean();
            if (video.chapterVo != null) {
                Map<String, Object> extraData = new HashMap<>();

                extraData.put("key_drama_name", theaterInfo.theater_name);
                extraData.put("key_drama_id", String.valueOf(theaterInfo.theater_id));
                extraData.put("key_chapter_id", String.valueOf(video.chapterVo.chapter_id));
                extraData.put("key_progress_start", startProgress);
                extraData.put("key_progress_end", endProgress);
                extraData.put("key_drama_time", mPlayer.getCurrentPosition());

                TDAnalyticsMgr.getInstance().Log_event_drag_drama_progress(extraData);

                Map<String, Object> extraData2 = new HashMap<>();

                extraData2.put("drama_name", theaterInfo.theater_name);
                extraData2.put("cid", String.valueOf(theaterInfo.theater_id));

                extraData2.put("vid", String.valueOf(video.chapterVo.chapter_id));
                extraData2.put("progress_start", startProgress);
                extraData2.put("progress_end", endProgress);
                extraData2.put("drama_time", mPlayer.getCurrentPosition());

                MicoStatSdkMgr.INSTANCE.logSeekProgressBarDrag(extraData2);
            }
        }
    }

    private void pausePlay() {
        // The global flag is written first because the icon and other pages read IsPause, not the
        // player's own state.
        VideoPlayerMgr.getInstance().IsPause = true;
        imgPlayIcon.setSelected(VideoPlayerMgr.getInstance().IsPause);
        imgPlayIcon.setVisibility(View.VISIBLE);
        // A pending hide is cancelled so the controls stay on screen for as long as playback is
        // paused.
        mUiHandler.removeCallbacks(enterImmersiveModeRunnable);
        maskView.setVisibility(View.VISIBLE);
        ClickPause();
    }

    private void resumePlay() {
        // Clears the pause flag and hides the dark mask. The controls are hidden at once unless a
        // loading state is showing, where showLoadingView keeps them.
        VideoPlayerMgr.getInstance().IsPause = false;
        imgPlayIcon.setSelected(VideoPlayerMgr.getInstance().IsPause);
        imgPlayIcon.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
        if (!mIsLoading) {
            ShowFullScreen(false);
        }
        ClickPlay();
    }


    /**
     * 拖动进度条时不处理，否则隐藏控制栏
     */
    private void enterImmersiveMode() {
        // 拖动中的不隐藏控制栏
        if (mBinding.XGSeekBarLayout.isSeeking()) {
            return;
        }

        // Does nothing while the seek bar is being dragged, so a delayed hide that fires mid-drag
        // leaves the controls visible.
        ShowFullScreen(false);
    }

    /**
     * 立即显示控制栏
     */
    private void exitImmersiveMode() {
        // ShowFullScreen(true) shows the controls on this page.
        ShowFullScreen(true);
    }

    private long getDelayTime() {
        // Position 0 uses the server setting; any other position waits 3000 ms.
        return mCurPosition == 0 ? getFirstChapterDelayTime() : 3000;
    }

    private int getFirstChapterDelayTime() {
        // Falls back to 3000 ms when there is no immersiveMode config or first_chapter_second is
        // not positive; first_chapter_second 5 gives 5000 ms.
        if (VersionModule.getInstance().immersiveMode == null) {
            return 3000;
        }
        int seconds = VersionModule.getInstance().immersiveMode.first_chapter_second;
        return seconds > 0 ? seconds * 1000 : 3000;
    }

    /**
     * Last-chance countdown digits: index 0 is seconds, 1 minutes and 2 hours.
     */
    private long[] mHMS_last_chance = new long[]{0, 0, 0};

    // last chance order timing, max 99 hours
    @Subscriber(mode = ThreadMode.MAIN, tag = "evt_timer_last_chance_update")
    public void OnUpdateTime(long[] HMS_last_chance) {
        // Also called directly from the countdown's onTick. Each field is zero-padded to two
        // digits, so 7 hours, 5 minutes and 9 seconds show as 07, 05 and 09.
        if (mBinding != null) {
            mBinding.tvTimeHour.setText(String.format(Locale.ENGLISH, "%02d", HMS_last_chance[2]));
            mBinding.tvTimeMinute.setText(String.format(Locale.ENGLISH, "%02d", HMS_last_chance[1]));
            mBinding.tvTimeSecond.setText(String.format(Locale.ENGLISH, "%02d", HMS_last_chance[0]));
        }
    }

    public void ClearTimer() {
        // Resets the digit array and cancels the countdown; the views keep their last text until
        // the next update.
        mHMS_last_chance = new long[]{0, 0, 0};
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 清除字幕.
     */
    public void ClearSubtitle() {
        //确保清除正确的字幕id
        for (Long id : mSubtitleIdCache) {
            // Subtitles are dismissed by their id as a string, the same key HideSubTitle uses.
            mBinding.svSubtitle.dismiss(id.toString());
        }
        mSubtitleIdCache.clear();
    }

    public void PurgeTimer() {
        // Cancels this holder's ad countdown task. purge then drops cancelled tasks from the
        // shared Timer's queue without stopping the Timer for other users.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimer.purge();
    }

    private void StartLastChanceTimer(ProductLocalBean mSaveLastChanceProduct)
    {
        // Cancels any earlier countdown so that two of them never write the same digits.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        long nowTs = System.currentTimeMillis();
        // The offer lasts 24 hours from save_time. If it was saved 20 hours ago, ts is 4 hours and
        // the first tick shows about 04:00:00; if ts is zero or negative, the CountDownTimer
        // finishes at once and onFinish hides the entry.
        long lastChanceTs = mSaveLastChanceProduct.save_time + 24 * 60 * 60 * 1000L;
        long ts = lastChanceTs - nowTs;

        // CountDownTimer initialization start timing and set the tick interval to 1 second.
        countDownTimer = new CountDownTimer(ts, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are capped at 99 to fit two digits, while minutes and seconds come from
                // the full value modulo 60.
                mHMS_last_chance[2] = Math.min(99, TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                mHMS_last_chance[1] = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                mHMS_last_chance[0] = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                // update the time every second
                OnUpdateTime(mHMS_last_chance);
            }

            @Override
            public void onFinish() {
                // When time runs out the digits reset and the last-chance entry is hidden.
                ClearTimer();
                SetLastChanceEnable(false);
            }
        };
        // Start the CountDownTimer.
        countDownTimer.start();
    }

    public void ShowFullScreen(boolean fullScreen) {
        // true means the controls are shown. The flag is global, so onBind and every other page
        // follow the last value set here.
        VideoPlayerMgr.getInstance().IsEnterFullScreen = fullScreen;
        // A chapter with is_unlock 0 is locked; its controls stay visible whatever the argument,
        // and only the play icon is hidden.
        boolean isLocked = videoBean.chapterVo.is_unlock == 0;
        // Posted for locked chapters as well, even though their layout ignores the argument.
        EventBus.getDefault().post(fullScreen, "on_video_full_screen_changed");
        RefreshSvipAnnualStatus(fullScreen, isLocked);

        RefreshLastChanceStatus(fullScreen, isLocked);

        refreshDramaAllBuyStatus(fullScreen);

        updateMemberCarnivalView();
        if (isLocked) {
            ivBgMask.setVisibility(View.VISIBLE);
            mLikeLayout.setVisibility(View.VISIBLE);
            mEpisodeLayout.setVisibility(View.VISIBLE);
            mCollectLayout.setVisibility(View.VISIBLE);

            showSVipGraceLayout();
            updateMemberCarnivalView();
            videoInfoLayout.setVisibility(View.VISIBLE);
            txtEp.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            imgPlayIcon.setVisibility(View.GONE);
            ivReturnVideo.setVisibility(View.VISIBLE);
            mBinding.ivMore.setVisibility(View.VISIBLE);
            mBinding.llSpeed.setVisibility(View.VISIBLE);
            showFreeBonus(View.VISIBLE);

            // On a locked chapter the seek layout stays unlocked even though the play icon is
            // hidden.
            mBinding.XGSeekBarLayout.setLocked(false);

            this.refreshWeeklyFloatView(true);
        } else {
            if (fullScreen) {
                ivBgMask.setVisibility(View.VISIBLE);
                mEpisodeLayout.setVisibility(View.VISIBLE);
                mLikeLayout.setVisibility(View.VISIBLE);
                mCollectLayout.setVisibility(View.VISIBLE);
                showSVipGraceLayout();
                updateMemberCarnivalView();
                videoInfoLayout.setVisibility(View.VISIBLE);
                txtEp.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                // Refreshes the play icon from the global pause flag, because a pause or resume
                // may have happened while the controls were hidden.
                imgPlayIcon.setSelected(VideoPlayerMgr.getInstance().IsPause);
                imgPlayIcon.setVisibility(View.VISIBLE);
                ivReturnVideo.setVisibility(View.VISIBLE);
                mBinding.ivMore.setVisibility(View.VISIBLE);
                mBinding.llSpeed.setVisibility(View.VISIBLE);
                showFreeBonus(View.VISIBLE);

                mBinding.XGSeekBarLayout.setLocked(false);

                this.refreshWeeklyFloatView(true);
            } else {
                // Hidden state: the controls disappear and the SVIP card goes INVISIBLE rather
                // than GONE, keeping its space in the layout.
                ivBgMask.setVisibility(View.GONE);
                mEpisodeLayout.setVisibility(View.GONE);
                mLikeLayout.setVisibility(View.GONE);
                mllMemberCarnival.setVisibility(View.GONE);
                mCollectLayout.setVisibility(View.GONE);
                mBinding.clRoot.setVisibility(View.INVISIBLE);
                videoInfoLayout.setVisibility(View.GONE);
                txtEp.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                imgPlayIcon.setVisibility(View.GONE);
                ivReturnVideo.setVisibility(View.GONE);
                mBinding.ivMore.setVisibility(View.GONE);
                mBinding.llSpeed.setVisibility(View.GONE);
                showFreeBonus(View.GONE);

                // The lagging hint is closed too, so it does not linger once the controls hide.
                mBinding.flLagging.setVisibility(View.GONE);

                this.refreshWeeklyFloatView(false);

                // The seek layout is locked only in the hidden state of an unlocked chapter; every
                // other path above sets it to false.
                mBinding.XGSeekBarLayout.setLocked(true);
            }
        }
    }

    public void ShowPictureInPicture(boolean pip) {
        // Entering picture-in-picture hides the controls; leaving it restores the subtitles but
        // does not show the controls again.
        if (pip) {
            ShowFullScreen(false);
        }
        mBinding.svSubtitle.setVisibility(pip ? View.GONE : View.VISIBLE);
    }

    /**
     * @param layer unlock layer state, 1 to 4
     */
    public void UnlockLayerChangeTo(int layer) {
        // Layer values: 1 means an ad can be watched, so the count view is updated and show events
        // are logged; 2 means the ad limit is reached, so the come-back countdown starts; 3 leaves
        // only the unlock button; 4 shows the status layout in its status-2 state. Any other value
        // changes nothing, and case 1 leaves clWatchAdStatusLayout's visibility as it was.
        switch (layer) {
            case 1:
                mBinding.clButtonUnlock.setVisibility(View.VISIBLE);
                mBinding.clWatchAdDisabled.setVisibility(View.GONE);
                UpdateAdCountUI();
                LogEvent("Show_PlayAds");
                TDAnalyticsMgr.getInstance().log_event_unlock_ad_show("UnlockPageAds");
                // TO micostat
                MicoStatSdkMgr.INSTANCE.logAdUnlockShow(
                        "drama_ad_unlock",
                        "allow"
                );
                break;
            case 2:
                mBinding.clButtonUnlock.setVisibility(View.VISIBLE);
                mBinding.clWatchAdStatusLayout.setVisibility(View.GONE);
                mBinding.clWatchAdDisabled.setVisibility(View.VISIBLE);
                UpdateAdRemainTimeUI();
                // TO micostat
                MicoStatSdkMgr.INSTANCE.logAdUnlockShow(
                        "drama_ad_unlock",
                        "end"
                );
                break;
            case 3:
                mBinding.clButtonUnlock.setVisibility(View.VISIBLE);
                mBinding.clWatchAdStatusLayout.setVisibility(View.GONE);
                mBinding.clWatchAdDisabled.setVisibility(View.GONE);
                break;
            case 4:
                mBinding.clButtonUnlock.setVisibility(View.VISIBLE);
                mBinding.clWatchAdStatusLayout.setVisibility(View.VISIBLE);
                mBinding.clWatchAdStatusLayout.initAdStatus(2);
                mBinding.clWatchAdDisabled.setVisibility(View.GONE);
                break;
        }
    }

    private void LogEvent(String event) {
        // Takes ids from TheaterModule's current chapter, not from videoBean. It dereferences
        // resTheaterDetailNew.data and the chapter returned by getCurChapterVo without null
        // checks.
        int chapter = TheaterModule.getInstance().curPlayChapter;
        ResTheaterDetailNew.Chapter curChapter = TheaterModule.getInstance().getCurChapterVo(chapter);
        int theaterId = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id;
        Map<String, Object> map = new HashMap<>();
        map.put("theater_id", theaterId);
        map.put("chapter_id", curChapter.chapter_id);
        AppsflyerMgr.getInstance().LogEvent(mContext, event, map);
    }

    /**
     * 更新UI 广告展示次数UI
     */
    public void UpdateAdCountUI() {
        // The status layout computes its own count display; this only asks it to refresh.
        mBinding.clWatchAdStatusLayout.viewStatus();
    }

    /**
     * At most one countdown task is kept: UpdateAdRemainTimeUI cancels the old one before it
     * replaces it, and PurgeTimer cancels it on detach.
     */
    private TimerTask mTimerTask;

    /**
     * 更新UI 下次可看广告时间UI
     */
    public void UpdateAdRemainTimeUI() {
        // Does nothing when no theater info is available, leaving any earlier task running.
        ResTheaterDetailNew.TheaterInfo theaterInfo = TheaterModule.getInstance().GetTheaterInfo();
        if (theaterInfo != null) {
            long curTs = System.currentTimeMillis();
            // getNextAdUnlockTime is read as seconds since the epoch and converted to
            // milliseconds. A time already past gives 0, so the first tick goes to -1000, shows
            // 00:00:00 and triggers the reset.
            mRemainTime = Math.max(0, theaterInfo.getNextAdUnlockTime() * 1000L - curTs);

            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The value is lowered before it is formatted, so the first value shown is one
                    // second below the computed remainder. For example, 3725000 ms becomes 3724000
                    // and shows 1 hour, 2 minutes and 4 seconds.
                    mRemainTime -= 1000;
                    // Hours are capped at 99; minutes and seconds are held at zero or above so a
                    // negative remainder never prints a minus sign.
                    long hours = Math.min(99, TimeUnit.MILLISECONDS.toHours(mRemainTime));
                    long minute = Math.max(0, TimeUnit.MILLISECONDS.toMinutes(mRemainTime) % 60);
                    long second = Math.max(0, TimeUnit.MILLISECONDS.toSeconds(mRemainTime) % 60);

                    // TimerTask runs on the Timer's thread, so the text update is posted to the
                    // root view to run on the UI thread.
                    mBinding.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mContext != null) {
                                mBinding.tvWatchAdDisabledTitle.setText(
                                        String.format(Locale.ENGLISH,
                                                mContext.getString(R.string.video_page_item_watch_ad_come_back),
                                                hours, minute, second)
                                );
                            }

                            // 设置TextView支持自动调整文本大小（N-M）px
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                    mBinding.tvWatchAdDisabledTitle,
                                    8,
                                    18,
                                    1,
                                    TypedValue.COMPLEX_UNIT_SP
                            );
                        }
                    });


                    // At zero the task cancels itself; two seconds later TheaterModule's ad count
                    // is reset and the user base is requested again.
                    if (mRemainTime <= 0) {
                        if (mTimerTask != null) {
                            mTimerTask.cancel();
                        }

                        mUiHandler.postDelayed(() -> {
                            TheaterModule.getInstance().ResetAdCount();
                            AccountModule.getInstance().SendUserBaseForVideo();
                        }, 2000);
                    }
                }
            };
            // First run at once, then every 1000 ms.
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * 获取container view
     *
     * @return container view
     */
    public ViewGroup getContainerView() {
        return flSurfaceViewContainer;
    }

    /**
     * 播放器SurfaceView
     *
     * @return SurfaceView
     */
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public ImageView getCoverView() {
        // The cover image stays visible until playback replaces it; onBind and
        // onViewAttachedToWindow both show it again.
        return ivVideoCover;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    /**
     * Fills the page from TheaterModule.resTheaterDetailNew and the bean's chapter, matches
     * control visibility to the global flag, loads the cover and rewires the tap targets for this
     * position. It ends by pausing the ad-status timer.
     */
    public void onBind(int curPosition, VideoBean bean, VideoPagerAdapter.OnItemClickListener listener) {
        ResTheaterDetailNew resTheaterDetailNew = TheaterModule.getInstance().resTheaterDetailNew;

        this.videoBean = bean;
        int chapterIndex = 0;
        // Looks the bean's chapter up by chapter_id in chapter_list. If no entry matches, the
        // index stays 0 and the label shows episode 1.
        for (int i = 0; i < resTheaterDetailNew.data.chapter_list.size(); i++) {
            if (bean.chapterVo.chapter_id == resTheaterDetailNew.data.chapter_list.get(i).chapter_id) {
                chapterIndex = i;
                break;
            }
        }
        // Converts to one-based numbering: a match at index 4 in a 30-episode list gives 5 of 30.
        chapterIndex = chapterIndex + 1;

        String format = HelpUtils.getString(R.string.s_code_ep_ep);

        // In right-to-left layouts the total and the current episode are passed in reverse order
        // to the same format string.
        if (HelpUtils.isLayoutRTL(BaseApplication.getInstance())) {
            String formattedTitle = String.format(Locale.ENGLISH, format, resTheaterDetailNew.data.chapter_list.size(), chapterIndex);
            txtEp.setText(formattedTitle);
        } else {
            String formattedTitle = String.format(Locale.ENGLISH, format, chapterIndex, resTheaterDetailNew.data.chapter_list.size());
            txtEp.setText(formattedTitle);
        }


        tvVideoName.setText(resTheaterDetailNew.data.theater_name);
        initVideoDesc(resTheaterDetailNew.data);

        ivVideoCover.setVisibility(View.VISIBLE);
        String total_ep = HelpUtils.getString(R.string.s_code_total_ep);
        String episodeText = String.format(Locale.ENGLISH, total_ep, resTheaterDetailNew.data.chapter_list.size());
        mEpisodeTextview.setText(episodeText);

        // Sets the icon from is_collect so that updateCollectStatus's toggle starts from a
        // matching state.
        mCollectImageView.setSelected(resTheaterDetailNew.data.is_collect == 1);

        String countStr = HelpUtils.formatNumber(resTheaterDetailNew.data.collect_num);
        mCollecttTextview.setText(String.valueOf(countStr));

        String formatNumber = HelpUtils.formatNumber(bean.chapterVo.like_amount);
        mBinding.videoTvLike.setText(String.valueOf(formatNumber));

        mBinding.videoIvLike.setSelected(bean.chapterVo.is_like == 1);

        // A newly bound page takes on the current global control state, so swiping keeps the
        // controls shown or hidden as they were.
        ShowFullScreen(VideoPlayerMgr.getInstance().IsEnterFullScreen);
        long lastStartTick = System.currentTimeMillis();
        // Both listener methods return false, so Glide still sets the drawable into ivVideoCover
        // itself.
        Glide.with(mContext)
                .load(bean.chapterVo.cover_img)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        if (dataSource == DataSource.LOCAL) {
                        }
                        return false;
                    }
                })
                .into(ivVideoCover);

        // The last argument tells the listener whether the unlock layer is hidden; it is true when
        // clUnlockLayer is not VISIBLE.
        mBinding.llSpeed.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, bean, curPosition, !GetUnlockLayerEnabled());
            }
        });

        // ivMore goes through ViewExtKt.doOnSingleClick with a 500 argument instead of a plain
        // click listener; the lambda returns null in place of Unit.
        ViewExtKt.doOnSingleClick(mBinding.ivMore, 500, (view) -> {
            if (listener != null) {
                listener.onItemClick(view, bean, curPosition, !GetUnlockLayerEnabled());
            }
            return null;
        });

        mBinding.tvLaggingOk.setOnClickListener(v-> {
            if (listener != null) {
                listener.onItemClick(v, bean, curPosition, !GetUnlockLayerEnabled());
            }
            // Confirming the lagging hint forwards the tap like the speed button and then closes
            // the hint.
            showLaggingView(false);
        });

        // Returning true consumes the long press, so no click on the container follows it.
        flSurfaceViewContainer.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(v, bean, curPosition, !GetUnlockLayerEnabled());
            }
            return true;
        });
        // The ad-status countdown is paused on every bind; resumeTimer restarts it only while the
        // layout is visible.
        pauseTimer();
    }

    /**
     * Rebuilds the tag and description area on each bind. A new VideoTagDelegate is created for
     * the RecyclerView each time, and the expandable description gets a new ExpandableTextHelper.
     */
    private void initVideoDesc(ResTheaterDetailNew.TheaterInfo theaterInfo) {
        // 仅展示第一个tag
        if (theaterInfo.distribute_theater_tag_name != null
                && !theaterInfo.distribute_theater_tag_name.isEmpty()) {
            highVideoHotTag.setVisibility(View.VISIBLE);
            // Only the first distribution tag is shown, even when the list holds more.
            highVideoHotTag.initData(theaterInfo.distribute_theater_tag_name.get(0));

        } else {
            highVideoHotTag.setVisibility(View.GONE);
        }

        if (theaterInfo.subject_theater_tag_name != null
                && !theaterInfo.subject_theater_tag_name.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            VideoTagDelegate delegate = new VideoTagDelegate(mContext, recyclerView,
                    HelpUtils.dpToPx(mContext, 8f));
            delegate.initData(theaterInfo.subject_theater_tag_name);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // intro is called without a null check, so it must be at least an empty string.
        if (theaterInfo.intro.isEmpty()) {
            videoDescLayout.setVisibility(View.GONE);
        } else {
            videoDescLayout.setVisibility(View.VISIBLE);
            ExpandableTextHelper expandableTextHelper = new ExpandableTextHelper(
                    videoDesTv,
                    tvMore,
                    ivArrow,
                    maskView,
                    1,
                    new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isExpanding) {
                            // While expanded, the more label is dimmed and the arrow points up.
                            if (isExpanding) {
                                tvMore.setTextColor(ContextCompat.getColor(tvMore.getContext(), R.color.white70));
                                ivArrow.setImageResource(R.drawable.ic_fi_show_more_icon_up);
                            } else {
                                // After collapsing, the mask follows the pause state: visible
                                // while paused, hidden while playing.
                                tvMore.setTextColor(ContextCompat.getColor(tvMore.getContext(), R.color.white));
                                ivArrow.setImageResource(R.drawable.ic_fi_show_more_icon_down);
                                //收起后9:16和全面屏 展开文本常亮蒙层
                                maskView.setVisibility(VideoPlayerMgr.getInstance().IsPause ? View.VISIBLE : View.GONE);
                            }
                            return null;
                        }
                    }
            );
            expandableTextHelper.setText(theaterInfo.intro);
        }
    }

    /**
     * 更新进度条
     *
     * @param value
     */
    public void updateSeek(double value) {
        // Skips updates while the user drags, so player progress does not pull the thumb away from
        // the finger. The double is truncated, so 42.9 sets progress 42.
        if (mBinding.XGSeekBarLayout.isSeeking()) {
            // don't update the seek bar if seek gesture is in progress
            return;
        }
        seekBar.setProgress((int) value);
    }

    public void setPlaybackSpeed(float speed) {
        // Uses float string concatenation, so 1.5f shows as 1.5x and 1.0f as 1.0x.
        mBinding.tvSpeed.setText(speed + "x");
    }

    public void setPlayerView() {
        imgPlayIcon.setVisibility(View.GONE);
    }

    public void togglePlayPause() {
        // Both branches log the same Click_Pause event, Clicktype 2 for resume and 1 for pause: as
        // a string in the AppsFlyer map and as an int in the Firebase bundle.
        if (VideoPlayerMgr.getInstance().IsPause) {
            resumePlay();
            Map<String,Object> map = new HashMap<>();
            map.put("Clicktype","2");
            LogEvent("Click_Pause",map);
            Bundle bundle = new Bundle();
            bundle.putInt("Clicktype", 2);
            LogEvent2("Click_Pause",bundle);
        } else {
            pausePlay();
            Map<String,Object> map = new HashMap<>();
            map.put("Clicktype","1");
            LogEvent("Click_Pause",map);
            Bundle bundle = new Bundle();
            bundle.putInt("Clicktype", 1);
            LogEvent2("Click_Pause",bundle);
        }
    }

    /**
     * 设置seekBar是否展示
     *
     * @param visibility
     */
    public void setSeekBarVisible(int visibility) {
        seekBar.setVisibility(visibility);
    }

    public void showLoadingView(boolean loading, boolean seekBarHiddenIfPlaying) {
        // While loading, the controls and spinner show and the seek bar hides. Any pending hide is
        // cancelled, and taps on the surface are ignored until loading ends.
        mIsLoading = loading;
        if (loading) {
            mLikeLayout.setVisibility(View.VISIBLE);
            mCollectLayout.setVisibility(View.VISIBLE);
            showSVipGraceLayout();
            videoInfoLayout.setVisibility(View.VISIBLE);
            txtEp.setVisibility(View.VISIBLE);
            ivReturnVideo.setVisibility(View.VISIBLE);
            mBinding.ivMore.setVisibility(View.VISIBLE);
            mBinding.llSpeed.setVisibility(View.VISIBLE);
            showFreeBonus(View.VISIBLE);
            mBinding.videLoading.setVisibility(View.VISIBLE);
            mBinding.videoWatch.setVisibility(View.VISIBLE);
            imgPlayIcon.setSelected(VideoPlayerMgr.getInstance().IsPause);
            imgPlayIcon.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.GONE);

            mUiHandler.removeCallbacks(enterImmersiveModeRunnable);
        } else {
            mBinding.videLoading.setVisibility(View.GONE);
            if (!VideoPlayerMgr.getInstance().IsPause) {
                // Despite the parameter's name, true makes the seek bar visible when playback is
                // not paused.
                if (seekBarHiddenIfPlaying) {
                    seekBar.setVisibility(View.VISIBLE);
                }
                // The hide is scheduled only when playback is not paused, so a paused page keeps
                // its controls after loading ends.
                mUiHandler.postDelayed(enterImmersiveModeRunnable, getDelayTime());
            }
        }
    }

    private void setupGestureDetector() {
        // A surface tap toggles the global control state; showing schedules an automatic hide,
        // while hiding cancels any pending one.
        flSurfaceViewContainer.setOnClickListener(v -> {
            if (mIsLoading) {
                return;
            }

            ShowFullScreen(!VideoPlayerMgr.getInstance().IsEnterFullScreen);
            if (VideoPlayerMgr.getInstance().IsEnterFullScreen) {
                mUiHandler.postDelayed(enterImmersiveModeRunnable, getDelayTime());
            } else {
                mUiHandler.removeCallbacks(enterImmersiveModeRunnable);
            }
        });
    }

    public void refreshPlayIconStatus() {
        imgPlayIcon.setSelected(VideoPlayerMgr.getInstance().IsPause);
    }


    private void showSVipGraceLayout() {
        // Outside the grace period the card is made INVISIBLE, not GONE, so it keeps its space in
        // the layout.
        if (AccountModule.getInstance().isSVipGracePeriod()) {
            mBinding.clRoot.setVisibility(View.VISIBLE);
            this.refreshSVipGracePeriod();
        } else {
            mBinding.clRoot.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshSVipGracePeriod() {
        if (!AccountModule.getInstance().isSVipGracePeriod()) {
            return;
        }

        ResUserBase resUserBase = AccountModule.getInstance().resUserBase;
        if (resUserBase != null && resUserBase.data != null) {
            // Shows used over total, such as 1/3; in right-to-left layouts the two values are
            // passed in reverse order.
            if (HelpUtils.isLayoutRTL(itemView.getContext())) {
                mBinding.tvCount.setText(String.format(Locale.ENGLISH,"%s/%s",
                        resUserBase.data.gp_count, resUserBase.data.gp_use_count));
            } else {
                mBinding.tvCount.setText(String.format(Locale.ENGLISH, "%s/%s",
                        resUserBase.data.gp_use_count, resUserBase.data.gp_count));
            }
        }
    }

    public void updateMemberCarnivalView() {
        ResUserBase resUserBase = AccountModule.getInstance().resUserBase;

        if (resUserBase != null && resUserBase.data != null) {
            int svip_status = resUserBase.data.svip_status;
        }

        // Every path ends with the member carnival entry hidden.
        mBinding.llMemberCarnival.setVisibility(View.GONE);
    }

    private void pay(String source) {
        // checkIsTopUpIng runs before the flag is read. The flag is then set to true before the
        // purchase starts, so a second tap returns early while this one is in progress.
        GooglePayTracker.INSTANCE.checkIsTopUpIng();
        if (XBillingClient.getInstance().IsTopUpIng) {
            return;
        }
        // Nothing happens when there is no listener or it has no series suggestion; in that case
        // no loading indicator shows and no click is logged.
        if (onDramaAllBuyCloseListener != null && onDramaAllBuyCloseListener.getResTheaterSuggest() != null) {
            XBillingClient.getInstance().IsTopUpIng = true;
            NetMgr.getInstance().ShowLoading();
            ResTheaterSuggest.TheaterSuggestData theaterSuggestData = onDramaAllBuyCloseListener.getResTheaterSuggest();
            ProductUtils.buyProductFullSaleItem(theaterSuggestData, 4, "",
                    "quick_pay",
                    source,
                    MicoStatDateMgr.ShowType.panel.getValue(),
                    TheaterModule.getInstance().source_channel,
                    TheaterModule.getInstance().source_channel_id + "",
                    TheaterModule.getInstance().source_module,
                    TheaterModule.getInstance().source_module_id,
                    TheaterModule.getInstance().drama_source_page
            );
            MicoStatSdkMgr.INSTANCE.log_event_recharge_clickV2(
                    source,
                    MicoStatDateMgr.RechargeAction.buy.getValue(),
                    MicoStatDateMgr.ShowType.panel.getValue(),
                    MicoStatDateMgr.PopupType.none.getValue(),
                    MicoStatDateMgr.PopupAction.none.getValue(),
                    "",
                    TheaterModule.getInstance().source_channel,
                    TheaterModule.getInstance().source_channel_id + "",
                    TheaterModule.getInstance().source_module,
                    TheaterModule.getInstance().source_module_id,
                    TheaterModule.getInstance().drama_source_page
            );
        }
    }

    public boolean GetUnlockLayerEnabled() {
        // SetUnlockLayerEnabled(false) makes the layer INVISIBLE, so false here covers both
        // INVISIBLE and GONE.
        return mBinding.clUnlockLayer.getVisibility() == View.VISIBLE;
    }

    public void setDramaFullSaleGone() {
        mBinding.videoLockAllDramaView.setVisibility(View.GONE);
        mBinding.videoDramaAllBuyView.setVisibility(View.GONE);
    }

    /**
     * Restore-timer ticks arrive whether or not the card is shown; the digits are written only
     * while weekSvipLayout is visible.
     */
    @Override
    public void notifyDataUpdate(String hourValue, String minuteValue, String secondValue) {
        if (mBinding.weekSvipLayout.getVisibility() == View.VISIBLE) {
            setTimeData(hourValue, minuteValue, secondValue);
        }
    }

    @Override
    public void onPaymentOrderUpdate(ResOrderList.Product paymentOrderModel) {
    }

    /**
     * The weekly card is hidden when the restore countdown finishes.
     */
    @Override
    public void onFinish() {
        mBinding.weekSvipLayout.setVisibility(View.GONE);
    }

    public void initFloatViewData(ResOrderList.Product product) {
        // Chooses the card's form by popup_type: 5 and 6 show it with a countdown and no restore
        // label, 1 shows the restore label without a timer, and any other type or a null product
        // hides it.
        if (product == null) {
            mBinding.weekSvipLayout.setVisibility(View.GONE);
            return;
        }

        if (product.popup_type == 5
            || product.popup_type == 6) {
            if (product.popup_type == 6) {
                //  TO microstat
                MicoStatSdkMgr.INSTANCE.logWidgetShow(
                        MicoStatDateMgr.WidgetName.full_series_post_cancel_discount_weekly_card.getValue(),
                        "play"
                );
            }

            mBinding.weekSvipLayout.setVisibility(View.VISIBLE);

            mBinding.restoreTv.setVisibility(View.GONE);
            mBinding.tvTimerTagWeek.setVisibility(View.VISIBLE);

            initTimeData(product);

        } else if (product.popup_type == 1) {

            mBinding.weekSvipLayout.setVisibility(View.VISIBLE);
            mBinding.restoreTv.setVisibility(View.VISIBLE);

            mBinding.tvTimerTagWeek.setVisibility(View.GONE);

        } else {
            mBinding.weekSvipLayout.setVisibility(View.GONE);
        }
    }

    public void initTimeData(ResOrderList.Product product) {
        long millsInFuture = product.getMillsInFuture();
        // Returns without writing when no time is left, so the digits keep their previous text. An
        // example: 3723000 ms gives 01, 02 and 03.
        if (millsInFuture <= 0) return;

        // Hours are not capped here, unlike the ad countdowns: 100 hours prints as 100.
        String hh = String.format(Locale.ENGLISH, "%02d", TimeUnit.MILLISECONDS.toHours(millsInFuture));
        String mm = String.format(Locale.ENGLISH, "%02d", (TimeUnit.MILLISECONDS.toMinutes(millsInFuture) % 60));
        String ss = String.format(Locale.ENGLISH, "%02d", TimeUnit.MILLISECONDS.toSeconds(millsInFuture) % 60);

        setTimeData(hh, mm, ss);
    }

    public void setTimeData(String hourValue, String minuteValue, String secondValue) {
        mBinding.tvTimeHourWeek.setText(hourValue);
        mBinding.tvTimeMinuteWeek.setText(minuteValue);
        mBinding.tvTimeSecondWeek.setText(secondValue);
    }

    public void onResume() {
        // Runs only while the weekly card is visible, and logs its widget show again for
        // popup_type 6 and 9.
        if (mBinding.weekSvipLayout.getVisibility() == View.VISIBLE) {
            ResOrderList.Product paymentOrderModel = RestoreSubscriptionModule.getInstance().getProductData();
            if (paymentOrderModel != null && paymentOrderModel.popup_type == 6) {
                // TO microstat
                MicoStatSdkMgr.INSTANCE.logWidgetShow(
                        MicoStatDateMgr.WidgetName.full_series_post_cancel_discount_weekly_card.getValue(),
                        "play"
                );
            }
            if (paymentOrderModel != null && paymentOrderModel.popup_type == 9) {
                // TO microstat
                MicoStatSdkMgr.INSTANCE.logWidgetShow(
                        MicoStatDateMgr.WidgetName.high_value_transfer_startup_discount.getValue(),
                        "play"
                );
            }
        }
    }

    public void pauseTimer() {
        mBinding.clWatchAdStatusLayout.pauseTimer();
    }

    public void resumeTimer() {
        // Resumes the ad-status countdown only while that layout is visible; pauseTimer pauses it
        // unconditionally.
        if (mBinding.clWatchAdStatusLayout.getVisibility() == View.VISIBLE) {
            mBinding.clWatchAdStatusLayout.resumeTimer();
        }
    }

    public void restoreViewStatus() {
        mBinding.clWatchAdStatusLayout.restoreViewStatus();
    }

    public void refreshWeeklyFloatView(boolean show) {
        if (show) {
            boolean isCanShowWeeklyFloat = RestoreSubscriptionModule.getInstance().isCanShowWeeklyFloat();
            // Because VISIBLE is set after initFloatViewData, the card shows whenever
            // isCanShowWeeklyFloat is true, even for a popup_type that initFloatViewData hides.
            if (isCanShowWeeklyFloat) {
                initFloatViewData(RestoreSubscriptionModule.getInstance().getProductData());
                mBinding.weekSvipLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.weekSvipLayout.setVisibility(View.GONE);
            }
        } else {
            mBinding.weekSvipLayout.setVisibility(View.GONE);
        }
    }

    public void showFreeBonus(int pv) {
        ResUserBase resUserBase = AccountModule.getInstance().resUserBase;
        // The requested visibility applies only when no watch reward is on offer: missing user
        // data, the reward switched off, or every task finished. Otherwise the bonus view is
        // INVISIBLE whatever pv says.
        if (resUserBase == null || resUserBase.data == null || resUserBase.data.isShowWatchReward() == false || WatchRewardManager.INSTANCE.isAllTaskFinished()) {
            mBinding.llFreeBonus.setVisibility(pv);
        } else {
            mBinding.llFreeBonus.setVisibility(View.INVISIBLE);
        }
    }

    public void showLaggingView(boolean show) {
        mBinding.flLagging.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void refreshCollectView() {
        ResTheaterDetailNew theaterDetailNew = TheaterModule.getInstance().resTheaterDetailNew;
        if (theaterDetailNew != null && theaterDetailNew.data != null) {
            // Sets the icon from is_collect, bringing it back in step after the collect state
            // changes elsewhere.
            mCollectImageView.setSelected(theaterDetailNew.data.is_collect == 1);
        }
    }

    public void SetLastChanceEnable(boolean enabled) {
        mBinding.lineLastChance.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            // The show event is logged each time the entry is enabled, not only on the first time.
            TDAnalyticsMgr.getInstance().log_event_modular_show("Product", "Play");
        }
    }

    public void RefreshSvipAnnualStatus() {
        // Uses the global control flag and the bound chapter's lock state, so videoBean must be
        // bound before this runs.
        RefreshSvipAnnualStatus(VideoPlayerMgr.getInstance().IsEnterFullScreen, videoBean.chapterVo.is_unlock == 0);
    }

    public void RefreshSvipAnnualStatus(boolean isEnterFullScreen, boolean isLocked) {
        ResTheaterDetailNew.TheaterInfo theaterInfo = TheaterModule.getInstance().GetTheaterInfo();
        if (theaterInfo != null && theaterInfo.getSubscriptionOfYearlyToast() != null) {
            AccountModule.getInstance().GetUserType();
        }
    }

    public void RefreshLastChanceStatus() {
        RefreshLastChanceStatus(VideoPlayerMgr.getInstance().IsEnterFullScreen, videoBean.chapterVo.is_unlock == 0);
    }

    public void RefreshLastChanceStatus(boolean isEnterFullScreen, boolean isLocked) {
    }

    public void refreshDramaAllBuyStatus(boolean fullScreen) {

        // Once the listener reports the offer closed, the floating purchase view stays hidden
        // whatever the control state.
        if (onDramaAllBuyCloseListener != null && onDramaAllBuyCloseListener.isClosed()) {
            mBinding.videoDramaAllBuyView.setVisibility(View.GONE);
            return;
        }

        // The view shows and a recharge show event is logged only while the controls are shown and
        // a series suggestion exists; otherwise it is hidden.
        if (fullScreen && onDramaAllBuyCloseListener != null && onDramaAllBuyCloseListener.getResTheaterSuggest() != null) {
            mBinding.videoDramaAllBuyView.setVisibility(View.VISIBLE);
            ResTheaterSuggest.TheaterSuggestData theaterSuggestData = onDramaAllBuyCloseListener.getResTheaterSuggest();
            if (theaterSuggestData != null) {
                mBinding.videoDramaAllBuyView.initData(theaterSuggestData);
            }
            MicoStatSdkMgr.INSTANCE.log_event_recharge_show(
                    MicoStatDateMgr.ShowType.panel.getValue(),
                    MicoStatDateMgr.PopupType.fullseriessale.getValue(),
                    MicoStatDateMgr.PopupAction.none.getValue(),
                    ProductUtils.createProduct(theaterSuggestData, 4, ""),
                    "",
                    "",
                    TheaterModule.getInstance().source_channel,
                    TheaterModule.getInstance().source_channel_id + "",
                    TheaterModule.getInstance().source_module,
                    TheaterModule.getInstance().source_module_id,
                    TheaterModule.getInstance().drama_source_page
            );
        } else {
            mBinding.videoDramaAllBuyView.setVisibility(View.GONE);
        }
    }

    public void refreshLikeView() {
        if (videoBean != null && videoBean.chapterVo != null) {
            mBinding.videoIvLike.setSelected(videoBean.chapterVo.is_like == 1);
        }
    }

    /**
     * Hides the ad-status layout and pauses its timer on every call, whichever way it goes, so the
     * ad state must be set again with UnlockLayerChangeTo after the layer is enabled.
     */
    public void SetUnlockLayerEnabled(boolean isEnabled) {
        // Uses INVISIBLE rather than GONE, which keeps layout space and is what
        // GetUnlockLayerEnabled tests against.
        mBinding.vVideoMaskBlack.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
        mBinding.clUnlockLayer.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
        AppLog.e("VideoItemNormalHolder", "====SetUnlockLayerEnabled===isEnabled:::" + isEnabled);
        mBinding.clWatchAdStatusLayout.setVisibility(View.GONE);
        // switch to the UnlockLayer_hide, pause the count down task
        mBinding.clWatchAdStatusLayout.pauseTimer();

        if (isEnabled) {
            TDAnalyticsMgr.getInstance().log_event_page_show("unlock_now", "");

            if (this.onDramaAllBuyCloseListener != null
                    && this.onDramaAllBuyCloseListener.getResTheaterSuggest() != null) {
                // An already visible lock-all view returns early. That avoids logging the show
                // twice, but it also skips hiding videoDramaAllBuyView and setting the click
                // listener below.
                if (mBinding.videoLockAllDramaView.getVisibility() == View.VISIBLE) {
                    return;
                }

                mBinding.videoLockAllDramaView.setUnlockIcon(true);
                ResTheaterSuggest.TheaterSuggestData theaterSuggestData = this.onDramaAllBuyCloseListener.getResTheaterSuggest();

                // The formatted store price is used when the billing client has one; otherwise it
                // falls back to amount_title_new.
                String price = XBillingClient.getInstance().GetFormatPrice(theaterSuggestData.google_id);
                if (!TextUtils.isEmpty(price)) {
                    mBinding.videoLockAllDramaView.setBuyPrice(price);
                } else {
                    mBinding.videoLockAllDramaView.setBuyPrice(theaterSuggestData.amount_title_new);
                }

                String subTitle = ContextCompat.getString(mBinding.getRoot().getContext(), R.string.and_unlock_all_series);
                mBinding.videoLockAllDramaView.setSubTitle(subTitle);
                mBinding.videoLockAllDramaView.setDiscount(onDramaAllBuyCloseListener.getResTheaterSuggest().getDiscount());
                mBinding.videoLockAllDramaView.setVisibility(View.VISIBLE);
                // TO micostat
                MicoStatSdkMgr.INSTANCE.log_event_recharge_showV2(
                        "unlock_now",
                        MicoStatDateMgr.ShowType.panel.getValue(),
                        MicoStatDateMgr.PopupType.none.getValue(),
                        MicoStatDateMgr.PopupAction.none.getValue(),
                        ProductUtils.createProduct(theaterSuggestData, 4, ""),
                        "",
                        "",
                        TheaterModule.getInstance().source_channel,
                        TheaterModule.getInstance().source_channel_id + "",
                        TheaterModule.getInstance().source_module,
                        TheaterModule.getInstance().source_module_id,
                        TheaterModule.getInstance().drama_source_page
                );
            } else {
                mBinding.videoLockAllDramaView.setVisibility(View.GONE);
            }
            // The floating all-buy view stays hidden while the unlock layer is up; disabling the
            // layer checks it again with the current control state.
            mBinding.videoDramaAllBuyView.setVisibility(View.GONE);
        } else {
            mBinding.videoLockAllDramaView.setVisibility(View.GONE);
            refreshDramaAllBuyStatus(VideoPlayerMgr.getInstance().IsEnterFullScreen);
        }

        // The listener is set again on each call that reaches this line; any earlier one is
        // replaced.
        mBinding.videoLockAllDramaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(MicoStatDateMgr.Source.unlock_now.getValue());
            }
        });
    }

    public void SetSubtitle(SubtitleView.Subtitle subtitle, Long id) {
        //隐藏掉已经存在的subtitle
        if (mSubtitleIdCache.contains(id)) {
            // Showing an id already in the cache first dismisses the old one, so the same id never
            // appears twice on screen or in the cache.
            HideSubTitle(id);
            mSubtitleIdCache.remove(id);
        }
        mBinding.svSubtitle.show(subtitle);
        //缓存需要显示的id
        mSubtitleIdCache.add(id);

        // 字幕没有阴影时，手动添加阴影效果
        View textView;
        // Only the first child of SubtitleView is checked. If it is a TextView with no shadow, a
        // black shadow with radius and offsets of 4 is added.
        if ((textView = mBinding.svSubtitle.getChildAt(0)) instanceof TextView) {
            if (((TextView) textView).getShadowRadius() == 0) {
                ((TextView) textView).setShadowLayer(4f, 4f, 4f, Color.BLACK);
            }
        }
    }

    public void HideSubTitle(Long id) {
        // Dismisses by the id's string form and drops it from the cache; an id not in the cache is
        // simply not found by remove.
        mBinding.svSubtitle.dismiss(id.toString());
        mSubtitleIdCache.remove(id);
    }

    /**
     * Resets the page on attach: stores the position for the hide delay, sets progress to 0, shows
     * the cover, hides the play icon and shows the player's current speed.
     */
    public void onViewAttachedToWindow(int curPosition, VideoBean bean) {

        // 更新curposition
        this.mCurPosition = curPosition;

        //控制条复位
        seekBar.setProgress(0);
        ivVideoCover.setVisibility(View.VISIBLE);
        setPlayerView();
        updatePlaybackSpeed();

        showLaggingView(false);

        // Registers for restore-timer ticks; onViewDetachedFromWindow removes the registration
        // again.
        RestoreSubscriptionModule.getInstance().addRetoreTimerUpdateListener(this);
    }

    private void updatePlaybackSpeed() {
        // 更新 TextView 显示的内容
        setPlaybackSpeed(mPlayer.getSpeed());
    }

    public void onViewDetachedFromWindow() {
        // 清除字幕
        ClearSubtitle();

        // 切换界面，收起解锁蒙版
        SetUnlockLayerEnabled(false);
        // Cancels the ad countdown task after the unlock layer has been hidden, so no more text
        // updates are posted for this page.
        PurgeTimer();
        RestoreSubscriptionModule.getInstance().removeRestoreTimerUpdateListener(this);

        pauseTimer();
    }

    public void onWatchAd(boolean isAutoAd) {
        if (!isAutoAd) {
            // The spinner appears only for an ad the user requested; automatic ads run without it.
            ShowLoading();
        }
        LogEvent("Click_PlayAds");
        LogEvent("Click_Adsunlockbutton");

        // to update TA event
        TDAnalyticsMgr.getInstance().log_event_unlock_ad_click("UnlockPageAds");

        // to update MicoStat
        MicoStatSdkMgr.INSTANCE.logAdUnlockClick("drama_ad_unlock");
        FirebaseMgr.getInstance().logEventWithTheater("Click_Adsunlockbutton", null);
        UMManager.getInstance().EventPlayUnlockClick(UMManager.UNLOCK_TYPE.WatchAd);

        ResTheaterDetailNew.TheaterInfo theaterInfo = TheaterModule.getInstance().GetTheaterInfo();
        ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().GetCurChapterInfo();
        // The ids are captured before the ad shows, so the reward goes to the chapter that was
        // current at click time. A missing theater or chapter gives -1.
        final int theaterId = theaterInfo != null ? theaterInfo.theater_id : -1;
        final int chapterId = chapter != null ? chapter.chapter_id : -1;
        // The cast means mContext must be an Activity. The two lambdas are the reward and failure
        // callbacks, and each returns null in place of Unit.
        AdUtil.INSTANCE.showAdOrLoadAndShowAd(
                (Activity) mContext,
                AdUtil.Position.VIDEO,
                new AdExtraBean(isAutoAd ? 1:0),
                (item, bundle) -> {
                    AppLog.i("VideoItemNormalHolder", "==onWatchAd===\u770b\u5b8c\u5e7f\u544a \u83b7\u53d6\u5956\u52b1 isAutoAd:::" + isAutoAd);

                    // After a rewarded view the chapter unlock request is sent with the reward
                    // bundle, and the next ad is preloaded.
                    TheaterModule.getInstance().SendTheaterSubAdChapter(theaterId, chapterId, bundle);
                    // 预加载激励广告
                    AdUtil.INSTANCE.preloadAdByPosition(AdUtil.Position.VIDEO);
                    HideLoading();
                    return null;
                },
                (code, s) -> {
                    // On failure only the spinner is closed; the unlock UI stays as it was so the
                    // user can try again.
                    HideLoading();
                    AppLog.i("VideoItemNormalHolder", "==onWatchAd===\u5e7f\u544a\u5931\u8d25 isAutoAd:::" + isAutoAd);
                    return null;
                }
        );
    }
}
