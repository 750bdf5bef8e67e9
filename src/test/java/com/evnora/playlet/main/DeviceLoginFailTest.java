/*
 * Checks what the app does when its server cannot be reached. Before any test, the network base
 * URL is pointed at a local port that nothing listens on, so the main screen's device login fails.
 * The test then expects the network error activity to be started. It builds that activity from the
 * captured intent and taps its Retry button. It then expects the error page to finish and to start
 * another activity when the second login fails as well.
 */
package com.evnora.playlet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.view.NetErrorActivity;

import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stand-in is down: the device login fails and the app opens its network error page, whose retry logs in again. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoginFailTest {

    @BeforeClass
    public static void pointAtAClosedPort() throws Exception {
        int port;
        // Port 0 lets the system choose a free port. Closing the socket at the end of the try
        // block leaves that port with no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // This runs once, before any activity is built, so the login request in the test already
        // goes to the closed port.
        NetConfig.setNetServerUrl("http://127.0.0.1:" + port + "/");
    }

    @Test
    public void failedDeviceLoginOpensTheNetErrorPageAndRetryLogsInAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login runs asynchronously, so the test waits for the start request instead of
        // checking right after setup. Peeking leaves the intent queued for the next line.
        AppDriver.waitFor("the error page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NetErrorActivity.class.getName(), intent.getComponent().getClassName());

        NetErrorActivity error = Robolectric.buildActivity(NetErrorActivity.class, intent).setup().get();
        assertTrue(AppDriver.visibleTexts(error.getWindow().getDecorView()).contains("Retry"));
        error.findViewById(R.id.tv_btn_name).performClick();
        assertTrue(error.isFinishing());
        // The port is still closed, so the retried login fails again and starts another activity
        // from the error page.
        AppDriver.waitFor("the retried login to fail again", () -> shadowOf(error).peekNextStartedActivity() != null);
    }
}
