/* Stand-in for the maker's uicommonlibrary (com.playlet.uicommonlibrary), not to be had: the plain widget it extends. */
package com.playlet.uicommonlibrary.layout.linearlayout;

import android.content.Context;
import android.util.AttributeSet;

public class PLLinearLayout extends android.widget.LinearLayout {
    public PLLinearLayout(Context context) {
        super(context);
    }

    public PLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
