/*
 * Shows the home screen's column tabs as a TabLayout over a ViewPager2, with one page from
 * HomeTabsAdapter per entry of the tab type list. The list comes from HomeModule's cached
 * resHomeTabTypeList when the view is created, or later through RefreshTabs. The first call builds
 * the adapter and the tab mediator, and later calls only hand new data to the adapter. The
 * selected page index is written back to HomeModule as CurHomeTabSelectIndex.
 */
package com.evnora.playlet.newHome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResHomeTabTypeList;
import com.evnora.playlet.databinding.TabHomeCustomLayoutBinding;
import com.evnora.playlet.module.HomeModule;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * 首页 Tab：顶部是栏目分类（column/topColumnTypeList），每个分类一页 HomeTabViewFragment
 */
public class NewHomeFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private HomeTabsAdapter adapter;
    private List<ResHomeTabTypeList.Data> tabs;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        // A fragment can get a new view after its old one is destroyed. Without this reset,
        // RefreshTabs would keep feeding the old adapter and never attach one to the new pager.
        adapter = null;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                HomeModule.getInstance().CurHomeTabSelectIndex = position;
            }
        });
        ResHomeTabTypeList resHomeTabTypeList = HomeModule.getInstance().resHomeTabTypeList;
        if (resHomeTabTypeList != null && resHomeTabTypeList.data != null) {
            RefreshTabs(resHomeTabTypeList.data);
        }
    }

    public void RefreshTabs(List<ResHomeTabTypeList.Data> data) {
        // Before onViewCreated there is no pager, so data that arrives early is dropped;
        // onViewCreated later reads the cached list itself.
        if (viewPager == null) return;
        // Kept in a field because the mediator's title callback reads tabs when each tab is bound,
        // so titles follow the latest data passed in.
        tabs = data;
        if (adapter != null) {
            adapter.updateData(data);
            return;
        }
        adapter = new HomeTabsAdapter(this, data);
        viewPager.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            TabHomeCustomLayoutBinding tabBinding = TabHomeCustomLayoutBinding.inflate(getLayoutInflater());
            tabBinding.tabTitle.setText(tabs.get(position).column_type_name);
            tab.setCustomView(tabBinding.getRoot());
        }).attach();
        // Runs only on the first build: the pager opens without animation on the first entry whose
        // is_first is 1, and stays on page 0 if no entry has it.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).is_first == 1) {
                viewPager.setCurrentItem(i, false);
                break;
            }
        }
    }
}
