/*
 * Shows a list of language choices in a RecyclerView, one row per LanguageConfig.LanguageInfo. The
 * constructor registers a single item type 0 whose listener only inflates the row. The adapter's
 * own onBindViewHolder override then fills each row with the language name and its selected state,
 * after the base class has run its own binding.
 */
package com.evnora.playlet.language.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.databinding.ItemLanguageSelectBinding;
import com.evnora.playlet.language.entity.LanguageConfig;

import java.util.ArrayList;

/**
 * 描述 : 语言切换
 */
public class LanguageAdapter extends BaseMultiItemAdapter<LanguageConfig.LanguageInfo> {
    public LanguageAdapter(ArrayList<LanguageConfig.LanguageInfo> list) {
        super(list);
        // Every row is registered as type 0, so every holder the adapter creates is an ItemViewVH.
        // The listener's onBind is left empty because the binding happens in the override below.
        addItemType(0, new OnMultiItemAdapterListener<LanguageConfig.LanguageInfo, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }
            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, LanguageConfig.LanguageInfo item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable LanguageConfig.LanguageInfo item) {
        super.onBindViewHolder(holder, position, item);
        // The cast holds because type 0 is the only registered type. The item is dereferenced
        // right after, so a null item would throw here.
        ItemViewVH hv = (ItemViewVH) holder;
        hv.viewBinding.tvSv.setText(item.getName());
        hv.viewBinding.ivSelect.setSelected(item.isSelect());

    }

    public static class ItemViewVH extends RecyclerView.ViewHolder{
        ItemLanguageSelectBinding viewBinding;
        public ItemViewVH(@NonNull ViewGroup parent) {
            // The row is inflated with attachToParent false, because RecyclerView attaches the
            // holder's view itself.
            this(ItemLanguageSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        public ItemViewVH(@NonNull ItemLanguageSelectBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
        }


    }


}
