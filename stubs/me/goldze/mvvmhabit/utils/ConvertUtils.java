/* Stand-in for MVVMHabit (me.goldze.mvvmhabit), not served by the registry: written from the app's calls. */
package me.goldze.mvvmhabit.utils;

import android.content.res.Resources;

public final class ConvertUtils {
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
