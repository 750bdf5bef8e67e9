/*
 * Shows a block of text cut to a set number of lines and lets the user toggle between the cut and
 * the full text. setText resets the state, shows the text at the collapsed line limit, then posts
 * a task that measures it with a StaticLayout once the view has a width. Only when the text spans
 * more lines than the limit does the task show the more label and arrow, and cut the last visible
 * line to leave room for them. One shared click listener on the text, label and arrow flips
 * isExpanded and calls updateUI, which swaps between full and cut text and invokes onToggle.
 */
package com.evnora.playlet.shortsv2

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evnora.playlet.R
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.util.HelpUtils

/**
 * 可展开收起的文本帮助类
 * @param textView 文本内容TextView
 * @param tvMore 更多/收起文字TextView
 * @param imgArrow 箭头图标ImageView
 * @param maskView 渐变遮罩View
 * @param collapsedLines 收起状态显示的行数
 */
class ExpandableTextHelper(
    private val textView: TextView,
    private val tvMore: TextView,
    private val imgArrow: ImageView,
    private val maskView: View,
    private val collapsedLines: Int = 2,
    private val onToggle: ((Boolean) -> Unit) = { isExpanded ->
        if (isExpanded) {
            // The default onToggle shows the up arrow and dims the label while expanded, and
            // restores the down arrow and white label when collapsed; passing a custom lambda
            // replaces this styling.
            imgArrow.setImageResource(R.drawable.ic_fi_show_more_icon_up)
            tvMore.setTextColor(ContextCompat.getColor(tvMore.context, R.color.white70))
        } else {
            tvMore.setTextColor(ContextCompat.getColor(tvMore.context, R.color.white))
            imgArrow.setImageResource(R.drawable.ic_fi_show_more_icon_down)
        }
    }
) {
    private var isExpanded: Boolean = false
    private var originalText: String = ""
    // Set only by the measuring task, so clicks do nothing until it has run.
    private var needsExpansion: Boolean = false
    // Kept so that the next setText can cancel a measurement still queued for the old text.
    private var pendingRunnable: Runnable? = null
    
    fun setText(text: String) {
        originalText = text
        isExpanded = false
        needsExpansion = false
        
        // 移除之前的任务
        pendingRunnable?.let { textView.removeCallbacks(it) }
        
        // Empty text returns before any task is posted; listeners from an earlier call stay
        // attached but do nothing, because needsExpansion is false.
        if (text.isEmpty()) {
            textView.text = ""
            tvMore.visibility = View.GONE
            imgArrow.visibility = View.GONE
            return
        }
        
        // 设置初始状态
        textView.maxLines = collapsedLines
        textView.text = text

        tvMore.visibility = View.GONE
        imgArrow.visibility = View.GONE
        
        // 创建新的检测任务
        val runnable = Runnable {
            // 检查文本是否已经改变
            if (originalText != text) return@Runnable

            // The check above drops a task whose text has been replaced. A view that is not yet
            // laid out gives zero width, and the task then quits with the controls still hidden.
            val width = textView.width - textView.paddingLeft - textView.paddingRight
            if (width <= 0) return@Runnable
            
            val lineCount = calculateLineCount(text, textView.paint, width)
            if (lineCount > collapsedLines) {
                needsExpansion = true
                tvMore.visibility = View.VISIBLE
                imgArrow.visibility = View.VISIBLE
                textView.text = getTruncatedText(text, textView.paint, width)
                tvMore.text = HelpUtils.getString(R.string.s_code_more_2)
            } else {
                needsExpansion = false
                // Short text is shown whole, with no line limit.
                textView.maxLines = Int.MAX_VALUE
                textView.text = originalText
                tvMore.visibility = View.GONE
                imgArrow.visibility = View.GONE
            }
        }
        
        // 保存当前任务
        pendingRunnable = runnable
        
        // 延迟检测
        textView.post(runnable)
        
        // 点击事件
        val clickListener = View.OnClickListener {
            if (needsExpansion) {
                isExpanded = !isExpanded
                updateUI()
            }
        }
        textView.setOnClickListener(clickListener)
        tvMore.setOnClickListener(clickListener)
        imgArrow.setOnClickListener(clickListener)
    }
    
    /**
     * 计算文本行数
     */
    private fun calculateLineCount(text: String, paint: TextPaint, width: Int): Int {
        val layout = createStaticLayout(text, paint, width)
        return layout.lineCount
    }
    
    /**
     * 创建文本布局
     */
    private fun createStaticLayout(text: String, paint: TextPaint, width: Int): Layout {
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
    }

    /**
     * 获取截断后的文本，预留出 "... more" 和箭头图标的位置
     */
    private fun getTruncatedText(text: String, paint: TextPaint, width: Int): String {
        val layout = createStaticLayout(text, paint, width)
        if (layout.lineCount <= collapsedLines) {
            return text
        }

        // 获取第N行的起始和结束位置
        val lineEnd = layout.getLineEnd(collapsedLines - 1)
        // With collapsedLines 2 this reads the second line (index 1), which is the one that gets
        // cut.
        val lineStart = layout.getLineStart(collapsedLines - 1)
        val lastLineText = text.substring(lineStart, lineEnd)
        // 可用宽度(Total width - "... more" width - arrow width - margin)
        val moreWidth = tvMore.paint.measureText(HelpUtils.getString(R.string.s_code_more_2))
        val dotsWidth = paint.measureText("...")
        val arrowWidth = if(imgArrow.width>0) imgArrow.width.toFloat() else 50f // 箭头宽度
        // Example: width 600, dots 20, label 80 and arrow 50 leave 600-20-80-50-30 = 420 px for
        // the kept part of the last line. The arrow counts as 50 while it has no measured width.
        val availableWidth = width - dotsWidth - moreWidth - arrowWidth - 30

        // 如果没有可用空间，丢弃第N行，只保留前面的行并加上省略号
        if (availableWidth <= 0) {
            return text.substring(0, lineStart) + "..."
        }

        // 计算在可用宽度内能容纳的字符数
        val charsMeasuredCount = paint.breakText(lastLineText, true, availableWidth, null)
        
        // 截取最后一行文本
        val cutText = lastLineText.substring(0, charsMeasuredCount)
        
        AppLog.d(TAG, "====count===" +charsMeasuredCount+"  lastLineText::"+lastLineText+"  substring:::"+cutText+"  availableWidth:::"+availableWidth)
        // The result is the earlier lines, the part of the last line that fits, then the dots.
        // With one line, lineStart is 0, so only that part and the dots remain.
        return if (collapsedLines > 1) {
             text.substring(0, lineStart) + cutText + "..."
        } else {
            // 只有一行的情况
             cutText + "..."
        }
    }
    
    
    /**
     * 更新UI显示
     */
    private fun updateUI() {
        // Width is read at click time, so the collapsed cut follows the current layout.
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        if (isExpanded) {
            textView.maxLines = Int.MAX_VALUE
            // Expanded text gets a trailing newline, and the mask view is shown only in this
            // state.
            textView.text = originalText +"\n"
            tvMore.text = HelpUtils.getString(R.string.s_code_hide)
            maskView.visibility = View.VISIBLE
            onToggle.invoke(true)
        } else {
            textView.maxLines = collapsedLines
            textView.text = getTruncatedText(originalText, textView.paint, width)

            tvMore.text = HelpUtils.getString(R.string.s_code_more_2)
            maskView.visibility = View.GONE
            onToggle.invoke(false)
        }
    }
    
    companion object {
        private const val TAG = "ExpandableTextHelper"
    }
}
