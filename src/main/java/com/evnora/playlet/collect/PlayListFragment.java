/*
 * Watch-history page of My List: a three-column grid of watched dramas, each resumed at its stored
 * episode when tapped. It registers on the event bus in onCreate and rebuilds the grid for each
 * on_theater_historyList event, while initData draws CollectModule's cached history at once if
 * present. Each cell is tagged with its list index and the page name, and an empty history shows
 * the empty view.
 */
package com.evnora.playlet.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.collect.adapter.PlayListAdapter;
import com.evnora.playlet.collect.bean.ItemPlayListBean;
import com.evnora.playlet.databinding.FragmentShortsListBinding;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * My List 的观看历史页：看过的剧，点开续播到看到的那一集
 */
public class PlayListFragment extends BaseFragment<FragmentShortsListBinding, BaseViewModel> {
    /**
     * Used both as the playback source page and on every cell, so both report the same page name.
     */
    private static final String FROM_PAGE = "watch_history";
    private PlayListAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_shorts_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OnRefresh returns early while adapter is null, so an event delivered before initData is
        // dropped and the cached history drawn there takes its place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initData() {
        adapter = new PlayListAdapter(new ArrayList<>());
        binding.recyclerViewMyList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerViewMyList.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // There is no placeholder cell on this page, so every item has a dataItem and opens
            // directly.
            ItemPlayListBean item = adapter.getItems().get(position);
            // setFromLocation gets position + 1, e.g. the first cell reports "1".
            VideoActivity.StartPlayback(getActivity(), new AppsflyerMgr.PlaybackParams()
                    .setTheaterId(item.dataItem.theater_id)
                    .setChapterId(item.dataItem.chapter_id)
                    .setTheaterName(item.dataItem.theater_name)
                    .setFromPage(FROM_PAGE)
                    .setFromAction("WatchHistory")
                    .setFromLocation(String.valueOf(position + 1)));
        });
        // Draws the cached history right away, so the page is not blank while it waits for the
        // next event.
        if (CollectModule.getInstance().resTheaterHistoryList != null) {
            OnRefresh(CollectModule.getInstance().resTheaterHistoryList);
        }
    }

    @Subscriber(tag = "on_theater_historyList", mode = ThreadMode.MAIN)
    public void OnRefresh(ResTheaterHistoryList resTheaterHistoryList) {
        // A null adapter, data or data.list returns early, leaving the grid, spinner and empty
        // view as they were.
        if (adapter == null || resTheaterHistoryList.data == null || resTheaterHistoryList.data.list == null) return;
        List<ResTheaterHistoryList.DataItem> data = resTheaterHistoryList.data.list;
        ArrayList<ItemPlayListBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ItemPlayListBean item = new ItemPlayListBean();
            item.dataItem = data.get(i);
            // The server index equals the adapter index, because cells are added in order with
            // nothing inserted.
            item.position = i;
            item.fromPage = FROM_PAGE;
            list.add(item);
        }
        binding.progressBar.setVisibility(View.GONE);
        // Toggled on every refresh, so the empty view hides again once any history arrives.
        binding.empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.submitList(list);
    }
}
