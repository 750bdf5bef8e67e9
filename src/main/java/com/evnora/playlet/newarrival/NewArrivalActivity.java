/*
 * Screen with two lists, new releases and coming soon, filled from a single fetch in onCreate.
 * show routes each returned row to one of the adapters by its column code and sets that list's
 * heading. A tap on a new release starts normal playback, a coming-soon cover starts a preview,
 * and the reserve toggle calls the reservation service and updates the item on success.
 */
package com.evnora.playlet.newarrival;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.newarrival.comingsoon.NewArrivalComingSoonAdapter;
import com.evnora.playlet.newarrival.newrelease.NewArrivalNewReleaseAdapter;
import com.evnora.playlet.services.ServiceCenter;
import com.evnora.playlet.services.entity.BaseEntity;
import com.evnora.playlet.video.VideoActivity;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * New Arrivals ("view more" of the home rank and coming-soon rows): the rows of `column/newArrivals`, new releases
 * (open the player) and coming soon (preview, reserve / cancel).
 */
public class NewArrivalActivity extends AppCompatActivity {
    /**
     * Rows with this column code go to the coming-soon list; every other row goes to new releases.
     */
    private static final String CODE_COMING_SOON = "coming_soon";
    private NewArrivalNewReleaseAdapter releaseAdapter;
    private NewArrivalComingSoonAdapter comingSoonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_arrival);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        releaseAdapter = new NewArrivalNewReleaseAdapter(new ArrayList<>());
        releaseAdapter.setOnItemClickListener((a, v, position) -> play(a.getItems().get(position), false));
        RecyclerView rvRelease = findViewById(R.id.rv_new_release);
        rvRelease.setLayoutManager(new LinearLayoutManager(this));
        rvRelease.setAdapter(releaseAdapter);

        comingSoonAdapter = new NewArrivalComingSoonAdapter(new ArrayList<>());
        // These listeners are Kotlin function types, so the Java lambdas must return
        // Unit.INSTANCE.
        comingSoonAdapter.setOnClickCoverListener(bean -> {
            play(bean, true);
            return Unit.INSTANCE;
        });
        comingSoonAdapter.setOnToggleReserveListener(bean -> {
            toggleReserve(bean);
            return Unit.INSTANCE;
        });
        RecyclerView rvComingSoon = findViewById(R.id.rv_coming_soon);
        rvComingSoon.setLayoutManager(new LinearLayoutManager(this));
        rvComingSoon.setAdapter(comingSoonAdapter);

        // Errors are ignored, which leaves both lists empty.
        ServiceCenter.getNewArrivalService().fetchNewArrivals(new SimpleCallBack<ResZoneColumnListNew>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResZoneColumnListNew response) {
                // A reply that arrives after finish() is dropped.
                if (!isFinishing() && response.data != null) {
                    show(response.data);
                }
            }
        });
    }

    private void show(Iterable<ResZoneColumnListNew.Data> rows) {
        for (ResZoneColumnListNew.Data row : rows) {
            // Rows are not merged: if two rows are not coming soon, the second replaces the first
            // one's items and heading in the new release list.
            boolean comingSoon = CODE_COMING_SOON.equals(row.column_code);
            ArrayList<ItemPopularBean> beans = new ArrayList<>();
            // A null list still sets the heading but submits an empty list.
            for (int i = 0; row.list != null && i < row.list.size(); i++) {
                ItemPopularBean bean = new ItemPopularBean();
                bean.itemVoNew = row.list.get(i);
                bean.column_type_id = row.column_type_id;
                bean.column_code = row.column_code;
                // Zero-based here; play reports it one-based, so the third item is sent as
                // location 3.
                bean.position = i;
                bean.setTitle(row.title);
                beans.add(bean);
            }
            ((TextView) findViewById(comingSoon ? R.id.tv_coming_soon : R.id.tv_new_release)).setText(row.title);
            if (comingSoon) {
                comingSoonAdapter.submitList(beans);
            } else {
                releaseAdapter.submitList(beans);
            }
        }
    }

    private void play(ItemPopularBean bean, boolean preview) {
        AppsflyerMgr.PlaybackParams params = new AppsflyerMgr.PlaybackParams()
                .setTheaterId(bean.GetTheaterId())
                .setTheaterName(bean.GetColumnTitle())
                .setChapterId(-2)
                .setFromModule(String.valueOf(bean.column_type_id))
                .setFromModuleName(bean.getTitle())
                .setFromRecommendType(bean.GetRecommendType())
                .setFromLocation(String.valueOf(bean.position + 1))
                .setFromPage("new_arrivals");
        // Preview playback also takes the source label and the column id.
        if (preview) {
            VideoActivity.StartPlaybackOfPreview(this, params, "preview", bean.column_type_id);
        } else {
            VideoActivity.StartPlayback(this, params);
        }
    }

    private void toggleReserve(ItemPopularBean bean) {
        // The action is picked from the current state: 0 means not reserved, so reserve; any other
        // value cancels.
        boolean reserve = bean.itemVoNew.is_reservation == 0;
        SimpleCallBack<BaseEntity> callBack = new SimpleCallBack<BaseEntity>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // The local state is flipped only after the server accepts; on error the item and
                // its button stay as they were.
                bean.itemVoNew.is_reservation = reserve ? 1 : 0;
                ToastUtils.showShort(reserve ? R.string.s_code_reserved_suc : R.string.s_code_next_tip_1);
                // Rebinds only this item with the "reserve" payload, using the index looked up
                // when the reply arrives.
                comingSoonAdapter.notifyItemChanged(comingSoonAdapter.getItems().indexOf(bean), "reserve");
            }
        };
        if (reserve) {
            ServiceCenter.RESERVATION().PostAddReservation(bean.GetTheaterId(), callBack);
        } else {
            // The cancel call takes the ids as one string, which CollectModule builds from the
            // list.
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(bean.GetTheaterId());
            ServiceCenter.RESERVATION().PostCancelReservation(CollectModule.getInstance().GetArrayStr(ids), callBack);
        }
    }
}
