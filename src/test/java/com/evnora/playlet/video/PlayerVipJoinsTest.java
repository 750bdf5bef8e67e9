package com.evnora.playlet.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.LoginModule;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.quicktopup.PopUpQuickTopUp;
import com.evnora.playlet.thirdpay.view.PayMethodLayoutView;
import com.evnora.playlet.topup.TopUpActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * VIP in the player, from the Home card of drama 102 (8 episodes, 2 free, 40 coins each; a new user has 60 bonus):
 * bought while the player is open, then lapsed into its grace period at the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PlayerVipJoinsTest extends PlayerFromHome {
    @Test
    public void vipBoughtWhileThePlayerIsOpenOpensItsLockedEpisodesThenItsGraceFloatOpensTheGracePeriodPopup() {
        AppDriver.installBrowser();

        openDrama();
        awaitPlays(0);
        // EP 3 by the bonus (20 left); EP 4 is short of coins: the quick top-up, and its store
        swipeToLocked(2).findViewById(R.id.cl_button_unlock).performClick();
        awaitPlays(2);
        swipeToLocked(3).findViewById(R.id.cl_button_unlock).performClick();
        AppDriver.waitFor("quick top-up", () -> popup(PopUpQuickTopUp.class) != null);
        popup(PopUpQuickTopUp.class).findViewById(R.id.tv_store).performClick();
        ActivityController<TopUpActivityNew> store = Robolectric.buildActivity(TopUpActivityNew.class,
                shadowOf(player.get()).getNextStartedActivity()).setup();

        // the weekly pass by card: a pay link, paid there, then back in the store
        RecyclerView pay = ((PayMethodLayoutView) store.get().findViewById(R.id.pay_layout)).getRecyclerView();
        AppDriver.waitFor("pay methods", () -> pay.getAdapter() != null && pay.getAdapter().getItemCount() > 1);
        pay.scrollToPosition(1);
        pay.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        pay.layout(0, 0, 1080, pay.getMeasuredHeight());
        pay.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.waitFor("card prices", () -> OrderModule.getInstance().resOrderList.data.svipList.get(0).pay_type == 2);
        ViewPager2 banner = (ViewPager2) ((ViewGroup) store.get().findViewById(R.id.svip_banner)).getChildAt(0);
        AppDriver.waitFor("VIP pass shown", () -> ((RecyclerView) banner.getChildAt(0)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) banner.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.waitFor("pay link opened", () -> shadowOf(store.get()).peekNextStartedActivity() != null);
        String orderId = shadowOf(store.get()).getNextStartedActivity().getData().getQueryParameter("order_id");
        assertNotNull(orderId);
        assertTrue(server.markPaid(orderId));
        // the player's re-fetch of the episodes answers before the user base
        server.delay("user/userBase", 1500);
        store.pause().resume();

        // back in the same player: EP 4 and the next locked episodes play without their unlock layer, the quick top-up closed
        AppDriver.waitFor("VIP", () -> AccountModule.getInstance().isUserSVip());
        store.pause().stop().destroy();
        awaitPlays(3);
        AppDriver.waitFor("the quick top-up closes", () -> popup(PopUpQuickTopUp.class) == null);
        server.delay("user/userBase", 0);
        ((ViewPager2) player.get().findViewById(R.id.view_pager2)).setCurrentItem(4, false);
        awaitPlays(4);
        assertFalse(viewModel.isNeedReGetDetail());

        // the pass ends; the app's next start (the device login again) learns its grace period, and in the player the
        // grace float opens the grace-period popup
        server.endVip(AccountModule.getInstance().resDeviceLogin.data.uid);
        player.pause().stop().destroy();
        LoginModule.getInstance().Login();
        AppDriver.waitFor("grace period", () -> AccountModule.getInstance().isSVipGracePeriod()
                && PopUpOrderMgr.getInstance().resSVipGracePeriodVo != null);
        AppDriver.clickText(main.get().getWindow().getDecorView(), "Home");
        openDrama();
        page(viewModel.getCurrentIndex()).findViewById(R.id.cl_root).performClick();
        AppDriver.settle();
        assertNotNull(player.get().getSupportFragmentManager().findFragmentByTag("svip_grace_period"));
    }
}
