/*
 * Lists might-like search suggestions, with each bean's name placed in one text view per row. The
 * constructor registers a single item type whose listener only inflates holders. The text is set
 * in the onBindViewHolder override, after the base class's own binding call returns.
 */
package com.evnora.playlet.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.databinding.ItemSearchMightLikeBinding;
import com.evnora.playlet.search.bean.SearchMightLikeBean;

import java.util.ArrayList;

public class SearchMightLikeAdapter extends BaseMultiItemAdapter<SearchMightLikeBean> {

    public SearchMightLikeAdapter(ArrayList<SearchMightLikeBean> list) {
        super(list);

        // Type 0 is the only type registered. onCreate inflates the item layout against the parent
        // without attaching it, since RecyclerView attaches row views itself.
        addItemType(0, new OnMultiItemAdapterListener<SearchMightLikeBean, ItemViewVH>() {
            @Override
            public void onBind(@NonNull ItemViewVH vh, int position, SearchMightLikeBean item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }

            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
                return new ItemViewVH(viewGroup);
            }
        });
    }

    public static class ItemViewVH extends RecyclerView.ViewHolder {

        ItemSearchMightLikeBinding viewBinding;

        public ItemViewVH(@NonNull ItemSearchMightLikeBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
        }

        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemSearchMightLikeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable SearchMightLikeBean item) {
        super.onBindViewHolder(holder, position, item);
        // The cast holds because the only registered type creates ItemViewVH holders.
        ItemViewVH vh = (ItemViewVH) holder;

        // The name is written on every bind, so a recycled holder always shows the text of the
        // item it is now bound to.
        vh.viewBinding.txtContent.setText(item.name);
    }
}
