/*
 * Robolectric tests on PlayerFromHome for a lapsed pass offered back through Restore. The first
 * test buys a weekly pass, marks it paid and ends it on the server. It then opens Restore, closes
 * the offer, and checks that a banner shows on the player page and as the first Home row (item
 * type 13). The second test delays the Home column list so that a banner event arrives before the
 * rows and must stay first. The last test checks how HelpUtils.formatPrice shortens prices.
 */
package com.evnora.playlet.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.newHome.ConcatAdapter;
import com.evnora.playlet.video.PlayerFromHome;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

/** A lapsed pass: the store's Restore offers it back (stand-in's app/discountPopupV2); closed, it stays as a banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WinBackTest extends PlayerFromHome {
    @Test
    public void theRestoreOfferClosedToABannerShowsOnThePlayerAndOnHome() {
        startApp();
        View decor = main.get().getWindow().getDecorView();
        // Home must have rows before the drama card can be tapped in playDrama101.
        AppDriver.waitFor("the Home rows", () -> AppDriver.find(decor, RecyclerView.class, v -> v.getAdapter() instanceof ConcatAdapter && v.getAdapter().getItemCount() > 0) != null);
        playDrama101();

        // a weekly pass bought in the store (paid here by the test), then ended
        TopUpActivityNew.start(player.get());
        // The store is built from the intent that TopUpActivityNew.start queued on the player.
        TopUpActivityNew store = Robolectric.buildActivity(TopUpActivityNew.class, shadowOf(player.get()).getNextStartedActivity()).setup().get();
        // The predicate accepts any RecyclerView, so the first one under svip_banner is taken as
        // the card list.
        RecyclerView cards = AppDriver.find(store.findViewById(R.id.svip_banner), RecyclerView.class, v -> true);
        AppDriver.waitFor("the VIP cards", () -> cards.findViewHolderForAdapterPosition(0) != null);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Requires that no order data existed before the card was clicked, since the wait only
        // checks for non-null.
        AppDriver.waitFor("the VIP order", () -> XBillingClient.getResOrderData(XBillingClient.getInstance()) != null);
        assertTrue(server.markPaid(XBillingClient.getResOrderData(XBillingClient.getInstance()).order_id));
        // Ends the pass for the logged-in device's uid, so Restore finds a lapsed subscription.
        server.endVip(AccountModule.getInstance().resDeviceLogin.data.uid);

        store.findViewById(R.id.tv_restore).performClick();
        FragmentManager fm = store.getSupportFragmentManager();
        // Both the fragment and its view are required, because requireView below throws when the
        // view has not been created.
        AppDriver.waitFor("the restore offer", () -> fm.findFragmentByTag("restore_subscription_dialog") != null && fm.findFragmentByTag("restore_subscription_dialog").getView() != null);
        fm.findFragmentByTag("restore_subscription_dialog").requireView().findViewById(R.id.close_iv).performClick();

        // Page 0 is EP 1 of the player that is still open under the store.
        View page = page(0);
        AppDriver.waitFor("the player's banner", () -> page.findViewById(R.id.week_svip_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.restore_tv).getVisibility());

        RecyclerView rows = AppDriver.find(decor, RecyclerView.class, v -> v.getAdapter() instanceof ConcatAdapter);
        // Item type 13 in the first Home slot is the restore banner; its texts are read once the
        // row is scrolled into view and bound.
        assertEquals(13, ((ConcatAdapter) rows.getAdapter()).getItems().get(0).itemType);
        rows.scrollToPosition(0);
        AppDriver.waitFor("the Home banner", () -> rows.findViewHolderForAdapterPosition(0) != null);
        assertTrue(AppDriver.visibleTexts(rows.findViewHolderForAdapterPosition(0).itemView)
                .containsAll(List.of("Get 50% OFF", "Restore your pass for $3.49 (was $6.99)")));
    }

    @Test
    public void theRestoreBannerThatComesBeforeTheHomeRowsStaysOnTopOfThem() {
        // Answering the column list 1500 ms late leaves time for the banner event to arrive while
        // the Home tab has no rows.
        server.delay("column/columnList", 1500);
        startApp();
        View decor = main.get().getWindow().getDecorView();
        // a returning device opens on Shorts
        AppDriver.waitFor("the device login", () -> AccountModule.getInstance().resDeviceLogin != null);
        AppDriver.clickText(decor, "Home");
        AppDriver.waitFor("the first Home tab", () -> AppDriver.find(decor, RecyclerView.class, v -> v.getAdapter() instanceof ConcatAdapter) != null);
        ConcatAdapter rows = (ConcatAdapter) AppDriver.find(decor, RecyclerView.class, v -> v.getAdapter() instanceof ConcatAdapter).getAdapter();
        // Zero items confirms that neither the rows nor a banner are present yet.
        assertEquals(0, rows.getItemCount());
        // the start-up queue's restore offer closed to a banner, before the tab's rows came
        EventBus.getDefault().post(1, "restore_show_banner_event");
        // More than one item means the rows arrived alongside the banner, which must still hold
        // position 0.
        AppDriver.waitFor("the Home rows", () -> rows.getItemCount() > 1);
        assertEquals(13, rows.getItems().get(0).itemType);
        // Restores the normal timing so later tests get the column list without delay.
        server.delay("column/columnList", 0);
    }

    /** The offer's prices (HelpUtils.formatPrice): trailing decimal zeros go, a thousands group stays. */
    @Test
    public void aPriceDropsTrailingDecimalZerosButKeepsItsThousands() {
        // Trailing decimal zeros are dropped: "$4.90" becomes "$4.9".
        assertEquals("$4.9", HelpUtils.formatPrice("$4.90"));
        // Here the dot groups thousands, so "Rp 15.000" is returned unchanged.
        assertEquals("Rp 15.000", HelpUtils.formatPrice("Rp 15.000"));
    }
}
