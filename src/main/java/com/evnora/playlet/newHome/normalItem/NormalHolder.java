/*
 * Binds one home-feed column, the server data carried by a HomeEntity, to a RecyclerView row that
 * shows a title over a grid of dramas. Refresh stores the column and picks a branch by its type.
 * Type 2 goes to a three-span grid with PopularListAdapter, and any other type goes to a two-span
 * grid with NewReleaseListAdapter. Each branch turns the column's items into beans, and on its
 * first use it creates the adapter, click listener and spacing; on later binds it swaps in the new
 * items. A click on a real item starts playback at the chapter HistoryCache recorded for that
 * drama, then reports the click to several analytics services.
 */
package com.evnora.playlet.newHome.normalItem;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.databinding.New2HomePanelTreeHBinding;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.adapter.NewReleaseListAdapter;
import com.evnora.playlet.home.adapter.PopularListAdapter;
import com.evnora.playlet.home.bean.ItemNewReleaseBean;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.newHome.HomeEntity;
import com.evnora.playlet.newHome.JumpVideoPage;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;
import com.evnora.playlet.view.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NormalHolder extends RecyclerView.ViewHolder {
    /**
     * Column from the most recent Refresh; both Refresh branches and both click listeners read it,
     * so RefreshPopular or RefreshRelease called before Refresh would fail on columnVo.list.
     */
    private ResZoneColumnListNew.Data columnVo;
    New2HomePanelTreeHBinding viewBinding;
    /**
     * Both adapters are created lazily and kept, because the same recycled holder can be bound to
     * columns of either type over its life.
     */
    PopularListAdapter popularListAdapter;
    NewReleaseListAdapter newReleaseListAdapter;

    public NormalHolder(@NonNull ViewGroup parent) {
        // Passes false for attachToRoot because the RecyclerView attaches the item view itself.
        this(New2HomePanelTreeHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Returns the column last bound to the given holder, or null if Refresh has not run on it yet.
     */
    public static ResZoneColumnListNew.Data getColumnVo(NormalHolder normalHolder){
        return normalHolder.columnVo;
    }

    public NormalHolder(@NonNull New2HomePanelTreeHBinding viewBinder) {
        super(viewBinder.getRoot());
        viewBinding = viewBinder;
    }

    /**
     * Ceiling division: 7 items in 3 spans gives (7 + 2) / 3 = 3 rows, and 6 items gives exactly
     * 2.
     */
    private int calculateRows(int totalItems, int spanCount) {
        return (totalItems + spanCount - 1) / spanCount;
    }

    //全局刷新
    public void Refresh(HomeEntity venHome) {
        // Must be stored before either branch runs, since both read columnVo rather than taking a
        // parameter.
        columnVo = venHome.serverVo;
        viewBinding.textView.setText(columnVo.title);
        // Only type 2 gets the three-span layout; every other value, including 0, falls through to
        // the two-span one.
        if(columnVo.type == 2) {
            RefreshPopular();
        }
        else {
            RefreshRelease();
        }
    }

    //全界面刷新
    public void RefreshPopular() {
        ArrayList<ItemPopularBean> temp_data_list = new ArrayList<>();
        List<ResZoneColumnListNew.Item> list = columnVo.list;
        // Each bean records its zero-based index in the column; the click handlers add 1 to report
        // a 1-based location. An empty list yields an empty grid.
        for (int i=0; i<list.size(); ++i) {
            ItemPopularBean popularBean = new ItemPopularBean();
            popularBean.itemVoNew = list.get(i);
            popularBean.column_type_id = columnVo.column_type_id;//列表类型编号
            popularBean.position = i;
            popularBean.column_code = columnVo.column_code;
            // fromPage is worked out once per item here; the release branch works it out again at
            // click time instead.
            popularBean.fromPage = JumpVideoPage.INSTANCE.getDramaSourceHomePage(popularBean.itemVoNew.is_3ep_leave);
            popularBean.setTitle(columnVo.title);
            temp_data_list.add(popularBean);
        }
        Context context = viewBinding.getRoot().getContext();
        //1. 如果是第一次加载
        if(popularListAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            viewBinding.recyclerView.setLayoutManager(layoutManager);
            popularListAdapter = new PopularListAdapter(temp_data_list);
            viewBinding.recyclerView.setAdapter(popularListAdapter);

            popularListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemPopularBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemPopularBean, ?> adapter, @NonNull View view, int position) {
                    // Reads from the adapter's current items rather than the list built above, so
                    // clicks see the data of the latest refresh.
                    ItemPopularBean popularBean = popularListAdapter.getItems().get(position);
                    // Placeholder beans ignore the click entirely: no playback and no events.
                    if(!popularBean.isPlaceholder) {//真实数据
                        // Playback resumes at the recorded chapter, while the Firebase
                        // Click_Episode event below always reports chapter 1.
                        int recent_chapter_id = HistoryCache.getInstance().GetRecentChapterId(popularBean.GetTheaterId());//获取历史记录
                        VideoActivity.StartPlayback(viewBinding.getRoot().getContext(), new AppsflyerMgr.PlaybackParams()
                                .setTheaterId(popularBean.GetTheaterId())
                                .setTheaterName(popularBean.GetColumnTitle())
                                .setChapterId(recent_chapter_id)
                                .setFromModule(String.valueOf(popularBean.column_type_id))
                                .setFromModuleName(popularBean.getTitle())
                                .setFromLocation(String.valueOf(popularBean.position + 1))
                                .setFromRecommendType(popularBean.GetRecommendType())
                                .setTag(popularBean.GetTagTitle())
                                .setFromPage(popularBean.fromPage)
                        );

                        Bundle params = new Bundle();
                        params.putInt("theater_id", popularBean.GetTheaterId());
                        params.putInt("chapter_id", 1);
                        // 2 marks a click from this three-span grid; the two-span grid sends 4.
                        params.putInt("From", 2);
                        FirebaseMgr.getInstance().logEvent("Click_Episode", params);

                        {
                            //PopularClick
                            Map<String, String> params2 = new HashMap<String, String>();
                            params2.put("theater_id", String.valueOf(popularBean.GetTheaterId()));
                            params2.put("title", String.valueOf(popularBean.GetColumnTitle()));
                            // The adapter position + 1 here matches popularBean.position + 1 used
                            // elsewhere, because the beans are added in column order.
                            params2.put("index", String.valueOf(position + 1));
                            // For example, column_type_id 5 gives "Home_Click_5"; the same name is
                            // sent to both AppsFlyer and Firebase.
                            String event_name = "Home_Click_" + popularBean.column_type_id;  //最火
                            AppsflyerMgr.getInstance().LogEvent(context, event_name, params2);

                            AppsflyerMgr.getInstance().LogClickEpisode(viewBinding.getRoot().getContext(), popularBean.GetTheaterId(),recent_chapter_id,popularBean.GetColumnTitle(),popularBean.column_type_id);

                            TDAnalyticsMgr.getInstance().update_recharge_result_module(
                                    "Home",
                                    popularBean.getTitle(),
                                    popularBean.column_type_id,
                                    popularBean.position + 1
                            );

                            TDAnalyticsMgr.getInstance().log_event_click_dramaHome(
                                    popularBean.GetColumnTitle(),
                                    popularBean.GetTheaterId(),
                                    "Home",
                                    "",
                                    popularBean.getTitle(),
                                    String.valueOf(popularBean.column_type_id),
                                    popularBean.GetRecommendType(),
                                    String.valueOf(popularBean.position + 1)
                            );

                            MicoStatSdkMgr.INSTANCE.logDramaClickHome(
                                    popularBean.GetTheaterId(),
                                    popularBean.GetColumnTitle(),
                                    popularBean.fromPage,
                                    popularBean.getTitle(),
                                    String.valueOf(popularBean.column_type_id),
                                    String.valueOf(popularBean.position + 1));

                            Bundle event_params2 = new Bundle();
                            event_params2.putInt("theater_id", popularBean.GetTheaterId());
                            event_params2.putString("title", popularBean.GetColumnTitle());
                            event_params2.putInt("index", position+1);
                            FirebaseMgr.getInstance().logEvent(event_name, event_params2);

                            // These values come from the holder's columnVo at click time, which is
                            // the column most recently bound, not fields copied onto the bean.
                            UMManager.getInstance().onEventClickShort(popularBean.GetColumnTitle(),
                                    String.valueOf(popularBean.GetTheaterId()),
                                    "Home",
                                    null,
                                    columnVo.title,
                                    String.valueOf(columnVo.column_type_id),
                                    String.valueOf(position + 1));
                        }
                    }
                }
            });
            // Added only on first setup, so repeated refreshes keep a single divider.
            viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(10));
        } else {//数据刷新
            // Replaces the whole item list and redraws every cell; no per-item diff is done.
            popularListAdapter.setItems(temp_data_list);
            popularListAdapter.notifyDataSetChanged();
            // If this holder last showed a column of the other type, the RecyclerView still holds
            // the other adapter and span count, so both are reset to the three-span popular grid.
            if (viewBinding.recyclerView.getAdapter() != popularListAdapter) {
                viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                viewBinding.recyclerView.setAdapter(popularListAdapter);
            }
        }
    }

    /**
     * Follows the same pattern as RefreshPopular with a two-span grid; these beans get no
     * column_code or fromPage, so the click handler derives fromPage itself.
     */
    public void RefreshRelease() {
        ArrayList<ItemNewReleaseBean> temp_data_list = new ArrayList<>();
        List<ResZoneColumnListNew.Item> list = columnVo.list;
        for (int i=0; i<list.size(); ++i) {
            ItemNewReleaseBean itemNewReleaseBean = new ItemNewReleaseBean();
            itemNewReleaseBean.itemVoNew = list.get(i);
            itemNewReleaseBean.column_type_id = columnVo.column_type_id;//列表类型编号
            itemNewReleaseBean.position = i;
            itemNewReleaseBean.setTitle(columnVo.title);
            temp_data_list.add(itemNewReleaseBean);
        }
        Context context = viewBinding.getRoot().getContext();
        if(newReleaseListAdapter == null) {
            // Two spans, so cells here are wider than in the three-span popular grid.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            viewBinding.recyclerView.setLayoutManager(layoutManager);
            newReleaseListAdapter = new NewReleaseListAdapter(temp_data_list);
            viewBinding.recyclerView.setAdapter(newReleaseListAdapter);

            newReleaseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemNewReleaseBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemNewReleaseBean, ?> adapter, @NonNull View view, int position) {
                    ItemNewReleaseBean itemNewReleaseBean = newReleaseListAdapter.getItems().get(position);
                    // Theater id and title are read once and reused across all the events below.
                    int theater_id = itemNewReleaseBean.GetTheaterId();
                    String column_title = itemNewReleaseBean.GetColumnTitle();
                    // Placeholder beans do nothing when clicked.
                    if(!itemNewReleaseBean.isPlaceholder) {//真实数据
                        int recent_chapter_id = HistoryCache.getInstance().GetRecentChapterId(itemNewReleaseBean.GetTheaterId());//获取历史记录
                        VideoActivity.StartPlayback(viewBinding.getRoot().getContext(), new AppsflyerMgr.PlaybackParams()
                                .setTheaterId(theater_id)
                                .setTheaterName(column_title)
                                .setChapterId(recent_chapter_id)
                                .setFromModule(String.valueOf(itemNewReleaseBean.column_type_id))
                                .setFromModuleName(itemNewReleaseBean.getTitle())
                                .setFromLocation(String.valueOf(itemNewReleaseBean.position + 1))
                                .setFromRecommendType(itemNewReleaseBean.GetRecommendType())
                                .setTag(itemNewReleaseBean.GetTagTitle())
                                .setFromPage(JumpVideoPage.INSTANCE.getDramaSourceHomePage(itemNewReleaseBean.itemVoNew.is_3ep_leave))
                        );

                        Bundle params = new Bundle();
                        params.putInt("theater_id", theater_id);
                        params.putInt("chapter_id", 1);
                        // 4 marks a click from this two-span grid, versus 2 for the three-span
                        // one.
                        params.putInt("From", 4);
                        FirebaseMgr.getInstance().logEvent("Click_Episode", params);

                        {
                            Map<String, String> params2 = new HashMap<String, String>();
                            params2.put("theater_id", String.valueOf(theater_id));
                            params2.put("title", String.valueOf(column_title));
                            params2.put("index", String.valueOf(position + 1));
                            // Same naming as the popular grid: "Home_Click_" plus the column type
                            // id, reused for Firebase below.
                            String event_name = "Home_Click_" + itemNewReleaseBean.column_type_id;
                            AppsflyerMgr.getInstance().LogEvent(context, event_name, params2);

                            AppsflyerMgr.getInstance().LogClickEpisode(viewBinding.getRoot().getContext(), theater_id,recent_chapter_id,column_title,itemNewReleaseBean.column_type_id);

                            TDAnalyticsMgr.getInstance().update_recharge_result_module(
                                    "Home",
                                    itemNewReleaseBean.getTitle(),
                                    itemNewReleaseBean.column_type_id,
                                    itemNewReleaseBean.position + 1
                            );

                            TDAnalyticsMgr.getInstance().log_event_click_dramaHome(
                                    itemNewReleaseBean.GetColumnTitle(),
                                    itemNewReleaseBean.GetTheaterId(),
                                    "Home",
                                    "",
                                    itemNewReleaseBean.getTitle(),
                                    String.valueOf(itemNewReleaseBean.column_type_id),
                                    itemNewReleaseBean.GetRecommendType(),
                                    String.valueOf(itemNewReleaseBean.position + 1)
                            );

                            MicoStatSdkMgr.INSTANCE.logDramaClickHome(
                                    itemNewReleaseBean.GetTheaterId(),
                                    itemNewReleaseBean.GetColumnTitle(),
                                    JumpVideoPage.INSTANCE.getDramaSourceHomePage(itemNewReleaseBean.itemVoNew.is_3ep_leave),
                                    itemNewReleaseBean.getTitle(),
                                    String.valueOf(itemNewReleaseBean.column_type_id),
                                    String.valueOf(itemNewReleaseBean.position + 1));

                            Bundle event_params2 = new Bundle();
                            event_params2.putInt("theater_id", theater_id);
                            event_params2.putString("title", column_title);
                            event_params2.putInt("index", position+1);
                            FirebaseMgr.getInstance().logEvent(event_name, event_params2);

                            // Like the popular branch, the module title and type come from the
                            // holder's current columnVo.
                            UMManager.getInstance().onEventClickShort(column_title,
                                    String.valueOf(theater_id),
                                    "Home",
                                    null,
                                    columnVo.title,
                                    String.valueOf(columnVo.column_type_id),
                                    String.valueOf(position + 1));
                        }
                    }
                }
            });

            // Uses the inner ItemDecoration, which gives 5dp of horizontal padding to each cell,
            // rather than the divider used by the popular grid.
            viewBinding.recyclerView.addItemDecoration(new ItemDecoration());

        } else {//数据刷新
            newReleaseListAdapter.setItems(temp_data_list);
            newReleaseListAdapter.notifyDataSetChanged();
            // Reattaches the two-span layout and this adapter when the row was last showing a
            // popular column.
            if (viewBinding.recyclerView.getAdapter() != newReleaseListAdapter) {
                viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                viewBinding.recyclerView.setAdapter(newReleaseListAdapter);
            }
        }

    }



    //定义分割线
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Declared as an inner class so it can reach viewBinding to get a Context for the dp
         * conversion.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 5dp on each side puts 10dp between neighbouring cells and 5dp at each outer edge;
            // top and bottom stay 0, so rows get no extra vertical gap from this decoration.
            outRect.left = HelpUtils.dpToPx(viewBinding.getRoot().getContext(), 5.0F);
            outRect.right = HelpUtils.dpToPx(viewBinding.getRoot().getContext(), 5.0F);
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
