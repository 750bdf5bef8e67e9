/* Stand-in for the maker's uicommonlibrary (com.playlet.uicommonlibrary), not to be had: the plain widget it extends. */
package com.playlet.uicommonlibrary.layout.framelayout;

import android.content.Context;
import android.util.AttributeSet;

public class PLFrameLayout extends android.widget.FrameLayout {
    public PLFrameLayout(Context context) {
        super(context);
    }

    public PLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
