/*
 * Robolectric test for leaving the player opened from Home. It records a minute of today's watch
 * time and plays drama 101, then presses back and closes the drama offer. It checks that the
 * discount landing page opens with products while the player finishes, and that the main screen
 * shows the continue-watching banner afterwards.
 */
package com.evnora.playlet.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayerFactory;
import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.mgr.WatchRecordManager;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.promote.fupromote.PromoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Leaving the player opened from the Home card of drama 101: the discount landing page, then the continue-watching banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PlayerLeaveTest extends PlayerFromHome {
    @Test
    public void closingTheDramaOfferOnLeavingOpensTheDiscountLandingPageAndTheMainScreenOffersTheDramaAgain() throws Exception {
        // EP 1 is given a 65-second duration so that a full minute of it can be watched.
        AliPlayerFactory.setDuration("http://cdn.playlet.test/video/101/1.mp4", 65_000);
        startApp();
        // A minute already watched today: back goes past the watch-bonus offer to the drama offer.
        AppDriver.waitFor("the app's device login", () -> AccountModule.getInstance().resDeviceLogin != null);
        // runBlocking calls the suspending recordWatchTime on the test thread and returns once the
        // 60,000 ms are recorded.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> WatchRecordManager.getInstance().recordWatchTime(60_000L, cont));
        VideoActivity activity = playDrama101();
        AppDriver.waitFor("a minute of EP 1 watched", () -> viewModel.isRespNormalTheaterSuggestDataExist());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back shows the high-recommendation popup; closing it with close_iv is what leads to the
        // landing page.
        popup(VideoHighRecommendationPopUpView.class).findViewById(R.id.close_iv).performClick();

        // the discount landing page, with the products the stand-in offers this install (is_reinstall 1)
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromoteActivity.class.getName(), landing.getComponent().getClassName());
        // The player is finishing, and the landing page takes its place.
        assertTrue(activity.isFinishing());
        ActivityController<PromoteActivity> page = Robolectric.buildActivity(PromoteActivity.class, landing).setup();
        RecyclerView products = page.get().findViewById(R.id.bestSellerRecyclerView);
        AppDriver.waitFor("landing page products", () -> products.getAdapter().getItemCount() > 0);
        page.pause().stop().destroy();

        // back on the main screen: the continue-watching banner of the drama
        player.pause().stop().destroy();
        // Set to null because the player was destroyed here, so close() in PlayerFromHome skips
        // it.
        player = null;
        // Pause then resume makes the main screen refresh and show the last-watched drama banner.
        main.pause().resume();
        View banner = main.get().findViewById(R.id.last_watch_drama_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("The Billionaire's Secret Bride", ((TextView) banner.findViewById(R.id.tv_last_watch_drama_name)).getText().toString());
    }
}
