/* Stand-in for Google UMP consent SDK (com.google.android.ump), not served by the registry: written from the app's calls. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
