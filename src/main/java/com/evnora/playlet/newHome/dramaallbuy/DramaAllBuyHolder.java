/*
 * Builds one home-feed row for a full-series sale column: server column items become
 * ItemPopularBean cards in a horizontal DramaAllBuyAdapter, with a title and a "view more" entry
 * that opens DramaBuyActivity. A price tap in the adapter reports its position back, and the
 * holder stores that bean as the current selection. The holder subscribes to EventBus purchase
 * events: on success with request type 1 it starts playback of the selected bean, and on success
 * or close it posts a refresh tag when an item in the row matches the event's theater id. Events
 * arrive only between onViewAttachedToWindow and onViewDetachedFromWindow, which the owner must
 * call in pairs.
 */
package com.evnora.playlet.newHome.dramaallbuy;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.databinding.HomeDramaAllBuyItemBinding;
import com.evnora.playlet.dramabuy.DramaBuyActivity;
import com.evnora.playlet.dramabuy.FullSaleBeanEvent;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.newHome.HomeEntity;
import com.evnora.playlet.newHome.JumpVideoPage;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.DramaFullSaleClickCallback;
import com.evnora.playlet.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DramaAllBuyHolder extends RecyclerView.ViewHolder {
    HomeDramaAllBuyItemBinding viewBinding;
    /**
     * Created on the first refresh and then reused, with its items replaced on later refreshes.
     */
    DramaAllBuyAdapter adapter;
    private ResZoneColumnListNew.Data columnVo;
    /**
     * Last bean whose price button was tapped; it stays null until a tap and is not cleared after
     * playback.
     */
    private ItemPopularBean selectBean;
    public DramaAllBuyHolder(@NonNull HomeDramaAllBuyItemBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public DramaAllBuyHolder(@NonNull ViewGroup parent) {
        this(HomeDramaAllBuyItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    /**
     * Posts the empty-payload refresh tag once for each matching item, so two entries with the
     * same theater id post it twice; a null adapter or an empty list posts nothing, and null
     * entries are skipped.
     */
    private void checkRefreshData(FullSaleBeanEvent event) {
        if (adapter != null) {
            List<ItemPopularBean> lists = adapter.getItems();
            if (!lists.isEmpty()) {
                for (ItemPopularBean entity : lists) {
                    if (entity == null)continue;
                    if (entity.GetTheaterId() == event.getTheater_id()) {
                        EventBus.getDefault().post("", "drama_full_pay_succeed_refresh");
                    }
                }
            }
        }
    }

    /**
     * ThreadMode.POST delivers on the thread that posted the event; only request type 1 opens the
     * selected drama, while every success event still goes through the refresh check.
     */
    @Subscriber(tag = "drama_full_pay_succeed", mode = ThreadMode.POST)
    private void dramaFullSBuySucceed(FullSaleBeanEvent event) {
        if (event.getRequestType() == 1) {
            if (selectBean != null) {
                startVideo(selectBean);
            }
        }

        checkRefreshData(event);
    }

    @Subscriber(tag = "drama_full_pay_close_succeed", mode = ThreadMode.POST)
    private void dramaFullSBuySucceedClosed(FullSaleBeanEvent event) {
        checkRefreshData(event);
    }
    /**
     * Resumes at the chapter the history cache holds for the theater, takes the module name from
     * the current column, and then logs the click with the same 1-based location used in the show
     * events.
     */
    private void startVideo(ItemPopularBean item) {
        int history = HistoryCache.getInstance().GetRecentChapterId(item.GetTheaterId());
        VideoActivity.StartPlayback(viewBinding.getRoot().getContext(),
                new AppsflyerMgr.PlaybackParams()
                        .setTheaterId(item.GetTheaterId())
                        .setTheaterName(item.GetColumnTitle())
                        .setChapterId(history)
                        .setFromModule(String.valueOf(item.itemVoNew.column_type_id))
                        .setFromRecommendType(item.GetRecommendType())
                        .setFromModuleName(columnVo.title)
                        .setFromLocation(String.valueOf(item.position + 1))
                        .setFromPage(item.fromPage));

        MicoStatSdkMgr.INSTANCE.logDramaClickHomeV2(item.GetTheaterId(), item.GetColumnTitle(),
                item.fromPage,
                item.getTitle(),
                String.valueOf(item.itemVoNew.column_type_id),
                String.valueOf(item.position + 1), "full_series_sale");
    }


    /**
     * Registers this holder for the subscriber methods above; without it purchase events are not
     * received.
     */
    public void onViewAttachedToWindow() {
        EventBus.getDefault().register(this);
    }

    public void onViewDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Counts a render under "New2Bg-" plus the row position; when serverVo is null it returns
     * before touching any views, leaving the row as it was last bound.
     */
    public void refresh(HomeEntity data, int position){
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2Bg-" + position);
        columnVo = data.serverVo;
        if (columnVo == null)return;

        Context context = viewBinding.getRoot().getContext();
        ArrayList<ItemPopularBean> beans = new ArrayList<>();
        List<ResZoneColumnListNew.Item> list = columnVo.list;
        // Each bean keeps its index, so logged locations are index + 1; the source page depends on
        // the item's is_3ep_leave value.
        for (int i = 0; i < list.size(); i++) {
            ItemPopularBean bean = new ItemPopularBean();
            bean.itemVoNew = list.get(i);
            JumpVideoPage jumpVideoPage = JumpVideoPage.INSTANCE;
            //       合集来源
            bean.fromPage = jumpVideoPage.getDramaSourceHomePage(list.get(i).is_3ep_leave);
            bean.column_type_id = columnVo.column_type_id;
            bean.setTitle(data.serverVo.title);
            bean.position = i;
            beans.add(bean);
        }


        viewBinding.layoutViewMore.setVisibility(View.VISIBLE);
        viewBinding.titleTv.setText(columnVo.title);
        HelpUtils.setImageAutoMirrored(viewBinding.ivTopupReturn);
        // The click reads columnVo when tapped, so it always opens the column from the latest
        // refresh.
        viewBinding.layoutViewMore.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), DramaBuyActivity.class);
            intent.putExtra("column_type_id", columnVo.column_type_id);
            intent.putExtra("title", columnVo.title);
            v.getContext().startActivity(intent);
        });
        if (adapter == null) {
            // GridLayoutManager extends LinearLayoutManager, so the cast holds; one span with
            // horizontal orientation gives a single scrolling row.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1);
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            viewBinding.recyclerView.setLayoutManager(layoutManager);
            adapter = new DramaAllBuyAdapter(beans, new DramaFullSaleClickCallback() {
                @Override
                public void clickPosition(int position) {
                    // The position is looked up in the adapter's current items, so the selection
                    // follows the list set by the latest refresh.
                    DramaAllBuyHolder.setSelectBean(DramaAllBuyHolder.this, adapter.getItems().get(position));
                }
            });
            viewBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemPopularBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemPopularBean, ?> adapter, @NonNull View view, int position) {
                    // Placeholder items ignore taps; any other tap plays directly, with no
                    // purchase.
                    ItemPopularBean item = DramaAllBuyHolder.this.adapter.getItems().get(position);
                    if (item.isPlaceholder)return;
                    DramaAllBuyHolder.playVideo(DramaAllBuyHolder.this, item);
                }
            });
        } else {
            // The whole list is swapped, so every visible card is redrawn.
            adapter.setItems(beans);
            adapter.notifyDataSetChanged();
        }
    }

    public static void setSelectBean(DramaAllBuyHolder holder, ItemPopularBean bean) {
        holder.selectBean = bean;
    }

    public static void playVideo(DramaAllBuyHolder holder, ItemPopularBean bean) {
        holder.startVideo(bean);
    }
}
