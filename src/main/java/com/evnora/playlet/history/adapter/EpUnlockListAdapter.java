/*
 * Shows episode unlock history rows in a RecyclerView. One item type, 0, is registered, and its
 * listener only inflates the row. All text is set in the onBindViewHolder override after calling
 * super. It reads the bean's entry for episode title, theater name, time, and the coins and bonus
 * spent.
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
import com.evnora.playlet.databinding.ItemEpUnlockHistoryBinding;
import com.evnora.playlet.history.bean.EpUnlockBean;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;
import java.util.Locale;

public class EpUnlockListAdapter extends BaseMultiItemAdapter<EpUnlockBean> {

    public EpUnlockListAdapter(ArrayList<EpUnlockBean> list) {
        super(list);

        // Type 0 is the only registered type, so every item must map to it; onBind stays empty
        // because binding happens in onBindViewHolder below.
        addItemType(0, new OnMultiItemAdapterListener<EpUnlockBean, ItemViewVH>() {

            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {

                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH itemViewVH, int position, EpUnlockBean epUnlockBean) {


            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable EpUnlockBean item) {
        super.onBindViewHolder(holder, position, item);

        // The cast holds because the only registered type creates ItemViewVH; item is read without
        // a null check, so a null item throws here.
        ItemViewVH viewVH = (ItemViewVH) holder;
        // Joins the localized label with a literal ".%s"; if the label were "Ep" and chapter_title
        // "12", the text is "Ep.12". Locale.ENGLISH keeps the formatting the same on any device
        // locale.
        String chapterFormat = HelpUtils.getString(R.string.s_code_ep) + ".%s";
        viewVH.viewBinding.textView56.setText(String.format(Locale.ENGLISH, chapterFormat, item.entry.chapter_title));
        viewVH.viewBinding.textView63.setText(item.entry.theater_name);
        viewVH.viewBinding.textView61.setText(item.entry.create_time);
        String coinString = HelpUtils.getString(R.string.activity_topup_new_coins);
        // Coins are negated for display: coins 30 shows "-30 " followed by the coin label, and a
        // stored negative value would show as positive.
        String coinText = -item.entry.coins + " " + coinString;
        viewVH.viewBinding.textView62.setText(coinText);

        String bonusString = HelpUtils.getString(R.string.activity_topup_new_bonus);
        // Bonus is negated the same way, e.g. bouns 5 shows "-5 " plus the bonus label.
        String bonusText = -item.entry.bouns + " " + bonusString;
        viewVH.viewBinding.textView64.setText(bonusText);
    }

    /**
     * The ViewGroup constructor inflates the layout without attaching it, because RecyclerView
     * attaches rows itself.
     */
    public static class ItemViewVH  extends RecyclerView.ViewHolder {
        ItemEpUnlockHistoryBinding viewBinding;

        public ItemViewVH(@NonNull ItemEpUnlockHistoryBinding itemEpUnlockHistoryBinding) {
            super(itemEpUnlockHistoryBinding.getRoot());
            viewBinding = itemEpUnlockHistoryBinding;
        }

        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemEpUnlockHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
