/* Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer: a plain stand-in written from the app's calls; nothing is rendered. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/** startAnimation() renders nothing and reports onFinished to the callback half a second later. */
public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (callback != null) {
                callback.onFinished();
            }
        }, 500);
    }
}
