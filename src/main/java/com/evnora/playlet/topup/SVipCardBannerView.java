/*
 * FrameLayout that inflates the SVIP banner item layout into itself when it is built. The
 * one-argument constructor delegates to the two-argument one, and the binding is not kept, so
 * children are reached only through the view tree.
 */
package com.evnora.playlet.topup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evnora.playlet.databinding.ItemSvipBannerViewBinding;

/**
 * SVIP 卡片轮播区
 */
public class SVipCardBannerView extends FrameLayout {

    public SVipCardBannerView(Context context) {
        this(context, null);
    }

    public SVipCardBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ItemSvipBannerViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
