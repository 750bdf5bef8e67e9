/*
 * Unlocks three locked episodes of a drama by rewarded ads, then checks that the next locked
 * episode offers only the disabled ad state. It also checks the watch-ad count of 3 and a bonus of
 * 60.
 */
package com.evnora.playlet.video;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evnora.playlet.R;
import com.evnora.playlet.module.TheaterModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unlocking by rewarded ads up to the daily limit. */
@RunWith(RobolectricTestRunner.class)
public class AdUnlockTest extends UnlockDriver {
    @Test
    public void adUnlocksOpenEpisodesUntilTheDailyLimit() {
        open(2);
        awaitPlays(1);
        // Indexes 2 to 4 are three ad unlocks, which is why watch_ad_count must read 3 afterwards.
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
