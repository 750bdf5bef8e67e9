/*
 * Builds a SpannableStringBuilder from a string resource by replacing placeholder keys with text
 * and coloring each inserted piece. A plain string and the spannable are edited in step, so an
 * index found in the string also holds in the spannable. If anything throws, the result falls back
 * to plain text with no color.
 */
package com.evnora.playlet.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import com.evnora.playlet.log.AppLog

class MultilingualFormatter {

    data class ColoredPart(
        val key: String,   // 占位符，例如 "%s"
        val text: String,             // 实际替换的文本
        val color: Int                // 颜色
    )

    fun format(
        context: Context,
        @StringRes stringRes: Int,
        vararg coloredParts: ColoredPart
    ): SpannableStringBuilder {
        var original = context.getString(stringRes)
        var resultText = SpannableStringBuilder(original)
        AppLog.i("MultilingualFormatter", "===original::" + original)
        try {
            coloredParts.forEach { part ->
                val placeholder = part.key
                AppLog.i("MultilingualFormatter", "===placeholder::" + placeholder)
                // Each part takes the first remaining occurrence of its key, so repeated "%s" keys
                // are filled in argument order; a key that is not found is skipped.
                val startIndex = original.indexOf(placeholder)
                if (startIndex != -1) {
                    // 替换逻辑
                    original = original.replaceFirst(placeholder, part.text)
                    AppLog.i(
                        "MultilingualFormatter",
                        "===startIndex::" + startIndex + " placeholder.length:: " + placeholder.length + "  part.text::" + part.text + " spannable.length::" + resultText.length
                    )
                    // Example: "Get %s coins" with key "%s" and text "50" gives startIndex 4, the
                    // text "Get 50 coins" and a span over 4..6.
                    resultText.replace(startIndex, startIndex + placeholder.length, part.text)
                    val endIndex = startIndex + placeholder.length
                    AppLog.i(
                        "MultilingualFormatter",
                        "===spannable::" + resultText + " startIndex:::" + startIndex + " endIndex:::" + endIndex
                    )
                    val spanStart = resultText.indexOf(part.text, startIndex)
                    if (spanStart != -1) {
                        val spanEnd = spanStart + part.text.length
                        // 设置颜色
                        resultText.setSpan(
                            ForegroundColorSpan(part.color),
                            startIndex,
                            spanEnd,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Replaces every occurrence in whatever original already holds, so parts applied
            // before the failure stay replaced, but all coloring is lost.
            coloredParts.forEach { part ->
                val placeholder = part.key
                AppLog.i("MultilingualFormatter", "===异常===placeholder::" + placeholder)
                // 替换逻辑
                original = original.replace(placeholder, part.text)
            }
            resultText = SpannableStringBuilder(original)
        }
        return SpannableStringBuilder(resultText)
    }

}
