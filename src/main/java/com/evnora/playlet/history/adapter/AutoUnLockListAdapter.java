/*
 * A RecyclerView adapter showing auto-unlock history rows, each bound to an item binding with a
 * cover image, name and switch. Type 0 is registered with a listener that builds ItemViewVH
 * holders from the parent but binds nothing itself. The onBindViewHolder override calls super
 * first, then fills the row from the item's entry.
 */
package com.evnora.playlet.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemAutoUnlockHistoryBinding;
import com.evnora.playlet.history.bean.AutoUnlockBean;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.KLog;

public class AutoUnLockListAdapter extends BaseMultiItemAdapter<AutoUnlockBean> {

    public AutoUnLockListAdapter(ArrayList<AutoUnlockBean> models) {
        super(models);
        // Only view type 0 is registered here; its holders are inflated through the
        // ItemViewVH(parent) constructor.
        addItemType(0, new OnMultiItemAdapterListener<AutoUnlockBean, ItemViewVH>() {
            @Override
            public ItemViewVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(ItemViewVH holder, int position, AutoUnlockBean item) {
            }

            @Override
            public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
                // Only ItemViewVH holders are logged when detached; other holder types are
                // ignored.
                if(holder instanceof  ItemViewVH)
                {
                    KLog.i("---------------------- >> onViewDetachedFromWindow ItemViewVH");
                }
            }
        });
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, AutoUnlockBean item) {
        super.onBindViewHolder(holder, position, item);

        // The cast assumes the holder came from the type 0 creator; a holder of any other class
        // would throw ClassCastException.
        ItemViewVH vh = (ItemViewVH) holder;

        // RoundedCorners takes a radius in pixels, so the cover corners are rounded by 12 px.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(12));
        Glide.with(holder.itemView)
                .load(item.entry.cover_img)   //加载图片资源
                .placeholder(R.drawable.popular_img) //设置占位图
                .apply(options)
                .into(vh.viewBinding.ivPlaylistIcon);

        vh.viewBinding.tvPlaylistName.setText(item.entry.theater_name);

        // Only the value 1 checks the switch; 0 or any other value unchecks it. Setting both
        // states keeps a recycled holder from keeping a previous row's switch state.
        if(item.entry.auto_unlock == 1)
        {
            vh.viewBinding.switch1.setChecked(true);
        }
        else {
            vh.viewBinding.switch1.setChecked(false);
        }
    }

    static class ItemViewVH extends RecyclerView.ViewHolder {
       ItemAutoUnlockHistoryBinding viewBinding;

        public ItemViewVH(ItemAutoUnlockHistoryBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        public ItemViewVH(ViewGroup parent) {
            this(ItemAutoUnlockHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
