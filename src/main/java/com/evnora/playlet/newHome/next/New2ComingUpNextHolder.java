/*
 * Shows one home-page panel made of a column title, a horizontal list of New2ComingUpNextAdapter
 * cards and a View More link that opens NewArrivalActivity. Refresh turns the column's server
 * items into ItemPopularBean objects. On its first call it builds the layout manager, adapter,
 * spacing decoration and item click handler; later calls only swap the list. A click on a card
 * whose preview_type is video starts a preview playback, while any other card opens a
 * PopNew2ComingUpNextView popup, and both paths log to the analytics managers.
 */
package com.evnora.playlet.newHome.next;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.databinding.New2HomePanelComingUpNextBinding;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.newHome.HomeEntity;
import com.evnora.playlet.newHome.JumpVideoPage;
import com.evnora.playlet.newarrival.NewArrivalActivity;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel holder. adapter stays null until the first Refresh and is reused afterwards, and columnVo
 * keeps the column passed in last.
 */
public class New2ComingUpNextHolder extends RecyclerView.ViewHolder {
    New2ComingUpNextAdapter adapter;
    New2HomePanelComingUpNextBinding viewBinding;
    private ResZoneColumnListNew.Data columnVo;

    public New2ComingUpNextHolder(@NonNull ViewGroup parent) {
        this(New2HomePanelComingUpNextBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false));
    }

    public New2ComingUpNextHolder(@NonNull New2HomePanelComingUpNextBinding binding) {
        super(binding.getRoot());
        viewBinding = binding;


        // View More logs the click to both analytics managers, then starts NewArrivalActivity from
        // the clicked view's context.
        binding.tvViewMore2.setOnClickListener(view -> {
            //埋点
            TDAnalyticsMgr.getInstance().log_event_modular_click("ViewMore", "Home");
            MicoStatSdkMgr.INSTANCE.logButtonClick(MicoStatDateMgr.ButtonName.viewmore.getValue());

            Context context = view.getContext();
            Intent intent = new Intent(context, NewArrivalActivity.class);
            context.startActivity(intent);


        });

        HelpUtils.setImageAutoMirrored(binding.ivTopupReturn5);
    }

    /**
     * Expects a HomeEntity whose serverVo has a non-null list. Each item's index i becomes
     * bean.position, which analytics later report as the one-based location i + 1, and every bean
     * gets the column's type id and title.
     */
    public void Refresh(HomeEntity homeEntity) {
        columnVo = homeEntity.serverVo;
        viewBinding.textView.setText(columnVo.title);

        ArrayList<ItemPopularBean> itemList = new ArrayList<>();
        List<ResZoneColumnListNew.Item> itemVoList = columnVo.list;

        for (int i = 0; i < itemVoList.size(); i++) {
            ItemPopularBean itemPopularBean = new ItemPopularBean();
            itemPopularBean.itemVoNew = itemVoList.get(i);
            itemPopularBean.column_type_id = columnVo.column_type_id;
            itemPopularBean.position = i;
            itemPopularBean.setTitle(columnVo.title);
            itemList.add(itemPopularBean);
        }

        // Setup runs once per holder. Adding the decoration again on a later Refresh would stack
        // another 10 dp gap per card, so the else branch only replaces the items and redraws.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(viewBinding.getRoot().getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            viewBinding.recyclerView.setLayoutManager(layoutManager);

            adapter = new New2ComingUpNextAdapter(itemList);
            viewBinding.recyclerView.setAdapter(adapter);
            viewBinding.recyclerView.addItemDecoration(new ItemDecoration());

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemPopularBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemPopularBean, ?> adapter, @NonNull View view, int position) {
                    // Reads the bean from the holder's adapter field, because the callback
                    // parameter named adapter shadows it.
                    ItemPopularBean bean = New2ComingUpNextHolder.this.adapter.getItems().get(position);

                    // Only a preview_type equal to video starts playback. Null or any other value
                    // falls through to the popup.
                    if (bean.itemVoNew.preview_type != null && bean.itemVoNew.preview_type.equals("video")) {
                        ResTheaterHistoryList.DataItem dataItem = HistoryCache.getInstance().GetHistoryRecordItem(bean.itemVoNew.theater_id);
                        // -2 is passed as the chapter when HistoryCache has no record for this
                        // theater; otherwise the record's recent_chapter_id is used.
                        int chapter_id = -2;
                        if (dataItem != null) {
                            chapter_id = dataItem.recent_chapter_id;
                        }
                        Context context = viewBinding.getRoot().getContext();
                        AppsflyerMgr.PlaybackParams playbackParams = new AppsflyerMgr.PlaybackParams()
                                .setTheaterId(bean.GetTheaterId())
                                .setTheaterName(bean.itemVoNew.column_title)
                                .setChapterId(chapter_id)
                                .setFromModule(String.valueOf(bean.itemVoNew.column_type_id))
                                .setFromModuleName(bean.getTitle())
                                .setFromPage(JumpVideoPage.INSTANCE.getDramaSourceShortsPage(bean.itemVoNew.is_3ep_leave))
                                .setFromRecommendType(bean.GetRecommendType())
                                .setFromLocation(String.valueOf(position + 1));
                        // Starts the preview first, then records the recommendation source and the
                        // click events. The location is position + 1, so the third card reports 3.
                        VideoActivity.StartPlaybackOfPreview(context, playbackParams, "preview", bean.itemVoNew.column_type_id);

                        //推荐统计
                        TDAnalyticsMgr.getInstance().update_recharge_result_module("Home",
                                bean.getTitle(), bean.itemVoNew.column_type_id, bean.position + 1);
                        //埋点
                        TDAnalyticsMgr.getInstance().log_event_click_dramaHome(bean.GetColumnTitle(),bean.GetTheaterId(),"Home","",bean.getTitle(),
                                String.valueOf(bean.itemVoNew.column_type_id),bean.GetRecommendType(),String.valueOf(bean.position + 1));

                        MicoStatSdkMgr.INSTANCE.logDramaClickHome(bean.GetTheaterId(),bean.GetColumnTitle(), JumpVideoPage.INSTANCE.getDramaSourceHomePage(bean.itemVoNew.is_3ep_leave),
                                bean.getTitle(),String.valueOf(bean.itemVoNew.column_type_id),String.valueOf(bean.position+1));

                        //聚合
                        AppsflyerMgr.getInstance().LogHomeClick(viewBinding.getRoot().getContext(),
                                bean.itemVoNew.column_type_id, position + 1,
                                bean.itemVoNew.theater_id, bean.itemVoNew.column_title);

                        AppsflyerMgr.getInstance().LogClickEpisode(viewBinding.getRoot().getContext(),bean.itemVoNew.theater_id,
                                chapter_id,bean.itemVoNew.column_title,bean.itemVoNew.column_type_id);

                    } else {
                        AppsflyerMgr.getInstance().LogHomeClick(viewBinding.getRoot().getContext(),
                                bean.itemVoNew.column_type_id, position + 1,
                                bean.itemVoNew.theater_id, bean.itemVoNew.column_title);

                        //埋点
                        TDAnalyticsMgr.getInstance().log_event_click_dramaHome(bean.GetColumnTitle(),bean.GetTheaterId(),"Home","",bean.getTitle(),
                                String.valueOf(bean.itemVoNew.column_type_id),bean.GetRecommendType(),String.valueOf(bean.position + 1));
                        MicoStatSdkMgr.INSTANCE.logDramaClickHome(bean.GetTheaterId(),bean.GetColumnTitle(),JumpVideoPage.INSTANCE.getDramaSourceHomePage(bean.itemVoNew.is_3ep_leave),
                                bean.getTitle(),String.valueOf(bean.itemVoNew.column_type_id),String.valueOf(bean.position+1));

                        // Non-video cards open a custom popup built from the adapter's context,
                        // the bean and the clicked view. isDestroyOnDismiss(true) has XPopup
                        // destroy the popup when it is dismissed.
                        new XPopup.Builder(New2ComingUpNextHolder.this.adapter.getContext())
                                .moveUpToKeyboard(false)
                                .isViewMode(false)
                                .isDestroyOnDismiss(true)
                                .asCustom(new PopNew2ComingUpNextView(New2ComingUpNextHolder.this.adapter.getContext(),
                                        bean, view))
                                .show();

                    }
                }
            });

        } else {
            // notifyDataSetChanged rebinds every card, which also resets the first-card margin and
            // re-arms each exposure callback.
            adapter.setItems(itemList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds 10 dp of right spacing after every card and no other offsets. The first card's 15 dp
     * start inset comes from the adapter's margin instead.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.left = 0;
            outRect.right = HelpUtils.dpToPx(viewBinding.getRoot().getContext(), 10);
            outRect.top = 0;
            outRect.bottom = 0;

        }
    }
}
