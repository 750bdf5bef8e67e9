/*
 * Shows the user's collected theaters as a vertical list, built from the collection list held by
 * CollectModule, and lets the user open one for playback or select rows for removal. Each
 * "on_theater_collect_list" event rebuilds the rows. The first build creates the adapter and its
 * click listeners, and later builds only swap the items. Edit mode and select-all arrive as
 * EventBus events and act only while CollectModule's curSelect is 1, and delete acts only when its
 * message is 1. The fragment registers with EventBus in onCreate and unregisters in onDestroy, so
 * it receives events for as long as it exists.
 */
package com.evnora.playlet.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterCollectList;
import com.evnora.playlet.collect.adapter.MyListAdapter;
import com.evnora.playlet.collect.bean.ItemMyListBean;
import com.evnora.playlet.databinding.FragmentMylistBinding;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.video.VideoActivity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyListFragment extends BaseFragment<FragmentMylistBinding, BaseViewModel> {
    /**
     * Stays null until RefreshUI first finds a loaded collection list, so the event handlers
     * return early before any data has arrived.
     */
    private MyListAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mylist;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The page-show events are logged on every call, even when no collection list is loaded yet. A
     * null list returns before any view is touched, so the progress bar set in initData stays
     * visible.
     */
    public void RefreshUI() {
        AppsflyerMgr.getInstance().LogEvent(getActivity(), "Pageshow_Mylist", null);
        FirebaseMgr.getInstance().LogEvent("Pageshow_Mylist", null);
        ResTheaterCollectList resTheaterCollectList = CollectModule.getInstance().resTheaterCollectList;
        if (resTheaterCollectList == null) return;
        // The empty view is shown exactly when the response holds zero entries. The progress bar
        // is hidden in both cases.
        if (resTheaterCollectList.data.size() == 0) {
            binding.empty.setVisibility(View.VISIBLE);
        } else {
            binding.empty.setVisibility(View.GONE);
        }
        binding.progressBar.setVisibility(View.GONE);
        // Each response entry is wrapped in a new bean, so the selection and edit flags of the
        // previous beans are not carried over to the rebuilt rows.
        ArrayList<ItemMyListBean> list = new ArrayList<>();
        for (int i = 0; i < resTheaterCollectList.data.size(); i++) {
            ItemMyListBean localData = new ItemMyListBean();
            localData.dataItem = resTheaterCollectList.data.get(i);
            list.add(localData);
        }
        // Only the first call sets up the layout manager, the adapter and both listeners. Later
        // calls reuse them and replace only the items.
        if (adapter == null) {
            RecyclerView recyclerViewMyList = binding.recyclerViewMyList;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewMyList.setLayoutManager(layoutManager);
            adapter = new MyListAdapter(list);
            recyclerViewMyList.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemMyListBean>() {
                @Override
                public void onClick(BaseQuickAdapter<ItemMyListBean, ?> adapter, View view, int position) {
                    // The listener parameter is also named adapter and hides the field, so the
                    // fragment's field is named explicitly.
                    ItemMyListBean data = MyListFragment.this.adapter.getItems().get(position);
                    // The toggle runs only when the tapped row has the selection icon. The view
                    // state and the bean flag are flipped together so that a rebind shows the same
                    // state.
                    ImageView ivPlaylistSelect = view.findViewById(R.id.iv_playlist_select);
                    if (ivPlaylistSelect != null) {
                        boolean isSelect = ivPlaylistSelect.isSelected();
                        ivPlaylistSelect.setSelected(!isSelect);
                        data.IsSelect = !isSelect;
                        // The result is true only if every bean is selected. For example, with
                        // three rows of which two are selected, it is false, and selecting the
                        // third makes it true.
                        boolean isSelctAll = true;
                        for (int i = 0; i < MyListFragment.this.adapter.getItems().size(); i++) {
                            boolean item = MyListFragment.this.adapter.getItems().get(i).IsSelect;
                            if (item == false) {
                                isSelctAll = false;
                            }
                        }
                        Logger.i(String.valueOf(isSelctAll));
                        EventBus.getDefault().post(isSelctAll, "on_select_item");
                    }
                }
            });
            adapter.addOnItemChildClickListener(R.id.iv_playlist_icon, new BaseQuickAdapter.OnItemChildClickListener<ItemMyListBean>() {
                @Override
                public void onItemClick(BaseQuickAdapter<ItemMyListBean, ?> adapter, View view, int position) {
                    ItemMyListBean data = MyListFragment.this.adapter.getItems().get(position);
                    // In edit mode a tap on the icon does nothing, so taps only change the
                    // selection.
                    if (data.IsEditeModel) return;
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("theater_id",data.dataItem.theater_id);
                    bundle1.putInt("chapter_id",data.dataItem.chapter_id);
                    bundle1.putInt("From",9);
                    FirebaseMgr.getInstance().LogEvent("Click_Episode", bundle1);
                    VideoActivity.StartPlayback(getActivity(), new AppsflyerMgr.PlaybackParams().setTheaterId(data.dataItem.theater_id).setChapterId(data.dataItem.chapter_id).setTheaterName(data.dataItem.theater_name).setFromPage("MyList").setFromAction("MyList"));
                    UMManager.getInstance().onEventClickShort(data.dataItem.theater_name,String.valueOf(data.dataItem.theater_id),"MyList","MyList",null,null);
                }
            });
        } else {
            // The whole list is redrawn, since the item set may differ completely.
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }


    @Subscriber(tag = "on_enter_editor", mode = ThreadMode.POST)
    public void EnterEditor(boolean isEditor) {
        // Entering edit mode clears every selection, and leaving it keeps the IsSelect values as
        // they are. Both are ignored when curSelect is not 1.
        if (CollectModule.getInstance().curSelect != 1) return;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ItemMyListBean data = adapter.getItems().get(i);
            data.IsEditeModel = isEditor;
            if (isEditor) {
                data.IsSelect = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "on_select_all", mode = ThreadMode.POST)
    public void SelectAll(boolean isSeletAll) {
        // Sets IsSelect on every row to the posted value and redraws the whole list.
        if (CollectModule.getInstance().curSelect != 1) return;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ItemMyListBean data = adapter.getItems().get(i);
            data.IsSelect = isSeletAll;
        }
        adapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "on_delete_item", mode = ThreadMode.POST)
    public void OnEventDelete(int msg) {
        // Collects the theater ids of the selected rows and sends one cancel request. Nothing is
        // sent when no row is selected, and the rows themselves are not removed here.
        if (msg != 1 || adapter == null) return;
        ArrayList<Integer> selectIdList = new ArrayList<>();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ItemMyListBean data = adapter.getItems().get(i);
            if (data.IsSelect) {
                selectIdList.add(data.dataItem.theater_id);
            }
        }
        if (selectIdList.size() > 0) {
            CollectModule.getInstance().SendTheaterCancelCollect(selectIdList);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The bar stays visible until RefreshUI finds a loaded list.
        binding.progressBar.setVisibility(View.VISIBLE);
    }


    @Subscriber(tag = "on_theater_collect_list", mode = ThreadMode.POST)
    public void OnRefresh(ResTheaterCollectList resTheaterCollectList) {
        // The event payload is not used, because RefreshUI reads the list from CollectModule
        // instead.
        RefreshUI();
    }
}
