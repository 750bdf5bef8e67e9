package com.evnora.playlet.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResMakeOrder;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.LoginModule;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.quicktopup.PopUpQuickTopUp;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import standin.server.BackendStandIn;

/** Unlocking from the player against the stand-in: drama 102 has 8 episodes, 2 free, 40 coins each; a new user has
 * 0 coins and 60 bonus, and 3 ad unlocks a day. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private BackendStandIn server;
    private ActivityController<VideoActivity> controller;
    private VideoViewModel viewModel;
    private ViewPager2 pager;

    @Before
    public void logIn() throws Exception {
        server = BackendStandIn.start(0);
        NetConfig.setNetServerUrl(server.baseUrl());
        EasyHttp.setBaseUrl(NetConfig.GetBaseUrl());
        AccountModule.getInstance().resDeviceLogin = null;
        AccountModule.getInstance().resUserBase = null;
        LoginModule.getInstance().Login();
        AppDriver.waitFor("device login", () -> AccountModule.getInstance().resDeviceLogin != null);
        // the application's own start-up login may still replace the session: asked until the user base answers
        int[] tries = {0};
        AppDriver.waitFor("login settled", () -> {
            if (tries[0]++ % 10 == 0) AccountModule.getInstance().UpdateUserBase();
            return user() != null;
        });
        AccountModule.getInstance().resUserBase = null;
    }

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    /** Opens drama 102 at an episode as the app does; it plays the last open episode up to there. */
    private void open(int ep) {
        if (controller != null) controller.pause().stop().destroy();
        Application app = RuntimeEnvironment.getApplication();
        VideoActivity.StartPlayback(app, new AppsflyerMgr.PlaybackParams().setTheaterId(102).setChapterId(102000 + ep).setFromPage("home"));
        controller = Robolectric.buildActivity(VideoActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        viewModel = new ViewModelProvider(controller.get()).get(VideoViewModel.class);
        pager = controller.get().findViewById(R.id.view_pager2);
        AppDriver.waitFor("user base", () -> user() != null);
    }

    private static ResUserBase.UserBaseVo user() {
        ResUserBase base = AccountModule.getInstance().resUserBase;
        return base == null ? null : base.data;
    }

    private View page(int index) {
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    private boolean locked(int index) {
        return page(index) != null && page(index).findViewById(R.id.cl_unlock_layer).getVisibility() == View.VISIBLE;
    }

    private void awaitPlays(int index) {
        AppDriver.waitFor("EP " + (index + 1) + " plays", () -> pager.getAdapter() != null && viewModel.getCurrentIndex() == index
                && viewModel.getCurrentPosition() > 0 && page(index) != null && !locked(index));
    }

    /** Swipes to a locked episode: its unlock layer shows. */
    private View swipeToLocked(int index) {
        pager.setCurrentItem(index, false);
        AppDriver.waitFor("EP " + (index + 1) + " locked", () -> viewModel.getCurrentIndex() == index && locked(index));
        return page(index);
    }

    private PopUpQuickTopUp quickTopUp() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof PopUpQuickTopUp) return (PopUpQuickTopUp) content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void coinsUntilTheBalanceRunsOutThenVipFromTheTopUpPopupAndItsGracePeriod() throws Exception {
        open(2);
        awaitPlays(1);
        swipeToLocked(2).findViewById(R.id.cl_button_unlock).performClick();
        awaitPlays(2);
        AppDriver.waitFor("balance refreshed", () -> user().bouns == 20);
        assertEquals(0, user().coins);

        // 20 left, EP 4 costs 40: the quick top-up popup, the episode stays locked
        swipeToLocked(3).findViewById(R.id.cl_button_unlock).performClick();
        AppDriver.waitFor("quick top-up shows", () -> quickTopUp() != null);
        assertEquals(0, TheaterModule.getInstance().GetCurChapterInfo().is_unlock);

        // its VIP pass: an order on the stand-in (Play is not reachable here; the test marks the order paid)
        ResMakeOrder.Data before = XBillingClient.getResOrderData(XBillingClient.getInstance());
        AppDriver.waitFor("VIP offer", () -> quickTopUp().findViewById(R.id.video_lock_all_popup_view).getVisibility() == View.VISIBLE);
        quickTopUp().findViewById(R.id.video_lock_all_popup_view).performClick();
        AppDriver.waitFor("VIP order", () -> XBillingClient.getResOrderData(XBillingClient.getInstance()) != before);
        ResMakeOrder.Data order = XBillingClient.getResOrderData(XBillingClient.getInstance());
        assertEquals("playlet_svip_weekly", order.google_id);
        assertTrue(server.markPaid(order.order_id));

        // back in the drama as VIP: EP 4 on plays without the unlock layer and without coins
        open(4);
        AppDriver.waitFor("VIP", () -> AccountModule.getInstance().isUserSVip());
        awaitPlays(3);
        pager.setCurrentItem(7, false);
        awaitPlays(7);
        assertEquals(20, user().bouns);

        // the pass ended: in its grace period a locked episode still opens without coins
        server.endVip(AccountModule.getInstance().resDeviceLogin.data.uid);
        open(4);
        AppDriver.waitFor("grace period", () -> !AccountModule.getInstance().isUserSVip() && AccountModule.getInstance().isSVipGracePeriod());
        awaitPlays(2);
        swipeToLocked(3).findViewById(R.id.cl_button_unlock).performClick();
        awaitPlays(3);
        AppDriver.waitFor("grace unlock counted", () -> user().gp_use_count == 1);
        assertEquals(20, user().bouns);
    }

    @Test
    public void adUnlocksOpenEpisodesUntilTheDailyLimit() throws Exception {
        open(2);
        awaitPlays(1);
        for (int index = 2; index <= 4; index++) {
            View page = swipeToLocked(index);
            assertEquals(View.VISIBLE, page.findViewById(R.id.cl_watch_ad_status_layout).getVisibility());
            page.findViewById(R.id.cl_watch_ad_normal).performClick();
            awaitPlays(index);
        }
        assertEquals(3, TheaterModule.getInstance().GetTheaterInfo().watch_ad_count);

        // the limit reached: EP 6 offers no ad, only the unlock button
        View page = swipeToLocked(5);
        assertEquals(View.GONE, page.findViewById(R.id.cl_watch_ad_status_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_watch_ad_disabled).getVisibility());
        assertEquals(60, user().bouns);
    }
}
