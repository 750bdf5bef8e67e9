/*
 * Renders the rows of a home-page rank list. Each row shows a Glide-loaded cover, the rank text, a
 * description, an optional reserved tag and a rank badge picked from the item's position. Only
 * view type 0 is registered, and its listener just inflates the row binding. All binding work
 * happens in the overridden onBindViewHolder. Each bind raises a render counter keyed by adapter
 * position, which is lowered again when the cover load succeeds or fails. Each bind also arms an
 * exposure layout that logs an impression for the row.
 */
package com.evnora.playlet.newHome.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.New2HomeItemRankBinding;
import com.evnora.playlet.ext.ViewTagColorKt;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;

public class New2HomeRankAdapter extends BaseMultiItemAdapter<ItemPopularBean> {

    /**
     * Holds the inflated row binding. The ViewGroup constructor inflates with attachToRoot false
     * because RecyclerView attaches the item view itself.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder{
        New2HomeItemRankBinding viewBinding;

        public ItemViewVH(@NonNull ViewGroup parent) {
            this(New2HomeItemRankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        public ItemViewVH(@NonNull New2HomeItemRankBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    public New2HomeRankAdapter(ArrayList<ItemPopularBean> sList) {
            super(sList);
            // The onBind and onViewDetachedFromWindow callbacks are left empty because the row is
            // filled in onBindViewHolder below. This listener only supplies the holder.
            addItemType(0, new BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemPopularBean, ItemViewVH>() {
                @Override
                public void onBind(@NonNull ItemViewVH vh, int position, ItemPopularBean itemPopular) {

                }

                @Override
                public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

                }

                @NonNull
                @Override
                public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                    return new ItemViewVH(parent);
                }
            });
    }
    /**
     * Maps index 1 to 4 onto badges best_rank_2 to best_rank_5, so the badge number is always
     * index + 1. Any other index hides the badge with INVISIBLE, which keeps its layout space. The
     * panel holder fills position with source indexes 1 to 4. For example, an item with position 2
     * shows best_rank_3.
     */
    private void RefreshRank(ImageView img, View view, int index) {
        // The image is made visible first because a recycled row may still be INVISIBLE from an
        // earlier bind.
        img.setVisibility(View.VISIBLE);
        HelpUtils.setImageAutoMirrored(img);//多语言相关
        if (index == 1) {
            Glide.with(view).load(R.drawable.best_rank_2).into(img);
        } else if (index == 2) {
            Glide.with(view).load(R.drawable.best_rank_3).into(img);
        } else if (index == 3) {
            Glide.with(view).load(R.drawable.best_rank_4).into(img);
        } else if (index == 4) {
            Glide.with(view).load(R.drawable.best_rank_5).into(img);
        } else {
            img.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemPopularBean item) {
        super.onBindViewHolder(holder, position, item);

        // Every increase here is matched by exactly one decrease in the listener below, whether
        // the load fails or succeeds. The key uses the adapter position, so two rows never share a
        // counter. Both listener methods return false so Glide still sets the result or error into
        // the view itself.
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2HomeRank-"+position);
        ItemViewVH vh = (ItemViewVH) holder;
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions().crossFade(800);
        Glide.with(holder.itemView).load(item.GetImgUrl()).
                addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2HomeRank-"+position);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2HomeRank-"+position);
                        return false;
                    }
                }).
                placeholder(R.drawable.icon_holder_sm).
                centerCrop().
                transition(transitionOptions)
                .into(vh.viewBinding.imgPopular);
        // The row reads rank and column_title straight from item.itemVoNew, so every item must
        // carry a non-null itemVoNew.
        vh.viewBinding.txtRank.setText(item.itemVoNew.rank);
        vh.viewBinding.txtdes.setText(item.itemVoNew.column_title);
        // Only the value 1 shows the reserved tag, styled with tag color 6. Otherwise the tag is
        // GONE and the description takes its space.
        if (item.GetIsReservation() == 1) {
            vh.viewBinding.txtTag2.setVisibility(View.VISIBLE);
            vh.viewBinding.txtTag2.setText(HelpUtils.getString(R.string.s_code_reserved));
            ViewTagColorKt.refreshTagColor(vh.viewBinding.txtTag2, 6);
        } else {
            vh.viewBinding.txtTag2.setVisibility(View.GONE);
        }

        RefreshRank(vh.viewBinding.imageView155, vh.itemView, item.position);
        // The callback fires once the row is at least half visible for 1000 ms. It is replaced on
        // every bind, so a recycled view logs the item it currently shows. The slot sent is
        // item.position + 1; for example, position 1 reports "2".
        vh.viewBinding.exposureLayout.setShowRatio(0.5f);
        vh.viewBinding.exposureLayout.setTimeLimit(1000);
        vh.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(item.GetColumnTitle(), item.GetTheaterId(),item.GetTagTitle(),
                        "Home", "", item.getTitle(), String.valueOf(item.column_type_id), item.GetRecommendType(), String.valueOf(item.position + 1));

                MicoStatSdkMgr.INSTANCE.logDramaShowHome( item.GetTheaterId(), item.GetColumnTitle(), "home", "", item.getTitle(),String.valueOf( item.column_type_id), String.valueOf(item.position + 1));

            }
        });
    }
}
