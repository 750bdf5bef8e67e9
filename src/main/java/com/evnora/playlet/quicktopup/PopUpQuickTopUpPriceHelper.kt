/*
 * Works out the local-currency price text for a theater's still-locked chapters, for display in
 * the quick top-up popup. calcRemainEpisodesLocalPrice is the only entry point. It checks its
 * inputs, reads a coin-to-USD rate from VersionModule, and sums the prices of locked chapters. It
 * then picks a price template from the coin product list, converts coins to USD to local currency,
 * and writes the rounded amount into that template. The object holds no mutable state, so calls
 * are independent and can come in any order.
 */
package com.evnora.playlet.quicktopup

import android.text.TextUtils
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.api.response.ResTheaterDetailNew
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.VersionModule
import com.evnora.playlet.util.HelpUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 一键充值弹窗相关的「剩余集数本地价格」Helper。
 * <p>
 * 核心入口：[calcRemainEpisodesLocalPrice]。
 * <p>
 * 输入：
 * - [resOrderList]：服务器返回的商品列表。{@code svipList} 不为空时才计算；本地价格模板取自 {@code coin} 列表。
 * - [resTheaterDetailNew]：当前剧集详情，{@code chapter_list} 里 {@code IsUnlock()==false}
 *   的章节视为"剩余未解锁（`remainChapters`）"，其 price 累加为金币数。
 * <p>
 * 口径：
 * - **汇率**：从 {@code VersionModule.theaterRemainPriceCfg.android.exchange_rate} 读取"每金币对应的美元"。
 * - **本地价格**：取 coin 列表里第一个有效的 Google 商品模板（gear_type=1、pay_type=1、{@code google_id} 非空、
 *   {@code priceAmountMicros} > 0、{@code us_amount} / {@code amount} > 0），其
 *   {@code localPrice / usdAmount} 作为美元→本地币换算因子；
 *   模板通过 {@link HelpUtils#replacePrice} 将原价格替换为本地金额。
 */
object PopUpQuickTopUpPriceHelper {
    private const val TAG = "PopUpQuickTopUpPriceHel"

    /**
     * @param coinsCur 剩余未解锁章节 price 累加得到的金币数。
     */
    data class RemainPriceCalcResult(
        val shouldShow: Boolean,
        val remainChapters: Int = 0,
        val coinsCur: Long = 0L,
        val exchangeRateUsdPerCoin: Double = 0.0,
        val usdPriceFromServer: Double = 0.0,
        val usdFieldSource: String = "",
        val localPriceMicros: Long = 0L,
        val localPrice: Double = 0.0,
        val rateUsdToLocal: Double = 1.0,
        val localAmountCur: Double = 0.0,
        val templateGoogleId: String = "",
        val priceTemplate: String = "",
        val originalPriceText: String = "",
    )

    /**
     * JvmStatic lets Java callers reach this as a static method. Every early return gives
     * shouldShow=false with all other fields left at their defaults, so callers should check
     * shouldShow before reading anything else.
     */
    @JvmStatic
    fun calcRemainEpisodesLocalPrice(
        resOrderList: ResOrderList?,
        resTheaterDetailNew: ResTheaterDetailNew?,
    ): RemainPriceCalcResult {
        /**
         * The SVIP list only gates the calculation; none of its products feed into the price.
         */
        val hasSvip = !resOrderList?.data?.svipList.isNullOrEmpty()

        val theaterData = resTheaterDetailNew?.data
        /**
         * chapters stays null when either the detail response or its data is missing, and the
         * check below treats that the same as an empty list.
         */
        val chapters = if (resTheaterDetailNew != null && theaterData != null) {
            theaterData.chapter_list
        } else {
            null
        }
        if (!hasSvip || chapters.isNullOrEmpty()) {
            return RemainPriceCalcResult(shouldShow = false)
        }

        val exchangeRateUsdPerCoin = getExchangeRateUsdPerCoin()
        /**
         * A rate of zero or below hides the result; this includes the 0.0 returned when no rate is
         * configured.
         */
        if (exchangeRateUsdPerCoin <= 0.0) {
            return RemainPriceCalcResult(shouldShow = false)
        }

        // 累加剩余未解锁章节的金币
        var remainChapters = 0
        var coinsCur = 0L
        /**
         * Null entries are skipped. If every chapter is unlocked, both counters stay at 0 and the
         * method still goes on to return a zero amount with shouldShow=true.
         */
        for (chapter in chapters) {
            if (chapter == null) continue
            if (!chapter.IsUnlock()) {
                remainChapters++
                coinsCur += chapter.price.toLong()
            }
        }

        val selected = pickLocalPriceTemplateProduct(resOrderList)
        if (selected == null) {
            AppLog.i(TAG, "RemainPriceCalcSkip reason=NO_GOOGLE_ONE_TIME_TEMPLATE")
            return RemainPriceCalcResult(shouldShow = false)
        }

        /**
         * A null format price becomes an empty string, which hides the result.
         */
        val template = selected.getFormatPrice().orEmpty()
        if (template.isEmpty()) {
            AppLog.i(TAG, "RemainPriceCalcSkip reason=EMPTY_PRICE_TEMPLATE googleId=${selected.google_id}")
            return RemainPriceCalcResult(shouldShow = false)
        }

        val usdStr: String?
        val usdSource: String
        /**
         * This uses the same us_amount-then-amount rule as pickFirstValidProduct, so the chosen
         * string has already been shown to parse to a positive number.
         */
        if (!TextUtils.isEmpty(selected.us_amount)) {
            usdStr = selected.us_amount
            usdSource = "us_amount"
        } else {
            usdStr = selected.amount
            usdSource = "amount"
        }
        val usdAmount = usdStr?.toDoubleOrNull() ?: 0.0
        val localPriceMicros = selected.priceAmountMicros
        /**
         * Play prices are in micros, so 4_990_000 becomes 4.99.
         */
        val localPrice = if (localPriceMicros > 0) localPriceMicros / 1_000_000.0 else 0.0

        /**
         * For example, local 149.0 over USD 4.99 gives about 29.86 local units per dollar. The 1.0
         * fallback treats the amount as already local.
         */
        val rateUsdToLocal = if (usdAmount > 0.0 && localPrice > 0.0) {
            localPrice / usdAmount
        } else {
            1.0
        }

        /**
         * For example, 300 coins at 0.01 USD per coin is 3 USD, and 3 × 29.86 gives about 89.58
         * local.
         */
        val localAmountCur = coinsCur * exchangeRateUsdPerCoin * rateUsdToLocal

        /**
         * The amount is rounded to a whole number before it goes into the template, so 89.58 is
         * inserted as "90".
         */
        val finalPriceText = HelpUtils.formatPrice(HelpUtils.replacePrice(template, formatAmountForTemplate(localAmountCur)))
        /**
         * One log line records every intermediate value, so a displayed price can be traced back
         * to its inputs.
         */
        AppLog.i(
            TAG,
            "RemainPriceCalc theaterId=${resTheaterDetailNew?.data?.theaterId}" +
                " remainChapters=$remainChapters" +
                " coins(cur)=$coinsCur" +
                " exchangeRateUsdPerCoin=$exchangeRateUsdPerCoin" +
                " usdPriceFromServer($usdSource)=$usdAmount" +
                " localPriceMicros=$localPriceMicros" +
                " localPrice=$localPrice" +
                " rateUsdToLocal=$rateUsdToLocal" +
                " localAmount(cur)=$localAmountCur" +
                " templateGoogleId=${selected.google_id.orEmpty()}" +
                " template=$template" +
                " show(cur)=\"$finalPriceText\""
        )

        /**
         * originalPriceText carries the final formatted text shown to the user.
         */
        return RemainPriceCalcResult(
            shouldShow = true,
            remainChapters = remainChapters,
            coinsCur = coinsCur,
            exchangeRateUsdPerCoin = exchangeRateUsdPerCoin,
            usdPriceFromServer = usdAmount,
            usdFieldSource = usdSource,
            localPriceMicros = localPriceMicros,
            localPrice = localPrice,
            rateUsdToLocal = rateUsdToLocal,
            localAmountCur = localAmountCur,
            templateGoogleId = selected.google_id.orEmpty(),
            priceTemplate = template,
            originalPriceText = finalPriceText,
        )
    }

    private fun formatAmountForTemplate(amount: Double): String {
        // Fixed English symbols keep the output independent of the device locale; under a German
        // locale 1234.5 would otherwise come out as "1.235".
        val symbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
            decimalSeparator = '.'
            groupingSeparator = ','
            zeroDigit = '0'
        }
        // The pattern has no fraction digits and HALF_UP rounding, so 1234.5 becomes "1,235" and
        // 0.4 becomes "0".
        val df = DecimalFormat("#,##0", symbols).apply {
            roundingMode = RoundingMode.HALF_UP
        }
        return df.format(amount)
    }

    /**
     * 取后端配置的"每金币对应的美元"汇率；未配置时返回 0.0。
     */
    private fun getExchangeRateUsdPerCoin(): Double {
        // A null anywhere in the config chain yields 0.0, which makes the caller hide the result.
        return VersionModule.getInstance().theaterRemainPriceCfg?.android?.exchange_rate ?: 0.0
    }

    // ----------------------------------------------------------------------
    // 选货/解析 helper
    // ----------------------------------------------------------------------

    /**
     * 从候选列表中选第一个**可用**的 Google 商品：
     * - gear_type=1 + pay_type=1；
     * - [ResOrderList.Product.google_id] 非空 + 非零 [ResOrderList.Product.priceAmountMicros]；
     * - us_amount（为空时取 amount）可解析且大于 0。
     *
     * @return 第一个合法候选；若全部不过关则返回 null。
     */
    private fun pickFirstValidProduct(products: List<ResOrderList.Product?>?): ResOrderList.Product? {
        if (products.isNullOrEmpty()) return null
        for (product in products) {
            if (product == null) continue
            if (product.gear_type != 1 || product.pay_type != 1) continue
            if (product.google_id.isNullOrEmpty()) continue
            if (product.priceAmountMicros <= 0L) continue
            val usdStr = if (!TextUtils.isEmpty(product.us_amount)) {
                product.us_amount
            } else {
                product.amount
            }
            // This skips products whose us_amount is empty and whose amount is null.
            if (usdStr == null) continue
            val usd = usdStr.toDoubleOrNull()
            // Strings that do not parse, such as "4,99", give null here and the product is
            // skipped.
            if (usd == null || usd <= 0.0) continue
            return product
        }
        return null
    }

    /**
     * 取 coin 列表中第一个有效的 Google 商品模板，用来替换剩余集数金额。
     */
    private fun pickLocalPriceTemplateProduct(
        resOrderList: ResOrderList?,
    ): ResOrderList.Product? {
        // A null response or null data gives null, and the caller logs
        // NO_GOOGLE_ONE_TIME_TEMPLATE.
        val data = resOrderList?.data ?: return null
        return pickFirstValidProduct(data.coin)
    }

}
