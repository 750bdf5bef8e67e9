/*
 * Binds popular-item beans into cards that show a rounded image, a title and an optional tinted
 * tag, with placeholder beans getting only the default image and no tag. One view type, 0, is
 * registered, but its onBind is empty, so all binding happens in the overridden onBindViewHolder.
 * For real items, an exposure callback sets the bean's isSendView flag the first time the card is
 * reported as shown.
 */
package com.evnora.playlet.newHome.normalItem;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemHomePopularBinding;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.module.HomeModule;

import java.util.ArrayList;

public class NormalItemHAdapter extends BaseMultiItemAdapter<ItemPopularBean> {

    public NormalItemHAdapter(ArrayList<ItemPopularBean> list) {
        super(list);
        // Type 0 only creates holders; its bind step is empty.
        addItemType(0, new OnMultiItemAdapterListener<ItemPopularBean, ItemViewVH>() {
            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, ItemPopularBean item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }

            @Override
            public @NonNull ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }
        });
    }


    /**
     * Maps tag_color through HomeModule, passes the result to ColorUtils.getColor, and tints the
     * tag background with SRC_IN, which keeps the drawable's shape and alpha but replaces its
     * color.
     */
    private void RefreshTagColor(int tag_color, ItemViewVH holder) {
        int color = HomeModule.getInstance().GetColorInt(tag_color);
        Drawable p = holder.viewBinding.txtTag.getBackground();
        // Mutating first keeps this tint from spreading to other views that share the same
        // background drawable state.
        p.mutate();
        p.setColorFilter(ColorUtils.getColor(color), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemPopularBean item) {
        // The base call dispatches to the type-0 listener's empty onBind, so the cast and binding
        // below do the real work.
        super.onBindViewHolder(holder, position, item);
        ItemViewVH vh = (ItemViewVH)holder;
        // Corner radius of 24 is passed to RoundedCorners, which Glide applies after centerCrop.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(24));
        if(item.isPlaceholder) {
            Glide.with(holder.itemView).load("")
                    .placeholder(R.drawable.popular_img)
                    .centerCrop()
                    .apply(options)
                    .into(vh.viewBinding.imgPopular);
            vh.viewBinding.txtPopular.setText("");
            // INVISIBLE rather than GONE keeps the tag's layout space, so placeholder and real
            // cards line up.
            vh.viewBinding.txtTag.setVisibility(View.INVISIBLE);//隐藏标签
        } else {
            // The 800 ms cross-fade is used only for real images, fading from the placeholder to
            // the loaded picture.
            DrawableTransitionOptions options2 = new DrawableTransitionOptions().crossFade(800);
            Glide.with(holder.itemView).load(item.itemVo.img_url)
                    .placeholder(R.drawable.popular_img)
                    .centerCrop()
                    .apply(options)
                    .transition(options2)
                    .into(vh.viewBinding.imgPopular);
            vh.viewBinding.txtPopular.setText(item.itemVo.column_title);
            // Both branches set visibility because recycled holders may still show a previous
            // item's tag.
            if(item.itemVo.tag_title.isEmpty()) {
                vh.viewBinding.txtTag.setVisibility(View.INVISIBLE);//隐藏标签
            } else {
                vh.viewBinding.txtTag.setVisibility(View.VISIBLE);//显示标签
                vh.viewBinding.txtTag.setText(item.itemVo.tag_title);
                RefreshTagColor(item.itemVo.tag_color,vh);
            }


            vh.viewBinding.exposureLayout.setShowRatio(0.50f);//曝光率
            vh.viewBinding.exposureLayout.setTimeLimit(1000); //曝光时间
            // Each bind installs a fresh callback that captures the current item, replacing the
            // one from the holder's previous item.
            vh.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
                @Override
                public void show() {
                    if(!item.isSendView) {//尚未曝光
                        item.isSendView = true;
                    }
                }
            });
        }
    };


    public static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemHomePopularBinding viewBinding;
        public ItemViewVH(@NonNull ItemHomePopularBinding itemView) {
            super(itemView.getRoot());
            viewBinding =  itemView;
        }

        /**
         * The view is inflated with attachToRoot false, because RecyclerView attaches item views
         * itself.
         */
        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemHomePopularBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
