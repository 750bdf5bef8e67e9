/* Stand-in for AndroidNetworkTools' Ping (com.stealthcopter.networktools), not served by the registry: written from
   the app's calls. One real reachability check (InetAddress.isReachable with the timeout) on a worker thread; the
   listener gets the result and the stats there, or the error; nothing after cancel(). */
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.net.InetAddress;

public class Ping {
    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }

    private final String address;
    private int timeOutMillis = 1000;
    private volatile boolean cancelled;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public Ping doPing(PingListener listener) {
        new Thread(() -> {
            try {
                InetAddress inetAddress = InetAddress.getByName(address);
                long start = System.nanoTime();
                boolean reachable = inetAddress.isReachable(timeOutMillis);
                float timeTaken = (System.nanoTime() - start) / 1e6f;
                if (cancelled) return;
                listener.onResult(new PingResult(reachable, timeTaken));
                listener.onFinished(new PingStats(inetAddress, 1, reachable ? 0 : 1, reachable ? timeTaken : 0));
            } catch (Exception e) {
                if (!cancelled) listener.onError(e);
            }
        }, "ping").start();
        return this;
    }

    public void cancel() {
        cancelled = true;
    }
}
