/* Stand-in for XPopup (com.lxj.xpopup), not served by the registry: written from the app's calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/** A spinner with an optional title below it. */
public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner
    }

    /**
     * Built in code, this puts the platform ProgressBar in a mostly opaque black box rather than
     * using XPopup's own loading layout and spinner view.
     */
    public LoadingPopupView(@NonNull Context context, CharSequence title) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            box.addView(titleView);
        }
        centerPopupContainer.addView(box);
    }

    @Override
    public LoadingPopupView show() {
        return (LoadingPopupView) super.show();
    }
}
