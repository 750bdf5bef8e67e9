/* Stand-in for the maker's uicommonlibrary (com.playlet.uicommonlibrary), not to be had: the plain widget it extends. */
package com.playlet.uicommonlibrary.layout.constraintLayout;

import android.content.Context;
import android.util.AttributeSet;

public class PLConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public PLConstraintLayout(Context context) {
        super(context);
    }

    public PLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
