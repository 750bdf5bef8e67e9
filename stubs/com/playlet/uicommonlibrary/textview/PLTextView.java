/* Stand-in for the maker's uicommonlibrary (com.playlet.uicommonlibrary), not to be had: the plain widget it extends. */
package com.playlet.uicommonlibrary.textview;

import android.content.Context;
import android.util.AttributeSet;

public class PLTextView extends androidx.appcompat.widget.AppCompatTextView {
    public PLTextView(Context context) {
        super(context);
    }

    public PLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
