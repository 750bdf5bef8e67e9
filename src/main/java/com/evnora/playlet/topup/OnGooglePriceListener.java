/*
 * Receives a position for in-app and for subscription Google price events.
 */
package com.evnora.playlet.topup;

public interface OnGooglePriceListener {
    public void onGooglePriceInApp(int position);

    public void onGooglePriceSub(int position);
}
