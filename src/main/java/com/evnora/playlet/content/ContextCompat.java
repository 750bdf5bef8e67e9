/*
 * Resolves colours and strings for the app, letting remotely supplied text override packaged
 * string resources looked up by their entry name.
 */
package com.evnora.playlet.content;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evnora.playlet.mgr.RemoteLocalizationMgr;

import java.util.Locale;

public class ContextCompat {
    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static String getString(@NonNull Context context, @StringRes int id) {
        // The resource entry name, not the numeric id, is the lookup key, so a remote override
        // matches the name of the string resource.
        String name = context.getResources().getResourceEntryName(id);
        String localizedString = RemoteLocalizationMgr.getInstance().getString(name, "");
        // A non-empty remote value wins; otherwise the packaged resource string is returned.
        return !localizedString.isEmpty() ? localizedString : context.getResources().getString(id);
    }

    public static String getString(@NonNull Context context, @StringRes int id, Object... formatArgs) {
        String localizedPattern = getString(context, id);
        // Locale.ENGLISH keeps number formatting the same on every device, with ASCII digits and a
        // '.' decimal separator.
        return String.format(Locale.ENGLISH, localizedPattern, formatArgs);
    }
}
