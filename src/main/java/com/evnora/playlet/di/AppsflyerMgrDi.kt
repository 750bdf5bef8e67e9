/*
 * Checks whether a deep link URL matches the app_scheme string resource by exact string equality.
 */
package com.evnora.playlet.di

import android.content.Context
import com.evnora.playlet.R

object AppsflyerMgrDi {
    @JvmStatic  // ✅ 让该方法在 Java 中可直接静态调用，无需 INSTANCE
    fun isAppScheme(context: Context, afDpDeeplinkUrl: String): Boolean {
        return afDpDeeplinkUrl == context.getString(R.string.app_scheme)
    }

}
