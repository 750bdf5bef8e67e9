/*
 * Replays a lapsed subscriber's next start. A first run plays drama 101, ends the pass on the
 * server and tears down both screens. A cold start then clears the popups that open on Shorts in
 * turn: the service notice, the full-series sale and the win-back offer. Home must then show a
 * first row of the expected type. Scrolled to its end, the whole-series price button must sit
 * fully above the continue-watching banner, and a tap at its centre must create an order.
 */
package com.evnora.playlet.newHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.LoginModule;
import com.evnora.playlet.video.PlayerFromHome;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The next start of a device that watched a drama and whose pass lapsed: it opens on Shorts, where the start-up queue's
 * win-back offer is closed to a banner before any Home tab page exists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class RestoreBannerAtStartTest extends PlayerFromHome {
    @Test
    public void theOfferClosedOnShortsShowsItsBannerOnHomeAndTheLastRowStaysAboveTheContinueWatchingBanner() {
        startApp();
        playDrama101();
        // Ends the pass for the uid of the login made by the first run, so the next start finds a
        // device whose pass has lapsed.
        server.endVip(AccountModule.getInstance().resDeviceLogin.data.uid);
        // Both screens are destroyed before the cold start, and the player reference is dropped,
        // so nothing from the first run stays alive into the second.
        player.pause().stop().destroy();
        player = null;
        main.pause().stop().destroy();

        coldStart();
        // Drops the login response left by the first run before the app starts again.
        AccountModule.getInstance().resDeviceLogin = null;
        startApp();
        LoginModule.getInstance().Login();
        View decor = main.get().getWindow().getDecorView();
        // The popups are closed in the order they appear, because each one has to be dismissed
        // before the next is shown.
        AppDriver.waitFor("the service notice", () -> AppDriver.find(decor, ConfirmPopupView.class, v -> v.isShow()) != null);
        AppDriver.clickText(AppDriver.find(decor, ConfirmPopupView.class, v -> v.isShow()), "Cancel");
        AppDriver.waitFor("the full-series sale", () -> AppDriver.find(decor, HomeRecommendationDramaAllBuyView.class, v -> v.isShow()) != null);
        AppDriver.find(decor, HomeRecommendationDramaAllBuyView.class, v -> v.isShow()).findViewById(R.id.iv_close).performClick();
        FragmentManager fm = main.get().getSupportFragmentManager();
        // The fragment must exist and have a view, because the close button is looked up through
        // requireView, which throws while the view is missing.
        AppDriver.waitFor("the win-back offer", () -> fm.findFragmentByTag("restore_subscription_dialog") != null && fm.findFragmentByTag("restore_subscription_dialog").getView() != null);
        // The offer opens while Shorts is still the current tab, before Home has been opened.
        assertEquals(MainActivity.TAB_NAME.Shorts.ordinal(), main.get().curNavIndex);
        fm.findFragmentByTag("restore_subscription_dialog").requireView().findViewById(R.id.close_iv).performClick();

        AppDriver.clickText(decor, "Home");
        // The list counts only once its adapter holds more than one item, so the wait does not end
        // on a list that has just been created.
        AppDriver.waitFor("the Home rows", () -> AppDriver.find(decor, RecyclerView.class, v -> v.getAdapter() instanceof ConcatAdapter && v.getAdapter().getItemCount() > 1) != null);
        RecyclerView list = AppDriver.find(decor, RecyclerView.class, v -> v.getAdapter() instanceof ConcatAdapter);
        // Checks only the type of the first item, not what it shows.
        assertEquals(13, ((ConcatAdapter) list.getAdapter()).getItems().get(0).itemType);

        // Popular at its end: the whole-series row's price button above the continue-watching banner, a tap there buys
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.settle();
        // isShown skips a matching text that the list keeps but that is not on screen.
        TextView price = AppDriver.find(list, TextView.class, t -> "$2.99".contentEquals(t.getText()) && t.isShown());
        int[] at = new int[2], banner = new int[2];
        price.getLocationOnScreen(at);
        decor.findViewById(R.id.last_watch_drama_banner).getLocationOnScreen(banner);
        // The button's bottom edge must not pass the banner's top; for example, a button at y 1200
        // that is 60 high passes only if the banner starts at 1260 or lower.
        assertTrue(at[1] + price.getHeight() <= banner[1]);
        float x = at[0] + price.getWidth() / 2f, y = at[1] + price.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The tap goes through the decor view as raw touch events, so hit testing picks the view
        // on top at that point; if the banner covered the button, the banner would take the tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Done once the billing client holds order data, which shows that the tap reached the
        // price button.
        AppDriver.waitFor("the whole-series order", () -> XBillingClient.getResOrderData(XBillingClient.getInstance()) != null);
    }
}
