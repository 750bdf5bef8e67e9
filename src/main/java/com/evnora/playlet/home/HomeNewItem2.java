/*
 * Shows one home-screen column as a title above a grid of episode cards built from the column's
 * item list. Init or Refresh stores the column data and sets the title. A type of 2 then picks the
 * popular path with three columns; any other type picks the release path with two. Each path wraps
 * the items in beans tagged with the column's column_type_id. It creates its adapter once and
 * reuses it on later refreshes, then sets the RecyclerView height to the row count times a fixed
 * card height. Tapping a card that is not a placeholder starts playback and logs the click to
 * several analytics managers.
 */
package com.evnora.playlet.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResZoneColumnList;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.adapter.NewReleaseListAdapter;
import com.evnora.playlet.home.adapter.PopularListAdapter;
import com.evnora.playlet.home.bean.ItemNewReleaseBean;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.ExposureEventMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeNewItem2 extends LinearLayout {
    /**
     * Only the one-argument constructor assigns this field. The layout managers, the dp
     * conversions and the click handlers all read it.
     */
    Context context;
    private ResZoneColumnList.Data columnVo;
    //UI
    TextView tvTitle;
    RecyclerView recyclerView;
    /**
     * Each adapter is created on the first refresh of its own type and then reused, so its click
     * listener is attached only once.
     */
    PopularListAdapter popularListAdapter;
    NewReleaseListAdapter newReleaseListAdapter;

    /**
     * Read when a card is tapped rather than when the listener is built, so the value Init stores
     * after refreshing still reaches every click.
     */
    private int mFromLocation = 0;

    public HomeNewItem2(@NonNull Context context) {
        super(context);
        //inflate
        LayoutInflater.from(context).inflate(R.layout.fragment_home_new_iitem_2, this);
        this.context = context;
    }

    public HomeNewItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewItem2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeNewItem2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Fills the view for the first time; Refresh repeats the same steps but leaves mFromLocation
     * and the decorations as they are.
     */
    public void Init(ResZoneColumnList.Data columnVo,
                     int mFromLocation) {
        this.columnVo = columnVo;
        //Init View
        tvTitle = findViewById(R.id.textView);
        tvTitle.setText(columnVo.title);

        recyclerView = findViewById(R.id.recyclerView);
        // Clears the child views currently attached before the chosen adapter binds the new items.
        recyclerView.removeAllViews();

        if (columnVo.type == 2) {
            RefreshPopular();
        }else{
            RefreshRelease();
        }

        //Item Decoration
        recyclerView.addItemDecoration(new ItemDecoration());

        this.mFromLocation = mFromLocation;
    }


    /**
     * Rebinds new column data; a change of type between calls switches the grid to the other
     * adapter.
     */
    public void Refresh(ResZoneColumnList.Data columnVo){
        this.columnVo = columnVo;
        //Init View
        tvTitle = findViewById(R.id.textView);
        tvTitle.setText(columnVo.title);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.removeAllViews();

        if (columnVo.type == 2) {
            RefreshPopular();
        }else{
            RefreshRelease();
        }
    }


    public void RefreshPopular() {

        ArrayList<ItemPopularBean> listItems = new ArrayList<>();

        //遍历剧集
        List<ResZoneColumnList.Item> list = columnVo.list;
        // Builds one bean per item; an empty list yields no beans and a RecyclerView height of
        // zero.
        for (int i = 0; i < list.size(); i++) {
            ItemPopularBean itemBean = new ItemPopularBean();
            itemBean.itemVo = list.get(i);
            // The column_type_id is copied onto each bean so the click handler can build the event
            // name from the bean alone.
            itemBean.column_type_id = columnVo.column_type_id;

            listItems.add(itemBean);
        }

        //设置adapter
        if (popularListAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(gridLayoutManager);

            popularListAdapter = new PopularListAdapter(listItems);
            recyclerView.setAdapter(popularListAdapter);
            popularListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemPopularBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemPopularBean, ?> baseQuickAdapter,
                                    @NonNull View view,
                                    int position) {
                    // Reads from the adapter's current items, so the position matches the list
                    // that the last setItems stored.
                    ItemPopularBean itemVo = popularListAdapter.getItems().get(position);

                    // Taps on placeholder beans are ignored: no playback and no logging.
                    if(itemVo.isPlaceholder){
                        return;
                    }

                    //点击跳转
                    int chapterId = HistoryCache.getInstance().GetRecentChapterId(itemVo.itemVo.theater_id);
                    // Playback resumes at the chapter that HistoryCache reports for this theater.
                    VideoActivity.StartPlayback(context, new AppsflyerMgr.PlaybackParams().setTheaterId(itemVo.itemVo.theater_id).setChapterId(chapterId).setTheaterName(itemVo.itemVo.column_title)
                            .setFromPage("Home").setFromModuleName(columnVo.title).setFromLocation(String.valueOf(mFromLocation)));

                    //click 短剧
                    ExposureEventMgr.getInstance().LogClick(context, String.valueOf(itemVo.itemVo.theater_id),itemVo.itemVo.img_url, "new release", String.valueOf(position+1));

                    //firebase
                    Bundle bundle = new Bundle();
                    // The Click_Episode event always sends chapter_id 1 and From 2 on this path,
                    // whatever chapter the playback starts at.
                    bundle.putInt("theater_id", itemVo.itemVo.theater_id);
                    bundle.putInt("chapter_id", 1);
                    bundle.putInt("From", 2);
                    FirebaseMgr.getInstance().LogEvent("Click_Episode",bundle);

                    //Appsflyer
                    Map<String, Object> eventValues = new HashMap<>();
                    eventValues.put("theater_id", String.valueOf(itemVo.itemVo.theater_id));
                    eventValues.put("title", String.valueOf(itemVo.itemVo.column_title));
                    eventValues.put("index", String.valueOf(position+1));
                    // For example, a column_type_id of 7 gives "Home_Click_7"; the same name is
                    // sent to both Appsflyer and Firebase.
                    String eventName = "Home_Click_"+ itemVo.column_type_id;
                    AppsflyerMgr.getInstance().LogEvent(context, eventName, eventValues);
                    //firebase
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("theater_id", itemVo.itemVo.theater_id);
                    bundle2.putString("title", itemVo.itemVo.column_title);
                    bundle2.putInt("index", position+1);
                    FirebaseMgr.getInstance().LogEvent(eventName, bundle2);

                    //umeng
                    UMManager.getInstance().onEventClickShort(itemVo.itemVo.column_title, String.valueOf(itemVo.itemVo.theater_id), "Home", null,columnVo.title,String.valueOf(columnVo.column_type_id));

                }
            });
        } else {
            // If a refresh of the other type replaced the adapter, this reattaches this adapter
            // together with a three-column grid manager to match.
            if (recyclerView.getAdapter() != popularListAdapter) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(popularListAdapter);
            }
            popularListAdapter.setItems(listItems);
            // Rebinds the whole list, since setItems replaces every item.
            popularListAdapter.notifyDataSetChanged();
        }


        //设置高度
        int columns = 3;
        // When reached through Init or Refresh the type is 2 here, so columns stays 3 and matches
        // the grid manager.
        if (columnVo.type != 2) {
            columns = 2;
        }
        // For example, 7 items in 3 columns give (7+2)/3 = 3 rows, so the height is 3 × 206dp
        // converted to pixels.
        int rows = calculateRows(listItems.size(), columns); // 计算行数
        int itemHeight = 206;
        itemHeight = HelpUtils.dpToPx(context, itemHeight);
        int recyclerViewHeight = rows * itemHeight; // 设置你的item的高度
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The height is set in pixels to cover every row, so the list is laid out at full height.
        layoutParams.height = recyclerViewHeight;
        recyclerView.setLayoutParams(layoutParams);
    }


    /**
     * Mirrors RefreshPopular but uses the release adapter, a two-column grid and 270dp rows.
     */
    public void RefreshRelease() {
        //数据转换
        ArrayList<ItemNewReleaseBean> listItems = new ArrayList<>();

        //遍历剧集
        List<ResZoneColumnList.Item> list = columnVo.list;
        for (int i = 0; i < list.size(); i++) {
            ItemNewReleaseBean itemBean = new ItemNewReleaseBean();
            itemBean.itemVo = list.get(i);
            itemBean.column_type_id = columnVo.column_type_id;

            listItems.add(itemBean);
        }

        //设置adapter
        if (newReleaseListAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(gridLayoutManager);

            newReleaseListAdapter = new NewReleaseListAdapter(listItems);
            recyclerView.setAdapter(newReleaseListAdapter);
            newReleaseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemNewReleaseBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemNewReleaseBean, ?> baseQuickAdapter,
                                    @NonNull View view,
                                    int position) {

                    ItemNewReleaseBean itemVo = newReleaseListAdapter.getItems().get(position);

                    if(itemVo.isPlaceholder){
                        return;
                    }

                    int chapterId = HistoryCache.getInstance().GetRecentChapterId(itemVo.itemVo.theater_id);
                    VideoActivity.StartPlayback(context, new AppsflyerMgr.PlaybackParams().setTheaterId(itemVo.itemVo.theater_id).setChapterId(chapterId).setTheaterName(itemVo.itemVo.column_title)
                            .setFromPage("Home").setFromModuleName(columnVo.title).setFromLocation(String.valueOf(mFromLocation)));

                    //firebase
                    Bundle bundle = new Bundle();
                    bundle.putInt("theater_id", itemVo.itemVo.theater_id);
                    bundle.putInt("chapter_id", 1);
                    // On this path the Click_Episode event sends From 4 instead of 2.
                    bundle.putInt("From", 4);
                    FirebaseMgr.getInstance().LogEvent("Click_Episode",bundle);

                    //click 短剧
                    ExposureEventMgr.getInstance().LogClick(context, String.valueOf(itemVo.itemVo.theater_id),itemVo.itemVo.img_url, "popular", String.valueOf(position+1));

                    //Appsflyer
                    Map<String, Object> eventValues = new HashMap<>();
                    eventValues.put("theater_id", String.valueOf(itemVo.itemVo.theater_id));
                    eventValues.put("title", String.valueOf(itemVo.itemVo.column_title));
                    eventValues.put("index", String.valueOf(position+1));
                    String eventName = "Home_Click_"+ itemVo.column_type_id;
                    AppsflyerMgr.getInstance().LogEvent(context, eventName, eventValues);
                    //firebase
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("theater_id", itemVo.itemVo.theater_id);
                    bundle2.putString("title", itemVo.itemVo.column_title);
                    bundle2.putInt("index", position+1);
                    FirebaseMgr.getInstance().LogEvent(eventName, bundle2);

                    //umeng
                    UMManager.getInstance().onEventClickShort(itemVo.itemVo.column_title, String.valueOf(itemVo.itemVo.theater_id), "Home", null,columnVo.title,String.valueOf(columnVo.column_type_id));

                }
            });
        } else {
            // Swaps back from the popular adapter when the column type changed, restoring the
            // two-column manager.
            if (recyclerView.getAdapter() != newReleaseListAdapter) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                recyclerView.setAdapter(newReleaseListAdapter);
            }
            newReleaseListAdapter.setItems(listItems);
            newReleaseListAdapter.notifyDataSetChanged();
        }


        //设置高度
        int columns = 2;
        if (columnVo.type == 2) {
            columns = 3;
        }
        // For example, 5 items in 2 columns give (5+1)/2 = 3 rows, so the height is 3 × 270dp.
        int rows = calculateRows(listItems.size(), columns); // 计算行数
        int itemHeight = 270;
        itemHeight = HelpUtils.dpToPx(context, itemHeight);
        int recyclerViewHeight = rows * itemHeight; // 设置你的item的高度
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = recyclerViewHeight;
        recyclerView.setLayoutParams(layoutParams);
    }


    /**
     * Adds 5dp on the left and right of every card, so neighbouring cards sit 10dp apart. It adds
     * no vertical spacing. It is an inner class so that it can use the outer context for the dp
     * conversion.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = HelpUtils.dpToPx(context, 5);
            outRect.right = HelpUtils.dpToPx(context, 5);

            outRect.top = 0;
            outRect.bottom = 0;
        }
    }


    /**
     * Ceiling division: 7 items in 3 columns give 9/3 = 3, 6 items give 8/3 = 2, and 0 items give
     * 0.
     */
    private int calculateRows(int itemCount, int columns) {
        return (itemCount + columns - 1) / columns;
    }
}
