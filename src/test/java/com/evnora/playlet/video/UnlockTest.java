package com.evnora.playlet.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResMakeOrder;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.TheaterModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unlocking by coins, the quick top-up popup when they run short, VIP bought there, and its grace period. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest extends UnlockDriver {
    @Test
    public void coinsUntilTheBalanceRunsOutThenVipFromTheTopUpPopupAndItsGracePeriod() {
        // The first paid unlock should take the bonus down to 20 with coins at 0. That leaves too
        // little for EP 4 at 40.
        open(2);
        awaitPlays(1);
        swipeToLocked(2).findViewById(R.id.cl_button_unlock).performClick();
        awaitPlays(2);
        // The balance is refreshed asynchronously after the unlock, so it is polled rather than
        // asserted at once.
        AppDriver.waitFor("balance refreshed", () -> user().bouns == 20);
        assertEquals(0, user().coins);

        // 20 left, EP 4 costs 40: the quick top-up popup, the episode stays locked
        swipeToLocked(3).findViewById(R.id.cl_button_unlock).performClick();
        AppDriver.waitFor("quick top-up shows", () -> quickTopUp() != null);
        assertEquals(0, TheaterModule.getInstance().GetCurChapterInfo().is_unlock);

        // its VIP pass: an order on the stand-in (Play is not reachable here; the test marks the order paid)
        ResMakeOrder.Data before = XBillingClient.getResOrderData(XBillingClient.getInstance());
        // The VIP offer in the popup appears asynchronously. Clicking it before it is visible
        // would miss it.
        AppDriver.waitFor("VIP offer", () -> quickTopUp().findViewById(R.id.video_lock_all_popup_view).getVisibility() == View.VISIBLE);
        quickTopUp().findViewById(R.id.video_lock_all_popup_view).performClick();
        AppDriver.waitFor("VIP order", () -> XBillingClient.getResOrderData(XBillingClient.getInstance()) != before);
        ResMakeOrder.Data order = XBillingClient.getResOrderData(XBillingClient.getInstance());
        assertEquals("playlet_svip_weekly", order.google_id);
        // This is asserted, so an unknown order fails here rather than later as a timeout waiting
        // for VIP.
        assertTrue(server.markPaid(order.order_id));

        // back in the drama as VIP: EP 4 on plays without the unlock layer and without coins
        open(4);
        AppDriver.waitFor("VIP", () -> AccountModule.getInstance().isUserSVip());
        awaitPlays(3);
        // Item 7 is past the free episodes. It plays with no unlock, and an unchanged bonus of 20
        // shows that no coins were spent.
        pager.setCurrentItem(7, false);
        awaitPlays(7);
        assertEquals(20, user().bouns);

        // the pass ended: in its grace period a locked episode still opens without coins
        server.endVip(AccountModule.getInstance().resDeviceLogin.data.uid);
        open(4);
        // Both must hold: the pass has ended, yet the grace period is on.
        AppDriver.waitFor("grace period", () -> !AccountModule.getInstance().isUserSVip() && AccountModule.getInstance().isSVipGracePeriod());
        awaitPlays(2);
        swipeToLocked(3).findViewById(R.id.cl_button_unlock).performClick();
        awaitPlays(3);
        // The grace unlock is counted, and the bonus stays at 20.
        AppDriver.waitFor("grace unlock counted", () -> user().gp_use_count == 1);
        assertEquals(20, user().bouns);
    }

}
