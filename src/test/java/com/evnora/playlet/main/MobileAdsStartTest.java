/*
 * Launches the main screen and waits until the "AdUtil" log tag reports five ad positions as
 * LOADED. It then starts the rewards activity from the main one and expects the PAGE_TASK
 * interstitial to be logged as SHOWING. Ad state is read only from the log that Robolectric's
 * ShadowLog captures, so the test depends on the exact message text.
 */
package com.evnora.playlet.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.reward.EarnRewardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Mobile Ads start with the main screen: its start-up preloads, so the rewards page shows its ad as it opens. */
@RunWith(RobolectricTestRunner.class)
public class MobileAdsStartTest extends WithBackend {

    @Test
    public void theMainScreenStartsMobileAdsAndItsPreloadsSoTheRewardsPageShowsItsAdAtOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // All five preloads are awaited before the rewards page opens, so that page finds its
        // interstitial already loaded.
        AppDriver.waitFor("start-up preloads", () -> adLog("PAGE_SPLASH app_open -> LOADED") && adLog("PAGE_TASK interstitial -> LOADED")
                && adLog("PLAY_SLIDE interstitial -> LOADED") && adLog("PLAY_QUIT interstitial -> LOADED") && adLog("ENTER_BACKGROUND app_open -> LOADED"));
        EarnRewardsActivity.start(main.get());
        // Under Robolectric the start call only records an intent, so the activity is built from
        // that recorded intent.
        ActivityController<EarnRewardsActivity> rewards = Robolectric.buildActivity(EarnRewardsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        AppDriver.settle();
        assertTrue(adLog("PAGE_TASK interstitial -> SHOWING"));
        // The activities are torn down in reverse order of creation.
        rewards.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /** A line of the app's ad log (AdUtil logs each ad position's state). */
    private static boolean adLog(String line) {
        // Messages must match as whole strings, so a line ending in LOADED never satisfies a check
        // for SHOWING.
        return ShadowLog.getLogsForTag("AdUtil").stream().anyMatch(item -> item.msg.equals(line));
    }
}
