/*
 * Robolectric tests that drive the top-up store (TopUpActivityNew) against a BackendStandIn
 * server, which is started once for the whole class and whose URL is handed to NetConfig before
 * any screen is built. Each test registers its instance on the EventBus and waits for the
 * device-login event before it runs. Subscribers record that login and every recharge result. The
 * await helper pumps the main looper until a condition holds or 20 seconds pass, and the other
 * helpers lay out lists and search view trees. The tests cover the product list, a Play purchase
 * that fails, a web order paid on the server, a store opened by a link, and a win-back float.
 */
package com.evnora.playlet.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.SchemeRouterActivity;
import com.evnora.playlet.api.response.ResMakeOrder;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResOrderMatrix;
import com.evnora.playlet.module.RestoreSubscriptionModule;
import com.evnora.playlet.view.RestoreSubscriptionDiscountPop;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.thirdpay.PopPaymentInquiry;
import com.evnora.playlet.topup.bean.CongratulationsNorFragment;
import com.evnora.playlet.topup.bean.TopUpListBean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.BackendStandIn;

/** The store against the backend stand-in: products, a Play purchase (no Play service here) and a web payment. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private static BackendStandIn server;
    /**
     * Messages from on_recharge_success in arrival order; JUnit builds a new instance for each
     * test, so every test starts with an empty list.
     */
    private final List<String> recharge = new ArrayList<>();
    /**
     * Set only by onDeviceLogin; loggedIn() blocks the test until it is true.
     */
    private boolean loggedIn;

    @BeforeClass
    public static void startServer() throws Exception {
        // The base URL goes to both the system property and NetConfig so that any code reading
        // either one reaches this server.
        server = BackendStandIn.start(0);
        System.setProperty(NetConfig.SERVER_PROPERTY, server.baseUrl());
        NetConfig.setNetServerUrl(server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loggedIn() {
        // Registering has to come before the wait, or the login event could never reach this
        // instance's subscriber.
        EventBus.getDefault().register(this);
        await(() -> loggedIn);
    }

    @After
    public void unregister() {
        // Without this, the previous test's instance would keep collecting events posted during
        // later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "OnDeviceLogin", mode = ThreadMode.POST)
    public void onDeviceLogin(Object login) {
        loggedIn = true;
    }

    @Subscriber(tag = "on_recharge_success", mode = ThreadMode.POST)
    public void onRecharge(String msg) {
        recharge.add(msg);
    }

    /**
     * The condition is checked before any idling, so an already-true condition returns at once.
     * Otherwise each round advances the main looper by 50 ms and then sleeps 20 ms of real time so
     * that work on other threads can post back. Past the 20,000 ms deadline, fail() ends the test.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * setup() brings the activity to resumed; the store is returned only once the product list has
     * at least one item.
     */
    private static ActivityController<TopUpActivityNew> openStore() {
        ActivityController<TopUpActivityNew> store = Robolectric.buildActivity(TopUpActivityNew.class).setup();
        RecyclerView rv = store.get().findViewById(R.id.rv_products);
        await(() -> rv.getAdapter().getItemCount() > 0);
        return store;
    }

    /**
     * The RecyclerView is measured at an exact 1080 px width and at most 4000 px height, then laid
     * out, because findViewHolderForAdapterPosition returns a holder only for laid-out rows.
     * Without the layout step the click would hit a null holder.
     */
    private static void click(RecyclerView rv, int position) {
        await(() -> rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Depth-first and pre-order: the root itself is tested first, then children in index order.
     * Returns the first match, or null when there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void storeListsTheStandInsProducts() {
        RecyclerView rv = openStore().get().findViewById(R.id.rv_products);
        List<Integer> gears = new ArrayList<>();
        for (Object item : ((com.evnora.playlet.topup.adapter.TopUpItemAdapter) rv.getAdapter()).getItems()) {
            gears.add(((TopUpListBean) item).product.gear_id);
        }
        // the offers the stand-in still makes this user (its welcome pack until a first purchase), then the coin packs
        List<Integer> expected = new ArrayList<>();
        // Expected order is each shop-position offer's gear_id as OrderModule returns them,
        // followed by coin packs 1, 2 and 3; e.g. one offer with gear 9 gives [9, 1, 2, 3].
        for (ResOrderList.Product offer : OrderModule.getInstance().GetShowProductOffer(OrderModule.POSITION_SHOP)) expected.add(offer.gear_id);
        expected.addAll(List.of(1, 2, 3));
        assertEquals(expected, gears);
    }

    @Test
    public void playPurchaseEndsInTheBillingUnavailablePath() {
        ActivityController<TopUpActivityNew> store = openStore();
        RecyclerView rv = store.get().findViewById(R.id.rv_products);
        click(rv, 1);
        // The flag is already true right after the click, before the billing flow has answered.
        assertTrue(XBillingClient.getInstance().IsTopUpIng);
        // With no Play service, the flow reports "Fail" on on_recharge_success and clears both the
        // top-up flag and the client-init flag.
        await(() -> !recharge.isEmpty());
        assertEquals("Fail", recharge.get(0));
        assertFalse(XBillingClient.getInstance().IsTopUpIng);
        assertFalse(XBillingClient.getInstance().isClientInit);
    }

    @Test
    public void webOrderStaysUnpaidUntilPaidThenShowsTheCoins() {
        AppDriver.installBrowser();

        ActivityController<TopUpActivityNew> store = openStore();
        TopUpActivityNew activity = store.get();
        // pay by card (pay_type 2)
        RecyclerView pay = ((com.evnora.playlet.thirdpay.view.PayMethodLayoutView) activity.findViewById(R.id.pay_layout)).getRecyclerView();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pay_layout).getVisibility());
        assertTrue(AppDriver.visibleTexts(pay).containsAll(List.of("Google Pay", "Card")));
        click(pay, 1);
        // The products are only clicked after the chosen method is recorded as 2; the next wait
        // also confirms the list was rebuilt with pay_type 2, so the click takes the web path.
        await(() -> OrderModule.getInstance().getCurPaymentMethod(OrderModule.POSITION_SHOP) == 2);
        RecyclerView rv = activity.findViewById(R.id.rv_products);
        await(() -> ((TopUpListBean) ((com.evnora.playlet.topup.adapter.TopUpItemAdapter) rv.getAdapter()).getItems().get(1)).product.pay_type == 2);
        click(rv, 1);

        // peek leaves the intent queued, so the getNextStartedActivity call below still receives
        // it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The order id travels as the order_id query parameter of the URL opened in the browser.
        String orderId = open.getData().getQueryParameter("order_id");
        assertNotNull(orderId);

        // back from the browser: the order is unpaid, so the store asks
        store.pause().resume();
        ViewGroup content = activity.findViewById(android.R.id.content);
        await(() -> find(content, PopPaymentInquiry.class) != null);
        assertNull(find(content, CongratulationsNorFragment.class));

        // markPaid returns true for an order the server knows; the inquiry button then makes the
        // store check again, now finding the order paid.
        assertTrue(server.markPaid(orderId));
        find(content, PopPaymentInquiry.class).findViewById(R.id.btn_success).performClick();
        await(() -> find(content, CongratulationsNorFragment.class) != null);
        TextView coins = find(content, CongratulationsNorFragment.class).findViewById(R.id.textView106);
        ResOrderList.Product bought = ((TopUpListBean) ((com.evnora.playlet.topup.adapter.TopUpItemAdapter) rv.getAdapter()).getItems().get(1)).product;
        // The text is built from the bought product's currency; e.g. current_game_currency 500
        // gives "+500 Coins".
        assertEquals("+" + bought.current_game_currency + " Coins", coins.getText().toString());
    }

    @Test
    public void storeOpenedByALinkShowsTheBalanceAndOrdersAVipCard() {
        // Clearing the cached user base means a non-empty balance can only come from a fresh
        // fetch.
        AccountModule.getInstance().resUserBase = null;
        Activity router = Robolectric.buildActivity(SchemeRouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("playlet://route?page=store"))).setup().get();
        Intent link = shadowOf(router).getNextStartedActivity();
        while (!TopUpActivityNew.class.getName().equals(link.getComponent().getClassName())) link = shadowOf(router).getNextStartedActivity();
        TopUpActivityNew store = Robolectric.buildActivity(TopUpActivityNew.class, link).setup().get();
        TextView balance = store.findViewById(R.id.tv_balance);
        await(() -> balance.length() > 0);

        // Compared by identity below, so the wait ends only when a new order object replaces this
        // one, even when it is null.
        ResMakeOrder.Data before = XBillingClient.getResOrderData(XBillingClient.getInstance());
        // The VIP cards are the first RecyclerView found inside the svip_banner view tree.
        RecyclerView cards = find(store.findViewById(R.id.svip_banner), RecyclerView.class);
        click(cards, 0);
        await(() -> XBillingClient.getResOrderData(XBillingClient.getInstance()) != before);
        assertEquals("playlet_svip_weekly", XBillingClient.getResOrderData(XBillingClient.getInstance()).google_id);
    }

    @Test
    public void winBackFloatEventShowsItsPopup() {
        TopUpActivityNew activity = openStore().get();
        // a win-back offer on the stand-in's weekly pass: popup_type 1 (restore), closed to a float (close_style 2)
        ResOrderList.OrderVo offer = new ResOrderList.OrderVo();
        // The offer holds the same svip object as the loaded order list, so the end time set next
        // also changes OrderModule's data.
        offer.svip = OrderModule.getInstance().resOrderList.data.svip;
        // The end time is in epoch seconds, one hour ahead, so the discount has not expired.
        offer.svip.discount_end_time = System.currentTimeMillis() / 1000 + 3600;
        offer.popup_type = 1;
        offer.close_style = 2;
        RestoreSubscriptionModule.getInstance().setRestoreSubscriptionData(ResOrderMatrix.from(offer));

        // Posting 1 on this tag makes the store add the float, found below by its cl_root id.
        EventBus.getDefault().post(1, "restore_show_float_event");
        ViewGroup content = activity.findViewById(android.R.id.content);
        await(() -> content.findViewById(R.id.cl_root) != null);
        content.findViewById(R.id.cl_root).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("restore_subscription_dialog") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("restore_subscription_dialog") instanceof RestoreSubscriptionDiscountPop);
    }
}
