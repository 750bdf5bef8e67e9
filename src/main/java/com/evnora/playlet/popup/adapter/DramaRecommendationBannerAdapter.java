/*
 * Banner adapter that binds each RecommendData page to the banner item layout by loading its cover
 * image with Glide into the item's cover view.
 */
package com.evnora.playlet.popup.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemDramaRecommendationBannerBinding;
import com.evnora.playlet.model.RecommendData;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/** 启动推荐弹窗（DramaRecommendationPopupView）的剧集封面轮播 */
public class DramaRecommendationBannerAdapter extends BaseBannerAdapter<RecommendData> {

    public DramaRecommendationBannerAdapter(Context context) {
    }

    @Override
    protected void bindData(BaseViewHolder<RecommendData> holder, RecommendData data, int position, int pageSize) {
        // The binding is rebuilt from the holder's item view on each bind call, because the
        // adapter keeps none of its own.
        ItemDramaRecommendationBannerBinding binding = ItemDramaRecommendationBannerBinding.bind(holder.itemView);
        Glide.with(binding.ivRecommendationCover).load(data.getCoverImg()).into(binding.ivRecommendationCover);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_drama_recommendation_banner;
    }
}
