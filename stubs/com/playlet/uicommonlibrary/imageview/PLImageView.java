/* Stand-in for the maker's uicommonlibrary (com.playlet.uicommonlibrary), not to be had: the plain widget it extends. */
package com.playlet.uicommonlibrary.imageview;

import android.content.Context;
import android.util.AttributeSet;

public class PLImageView extends android.widget.ImageView {
    public PLImageView(Context context) {
        super(context);
    }

    public PLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
