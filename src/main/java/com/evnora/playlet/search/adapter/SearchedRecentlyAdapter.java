/*
 * Shows recent search entries in a RecyclerView, one text row per item. The constructor registers
 * a single item type whose listener only creates the row holder from the layout binding. The
 * overridden onBindViewHolder sets each row's text after the base class has run its own binding.
 */
package com.evnora.playlet.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.databinding.ItemSearchRecentlyBinding;
import com.evnora.playlet.search.bean.SearchedRecentlyItemBean;

import java.util.ArrayList;

public class SearchedRecentlyAdapter extends BaseMultiItemAdapter<SearchedRecentlyItemBean> {
    public SearchedRecentlyAdapter(ArrayList<SearchedRecentlyItemBean> items) {
        super(items);
        // Type 0 is the only type registered, so every holder this adapter creates is an
        // ItemViewVH.
        addItemType(0, new OnMultiItemAdapterListener<SearchedRecentlyItemBean, ItemViewVH>() {
            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, SearchedRecentlyItemBean item) {
                //这里不进行任何操作，onBindViewHolder会处理
            }
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Inflates the row into the parent's context without attaching it, since
                // RecyclerView adds the view itself.
                return new ItemViewVH(parent);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable SearchedRecentlyItemBean item) {
        // The base call runs first and the row text is set afterwards. The cast holds because type
        // 0 is the only view type and it builds ItemViewVH. The text comes from the item's content
        // field.
        super.onBindViewHolder(holder, position, item);
        ((ItemViewVH)holder).viewBinding.txtContent.setText(item.content);
    }

    /**
     * Keeps the generated binding so the bind step can reach txtContent without looking it up.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemSearchRecentlyBinding viewBinding;

        public ItemViewVH(@NonNull ItemSearchRecentlyBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
        }
        /**
         * Convenience constructor used by onCreate: it inflates the binding from the parent and
         * hands it to the binding constructor.
         */
        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemSearchRecentlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
