/*
 * Binds each ItemPopularBean of a horizontal row to a card with a Glide-loaded poster, a title and
 * an optional colored tag. When the card's exposure layout fires its callback, it reports an
 * exposure to two analytics managers. The single item type 0 only creates ItemViewVH holders and
 * its onBind is empty, so all binding happens in the onBindViewHolder override after super. The
 * first position gets an extra start margin, which every other position clears again.
 */
package com.evnora.playlet.newHome.bgPanel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.New2HomeItemBgBinding;
import com.evnora.playlet.ext.ViewTagColorKt;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;

import java.util.ArrayList;

public class New2BgAdapter extends BaseMultiItemAdapter<ItemPopularBean> {
    public New2BgAdapter(ArrayList<ItemPopularBean> dataList) {
        super(dataList);

        // Only one view type is registered, so every item uses the same holder and layout; the
        // listener's onBind and onViewDetachedFromWindow do nothing.
        addItemType(0, new BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemPopularBean, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new ItemViewVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull ItemViewVH itemViewVH, int i, ItemPopularBean modular) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @Nullable ItemPopularBean itemPopularBean) {
        super.onBindViewHolder(viewHolder, position, itemPopularBean);
        // 获取当前项的布局参数
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // The cast assumes the parent gave the item root margin-capable layout params; the margins
        // are changed on this object and written back below.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // Both branches are needed because holders are recycled: without the reset, a holder that
        // once showed position 0 would keep its 18dp margin at other positions. For example, at
        // density 2.0 the first card gets 36px.
        if (position == 0) {
            // 将dp转换为像素
            float density = viewHolder.itemView.getContext().getResources().getDisplayMetrics().density;
            marginLayoutParams.setMarginStart((int) (18 * density));
        } else {
            marginLayoutParams.setMarginStart(0);
        }
        // 设置修改后的布局参数回itemView
        ItemViewVH itemViewVH = (ItemViewVH) viewHolder;
        // Setting the params again makes the view request a new layout with the changed margin.
        viewHolder.itemView.setLayoutParams(marginLayoutParams);
        // 添加渐变动画效果
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(800);
        // 设置海报
        Glide.with(viewHolder.itemView)
                .load(itemPopularBean.itemVoNew.img_url)
                .placeholder(R.drawable.popular_img)
                .centerCrop()
                .transition(transitionOptions)
                .into(itemViewVH.viewBinding.imgPopular);
        itemViewVH.viewBinding.txtPopular.setText(itemPopularBean.itemVoNew.column_title);
        // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a tag keep
        // the same layout.
        if (itemPopularBean.GetTagTitle().isEmpty()) {
            itemViewVH.viewBinding.txtTag.setVisibility(View.INVISIBLE);
        } else {
            itemViewVH.viewBinding.txtTag.setVisibility(View.VISIBLE);
            itemViewVH.viewBinding.txtTag.setText(itemPopularBean.GetTagTitle());
            ViewTagColorKt.refreshTagColor(itemViewVH.viewBinding.txtTag, itemPopularBean.GetTagColor());
        }
        // 曝光
        itemViewVH.viewBinding.exposureLayout.setShowRatio(0.5f);
        itemViewVH.viewBinding.exposureLayout.setTimeLimit(1000);
        itemViewVH.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(itemPopularBean.GetColumnTitle(), itemPopularBean.GetTheaterId(), itemPopularBean.GetTagTitle(), "Home", "", itemPopularBean.getTitle(), String.valueOf(itemPopularBean.column_type_id), itemPopularBean.GetRecommendType(), String.valueOf(itemPopularBean.position + 1));
                MicoStatSdkMgr.INSTANCE.logDramaShowHome(
                        itemPopularBean.GetTheaterId(), itemPopularBean.GetColumnTitle(), "home",
                        "", itemPopularBean.getTitle(), String.valueOf(itemPopularBean.column_type_id),
                        String.valueOf(itemPopularBean.position + 1)
                );
            }
        });
    }

    public static class ItemViewVH extends RecyclerView.ViewHolder {
        New2HomeItemBgBinding viewBinding;
        public ItemViewVH(@NonNull New2HomeItemBgBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
        }

        /**
         * Inflates without attaching to the parent, since RecyclerView attaches holder views
         * itself.
         */
        public ItemViewVH(@NonNull ViewGroup viewGroup) {
            this(New2HomeItemBgBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
    }
}
