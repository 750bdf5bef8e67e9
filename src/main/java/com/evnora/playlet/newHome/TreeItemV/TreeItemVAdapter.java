/*
 * Adapter for the cells of the nine-drama grid panel. It registers a single view type whose
 * listener only creates ItemViewVH holders; all binding happens in the onBindViewHolder override.
 * That override sets the rank text and badge, loads the cover with Glide, shows or hides the tag,
 * and fills the hot count, title and description. It also arms an exposure callback that logs the
 * drama show. Each bind raises a render counter keyed by position, which the Glide listener lowers
 * once the cover load ends.
 */
package com.evnora.playlet.newHome.TreeItemV;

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
import com.evnora.playlet.databinding.New2HomeItemVBinding;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;

public class TreeItemVAdapter extends BaseMultiItemAdapter<ItemPopularBean> {

    public TreeItemVAdapter(ArrayList<ItemPopularBean> tmpPopulars) {
        super(tmpPopulars);
        // View type 0 is the only type registered, so every item is bound as an ItemViewVH.
        addItemType(0, new OnMultiItemAdapterListener<ItemPopularBean, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            // Left empty, because the onBindViewHolder override below does the binding after super
            // runs.
            @Override
            public void onBind(@NonNull ItemViewVH itemViewVH, int i, ItemPopularBean itemPopularBean) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemPopularBean item) {
        super.onBindViewHolder(holder, position, item);
        // The counter key is "TreeItem-" plus the adapter position, for example "TreeItem-4". The
        // Glide listener below decrements the same key on failure or success, so the outcome of
        // each bind's load balances its increment.
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("TreeItem"+"-" + position);
        // The cast holds because view type 0 is the only one and its listener always creates an
        // ItemViewVH.
        ItemViewVH nowView = (ItemViewVH) holder;
        nowView.viewBinding.txtRank.setText(String.valueOf(item.itemVoNew.rank));
        // The badge follows item.position, the index within the panel, not the rank text set
        // above.
        RefreshRank(nowView.viewBinding.imageView152, nowView.itemView,item.position);
        // 800 ms cross-fade from the placeholder to the loaded cover.
        DrawableTransitionOptions options = new DrawableTransitionOptions().crossFade(800); // 指定过渡动画的持续时间
        Glide.with(holder.itemView)
                .load(item.GetImgUrl())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide go on to update the target
                        // as usual.
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("TreeItem"+"-" + position);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("TreeItem"+"-" + position);
                        return false;
                    }
                })
                .placeholder(R.drawable.popular_img)
                .centerCrop() // 保持图片比例并裁剪以填充ImageView
                .transition(options)
                .into(nowView.viewBinding.imgPopular);

        // INVISIBLE rather than GONE keeps the tag's space, so cells stay aligned when some have
        // no tag.
        if (item.GetTagTitle() == null || item.GetTagTitle().isEmpty()) {
            nowView.viewBinding.txtTag.setVisibility(View.INVISIBLE);
        } else {
            nowView.viewBinding.txtTag.setVisibility(View.VISIBLE);
            nowView.viewBinding.txtTag.setText(item.GetTagTitle());
        }
        String formattedDate = HelpUtils.formatNumber(item.itemVoNew.hot);
        nowView.viewBinding.txtHot.setText(String.valueOf(formattedDate));
        nowView.viewBinding.txtPopular.setText(item.GetColumnTitle());

        nowView.viewBinding.txtDes.setText(item.itemVoNew.description);
        // The exposure layout is given a 0.5 show ratio and a 1000 time limit. Its callback then
        // logs the show to both TDAnalyticsMgr and MicoStatSdkMgr with the 1-based location.
        nowView.viewBinding.exposureLayout.setShowRatio(0.5f);
        nowView.viewBinding.exposureLayout.setTimeLimit(1000);
        nowView.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // 事件曝光埋点
                TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(item.GetColumnTitle(),
                        item.GetTheaterId(),
                        item.GetTagTitle(),
                        "Home",
                        "",
                        item.getTitle(),
                        String.valueOf(item.column_type_id),
                        item.GetRecommendType(),
                        String.valueOf(item.position+1));
                MicoStatSdkMgr.INSTANCE.logDramaShowHome(
                        item.GetTheaterId(),
                        item.GetColumnTitle(),
                        "home",
                        "",
                        item.getTitle(),
                        String.valueOf(item.column_type_id),
                        String.valueOf(item.position+1)
                );
            }
        });
    }

    /**
     * Picks the rank badge: indexes 0, 1 and 2 get hot_rank_1 to hot_rank_3, and index 3 and every
     * later index share hot_rank_4, so cell 7 shows the same badge as cell 4.
     */
    private void RefreshRank(ImageView rankView,View parentView,int position) {
        // Always made visible, so a recycled holder shows the badge regardless of its earlier
        // state.
        rankView.setVisibility(View.VISIBLE);
        HelpUtils.setImageAutoMirrored(rankView);
        if (position == 0){
            Glide.with(parentView).load(R.drawable.hot_rank_1).into(rankView);
        }else if (position == 1){
            Glide.with(parentView).load(R.drawable.hot_rank_2).into(rankView);
        }else if (position == 2){
            Glide.with(parentView).load(R.drawable.hot_rank_3).into(rankView);
        }else if (position == 3){
            Glide.with(parentView).load(R.drawable.hot_rank_4).into(rankView);
        }else {
            Glide.with(parentView).load(R.drawable.hot_rank_4).into(rankView);
        }
    }

    /**
     * Holder for one grid cell. The second constructor inflates the cell layout into the parent
     * without attaching it.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder {
        New2HomeItemVBinding viewBinding;
        public ItemViewVH(@NonNull New2HomeItemVBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
        public ItemViewVH(@NonNull ViewGroup parent) {
            this(New2HomeItemVBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false));
        }
    }
}
