/*
 * Shows the watch-episodes reward tasks as RecyclerView rows, one row per server activity value,
 * with a bonus title, a progress line and a status button. The single registered item type only
 * creates holders, and the text and status are filled in by the overridden onBindViewHolder. Each
 * holder records its layout's default button drawable and visibilities when it is built. Every
 * bind restores those defaults before applying the status, so a recycled row never keeps another
 * row's state.
 */
package com.evnora.playlet.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResActivity;
import com.evnora.playlet.common.BaseBean;
import com.evnora.playlet.databinding.ItemEarnDailyTasksBinding;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.KLog;

public class WatchEPItemAdapter extends BaseMultiItemAdapter<WatchEPItemAdapter.ActivityValueBean> {
    public WatchEPItemAdapter(@Nullable ArrayList<ActivityValueBean> data) {
        super(data);
        // Only view type 0 is registered, and its listener builds holders from the parent view
        // group.
        addItemType(0, new BaseMultiItemAdapter.OnMultiItemAdapterListener<ActivityValueBean, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
                // The detach callback receives any RecyclerView.ViewHolder, so it checks the type
                // before logging.
                if (holder instanceof ItemViewVH) {
                    KLog.i("---------------------- >> onViewDetachedFromWindow ItemViewVH");
                }
            }
            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, @Nullable ActivityValueBean item) {
            }
        });
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ActivityValueBean item) {
        super.onBindViewHolder(holder, position, item);
        // The cast relies on every holder coming from the type-0 listener above, which builds only
        // ItemViewVH.
        ItemViewVH itemHolder = (ItemViewVH) holder;

        // With award 50 the title reads "+50 Bonus".
        String title = String.format("+%s Bonus", item.activityValue.award);
        itemHolder.viewBinding.textView85.setText(title);

        // With activity_value 10 and count 3 this reads "Watch 10 episodes( 3/10)": the target
        // fills both the first and the last placeholder.
        title = String.format("Watch %s episodes( %s/%s)",
                item.activityValue.activity_value,
                item.activityValue.count,
                item.activityValue.activity_value);
        itemHolder.viewBinding.textView86.setText(title);

        // The defaults are restored first because holders are recycled: a row last bound as
        // "Claimed" would otherwise keep the mark shown and the button hidden.
        itemHolder.viewBinding.imageView87.setVisibility(itemHolder.defaultMarkVisibility);
        itemHolder.viewBinding.imageView90.setVisibility(itemHolder.defaultButtonVisibility);
        itemHolder.viewBinding.imageView90.setImageDrawable(itemHolder.defaultButton);
        // Status 0 shows "Go" on the default button, status 1 shows "Claim" on the yellow button,
        // and any other value shows "Claimed" with the mark visible.
        if (item.activityValue.status == 0) {
            itemHolder.viewBinding.textView90.setText("Go");
            itemHolder.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.white2));
        } else if (item.activityValue.status == 1) {
            itemHolder.viewBinding.imageView90.setImageResource(R.drawable.btn_yellow);
            itemHolder.viewBinding.textView90.setText("Claim");
            itemHolder.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.zhu6318));
        } else {
            itemHolder.viewBinding.imageView87.setVisibility(View.VISIBLE);
            itemHolder.viewBinding.imageView90.setVisibility(View.INVISIBLE);
            itemHolder.viewBinding.textView90.setText("Claimed");
            itemHolder.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.red_ff));
        }
    }

    /**
     * Caches the inflated binding plus the button drawable and the button and mark visibilities as
     * first inflated, so each bind can reset them.
     */
    static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemEarnDailyTasksBinding viewBinding;
        final Drawable defaultButton;
        final int defaultButtonVisibility;
        final int defaultMarkVisibility;
        public ItemViewVH(ItemEarnDailyTasksBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
            defaultButton = binding.imageView90.getDrawable();
            defaultButtonVisibility = binding.imageView90.getVisibility();
            defaultMarkVisibility = binding.imageView87.getVisibility();
        }
        public ItemViewVH(ViewGroup parent) {
            this(ItemEarnDailyTasksBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Wraps one server activity value so the multi-item adapter can hold it as a BaseBean row.
     */
    public static class ActivityValueBean extends BaseBean {
        public ResActivity.ActivityValue activityValue;
    }
}
