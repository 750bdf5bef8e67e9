package com.miui.referrer.api;

/** Stand-in for Xiaomi's GetApps install-referrer listener (an optional library of the AppsFlyer SDK, not served). */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
