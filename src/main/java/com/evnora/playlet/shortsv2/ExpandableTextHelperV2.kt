/*
 * Switches a TextView between its full text and a clipped preview, and updates a "more"/hide label
 * and an arrow icon next to it. setText stores the text, lets the view lay it out with no line
 * limit, then posts the first refresh. Clicks on either the text or the label flip the expanded
 * flag and refresh again. When collapsed, the full-text layout keeps the first line whole and
 * trims the line at index collapsedLines - 1 so that the label, an ellipsis, the icon and a 9dp
 * gap fit beside it.
 */
package com.evnora.playlet.shortsv2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evnora.playlet.R
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.util.LogX
import me.goldze.mvvmhabit.base.BaseApplication

/**
 * 可展开收起的文本帮助类
 * @param textView 文本内容TextView
 * @param tvMore 更多/收起文字TextView
 * @param imgArrow 箭头图标ImageView
 * @param collapsedLines 收起状态显示的行数
 */
class ExpandableTextHelperV2(
    private val textView: TextView,
    private val tvMore: TextView,
    private val imgArrow: ImageView,
    private val collapsedLines: Int = 2
) {
    private var isExpanded: Boolean = false
    private var originalText: String = ""
    
    /**
     * 设置文本内容
     */
    fun setText(text: String) {
        originalText = text
        // Empty text returns before any listener is attached, leaving the view collapsed with the
        // "more" label.
        if (text.isEmpty()) {
            textView.maxLines = collapsedLines
            textView.text = ""
            tvMore.text = HelpUtils.getString(R.string.s_code_more_2)
            return
        }
        textView.text = originalText
        // The line limit is lifted so the posted refresh reads a layout of the whole text;
        // getCollapsedText takes its line positions from it.
        textView.maxLines = Integer.MAX_VALUE
        // Posting defers the refresh until after layout, because textView.layout is null before
        // then and the collapsed text would fall back to the original.
        textView.post {
            updateText()
        }
        // 设置点击事件
        textView.setOnClickListener {
            isExpanded = !isExpanded
            updateText()
        }
        
        // 设置"more"文字的点击事件
        tvMore.setOnClickListener {
            isExpanded = !isExpanded
            updateText()
        }
    }
    
    /**
     * 更新文本显示状态
     */
    private fun updateText() {
        if (isExpanded) {
            textView.maxLines = Int.MAX_VALUE
            textView.text = originalText +"\n"
            imgArrow.rotation = 180f
            tvMore.text = HelpUtils.getString(R.string.s_code_hide)

        } else {
            textView.maxLines = collapsedLines
            textView.text = getCollapsedText()
            tvMore.text = HelpUtils.getString(R.string.s_code_more_2)
        }
    }
    
    /**
     * 获取折叠状态下的文本
     * 保留第一行完整，第二行添加省略号
     */
    private fun getCollapsedText(): String {
        // Without a layout there is nothing to measure, so the text is returned unchanged.
        val layout = textView.layout ?: return originalText
        
        // 如果总行数小于collapsedLines，直接返回原文本
        if (collapsedLines >= layout.lineCount) {
            tvMore.visibility = View.GONE
            imgArrow.visibility = View.GONE
            return originalText
        }
        tvMore.visibility = View.VISIBLE
        imgArrow.visibility = View.VISIBLE

        // 计算第二行的开始和结束位置
        val secondLineEnd = layout.getLineEnd(collapsedLines - 1)
            .coerceAtMost(originalText.length)

        val secondLineStart = layout.getLineStart(collapsedLines - 1)
            .coerceAtMost(originalText.length)
        //获取textView的宽度
        val textViewWidth = textView.measuredWidth
        LogX.d("yaoxu111", "====measuredWidth==" + textViewWidth)
        // An empty slice for the trimmed line means there is nothing to shorten.
        if (secondLineStart >= secondLineEnd) {
            return originalText
        }
        //"more"文字的宽度
        val measureMText = tvMore.paint.measureText(HelpUtils.getString(R.string.s_code_more_2))

        val moreElliMeasureText = textView.paint.measureText("...")

        //imgArrow 的drawable的宽度
        val intrinsicWidth = imgArrow.drawable.intrinsicWidth

        LogX.d("yaoxu1111", "====measureMText==" + measureMText + "====moreElliMeasureText==" + moreElliMeasureText + "====intrinsicWidth==" + intrinsicWidth)
        // 获取第二行文本
        var secondLineText = originalText.substring(secondLineStart, secondLineEnd)

        //剩余宽度
        val leaveWidth = textViewWidth - measureMText - moreElliMeasureText - intrinsicWidth - HelpUtils.dpToPx(BaseApplication.getInstance(), 9f)
        LogX.d("yaoxu111", "====leaveWidth==" + leaveWidth)
        var realEnd = 0
        var lineWidth = 0f
        // Character widths are added up until they reach leaveWidth. With leaveWidth 100 and
        // characters 30 wide each, the loop stops at realEnd 4 (width 120). The step back to 3
        // keeps 90.
        while (lineWidth < leaveWidth && realEnd <= secondLineText.length - 1) {
            val betweenStr = secondLineText[realEnd]
            val indexStrWidth = textView.paint.measureText(betweenStr.toString())
            lineWidth += indexStrWidth
            LogX.d("yaoxu111", "====indexStr==" + betweenStr + "==realEnd:::" + realEnd)
            realEnd += 1
            LogX.d("yaoxu111", "====lineWidth==" + lineWidth + "==realEnd:::" + realEnd)
        }
        realEnd -= 1
        // If realEnd ends at 0 or below, the line is kept untrimmed.
        if (secondLineText.length > realEnd && realEnd > 0) {
            secondLineText = secondLineText.substring(0, realEnd)
        }

        LogX.d("yaoxu111", "====shortenedSecondLine==" + secondLineText)

        // 获取第一行完整文本
        val firstLineText = originalText.substring(0, layout.getLineEnd(0))

        // 返回第一行 + 换行 + 第二行省略部分 + 省略号 的拼接结果
        val result = "${firstLineText.trimEnd()}\n$secondLineText..."
        LogX.d("yaoxu111", "====result==" + result)
        // This resets the 180° rotation that the expanded state applies.
        imgArrow.rotation = 0f
        return result.trimEnd()
    }
}
