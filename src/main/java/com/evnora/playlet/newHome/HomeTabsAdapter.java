/*
 * Supplies one HomeTabViewFragment per home tab to a ViewPager2, keyed by each tab's
 * column_type_id. getItemId turns a position into that id, and createFragment hands the id to the
 * fragment in its arguments. containsItem lets the pager check whether a saved fragment's id still
 * belongs to the current list. updateData swaps in a new list and forces a full rebind.
 */
package com.evnora.playlet.newHome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evnora.playlet.api.response.ResHomeTabTypeList;

import java.util.List;

public class HomeTabsAdapter extends FragmentStateAdapter {
    private List<ResHomeTabTypeList.Data> dataItems;

    public HomeTabsAdapter(@NonNull Fragment fragment,List<ResHomeTabTypeList.Data> dataItems) {
        super(fragment);
        this.dataItems = dataItems;
    }
    /**
     * Linear scan of the current tabs. It returns false for an empty list, so the pager treats
     * every kept fragment as stale.
     */
    @Override
    public boolean containsItem(long itemId) {
        boolean result = false;
        for (ResHomeTabTypeList.Data data1 : dataItems) {
            if (itemId == data1.column_type_id) {
                result = true;
                break;
            }
        }
        return result;
    }
    @Override
    public long getItemId(int position) {
        return dataItems.get(position).column_type_id;
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {

        HomeTabViewFragment fragment = new HomeTabViewFragment();
        long bindTypeId = getItemId(position);
        Bundle bundle = new Bundle();
        bundle.putLong("itemId", bindTypeId);
        // Only the tab at position 0 is flagged as the first tab.
        bundle.putBoolean("isFirstTab",position == 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    /**
     * Replaces the list reference instead of copying it. Fragments whose ids no longer appear are
     * then dropped through containsItem.
     */
    public void updateData(List<ResHomeTabTypeList.Data> data) {
        this.dataItems = data;
        notifyDataSetChanged();
    }

}
