/*
 * Checks what MainActivity shows after a cold start against the WithBackend server: a chain of
 * popups shown one at a time, a full-series sale that leads to a billing order, and a heartbeat
 * that reports running time. Popups are found by scanning the activity's content view for a
 * showing BasePopupView. They are closed through their own controls, as a user would close them,
 * so that the app moves its queue on to the next popup. launch() keeps the controller so that
 * close() can tear the activity down after each test.
 */
package com.evnora.playlet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.VersionModule;
import com.evnora.playlet.newHome.HomeRecommendationDramaAllBuyView;
import com.evnora.playlet.popup.PopNewTheaterOnlineView;
import com.evnora.playlet.popup.PopOpenNotificationView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.os.Looper;

/** After a cold start: the config, the stand-in's popup queue one popup after another, and the heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class StartUpPopupsTest extends WithBackend {
    /**
     * This is null when a test never launched, in which case close() does nothing.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** The popup on top of the activity's content, if one shows. */
    private static BasePopupView top(MainActivity activity) {
        // Popups are expected to be attached as children of android.R.id.content.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Scanning from the last child finds the most recently added view, the one drawn on top.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            // A popup that is attached but not showing is skipped, so it is not mistaken for the
            // one on screen.
            if (child instanceof BasePopupView && ((BasePopupView) child).isShow()) return (BasePopupView) child;
        }
        return null;
    }

    private static BasePopupView waitForPopup(MainActivity activity, String what) {
        AppDriver.waitFor(what, () -> top(activity) != null);
        // top() is called again because the wait's lambda result is not kept. After the wait
        // succeeds, this returns the same showing popup.
        return top(activity);
    }

    /** Closes the popup as a user does: its close button, or the confirm popup's Cancel. */
    private static void closeByUser(BasePopupView popup) {
        // These are the close-button ids of the known popup layouts, tried in order; the first one
        // present is clicked.
        for (int id : new int[]{R.id.iv_close, R.id.iv_close2, R.id.imageView112}) {
            View close = popup.findViewById(id);
            if (close != null) {
                close.performClick();
                return;
            }
        }
        // If there is no close icon, this searches the whole popup tree for a Button whose text is
        // exactly "Cancel", as the ConfirmPopupView announcement has.
        List<Button> buttons = new ArrayList<>();
        collectButtons(popup, buttons);
        for (Button b : buttons) {
            if ("Cancel".contentEquals(b.getText())) {
                b.performClick();
                return;
            }
        }
        // A popup with neither kind of control fails the test here, with its description, instead
        // of leaving the next wait to time out.
        throw new AssertionError("no close button on " + popup);
    }

    private static void collectButtons(View view, List<Button> out) {
        // The view itself is added before its children, so buttons are collected in depth-first
        // pre-order.
        if (view instanceof Button) out.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectButtons(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> texts(View popup) {
        return AppDriver.visibleTexts(popup);
    }

    @Test
    public void coldStartShowsTheQueueInOrderAndClosingEachShowsTheNext() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are reported as disabled, so the queue is expected to end with the prompt
        // to turn them on.
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity activity = launch();

        BasePopupView announcement = waitForPopup(activity, "the announcement");
        assertTrue(announcement instanceof ConfirmPopupView);
        assertTrue(texts(announcement).toString(), texts(announcement).containsAll(List.of("Service notice", "Thanks for watching.")));
        closeByUser(announcement);

        // check_update comes next; the stand-in answers version 0, so it goes on to the full-series sale
        BasePopupView sale = waitForPopup(activity, "the full-series sale");
        assertEquals(0, VersionModule.getInstance().resVersionUpdate.data.version_code);
        assertTrue(sale instanceof HomeRecommendationDramaAllBuyView);
        assertTrue(texts(sale).toString(), texts(sale).contains("The Billionaire's Secret Bride"));
        closeByUser(sale);

        BasePopupView promotion = waitForPopup(activity, "the activity popup");
        // The promotion popup is recognised only by having imageView135 in its layout.
        assertTrue(promotion.findViewById(R.id.imageView135) != null);
        closeByUser(promotion);

        BasePopupView release = waitForPopup(activity, "the new release");
        assertTrue(release instanceof PopNewTheaterOnlineView);
        assertTrue(texts(release).toString(), texts(release).contains("Second Chance at Love"));
        closeByUser(release);

        BasePopupView notification = waitForPopup(activity, "the notification prompt");
        assertTrue(notification instanceof PopOpenNotificationView);
        assertTrue(texts(notification).toString(), texts(notification).contains("Turn on notifications"));
        closeByUser(notification);

        AppDriver.settle();
        // After the last close, pending work is let run; no popup may remain, and the popup list
        // in VersionModule must be empty, so every queued entry was consumed.
        assertNull("the queue is done (the config turns the Facebook guide off)", top(activity));
        assertTrue(VersionModule.getInstance().resPopUpVo.data.isEmpty());
    }

    @Test
    public void theFullSeriesSaleStaysUpAndItsBuyMakesAnOrder() {
        MainActivity activity = launch();
        closeByUser(waitForPopup(activity, "the announcement"));
        BasePopupView sale = waitForPopup(activity, "the full-series sale");
        AppDriver.settle(); // a second on screen: the offer's exposure is logged
        AppDriver.settle();
        // This asserts that the sale was not dismissed while the two settles let time pass.
        assertTrue(sale.isShow());
        sale.findViewById(R.id.drama_buy_tv).performClick();
        // getResOrderData turns non-null once the buy has created an order through the
        // XBillingClient singleton.
        AppDriver.waitFor("the order", () -> XBillingClient.getResOrderData(XBillingClient.getInstance()) != null);
    }

    @Test
    public void theHeartbeatReportsTheRunningTime() {
        launch();
        // heartbeatManager is set once the config has arrived; the interval, in seconds, comes
        // from that config.
        AppDriver.waitFor("the config", () -> VersionModule.getInstance().heartbeatManager != null);
        assertEquals(60, VersionModule.getInstance().heartbeat_interval);
        int uid = AccountModule.getInstance().resDeviceLogin.data.uid;
        // Advancing the main looper's clock by 61 s runs the tasks due until then, so the 60 s
        // heartbeat fires without any real waiting. The extra second goes past its due time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // server comes from WithBackend and keeps the running time each uid reported. After one
        // interval this is expected to be 60.
        AppDriver.waitFor("the heartbeat at 60 s", () -> server.runTime(uid) == 60);
    }
}
