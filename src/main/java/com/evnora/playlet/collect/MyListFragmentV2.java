/*
 * Favourites page of My List: collected dramas in a three-column grid, followed by a placeholder
 * cell that sends the user back to the home page. It registers on the event bus in onCreate and
 * rebuilds the grid for each on_theater_collect_list event, while initData draws CollectModule's
 * cached list at once if one exists. Tapping a drama starts playback at its stored episode with
 * its one-based grid position as the source location.
 */
package com.evnora.playlet.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterCollectList;
import com.evnora.playlet.collect.adapter.MyListAdapterV2;
import com.evnora.playlet.collect.bean.ItemCollectBean;
import com.evnora.playlet.databinding.FragmentShortsListBinding;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.video.VideoActivity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * My List 的收藏页：收藏的剧，末尾一格去首页找更多
 */
public class MyListFragmentV2 extends BaseFragment<FragmentShortsListBinding, BaseViewModel> {
    private MyListAdapterV2 adapter;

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
        // dropped; initData then draws the cached list instead.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initData() {
        adapter = new MyListAdapterV2(new ArrayList<>());
        // Three columns; the find-more placeholder takes one ordinary slot at the end.
        binding.recyclerViewMyList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerViewMyList.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ItemCollectBean item = adapter.getItems().get(position);
            // Only the trailing placeholder has a null dataItem, since OnRefresh fills every other
            // cell.
            if (item.dataItem == null) {
                //找更多：回到首页
                EventBus.getDefault().post(0, "on_jump_page");
                return;
            }
            // position + 1 gives a one-based location, e.g. the third cell reports "3".
            VideoActivity.StartPlayback(getActivity(), new AppsflyerMgr.PlaybackParams()
                    .setTheaterId(item.dataItem.theater_id)
                    .setChapterId(item.dataItem.chapter_id)
                    .setTheaterName(item.dataItem.theater_name)
                    .setFromPage("my_list")
                    .setFromAction("MyList")
                    .setFromLocation(String.valueOf(position + 1)));
        });
        if (CollectModule.getInstance().resTheaterCollectList != null) {
            OnRefresh(CollectModule.getInstance().resTheaterCollectList);
        }
    }

    @Subscriber(tag = "on_theater_collect_list", mode = ThreadMode.MAIN)
    public void OnRefresh(ResTheaterCollectList resTheaterCollectList) {
        // A null data also returns early, leaving the current grid and the progress bar unchanged.
        if (adapter == null || resTheaterCollectList.data == null) return;
        ArrayList<ItemCollectBean> list = new ArrayList<>();
        for (int i = 0; i < resTheaterCollectList.data.size(); i++) {
            ItemCollectBean item = new ItemCollectBean();
            item.dataItem = resTheaterCollectList.data.get(i);
            // The server index equals the adapter index because the placeholder is appended after
            // all dramas.
            item.position = i;
            list.add(item);
        }
        // Added even when nothing is collected, so the grid then shows just the find-more cell.
        list.add(new ItemCollectBean());
        // The spinner is hidden only once a non-null list arrives.
        binding.progressBar.setVisibility(View.GONE);
        adapter.submitList(list);
    }
}
