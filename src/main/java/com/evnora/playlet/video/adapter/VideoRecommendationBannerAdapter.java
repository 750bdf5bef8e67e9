/*
 * Drives a banner of recommended dramas in which each page shows a cover image, a marketing tag
 * and a video preview. Pages borrow an AliPlayer from a pool when their view is attached to the
 * window and return it on detach, so only attached pages hold a player. bindData fills the static
 * parts and records each page's position. onViewAttachedToWindow then binds a player, which
 * prepares the URL and reports back through listeners that switch the cover and subtitles.
 * onPageSelected, called by the host when the page changes, starts the selected page after a delay
 * and rewinds and pauses the page left behind.
 */
package com.evnora.playlet.video.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.common.H265ToH264AdaptiveManager;
import com.evnora.playlet.databinding.ItemVideoRecommendationBannerItemBinding;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.CoverTypeUtils;
import com.evnora.playlet.video.player.AliPlayerPool;
import com.evnora.playlet.video.view.VideoAdUnlockView;
import com.evnora.playlet.view.DramaAllBuyDiscountViewTag;
import com.evnora.playlet.view.SubtitleView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Selection state is shared across pages: curViewHolder is the page to play and prevViewHolder the
 * one to stop on the next selection. isFirst lets only the first bindData call after construction
 * auto-start a page.
 */
public class VideoRecommendationBannerAdapter extends BaseBannerAdapter<ResTheaterSuggest.TheaterSuggestData> {

    private static final String TAG = "VideoRecommendationBann";
    //标记是否为首次绑定
    private boolean isFirst = true;
    //当前的holder
    private RecommendationBannerViewHolder<ResTheaterSuggest.TheaterSuggestData> curViewHolder;
    //上一个holder
    private RecommendationBannerViewHolder<ResTheaterSuggest.TheaterSuggestData> prevViewHolder;
    /**
     * Created when the adapter attaches to a RecyclerView, and released and nulled on detach;
     * while it is null, attached pages are handed a null player.
     */
    private AliPlayerPool mAliPlayerPool;

    // 推荐类型，7 为广告后分发
    private int recommendType;

    /**
     * The context argument is not kept; only recommendType is stored.
     */
    public VideoRecommendationBannerAdapter(Context context, int recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * Source-page label sent with exposure stats: type 7 reports after_ad_distribute, and every
     * other type reports back_play.
     */
    private String getDramaSourcePage() {
        if (isAd()) {
            return "after_ad_distribute";
        } else {
            return "back_play";

        }
    }

    private boolean isAd() {
        return recommendType == 7;
    }

    /**
     * One banner page; it owns a single TextureView reused across binds and holds an AliPlayer
     * between bind and unbind. The mHas* flags track the bound player's lifecycle, and the adapter
     * reads them through the static accessors to decide cover visibility.
     */
    public static class RecommendationBannerViewHolder<ItemBannerBean> extends BaseViewHolder<ItemBannerBean> {

        private static final String TAG = "RecommendationBannerViewHolder";

        /**
         * Accurate mode is used for every seek this holder issues.
         */
        private static final IPlayer.SeekMode DEFAULT_SEEK_MODE = IPlayer.SeekMode.Accurate;
        
        protected final FrameLayout mRootFrameLayout;
        public TextureView mTextureView;
        public ImageView mCoverView;
        public TextView mTagName;
        public SubtitleView mSubtitleView;
        //记录剧场的id
        public int theaterID;
        public AliPlayer mAliPlayer;
        public VideoAdUnlockView lockAdViewTag;
        public DramaAllBuyDiscountViewTag discountViewTag;
        private boolean isAutoPlay = false;
        /**
         * Volatile so that writes from player listener callbacks are visible to readers on other
         * threads.
         */
        private volatile boolean mHasPrepared = false;
        private volatile boolean mHasBuffered = false;
        private volatile boolean mHasCompleted = false;
        private volatile boolean mHasError = false;
        private boolean mHasCreateSurface = false;
        /**
         * Adapter position of the bound item, set in bindData and used to look up the item when
         * the view attaches; it stays -1 until then.
         */
        private int mRealPosition = -1;
        /**
         * IDs of the subtitles currently shown; showSubtitle adds to it, hideSubtitle removes from
         * it, and clearSubtitles empties it together with the view.
         */
        private final Set<Long> mSubtitleIdCache = new HashSet<>();
        private final ItemVideoRecommendationBannerItemBinding binding;

        public static boolean isHasBuffered(RecommendationBannerViewHolder holder) {
            return holder.mHasBuffered;
        }

        public static boolean isHasCompleted(RecommendationBannerViewHolder holder) {
            return holder.mHasCompleted;
        }

        public static boolean isHasError(RecommendationBannerViewHolder holder) {
            return holder.mHasError;
        }

        public static void setHasCreateSurface(RecommendationBannerViewHolder holder, boolean hasCreateSurface) {
            holder.mHasCreateSurface = hasCreateSurface;
        }

        public static void showSubtitleOf(RecommendationBannerViewHolder holder, long subtitleId, String data) {
            holder.showSubtitle(subtitleId, data);
        }

        public static void hideSubtitleOf(RecommendationBannerViewHolder holder, long subtitleId) {
            holder.hideSubtitle(subtitleId);
        }

        public static void seekToStart(RecommendationBannerViewHolder holder) {
            holder.invokeSeekTo0();
        }

        /**
         * Posted by playVideo with a 1000 ms delay and cancelled by pauseVideo; the null check
         * makes it do nothing if unbind ran in between.
         */
        private final Runnable mPlayRunnable = new Runnable() {
            @Override
            public void run() {
                if (mAliPlayer != null) {
                    mAliPlayer.start();
                    //隐藏封面
                    mCoverView.setVisibility(View.INVISIBLE);
                }
            }
        };

        /**
         * Recreated on every bind; it routes the TextureView's surface to whichever player is in
         * mAliPlayer when a callback fires.
         */
        TextureView.SurfaceTextureListener mSurfaceTextureListener;

        public RecommendationBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // A single TextureView per holder, built in code rather than inflated, and moved into
            // the frame at each bind.
            mTextureView = new TextureView(itemView.getContext());
            binding = ItemVideoRecommendationBannerItemBinding.bind(itemView);
            mRootFrameLayout = binding.frameLayout;
            mCoverView = binding.imgRecommendationCover;
            mTagName = binding.txtTag;
            discountViewTag = binding.discountTagView;
            mSubtitleView = binding.svSubtitle;

            SubtitleView.DefaultValueBuilder subtitleViewBuilder = new SubtitleView.DefaultValueBuilder();
            subtitleViewBuilder.setSize(SizeUtils.sp2px(16));
            mSubtitleView.setDefaultValue(subtitleViewBuilder);

            lockAdViewTag = itemView.findViewById(R.id.video_ad_unlock_view);

            mRootFrameLayout.setClipToOutline(true);//按轮廓裁剪
        }

        /**
         * Rewinds without checks, so mAliPlayer must be non-null; the adapter checks this before
         * calling it.
         */
        private void invokeSeekTo0() {
            mAliPlayer.seekTo(0, DEFAULT_SEEK_MODE);
        }

        private void invokeSeekTo(long time) {
            if (mHasCreateSurface && mHasPrepared) {
                mAliPlayer.seekTo(0, DEFAULT_SEEK_MODE);
                mHasCreateSurface = false;
                mHasPrepared = false;
            }
        }

        /**
         * Attaches player to this page and starts preparing the item's video. It expects a
         * non-null player, because every listener below is set on it directly. The buffered and
         * completed flags are restored from itemBean so a rebound page keeps earlier progress,
         * while the error flag starts fresh.
         */
        public void bind(AliPlayer player, ResTheaterSuggest.TheaterSuggestData itemBean) {
            clearSubtitles();

            mHasBuffered = itemBean.isHasBuffered();
            mHasCompleted = itemBean.isHasCompleted();
            mHasError = false;
            TextureView textureView = initTextureView();
            // Index 0 puts the video behind every other child of the frame, so those views,
            // including the cover, draw over it.
            mRootFrameLayout.addView(textureView, 0);
            mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    // The surface is marked ready first and then handed to the player, so frames
                    // render into this view.
                    RecommendationBannerViewHolder.setHasCreateSurface(RecommendationBannerViewHolder.this, true);
                    if (mAliPlayer != null) {
                        mAliPlayer.setSurface(new Surface(surface));
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                    if (mAliPlayer != null) {
                        mAliPlayer.surfaceChanged();
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    if (mAliPlayer != null) {
                        mAliPlayer.setSurface(null);
                    }
                    // Returning false tells TextureView not to release the SurfaceTexture itself.
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

                }
            };
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
            mAliPlayer = player;
            mAliPlayer.setOnStateChangedListener(newState -> {
                // 3 为开始播放状态
                if (newState == 3) {
                    // A video that has completed keeps its cover even when the player reports the
                    // started state.
                    if (!mHasCompleted) {
                        //当前还未结束的话，再隐藏封面
                        itemView.post(() -> mCoverView.setVisibility(View.INVISIBLE));
                    }
                } else {
                    // 其他状态下展示封面
                    itemView.post(() -> mCoverView.setVisibility(View.VISIBLE));
                }
            });
            // The buffered flag is also saved into itemBean so a later bind of the same item
            // restores it, and the external subtitle is added only once prepare has finished.
            // isAutoPlay is consumed once, so only the first prepare after setAutoPlay(true)
            // starts playback; the first page, flagged in bindData, starts here without any page
            // selection.
            mAliPlayer.setOnPreparedListener(() -> {
                mHasPrepared = true;
                mHasBuffered = true;
                itemBean.setHasBuffered(true);
                loadExtSubtitleByUrl(itemBean);
                if (isAutoPlay) {
                    playVideo();
                    isAutoPlay = false;
                }

            });

            // Show and hide callbacks are posted through itemView so SubtitleView is touched only
            // on the view's thread.
            mAliPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
                @Override
                public void onSubtitleHide(int trackIndex, long subtitleID) {
                    itemView.post(() -> hideSubtitleOf(RecommendationBannerViewHolder.this, subtitleID));
                }

                @Override
                public void onSubtitleHeader(int i, String s) {
                }

                @Override
                public void onSubtitleShow(int trackIndex, long subtitleID, String data) {
                    itemView.post(() -> showSubtitleOf(RecommendationBannerViewHolder.this, subtitleID, data));
                }

                @Override
                public void onSubtitleExtAdded(int trackIndex, String url) {
                    // Only positive track indexes are selected; the new external track is switched
                    // on as soon as it is reported added, and a failure is only logged.
                    if (mAliPlayer == null || trackIndex <= 0) return;
                    try {
                        mAliPlayer.selectExtSubtitle(trackIndex, true);
                    } catch (Throwable t) {
                        AppLog.w(TAG, "selectExtSubtitle failed: " + t.getMessage());
                    }
                }
            });

            // Stores each position update on the item, so the item carries the last reported
            // playback time.
            mAliPlayer.setOnInfoListener(infoBean -> {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    itemBean.setCurrentTime(infoBean.getExtraValue());
                }
            });

            mAliPlayer.setOnCompletionListener(() -> {

            });

            // The error flag makes onPageSelected keep the cover visible and reapply the decoder
            // setting for this page.
            mAliPlayer.setOnErrorListener(errorInfo -> {
                mHasError = true;
                AppLog.e(TAG, errorInfo.getMsg());
            });

            int video_type = itemBean.video_type;
            String videoUrl = itemBean.getVideoUrl();

            AppLog.i(TAG, "videoType==" + video_type + "====url:::" + videoUrl);
            UrlSource urlSource = new UrlSource();

            // The H.264 fallback URL is registered against the primary URL before setDataSource
            // and prepare are called.
            urlSource.setUri(videoUrl);
            //添加视频url和H264降级url
            H265ToH264AdaptiveManager.INSTANCE.putH264AdaptiveUrl(videoUrl, itemBean.getH264VideoUrl());
            mAliPlayer.setDataSource(urlSource);
            // Prepare runs on every bind; playback itself waits for playVideo or the auto-play
            // path in the prepared listener.
            mAliPlayer.prepare();

        }

        /**
         * Clears both the on-screen subtitles and the ID set, so lines from a previous item or
         * page do not linger.
         */
        public void clearSubtitles() {
            if (mSubtitleView == null) return;
            mSubtitleView.clearSubtitles();
            mSubtitleIdCache.clear();
        }

        /**
         * A null player, null item or empty URL returns quietly, and an addExtSubtitle failure is
         * logged rather than thrown.
         */
        private void loadExtSubtitleByUrl(ResTheaterSuggest.TheaterSuggestData itemBean) {
            if (mAliPlayer == null || itemBean == null) return;
            String url = itemBean.getSubtitleUrl();
            if (url == null || url.isEmpty()) return;
            try {
                mAliPlayer.addExtSubtitle(url);
            } catch (Throwable t) {
                AppLog.w(TAG, "addExtSubtitle failed: " + t.getMessage());
            }
        }

        public int getRealPosition() {
            return mRealPosition;
        }

        public void setRealPosition(int realPosition) {
            this.mRealPosition = realPosition;
        }

        /**
         * Detaches the shared TextureView from its previous parent first, because a View can have
         * only one parent and addView would otherwise throw.
         */
        public TextureView initTextureView() {
            removeTextureView();
            return mTextureView;
        }


        /**
         * Cancelling the pending start matters: without it, a page paused within the 1000 ms
         * window would still start.
         */
        public void pauseVideo() {
            if (mAliPlayer != null) {
                mCoverView.removeCallbacks(mPlayRunnable);
                mAliPlayer.pause();
            }

        }

        /**
         * Shows the cover now and starts playback 1000 ms later through mPlayRunnable, which hides
         * the cover again; pauseVideo can cancel the delayed start. Nothing is posted when no
         * player is bound.
         */
        public void playVideo() {
            AppLog.d(TAG, "playVideo");
            mCoverView.setVisibility(View.VISIBLE);
            if (mAliPlayer != null) {
                mCoverView.postDelayed(mPlayRunnable, 1000);
            }
        }

        public void removeTextureView() {
            if (mTextureView.getParent() != null) {
                ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
            }
        }

        public void setAutoPlay(boolean autoPlay) {
            isAutoPlay = autoPlay;
        }

        public void setCoverVisibility(int visibility) {
            mCoverView.setVisibility(visibility);
        }

        public void setTheaterID(int theatersId) {
            this.theaterID = theatersId;
        }

        /**
         * Null or blank text is ignored, so an empty cue never replaces visible text; the numeric
         * ID becomes the string key that hideSubtitle later dismisses.
         */
        private void showSubtitle(long subtitleId, String data) {
            if (mSubtitleView == null) return;
            if (data == null || data.trim().isEmpty()) return;

            mSubtitleIdCache.add(subtitleId);
            SubtitleView.Subtitle info = new SubtitleView.Subtitle();
            info.id = String.valueOf(subtitleId);
            info.content = data;
            mSubtitleView.show(info);
        }

        private void hideSubtitle(long subtitleId) {
            if (mSubtitleView == null) return;
            mSubtitleIdCache.remove(subtitleId);
            mSubtitleView.dismiss(String.valueOf(subtitleId));
        }


        /**
         * Stops and resets the player and returns it for pooling, or returns null if nothing was
         * bound. The field is nulled first so the runnable and the surface callbacks, which check
         * it, stop using the player. All listeners are cleared so a recycled player cannot call
         * back into this holder.
         */
        public AliPlayer unbind() {
            AppLog.d(TAG, "unbind");
            if (mAliPlayer != null) {
                AliPlayer player = mAliPlayer;
                mAliPlayer = null;
                clearSubtitles();
                player.stop();
                player.reset();
                player.setDisplay(null);
                player.setOnErrorListener(null);
                player.setOnCompletionListener(null);
                player.setOnInfoListener(null);
                player.setOnPreparedListener(null);
                player.setOnStateChangedListener(null);
                player.setOnSubtitleDisplayListener(null);
                AppLog.d(TAG, "unbind done");
                return player;
            }
            return null;
        }

    }

    @NonNull
    @Override
    public BaseViewHolder<ResTheaterSuggest.TheaterSuggestData> createViewHolder(@NonNull ViewGroup parent,
                                                                                 View itemView, int viewType) {
        return new RecommendationBannerViewHolder<ResTheaterSuggest.TheaterSuggestData>(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_recommendation_banner_item;
    }

    /**
     * The pool exists only while the adapter is attached to a RecyclerView, and it is initialised
     * with that view's context.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mAliPlayerPool = new AliPlayerPool();
        mAliPlayerPool.init(recyclerView.getContext());
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mAliPlayerPool != null) {
            mAliPlayerPool.release();
            mAliPlayerPool = null;
        }
    }

    /**
     * A page that is buffered, not finished and without error has its cover hidden; otherwise the
     * cover is shown and the decoder mode is reapplied. In both cases playVideo then shows the
     * cover and starts playback 1000 ms later. The previously selected page, if it differs, is
     * rewound to 0, paused and shows its cover again, and both pages have their subtitles cleared.
     */
    public void onPageSelected(int position, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof RecommendationBannerViewHolder) {

            curViewHolder = (RecommendationBannerViewHolder) viewHolder;
            curViewHolder.clearSubtitles();
            if (curViewHolder.mAliPlayer != null) {
                if ((RecommendationBannerViewHolder.isHasBuffered(curViewHolder)) && !(RecommendationBannerViewHolder.isHasCompleted(curViewHolder)) && !(RecommendationBannerViewHolder.isHasError(curViewHolder))) {
                    //已缓存且未结束、未出错时隐藏封面
                    curViewHolder.setCoverVisibility(View.INVISIBLE);
                } else {
                    //否则展示封面，并按设置切换硬解
                    curViewHolder.setCoverVisibility(View.VISIBLE);
                    // Hardware decoding is enabled unless the software-decoding option is on.
                    curViewHolder.mAliPlayer.enableHardwareDecoder(!HelpUtils.isOpenSoftwareDecoding());
                }
                //播放视频
                curViewHolder.playVideo();
                // Clears auto-play so a later prepare does not start this page a second time.
                curViewHolder.setAutoPlay(false);
            }
        }
        // Skipped when the same holder is selected again, so the playing page is not rewound; this
        // includes a selection that did not change curViewHolder.
        if (prevViewHolder != null && !prevViewHolder.equals(curViewHolder)) {
            if (prevViewHolder.mAliPlayer != null) {
                prevViewHolder.setCoverVisibility(View.VISIBLE);
                RecommendationBannerViewHolder.seekToStart(prevViewHolder);
                prevViewHolder.pauseVideo();
                prevViewHolder.setAutoPlay(false);
            }
            prevViewHolder.clearSubtitles();
        }
        // The holder becomes prev even without a player, so the next selection can stop it.
        prevViewHolder = curViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder<ResTheaterSuggest.TheaterSuggestData> holder) {
        super.onViewAttachedToWindow(holder);
        AppLog.d(TAG, "onViewAttachedToWindow");
        if (holder instanceof RecommendationBannerViewHolder) {
            RecommendationBannerViewHolder<ResTheaterSuggest.TheaterSuggestData> viewHolder = (RecommendationBannerViewHolder) holder;
            // Binding happens here, after bindData has set the real position that selects the item
            // from mList. With no pool, a null player is passed.
            AliPlayer player = mAliPlayerPool != null ? mAliPlayerPool.getPlayer() : null;
            viewHolder.bind(player, mList.get(viewHolder.getRealPosition()));
        }

    }

    /**
     * Pauses only the current page; holders not marked current are left as they are.
     */
    public void pauseCurVideo() {
        if (curViewHolder != null) {
            curViewHolder.pauseVideo();
        }
    }

    public void playCurVideo() {
        if (curViewHolder != null) {
            curViewHolder.playVideo();
        }
    }

    /**
     * Pauses and unbinds the current page, then releases the pool.
     */
    public void release() {
        if (curViewHolder != null) {
            curViewHolder.pauseVideo();
            curViewHolder.unbind();
        }
        if (mAliPlayerPool != null) {
            mAliPlayerPool.release();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<ResTheaterSuggest.TheaterSuggestData> holder) {
        super.onViewDetachedFromWindow(holder);
        AppLog.d(TAG, "onViewDetachedFromWindow");
        if (holder instanceof RecommendationBannerViewHolder) {
            RecommendationBannerViewHolder<ResTheaterSuggest.TheaterSuggestData> viewHolder = (RecommendationBannerViewHolder) holder;
            // Unbinding on detach returns the player to the pool, so a page that is not attached
            // does not keep one.
            AliPlayer player = viewHolder.unbind();
            if (mAliPlayerPool != null && player != null) {
                mAliPlayerPool.recyclePlayer(player);
            }
        }

    }

    /**
     * Fills the static parts of a page: position, theater ID, cover, tag and exposure logging; the
     * video is bound later, on attach.
     */
    @Override
    public void bindData(BaseViewHolder<ResTheaterSuggest.TheaterSuggestData> holder, ResTheaterSuggest.TheaterSuggestData data, int position,
                         int pageSize) {
        if (!(holder instanceof RecommendationBannerViewHolder)) {
            return;
        }
        RecommendationBannerViewHolder viewHolder = (RecommendationBannerViewHolder) holder;
        // Saved here because onViewAttachedToWindow uses it to find this page's item.
        viewHolder.setRealPosition(position);
        viewHolder.setTheaterID(data.getTheaterId());

        // The first bound page becomes both current and previous and is flagged for auto-play, so
        // its prepared listener starts it without waiting for onPageSelected.
        if (isFirst) {
            curViewHolder = viewHolder;
            prevViewHolder = viewHolder;
            //首次绑定时隐藏封面并自动播放
            curViewHolder.setCoverVisibility(View.INVISIBLE);
            curViewHolder.setAutoPlay(true);
            isFirst = false;
        }

        // The cover loads asynchronously, with the banner drawable shown until the image arrives.
        Glide.with(viewHolder.itemView.getContext())
                .load(data.getCoverImg())
                .placeholder(R.drawable.banner)
                .into(viewHolder.mCoverView);
        // gear_id > 0 为全剧营销, 否则常规营销
        if (data.ad_config_count <= 0) {
            // There are three styles. If ad_config_count is above 0, the ad-unlock counter is
            // shown. Otherwise, gear_id above 0 shows the discount tag, and any other gear_id
            // shows the text tag. For example, ad_config_count 0 and gear_id 5 shows the discount
            // tag only.
            if (data.getGear_id() > 0) {
                viewHolder.discountViewTag.setVisibility(View.VISIBLE);
                viewHolder.mTagName.setVisibility(View.GONE);
                viewHolder.lockAdViewTag.setVisibility(View.GONE);
                viewHolder.discountViewTag.setDiscount(data.getDiscount());
            } else {
                viewHolder.discountViewTag.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the tag's space when there is no title.
                if (data.getTagTitle() == null || data.getTagTitle().isEmpty()) {
                    viewHolder.mTagName.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.mTagName.setVisibility(View.VISIBLE);
                    viewHolder.mTagName.setText(data.getTagTitle());
                    int color = HomeModule.getInstance().GetColorInt(data.getTagColor());
                    Drawable drawable = viewHolder.mTagName.getBackground();
                    // mutate gives this view its own drawable state, so the tint does not spread
                    // to other views sharing the same background.
                    drawable.mutate();
                    drawable.setColorFilter(ColorUtils.getColor(color), PorterDuff.Mode.SRC_IN);
                }
                viewHolder.lockAdViewTag.setVisibility(View.GONE);
            }
        } else {
            //看视频解锁展示该样式
            viewHolder.discountViewTag.setVisibility(View.GONE);
            viewHolder.mTagName.setVisibility(View.GONE);
            viewHolder.lockAdViewTag.setVisibility(View.VISIBLE);
            // The counter is given the watched-today count and the configured count.
            viewHolder.lockAdViewTag.initCount(data.day_watch_ad_count, data.ad_config_count);
        }
        ExposureLayout exposureLayout = holder.findViewById(R.id.exposureLayout);
        // Exposure is reported according to ExposureLayout's show ratio of 0.5 and time limit of
        // 1000. The callback is replaced on every bind, so it logs the data of the latest item.
        exposureLayout.setShowRatio(0.5f);
        exposureLayout.setTimeLimit(1000);
        exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // Position is logged 1-based, so page 0 is sent as "1". The marketing label
                // follows gear_id in the same way as the tag choice above.
                MicoStatSdkMgr.INSTANCE.logDramaShowV2(data.getTheaterId(),
                        data.getTheaterName(),
                        getDramaSourcePage(),
                        "", "", "",
                        "", String.valueOf(position + 1),
                        "",
                        0, 0,
                        data.gear_id > 0 ? "full_series_sale" : "routine",
                        CoverTypeUtils.INSTANCE.getCoverType(data.video_type)
                );
            }
        });

    }

    /**
     * Defers to the base class; payloads get no special handling here.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ResTheaterSuggest.TheaterSuggestData> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


}
