/*
 * Binds a hot-search ranking list in which each row shows its 1-based rank, name and hot count.
 * The public positionX field picks which ranking the list stands for: 0 maps to
 * TopSearched/top_searched and any other value to WeeklyTrends/weekly_trends. That choice affects
 * the top-three badge image and the channel sent to analytics. Tapping a row starts playback
 * through VideoActivity and logs the click, and a row becoming exposed logs a show event. The
 * click and exposure handlers read positionX when they fire, so the value at that moment decides
 * the channel.
 */
package com.evnora.playlet.search.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemSearchHotBinding;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.search.bean.SearchHotRankBean;
import com.evnora.playlet.video.VideoActivity;

import java.util.ArrayList;

public class SearchTabViewAdapter extends BaseMultiItemAdapter<SearchHotRankBean> {

    public SearchTabViewAdapter(ArrayList<SearchHotRankBean> list) {
        super(list);

        // Type 0 is the only type registered; its listener only creates holders, and row content
        // is set in onBindViewHolder.
        addItemType(0, new OnMultiItemAdapterListener<SearchHotRankBean, ItemViewVH>() {
            @Override
            public void onBind(@NonNull ItemViewVH vh, int position, SearchHotRankBean item) {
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

        ItemSearchHotBinding viewBinding;

        public ItemViewVH(@NonNull ItemSearchHotBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
        }

        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemSearchHotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * 0 selects the top-searched ranking, anything else the weekly ranking. Bind reads it for the
     * badge images, so a change affects only rows bound afterwards, while click and exposure
     * handlers see the new value immediately.
     */
    public int positionX = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable SearchHotRankBean item) {
        super.onBindViewHolder(holder, position, item);
        ItemViewVH vh = (ItemViewVH) holder;

        // The rank text comes from adapter position plus one, not from item.rank, which the
        // exposure log uses instead.
        vh.viewBinding.txtRank.setText(String.valueOf(position + 1));

        vh.viewBinding.txtName.setText(item.name);

        vh.viewBinding.txtHot.setText(String.valueOf(item.hotNum));

        // The listener is set anew on each bind, so a recycled row opens the item it currently
        // shows.
        vh.viewBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("devtag", "position :" + positionX);

                SearchHotRankBean theater = item;
                String channelName = positionX == 0 ? "TopSearched" : "WeeklyTrends";
                String channelValue = positionX == 0 ? "top_searched" : "weekly_trends";

                // Playback starts before any analytics call. The from-location is the 1-based row
                // position, and the page channel is the snake-case value chosen from positionX.
                VideoActivity.StartPlayback(getContext(), new AppsflyerMgr.PlaybackParams()
                        .setTheaterId(theater.theater_id)
                        .setTheaterName(theater.name)
                        .setChapterId(-2)
                        .setFromLocation(String.valueOf(position + 1))
                        .setFromPageChannel(channelValue)
                        .setFromPage("search_rank"));

                // Three calls follow: a click event with the display channel name, a click event
                // with the snake-case channel value, and a recharge-result module update, each
                // given the 1-based position.
                TDAnalyticsMgr.getInstance().log_event_click_drama(theater.name, theater.theater_id, "SearchRank", channelName, "", "", "", String.valueOf(position + 1));
                MicoStatSdkMgr.INSTANCE.logDramaClick(theater.theater_id, theater.name,"search_rank", channelValue, "", "", "", String.valueOf(position + 1));
                TDAnalyticsMgr.getInstance().update_recharge_result_module("SearchRank", "",0,position+1);
            }
        });

        // Positions 0–2 use colors rank1–rank3 with app_color_line for the hot count, and show
        // imageView171 when positionX is 0 or imageView174 otherwise. Later rows hide both images
        // and use rank4 and gray2. Every branch sets both images and both colors, so recycled
        // holders never keep top-three styling.
        if (position == 0) {
            if(positionX==0){
                vh.viewBinding.imageView171.setVisibility(View.VISIBLE);
                vh.viewBinding.imageView174.setVisibility(View.INVISIBLE);
            }else {
                vh.viewBinding.imageView171.setVisibility(View.INVISIBLE);
                vh.viewBinding.imageView174.setVisibility(View.VISIBLE);
            }
            vh.viewBinding.txtRank.setTextColor(ColorUtils.getColor(R.color.rank1));
            vh.viewBinding.txtHot.setTextColor(ColorUtils.getColor(R.color.app_color_line));
        } else if (position == 1) {
            if(positionX==0){
                vh.viewBinding.imageView171.setVisibility(View.VISIBLE);
                vh.viewBinding.imageView174.setVisibility(View.INVISIBLE);
            }else {
                vh.viewBinding.imageView171.setVisibility(View.INVISIBLE);
                vh.viewBinding.imageView174.setVisibility(View.VISIBLE);
            }
            vh.viewBinding.txtRank.setTextColor(ColorUtils.getColor(R.color.rank2));
            vh.viewBinding.txtHot.setTextColor(ColorUtils.getColor(R.color.app_color_line));
        } else if (position == 2) {
            if(positionX==0){
                vh.viewBinding.imageView171.setVisibility(View.VISIBLE);
                vh.viewBinding.imageView174.setVisibility(View.INVISIBLE);
            }else {
                vh.viewBinding.imageView171.setVisibility(View.INVISIBLE);
                vh.viewBinding.imageView174.setVisibility(View.VISIBLE);
            }
            vh.viewBinding.txtRank.setTextColor(ColorUtils.getColor(R.color.rank3));
            vh.viewBinding.txtHot.setTextColor(ColorUtils.getColor(R.color.app_color_line));
        } else {
            vh.viewBinding.imageView171.setVisibility(View.INVISIBLE);
            vh.viewBinding.imageView174.setVisibility(View.INVISIBLE);
            vh.viewBinding.txtRank.setTextColor(ColorUtils.getColor(R.color.rank4));
            vh.viewBinding.txtHot.setTextColor(ColorUtils.getColor(R.color.gray2));
        }

        // Exposure logs item.rank rather than the row position as its location; e.g. a bean at
        // position 4 with rank 7 is reported as "7".
        vh.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                String channelName = positionX == 0 ? "TopSearched" : "WeeklyTrends";
                String channelValue = positionX == 0 ? "top_searched" : "weekly_trends";

                TDAnalyticsMgr.getInstance().log_event_drama_exposure(item.name, item.theater_id, "", "SearchRank", channelName, "", "", String.valueOf(item.rank));
                MicoStatSdkMgr.INSTANCE.logDramaShow(item.theater_id, item.name,"search_rank", channelValue, "", "", "", String.valueOf(item.rank));
            }
        });
    }
}
