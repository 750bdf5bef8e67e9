/*
 * Binds the home "new release" cards in a RecyclerView. Its one item type only creates the view
 * holder, so all binding happens in the overridden onBindViewHolder. Each bind raises a render
 * counter keyed "NewRelease-" plus the position, and lowers it when the row is a placeholder or
 * when Glide finishes or fails the image load. Real rows also get a title, an optional tinted tag
 * and an exposure callback that logs the drama to both analytics managers.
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemHomeRelaseBinding;
import com.evnora.playlet.home.bean.ItemNewReleaseBean;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.HomeModule;

import java.util.ArrayList;

public class NewReleaseListAdapter extends BaseMultiItemAdapter<ItemNewReleaseBean> {


    public NewReleaseListAdapter(ArrayList<ItemNewReleaseBean> items) {
        super(items);
        // The listener's onBind is empty, so adding binding there would run it twice, because
        // onBindViewHolder below already does all the work after calling super.
        addItemType(0, new OnMultiItemAdapterListener<ItemNewReleaseBean, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH itemViewVH, int i, ItemNewReleaseBean itemHomeDramaLikeBean) {

            }
            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemNewReleaseBean item) {
        super.onBindViewHolder(holder, position, item);

        // Every path below must make exactly one matching decrease with the same key, or the
        // pending render count for this position never returns to zero.
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("NewRelease-" + position);

        ItemViewVH itemViewVH = (ItemViewVH)holder;
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(32));
        // A placeholder row has no image to wait for. It shows popular_img, clears the title,
        // hides the tag and cancels its render count at once. No exposure callback is set for it.
        if(item.isPlaceholder){
            Glide.with(itemViewVH.viewBinding.imageView89)
                    .load("")
                    .placeholder(R.drawable.popular_img)
                    .into(itemViewVH.viewBinding.imageView89);
            itemViewVH.viewBinding.textView87.setText("");
            itemViewVH.viewBinding.txtTag.setVisibility(View.INVISIBLE);

            // 不计入渲染
            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("NewRelease-" + position);
        }else{
            Glide.with(itemViewVH.viewBinding.imageView89)
                    .load(item.GetImgUrl())
                    .addListener(new RequestListener<Drawable>() {
                        // The listener captures the position from bind time, so the decrease key
                        // matches the increase made above. Returning false lets Glide go on with
                        // its own failure handling on the target.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {

                            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("NewRelease-" + position);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {

                            // Returning false lets Glide set the drawable on the ImageView itself.
                            TDAnalyticsMgr.getInstance().decreaseRenderViewCount("NewRelease-" + position);
                            return false;
                        }
                    })

                    .placeholder(R.drawable.popular_img)
                    .into(itemViewVH.viewBinding.imageView89);
            itemViewVH.viewBinding.textView87.setText(item.GetColumnTitle());
            // INVISIBLE keeps the tag's layout space, so the card keeps the same size whether or
            // not a tag is shown.
            if(item.GetTagTitle().isEmpty()){
                itemViewVH.viewBinding.txtTag.setVisibility(View.INVISIBLE);
            }else{
                itemViewVH.viewBinding.txtTag.setVisibility(View.VISIBLE);
                itemViewVH.viewBinding.txtTag.setText(item.GetTagTitle());
                // The tag colour is applied only when the tag is shown, using the colour index
                // carried by the item.
                RefreshTagColor(item.GetTagColor() , itemViewVH);
            }

            // The exposure layout is configured with a show ratio of 0.5 and a time limit of 1000
            // before the callback is attached.
            itemViewVH.viewBinding.exposureLayout.setShowRatio(0.5f);
            itemViewVH.viewBinding.exposureLayout.setTimeLimit(1000);
            itemViewVH.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
                @Override
                public void show() {
                    // The position is reported as 1-based, so the first card (position 0) is sent
                    // as "1". The page name is fixed to "Home" here, and to "home" in the second
                    // log call.
                    TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(
                            item.GetColumnTitle(),
                            item.GetTheaterId(),
                                    item.GetTagTitle(),
                                    "Home",
                                    "",
                            item.getTitle(),
                            String.valueOf(item.column_type_id),
                            item.GetRecommendType(),
                            String.valueOf(position + 1));

                    MicoStatSdkMgr.INSTANCE.logDramaShowHome(
                            item.GetTheaterId(),
                            item.GetColumnTitle(),
                            "home",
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
     * The ViewGroup constructor inflates with attachToRoot false because RecyclerView attaches the
     * item view itself.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder{
        ItemHomeRelaseBinding viewBinding;
        public ItemViewVH(@NonNull ItemHomeRelaseBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.viewBinding = itemViewBinding;
        }
        public ItemViewVH(@NonNull ViewGroup parent){
            this(ItemHomeRelaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
    /**
     * The index is turned into a colour value by HomeModule, and ColorUtils.getColor treats that
     * value as a colour resource id. The background is mutated first so the tint stays on this
     * tag's drawable and does not spread to other views that share the same background state.
     * SRC_IN repaints only the drawable's existing shape.
     */
    private void RefreshTagColor(int nColorIndex, ItemViewVH viewVH){
        int nColor =  HomeModule.getInstance().GetColorInt(nColorIndex);
        Drawable backgroundDrawable = viewVH.viewBinding.txtTag.getBackground();
        backgroundDrawable.mutate();
        backgroundDrawable.setColorFilter(ColorUtils.getColor(nColor), PorterDuff.Mode.SRC_IN);
    }
}
