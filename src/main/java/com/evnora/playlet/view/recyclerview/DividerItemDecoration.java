/*
 * Spaces RecyclerView items by giving each one left, right and bottom offsets.
 */
package com.evnora.playlet.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.util.HelpUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int interval;

    public DividerItemDecoration(int interval) {
        this.interval = interval;
    }

    /**
     * Each item gets interval dp on the left, 10 dp on the right, 12 dp at the bottom and none on
     * top, all converted to pixels; an interval of 8 gives an 8 dp left gap.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //设置每一个item的四方偏移

        outRect.set(HelpUtils.dpToPx(view.getContext(), interval), 0, HelpUtils.dpToPx(view.getContext(), 10.0F), HelpUtils.dpToPx(view.getContext(), 12.0F));
    }
}
