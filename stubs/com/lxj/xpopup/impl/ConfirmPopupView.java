/* Stand-in for XPopup (com.lxj.xpopup), not served by the registry: written from the app's calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Title, content, and cancel / confirm buttons; confirm runs the listener, both dismiss. */
public class ConfirmPopupView extends CenterPopupView {
    private final Button cancelButton;
    private final Button confirmButton;

    /**
     * The dialog is built in code here, a white box with 20dp padding and the system Cancel and OK
     * labels, rather than inflated from XPopup's own confirm layout.
     */
    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            box.addView(titleView);
        }
        TextView contentView = new TextView(context);
        contentView.setText(content);
        box.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // Confirm always dismisses here, whereas XPopup dismisses after confirm only when the
            // popup's autoDismiss is set.
            dismiss();
        });
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        box.addView(buttons);
        centerPopupContainer.addView(box);
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        confirmButton.setText(text);
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        cancelButton.setText(text);
        return this;
    }
}
