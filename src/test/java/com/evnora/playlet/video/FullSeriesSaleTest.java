package com.evnora.playlet.video;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResMakeOrder;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.newHome.HomeRecommendationDramaAllBuyView;
import com.evnora.playlet.quicktopup.PopUpQuickTopUp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A free user's whole-series offers in the player: the card on a locked episode and on the page, and the popup after the quick top-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class FullSeriesSaleTest extends PlayerFromHome {
    @Test
    public void theCardOrdersTheWholeSeriesStaysClosedOnceClosedAndTheQuickTopUpClosedUnusedOffersTheSeries() {
        openDrama();
        awaitPlays(0);
        // EP 3 locked: the card with the series' price; a tap orders it
        View card = swipeToLocked(2).findViewById(R.id.video_lock_all_drama_view);
        AppDriver.waitFor("the whole-series card", () -> card.getVisibility() == View.VISIBLE);
        assertEquals("$2.99", ((TextView) card.findViewById(R.id.price_tv)).getText().toString());
        ResMakeOrder.Data before = XBillingClient.getResOrderData(XBillingClient.getInstance());
        card.performClick();
        AppDriver.waitFor("the whole-series order", () -> XBillingClient.getResOrderData(XBillingClient.getInstance()) != before);
        assertEquals("playlet_full_series", XBillingClient.getResOrderData(XBillingClient.getInstance()).google_id);

        // EP 3 by an ad: its page's card, closed, stays closed on the other pages of this player
        page(2).findViewById(R.id.cl_watch_ad_normal).performClick();
        awaitPlays(2);
        View pageCard = page(2).findViewById(R.id.video_drama_all_buy_view);
        assertEquals(View.VISIBLE, pageCard.getVisibility());
        pageCard.findViewById(R.id.iv_close).performClick();
        ((ViewPager2) player.get().findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        awaitPlays(1);
        assertEquals(View.GONE, page(1).findViewById(R.id.video_drama_all_buy_view).getVisibility());

        // EP 4 by the bonus (20 left), EP 5 short: the quick top-up, closed unused, offers the whole series
        swipeToLocked(3).findViewById(R.id.cl_button_unlock).performClick();
        awaitPlays(3);
        swipeToLocked(4).findViewById(R.id.cl_button_unlock).performClick();
        AppDriver.waitFor("the quick top-up's offers", () -> popup(PopUpQuickTopUp.class) != null
                && popup(PopUpQuickTopUp.class).findViewById(R.id.video_lock_all_popup_view).getVisibility() == View.VISIBLE);
        popup(PopUpQuickTopUp.class).dismiss();
        AppDriver.waitFor("the whole-series popup", () -> popup(HomeRecommendationDramaAllBuyView.class) != null);
    }
}
