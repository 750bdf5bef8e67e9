/*
 * Binds each promotion banner page: Glide loads its image, showing it on screen reports an entry
 * impression, and a tap opens its jump_url and reports a click. All reports are tagged with the
 * activity name and the reward_banner position.
 */
package com.evnora.playlet.common.promotion;

import com.bumptech.glide.Glide;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemTaskActivityBannerBinding;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.turbolink.TurboLinkApi;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/** The promotion banners ("reward_banner") of the earn-rewards page: a tap opens the activity's page. */
public class TaskActivityBannerAdapter extends BaseBannerAdapter<ActivityBannerData> {
    private static final String SOURCE_POSITION = "reward_banner";

    @Override
    protected void bindData(BaseViewHolder<ActivityBannerData> holder, ActivityBannerData data, int position, int pageSize) {
        // Binds to the holder's existing view, built from getLayoutId, instead of inflating a new
        // one.
        ItemTaskActivityBannerBinding binding = ItemTaskActivityBannerBinding.bind(holder.itemView);
        Glide.with(binding.bannerImage).load(data.img_url).into(binding.bannerImage);
        // The callback is set again on every bind, so a recycled page reports under the banner it
        // now shows.
        binding.exposureLayout.setExposureCallback(() -> MicoStatSdkMgr.INSTANCE.postActiveEntryShow(data.activity_name, SOURCE_POSITION));
        binding.bannerImage.setOnClickListener(v -> {
            TurboLinkApi.getInstance().openTurboLinkActivity(data.jump_url, data.activity_name, SOURCE_POSITION);
            MicoStatSdkMgr.INSTANCE.postActiveEntryClick(data.activity_name, SOURCE_POSITION);
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_task_activity_banner;
    }
}
