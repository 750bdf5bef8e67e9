/*
 * A LinkMovementMethod that, when a finger lifts, finds the URLSpan under the touch and offers its
 * URL to a listener. If the listener returns true the default link handling is skipped; otherwise
 * the standard behaviour runs.
 */
package com.evnora.playlet.custom.textview;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that hands a tapped link's URL to a listener first
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    public interface OnLinkClickListener {
        boolean onLinkClick(TextView view, String url);
    }

    private OnLinkClickListener onLinkClickListener;

    public static CustomLinkMovementMethod newInstance() {
        return new CustomLinkMovementMethod();
    }

    public CustomLinkMovementMethod setOnLinkClickListener(OnLinkClickListener listener) {
        this.onLinkClickListener = listener;
        return this;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onLinkClickListener != null) {
            // Converts the touch to layout coordinates by removing padding and adding scroll, as
            // the layout's line and offset lookups expect.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // Only the first span at that offset is offered to the listener.
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0 && onLinkClickListener.onLinkClick(widget, links[0].getURL())) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
