/*
 * Lists the dramas of one column in a three-column grid and lets the user play them or buy them
 * whole. onCreate reads the column id and title from the intent, registers for bus events,
 * initialises billing and calls load. load fetches through the facade and turns each result item
 * into an ItemPopularBean. Taps go to play, and the adapter's position callback records
 * selectBean. Payment events reload the list, and a successful one with request type 1 first plays
 * the recorded drama.
 */
package com.evnora.playlet.dramabuy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResFullSaleDataResponse;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.billing.XBillingClientThirdParty;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.newHome.dramaallbuy.DramaAllBuyMoreAdapter;
import com.evnora.playlet.video.VideoActivity;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 整剧热销 “查看更多”：column/viewMore 的剧集，可直接整剧购买
 */
public class DramaBuyActivity extends AppCompatActivity {
    private static final String SOURCE_PAGE = "full_series_sale_more";
    private final DramaFullSaleFacade facade = new DramaFullSaleFacade();
    private DramaAllBuyMoreAdapter adapter;
    private ItemPopularBean selectBean;
    private View progress;
    private int columnTypeId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drama_buy);
        // Defaults to 0 when the extra is absent; it is both the request key and the fromModule
        // value in playback tracking.
        columnTypeId = getIntent().getIntExtra("column_type_id", 0);
        title = getIntent().getStringExtra("title");
        // Paired with unregister in onDestroy; both subscriber methods below only fire between the
        // two.
        EventBus.getDefault().register(this);
        XBillingClient.getInstance().Init(this);
        progress = findViewById(R.id.progress);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        RecyclerView rv = findViewById(R.id.rv_drama);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // The lambda reads adapter only when invoked after setup, so the field is assigned by
        // then; selectBean stays null until this callback fires.
        adapter = new DramaAllBuyMoreAdapter(new ArrayList<>(), position -> selectBean = adapter.getItems().get(position));
        adapter.setOnItemClickListener((a, view, position) -> play(adapter.getItems().get(position)));
        rv.setAdapter(adapter);
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        XBillingClientThirdParty.checkReturn(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void load() {
        facade.sendDramaFullSaleRequest(columnTypeId, new SimpleCallBack<ResFullSaleDataResponse>() {
            @Override
            public void onError(ApiException e) {
                // On error the grid keeps whatever it showed before.
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ResFullSaleDataResponse res) {
                progress.setVisibility(View.GONE);
                ArrayList<ItemPopularBean> beans = new ArrayList<>();
                // A null response or null data yields an empty list, which clears the grid.
                if (res != null && res.data != null) {
                    for (int i = 0; i < res.data.size(); i++) {
                        ItemPopularBean bean = new ItemPopularBean();
                        bean.itemVoNew = res.data.get(i);
                        bean.fromPage = SOURCE_PAGE;
                        bean.column_type_id = columnTypeId;
                        bean.setTitle(title);
                        // Zero-based index; play reports it plus one, so the first item gives
                        // fromLocation "1".
                        bean.position = i;
                        beans.add(bean);
                    }
                }
                adapter.setItems(beans);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void play(ItemPopularBean item) {
        // The chapter id is HistoryCache's recent chapter for this theater.
        VideoActivity.StartPlayback(this, new AppsflyerMgr.PlaybackParams()
                .setTheaterId(item.GetTheaterId())
                .setTheaterName(item.GetColumnTitle())
                .setChapterId(HistoryCache.getInstance().GetRecentChapterId(item.GetTheaterId()))
                .setFromModule(String.valueOf(columnTypeId))
                .setFromModuleName(title)
                .setFromLocation(String.valueOf(item.position + 1))
                .setFromPage(SOURCE_PAGE));
    }

    @Subscriber(tag = "drama_full_pay_succeed", mode = ThreadMode.MAIN)
    public void OnFullPaySucceed(FullSaleBeanEvent event) {
        // Without a recorded selection nothing plays, but the list still reloads.
        if (event.getRequestType() == 1 && selectBean != null) {
            play(selectBean);
        }
        load();
    }

    @Subscriber(tag = "drama_full_pay_close_succeed", mode = ThreadMode.MAIN)
    public void OnFullPayClosed(FullSaleBeanEvent event) {
        load();
    }
}
