/*
 * Fills one ranking tab of the search screen with a RecyclerView built in code, backed by a
 * SearchTabViewAdapter. It then sends a search index request for this tab's position and turns the
 * returned list into numbered SearchHotRankBean rows. The creator sets position before the view is
 * built, and the saved state keeps it across recreation. A failed request leaves the list empty.
 */
package com.evnora.playlet.search.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.api.response.ResSearchIndexVo;
import com.evnora.playlet.api.response.ResSearchResultVo;
import com.evnora.playlet.module.SearchModule;
import com.evnora.playlet.search.adapter.SearchTabViewAdapter;
import com.evnora.playlet.search.bean.SearchHotRankBean;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

/** One hot ranking tab of the search screen (0 top searched, 1 weekly trends): the ranking of `search/index`. */
public class SearchHotTabViewFragment extends Fragment {
    public int position;
    private SearchTabViewAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After a recreation the field starts at its default, so the saved value restores it; the
        // current value is the fallback if the key is missing.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position", position);
        }
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new SearchTabViewAdapter(new ArrayList<>());
        // The adapter gets the tab index too, set before any row is submitted.
        adapter.positionX = position;
        recyclerView.setAdapter(adapter);
        // each tab asks for its own ranking (the facade sends the tab as guide_word_id)
        SearchModule.getInstance().send_search_index(position, new SimpleCallBack<ResSearchIndexVo>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResSearchIndexVo vo) {
                onSearchIndex(vo);
            }
        });
        return recyclerView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    /**
     * Ranks follow the server's order: rank is the list size before adding, plus one, so the first
     * item gets 1 and the third gets 3. A null data or list still submits an empty list.
     */
    private void onSearchIndex(ResSearchIndexVo vo) {
        ArrayList<SearchHotRankBean> beans = new ArrayList<>();
        if (vo.data != null && vo.data.list != null) {
            for (ResSearchResultVo.Item item : vo.data.list) {
                SearchHotRankBean bean = new SearchHotRankBean();
                bean.theater_id = item.theater_id;
                bean.name = item.theater_name;
                bean.hotNum = item.hot;
                bean.rank = beans.size() + 1;
                beans.add(bean);
            }
        }
        adapter.submitList(beans);
    }
}
