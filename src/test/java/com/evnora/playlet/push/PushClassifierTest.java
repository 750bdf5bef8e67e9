/*
 * Checks how PushClassifier sorts a message by its data keys: an uninstall-tracking key is
 * ignored, a notify_msg key makes it silent, and a message with neither key is a display message.
 */
package com.evnora.playlet.push;

import static org.junit.Assert.assertEquals;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushClassifierTest {

    /**
     * Each message carries one data entry, so every case tests a single key on its own.
     */
    private static RemoteMessage data(String key, String value) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData(key, value).build();
    }

    @Test
    public void uninstallTrackingIsIgnoredAndNotifyMsgIsSilentElseDisplay() {
        assertEquals(PushKind.Ignore, PushClassifier.INSTANCE.classify(data(PushKeys.KEY_AF_UNINSTALL_TRACKING, "1")));
        assertEquals(PushKind.Silent, PushClassifier.INSTANCE.classify(data(PushKeys.KEY_NOTIFY_MSG, "{}")));
        assertEquals(PushKind.Display, PushClassifier.INSTANCE.classify(data("title", "New episode")));
    }
}
