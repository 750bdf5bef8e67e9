/*
 * Binds watch-history rows with a cover, title, episode progress, the time since the last update,
 * and an edit-mode selection marker. It also reports each row's exposure to two analytics
 * managers. Only view type 0 is registered, and its listener only creates holders, so all row
 * content is written in the overridden onBindViewHolder. Exposure reports are skipped in edit mode
 * and within 2000 ms of HistoryModule's showHistoryTime.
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
import com.evnora.playlet.collect.bean.ItemPlayListBean;
import com.evnora.playlet.databinding.ItemCollectPlaylistBinding;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.HistoryModule;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.util.TimeUtils;

import java.util.ArrayList;
import java.util.Locale;

public class WatchHistoryAdapter extends BaseMultiItemAdapter<ItemPlayListBean> {



    public WatchHistoryAdapter(ArrayList<ItemPlayListBean> list) {
        super(list);
        // Type 0 is the only type registered. onBind stays empty because binding happens in
        // onBindViewHolder.
        addItemType(0, new OnMultiItemAdapterListener<ItemPlayListBean,  ItemViewVH>() {

            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH vh, int position, ItemPlayListBean item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemPlayListBean item) {
        super.onBindViewHolder(holder, position, item);
        // The cast is unchecked and relies on ItemViewVH being the only holder this adapter
        // creates.
        ItemViewVH vh = (ItemViewVH) holder;
        RoundedCorners roundedCorners = new RoundedCorners(12);
        RequestOptions options = new RequestOptions()
                .transform(roundedCorners);
        // Covers load with 12-pixel rounded corners, and popular_img is shown while an image
        // loads.
        Glide.with(holder.itemView).load(item.dataItem.cover_img).placeholder(R.drawable.popular_img).apply(options).into(vh.viewBinding.ivPlaylistIcon);
        vh.viewBinding.tvPlaylistName.setText(item.dataItem.theater_name);

        String chapterStr = HelpUtils.getString(R.string.s_code_ep_ep);
        // Preview dramas use chapter_title as the first format argument and other dramas use
        // chapter_id. last_chapter is the second argument in both cases.
        if (item.dataItem.theater_type.equals("preview")) {
            String str = String.format(Locale.ENGLISH, chapterStr, item.dataItem.chapter_title, item.dataItem.last_chapter);
            vh.viewBinding.tvPlaylistEp.setText(str);
        } else {
            String str = String.format(Locale.ENGLISH, chapterStr, item.dataItem.chapter_id, item.dataItem.last_chapter);
            vh.viewBinding.tvPlaylistEp.setText(str);
        }
        // updated_at is scaled by 1000L, treating it as seconds. The long literal makes the
        // product 64-bit, so 3000000 becomes 3000000000, which would overflow an int.
        String updatedTime = TimeUtils.timeAgo(item.dataItem.updated_at * 1000L);
        vh.viewBinding.tvHistorEp.setText(updatedTime);

        // The marker shows IsSelect only in edit mode. Otherwise it is hidden without losing its
        // space, and its state is reset so recycled holders start unselected.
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
        // The callback is replaced on every bind so it refers to the current item.
        vh.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                if (item.IsEditeModel) {
                    return;
                }
                // If showHistoryTime was set 1500 ms ago, nothing is logged, but at 2500 ms the
                // exposure is reported. The check is repeated each time show fires.
                if (System.currentTimeMillis() - HistoryModule.getInstance().showHistoryTime < 2000) {
                    return;
                }
                // The page label and recommend_type come from the item, so one adapter can report
                // different source pages. The position is sent 1-based.
                TDAnalyticsMgr.getInstance().log_event_drama_exposure(item.dataItem.theater_name,
                        item.dataItem.theater_id,
                        "",
                        item.fromPage,
                        "WatchHistory",
                        "",
                        item.dataItem.recommend_type,
                        String.valueOf(item.position + 1));
                MicoStatSdkMgr.INSTANCE.logDramaShow(item.dataItem.theater_id,
                        item.dataItem.theater_name,
                        item.fromPage,
                        "",
                        "",
                        "",
                        "",
                        String.valueOf(item.position + 1));
            }

        });
    }

    public static class ItemViewVH extends RecyclerView.ViewHolder {

        ItemCollectPlaylistBinding viewBinding;

        public ItemViewVH(@NonNull ViewGroup viewBinding) {
            // Inflates with attachToParent false because RecyclerView attaches the row view
            // itself.
            this(ItemCollectPlaylistBinding.inflate(LayoutInflater.from(viewBinding.getContext()), viewBinding, false));
        }

        public ItemViewVH(@NonNull ItemCollectPlaylistBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
