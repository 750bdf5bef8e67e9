/* Stand-in for Google UMP consent SDK (com.google.android.ump), not served by the registry: written from the app's calls.
   No consent form is required here, so the form step ends at once without an error. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    /**
     * The listener runs before this method returns, not later as it does after a real form.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
