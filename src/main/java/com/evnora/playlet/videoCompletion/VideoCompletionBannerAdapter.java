/*
 * Binds recommended dramas to the banner pages shown when playback ends. The base banner adapter
 * builds each page from getLayoutId and createViewHolder, then fills it through bindData. bindData
 * loads the rounded cover with Glide and fills the first tag, the view count and the like count.
 * It also registers an exposure callback that reports the drama and its one-based position to two
 * analytics managers. The nested holder resolves its views once and manages a subtitle view keyed
 * by start time, apart from bindData.
 */
package com.evnora.playlet.videoCompletion;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemBannerVideoCompletionBinding;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.CoverTypeUtils;
import com.evnora.playlet.view.HighVideoHotTag;
import com.evnora.playlet.view.SubtitleView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Each item's serverData must be non-null, because bindData reads it without a check.
 */
public class VideoCompletionBannerAdapter extends BaseBannerAdapter<ItemVideoCompletionBannerBean> {

    /**
     * Held weakly so the adapter does not keep the context alive; bindData checks it before
     * anything else.
     */
    private final WeakReference<Context> mContextRef;

    public VideoCompletionBannerAdapter(Context context) {
        //视频播放界面推荐剧
        mContextRef = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public BaseViewHolder<ItemVideoCompletionBannerBean> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new VideoCompletionBannerViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_video_completion;
    }

    @Override
    public void bindData(BaseViewHolder<ItemVideoCompletionBannerBean> holder, ItemVideoCompletionBannerBean model, int position, int pageSize) {
        // If the context has been collected, binding is skipped and the page keeps whatever it
        // showed before.
        if (mContextRef.get() == null) return;
        VideoCompletionBannerViewHolder viewHolder = (VideoCompletionBannerViewHolder) holder;

        // The cover fades in over 800 ms, and its corners are rounded with a 24-pixel radius after
        // fitCenter scaling; a failed load shows the placeholder drawable.
        DrawableTransitionOptions transaction = new DrawableTransitionOptions().crossFade(800);
        RequestOptions cornerOptions = new RequestOptions().transform(new RoundedCorners(24));

        Glide.with(holder.itemView)
                .load(model.serverData.getCoverImg())
                .error(R.drawable.icon_holder_sm)
                .fitCenter()
                .apply(cornerOptions)
                .transition(transaction)
                .into(VideoCompletionBannerViewHolder.getCoverImageView(viewHolder));

        // The callback captures this bind's model and position; both reports send position + 1, so
        // the first page (position 0) is logged as "1".
        VideoCompletionBannerViewHolder.getExposureLayout(viewHolder).setExposureCallback(() -> {
            TDAnalyticsMgr.getInstance().log_event_drama_exposure(
                    model.serverData.getTheaterName(),
                    model.serverData.getTheaterId(),
                    model.serverData.getTagTitle(),
                    "play_end_page",// 播放结束页
                    "",
                    "",
                    model.serverData.getRecommend_type(),
                    String.valueOf(position + 1)
            );
            // A second report goes to a separate stats manager, with its own page label and a
            // cover type derived from video_type.
            MicoStatSdkMgr.INSTANCE.logDramaShowV2(model.serverData.getTheaterId(),
                    model.serverData.getTheaterName(),
                    "end_play_page",
                    "",
                    "",
                    "",
                    "",
                    String.valueOf(position + 1),
                    "",
                    0,
                    0,
                    "routine",
                    CoverTypeUtils.INSTANCE.getCoverType(model.serverData.video_type));
        });

        List<String> tagNameList = model.serverData.distribute_theater_tag_name;
        // 判断标签列表是否为空
        if (tagNameList != null && tagNameList.isEmpty() == false) {
            VideoCompletionBannerViewHolder.getHotView(viewHolder).setVisibility(View.VISIBLE);
            VideoCompletionBannerViewHolder.getHotView(viewHolder).initData(model.serverData.distribute_theater_tag_name.get(0));
        } else {
            VideoCompletionBannerViewHolder.getHotView(viewHolder).setVisibility(View.GONE);
        }

        // Negative counts are clamped to zero before formatting, so a view_num of -3 shows as 0;
        // the result is placed in the views string template.
        String viewsCount = HelpUtils.formatNumber(Math.max(0, model.serverData.view_num));
        String viewsTxt = String.format(Locale.ENGLISH, HelpUtils.getString(R.string.and_views),viewsCount);
        VideoCompletionBannerViewHolder.getViewsView(viewHolder).setText(viewsTxt);

        // Likes use the same clamp but only show the formatted number, with no template.
        String likesTxt = HelpUtils.formatNumber(Math.max(0, model.serverData.theater_like_num));
        VideoCompletionBannerViewHolder.getLikesView(viewHolder).setText(likesTxt);

    }

    /**
     * Passes the call unchanged to the base implementation; payloads get no extra handling.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ItemVideoCompletionBannerBean> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }
    /**
     * Looks up every child view once at construction, so later binding and subtitle calls reuse
     * them.
     */
    public static class VideoCompletionBannerViewHolder extends BaseViewHolder<ItemVideoCompletionBannerBean> {
        private final ItemBannerVideoCompletionBinding binding;
        private final ExposureLayout exposureLayout;
        private final ImageView ivCover;
        private final SurfaceView surfaceView;
        private final SubtitleView subtitleView;
        private final TextView tvViews;
        private final TextView tvLikes;
        private final HighVideoHotTag hotView;
        /**
         * Start times of the subtitles on screen: showSubtitle adds to it, hideSubtitle removes
         * from it and clearSubtitles empties it.
         */
        private final Set<Long> subtitleIdCache = new HashSet<>();

        public VideoCompletionBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemBannerVideoCompletionBinding.bind(itemView);
            exposureLayout = binding.exposureLayout;
            ivCover = binding.ivRecommendationCover;
            surfaceView = binding.surfaceView;
            subtitleView = binding.svSubtitle;
            // Subtitles default to a 20 sp text size, converted to pixels.
            SubtitleView.DefaultValueBuilder defaultValueBuilder = new SubtitleView.DefaultValueBuilder();
            defaultValueBuilder.setSize(SizeUtils.sp2px(20));
            subtitleView.setDefaultValue(defaultValueBuilder);
            tvViews = binding.viewsTv;
            tvLikes = binding.likesTv;
            hotView = binding.hotView;
        }

        /**
         * These static accessors let the adapter's bindData reach the holder's private views.
         */
        public static ExposureLayout getExposureLayout(VideoCompletionBannerViewHolder holder) {
            return holder.exposureLayout;
        }
        public static HighVideoHotTag getHotView(VideoCompletionBannerViewHolder holder) {
            return holder.hotView;
        }

        public static ImageView getCoverImageView(VideoCompletionBannerViewHolder holder) {
            return holder.ivCover;
        }
        public static TextView getLikesView(VideoCompletionBannerViewHolder holder) {
            return holder.tvLikes;
        }

        public static TextView getViewsView(VideoCompletionBannerViewHolder holder) {
            return holder.tvViews;
        }

        public ImageView getCoverView() {
            return ivCover;
        }

        /**
         * bindData never touches this surface view; it is only exposed through this getter.
         */
        public SurfaceView getSurfaceView() {
            return surfaceView;
        }

        /**
         * Clears the shown subtitles and the start-time set together so the two stay in step.
         */
        public void clearSubtitles() {
            if (subtitleView == null) return;
            subtitleView.clearSubtitles();
            subtitleIdCache.clear();
        }

        /**
         * Null or blank text is ignored and not recorded. Otherwise the start time becomes the
         * subtitle id, so a later hideSubtitle with the same time dismisses it, and a repeated
         * time keeps one entry in the set.
         */
        public void showSubtitle(long startTime, String content) {
            if (subtitleView == null) return;
            if (content == null || content.trim().isEmpty()) return;
            subtitleIdCache.add(startTime);
            SubtitleView.Subtitle subtitle = new SubtitleView.Subtitle();
            subtitle.id = String.valueOf(startTime);
            subtitle.content = content;
            subtitleView.show(subtitle);
        }

        /**
         * Dismisses by the string form of the time, which matches the id set in showSubtitle; an
         * unknown time leaves the set unchanged.
         */
        public void hideSubtitle(long time) {
            if (subtitleView == null) return;
            subtitleIdCache.remove(time);
            subtitleView.dismiss(String.valueOf(time));
        }
    }
}
