/*
 * Binds one home-feed panel that shows a column title above a horizontally scrolling three-row
 * grid of up to nine dramas. Refresh copies the first items of the column into ItemPopularBean
 * wrappers carrying the column id, index and title. On first use it builds the grid adapter,
 * layout, spacing and click handler; on later binds it only swaps the items. A click on a cell
 * starts playback at the drama's most recent chapter from HistoryCache and reports the click to
 * several analytics managers with the same 1-based location.
 */
package com.evnora.playlet.newHome.TreeItemV;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.databinding.New2HomePanelTreeVBinding;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.newHome.HomeEntity;
import com.evnora.playlet.newHome.JumpVideoPage;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

public class TreeItemVAHolder extends RecyclerView.ViewHolder {

    /**
     * Column data from the last Refresh, replaced on every bind.
     */
    private ResZoneColumnListNew.Data columnVo;
    New2HomePanelTreeVBinding viewBinding;
    /**
     * Created on the first Refresh and kept for the holder's life, so later binds only replace its
     * items.
     */
    TreeItemVAdapter treeItemVAdapter;
    public TreeItemVAHolder(@NonNull New2HomePanelTreeVBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }
    public TreeItemVAHolder(@NonNull ViewGroup parent) {
        this(New2HomePanelTreeVBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false));
    }


    public void Refresh(HomeEntity item) {
        columnVo = item.serverVo;

        viewBinding.textView.setText(columnVo.title);

        ArrayList<ItemPopularBean> popularVos = new ArrayList<>();
        List<ResZoneColumnListNew.Item> list = this.columnVo.list;
        // Caps the panel at nine cells. A column with 12 items shows 9, filling three columns of
        // three in the horizontal grid, while a column with 4 shows all 4.
        int extent = Math.min(list.size(), 9);
        for (int i = 0; i < extent; i++) {
            ItemPopularBean popularVo = new ItemPopularBean();
            popularVo.itemVoNew = list.get(i);
            popularVo.column_type_id = this.columnVo.column_type_id;
            // position is the index within the capped list and is later reported 1-based as the
            // cell's location.
            popularVo.position = i;
            popularVo.setTitle(item.serverVo.title);
            popularVos.add(popularVo);
        }

        // 填装列表
        RecyclerView.LayoutManager layoutManager1;
        // The layout manager, decoration and listener are attached only here, once; adding the
        // ItemDecoration on every bind would stack its offsets.
        if(treeItemVAdapter == null) {
            layoutManager1 = new GridLayoutManager(this.viewBinding.getRoot().getContext(),
                    3,GridLayoutManager.HORIZONTAL,false);
            this.viewBinding.recyclerView.setLayoutManager(layoutManager1);
            treeItemVAdapter = new TreeItemVAdapter(popularVos);
            this.viewBinding.recyclerView.setAdapter(treeItemVAdapter);
            this.viewBinding.recyclerView.addItemDecoration(new ItemDecoration());
            treeItemVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemPopularBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemPopularBean, ?> adapter, @NonNull View view, int position) {
                    // The item is looked up in the adapter's current list, so the listener set on
                    // the first bind still sees items swapped in by later binds.
                    ItemPopularBean popularVo = treeItemVAdapter.getItems().get(position);
                    if (popularVo.isPlaceholder) {
                        return;
                    }
                    // HistoryCache supplies the chapter last watched for this theater. The same
                    // value becomes the playback start chapter and is passed to LogClickEpisode.
                    int recentTheaterId = HistoryCache.getInstance().GetRecentChapterId(
                            popularVo.GetTheaterId());

                    // Module, location and source page travel with the playback params.
                    // setFromLocation uses the 1-based index, so the third cell sends "3".
                    VideoActivity.StartPlayback(
                            TreeItemVAHolder.this.viewBinding.getRoot().getContext(),
                            new AppsflyerMgr.PlaybackParams()
                                    .setTheaterId(popularVo.GetTheaterId())
                                    .setTheaterName(popularVo.GetColumnTitle())
                                    .setChapterId(recentTheaterId)
                                    .setFromModule(String.valueOf(popularVo.itemVoNew.column_type_id))
                                    .setFromModuleName(popularVo.getTitle())
                                    .setFromLocation(String.valueOf(popularVo.position + 1))
                                    .setFromRecommendType(popularVo.GetRecommendType())
                                    .setFromPage(JumpVideoPage.INSTANCE.
                                            getDramaSourceHomePage(popularVo.itemVoNew.is_3ep_leave))
                    );

                    // Passes the module title, column id and 1-based location to TDAnalyticsMgr
                    // under the page "Home".
                    TDAnalyticsMgr.getInstance().update_recharge_result_module(
                            "Home",
                            popularVo.getTitle(),
                            popularVo.itemVoNew.column_type_id,
                            popularVo.position + 1
                    );
                    TDAnalyticsMgr.getInstance().log_event_click_dramaHome(
                            popularVo.GetColumnTitle(),
                            popularVo.GetTheaterId(),
                            "Home",
                            "",
                            popularVo.getTitle(),
                            String.valueOf(popularVo.itemVoNew.column_type_id),
                            popularVo.GetRecommendType(),
                            String.valueOf(popularVo.position + 1)
                    );
                    MicoStatSdkMgr.INSTANCE.logDramaClickHome(
                            popularVo.GetTheaterId(),
                            popularVo.GetColumnTitle(),
                            JumpVideoPage.INSTANCE.getDramaSourceHomePage(popularVo.itemVoNew.is_3ep_leave),
                            popularVo.getTitle(),
                            String.valueOf(popularVo.itemVoNew.column_type_id),
                            String.valueOf(popularVo.position + 1)
                    );
                    // position + 1 here is the adapter index, which equals popularVo.position + 1
                    // because Refresh sets each wrapper's position to its list index.
                    AppsflyerMgr.getInstance().LogHomeClick(
                            TreeItemVAHolder.this.viewBinding.getRoot().getContext(),
                            popularVo.itemVoNew.column_type_id,
                            position + 1, // 模块中第几个位置
                            popularVo.itemVoNew.theater_id,
                            popularVo.itemVoNew.column_title
                    );
                    AppsflyerMgr.getInstance().LogClickEpisode(TreeItemVAHolder.this.viewBinding.getRoot().getContext(),
                            popularVo.GetTheaterId(),
                            recentTheaterId,
                            popularVo.GetColumnTitle(),
                            popularVo.itemVoNew.column_type_id
                    );
                }
            });
        } else {
            // notifyDataSetChanged rebinds every cell, which re-runs the adapter's image loads and
            // exposure setup for the new items.
            treeItemVAdapter.setItems(popularVos);
            treeItemVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Spacing for every grid cell, in the holder's context. The 5dp on each side gives 10dp
     * between neighbouring columns, plus 10dp below each cell.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            Context context = TreeItemVAHolder.this.viewBinding.getRoot().getContext();
            outRect.left = HelpUtils.dpToPx(context, 5);
            outRect.right = HelpUtils.dpToPx(context, 5);
            outRect.top = 0;
            outRect.bottom = HelpUtils.dpToPx(context, 10);
        }
    }
}
