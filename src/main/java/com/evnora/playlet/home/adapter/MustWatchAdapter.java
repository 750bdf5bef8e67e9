/*
 * Adapter for a list of ItemPopularBean built on BaseMultiItemAdapter, with one registered item
 * type whose holders are PopularListAdapter.ItemViewVH. The views are filled in the
 * onBindViewHolder override. Placeholder items get the placeholder image, blank text and a hidden
 * tag. Real items get their image and title, an optional tag tinted through HomeModule, and
 * exposure logging once per bean under the label "new release".
 */
package com.evnora.playlet.home.adapter;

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemHomePopularBinding;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.ExposureEventMgr;
import com.evnora.playlet.module.HomeModule;

import java.util.ArrayList;

public class MustWatchAdapter extends BaseMultiItemAdapter<ItemPopularBean> {
	

	public MustWatchAdapter(ArrayList<ItemPopularBean> list) {
        super(list);
        // Type 0 creates PopularListAdapter.ItemViewVH holders, which is the type the cast in
        // onBindViewHolder expects.
        addItemType(0,new OnMultiItemAdapterListener<ItemPopularBean, PopularListAdapter.ItemViewVH>() {
            @NonNull
            @Override
            public PopularListAdapter.ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
                return new PopularListAdapter.ItemViewVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull PopularListAdapter.ItemViewVH viewHolder, int position, @Nullable ItemPopularBean item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
                if (holder instanceof PopularListAdapter.ItemViewVH) {
                    PopularListAdapter.ItemViewVH vh = (PopularListAdapter.ItemViewVH) holder;


                }
            }
        });
	}

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder,
                                    int position,
                                    ItemPopularBean item) {
        // The super call comes first so the library can run its own binding before this method
        // sets the views.
        super.onBindViewHolder(holder,position,item);
        PopularListAdapter.ItemViewVH vh = (PopularListAdapter.ItemViewVH) holder;

        //Glide
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(24));

        // The placeholder branch resets the image, title and tag, so a recycled holder shows
        // nothing from a real item.
        if(item.isPlaceholder){
            Glide.with(holder.itemView)
                    .load("")
                    .placeholder(R.drawable.popular_img)
                    .fitCenter()
                    .apply(options)
                    .into(vh.viewBinding.imgPopular);
            vh.viewBinding.txtPopular.setText("");
            vh.viewBinding.txtTag.setVisibility(View.INVISIBLE);
        }else {
            Glide.with(holder.itemView)
                    .load(item.itemVo.img_url)
                    .placeholder(R.drawable.popular_img)
                    .fitCenter()
                    .apply(options)
                    .into(vh.viewBinding.imgPopular);
            vh.viewBinding.txtPopular.setText(item.itemVo.column_title);

            // Shows the tag only when it has a title; INVISIBLE keeps its space so rows line up
            // with or without a tag.
            if (item.itemVo.tag_title.isEmpty()) {
                vh.viewBinding.txtTag.setVisibility(View.INVISIBLE);
            } else {
                vh.viewBinding.txtTag.setVisibility(View.VISIBLE);
                vh.viewBinding.txtTag.setText(item.itemVo.tag_title);

                // Tints the tag background with the color mapped from tag_color.
                RefreshTagColor(item.itemVo.tag_color, vh);
            }

            vh.viewBinding.exposureLayout.setShowRatio(0.5f);
            vh.viewBinding.exposureLayout.setTimeLimit(1000);
            vh.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
                @Override
                public void show() {
                    // The flag is kept on the bean, so scrolling the row away and back does not
                    // log a second view.
                    if(!item.isSendView){
                        item.isSendView = true;
                        // The logged position is one-based: position 0 is sent as "1".
                        ExposureEventMgr.getInstance().LogView(holder.itemView.getContext(), String.valueOf(item.itemVo.theater_id),item.itemVo.img_url, "new release", String.valueOf(position+1));
                    }
                }
            });
        }
    }


    /**
     * Maps tag_color through HomeModule.GetColorInt and passes the result to ColorUtils.getColor,
     * which resolves a color resource id, then tints the tag's background with it.
     */
    private void RefreshTagColor(int tag_color, PopularListAdapter.ItemViewVH vh) {
        //Data
        int color = HomeModule.getInstance().GetColorInt(tag_color);
        //Drawable
        Drawable drawable = vh.viewBinding.txtTag.getBackground();
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background resource.
        drawable.mutate();
        // SRC_IN keeps the background's shape and alpha and replaces its color with the tint.
        drawable.setColorFilter(ColorUtils.getColor(color), PorterDuff.Mode.SRC_IN);
    }




    /**
     * Holder that keeps the inflated ItemHomePopularBinding so binding code can reach its views
     * without lookups.
     */
    static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemHomePopularBinding viewBinding;

        public ItemViewVH(@NonNull ItemHomePopularBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public ItemViewVH(ViewGroup group) {
            // Inflates with attachToRoot false because RecyclerView attaches the row itself.
            this(ItemHomePopularBinding.inflate(LayoutInflater.from(group.getContext()), group, false));
        }
    }
}
