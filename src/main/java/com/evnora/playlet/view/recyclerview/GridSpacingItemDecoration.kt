/*
 * Gives each grid cell its share of the horizontal and vertical gaps so that neighbouring cells
 * together show one full spacing, with optional outer padding at the grid's edges. getItemOffsets
 * works out the cell's slot along and across the spans from its adapter position and the span
 * count. It then fills the left and right offsets, swaps them for right-to-left vertical grids,
 * and finally fills the top and bottom offsets. The companion factories only choose which padding
 * pair and which spacings go to the constructor.
 */
package com.evnora.playlet.view.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * @param spanCount 列数
 * @param paddingLeft 左侧内边距
 * @param paddingTop 顶部内边距
 * @param paddingRight 右侧内边距
 * @param paddingBottom 底部内边距
 * @param itemHorizontalSpacing 子View的水平间距
 * @param itemVerticalSpacing 子View的垂直间距
 **/
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val paddingLeft: Int = 0,
    private val paddingTop: Int = 0,
    private val paddingRight: Int = 0,
    private val paddingBottom: Int = 0,
    private val itemHorizontalSpacing: Int = 12,
    private val itemVerticalSpacing: Int = 12
) : RecyclerView.ItemDecoration() {
    /**
     * Called by RecyclerView for every laid-out child; it writes into outRect and keeps no state
     * between calls.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // True only for a GridLayoutManager scrolling horizontally; any other layout manager is
        // treated as a vertical grid.
        val orientation = (parent.layoutManager as? GridLayoutManager)?.orientation == RecyclerView.HORIZONTAL

        // 第几行或列
        val index = if (orientation) pos % spanCount else pos / spanCount
        // 第几列或行
        val column = if (orientation) pos / spanCount else pos % spanCount
        // 最后一列或最后一行
        val lastColumn = (state.itemCount - 1) / spanCount

        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Mirrors the column in RTL vertical grids so the slot formulas below still count from the
        // visual left; e.g. spanCount 3 turns column 0 into 2.
        val actualColumn = if (isRtl && !orientation) spanCount - 1 - column else column

        // 原理：每个item间距都是由两侧一半的item间距组成
        if (orientation) {
            // 如果开头和结尾 给了间距值
            if (paddingLeft > 0 || paddingRight > 0) {
                outRect.left = if (column == 0) paddingLeft else itemHorizontalSpacing / 2
                outRect.right = if (column == lastColumn) paddingRight else itemHorizontalSpacing / 2
            } else {
                outRect.left = if (column == 0) 0 else itemHorizontalSpacing / 2
                outRect.right = if (column == lastColumn) 0 else itemHorizontalSpacing / 2
            }
        } else {
            // 如果开头和结尾 给了间距值
            if (paddingLeft > 0 || paddingRight > 0) {
                // Splits the edge padding and the inner spacing across columns; e.g. spanCount 3,
                // spacing 12, paddings 3: column 0 gives 3/7, column 1 gives 5/5, column 2 gives
                // 7/3, so edges get 3 and each inner gap is 7+5=12.
                outRect.left = paddingLeft + actualColumn * (itemHorizontalSpacing - paddingLeft - paddingRight) / spanCount
                outRect.right = itemHorizontalSpacing - (paddingLeft + (actualColumn + 1) * (itemHorizontalSpacing - paddingLeft - paddingRight) / spanCount)
            } else {
                // Same split with no edge padding; e.g. spanCount 3, spacing 12: columns give 0/8,
                // 4/4, 8/0, so each inner gap is 8+4=12 and the outer edges stay flush.
                outRect.left = actualColumn * itemHorizontalSpacing / spanCount
                outRect.right = itemHorizontalSpacing - ((actualColumn + 1) * itemHorizontalSpacing / spanCount)
            }
        }
        // The formulas above assume left-to-right order, so in RTL vertical grids the two sides
        // trade places.
        if (isRtl && !orientation) {
            val left = outRect.left
            outRect.left = outRect.right
            outRect.right = left
        }

        if (orientation) {
            if (paddingTop > 0 || paddingBottom > 0) {
                outRect.top = paddingTop - (index * itemVerticalSpacing / spanCount)
                outRect.bottom = (index + 1) * itemVerticalSpacing / spanCount
            } else {
                // Here index is the row inside a column, so the vertical gap is split the same way
                // as the columns above.
                outRect.top = index * itemVerticalSpacing / spanCount
                outRect.bottom = itemVerticalSpacing - ((index + 1) * itemVerticalSpacing / spanCount)

                // Clamps the bottom offset so it never goes negative.
                if (outRect.bottom < 0) {
                    outRect.bottom = 0
                }
            }
        } else {
            // 最后一行
            val indexBottom = (state.itemCount - 1) / spanCount
            // 如果上下两侧 给了间距值
            if (paddingTop > 0 || paddingBottom > 0) {
                // Row 0 is matched before the last row, so a grid with one row (indexBottom 0)
                // gets paddingTop above and paddingBottom below.
                when (index) {
                    // 第一行
                    0 -> {
                        outRect.top = paddingTop
                        outRect.bottom = if (indexBottom > 0) itemVerticalSpacing / 2 else paddingBottom
                    }
                    // 最后一行
                    indexBottom -> {
                        outRect.top = itemVerticalSpacing / 2
                        outRect.bottom = paddingBottom
                    }
                    else -> {
                        outRect.top = itemVerticalSpacing / 2
                        outRect.bottom = itemVerticalSpacing / 2
                    }
                }
            } else {
                when (index) {
                    // 第一行
                    0 -> {
                        outRect.top = 0
                        outRect.bottom = if (indexBottom > 0) itemVerticalSpacing / 2 else 0
                    }
                    // 最后一行
                    indexBottom -> {
                        outRect.top = itemVerticalSpacing / 2
                        outRect.bottom = 0
                    }
                    else -> {
                        outRect.top = itemVerticalSpacing / 2
                        outRect.bottom = itemVerticalSpacing / 2
                    }
                }
            }
        }
    }

    /**
     * Factories fill only some constructor arguments; every other padding stays 0 and each spacing
     * given is used as passed.
     */
    companion object {
        /**
         * 创建水平间距装饰
         */
        @JvmStatic
        @JvmOverloads
        fun createHorizontalSpacing(spanCount: Int, spacing: Int, padding: Int = 0) =
            GridSpacingItemDecoration(
                spanCount,
                paddingLeft = padding,
                paddingRight = padding,
                itemHorizontalSpacing = spacing,
                itemVerticalSpacing = spacing
            )

        /**
         * 创建水平间距装饰
         */
        @JvmStatic
        @JvmOverloads
        fun createHorizontalSpacingV2(
            spanCount: Int,
            spacingHor: Int,
            spacingVer: Int
        ) =
            GridSpacingItemDecoration(
                spanCount,
                itemHorizontalSpacing = spacingHor,
                itemVerticalSpacing = spacingVer,
            )

        /**
         * 创建垂直间距装饰
         */
        @JvmStatic
        @JvmOverloads
        fun createVerticalSpacing(spanCount: Int, spacing: Int, padding: Int = 0) =
            GridSpacingItemDecoration(
                spanCount,
                paddingTop = padding,
                paddingBottom = padding,
                itemHorizontalSpacing = spacing,
                itemVerticalSpacing = spacing
            )
    }
}
