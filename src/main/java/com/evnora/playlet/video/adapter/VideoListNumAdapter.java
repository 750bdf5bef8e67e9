/*
 * Binds a chapter-number list for a drama. Each row shows the chapter title, or a playing icon
 * when its adapter position equals TheaterModule's curPlayChapter. A VIP tag, a lock icon or
 * neither is then chosen from the user's SVip state and the chapter's is_vip and is_unlock fields.
 * Only item type 0 is registered; its listener creates the holders, and the overridden
 * onBindViewHolder does all the binding.
 */
package com.evnora.playlet.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.databinding.ItemVideoListNumBinding;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.video.bean.VideoListNumBean;

import java.util.ArrayList;

public class VideoListNumAdapter extends BaseMultiItemAdapter<VideoListNumBean> {

    public VideoListNumAdapter(ArrayList<VideoListNumBean> data) {
        super(data);
        // The listener's onBind is left empty because the overridden onBindViewHolder below fills
        // every row.
        addItemType(0, new OnMultiItemAdapterListener<VideoListNumBean, ItemViewVH>() {
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, VideoListNumBean item) {
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable VideoListNumBean item) {
        super.onBindViewHolder(holder, position, item);
        // The cast relies on type 0, whose holder is ItemViewVH, being the only type registered.
        ItemViewVH mViewHolder = (ItemViewVH) holder;
        //需要区分当前item是否在播放
        String text = item.chapter.chapter_title + "";

        // The title is set before the branch, and the branch below sets it again or clears it.
        mViewHolder.viewBinding.tvVideoItemListNum.setText(text);
        // curPlayChapter is compared with the adapter position, so it must be a 0-based index; a
        // value of 2 marks the third row as playing.
        if (TheaterModule.getInstance().curPlayChapter == position) {
            //当前item在播放中
            mViewHolder.viewBinding.ivVideoItemPlay.setVisibility(View.VISIBLE);
            mViewHolder.viewBinding.ivVideoItemNor.setVisibility(View.GONE);
            // The playing row shows only the play icon, so its number text is cleared.
            mViewHolder.viewBinding.tvVideoItemListNum.setText("");
        } else {
            mViewHolder.viewBinding.tvVideoItemListNum.setText(text);
            mViewHolder.viewBinding.ivVideoItemPlay.setVisibility(View.GONE);
            mViewHolder.viewBinding.ivVideoItemNor.setVisibility(View.VISIBLE);
        }

        //章节列表，增加vip标识之后，需要隐藏解锁 模块
        if (AccountModule.getInstance().isUserSVip() && item.chapter.is_vip == 2) {
            // For an SVip user, is_vip == 2 wins over the unlock state. A chapter with is_unlock 0
            // then shows the VIP tag rather than the lock.
            mViewHolder.viewBinding.ivVideoItemUnlock.setVisibility(View.GONE);
            mViewHolder.viewBinding.ivVideoVipTag.setVisibility(View.VISIBLE);
        } else if (item.chapter.is_unlock == 0) {
            //未解锁
            mViewHolder.viewBinding.ivVideoItemUnlock.setVisibility(View.VISIBLE);
            // Each branch sets both icons, so a recycled row never keeps the previous chapter's
            // badge.
            mViewHolder.viewBinding.ivVideoVipTag.setVisibility(View.GONE);
        } else {
            //已经解锁
            mViewHolder.viewBinding.ivVideoVipTag.setVisibility(View.GONE);
            mViewHolder.viewBinding.ivVideoItemUnlock.setVisibility(View.GONE);
        }
    }

    /**
     * The holder keeps the generated binding so bind code can reach each child view without
     * findViewById.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder {
        public ItemVideoListNumBinding viewBinding;

        public ItemViewVH(@NonNull ViewGroup parent) {
            // Inflating with attachToRoot false gives the item view the parent's layout params but
            // leaves attaching it to RecyclerView.
            this(ItemVideoListNumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public ItemViewVH(@NonNull ItemVideoListNumBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
        }
    }
}
