/*
 * Reads the display cutout of the activity that AppManager reports as current, to tell whether the
 * screen has a notch and how tall the status bar area is. getStatusBarHeight takes the larger of
 * the system status_bar_height dimension and the cutout's top safe inset. No cutout is found
 * before Android P, when there is no current activity, or before the window has insets.
 */
package com.evnora.playlet.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import me.goldze.mvvmhabit.base.AppManager;

/** 刘海屏（X 屏）判断与状态栏高度 */
public class ScreenHandler {
    private static final ScreenHandler instance = new ScreenHandler();

    public static ScreenHandler getInstance() {
        return instance;
    }

    private DisplayCutout getCutout() {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    public boolean isXScreen() {
        return getCutout() != null;
    }

    public int getStatusBarHeight() {
        DisplayCutout cutout = getCutout();
        int normal = getNormalStatusBarHeight(AppManager.getAppManager().currentActivity());
        // For example, a 24 px status bar with a 32 px top safe inset gives 32; with no cutout the
        // dimension alone is used.
        return cutout == null ? normal : Math.max(normal, cutout.getSafeInsetTop());
    }

    public static int getNormalStatusBarHeight(Context context) {
        // A null context falls back to the system resources; a missing dimension id gives 0.
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
