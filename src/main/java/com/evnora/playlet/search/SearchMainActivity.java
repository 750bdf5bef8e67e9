/*
 * Drives a search screen that shows one of four panels at a time: the home panel, typed-text
 * suggestions, results or an empty state. Requests go through SearchModule, and replies come back
 * as EventBus events handled on the main thread, so the activity registers in onCreate and
 * unregisters in onDestroy. The searched and settingText flags stop suggestion replies and the
 * text watcher from overriding a search that was just sent. Recent searches live in memory and are
 * saved to MMKV as one newline-joined string after every change.
 */
package com.evnora.playlet.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResGuideWordsVo;
import com.evnora.playlet.api.response.ResSearchResultVo;
import com.evnora.playlet.api.response.ResSearchTheaterName;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.module.SearchModule;
import com.evnora.playlet.search.adapter.SearchHotTabAdapter;
import com.evnora.playlet.search.adapter.SearchMightLikeAdapter;
import com.evnora.playlet.search.adapter.SearchResultAdapter;
import com.evnora.playlet.search.adapter.SearchedRecentlyAdapter;
import com.evnora.playlet.search.bean.SearchEditorBean;
import com.evnora.playlet.search.bean.SearchMightLikeBean;
import com.evnora.playlet.search.bean.SearchResultItemBean;
import com.evnora.playlet.search.bean.SearchedRecentlyItemBean;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search: the hot ranking tabs, recent searches and suggested words; names matching the typed text while typing;
 * the results of a search (or the empty state). A result opens the player.
 */
public class SearchMainActivity extends AppCompatActivity {
    /**
     * MMKV key of the newline-joined recent searches.
     */
    private static final String KEY_RECENTLY = "search_recently";
    /**
     * The recent list never grows beyond this many words; older ones drop off the end.
     */
    private static final int MAX_RECENTLY = 10;
    /**
     * Every request asks for page 1 with this many items.
     */
    private static final int PAGE_SIZE = 20;

    private EditText etSearch;
    private View svHome, tvEmpty, llRecently;
    private RecyclerView rvEditor, rvResult;
    private SearchedRecentlyAdapter recentlyAdapter;
    private SearchMightLikeAdapter mightLikeAdapter;
    private SearchEditorResultAdapter editorAdapter;
    private SearchResultAdapter resultAdapter;
    private final ArrayList<String> recently = new ArrayList<>();
    private String guideWord = "";
    /**
     * Hint word and its id, used when the box is empty; -99 is also passed for typed and picked
     * words.
     */
    private int guideWordId = -99;
    /** A search was sent for the text in the box: suggestions for it are not shown. */
    private boolean searched, settingText;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchMainActivity.class);
        // Starting an activity from a non-Activity context needs the new task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        etSearch = findViewById(R.id.et_search);
        svHome = findViewById(R.id.sv_home);
        tvEmpty = findViewById(R.id.tv_empty);
        llRecently = findViewById(R.id.ll_recently);
        rvEditor = findViewById(R.id.rv_editor);
        rvResult = findViewById(R.id.rv_result);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> searchTyped());
        // Saving the empty list also refreshes the grid and hides the recent block.
        findViewById(R.id.tv_clear_recently).setOnClickListener(v -> {
            recently.clear();
            saveRecently();
        });

        recentlyAdapter = new SearchedRecentlyAdapter(new ArrayList<>());
        // Reads the word straight from recently, which works because showRecently builds the beans
        // in the same order.
        recentlyAdapter.setOnItemClickListener((a, v, position) -> search(recently.get(position), -99));
        RecyclerView rvRecently = findViewById(R.id.rv_recently);
        rvRecently.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecently.setAdapter(recentlyAdapter);

        mightLikeAdapter = new SearchMightLikeAdapter(new ArrayList<>());
        mightLikeAdapter.setOnItemClickListener((a, v, position) -> search(a.getItems().get(position).name, -99));
        RecyclerView rvMightLike = findViewById(R.id.rv_might_like);
        rvMightLike.setLayoutManager(new GridLayoutManager(this, 2));
        rvMightLike.setAdapter(mightLikeAdapter);

        editorAdapter = new SearchEditorResultAdapter(new ArrayList<>());
        editorAdapter.setOnItemClickListener((a, v, position) -> open(a.getItems().get(position).serverVo, position, "search_editor"));
        rvEditor.setLayoutManager(new LinearLayoutManager(this));
        rvEditor.setAdapter(editorAdapter);

        resultAdapter = new SearchResultAdapter(new ArrayList<>());
        resultAdapter.setOnItemClickListener((a, v, position) -> open(a.getItems().get(position).serverVo, position, "search_result"));
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(resultAdapter);

        ViewPager2 vpHot = findViewById(R.id.vp_hot);
        vpHot.setAdapter(new SearchHotTabAdapter(this));
        // Two hot tabs: position 0 is the top searched list and any other position is the weekly
        // trends.
        new TabLayoutMediator((TabLayout) findViewById(R.id.tl_hot), vpHot, (tab, position) ->
                tab.setText(position == 0 ? R.string.search_top_searched : R.string.search_weekly_trends)).attach();

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchTyped();
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text written by search() is ignored here, so it neither clears searched nor asks
                // for suggestions.
                if (settingText) {
                    return;
                }
                // Any edit by the user lets suggestions show again.
                searched = false;
                String text = s.toString().trim();
                // Empty text brings back the home panel; any other text hides every panel until
                // suggestions arrive.
                show(text.isEmpty() ? svHome : null);
                if (!text.isEmpty()) {
                    // A suggestion request goes out on every change to non-empty text.
                    SearchModule.getInstance().SendSearchTheaterName(text, 1, PAGE_SIZE);
                }
            }
        });

        String saved = HelpUtils.getMMkvValue(KEY_RECENTLY);
        // Skipping an empty saved value avoids a single blank entry, since splitting an empty
        // string gives one empty element.
        if (!TextUtils.isEmpty(saved)) {
            recently.addAll(Arrays.asList(saved.split("\n")));
        }
        showRecently();
        // Registering before the guide word request lets its reply reach onSearchGuideWords.
        EventBus.getDefault().register(this);
        SearchModule.getInstance().SendSearchGuideWords();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The typed text, or the suggested word shown as the hint when nothing is typed. */
    private void searchTyped() {
        String text = etSearch.getText().toString().trim();
        // Before any guide word arrives, guideWord keeps its initial value, which search rejects
        // as empty.
        if (text.isEmpty()) {
            search(guideWord, guideWordId);
        } else {
            search(text, -99);
        }
    }

    private void search(String keyword, int wordId) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Both flags are set before setText. settingText makes the watcher skip this change, and
        // searched stops late suggestion replies from covering the results.
        searched = settingText = true;
        etSearch.setText(keyword);
        // Puts the cursor after the keyword.
        etSearch.setSelection(keyword.length());
        settingText = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        // Moves the keyword to the front without duplicates. With ten words and "a" at index 5,
        // searching "a" keeps ten words. A new word on a full list makes eleven, and the last one
        // is dropped.
        recently.remove(keyword);
        recently.add(0, keyword);
        while (recently.size() > MAX_RECENTLY) {
            recently.remove(recently.size() - 1);
        }
        saveRecently();
        SearchModule.getInstance().SendSearch(keyword, wordId, 1, PAGE_SIZE, "");
    }

    private void saveRecently() {
        // Words are joined with newlines, matching the split in onCreate.
        HelpUtils.saveMMkvValue(KEY_RECENTLY, TextUtils.join("\n", recently));
        showRecently();
    }

    private void showRecently() {
        ArrayList<SearchedRecentlyItemBean> beans = new ArrayList<>();
        for (String content : recently) {
            SearchedRecentlyItemBean bean = new SearchedRecentlyItemBean();
            bean.content = content;
            beans.add(bean);
        }
        recentlyAdapter.submitList(beans);
        // The whole recent block is hidden when there are no words.
        llRecently.setVisibility(beans.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shows one of the home panel, the suggestions, the results or the empty state (null: none). */
    private void show(View which) {
        // Passing null hides all four views.
        for (View v : new View[]{svHome, rvEditor, rvResult, tvEmpty}) {
            v.setVisibility(v == which ? View.VISIBLE : View.GONE);
        }
    }

    private void open(ResSearchResultVo.Item item, int position, String fromPage) {
        // The list position is sent 1-based, e.g. the first row gives "1".
        VideoActivity.StartPlayback(this, new AppsflyerMgr.PlaybackParams()
                .setTheaterId(item.theater_id)
                .setTheaterName(item.theater_name)
                .setChapterId(-2)
                .setFromLocation(String.valueOf(position + 1))
                .setFromRecommendType(item.recommend_type)
                .setFromPage(fromPage));
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_search_guide_words")
    public void onSearchGuideWords(ResGuideWordsVo vo) {
        ArrayList<SearchMightLikeBean> beans = new ArrayList<>();
        if (vo.data != null) {
            for (ResGuideWordsVo.Item item : vo.data) {
                SearchMightLikeBean bean = new SearchMightLikeBean();
                bean.name = item.word;
                beans.add(bean);
            }
            // The first word becomes the hint and the default search; an empty or missing list
            // keeps the previous one.
            if (!vo.data.isEmpty()) {
                guideWord = vo.data.get(0).word;
                guideWordId = vo.data.get(0).guide_word_id;
                etSearch.setHint(guideWord);
            }
        }
        mightLikeAdapter.submitList(beans);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_search_editor")
    public void onSearchEditor(ResSearchTheaterName data) {
        // Replies that arrive after a search was sent, or after the box was cleared, are dropped
        // so they cannot cover the results or the home panel.
        if (searched || etSearch.getText().toString().trim().isEmpty()) {
            return;
        }
        ArrayList<SearchEditorBean> beans = new ArrayList<>();
        if (data.data != null) {
            for (ResSearchResultVo.Item item : data.data) {
                SearchEditorBean bean = new SearchEditorBean();
                bean.serverVo = item;
                beans.add(bean);
            }
        }
        editorAdapter.submitList(beans);
        // When there are no suggestions, every panel is hidden, including the home panel.
        show(beans.isEmpty() ? null : rvEditor);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_search")
    public void onSearch(ResSearchResultVo vo) {
        // Missing data counts as no results.
        List<ResSearchResultVo.Item> items = vo.data == null ? new ArrayList<>() : vo.data;
        ArrayList<SearchResultItemBean> beans = new ArrayList<>();
        for (ResSearchResultVo.Item item : items) {
            SearchResultItemBean bean = new SearchResultItemBean();
            bean.serverVo = item;
            beans.add(bean);
        }
        // The adapter learns about the empty case before it gets the list.
        resultAdapter.setNoResult(beans.isEmpty());
        resultAdapter.submitList(beans);
        show(beans.isEmpty() ? tvEmpty : rvResult);
    }
}
