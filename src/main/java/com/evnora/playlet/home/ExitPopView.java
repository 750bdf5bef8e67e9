/*
 * Full-screen XPopup dialog whose whole content comes from the pop_exit_view layout.
 */
package com.evnora.playlet.home;

import android.content.Context;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.evnora.playlet.R;

public class ExitPopView extends FullScreenPopupView {
    public ExitPopView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The base class inflates this id as the popup's content.
        return R.layout.pop_exit_view;
    }
}
