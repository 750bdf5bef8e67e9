/*
 * Implements the Google price listener, with both the subscription and in-app callbacks doing
 * nothing.
 */
package com.evnora.playlet.video

import com.evnora.playlet.topup.OnGooglePriceListener

class VideoViewModelGetGooglePriceClosure: OnGooglePriceListener {
    override fun onGooglePriceSub(code: Int) {
    }

    override fun onGooglePriceInApp(code: Int) {
    }
}
