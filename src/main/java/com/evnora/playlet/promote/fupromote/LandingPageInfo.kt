/*
 * Gson model of the discount landing page response: the payment channels, the products, the
 * popular series and the discount end time.
 */
package com.evnora.playlet.promote.fupromote

import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.billing.XBillingClient
import com.google.gson.annotations.SerializedName

/** order/discountLandingPage：折扣落地页的支付渠道、金币档位与热门剧 */
data class LandingPageInfo(
    @SerializedName("pay_channel") val payChannel: List<ResOrderList.PayChannel>?,
    @SerializedName("product_list") val products: List<ResOrderList.Product>?,
    @SerializedName("theater_list") val theaterList: List<PopularItem>?,
    @SerializedName("discount_end_time") val discountEndTime: Long?
) {
    /** 档位按返回顺序排列；未限定支付渠道的档位在每个渠道都可买 */
    val productList: List<CoinPackage?>?
        get() = products?.mapIndexed { index, product ->
            if (product.support_pay_type == null) {
                // A product with no channel restriction gets a map from every pay channel's
                // pay_type to its payment method, using an empty string when the method is
                // missing. The map is written into the product itself, so later reads see it.
                product.support_pay_type = payChannel.orEmpty().associate { it.pay_type to (it.payment_method ?: "") }
            }
            // An empty formatted price is passed as null.
            CoinPackage(product, 1, index, XBillingClient.getInstance().GetFormatPrice(product.google_id).ifEmpty { null })
        }
}
