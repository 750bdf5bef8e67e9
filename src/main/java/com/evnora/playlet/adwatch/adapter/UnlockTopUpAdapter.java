/*
 * Shows top-up product offers as list rows and reports when each one is first seen. The
 * constructor registers a single view type, 0, whose listener only creates ItemViewVH holders and
 * logs detaches. The overridden onBindViewHolder fills in coin, bonus, discount and title text. It
 * also attaches an exposure callback that sends the "Goodsshow_Quickrecharge" Firebase event.
 * Repeat sends are blocked both by each bean's isSendView flag and by the shared ExposureEventMgr
 * set of google_ids already shown.
 */
package com.evnora.playlet.adwatch.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.databinding.ItemUnlockTopUpBinding;
import com.evnora.playlet.mgr.ExposureEventMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.topup.bean.TopUpListBean;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.KLog;

public class UnlockTopUpAdapter extends BaseMultiItemAdapter<TopUpListBean> {

    public UnlockTopUpAdapter(ArrayList<TopUpListBean> data) {
        super(data);

        // Every row uses type 0, so every holder this adapter creates is an ItemViewVH.
        addItemType(0, new OnMultiItemAdapterListener<TopUpListBean, UnlockTopUpAdapter.ItemViewVH>() {
            @NonNull
            @Override
            public UnlockTopUpAdapter.ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new UnlockTopUpAdapter.ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull UnlockTopUpAdapter.ItemViewVH itemViewVH, int i, @Nullable TopUpListBean topUpListBean) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
                if (holder instanceof ItemViewVH) {
                    KLog.i("---------------------- >> onViewDetachedFromWindow ItemViewVH");
                }
            }
        });
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable TopUpListBean item) {
        super.onBindViewHolder(holder, position, item);

        // The cast relies on the single registered view type; adding another type without changing
        // this would throw ClassCastException.
        ItemViewVH vh = (ItemViewVH) holder;
        vh.viewBinding.textView37.setText(String.valueOf(item.product.current_game_currency));
        // A bonus of zero hides the label; for example, 50 shows "+50 Bonus".
        if (item.product.giving_game_currency == 0) {
            vh.viewBinding.textView38.setVisibility(View.GONE);
        } else {
            vh.viewBinding.textView38.setVisibility(View.VISIBLE);
            String title = String.format("+%s Bonus", item.product.giving_game_currency);
            vh.viewBinding.textView38.setText(title);
        }


        // The discount badge and its text are set in both branches, so a recycled row never keeps
        // an older item's discount. For example, 20 shows "+20%", where %% prints a literal
        // percent sign.
        if (item.product.discount == 0) {
            vh.viewBinding.imageView39.setVisibility(View.GONE);
            vh.viewBinding.textView42.setText("");
        } else {
            vh.viewBinding.imageView39.setVisibility(View.VISIBLE);
            String discount_rate = String.format("+%s%%", item.product.discount);
            vh.viewBinding.textView42.setText(discount_rate);
        }

        vh.viewBinding.textView40.setText(item.product.amount_title_new);


        // The callback is replaced on every bind, so it always refers to the item currently in
        // this row.
        vh.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // isSendView stops repeat events for the same bean when the row scrolls back into
                // view.
                if (!item.isSendView) {
                    item.isSendView = true;
                    // This second check uses the google_id, so the same product seen through
                    // another bean or list is still logged only once.
                    if (!ExposureEventMgr.getInstance().IsEventShow(item.product.google_id)) {
                        Logger.i("topup-item : " + item.product.google_id);
                        ExposureEventMgr.getInstance().AddEventShow(item.product.google_id);
                        Bundle event = new Bundle();
                        event.putString("google_id", item.product.google_id);
                        FirebaseMgr.getInstance().LogEventWithTheater("Goodsshow_Quickrecharge", event);
                    }
                }
            }
        });
    }


    static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemUnlockTopUpBinding viewBinding;

        public ItemViewVH(ItemUnlockTopUpBinding viewBinding) {
            super(viewBinding.getRoot());

            this.viewBinding = viewBinding;
        }

        public ItemViewVH(ViewGroup parent) {
            this(ItemUnlockTopUpBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
