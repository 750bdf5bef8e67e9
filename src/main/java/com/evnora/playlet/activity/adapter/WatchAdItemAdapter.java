/*
 * Shows daily watch-ad reward entries in a RecyclerView, one row per wrapped activity value: the
 * award appears as text and the status decides whether a marker image shows. Only view type 0 is
 * registered, and its listener builds an ItemViewVH from the inflated row binding. The rows are
 * filled in the overridden onBindViewHolder after the base binding runs, since the listener's own
 * onBind is empty.
 */
package com.evnora.playlet.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.api.response.ResActivity;
import com.evnora.playlet.common.BaseBean;
import com.evnora.playlet.databinding.ItemDailyWatchBinding;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.KLog;

public class WatchAdItemAdapter extends BaseMultiItemAdapter<WatchAdItemAdapter.ActivityValueBean> {
    public WatchAdItemAdapter(@Nullable ArrayList<ActivityValueBean> data) {
        super(data);
        addItemType(0, new BaseMultiItemAdapter.OnMultiItemAdapterListener<ActivityValueBean, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
                if (holder instanceof ItemViewVH) {
                    KLog.i("---------------------- >> onViewDetachedFromWindow ItemViewVH");
                }
            }
            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, @Nullable ActivityValueBean item) {
            }
        });
    }

    /**
     * Calls the base binding first, then casts; the cast holds because the only registered type
     * creates ItemViewVH.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ActivityValueBean item) {
        super.onBindViewHolder(holder, position, item);
        ItemViewVH itemHolder = (ItemViewVH) holder;

        // Concatenation passes the award to setText as text rather than as a number.
        itemHolder.viewBinding.textView81.setText(item.activityValue.award + "");
        // Status 1 shows the marker; any other value uses INVISIBLE, which keeps its space so the
        // row layout does not shift.
        if (item.activityValue.status == 1) {
            itemHolder.viewBinding.imageView84.setVisibility(View.VISIBLE);
        } else {
            itemHolder.viewBinding.imageView84.setVisibility(View.INVISIBLE);
        }
    }

    static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemDailyWatchBinding viewBinding;
        public ItemViewVH(ItemDailyWatchBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
        }
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches holder views
         * itself.
         */
        public ItemViewVH(ViewGroup parent) {
            this(ItemDailyWatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * A null activityValue would fail when the row is bound.
     */
    public static class ActivityValueBean extends BaseBean {
        public ResActivity.ActivityValue activityValue;
    }
}
