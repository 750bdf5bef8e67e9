/* Stand-in for AndroidNetworkTools' Ping (com.stealthcopter.networktools), not served by the registry: written from the app's calls. */
package com.stealthcopter.networktools.ping;

public class PingResult {
    private final boolean reachable;
    private final float timeTaken;

    public PingResult(boolean reachable, float timeTaken) {
        this.reachable = reachable;
        this.timeTaken = timeTaken;
    }

    public boolean isReachable() {
        return reachable;
    }

    public float getTimeTaken() {
        return timeTaken;
    }
}
