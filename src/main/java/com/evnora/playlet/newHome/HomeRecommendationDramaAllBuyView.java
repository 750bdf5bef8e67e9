/*
 * Bottom popup that pages through suggested dramas in a banner and lets the user buy the one
 * shown. setTheaterSuggestData must run before the popup is created, because onCreate reads the
 * list once; an empty or missing list closes the popup at once. Paging calls select to refresh the
 * title and price button, and buying sets the flag read by isDismissWithoutAction before closing
 * and starting the purchase.
 */
package com.evnora.playlet.newHome;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.common.ProductUtils;
import com.evnora.playlet.databinding.BottomDramaAllBuyRecommendBinding;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.video.adapter.DramaAllBuyRecommendationBannerAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 整剧售卖弹窗：首页弹窗队列（full_series_sale）与播放页免费用户链路共用。
 * 点购买后关闭为“无操作关闭”，调用方据此不再继续后续弹窗
 */
public class HomeRecommendationDramaAllBuyView extends BottomPopupView {
    /**
     * Source and popup fields, passed unchanged to the banner adapter and to the purchase call.
     */
    private final String popupType;
    private final String sourceChannel;
    private final String sourceChannelId;
    private final String sourceModule;
    private final String sourceModuleId;
    private final String dramaSourcePage;
    private BottomDramaAllBuyRecommendBinding binding;
    private List<ResTheaterSuggest.TheaterSuggestData> dataList;
    /**
     * Becomes true only in buy; a tap on the close button leaves it false.
     */
    private boolean isDismissWithoutAction = false;

    public HomeRecommendationDramaAllBuyView(@NonNull Context context, String popupType, String sourceChannel, String sourceChannelId,
                                             String sourceModule, String sourceModuleId, String dramaSourcePage) {
        super(context);
        this.popupType = popupType;
        this.sourceChannel = sourceChannel;
        this.sourceChannelId = sourceChannelId;
        this.sourceModule = sourceModule;
        this.sourceModuleId = sourceModuleId;
        this.dramaSourcePage = dramaSourcePage;
    }

    public void setTheaterSuggestData(ResTheaterSuggest resTheaterSuggest) {
        dataList = resTheaterSuggest == null ? null : resTheaterSuggest.data;
    }

    public boolean isDismissWithoutAction() {
        return isDismissWithoutAction;
    }

    @Override
    protected void addInnerContent() {
        // Attached to bottomPopupContainer, so the binding holds the content shown inside the
        // popup frame.
        binding = BottomDramaAllBuyRecommendBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Closing before any listener is set keeps every later dataList.get from running on an
        // empty list.
        if (dataList == null || dataList.isEmpty()) {
            dismiss();
            return;
        }
        binding.titleTv.setText(R.string.and_full_series_sale);
        binding.ivClose.setOnClickListener(v -> dismiss());
        // The pager's current index picks the offer, which relies on the banner holding dataList
        // in the same order.
        binding.dramaBuyTv.setOnClickListener(v -> buy(dataList.get(binding.bvpDramaAllBuyRecommendation.getCurrentItem())));
        binding.bvpDramaAllBuyRecommendation.registerLifecycleObserver(getLifecycle())
                .setAdapter(new DramaAllBuyRecommendationBannerAdapter(getContext(), 0, popupType, sourceChannel, sourceChannelId,
                        sourceModule, sourceModuleId, dramaSourcePage))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        select(dataList.get(position));
                    }
                })
                .create();
        binding.bvpDramaAllBuyRecommendation.refreshData(dataList);
        // Fills the header for the first offer without waiting for a page change.
        select(dataList.get(0));
    }

    private void select(ResTheaterSuggest.TheaterSuggestData data) {
        binding.dramaTitleTv.setText(data.getTheaterName());
        binding.dramaBuyTv.setBuyPrice(data.amount);
        binding.dramaBuyTv.setSubTitle(data.amount_title_new);
        binding.dramaBuyTv.setDiscount(data.getDiscount());
    }

    private void buy(ResTheaterSuggest.TheaterSuggestData data) {
        // Set before dismiss, so anything that reads the flag while the popup closes already sees
        // true.
        isDismissWithoutAction = true;
        dismiss();
        // The purchase starts after the popup has been told to close.
        ProductUtils.buyProduct(data, 2, 1, "", "full_series_sale_pop", popupType, MicoStatDateMgr.ShowType.pop_up.getValue(),
                MicoStatDateMgr.PopupAction.passive_pop_up, sourceChannel, sourceChannelId, sourceModule, sourceModuleId, dramaSourcePage);
    }
}
