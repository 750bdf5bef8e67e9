/*
 * Multi-type list adapter for my-list entries. NORMAL rows show a saved drama's cover, title,
 * episode progress and selection marker, and ADD rows show a fixed "find more" prompt. Each row's
 * view type comes from the item's getItemType. The registered listeners only create holders, and
 * all row content is written in the overridden onBindViewHolder. That method also arms an exposure
 * layout that reports a visible row to two analytics managers unless the item is in edit mode.
 */
package com.evnora.playlet.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.collect.bean.ItemCollectBean;
import com.evnora.playlet.databinding.ItemMyListAddBinding;
import com.evnora.playlet.databinding.ItemMyListEpBinding;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyListAdapterV2 extends BaseMultiItemAdapter<ItemCollectBean> {

    /**
     * These are the only two view types registered in the constructor, so getItemType on the list
     * items is expected to return one of them.
     */
    public static final int NORMAL = 0;
    public static final int ADD = 1;

    public MyListAdapterV2(ArrayList<ItemCollectBean> list) {
        super(list);
        // The per-type onBind callbacks are empty because binding happens in onBindViewHolder
        // below. Changes to row content belong there.
        addItemType(NORMAL, new OnMultiItemAdapterListener<ItemCollectBean, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH vh, int position, @Nullable ItemCollectBean item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        }).addItemType(ADD, new OnMultiItemAdapterListener<ItemCollectBean, ItemViewAddVH>() {
            @NonNull
            @Override
            public ItemViewAddVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewAddVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewAddVH vh, int position, @Nullable ItemCollectBean item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        }).onItemViewType(new OnItemViewTypeListener<ItemCollectBean>() {
            @Override
            public int onItemViewType(int position, @NonNull List<? extends ItemCollectBean> list) {
                // The list data alone decides whether a row is NORMAL or ADD.
                return list.get(position).getItemType();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemCollectBean item) {
        // super runs first so the library's per-type callbacks still fire. Only ItemViewVH rows
        // are bound here, because ADD rows set their text once in their holder's constructor.
        super.onBindViewHolder(holder, position, item);
        if (holder instanceof ItemViewVH){
            ItemViewVH vh = (ItemViewVH) holder;
            // Covers load with 12-pixel rounded corners, and popular_img is shown while an image
            // loads.
            RoundedCorners roundedCorners = new RoundedCorners(12);
            RequestOptions options = new RequestOptions()
                    .transform(roundedCorners);
            Glide.with(holder.itemView).load(item.dataItem.cover_img).placeholder(R.drawable.popular_img).apply(options).into(vh.viewBinding.imgPopular);
            vh.viewBinding.txtPopular.setText(item.dataItem.theater_name);
            String chapterStr = HelpUtils.getString(R.string.s_code_ep_ep);
            // Preview dramas fill the first format argument with chapter_title and other dramas
            // with chapter_id. The second argument is last_chapter in both cases. Locale.ENGLISH
            // keeps the number formatting the same on every device locale.
            if (item.dataItem.theater_type.equals("preview")) {
                String str = String.format(Locale.ENGLISH, chapterStr, item.dataItem.chapter_title, item.dataItem.last_chapter);
                vh.viewBinding.txtEp.setText(str);
            } else {
                String str = String.format(Locale.ENGLISH, chapterStr, item.dataItem.chapter_id, item.dataItem.last_chapter);
                vh.viewBinding.txtEp.setText(str);
            }

            // In edit mode the marker shows IsSelect. Outside edit mode it is INVISIBLE, which
            // keeps its space so the row does not shift, and its selected state is cleared so a
            // recycled holder does not show an old selection.
            if (item.IsEditeModel)
            {
                vh.viewBinding.ivPlaylistSelect.setVisibility(View.VISIBLE);
                vh.viewBinding.ivPlaylistSelect.setSelected(item.IsSelect);

            }
            else
            {
                vh.viewBinding.ivPlaylistSelect.setVisibility(View.INVISIBLE);
                vh.viewBinding.ivPlaylistSelect.setSelected(false);
            }

            vh.viewBinding.exposureLayout.setShowRatio(0.5f);
            vh.viewBinding.exposureLayout.setTimeLimit(1000);
            // The callback is set on every bind so it refers to the item currently bound to this
            // recycled holder.
            vh.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
                @Override
                public void show() {
                    // Rows in edit mode are not reported. The position is sent 1-based, so
                    // item.position 0 is reported as "1".
                    if (item.IsEditeModel) {
                        return;
                    }
                    TDAnalyticsMgr.getInstance().log_event_drama_exposure(item.dataItem.theater_name,
                            item.dataItem.theater_id,
                            "",
                            "Mylist",
                            "MyList",
                            "",
                            "",
                            String.valueOf(item.position + 1));
                    // The same exposure is sent to a second analytics manager with its own page
                    // labels.
                    MicoStatSdkMgr.INSTANCE.logDramaShow(item.dataItem.theater_id,
                            item.dataItem.theater_name,
                            "my_list",
                            "my_list",
                            "",
                            "",
                            "",
                            String.valueOf(item.position + 1));
                }
            });
        }

    }

    public static class ItemViewVH extends RecyclerView.ViewHolder {

        ItemMyListEpBinding viewBinding;

        /**
         * Inflates with attachToParent false because RecyclerView attaches the row view itself.
         */
        public ItemViewVH(@NonNull ViewGroup viewBinding) {
            this(ItemMyListEpBinding.inflate(LayoutInflater.from(viewBinding.getContext()), viewBinding, false));
        }

        public ItemViewVH(@NonNull ItemMyListEpBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    public static class ItemViewAddVH extends RecyclerView.ViewHolder {

        ItemMyListAddBinding viewBinding;

        /**
         * Sets the fixed prompt text. It is called from the constructor, so it runs once per
         * holder rather than on each bind.
         */
        private void InitUI(){

            String str = HelpUtils.getString(R.string.s_code_my_reservations_find_more);
            viewBinding.txtPopular.setText(str);
        }

        public ItemViewAddVH(@NonNull ViewGroup viewBinding) {
            this(ItemMyListAddBinding.inflate(LayoutInflater.from(viewBinding.getContext()), viewBinding, false));
        }

        public ItemViewAddVH(@NonNull ItemMyListAddBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
            InitUI();
        }
    }
}
