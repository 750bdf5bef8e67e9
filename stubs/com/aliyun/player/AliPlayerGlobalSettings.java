/* Stand-in for the Aliyun player SDK's AliPlayerGlobalSettings, not served by the registry: written from the app's
   calls. There is no network stack, cache or decoder to configure, so the settings are accepted and not used. */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerGlobalSettings {
    public interface OnGetBackupUrlCallback {
        String getBackupUrlCallback(int oriBizScene, int oriCodecType, String originalUrl);
    }

    public interface OnGetUrlHashCallback {
        String getUrlHashCallback(String url);
    }

    public static void enableNetworkBalance(boolean enable) {
    }

    public static void enableLocalCache(boolean enable, Context context) {
    }

    public static void setAdaptiveDecoderGetBackupURLCallback(OnGetBackupUrlCallback callback) {
    }

    public static void enableBufferToLocalCache(boolean enable) {
    }

    public static void setCacheUrlHashCallback(OnGetUrlHashCallback callback) {
    }

    public static void enableHttpDns(boolean enable) {
    }
}
