/*
 * Binds the cards of a horizontal full-series sale row on the home page, with cover, title,
 * discount tag and a price button that starts a purchase. The price text is the billing client's
 * formatted price for the item's product id, or the server's amount text when that is empty. A tap
 * on the price sets the billing client's shared in-progress flag, shows loading, starts the buy
 * with source "home" and reports the tapped position to the callback. An exposure layout on each
 * card logs show events.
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
import com.evnora.playlet.databinding.ItemDramaAllBuyBinding;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.log.GooglePayTracker;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.video.DramaFullSaleClickCallback;

import java.util.ArrayList;

public class DramaAllBuyAdapter extends BaseMultiItemAdapter<ItemPopularBean> {
    private DramaFullSaleClickCallback dramaFullSaleClickCallback;
    public DramaAllBuyAdapter(ArrayList<ItemPopularBean> items, DramaFullSaleClickCallback dramaFullSaleClickCallback) {
        super(items);
        this.dramaFullSaleClickCallback = dramaFullSaleClickCallback;
        // Only view type 0 is registered and its onBind is empty, because every field is set in
        // the overridden onBindViewHolder after the library's bind has run.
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

    /**
     * Static accessor so the anonymous click listener below can reach the callback through the
     * enclosing adapter instance.
     */
    public static DramaFullSaleClickCallback getDramaFullSaleClickCallback(DramaAllBuyAdapter adapter) {
        return adapter.dramaFullSaleClickCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemPopularBean item) {
        super.onBindViewHolder(holder, position, item);
        ItemViewVH vh = (ItemViewVH) holder;

        //图片渐现效果
        DrawableTransitionOptions options = new DrawableTransitionOptions().crossFade(800);
        // Glide is tied to the item view, so the request follows that view; the placeholder shows
        // until the image arrives, then it cross-fades over 800 ms.
        Glide.with(holder.itemView).load(item.itemVoNew.img_url)
                .placeholder(R.drawable.popular_img).centerCrop().transition(options).
                into(vh.viewBinding.coverIv);
        vh.viewBinding.dramaNameTv.setText(item.itemVoNew.column_title);
        // Views are recycled, so the tag must be hidden explicitly when gear_id is not positive,
        // or a previous card's discount would remain visible.
        if (item.itemVoNew.gear_id > 0) {
            vh.viewBinding.discountTagView.setVisibility(View.VISIBLE);
            vh.viewBinding.discountTagView.setDiscount(item.itemVoNew.discount);
        }else {
            vh.viewBinding.discountTagView.setVisibility(View.GONE);
        }

        // With no product id the price button is hidden entirely; otherwise an empty or null
        // formatted price, for example before the billing client has a price for that id, falls
        // back to amount_title_new.
        if (TextUtils.isEmpty(item.itemVoNew.google_id)){
            vh.viewBinding.dramaPriceTv.setVisibility(View.GONE);
        }else {
            vh.viewBinding.dramaPriceTv.setVisibility(View.VISIBLE);
            String amount = XBillingClient.getInstance().GetFormatPrice(item.itemVoNew.google_id);
            if (TextUtils.isEmpty(amount)) {
                vh.viewBinding.dramaPriceTv.setText(item.itemVoNew.amount_title_new);
            }else {
                vh.viewBinding.dramaPriceTv.setText(amount);
            }
        }

        // The listener is replaced on every bind and captures the position given to this bind,
        // which is the index passed to clickPosition.
        vh.viewBinding.dramaPriceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the flag is read, so any change it makes to the in-progress
                // state is seen by the check below.
                GooglePayTracker.INSTANCE.checkIsTopUpIng();
                if (XBillingClient.getInstance().IsTopUpIng) {
                    return;
                }

                // The flag is set before the buy starts so that later taps return early; it lives
                // on the billing client singleton and is shared with every other purchase entry
                // point.
                XBillingClient.getInstance().IsTopUpIng = true;
                NetMgr.getInstance().ShowLoading();

                // Arguments 1 and "home" identify this entry point; the "more" list passes 3 and
                // "full_series_sale_more" for the same call.
                ProductUtils.buyProductV2(item.itemVoNew,1,"home");
                MicoStatSdkMgr.INSTANCE.log_event_recharge_clickV2("home", MicoStatDateMgr.RechargeAction.buy.getValue(), MicoStatDateMgr.ShowType.panel.getValue(),MicoStatDateMgr.PopupType.none.getValue(),MicoStatDateMgr.PopupAction.none.getValue(), "");

                // The callback may be null; the owning row uses the position to remember which
                // bean was bought.
                if (getDramaFullSaleClickCallback(DramaAllBuyAdapter.this) != null) {
                    getDramaFullSaleClickCallback(DramaAllBuyAdapter.this).clickPosition(position);
                }
            }
        });

        // The exposure layout gets a ratio of 0.5 and a 1000 ms limit before its show callback
        // runs.
        vh.viewBinding.exposureLayout.setShowRatio(0.5f);
        vh.viewBinding.exposureLayout.setTimeLimit(1 * 1000);
        vh.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // Location is 1-based, so the card at position 0 logs "1".
                MicoStatSdkMgr.INSTANCE.logDramaShowHomeV2(item.GetTheaterId(), item.GetColumnTitle(),
                        "home",
                        "", item.getTitle(),
                        String.valueOf(item.column_type_id),
                        String.valueOf(item.position + 1), "full_series_sale");

                // createProduct uses the same item and type 1 as the purchase call, so the show
                // event describes the product that a tap would buy.
                MicoStatSdkMgr.INSTANCE.log_event_recharge_show_full_sale("home",item.GetTheaterId(),MicoStatDateMgr.ShowType.panel.getValue(),MicoStatDateMgr.PopupType.none.getValue(),MicoStatDateMgr.PopupAction.none.getValue(), ProductUtils.createProduct(item.itemVoNew,1, ""),item.GetColumnTitle(), "");
            }
        });
    }



    /**
     * Holds the card binding; the ViewGroup constructor inflates with attachToParent false because
     * RecyclerView attaches the view itself.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemDramaAllBuyBinding viewBinding;

        public ItemViewVH(@NonNull ItemDramaAllBuyBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemDramaAllBuyBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false)
            );
        }
    }
}
