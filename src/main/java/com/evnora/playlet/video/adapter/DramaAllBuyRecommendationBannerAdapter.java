/*
 * Fills a banner view of suggested dramas for a full-series sale pop-up. Each bind loads the cover
 * image with Glide and shows a discount tag only for items with a positive gear_id. It also
 * attaches an exposure callback to the item's ExposureLayout. When that callback fires, it logs a
 * drama-show event and a full-sale recharge-show event. The recharge event uses the popup and
 * source values fixed in the constructor. The nested holder keeps the item's views, the theater id
 * and a runnable that starts an attached player and hides the cover.
 */
package com.evnora.playlet.video.adapter;

import android.content.Context;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.bumptech.glide.Glide;
import com.evnora.playlet.Exposure.ExposureLayout;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.common.ProductUtils;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.view.DramaAllBuyDiscountViewTag;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

public class DramaAllBuyRecommendationBannerAdapter extends BaseBannerAdapter<ResTheaterSuggest.TheaterSuggestData> {
    /**
     * These values are set once and passed unchanged into every full-sale exposure event that
     * bindData logs.
     */
    private final String popupType;
    private final String sourceChannel;
    private final String sourceChannelId;
    private final String sourceModule;
    private final String sourceModuleId;
    private final String dramaSourcePage;

    public DramaAllBuyRecommendationBannerAdapter(Context context, int width1, String popupType, String source_channel, String source_channel_id, String source_module, String source_module_id, String dramaSourcePage) {
        this.popupType = popupType;
        this.sourceChannel = source_channel;
        this.sourceChannelId = source_channel_id;
        this.sourceModule = source_module;
        this.sourceModuleId = source_module_id;
        this.dramaSourcePage = dramaSourcePage;
    }

    @Override
    public BaseViewHolder<ResTheaterSuggest.TheaterSuggestData> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        // The holder finds its child views in the inflated item layout inside its own constructor.
        return new RecommendationBannerViewHolder<>(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same item layout.
        return R.layout.item_drama_all_buy_recommendation_banner_item;
    }

    @Override
    public void bindData(BaseViewHolder<ResTheaterSuggest.TheaterSuggestData> baseHolder, ResTheaterSuggest.TheaterSuggestData data, int position, int pageSize) {
        // The fields used below exist only on RecommendationBannerViewHolder, so other holder
        // types are left unbound.
        if (!(baseHolder instanceof RecommendationBannerViewHolder)) {
            return;
        }
        // The instanceof check covers the raw type only, so the generic argument is an unchecked
        // cast.
        RecommendationBannerViewHolder<ResTheaterSuggest.TheaterSuggestData> holder = (RecommendationBannerViewHolder<ResTheaterSuggest.TheaterSuggestData>) baseHolder;
        holder.setTheaterID(data.getTheaterId());

        // R.drawable.banner shows while the cover loads and replaces it when the load fails, so
        // the slot never stays blank.
        Glide.with(holder.itemView.getContext())
                .load(data.getCoverImg())
                .placeholder(R.drawable.banner)
                .error(R.drawable.banner)
                .into(holder.mCoverView);

        // A gear_id of zero or less hides the tag with GONE, so a recycled holder does not keep
        // the previous item's discount.
        if (data.gear_id > 0) {
            holder.mDiscountTag.setVisibility(View.VISIBLE);
            holder.mDiscountTag.setDiscount(data.getDiscount());
        } else {
            holder.mDiscountTag.setVisibility(View.GONE);
        }

        // The callback is replaced on every bind, so a recycled layout reports the current item
        // and position, not the earlier ones.
        ExposureLayout exposureLayout = baseHolder.findViewById(R.id.exposureLayout);
        // Ratio 0.5 and limit 1000 are passed to ExposureLayout as the conditions under which
        // show() is called.
        exposureLayout.setShowRatio(0.5f);
        exposureLayout.setTimeLimit(1000);
        exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                MicoStatSdkMgr mgr = MicoStatSdkMgr.INSTANCE;
                // The position is logged 1-based, so the first banner page (position 0) is sent as
                // "1".
                mgr.logDramaShowV2(
                        data.getTheaterId(),
                        data.getTheaterName(),
                        "full_series_sale_pop",
                        "", "","","",
                        String.valueOf(position + 1),
                        "",0,0,"full_series_sale"
                );
                // This carries the constructor's popup type and source fields, a fixed passive
                // pop-up action, and a product built from the item with the argument 2.
                mgr.log_event_recharge_show_full_sale("full_series_sale_pop",
                        data.getTheaterId(),
                        MicoStatDateMgr.ShowType.pop_up.getValue(),
                        popupType, MicoStatDateMgr.PopupAction.passive_pop_up.getValue(),
                        ProductUtils.createProduct(data, 2, ""),
                        data.getTheaterName(),
                        "", sourceChannel, sourceChannelId, sourceModule, sourceModuleId, dramaSourcePage);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ResTheaterSuggest.TheaterSuggestData> holder, int position, @NonNull List<Object> payloads) {
        // The call only delegates, so payload handling is whatever the superclass does.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * ItemBannerBean is a type variable, not a class, so the holder accepts any item type.
     */
    public static class RecommendationBannerViewHolder<ItemBannerBean> extends BaseViewHolder<ItemBannerBean> {
        private static final String TAG = "RecommendationBannerViewHolder";
        private static final IPlayer.SeekMode DEFAULT_SEEK_MODE = IPlayer.SeekMode.Accurate;
        public TextureView mTextureView;
        public ImageView mCoverView;
        public ImageView playBtn;
        public AliPlayer mAliPlayer;
        TextureView.SurfaceTextureListener mSurfaceTextureListener;
        public DramaAllBuyDiscountViewTag mDiscountTag;
        protected ConstraintLayout mRootFrameLayout;
        public int theaterID;

        public RecommendationBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // This TextureView is built in code rather than taken from the layout, and it is not
            // added to any parent here.
            mTextureView = new TextureView(itemView.getContext());
            mRootFrameLayout = itemView.findViewById(R.id.rootLayout);
            mCoverView = itemView.findViewById(R.id.img_recommendation_cover);
            mDiscountTag = itemView.findViewById(R.id.discount_tag_view);
            playBtn = itemView.findViewById(R.id.txt_play);
        }

        /**
         * bindData sets this on every bind, so the field always matches the item currently shown.
         */
        public void setTheaterID(int theaterID) {
            this.theaterID = theaterID;
        }

        /**
         * mAliPlayer is read when the runnable runs, not when it is made. If it is null, nothing
         * happens. Otherwise the cover becomes INVISIBLE, which keeps its layout space.
         */
        private final Runnable mPlayRunnable = new Runnable() {
            @Override
            public void run() {
                IPlayer player = mAliPlayer;
                if (player != null) {
                    player.start();
                    mCoverView.setVisibility(View.INVISIBLE);
                }
            }
        };
    }
}
