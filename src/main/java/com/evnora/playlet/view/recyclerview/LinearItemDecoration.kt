/*
 * Item decoration that gives children of a RecyclerView using a LinearLayoutManager outer padding
 * at the list ends and spacing between neighbours. getItemOffsets reads layout direction, adapter
 * position and item count, then hands the offset Rect to a vertical or horizontal helper. Inner
 * gaps are split in half on each side of a boundary, so two neighbours together get the spacing.
 */
package com.evnora.playlet.view.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmStatic

class LinearItemDecoration(
    private var paddingLeft: Int = 0,
    private var paddingTop: Int = 0,
    private var paddingRight: Int = 0,
    private var paddingBottom: Int = 0,
    private var itemSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {

    private fun setHorizontalMargins(
        isRtl: Boolean,
        outRect: Rect,
        position: Int,
        itemCount: Int,
    ) {
        outRect.top = paddingTop
        outRect.bottom = paddingBottom
        if (isRtl) {
            // In RTL the first item sits at the right edge, so it takes paddingRight there and the
            // last item takes paddingLeft.
            if (position == 0) {
                outRect.right = paddingRight
                // A lone item gets both paddings. With itemSpacing 9 each half is 4 by integer
                // division, so neighbours end up 8 apart.
                outRect.left = if (itemCount == 1) paddingLeft else itemSpacing / 2
            } else if (position == itemCount - 1) {
                outRect.left = paddingLeft
                outRect.right = itemSpacing / 2
            } else {
                outRect.left = itemSpacing / 2
                outRect.right = itemSpacing / 2
            }
        } else {
            if (position == 0) {
                outRect.left = paddingLeft
                outRect.right = if (itemCount == 1) paddingRight else itemSpacing / 2
            } else if (position == itemCount - 1) {
                outRect.right = paddingRight
                outRect.left = itemSpacing / 2
            } else {
                outRect.left = itemSpacing / 2
                outRect.right = itemSpacing / 2
            }
        }
    }

    private fun setVerticalMargins(
        isRtl: Boolean,
        outRect: Rect,
        position: Int,
        itemCount: Int,
    ) {
        if (isRtl) {
            // Left and right paddings swap sides in RTL, mirroring the horizontal case.
            outRect.left = paddingRight
            outRect.right = paddingLeft
        } else {
            outRect.left = paddingLeft
            outRect.right = paddingRight
        }
        if (position == 0) {
            outRect.top = paddingTop
            outRect.bottom = if (itemCount == 1) paddingBottom else itemSpacing / 2
        } else if (position == itemCount - 1) {
            outRect.top = itemSpacing / 2
            outRect.bottom = paddingBottom
        } else {
            outRect.top = itemSpacing / 2
            outRect.bottom = itemSpacing / 2
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // NO_POSITION (-1) for a view being removed matches neither end unless itemCount is 0, so
        // it usually gets half spacing on both sides.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        val layoutManager = parent.layoutManager
        // Any other layout manager leaves outRect untouched; GridLayoutManager subclasses
        // LinearLayoutManager, so it passes this check.
        if (layoutManager !is LinearLayoutManager) {
            return
        }
        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            setVerticalMargins(isRtl, outRect, position, itemCount)
        } else {
            setHorizontalMargins(isRtl, outRect, position, itemCount)
        }
    }

    companion object {
        @JvmStatic
        fun createHorizontalSpacing(itemSpacing: Int = 0): RecyclerView.ItemDecoration {
            // One value serves as left and right padding and as spacing; top and bottom stay 0.
            return LinearItemDecoration(
                paddingLeft = itemSpacing,
                paddingRight = itemSpacing,
                itemSpacing = itemSpacing
            )
        }

        @JvmStatic
        fun createHorizontalSpacingNoPadding(itemSpacing: Int = 0): RecyclerView.ItemDecoration {
            // All paddings are 0, so the end items sit flush against the RecyclerView edges.
            return LinearItemDecoration(
                itemSpacing = itemSpacing
            )
        }
    }
}
