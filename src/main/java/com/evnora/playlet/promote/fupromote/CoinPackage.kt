package com.evnora.playlet.promote.fupromote

import com.evnora.playlet.api.response.ResOrderList

/** 落地页的一个金币档位 */
data class CoinPackage(
    val product: ResOrderList.Product,
    val isCanBuy: Int,
    val sort: Int,
    val googlePrice: String?
)
