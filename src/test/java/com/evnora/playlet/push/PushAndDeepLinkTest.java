package com.evnora.playlet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evnora.playlet.SchemeRouterActivity;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.push.router.PushRouterActivity;
import com.evnora.playlet.push.silent.PayHandler;
import com.evnora.playlet.video.VideoActivity;
import com.google.firebase.messaging.RemoteMessage;

import androidx.work.WorkManager;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Push (display and silent) and playlet:// links, from the app's main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushAndDeepLinkTest extends WithBackend {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Up to 1000 rounds, each idling the main looper and then sleeping 10 ms, so about 10 seconds
     * in all; the condition is checked once more for the assertion message.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Before
    public void startApp() throws Exception {
        // Cleared so the login wait below only ends on this start's response.
        AccountModule.getInstance().resDeviceLogin = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitFor("device login", () -> AccountModule.getInstance().resDeviceLogin != null);
    }

    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    private static void push(RemoteMessage message) {
        // Calls the service directly after create, so the message never goes through the messaging
        // SDK's delivery.
        Robolectric.buildService(PlayletMessagingService.class).create().get().onMessageReceived(message);
    }

    private Intent nextStarted() {
        // Idles first so starts queued on the main looper are recorded. The activity's queue is
        // tried before the application's, since a start made from the application context is
        // recorded on the application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    /**
     * Asserts that an intent exists and that it targets VideoActivity before reading the drama id
     * from its playback parameters.
     */
    private static int playedTheater(Intent intent) {
        assertNotNull("an activity was started", intent);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        return ((AppsflyerMgr.PlaybackParams) intent.getSerializableExtra("playback_params")).theaterId;
    }

    @Test
    public void displayPushShowsNotificationWhoseClickOpensThePlayer() throws Exception {
        // A display message: the jump fields name drama 101, and the image URL points at the test
        // backend.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("message_id", "m-101").addData("action", "jump")
                .addData("jump_type", "1").addData("jump_value", "101").addData("push_type", "drama")
                .addData("title", "New episode").addData("body", "Episode 4 is out")
                .addData("image", server.baseUrl() + "cover.png").addData("android", "{\"template\":1}")
                .build();
        push(message);
        // Exactly one unique work item named after the message id must exist for the image.
        assertEquals("the image job is queued", 1, WorkManager.getInstance(main).getWorkInfosForUniqueWork("push_image_m-101").get().size());

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is looked up as the absolute hashCode of the message id.
        Notification notification = shadowOf(manager).getNotification(Math.abs("m-101".hashCode()));
        assertNotNull("the notification is shown", notification);

        // The click intent targets PushRouterActivity; building that activity must start the
        // player for the jump_value.
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushRouterActivity.class.getName(), click.getComponent().getClassName());
        Robolectric.buildActivity(PushRouterActivity.class, click).setup();
        assertEquals(101, playedTheater(nextStarted()));
    }

    @Test
    public void silentPay1002RunsThePayHandler() throws Exception {
        // notify_msg is JSON whose payload field is itself a JSON string, so its quotes are
        // escaped twice.
        String notifyMsg = "{\"biz_type\":\"1002\",\"payload\":\"{\\\"order_id\\\":\\\"o-1002\\\",\\\"is_google_pay\\\":true}\"}";
        // Cleared so the wait below proves that handling the message fetched the user base again.
        AccountModule.getInstance().resUserBase = null;
        push(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("notify_msg", notifyMsg).build());
        // The order id is checked right after the push, with no wait, so it must be stored
        // synchronously.
        assertEquals("o-1002", PayHandler.getFcmOrderId());
        waitFor("user base refreshed", () -> AccountModule.getInstance().resUserBase != null);
    }

    @Test
    public void silentLog1001UploadsTheLogZip() throws Exception {
        File cos = new File(System.getProperty("java.io.tmpdir"), "cos");
        // One second of slack, so a zip stamped in the same second the test started still counts.
        long before = System.currentTimeMillis() - 1000;
        push(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("notify_msg", "{\"biz_type\":\"1001\"}").build());
        waitFor("log zip uploaded to COS", () -> {
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(cos.toPath())) {
                // Any zip under cos that is newer than the start time counts, at any depth.
                return files.anyMatch(p -> p.toString().endsWith(".zip") && p.toFile().lastModified() >= before);
            } catch (Exception e) {
                // Until the folder exists the walk throws, which counts as not done yet, so
                // waiting goes on.
                return false;
            }
        });
    }

    @Test
    public void schemeLinksSwitchToShortsAndOpenThePlayer() throws Exception {
        Robolectric.buildActivity(SchemeRouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("playlet://route?page=shorts"))).setup();
        // The Shorts link switches MainActivity's current tab, which is checked through
        // curNavIndex.
        waitFor("Shorts tab", () -> main.curNavIndex == MainActivity.TAB_NAME.Shorts.ordinal());

        Robolectric.buildActivity(SchemeRouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("playlet://route?page=play&theaterId=102"))).setup();
        // The play link must start the player for theaterId 102.
        assertEquals(102, playedTheater(nextStarted()));
    }

    @Test
    public void unknownPageIsIgnored() {
        Robolectric.buildActivity(SchemeRouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("playlet://route?page=nowhere"))).setup();
        // An unknown page starts nothing, and the tab stays on Home.
        assertNull(nextStarted());
        assertEquals(MainActivity.TAB_NAME.Home.ordinal(), main.curNavIndex);
    }
}
