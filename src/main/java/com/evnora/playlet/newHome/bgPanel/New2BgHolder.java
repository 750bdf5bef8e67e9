/*
 * Fills one home-screen panel from a column's server data: a background image that opens the
 * library when tapped, and a horizontal row of drama cards driven by New2BgAdapter. Refresh runs
 * on each bind and stores the column in columnVo. It then converts each server item into an
 * ItemPopularBean, and either builds the row on the first call or swaps the adapter's items on
 * later ones. The view-more handler reads columnVo through getColumnVo at click time, and card
 * taps start playback and send the same position and module data to several analytics managers.
 */
package com.evnora.playlet.newHome.bgPanel;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.evnora.playlet.activity.library.LibraryActivity;
import com.evnora.playlet.api.response.ResHomeTabTypeList;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.databinding.New2HomePanelBgBinding;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.newHome.HomeEntity;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

public class New2BgHolder extends RecyclerView.ViewHolder {
    New2HomePanelBgBinding viewBinding;
    /**
     * Created on the first Refresh and reused afterwards; null means the row has not been set up
     * yet.
     */
    New2BgAdapter adapter;

    /**
     * Column shown by the latest Refresh; the click handlers read it when clicked rather than
     * capturing it.
     */
    private ResZoneColumnListNew.Data columnVo;

    public New2BgHolder(@NonNull New2HomePanelBgBinding binding) {
        super(binding.getRoot());
        viewBinding = binding;
    }

    public New2BgHolder(@NonNull ViewGroup viewGroup) {
        this(New2HomePanelBgBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    // 间隔
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gives each card 5dp on both sides, so neighbors are 10dp apart; on the first card this
         * adds to the 18dp start margin New2BgAdapter sets. It is an inner class so it can reach
         * viewBinding for a Context.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            Context context = viewBinding.getRoot().getContext();

            outRect.left = HelpUtils.dpToPx(context, 5);
            outRect.right = HelpUtils.dpToPx(context, 5);
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

    /**
     * Rebinds the whole panel; position is only used as part of the render-count key.
     */
    public void Refresh(HomeEntity itemModularData, int position) {
        // This increment is balanced by a decrement in the listener below, on either success or
        // failure of the background load.
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2Bg-"+position);
        this.columnVo = itemModularData.serverVo;
        Context context = viewBinding.getRoot().getContext();
        // 添加渐变动画效果
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(800);
        Glide.with(context)
                .load(columnVo.background_url)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2Bg-"+position);
                        // Returning false lets Glide go on with its normal handling of the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2Bg-"+position);
                        return false;
                    }
                })
                .transition(transitionOptions)
                .into(viewBinding.imageView151);
        // Builds one bean per server item, carrying the column's type id and title plus its
        // zero-based index, which later becomes the one-based rank in logs.
        ArrayList<ItemPopularBean> dataArray = new ArrayList<>();
        List<ResZoneColumnListNew.Item> list = columnVo.list;
        // 数据
        for (int i = 0; i < list.size(); i++) {
            ResZoneColumnListNew.Item itemVo = list.get(i);
            // 取出每一项进行处理
            ItemPopularBean itemPopularBean = new ItemPopularBean();
            itemPopularBean.itemVoNew = itemVo;
            itemPopularBean.column_type_id = columnVo.column_type_id;
            itemPopularBean.setTitle(itemModularData.serverVo.title);
            itemPopularBean.position = i;
            dataArray.add(itemPopularBean);
        }
        String tagTitle = columnVo.tag_title;
        int tagID = columnVo.tag_id;
        // The view-more text is shown on every refresh, while the click handler that opens the
        // library is set on the background image.
        viewBinding.tvViewMore.setVisibility(View.VISIBLE);

        viewBinding.imageView151.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryActivity.start(context);
                ResHomeTabTypeList resHomeTabTypeList = HomeModule.getInstance().resHomeTabTypeList;
                int index = HomeModule.getInstance().CurHomeTabSelectIndex;
                // The size check guards the tab lookup; if it fails, the library still opens but
                // nothing is logged.
                if (resHomeTabTypeList != null && resHomeTabTypeList.data != null && resHomeTabTypeList.data.size() > index) {
                    ResHomeTabTypeList.Data tabData = resHomeTabTypeList.data.get(index);
                    MicoStatSdkMgr.INSTANCE.logButtonClick(MicoStatDateMgr.ButtonName.viewmore.getValue()); // micosdk log
                    TDAnalyticsMgr.getInstance().log_event_modular_click2("ViewMore", "Home", tabData.column_type_name, String.valueOf(tabData.column_type_id), getColumnVo(New2BgHolder.this).title, String.valueOf(getColumnVo(New2BgHolder.this).column_type_id));
                }
            }
        });

        // Layout manager, adapter, decoration and item click listener are set up once; calling
        // addItemDecoration on each Refresh would stack the 5dp offsets.
        if (adapter == null) {
            // 横向
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new New2BgAdapter(dataArray);
            viewBinding.recyclerView.setAdapter(adapter);
            viewBinding.recyclerView.addItemDecoration(new New2BgHolder.ItemDecoration());
            // 设置recyclerView的点击事件
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemPopularBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemPopularBean, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Reads the adapter's current items at click time, so the listener created on
                    // the first Refresh still sees data swapped in by later calls.
                    ItemPopularBean itemPopularBean = adapter.getItems().get(i);
                    // Placeholder beans are ignored.
                    if (itemPopularBean.isPlaceholder) return;
                    // The most recent chapter id for this theater from HistoryCache is passed both
                    // to playback and to the AppsFlyer episode event.
                    int recent_chapter_id = HistoryCache.getInstance().GetRecentChapterId(itemPopularBean.GetTheaterId());
                    // 进入成功剧集
                    VideoActivity.StartPlayback(viewBinding.getRoot().getContext(),
                            new AppsflyerMgr.PlaybackParams()
                                    .setTheaterId(itemPopularBean.GetTheaterId())
                                    .setTheaterName(itemPopularBean.GetColumnTitle())
                                    .setChapterId(recent_chapter_id)
                                    .setFromModule(String.valueOf(itemPopularBean.itemVoNew.column_type_id))
                                    .setFromRecommendType(itemPopularBean.GetRecommendType())
                                    .setFromModuleName(itemPopularBean.getTitle())
                                    .setFromLocation(String.valueOf(itemPopularBean.position + 1))
                                    .setFromPage("home")
                    );
                    TDAnalyticsMgr.getInstance().update_recharge_result_module("Home", itemPopularBean.getTitle(), itemPopularBean.itemVoNew.column_type_id, itemPopularBean.position + 1);
                    TDAnalyticsMgr.getInstance().log_event_click_dramaHome(itemPopularBean.GetColumnTitle(), itemPopularBean.GetTheaterId(), "Home", "", itemPopularBean.getTitle(), String.valueOf(itemPopularBean.itemVoNew.column_type_id), itemPopularBean.GetRecommendType(), String.valueOf(itemPopularBean.position + 1));
                    MicoStatSdkMgr.INSTANCE.logDramaClickHome(
                            itemPopularBean.GetTheaterId(), itemPopularBean.GetColumnTitle(), "home",
                            itemPopularBean.getTitle(), String.valueOf(itemPopularBean.itemVoNew.column_type_id),
                            String.valueOf(itemPopularBean.position + 1)
                    );
                    // This call uses the adapter index i + 1 as the rank, while the calls above
                    // use the bean's position + 1; both agree as long as the list order matches
                    // the indices set in Refresh.
                    AppsflyerMgr.getInstance().LogHomeClick(viewBinding.getRoot().getContext(), itemPopularBean.itemVoNew.column_type_id, i + 1, itemPopularBean.itemVoNew.theater_id, itemPopularBean.itemVoNew.column_title);
                    AppsflyerMgr.getInstance().LogClickEpisode(viewBinding.getRoot().getContext(), itemPopularBean.itemVoNew.theater_id, recent_chapter_id, itemPopularBean.itemVoNew.column_title, itemPopularBean.itemVoNew.column_type_id);
                }
            });
            // 刷新数据
        } else {
            // notifyDataSetChanged rebinds every card, rerunning each card's margin, image and
            // exposure setup.
            adapter.setItems(dataArray);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Static accessor the view-more handler uses to read the holder's current column.
     */
    public static ResZoneColumnListNew.Data getColumnVo(New2BgHolder holder) {
        return holder.columnVo;
    }
}
