/*
 * Multi-item RecyclerView adapter whose ItemMyListBean rows show a rounded cover, the theater
 * name, an episode progress label and a select mark. The constructor registers view type 0, whose
 * listener only creates ItemViewVH holders. All drawing happens in the overridden
 * onBindViewHolder, which casts each holder to ItemViewVH. Each bean's IsEditeModel and IsSelect
 * flags drive whether the select mark shows and whether it is checked.
 */
package com.evnora.playlet.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.collect.bean.ItemMyListBean;
import com.evnora.playlet.databinding.ItemCollectMylistBinding;

import java.util.ArrayList;

public class MyListAdapter extends BaseMultiItemAdapter<ItemMyListBean> {


    public MyListAdapter(ArrayList<ItemMyListBean> list) {
        super(list);
        // Only view type 0 is registered here, and the listener's onBind and detach hooks do
        // nothing, so row content comes from onBindViewHolder below.
        addItemType(0, new OnMultiItemAdapterListener<ItemMyListBean, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, @Nullable ItemMyListBean item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
                if (holder instanceof ItemViewVH) {
                }

            }
        });
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemMyListBean item) {
        super.onBindViewHolder(holder, position, item);
        // The cast holds only while ItemViewVH is the sole holder class this adapter creates.
        ItemViewVH viewHolder = (ItemViewVH) holder;
        // RoundedCorners takes its radius in pixels, so covers get 12 px corners; popular_img
        // shows until the image has loaded.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(12));
        Glide.with(holder.itemView)
                .load(item.dataItem.cover_img)
                .placeholder(R.drawable.popular_img)
                .apply(requestOptions)
                .into(viewHolder.viewBinding.ivPlaylistIcon);
        viewHolder.viewBinding.tvPlaylistName.setText(item.dataItem.theater_name);
        // With chapter_title 3 and last_chapter 20 this yields "EP.3/ EP.20"; %s accepts any
        // value, so a null field prints as "null".
        String episode = String.format("EP.%s/ EP.%s", item.dataItem.chapter_title, item.dataItem.last_chapter);
        viewHolder.viewBinding.tvPlaylistEp.setText(episode);

        // Rows are recycled, so both branches set visibility and selection; otherwise a row
        // leaving edit mode could keep a stale check. INVISIBLE rather than GONE keeps the mark's
        // space, so the row layout does not shift when edit mode toggles.
        if (item.IsEditeModel) {
            ((ItemViewVH) holder).viewBinding.ivPlaylistSelect.setVisibility(View.VISIBLE);
            ((ItemViewVH) holder).viewBinding.ivPlaylistSelect.setSelected(item.IsSelect);
        } else {
            ((ItemViewVH) holder).viewBinding.ivPlaylistSelect.setVisibility(View.INVISIBLE);
            ((ItemViewVH) holder).viewBinding.ivPlaylistSelect.setSelected(false);
        }
    }

    /**
     * Holds the inflated item binding so the bind step reaches the cover, name, episode and select
     * views without lookups.
     */
    static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemCollectMylistBinding viewBinding;

        public ItemViewVH(ItemCollectMylistBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public ItemViewVH(ViewGroup parent) {
            // Inflates with the parent for layout params but without attaching, since RecyclerView
            // adds item views itself.
            this(ItemCollectMylistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

}
