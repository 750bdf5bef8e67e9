/*
 * Shows history rows for bonus received, using the same single-type pattern: the listener only
 * inflates the row, and onBindViewHolder fills every field. It shows the bonus amount, the
 * creation time, the subject, and either an expiry date or an expired label. Which of the last two
 * appears depends on is_expire.
 */
package com.evnora.playlet.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResGetCoinsList;
import com.evnora.playlet.databinding.ItemGetCoinsHistoryBinding;
import com.evnora.playlet.history.bean.GetCoinsBean;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;

public class GetCoinsAdapter extends BaseMultiItemAdapter<GetCoinsBean> {
    public GetCoinsAdapter(ArrayList<GetCoinsBean> list) {
        super(list);

        addItemType(0, new OnMultiItemAdapterListener<GetCoinsBean, ItemViewVH>() {

            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {

                // Only inflates; text is set later in onBindViewHolder, which casts the holder
                // back to ItemViewVH.
                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH itemViewVH, int position, GetCoinsBean topUpBean) {


            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable GetCoinsBean item) {
        super.onBindViewHolder(holder, position, item);

        // Assumes item is non-null; a null item throws at the first entry access below.
        ItemViewVH viewVH = (ItemViewVH) holder;
        String bonusString = HelpUtils.getString(R.string.activity_topup_new_bonus);
        // Bonus is shown unsigned here, so bouns 50 gives "50 " followed by the bonus label.
        String bonusText = item.entry.bouns + " " + bonusString;
        viewVH.viewBinding.textView56.setText(bonusText);
        // The string returned by setStringLTR is what is displayed, not the raw create_time.
        String timeText = HelpUtils.setStringLTR(item.entry.create_time);
        viewVH.viewBinding.textView61.setText(timeText);
        viewVH.viewBinding.textView62.setText(item.entry.subject);

        String validityString = HelpUtils.getString(R.string.s_code_expires_on);
        ResGetCoinsList.RechargeEntry entry = item.entry;
        // Only is_expire 0 shows the expiry label followed by expire_time; any other value shows
        // the expired text.
        if (entry.is_expire == 0) {
            timeText = HelpUtils.setStringLTR(entry.expire_time);
            viewVH.viewBinding.textView64.setText(validityString + " " + timeText);
        } else {
            viewVH.viewBinding.textView64.setText(HelpUtils.getString(R.string.s_code_expired));
        }

    }

    /**
     * Holds the row binding so onBindViewHolder can reach the text views without lookups.
     */
    public static class ItemViewVH  extends RecyclerView.ViewHolder {
        ItemGetCoinsHistoryBinding viewBinding;

        public ItemViewVH(@NonNull ItemGetCoinsHistoryBinding itemGetCoinsHistoryBinding) {
            super(itemGetCoinsHistoryBinding.getRoot());
            viewBinding = itemGetCoinsHistoryBinding;
        }

        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemGetCoinsHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
