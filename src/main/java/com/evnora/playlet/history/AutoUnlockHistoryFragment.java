/*
 * Shows the theater collect list held by CollectModule as a vertical list, with a switch in each
 * row that sends a collect request for that entry. initData shows a progress bar, styles the
 * system bars, wires the back button and sends the list request. The fragment must already be
 * registered with EventBus, which onCreate does, so that the reply tagged on_theater_collect_list
 * reaches OnRefresh. OnRefresh ignores its argument, and RefreshUI instead reads the list cached
 * on the CollectModule singleton, wraps each entry in an AutoUnlockBean and installs a fresh
 * adapter.
 */
package com.evnora.playlet.history;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterCollectList;
import com.evnora.playlet.databinding.FragmentAutoUnlockHistoryBinding;
import com.evnora.playlet.history.adapter.AutoUnLockListAdapter;
import com.evnora.playlet.history.bean.AutoUnlockBean;
import com.evnora.playlet.module.CollectModule;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AutoUnlockHistoryFragment extends BaseFragment<FragmentAutoUnlockHistoryBinding, BaseViewModel> {
    public AutoUnLockListAdapter adapter;
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_auto_unlock_history;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This locks the whole hosting activity to portrait, not only this fragment. The
        // registration below pairs with the unregister in onDestroy so that the bus drops its
        // reference to the fragment.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initData() {
        binding.progressBar3.setVisibility(View.VISIBLE);

        InitBarColor();

        // The response arrives later through the event bus rather than as a return value, and the
        // progress bar stays visible until RefreshUI runs.
        CollectModule.getInstance().SendTheaterCollectList();

        //初始化
        InitUI();

        initListener();
    }

    private void InitBarColor(){
        getActivity().getWindow().setNavigationBarColor(Color.BLACK);

        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // System bar colors only take effect while the window draws the bar backgrounds, so this
        // flag lets the black navigation bar and the transparent status bar show; the layout flags
        // let content extend under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void InitUI(){

    }

    private void initListener(){
        binding.ivTopupReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity instead of popping the fragment.
                getActivity().finish();
            }
        });
    }

    public void RefreshUI(){
        binding.progressBar3.setVisibility(View.GONE);

        ResTheaterCollectList Clist = CollectModule.getInstance().resTheaterCollectList;
        // With no data, the method returns after hiding the progress bar and leaves the list and
        // the empty view as they were.
        if(Clist.data == null)
            return;

        if( Clist.data.size() == 0){
            binding.empty.setVisibility(View.VISIBLE);
        }else{
            binding.empty.setVisibility(View.GONE);
        }

        //填充历史列表
        ArrayList<AutoUnlockBean> ListRec = new ArrayList<>();
        int i = 0;
        for(i = 0; i < Clist.data.size() ; i ++){
            AutoUnlockBean autoUnlockBean = new AutoUnlockBean();
            autoUnlockBean.entry = Clist.data.get(i);
            ListRec.add(autoUnlockBean);
        }
        if( ListRec.size() == 0){
            binding.empty.setVisibility(View.VISIBLE);
        }else{
            binding.empty.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = binding.recyclerViewMyList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each refresh builds a new layout manager, adapter and child click listener that replace
        // the previous ones, so the list mirrors the latest cached response.
        adapter = new AutoUnLockListAdapter(ListRec);
        recyclerView.setAdapter(adapter);

        adapter.addOnItemChildClickListener(R.id.switch1,new BaseQuickAdapter.OnItemChildClickListener<AutoUnlockBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<AutoUnlockBean, ?> baseQuickAdapter, View view, int i) {
                AutoUnlockBean ItemBean = adapter.getItems().get(i);


                // The click listener runs after the switch has toggled, so isChecked gives its new
                // state, and that state alone decides which request is sent for the entry's
                // theater and chapter ids.
                boolean on = ((Switch) view).isChecked();
                if(on){
                    //开关打开传1，关闭传0
                    CollectModule.getInstance().SendTheaterToCollect(ItemBean.entry.theater_id, ItemBean.entry.chapter_id, true);
                }else{
                    CollectModule.getInstance().SendTheaterToCollect(ItemBean.entry.theater_id,ItemBean.entry.chapter_id, false);
                }
            }
        });

    }

    @Subscriber(mode = ThreadMode.POST,tag = "on_theater_collect_list")
    public void OnRefresh(ResTheaterCollectList resp){
        RefreshUI();
    }
}
