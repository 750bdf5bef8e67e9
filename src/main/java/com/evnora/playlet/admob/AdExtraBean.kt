/*
 * Holds one mutable integer, isAutoAd, which the extension function also reads.
 */
package com.evnora.playlet.admob

data class AdExtraBean(
    var isAutoAd: Int
)

fun AdExtraBean.isAutoAd(): Int = isAutoAd
