/*
 * Reports which apps from a fixed list are installed on the device. detect asks PackageManager for
 * each package in turn and treats NameNotFoundException as not installed. The result maps package
 * name to display name and keeps the list's order.
 */
package com.evnora.playlet.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/** 检查设备上安装了哪些竞品短剧 App：包名 -> 名称 */
public class CompetitorDetector {
    /**
     * Each row holds the package name first and the display name second.
     */
    private static final String[][] COMPETITORS = {
            {"com.newleaf.app.android.victor", "ReelShort"},
            {"com.storymatrix.drama", "DramaBox"},
            {"com.newreading.goodreels", "GoodShort"},
    };

    public static Map<String, String> detect(Context context) {
        Map<String, String> installed = new LinkedHashMap<>();
        PackageManager pm = context.getPackageManager();
        for (String[] competitor : COMPETITORS) {
            try {
                pm.getPackageInfo(competitor[0], 0);
                installed.put(competitor[0], competitor[1]);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return installed;
    }
}
