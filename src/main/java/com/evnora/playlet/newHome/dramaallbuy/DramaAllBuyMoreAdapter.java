/*
 * Binds the cards of the "more" list of full-series sale dramas with the same cover, title,
 * discount tag and price button as the home row, under the source "full_series_sale_more" and type
 * 3. A null item is skipped, and the price button is never hidden. A price tap sets the billing
 * client's shared in-progress flag, starts the buy, logs the click and reports the position to the
 * callback. The exposure callback logs show events with the same product description.
 */
package com.evnora.playlet.newHome.dramaallbuy;

import android.content.Context;
import android.text.TextUtils;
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
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.common.ProductUtils;
import com.evnora.playlet.databinding.ItemDramaAllBuyMoreBinding;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.log.GooglePayTracker;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.video.DramaFullSaleClickCallback;

import java.util.ArrayList;

public class DramaAllBuyMoreAdapter extends BaseMultiItemAdapter<ItemPopularBean> {
    private DramaFullSaleClickCallback dramaFullSaleClickCallback;
    public DramaAllBuyMoreAdapter(ArrayList<ItemPopularBean> items, DramaFullSaleClickCallback dramaFullSaleClickCallback) {
        super(items);
        this.dramaFullSaleClickCallback = dramaFullSaleClickCallback;
        // Only view type 0 is registered and its onBind is empty; all fields are bound in
        // onBindViewHolder below.
        addItemType(0, new OnMultiItemAdapterListener<ItemPopularBean, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, ItemPopularBean item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });

    }

    public static DramaFullSaleClickCallback getDramaFullSaleClickCallback(DramaAllBuyMoreAdapter adapter) {
        return adapter.dramaFullSaleClickCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemPopularBean item) {
        super.onBindViewHolder(holder, position, item);
        // A null item returns before the holder cast, leaving the recycled card with its previous
        // content.
        if (null == item) return;

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();

        ItemViewVH vh = (ItemViewVH) holder;

        holder.itemView.setLayoutParams(marginParams);
        //图片渐现效果
        DrawableTransitionOptions options = new DrawableTransitionOptions().crossFade(800);
        Glide.with(holder.itemView).load(item.itemVoNew.img_url)
                .placeholder(R.drawable.popular_img).centerCrop().transition(options).into(vh.viewBinding.coverIv);
        vh.viewBinding.dramaNameTv.setText(item.itemVoNew.column_title);

        // The exposure layout gets a ratio of 0.5 and a 1000 ms limit before its show callback
        // runs.
        vh.viewBinding.exposureLayout.setShowRatio(0.5f);
        vh.viewBinding.exposureLayout.setTimeLimit(1 * 1000);

        // The tag is hidden explicitly because recycled cards may still show a previous discount.
        if (item.itemVoNew.gear_id > 0) {
            vh.viewBinding.discountTagView.setVisibility(View.VISIBLE);
            vh.viewBinding.discountTagView.setDiscount(item.itemVoNew.discount);
        }else {
            vh.viewBinding.discountTagView.setVisibility(View.GONE);
        }

        // Unlike the home row, the price button stays visible even with an empty product id; an
        // empty or null formatted price falls back to amount_title_new.
        String amount = XBillingClient.getInstance().GetFormatPrice(item.itemVoNew.google_id);
        if (TextUtils.isEmpty(amount)) {
            vh.viewBinding.dramaPriceTv.setText(item.itemVoNew.amount_title_new);
        }else {
            vh.viewBinding.dramaPriceTv.setText(amount);
        }

        vh.viewBinding.dramaPriceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the flag is read, so the check below sees any change it makes.
                GooglePayTracker.INSTANCE.checkIsTopUpIng();
                if (XBillingClient.getInstance().IsTopUpIng) {
                    return;
                }

                // Setting the shared singleton flag before buying makes later taps on any purchase
                // entry return early.
                XBillingClient.getInstance().IsTopUpIng = true;
                NetMgr.getInstance().ShowLoading();

                // Type 3 and this source name set purchases from this list apart from the home
                // row's type 1 and "home".
                ProductUtils.buyProductV2(item.itemVoNew,3,"full_series_sale_more");
                MicoStatSdkMgr.INSTANCE.log_event_recharge_clickV2("full_series_sale_more", MicoStatDateMgr.RechargeAction.buy.getValue(), MicoStatDateMgr.ShowType.panel.getValue(),MicoStatDateMgr.PopupType.none.getValue(),MicoStatDateMgr.PopupAction.none.getValue(), "");

                // The callback may be null; it receives the position captured at bind time.
                if (getDramaFullSaleClickCallback(DramaAllBuyMoreAdapter.this) != null) {
                    getDramaFullSaleClickCallback(DramaAllBuyMoreAdapter.this).clickPosition(position);
                }
            }
        });

        vh.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // Location is 1-based, so position 0 logs "1"; the column type comes from the
                // bean, not from the server item.
                MicoStatSdkMgr.INSTANCE.logDramaShowHomeV2(item.GetTheaterId(), item.GetColumnTitle(),
                        "full_series_sale_more",
                        "", item.getTitle(),
                        String.valueOf(item.column_type_id),
                        String.valueOf(item.position + 1), "full_series_sale");

                // createProduct gets type 3, the same as the purchase call, so the show event
                // matches what a tap would buy.
                MicoStatSdkMgr.INSTANCE.log_event_recharge_show_full_sale("full_series_sale_more",item.GetTheaterId(),MicoStatDateMgr.ShowType.panel.getValue(),MicoStatDateMgr.PopupType.none.getValue(),MicoStatDateMgr.PopupAction.none.getValue(), ProductUtils.createProduct(item.itemVoNew,3, ""),item.GetColumnTitle(), "");
            }
        });
    }



    /**
     * Holds the card binding; the ViewGroup constructor inflates without attaching, since
     * RecyclerView attaches the view.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemDramaAllBuyMoreBinding viewBinding;

        public ItemViewVH(@NonNull ItemDramaAllBuyMoreBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemDramaAllBuyMoreBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false)
            );
        }
    }


}
