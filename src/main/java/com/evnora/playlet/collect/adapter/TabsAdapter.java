/*
 * Supplies a two-page pager: position 0 creates a PlayListFragment and any other position creates
 * a MyListFragmentV2. getItemCount and createFragment must therefore change together.
 */
package com.evnora.playlet.collect.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evnora.playlet.collect.MyListFragmentV2;
import com.evnora.playlet.collect.PlayListFragment;

public class TabsAdapter extends FragmentStateAdapter {
    public TabsAdapter(Fragment f) {
        super(f);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0)
            return new PlayListFragment();
        else return new MyListFragmentV2();
    }
}
