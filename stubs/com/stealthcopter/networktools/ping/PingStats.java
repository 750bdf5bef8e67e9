/* Stand-in for AndroidNetworkTools' Ping (com.stealthcopter.networktools), not served by the registry: written from the app's calls. */
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

public class PingStats {
    public final InetAddress address;
    public final long noPings, packetsLost;
    public final float averageTimeTaken;

    public PingStats(InetAddress address, long noPings, long packetsLost, float averageTimeTaken) {
        this.address = address;
        this.noPings = noPings;
        this.packetsLost = packetsLost;
        this.averageTimeTaken = averageTimeTaken;
    }
}
