/*
 * Shows one home tab as a list of rows, each a server column or a synthetic title or banner row.
 * onCreate reads the tab arguments, decides on the restore banner and registers on EventBus.
 * onViewCreated builds the player and adapter and requests the columns, which come back through
 * the on_short_list_data event and are flattened into HomeEntity rows. A later banner event can
 * still prepend the banner row.
 */
package com.evnora.playlet.newHome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResColumnList;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.common.QYDramaListPlayer;
import com.evnora.playlet.home.bean.ItemNewReleaseBean;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.module.RestoreSubscriptionModule;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 首页的一个栏目页：按 itemId (column_type_id) 拉取栏目列表，每个栏目是 ConcatAdapter 的一行
 */
public class HomeTabViewFragment extends Fragment implements LifecycleOwnerProvider {
    private static final String TAG = "HomeTabViewFragment";
    /**
     * Column type expanded into a title row plus one row per drama.
     */
    private static final int TYPE_PULL_ITEM = 3;
    private static final int TYPE_PULL_TITLE = 11;
    private static final int TYPE_VIDEO_ONE = 999;
    /**
     * Row type of the restore banner, always placed at index 0.
     */
    private static final int TYPE_RESTORE_BANNER = 13;

    private int itemId;
    private boolean isFirstTab, restoreBanner;
    private QYDramaListPlayer player;
    private ConcatAdapter adapter;
    private View progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The long argument is cast to int, and requireArguments throws if the fragment was made
        // without arguments.
        itemId = (int) requireArguments().getLong("itemId");
        isFirstTab = requireArguments().getBoolean("isFirstTab");
        // the win-back offer already closed to a banner (or came as one) before this page was made
        RestoreSubscriptionModule restore = RestoreSubscriptionModule.getInstance();
        // True only on the first tab while the banner-style offer is neither bought nor expired
        // and its dialog is closed or not shown.
        restoreBanner = isFirstTab && restore.isBannerStyle() && !restore.isBuyed() && !restore.isEndTime()
                && (restore.isDialogClosed() || !restore.isShowDialog());
        // Registered for the whole fragment life, so events can arrive while there is no view; the
        // handlers check adapter for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tab_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressBar);
        player = new QYDramaListPlayer(requireContext(), listPlayer -> AppLog.i(TAG, "player init " + itemId));
        adapter = new ConcatAdapter(new ArrayList<>(), player, this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The reply comes back as the on_short_list_data event, handled by OnColumnList.
        HomeModule.getInstance().SendColumnList(itemId);
    }

    @Subscriber(tag = "on_short_list_data", mode = ThreadMode.MAIN)
    public void OnColumnList(int columnTypeId) {
        // Events for other tabs are ignored, and so are events that arrive after onDestroyView has
        // nulled the adapter.
        if (columnTypeId != itemId || adapter == null) return;
        ResColumnList resColumnList = HomeModule.getInstance().GetResColumnList(columnTypeId);
        if (resColumnList == null || resColumnList.data == null) return;
        if (isFirstTab) {
            TDAnalyticsMgr.getInstance().markAppDurationStartTabServerTime();
        }
        ArrayList<HomeEntity> rows = new ArrayList<>();
        for (ResZoneColumnListNew.Data column : resColumnList.data) {
            // Columns without dramas add no rows, not even a title.
            if (column.list == null || column.list.isEmpty()) continue;
            if (column.type == TYPE_PULL_ITEM) {
                //下拉列表：标题行后每部剧一行
                rows.add(new HomeEntity(TYPE_PULL_TITLE, rows.size(), column));
                // A one-row column followed by a pull column of three dramas gives rows at
                // positions 0, then the title at 1, then items 2 to 4, whose homePullItem.position
                // runs from 0 to 2.
                for (int i = 0; i < column.list.size(); i++) {
                    HomeEntity entity = new HomeEntity(TYPE_PULL_ITEM, rows.size(), column);
                    entity.homePullItem = new ItemNewReleaseBean();
                    entity.homePullItem.itemVoNew = column.list.get(i);
                    entity.homePullItem.column_type_id = column.column_type_id;
                    entity.homePullItem.position = i;
                    entity.homePullItem.setTitle(column.title);
                    rows.add(entity);
                }
            } else {
                HomeEntity entity = new HomeEntity(column.type, rows.size(), column);
                // Only single-video rows get an ItemPopularBean, and it starts empty.
                if (column.type == TYPE_VIDEO_ONE) {
                    entity.itemPopularBean = new ItemPopularBean();
                }
                rows.add(entity);
            }
        }
        AppLog.i(TAG, "OnColumnList itemId=" + itemId + " rows=" + rows.size());
        // Added after the loop, so the other rows keep positions counted without the banner.
        if (restoreBanner) rows.add(0, new HomeEntity(TYPE_RESTORE_BANNER, 0, null));
        progressBar.setVisibility(View.GONE);
        adapter.submitList(rows);
    }

    /** The win-back offer closed to a banner: the restore banner row on top of the first tab, before or after its rows load. */
    @Subscriber(tag = "restore_show_banner_event", mode = ThreadMode.MAIN)
    public void OnRestoreShowBanner(int popupType) {
        // Ignored off the first tab or once the banner is already decided, so this handler adds
        // the row at most once.
        if (!isFirstTab || restoreBanner) return;
        restoreBanner = true;
        // With no view, only the flag is set, and OnColumnList adds the row when the list arrives.
        if (adapter != null) adapter.add(0, new HomeEntity(TYPE_RESTORE_BANNER, 0, null));
    }

    @Override
    public void onDestroyView() {
        // The player lives with the view and is released with it; the adapter is dropped so that
        // late events are ignored.
        player.release();
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
