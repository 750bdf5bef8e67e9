/*
 * Binds one home-page rank panel: a title, a large first entry and up to four more entries in a
 * nested vertical list backed by New2HomeRankAdapter. Refresh splits the server list. Index 0 goes
 * to RefreshFirst, and indexes 1 to 4 are wrapped in ItemPopularBean objects for the adapter. The
 * layout manager, adapter, row click handler, spacing decoration and panel exposure callback are
 * created on the first Refresh only; later calls just swap the adapter's items. Clicking the first
 * entry or a row starts VideoActivity and sends click events that report slots counted from 1.
 */
package com.evnora.playlet.newHome.rank;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.databinding.New2HomePanelRankBinding;
import com.evnora.playlet.ext.ViewTagColorKt;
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

public class New2HomeRankPanelHolder extends RecyclerView.ViewHolder {
    /**
     * Created in the constructor and used by every bind.
     */
    New2HomePanelRankBinding viewBinding;
    /**
     * Stays null until the first Refresh. Refresh uses the null value to decide whether to build
     * the nested list.
     */
    New2HomeRankAdapter adapter;
    /**
     * The same object as entity.serverVo, kept for the panel title and the row column_type_id.
     */
    private ResZoneColumnListNew.Data columnVo;
    /**
     * Set by Refresh and read when the first entry is clicked, so that click sees the most
     * recently bound entity.
     */
    private HomeEntity entity;

    public New2HomeRankPanelHolder(@NonNull ViewGroup parent) {
        this(New2HomePanelRankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public New2HomeRankPanelHolder(@NonNull New2HomePanelRankBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        // The View More handler does not depend on bound data, so it is set once here rather than
        // on each Refresh. It logs the click to both analytics managers before opening
        // NewArrivalActivity.
        this.viewBinding.tvViewMore3.setOnClickListener(v -> {
            TDAnalyticsMgr.getInstance().log_event_modular_click("ViewMore", "Home");
            MicoStatSdkMgr.INSTANCE.logButtonClick( MicoStatDateMgr.ButtonName.viewmore.getValue());
            v.getContext().startActivity(new Intent(v.getContext(), NewArrivalActivity.class));
        });
        String str= ContextCompat.getString(this.viewBinding.getRoot().getContext(), R.string.s_code_more_2);//列表的 View More
        viewBinding.tvViewMore3.setText(str);
        HelpUtils.setImageAutoMirrored(viewBinding.ivTopupReturn6);//多语言相关

    }

    /**
     * Fills the large first entry from list index 0. The position parameter is the panel's own
     * position, so the render counter key is per panel, not per item. As in the row adapter, each
     * counter increase is matched by one decrease when the load fails or finishes.
     */
    private void RefreshFirst(ResZoneColumnListNew.Item itemVoNew, int position) {
        RequestOptions options2 = new RequestOptions().transform(new RoundedCorners(24));
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions().crossFade(800);
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2HomeRankFirst-"+position);
        Glide.with(viewBinding.getRoot().getContext()).load(itemVoNew.img_url).
                addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2HomeRankFirst-"+position);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2HomeRankFirst-"+position);
                        return false;
                    }
                }).
                placeholder(R.drawable.popular_img).
                centerCrop().
                apply(options2).
                transition(transitionOptions)
                .into(viewBinding.imageView149);
        viewBinding.txtDes.setText(itemVoNew.column_title);
        viewBinding.txtRank.setText(itemVoNew.rank);
        // The reserved tag shows only when is_reservation is 1. Otherwise it is hidden with
        // INVISIBLE, so unlike the rows the first entry keeps the tag's space.
        if (itemVoNew.is_reservation == 1) {
            viewBinding.txtTag3.setVisibility(View.VISIBLE);
            viewBinding.txtTag3.setText(HelpUtils.getString(R.string.s_code_reserved));
            ViewTagColorKt.refreshTagColor(viewBinding.txtTag3, 6);
        } else {
            viewBinding.txtTag3.setVisibility(View.INVISIBLE);
        }
        HelpUtils.setImageAutoMirrored(viewBinding.imageView153);//多语言相关
        // The listener is reassigned on every Refresh so it captures the current itemVoNew. It
        // reads entity when clicked, so Refresh must have run first. Location and slot values are
        // fixed at 1 because this entry is always rank 1.
        viewBinding.imageView149.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chapter id from HistoryCache for this theater is used both as the playback
                // chapter and in the episode click event, so both agree.
                int chapterIdCache = HistoryCache.getInstance().GetRecentChapterId(itemVoNew.theater_id);
                VideoActivity.StartPlayback(viewBinding.getRoot().getContext(),
                        new AppsflyerMgr.PlaybackParams()
                                .setTheaterId(itemVoNew.theater_id) // 使用链式调用
                                .setTheaterName(itemVoNew.column_title)
                                .setChapterId(chapterIdCache)
                                .setFromModule(String.valueOf(itemVoNew.column_type_id))
                                .setFromModuleName(entity.serverVo.title)
                                .setFromLocation("1")
                                .setFromRecommendType(itemVoNew.GetRecommendType())
                                .setFromPage(JumpVideoPage.INSTANCE.getDramaSourceHomePage(itemVoNew.is_3ep_leave))
                );
                AppsflyerMgr.getInstance().LogClickEpisode(viewBinding.getRoot().getContext(), itemVoNew.theater_id, chapterIdCache, itemVoNew.column_title, itemVoNew.column_type_id);

                AppsflyerMgr.getInstance().LogHomeClick(viewBinding.getRoot().getContext(), itemVoNew.column_type_id, 1, itemVoNew.theater_id, itemVoNew.column_title);

                TDAnalyticsMgr.getInstance().log_event_click_dramaHome(itemVoNew.column_title, itemVoNew.theater_id, "Home", "", entity.serverVo.title, String.valueOf( itemVoNew.column_type_id), itemVoNew.GetRecommendType(), String.valueOf(1));

                MicoStatSdkMgr.INSTANCE.logDramaClickHome( itemVoNew.theater_id, itemVoNew.column_title, JumpVideoPage.INSTANCE.getDramaSourceHomePage(itemVoNew.is_3ep_leave), entity.serverVo.title,  String.valueOf( itemVoNew.column_type_id), String.valueOf(1));


                TDAnalyticsMgr.getInstance().update_recharge_result_module("Home", entity.serverVo.title, itemVoNew.column_type_id, 1);

            }
        });
    }

    /**
     * Returns null until Refresh has been called on that holder.
     */
    public static HomeEntity getEntity(New2HomeRankPanelHolder holder) {
        return holder.entity;
    }

    /**
     * Must be called before the first entry can be clicked. entity.serverVo.list must hold at
     * least one item, because index 0 is read without a check.
     */
    public void Refresh(HomeEntity entity, int position) {
        this.entity = entity;
        columnVo = entity.serverVo;
        viewBinding.textView.setText(columnVo.title);
        // Index 0 is bound to the large entry and never reaches the adapter.
        RefreshFirst(entity.serverVo.list.get(0), position);
        //显示5个
        ArrayList<ItemPopularBean> list = new ArrayList<>();
        List<ResZoneColumnListNew.Item> mList = columnVo.list;
        // The loop copies indexes 1 up to min(size, 5) - 1. A list of 7 gives four rows (indexes 1
        // to 4), a list of 3 gives two rows, and a list of 1 gives an empty adapter.
        for (int i = 1, iMax = Math.min(mList.size(), 5); i < iMax; i++) {
            ItemPopularBean itemVisitBean0 = new ItemPopularBean();
            itemVisitBean0.itemVoNew = mList.get(i);
            // The source index is kept as position so the adapter's badge and the reported slot
            // line up. For example, i = 1 shows best_rank_2 and logs slot 2.
            itemVisitBean0.position = i;
            // Copies the panel's column_type_id and title onto each row. The row exposure log
            // reads these, while the row click reads column_type_id from itemVoNew instead.
            itemVisitBean0.column_type_id = columnVo.column_type_id;
            itemVisitBean0.setTitle(entity.serverVo.title);
            list.add(itemVisitBean0);
        }
        // First bind only: the layout manager, adapter, click handler, decoration and exposure
        // callback are created once, so decorations are never stacked on rebinds.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.viewBinding.getRoot().getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            viewBinding.recyclerView.setLayoutManager(layoutManager);
            adapter = new New2HomeRankAdapter(list);
            viewBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemPopularBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemPopularBean, ?> adapter, @NonNull View view, int position) {
                    // The callback's position indexes the adapter's current items, which matches
                    // the list last passed in by Refresh. Items flagged isPlaceholder do nothing
                    // on click.
                    ItemPopularBean itemPopularBean = adapter.getItems().get(position);
                    if (!itemPopularBean.isPlaceholder) {
                        int chapterIdCache = HistoryCache.getInstance().GetRecentChapterId(itemPopularBean.GetTheaterId());
                        // The from-location and every logged slot use position + 1. For example,
                        // the row built from source index 3 reports "4".
                        VideoActivity.StartPlayback(viewBinding.getRoot().getContext(),
                                new AppsflyerMgr.PlaybackParams()
                                        .setTheaterId(itemPopularBean.GetTheaterId()) // 使用链式调用
                                        .setTheaterName(itemPopularBean.GetColumnTitle())
                                        .setChapterId(chapterIdCache)
                                        .setFromModule(String.valueOf(itemPopularBean.itemVoNew.column_type_id))
                                        .setFromModuleName(itemPopularBean.getTitle())
                                        .setFromLocation(String.valueOf(itemPopularBean.position + 1)) // pos + 1
                                        .setFromRecommendType(itemPopularBean.GetRecommendType())
                                        .setFromPage(JumpVideoPage.INSTANCE.getDramaSourceHomePage(itemPopularBean.itemVoNew.is_3ep_leave))
                        );

                        TDAnalyticsMgr.getInstance().update_recharge_result_module("Home", itemPopularBean.getTitle(), itemPopularBean.itemVoNew.column_type_id,  (itemPopularBean.position + 1));

                        TDAnalyticsMgr.getInstance().log_event_click_dramaHome(itemPopularBean.GetColumnTitle(), itemPopularBean.GetTheaterId(), "Home", "", itemPopularBean.getTitle(), String.valueOf(itemPopularBean.itemVoNew.column_type_id), itemPopularBean.GetRecommendType(), String.valueOf(itemPopularBean.position + 1));

                        MicoStatSdkMgr.INSTANCE.logDramaClickHome( itemPopularBean.GetTheaterId(), itemPopularBean.GetColumnTitle(), JumpVideoPage.INSTANCE.getDramaSourceHomePage(itemPopularBean.itemVoNew.is_3ep_leave), itemPopularBean.getTitle(), String.valueOf( itemPopularBean.itemVoNew.column_type_id), String.valueOf(itemPopularBean.position + 1));




                        AppsflyerMgr.getInstance().LogHomeClick(viewBinding.getRoot().getContext(), itemPopularBean.itemVoNew.column_type_id, (itemPopularBean.position + 1), itemPopularBean.itemVoNew.theater_id, itemPopularBean.itemVoNew.column_title);

                        AppsflyerMgr.getInstance().LogClickEpisode(viewBinding.getRoot().getContext(),itemPopularBean.GetTheaterId(), chapterIdCache, itemPopularBean.GetColumnTitle(), itemPopularBean.itemVoNew.column_type_id);
                    }
                }
            });
            viewBinding.recyclerView.addItemDecoration(new ItemDecoration());
            // The panel-level exposure reports the first entry at slot 1, using the same 0.5
            // visible ratio and 1000 ms limit as the rows.
            ResZoneColumnListNew.Item item = entity.serverVo.list.get(0);
            viewBinding.exposureLayout.setShowRatio(0.5f);
            viewBinding.exposureLayout.setTimeLimit(1000);
            viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
                @Override
                public void show() {
                    TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(item.column_title, item.theater_id, item.tag_title, "Home", "", entity.serverVo.title, String.valueOf(entity.serverVo.column_type_id), item.GetRecommendType(), String.valueOf(1));

                    MicoStatSdkMgr.INSTANCE.logDramaShowHome( item.theater_id,  item.column_title, JumpVideoPage.INSTANCE.getDramaSourceHomePage(item.is_3ep_leave), "", entity.serverVo.title, String.valueOf(entity.serverVo.column_type_id), String.valueOf(1));
                }
            });
        } else {
            // Later Refresh calls swap in the new list and redraw every row. The existing click
            // handler keeps working because it looks items up by position at click time.
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * This is an inner class so it can reach viewBinding for a Context when converting dp values.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Rows get no side or top offset, only a 6 dp gap below each row, including the last
            // one.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = HelpUtils.dpToPx(viewBinding.getRoot().getContext(),6.0f);
        }
    }
}
