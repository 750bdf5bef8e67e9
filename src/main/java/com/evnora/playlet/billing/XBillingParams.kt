/*
 * Sealed set of purchase inputs: Google Play carries ProductDetails, third-party carries nothing,
 * and a singleton means none.
 */
package com.evnora.playlet.billing

import com.android.billingclient.api.ProductDetails

sealed class XBillingParams {

    class GooglePlayXBillingParams(
        val data: ProductDetails
    ) : XBillingParams()
    class ThirdPartyXBillingParams(
    ): XBillingParams()
    object NoneXBillingParams: XBillingParams()
}
