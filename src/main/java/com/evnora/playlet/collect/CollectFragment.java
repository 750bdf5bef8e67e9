/*
 * Hosts the My List tab: a ViewPager2 with watch-history and favourites pages under a TabLayout
 * with custom tab views. Selecting a page stores its index in both HomeModule and CollectModule.
 * Each time the view is created, and each time the fragment is shown again, it asks CollectModule
 * to reload the history and the collected list.
 */
package com.evnora.playlet.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.R;
import com.evnora.playlet.collect.adapter.TabsAdapter;
import com.evnora.playlet.databinding.TabCollectLayoutBinding;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.module.HomeModule;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * My List Tab：观看历史和收藏两页，每次显示时刷新
 */
public class CollectFragment extends Fragment {
    /**
     * Indexed by tab position in the mediator callback, so it needs one entry per page: 0 is
     * history, 1 is the collected list.
     */
    private static final int[] TAB_TITLES = {R.string.main_collect_tab_history, R.string.main_collect_tab_my_list};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabsAdapter(this));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Both modules receive the same index, so they stay in step with the page
                // currently showing.
                HomeModule.getInstance().CurSelectIndexCollect = position;
                CollectModule.getInstance().curSelect = position;
            }
        });
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // A fresh custom tab view per position, inflated with the fragment's own layout
            // inflater.
            TabCollectLayoutBinding tabBinding = TabCollectLayoutBinding.inflate(getLayoutInflater());
            tabBinding.tabTitle.setText(TAB_TITLES[position]);
            tab.setCustomView(tabBinding.getRoot());
        }).attach();
        // Covers first creation; onHiddenChanged covers later returns, because a show after hide
        // does not recreate the view.
        Refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) Refresh();
    }

    /**
     * Sends both requests on every call; the history request passes 1, 0 and
     * CollectModule.sortTypeTime.
     */
    private void Refresh() {
        CollectModule.getInstance().SendTheaterWatchTHistory(1, 0, CollectModule.sortTypeTime);
        CollectModule.getInstance().SendTheaterCollectList();
    }
}
