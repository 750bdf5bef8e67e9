/*
 * Adds one spacing before every item except the first along the list's direction, using the start
 * side for horizontal lists and the top for vertical ones. Only the leading side is set, so each
 * gap between two items comes from the later item alone.
 */
package com.evnora.playlet.view.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param context 上下文
 * @param spacing 间距值
 * @param orientation 布局方向 [LinearLayoutManager.HORIZONTAL, LinearLayoutManager.VERTICAL]
 **/
class LinearSpacingItemDecoration(
    context: Context,
    private val spacing: Int,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base ItemDecoration resets outRect to zero, so the sides not set below keep no
        // offset.
        super.getItemOffsets(outRect, view, parent, state)
        // 获取当前item位置
        val pos = parent.getChildAdapterPosition(view)
        // 是否从右到左布局
        val isRtl = 1 == view.layoutDirection

        // 水平滚动
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Position 0 has nothing before it, so its leading side stays zero and the list begins
            // flush.
            if (pos == 0) {
                // 第一个item起始一侧不需要间距
                if (isRtl) {
                    outRect.right = 0
                } else {
                    outRect.left = 0
                }
            } else {
                if (isRtl) {
                    outRect.right = spacing
                } else {
                    outRect.left = spacing
                }
            }
        } else {
            // 垂直滚动
            if (pos == 0) {
                // 第一个item不需要顶部间距
                outRect.top = 0
            } else {
                outRect.top = spacing
            }
        }
    }
}
