/*
 * Binds the home "popular" cards in a RecyclerView and reports image load timing and failures. The
 * one registered item type only creates the holder, and onBindViewHolder does the binding. Each
 * bind raises a render counter keyed "PopularList-" plus the position. The counter is lowered
 * straight away for placeholders, or in the Glide listener when the load ends. For items with
 * itemVoNew, the listener also updates the home render and refresh state. It sends remote load
 * durations or error details to CdnReportModule, measured from a start time taken at bind. The
 * card then shows a discount badge or a tag, never both, and registers an exposure callback.
 */
package com.evnora.playlet.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.evnora.playlet.databinding.ItemHomePopularBinding;
import com.evnora.playlet.ext.ViewTagColorKt;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.CdnReportModule;

import java.util.ArrayList;

public class PopularListAdapter extends BaseMultiItemAdapter<ItemPopularBean> {

    public PopularListAdapter(ArrayList<ItemPopularBean> items) {
        super(items);
        // The listener's onBind is left empty because the real binding happens in onBindViewHolder
        // after super.
        addItemType(0, new OnMultiItemAdapterListener<ItemPopularBean, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
                return new ItemViewVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull ItemViewVH itemViewVH, int i, ItemPopularBean itemHomeDramaLikeBean) {
            }
            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemPopularBean item) {
        super.onBindViewHolder(holder, position, item);

        // This must be balanced by exactly one decrease with the same key on every path below.
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("PopularList-" + position);

        ItemViewVH itemViewVH = (ItemViewVH)holder;
        // A placeholder row shows popular_img, clears the text, hides the tag and removes itself
        // from the render count right away, since no image load is pending. No exposure callback
        // is set for it.
        if(item.isPlaceholder){
            Glide.with(holder.itemView)
                    .load("")
                    .placeholder(R.drawable.popular_img)
                    .centerCrop()
                    .into(itemViewVH.viewBinding.imgPopular);
            itemViewVH.viewBinding.txtPopular.setText("");
            itemViewVH.viewBinding.txtTag.setVisibility(View.INVISIBLE);

            // 不计入渲染
            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("PopularList-" + position);
        }else{
            // The time is taken before the Glide request is built, so both listener callbacks
            // measure from this bind. For example, a bind at 1000 and a result at 1450 give 450.
            long startTime = System.currentTimeMillis();

            // The cross-fade lasts 800 milliseconds once the image replaces the placeholder.
            DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions().crossFade(800);

            Glide.with(holder.itemView)
                    .load(item.GetImgUrl())
                    .placeholder(R.drawable.popular_img)
                    .centerCrop()
                    .transition(transitionOptions)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {

                            // The decrease comes before the early returns, so the render count
                            // stays balanced even when nothing is reported.
                            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("PopularList-" + position);

                            // Errors with no exception, or items with no itemVoNew, are not
                            // reported.
                            if(e == null) return false;
                            if(item.itemVoNew == null) return false;
                            Log.d("f_screen_load", "onLoadFailed:" + e.getMessage());
                            
                            // This is the time from bind to failure, taken from the startTime
                            // captured at bind.
                            long cos = System.currentTimeMillis() - startTime;

                            // Failure and success both call these two updates, so home render
                            // progress moves forward even when an image fails.
                            TDAnalyticsMgr.getInstance().UpdateHomeRender();
                            TDAnalyticsMgr.getInstance().UpdateHomeRefresh();

                            // The theater id is sent as a string, along with the elapsed time and
                            // the exception message.
                            CdnReportModule.getInstance().Save_f_screen_error(item.GetImgUrl(), String.valueOf(item.GetTheaterId()), cos, e.getMessage());

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {

                            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("PopularList-" + position);

                            // Without itemVoNew, only the render count above is changed.
                            if(item.itemVoNew == null){
                                return false;
                            }
                            TDAnalyticsMgr.getInstance().UpdateHomeRender();
                            TDAnalyticsMgr.getInstance().UpdateHomeRefresh();

                            long now = System.currentTimeMillis();
                            // 只针对 REMOTE 加载图片进行耗时统计。其他类型为本地或者内存
                            if(dataSource == DataSource.REMOTE){
                                // For example, a start at 2000 and a ready callback at 2350 report
                                // 350.
                                long cos = now - startTime;
                                // 调用cdn上报
                                CdnReportModule.getInstance().Save_f_screen_load(item.GetImgUrl(), String.valueOf(item.GetTheaterId()), cos);
                            }
                            // Returning false lets Glide put the drawable into imgPopular and run
                            // the cross-fade.
                            return false;
                        }
                    })
                    .into(itemViewVH.viewBinding.imgPopular);

            itemViewVH.viewBinding.txtPopular.setText(item.GetColumnTitle());

            // gear_id 大于0时显示优惠和折扣信息; 否则显示之前活动信息
            if(item.itemVoNew.gear_id > 0){
                itemViewVH.viewBinding.discountTagView.setVisibility(View.VISIBLE);
                itemViewVH.viewBinding.discountTagView.setDiscount(item.itemVoNew.discount);
            }else{
                itemViewVH.viewBinding.discountTagView.setVisibility(View.GONE);
            }

            // 如果优惠信息显示，那么隐藏活动坐标
            if(itemViewVH.viewBinding.discountTagView.getVisibility() == View.VISIBLE) {
                // GONE frees the tag's space while the discount badge is shown. When there is no
                // badge and no tag, INVISIBLE below keeps the space.
                itemViewVH.viewBinding.txtTag.setVisibility(View.GONE);
            } else {
                if(item.GetTagTitle().isEmpty()){
                    itemViewVH.viewBinding.txtTag.setVisibility(View.INVISIBLE);
                }else{
                    itemViewVH.viewBinding.txtTag.setVisibility(View.VISIBLE);
                    itemViewVH.viewBinding.txtTag.setText(item.GetTagTitle());
                    // Tag tinting goes through the shared Kotlin extension and uses the item's tag
                    // colour.
                    ViewTagColorKt.refreshTagColor(itemViewVH.viewBinding.txtTag, item.GetTagColor());
                }
            }

            // The exposure layout is configured with a show ratio of 0.5 and a time limit of 1000
            // before the callback is attached.
            itemViewVH.viewBinding.exposureLayout.setShowRatio(0.5f);
            itemViewVH.viewBinding.exposureLayout.setTimeLimit(1000);
            itemViewVH.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
                @Override
                public void show() {
                    // The page name comes from item.fromPage, so the same adapter can report
                    // exposures from different pages. The rank is 1-based (position 0 is sent as
                    // "1").
                    TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(item.GetColumnTitle(),
                            item.GetTheaterId(),
                            item.GetTagTitle(),
                            item.fromPage,
                            "",
                            item.getTitle(),
                            String.valueOf(item.column_type_id),
                            item.GetRecommendType(),
                            String.valueOf(position + 1));

                    MicoStatSdkMgr.INSTANCE.logDramaShowHome(
                            item.GetTheaterId(),
                            item.GetColumnTitle(),
                            item.fromPage,
                            "",
                            item.getTitle(),
                            String.valueOf(item.column_type_id),
                            String.valueOf(position + 1)
                    );
                }
            });

        }
    }

    /**
     * The ViewGroup constructor inflates with attachToRoot false because RecyclerView adds the
     * item view itself.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder{
        ItemHomePopularBinding viewBinding;
        public ItemViewVH(@NonNull ItemHomePopularBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.viewBinding = itemViewBinding;
        }
        public ItemViewVH(@NonNull ViewGroup parent){
            this(ItemHomePopularBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
