/* Stand-in for BannerViewPager (com.zhpan.bannerview), not served by the registry: written from the app's calls. */
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
