/*
 * Binds one home-feed column as a single large drama card with three looks: a cover, an inline
 * video and an end-of-play panel. The current look is kept in VIDEO_STATE on the item bean.
 * Refresh takes the column's first list entry as the item, redraws the card from the stored state
 * and rebinds the sound, collect and replay buttons. Outside callers then change the look with
 * setPlayWhenReady, stopVideo and OnPlayCompletion. Tapping the card or the replay button goes
 * through ClickItem, which opens playback and sends click events to several analytics managers,
 * while the exposure layout reports impressions. Refresh must set entity before any click or
 * exposure callback can fire.
 */
package com.evnora.playlet.newHome.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.common.QYDramaListPlayer;
import com.evnora.playlet.databinding.New2HomeItemVideoPlayBinding;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.HomeVideoPlayerMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.newHome.HomeEntity;
import com.evnora.playlet.newHome.JumpVideoPage;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class New2VideoOneHolder extends RecyclerView.ViewHolder {
    New2HomeItemVideoPlayBinding viewBinding;
    /**
     * Passed in by whoever creates the holder; within this class only the sound toggle uses it, to
     * set its volume.
     */
    private final QYDramaListPlayer player;
    /**
     * Set by each Refresh call; the click and exposure callbacks read it when they fire, not when
     * they are bound, so they always see the latest bound item.
     */
    public HomeEntity entity;

    public New2VideoOneHolder(@NonNull ViewGroup parent, QYDramaListPlayer player) {
        this(New2HomeItemVideoPlayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), player);
    }

    /**
     * Listeners attached here live as long as the holder and read the entity field at click or
     * exposure time. A recycled holder therefore reports on whatever item it currently shows.
     */
    public New2VideoOneHolder(@NonNull New2HomeItemVideoPlayBinding viewBinding, QYDramaListPlayer player) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        this.player = player;

        viewBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickItem();
            }
        });

        // The exposure layout is given a ratio of 0.5 and a limit of 1000; show() below is the
        // hook that logs the impression.
        viewBinding.exposureLayout.setShowRatio(0.5f);
        viewBinding.exposureLayout.setTimeLimit(1000);
        viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // The reported location is one-based: an entity at position 0 is logged as "1".
                TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(entity.itemPopularBean.itemVoNew.column_title, entity.itemPopularBean.itemVoNew.theater_id, entity.itemPopularBean.itemVoNew.tag_title, "Home", "", entity.serverVo.title,
                        String.valueOf(entity.serverVo.column_type_id), entity.itemPopularBean.itemVoNew.GetRecommendType(), String.valueOf(entity.position + 1));
                MicoStatSdkMgr.INSTANCE.logDramaShowHome(entity.itemPopularBean.itemVoNew.theater_id, entity.itemPopularBean.itemVoNew.column_title, JumpVideoPage.INSTANCE.getDramaSourceHomePage(entity.itemPopularBean.itemVoNew.is_3ep_leave), "", entity.serverVo.title, String.valueOf(entity.serverVo.column_type_id), String.valueOf(entity.position + 1));
            }
        });
    }

    /**
     * Any IllegalArgumentException thrown while switching to the completion look is reported to
     * Bugly and swallowed. The card may then be left part-way through the view changes.
     */
    public void OnPlayCompletion() {
        try {
            ShowPlayVideCompletion();
        } catch (IllegalArgumentException e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Called from both the card tap and the end panel's replay button, so both paths log the same
     * events.
     */
    private void ClickItem() {
        // Integer.parseInt throws NumberFormatException if current_chapter_id is not a plain
        // decimal integer.
        int lastChapter = Integer.parseInt(entity.itemPopularBean.itemVoNew.current_chapter_id);
        int theatrId = entity.itemPopularBean.itemVoNew.theater_id;

        ResTheaterHistoryList.DataItem dataItem = HistoryCache.getInstance().GetHistoryRecordItem(theatrId);
        // The chapter sent to playback and to LogClickEpisode comes from local history. A record
        // with recent_chapter_id 7 sends 7, and no record sends the sentinel -2.
        int history = -2;// -2 when no play history exists
        if (dataItem != null) {
            history = dataItem.recent_chapter_id;
        }

        Context paramContext = viewBinding.getRoot().getContext();

        AppsflyerMgr.PlaybackParams palayLetParam = new AppsflyerMgr.PlaybackParams()
                .setTheaterId(entity.itemPopularBean.itemVoNew.theater_id)
                .setTheaterName(entity.itemPopularBean.itemVoNew.column_title)
                .setChapterId(history).setFromModule(String.valueOf(entity.itemPopularBean.itemVoNew.column_type_id))
                .setFromModuleName(entity.serverVo.title).setFromLocation(String.valueOf(entity.position + 1))
                .setFromRecommendType(entity.itemPopularBean.GetRecommendType());

        // The source page is derived from is_3ep_leave and is attached last, just before the
        // activity starts.
        VideoActivity.StartPlayback(paramContext, palayLetParam.setFromPage(JumpVideoPage.INSTANCE.getDramaSourceHomePage(entity.itemPopularBean.itemVoNew.is_3ep_leave)));
        TDAnalyticsMgr.getInstance().update_recharge_result_module("Home", entity.serverVo.title, entity.itemPopularBean.itemVoNew.column_type_id, entity.position + 1);
        TDAnalyticsMgr.getInstance().log_event_click_dramaHome(entity.itemPopularBean.itemVoNew.column_title, entity.itemPopularBean.itemVoNew.theater_id, "Home", "", entity.serverVo.title, String.valueOf(entity.itemPopularBean.itemVoNew.column_type_id),
                entity.itemPopularBean.GetRecommendType(), String.valueOf(entity.position + 1));
        MicoStatSdkMgr.INSTANCE.logDramaClickHome(
                entity.itemPopularBean.itemVoNew.theater_id,
                entity.itemPopularBean.itemVoNew.column_title,
                JumpVideoPage.INSTANCE.getDramaSourceHomePage(entity.itemPopularBean.itemVoNew.is_3ep_leave),
                entity.serverVo.title,
                String.valueOf(entity.itemPopularBean.itemVoNew.column_type_id),
                String.valueOf(entity.position + 1)
        );
        // Both AppsFlyer calls reuse the history value, so they agree with the chapter passed to
        // playback.
        AppsflyerMgr.getInstance().LogHomeClick(viewBinding.getRoot().getContext(), entity.itemPopularBean.itemVoNew.column_type_id, entity.position + 1, entity.itemPopularBean.itemVoNew.theater_id, entity.itemPopularBean.itemVoNew.column_title);
        AppsflyerMgr.getInstance().LogClickEpisode(viewBinding.getRoot().getContext(), entity.itemPopularBean.itemVoNew.theater_id, history, entity.itemPopularBean.itemVoNew.column_title, entity.itemPopularBean.itemVoNew.column_type_id);

    }

    /**
     * Mirrors entity.serverVo after each Refresh.
     */
    public ResZoneColumnListNew.Data columnVo;

    /**
     * Overwrites itemVoNew with the column's first entry, so Refresh throws
     * IndexOutOfBoundsException when serverVo.list is empty. The render count is raised and
     * lowered around the synchronous PLAYING and COMPLETION redraws. For NORMAL, ShowNormal raises
     * it itself and lowers it when the cover load ends.
     */
    public void Refresh(HomeEntity entity, int pos) {
        this.entity = entity;
        columnVo = entity.serverVo;
        entity.itemPopularBean.itemVoNew = entity.serverVo.list.get(0);
        if (this.entity.itemPopularBean.videoState == VIDEO_STATE.NORMAL) {
            ShowNormal(entity, pos);
        } else if (this.entity.itemPopularBean.videoState == VIDEO_STATE.PLAYING) {
            TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2VideoOne-" + pos);
            ShowPlayVideo();
            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2VideoOne-" + pos);
        } else if (this.entity.itemPopularBean.videoState == VIDEO_STATE.COMPLETION) {
            TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2VideoOne-" + pos);
            ShowPlayVideCompletion();
            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2VideoOne-" + pos);
        }

        // Flips the selected flag and stores it as the global sound preference. It then sets the
        // player volume to 1 when selected and 0 otherwise, so later cards read the same choice in
        // ShowNormal and ShowPlayVideo.
        viewBinding.selectVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSel = viewBinding.selectVoice.isSelected();
                viewBinding.selectVoice.setSelected(!isSel);
                HomeVideoPlayerMgr.getInstance().SetOpenVoice(viewBinding.selectVoice.isSelected());
                player.setVolume(viewBinding.selectVoice.isSelected() ? 1f : 0f);
            }
        });

        // A collect_status of 0 means not collected: a collect request is sent and the status
        // becomes 1; any other value sends a cancel and resets it to 0. The status and label
        // change right after the request is sent, without waiting for its result.
        viewBinding.itemPlayEnd.imageView161.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.itemPopularBean.itemVoNew.collect_status == 0) {
                    // Parsed the same way as in ClickItem, so a non-numeric chapter id throws here
                    // before any request is sent.
                    int chapterId = Integer.parseInt(entity.itemPopularBean.itemVoNew.current_chapter_id);
                    CollectModule.getInstance().SendTheaterToCollect(entity.itemPopularBean.GetTheaterId(), chapterId);
                    entity.itemPopularBean.itemVoNew.collect_status = 1;
                    RefreshAddState();
                    TDAnalyticsMgr.getInstance().log_event_collect_click("Home", "Add",
                            entity.itemPopularBean.GetColumnTitle(),
                            String.valueOf(entity.itemPopularBean.itemVoNew.theater_id));

                    MicoStatSdkMgr.INSTANCE.logCollectLikeReserveClick(
                            "collect_add",
                            entity.itemPopularBean.GetColumnTitle(),
                            entity.itemPopularBean.itemVoNew.theater_id,
                            "home"
                    );
                } else {
                    // The cancel call takes a list of theater ids; here it holds just this card's
                    // one id.
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(entity.itemPopularBean.GetTheaterId());
                    CollectModule.getInstance().SendTheaterCancelCollect(list);

                    entity.itemPopularBean.itemVoNew.collect_status = 0;
                    RefreshAddState();
                    TDAnalyticsMgr.getInstance().log_event_collect_click("Home", "Cancel",
                            entity.itemPopularBean.GetColumnTitle(),
                            String.valueOf(entity.itemPopularBean.itemVoNew.theater_id));

                    MicoStatSdkMgr.INSTANCE.logCollectLikeReserveClick(
                            "collect_cancel",
                            entity.itemPopularBean.GetColumnTitle(),
                            entity.itemPopularBean.itemVoNew.theater_id,
                            "home"
                    );
                }
            }
        });

        // The replay button behaves exactly like tapping the card.
        viewBinding.itemPlayEnd.imageView162.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickItem();
            }
        });
    }

    /**
     * Reads only collect_status, so call it after changing that flag to keep the label and icon in
     * step.
     */
    public void RefreshAddState() {
        if (entity.itemPopularBean.itemVoNew.collect_status == 0) {
            viewBinding.itemPlayEnd.txtAdd.setText(HelpUtils.getString(R.string.s_add));
            viewBinding.itemPlayEnd.imageView163.setSelected(false);
        } else {
            viewBinding.itemPlayEnd.txtAdd.setText(HelpUtils.getString(R.string.s_added));
            viewBinding.itemPlayEnd.imageView163.setSelected(true);
        }
    }

    /**
     * Increments the render count on entry. The Glide listener decrements it once the rounded
     * cover either loads or fails, so each call is balanced only when that load reports back.
     */
    public void ShowNormal(HomeEntity entity, int pos) {
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2VideoOne-" + pos);
        this.entity.itemPopularBean.videoState = VIDEO_STATE.NORMAL;
        viewBinding.txtName.setText(this.entity.itemPopularBean.GetColumnTitle());
        viewBinding.txtDes.setText(this.entity.itemPopularBean.itemVoNew.description);

        // RoundedCorners takes a corner radius in pixels. BlurTransformation takes a blur radius
        // of 80 and a down-sampling factor of 4. The cross-fade lasts 800 ms.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(24));
        RequestOptions requestOptions2 = new RequestOptions().transform(new BlurTransformation(80, 4));
        DrawableTransitionOptions builder = new DrawableTransitionOptions().crossFade(800);

        Glide.with(viewBinding.getRoot())
                .load(this.entity.itemPopularBean.itemVoNew.img_url).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2VideoOne-" + pos);
                        // Returning false lets Glide go on to place the image or error drawable
                        // into the target as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2VideoOne-" + pos);
                        return false;
                    }
                }).placeholder(R.drawable.new2_banner)
                .centerCrop()// 设置加载中的占位图
                .apply(requestOptions)
                .transition(builder)
                .into(viewBinding.videImgRmCover);


        Glide.with(viewBinding.getRoot())
                .load(this.entity.itemPopularBean.itemVoNew.img_background_url)
                .transition(builder)
                .into(viewBinding.imageView156);

        // The blurred copy of the cover is loaded now but stays hidden until the playing or
        // completion look shows it.
        Glide.with(viewBinding.getRoot())
                .load(this.entity.itemPopularBean.itemVoNew.img_url)
                .apply(requestOptions2)
                .transition(builder)
                .into(viewBinding.videImgRmCoverFull);

        viewBinding.selectVoice.setVisibility(View.GONE);
        viewBinding.videImgRmCoverFull.setVisibility(View.INVISIBLE);
        viewBinding.videImgRmCover.setVisibility(View.VISIBLE);
        viewBinding.selectVoice.setVisibility(View.GONE);
        // The sound button stays hidden in this state, but its selection is synced with the global
        // preference so it is right when playback makes it visible.
        boolean bOpenVoic = HomeVideoPlayerMgr.getInstance().GetIsOpenVoice();
        viewBinding.selectVoice.setSelected(bOpenVoic);


        viewBinding.itemPlayEnd.getRoot().setVisibility(View.GONE);
        // Restores full opacity after ShowPlayVideo dims this overlay to 0.08.
        viewBinding.imageView150.setAlpha(1f);
        viewBinding.imageView150.setVisibility(View.VISIBLE);
        viewBinding.imageView156.setVisibility(View.VISIBLE);
        viewBinding.txtName.setVisibility(View.VISIBLE);
        viewBinding.txtDes.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the view group that ShowPlayVideo shows and that the completion and stop paths hide.
     */
    public ViewGroup getContainerView() {
        return viewBinding.rootsurfaceView;
    }

    /**
     * Shows the end panel over the blurred cover and hides the player surface, name, description
     * and background. It reloads all three images, so it works even if called without a prior
     * ShowNormal.
     */
    public void ShowPlayVideCompletion() {
        this.entity.itemPopularBean.videoState = VIDEO_STATE.COMPLETION;

        viewBinding.imageView150.setVisibility(View.INVISIBLE);

        //显示中间播放完毕页面
        viewBinding.itemPlayEnd.getRoot().setVisibility(View.VISIBLE);
        // 设置播放中的背景图片
        viewBinding.videImgRmCoverFull.setVisibility(View.VISIBLE);
        // 设置封面
        viewBinding.videImgRmCover.setVisibility(View.INVISIBLE);
        // 隐藏视频播放器
        viewBinding.rootsurfaceView.setVisibility(View.INVISIBLE);


        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(24));
        RequestOptions requestOptions2 = new RequestOptions().transform(new BlurTransformation(80, 4));
        DrawableTransitionOptions builder = new DrawableTransitionOptions().crossFade(800);

        // The background image goes into the end panel's own image view, while the card background
        // imageView156 is hidden below.
        Glide.with(itemView)
                .load(entity.itemPopularBean.itemVoNew.img_background_url)
                .transition(builder)
                .into(viewBinding.itemPlayEnd.imageView157);

        Glide.with(viewBinding.getRoot())
                .load(entity.itemPopularBean.itemVoNew.img_url)
                .apply(requestOptions2)
                .transition(builder)
                .into(viewBinding.videImgRmCoverFull);

        Glide.with(viewBinding.getRoot())
                .load(entity.itemPopularBean.itemVoNew.img_url)
                .placeholder(R.drawable.new2_banner)
                .centerCrop()// 设置加载中的占位图
                .apply(requestOptions)
                .transition(builder)
                .into(viewBinding.videImgRmCover);

        viewBinding.itemPlayEnd.textView135.setText(entity.itemPopularBean.GetColumnTitle());
        viewBinding.itemPlayEnd.txtDes.setText(entity.itemPopularBean.itemVoNew.description);


        viewBinding.imageView156.setVisibility(View.INVISIBLE);
        viewBinding.txtName.setVisibility(View.INVISIBLE);
        viewBinding.txtDes.setVisibility(View.INVISIBLE);

        viewBinding.selectVoice.setVisibility(View.GONE);

        // Syncs the panel's add or added label with the item's current collect_status.
        RefreshAddState();
    }

    /**
     * Changes only views and state; playback itself is not started here. The overlay is dimmed to
     * 0.08 so the video behind it shows through, and the rounded cover is reloaded.
     */
    public void ShowPlayVideo() {
        viewBinding.selectVoice.setVisibility(View.VISIBLE);


        this.entity.itemPopularBean.videoState = VIDEO_STATE.PLAYING;
        viewBinding.imageView150.setAlpha(0.08f);
        viewBinding.imageView150.setVisibility(View.VISIBLE);
        viewBinding.itemPlayEnd.getRoot().setVisibility(View.GONE);
        boolean bOpenVoice = HomeVideoPlayerMgr.getInstance().GetIsOpenVoice();
        viewBinding.selectVoice.setSelected(bOpenVoice);


        // 设置播放中的背景图片
        viewBinding.videImgRmCoverFull.setVisibility(View.VISIBLE);
        // 设置封面
        viewBinding.videImgRmCover.setVisibility(View.INVISIBLE);

        viewBinding.txtName.setVisibility(View.VISIBLE);
        viewBinding.txtDes.setVisibility(View.VISIBLE);


        // 显示视频播放器
        viewBinding.rootsurfaceView.setVisibility(View.VISIBLE);

        viewBinding.imageView156.setVisibility(View.VISIBLE);


        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(24));
        DrawableTransitionOptions builder = new DrawableTransitionOptions().crossFade(800);
        Glide.with(viewBinding.getRoot())
                .load(entity.itemPopularBean.itemVoNew.img_url)
                .placeholder(R.drawable.new2_banner)
                .centerCrop()// 设置加载中的占位图
                .apply(requestOptions)
                .transition(builder)
                .into(viewBinding.videImgRmCover);

    }

    /**
     * The sound button is hidden in every state. Only the PLAYING state goes back to the cover
     * look; NORMAL and COMPLETION return early, so the end panel stays up after a finished video.
     */
    public void stopVideo() {

        viewBinding.selectVoice.setVisibility(View.GONE);

        if (this.entity.itemPopularBean.videoState == VIDEO_STATE.NORMAL) {
            return;
        }
        if (this.entity.itemPopularBean.videoState == VIDEO_STATE.COMPLETION) {
            return;
        }
        // Unlike ShowNormal, this path reloads no images and relies on those already bound by an
        // earlier Refresh.
        viewBinding.imageView150.setAlpha(1f);
        viewBinding.imageView150.setVisibility(View.VISIBLE);
        this.entity.itemPopularBean.videoState = VIDEO_STATE.NORMAL;
        // 设置播放中的背景图片
        viewBinding.videImgRmCoverFull.setVisibility(View.INVISIBLE);
        // 设置封面
        viewBinding.videImgRmCover.setVisibility(View.VISIBLE);

        viewBinding.txtName.setVisibility(View.VISIBLE);
        viewBinding.txtDes.setVisibility(View.VISIBLE);


        // 隐藏视频播放器
        viewBinding.rootsurfaceView.setVisibility(View.INVISIBLE);

        viewBinding.imageView156.setVisibility(View.VISIBLE);
    }

    /**
     * Stored on the item bean rather than the holder, so a rebound holder redraws the same look
     * through Refresh.
     */
    public enum VIDEO_STATE {
        NORMAL,         //封面
        PLAYING,
        COMPLETION,
    }

    /**
     * Swaps to the playing look, reporting and swallowing an IllegalArgumentException the same way
     * OnPlayCompletion does.
     */
    public void setPlayWhenReady() {
        try {
            // 显示播放
            ShowPlayVideo();
        } catch (IllegalArgumentException e) {
            CrashReport.postCatchedException(e);
        }
    }

}
