/*
 * Turns a landing-page response into a map from pay type to the coin packages that type supports,
 * keeps only pay channels with at least one package, and picks a current pay type. from calls
 * filter once per channel; currentProductList then reads the map with currentPaymentMethod, which
 * holds a pay_type value.
 */
package com.evnora.playlet.promote.fupromote

import com.evnora.playlet.api.response.ResOrderList

data class LandingPageInfoMatrix(
    var productMap: Map<Int /*pay type*/, List<CoinPackage>>?,
    val theaterList: List<PopularItem>?,
    val discountEndTime: Long?,
    val payChannel: List<ResOrderList.PayChannel>?,
    var currentPaymentMethod: Int = -1,
) {

    val currentProductList: List<CoinPackage>?
        get() = getProductList(currentPaymentMethod)

    /**
     * Looks up by pay type and returns null when the map is null or has no entry for that key.
     */
    fun getProductList(paymentMethod: Int): List<CoinPackage>? {
        return productMap?.get(paymentMethod)
    }

    companion object {
        @JvmStatic
        private fun filter(
            src: List<CoinPackage?>?,
            payChannelList: List<ResOrderList.PayChannel>?,
            payChannel: ResOrderList.PayChannel
        ): List<CoinPackage>? {
            if (src == null) {
                return null
            }

            val list = mutableListOf<CoinPackage>()
            for (cp in src) {
                if (cp == null) continue;
                // Each non-null package that supports this channel's pay type is copied into a new
                // Product bound to that pay type and payment method.
                if (cp.product.support_pay_type.containsKey(payChannel.pay_type)) {  //只显示当前PayType的价格选项
                    list.add(
                        CoinPackage(
                            ResOrderList.Product(
                                cp.product,
                                payChannelList,
                                payChannel.pay_type,
                                payChannel.payment_method
                            ),
                            cp.isCanBuy,
                            cp.sort,
                            cp.googlePrice
                        )
                    )
                }
            }
            return list
        }

        fun from(origin: LandingPageInfo): LandingPageInfoMatrix? {
            val payChannelList = origin.payChannel
            // With no pay channels there is nothing to key the map by, so no matrix is built.
            if (payChannelList == null || payChannelList.isNullOrEmpty()) {
                return null
            }

            val map = mutableMapOf<Int, List<CoinPackage>>()
            val removeList = mutableListOf<ResOrderList.PayChannel>()
            var default = -1
            for (payChannel in payChannelList) {
                val payType  = payChannel.pay_type
                val mion = filter(origin.productList, payChannelList, payChannel)
                // A channel with no matching packages gets no map entry and is dropped from the
                // returned channel list.
                if (mion == null || mion.isEmpty()) {
                    removeList.add(payChannel)
                } else {
                    map[payType] = mion
                    // If several kept channels have is_select 1, the last one wins.
                    if (payChannel.is_select == 1) {
                        default = payChannel.pay_type
                    }
                }
            }

            val changeList = payChannelList.toMutableList()
            changeList.removeAll(removeList.toSet())
            if (default == -1) {
                if (changeList.isNotEmpty()) {
                    // Example: channel A (pay_type 2, no packages) and channel B (pay_type 3, with
                    // packages, is_select 0) leave only B, so B is marked selected and 3 becomes
                    // current. toMutableList copies the list but not the channel objects, so
                    // origin's B changes too.
                    changeList[0].is_select = 1
                    default = changeList[0].pay_type
                } else {
                    // When no channels are left, the map is empty and the value falls back to 1.
                    default = 1
                }
            }

            return LandingPageInfoMatrix(
                productMap = map,
                theaterList = origin.theaterList,
                discountEndTime = origin.discountEndTime,
                payChannel = changeList,
                currentPaymentMethod = default

            )
        }
    }

}
