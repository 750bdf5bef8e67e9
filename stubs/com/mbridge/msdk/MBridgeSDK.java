/* Stand-in for the Mintegral SDK (com.mbridge.msdk), not served by the registry: written from the app's calls.
   There is no Mintegral mediation here, so the consent status is accepted and not used. */
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {
    public void setConsentStatus(Context context, int status) {
    }
}
