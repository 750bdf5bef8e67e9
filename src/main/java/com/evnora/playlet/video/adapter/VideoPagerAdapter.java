/*
 * Turns a list of VideoBean items into full-screen pages for a ViewPager2 or RecyclerView, each
 * backed by a VideoItemNormalHolder. Every holder gets the shared Context, UI Handler, Timer,
 * player, preview flag and buy-close listener when it is created. Bind, attach and detach events
 * are then passed to that holder with its position and data. A String payload triggers a partial
 * refresh of the weekly float, collect or like view instead of a full rebind.
 */
package com.evnora.playlet.video.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.common.QYDramaListPlayer;
import com.evnora.playlet.databinding.Viewpage2VideoBinding;
import com.evnora.playlet.mgr.VideoPlayerMgr;
import com.evnora.playlet.video.bean.VideoBean;
import com.evnora.playlet.video.holder.VideoItemNormalHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.List;
import java.util.Timer;

/**
 * @Description: 定义向下流视频 ViewPager2 / RecyclerView Adapter
 */

public class VideoPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final Handler mUiHandler;
    private final QYDramaListPlayer mPlayer;
    private final Timer mTimer;
    private final boolean mPreview;
    private List<VideoBean> mDataList;  //全局数据
    private OnItemClickListener mOnItemClick;
    private OnDramaAllBuyCloseListener onDramaAllBuyCloseListener;
    /**
     * Top margin in pixels for each page's operation layer, 35dp converted by default; only pages
     * created after a change pick up a new value.
     */
    private int STATUS_BAR_HEIGHT = BannerUtils.dp2px(35);

    public VideoPagerAdapter(Context context, List<VideoBean> DataList, Handler uiHandler, Timer timer, QYDramaListPlayer player, boolean mPreview) {
        this.mDataList = DataList;
        this.mContext = context;
        this.mUiHandler = uiHandler;
        this.mPlayer = player;
        this.mTimer = timer;
        this.mPreview = mPreview;
    }

    /**
     * Out-of-range indexes such as -1 or size() return null instead of throwing.
     */
    public VideoBean getDataByIndex(int index) {
        if (index >= 0 && index < mDataList.size()) {
            return mDataList.get(index);
        }
        return null;
    }

    public List<VideoBean> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder is a VideoItemNormalHolder and the casts
        // below hold.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoItemNormalHolder itemNormalHolder = (VideoItemNormalHolder) holder;
        itemNormalHolder.setRecyclerBaseAdapter(this);
        // The click listener is read on each bind, so setting it later still reaches pages that
        // are rebound.
        itemNormalHolder.onBind(position, mDataList.get(position), mOnItemClick);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so layout params are set explicitly to fill the
        // page.
        Viewpage2VideoBinding binding = Viewpage2VideoBinding.inflate(LayoutInflater.from(mContext));
        binding.getRoot().setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        // The cast requires the operation layer to sit inside a FrameLayout; any other parent
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.clOperationLayer.getLayoutParams();
        layoutParams.setMargins(0, STATUS_BAR_HEIGHT, 0, 0);
        // The buy-close listener is captured here, so it must be set before pages are created to
        // reach them.
        return new VideoItemNormalHolder(mContext, binding, mUiHandler, mTimer, mPlayer, mPreview, onDramaAllBuyCloseListener);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getBindingAdapterPosition();
        // A holder being removed or changed can report NO_POSITION, and indexing the list with -1
        // would throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ((VideoItemNormalHolder) holder).onViewAttachedToWindow(position, mDataList.get(position));

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((VideoItemNormalHolder) holder).onViewDetachedFromWindow();
    }

    public void setListData(List<VideoBean> list) {
        // Stores the given list itself, not a copy, and rebinds every page.
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public void setOnDramaAllBuyCloseListener(OnDramaAllBuyCloseListener onDramaAllBuyCloseListener) {
        this.onDramaAllBuyCloseListener = onDramaAllBuyCloseListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClick = listener;
    }

    public void setStatusBarHeight(int height) {
        // Negative heights are ignored, leaving the previous margin in place.
        if (height >= 0) {
            STATUS_BAR_HEIGHT = height;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, RecyclerView's default falls through to the two-argument bind, which
        // does a full onBind.
        if (payloads == null || payloads.size() == 0) super.onBindViewHolder(holder, position, payloads);
        else {
            // Only the first payload is read; non-String or unrecognized payloads leave the page
            // unchanged.
            Object newData = payloads.get(0);
            if (newData != null && newData instanceof String) {
                if (TextUtils.equals("notify_weekly_float_view", newData.toString())) {
                    ((VideoItemNormalHolder) holder).refreshWeeklyFloatView(VideoPlayerMgr.getInstance().IsEnterFullScreen);
                } else if (TextUtils.equals("theater_collect_type", newData.toString())) {
                    ((VideoItemNormalHolder) holder).refreshCollectView();
                } else if (TextUtils.equals("theater_like_type", newData.toString())) {
                    ((VideoItemNormalHolder) holder).refreshLikeView();
                }
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * isDoubleClick tells the receiver whether the tap was a double tap.
         */
        void onItemClick(View view, VideoBean videoBean, int position, boolean isDoubleClick);

        default void onItemLongClick(View view, VideoBean videoBean, int position, boolean isDoubleClick) {
        }
    }

    /**
     * Each holder receives this listener at creation; the overloads let it ask for suggestion data
     * with or without a list position.
     */
    public interface OnDramaAllBuyCloseListener {
        ResTheaterSuggest.TheaterSuggestData getResTheaterSuggest();

        ResTheaterSuggest.TheaterSuggestData getResTheaterSuggest(int position);

        boolean isClosed();
    }
}
