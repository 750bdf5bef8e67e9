/* Stand-in for the Aliyun player SDK's AliPlayerFactory, not served by the registry: written from the app's calls.
   Whoever feeds the player URLs (the backend stand-in, a test) may set each URL's duration; otherwise 60 s. */
package com.aliyun.player;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AliPlayerFactory {
    private static final long DEFAULT_DURATION_MS = 60_000;
    private static final Map<String, Long> durations = new ConcurrentHashMap<>();

    public static void setDuration(String url, long durationMs) {
        durations.put(url, durationMs);
    }

    static long durationOf(String url) {
        Long duration = durations.get(url);
        return duration != null ? duration : DEFAULT_DURATION_MS;
    }

    public static AliListPlayer createAliListPlayer(Context context) {
        return new AliListPlayer();
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
