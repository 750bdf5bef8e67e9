/* Stand-in for AppsFlyer's optional license-verification module (com.appsflyer.lvl), not served by the registry:
   written from the calls the served AppsFlyer SDK makes. Play licensing can't be reached here, so every check fails. */
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    /**
     * Reports failure before checkLicense returns and never calls onLvlResult; the real module
     * waits on Play licensing.
     */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("Play licensing is not available"));
    }
}
