/*
 * Installs an application that puts a landing page's uuid on the clipboard before its own start.
 * It then checks that launching MainActivity leads to the player for drama 102, that the deep link
 * value on AppsflyerMgr names that drama, and that the player clears the deep-link flag once it
 * opens.
 */
package com.evnora.playlet.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.MainApplication;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.video.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** AppsFlyer started with the app: no attribution reaches it here, so a landing page's uuid on the clipboard is used. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LandingPageDeepLinkTest.LandingPageInstall.class)
public class LandingPageDeepLinkTest extends WithBackend {

    /** A fresh install whose clipboard holds a landing page's uuid, copied in the browser before the app first starts. */
    public static class LandingPageInstall extends MainApplication {
        /**
         * The clip is set before super.onCreate, so anything the app reads from the clipboard
         * during its start already finds the uuid.
         */
        @Override
        public void onCreate() {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "lp-7f3c2a"));
            super.onCreate();
        }
    }

    @Test
    public void aLandingPageOnTheClipboardOpensItsDramaWithItsDeepLink() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // peek does not consume the intent, so the next line can still take it.
        AppDriver.waitFor("the landing page's drama", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The drama comes from the playback parameters serialized into the intent, not from the
        // deep link string.
        assertEquals(102, ((AppsflyerMgr.PlaybackParams) play.getSerializableExtra("playback_params")).theaterId);
        assertEquals("playlet://route?page=play&theaterId=102", AppsflyerMgr.getInstance().getDeepLinkValue());
        Robolectric.buildActivity(VideoActivity.class, play).setup();
        // Building the player is what clears the flag; the wait ends once IsDeepLinkMsg turns
        // false.
        AppDriver.waitFor("the deep link's drama request is logged", () -> !AppsflyerMgr.getInstance().IsDeepLinkMsg);
    }
}
