/*
 * Shows payment history rows with the top-up row layout. The single registered type only inflates
 * the row. onBindViewHolder returns early for a null item. Otherwise it shows a title, a purchase
 * time formatted from create_timestamp, and display_price.
 */
package com.evnora.playlet.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResPaymentList;
import com.evnora.playlet.databinding.ItemTopUpHistoryBinding;
import com.evnora.playlet.history.bean.PaymentBean;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;

public class PaymentListAdapter extends BaseMultiItemAdapter<PaymentBean> {

    public PaymentListAdapter(ArrayList<PaymentBean> list) {
        super(list);

        addItemType(0, new OnMultiItemAdapterListener<PaymentBean, ItemViewVH>() {

            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {

                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH itemViewVH, int position, PaymentBean topUpBean) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable PaymentBean item) {
        super.onBindViewHolder(holder, position, item);

        ItemViewVH viewVH = (ItemViewVH) holder;
        // The cast above does not read item, so it happens before this check; a null item leaves
        // whatever text the recycled row already had.
        if (item == null) {
            return;
        }

        ResPaymentList.PaymentEntry paymentEntry = item.paymentEntry;
        // gear_type 17 or 25 shows the fixed full-series text instead of display_title; every
        // other value uses the entry's own title.
        if (paymentEntry.gear_type == 17 || paymentEntry.gear_type == 25) {
            String drama_full_sales = ContextCompat.getString(getContext(), R.string.and_full_series_sale);
            viewVH.viewBinding.textView56.setText(drama_full_sales);
        } else {
            viewVH.viewBinding.textView56.setText(item.paymentEntry.display_title);
        }

        HelpUtils.setStringLTR(item.paymentEntry.create_time);
        // create_timestamp is in seconds and becomes milliseconds; the L literal makes the product
        // a long even for an int field, so 1700000000 gives 1700000000000 rather than overflowing.
        // Format mode 2 is passed through to timestampToTime.
        viewVH.viewBinding.textView61.setText(HelpUtils.timestampToTime(item.paymentEntry.create_timestamp * 1000L, 2));
        viewVH.viewBinding.textView62.setText(item.paymentEntry.display_price);
    }

    /**
     * Same holder pattern as the other history adapters, built on the top-up history row binding.
     */
    public static class ItemViewVH  extends RecyclerView.ViewHolder {
        ItemTopUpHistoryBinding viewBinding;

        public ItemViewVH(@NonNull ItemTopUpHistoryBinding itemTopUpHistoryBinding) {
            super(itemTopUpHistoryBinding.getRoot());
            viewBinding = itemTopUpHistoryBinding;
        }

        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemTopUpHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
