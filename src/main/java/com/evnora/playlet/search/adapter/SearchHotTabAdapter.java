/*
 * Supplies a ViewPager2 with a fixed two pages, each a new SearchHotTabViewFragment given its page
 * index.
 */
package com.evnora.playlet.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evnora.playlet.search.tab.SearchHotTabViewFragment;

public class SearchHotTabAdapter extends FragmentStateAdapter {

    public SearchHotTabAdapter(@NonNull FragmentActivity fa) {
        super(fa);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        SearchHotTabViewFragment hotTabViewFragment = new SearchHotTabViewFragment();
        // The index is set as a field right after construction, before the pager attaches the
        // fragment.
        hotTabViewFragment.position = position;
        return hotTabViewFragment;
    }

    @Override
    public int getItemCount() {
        // Because the count is fixed, createFragment receives only positions 0 and 1.
        return 2;
    }
}
