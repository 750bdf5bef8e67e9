/*
 * Keeps the app language separate from the device language by storing the choice as a lower-case
 * code in private SharedPreferences, which getCurrentLanguage reads back. changeContextLocale
 * wraps a Context so that newly attached screens use that language. changeLanguage saves a new
 * choice and updates the given Activity's resources immediately.
 */
package com.evnora.playlet.mgr

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import me.goldze.mvvmhabit.base.BaseApplication
import java.util.Locale

/**
 * 应用内多语言：所选语言存于 SP "multi_language" 的 language_type（"system" 表示跟随系统）
 */
object MultiLanguageService {
    private const val SP_NAME = "multi_language"
    private const val KEY_LANGUAGE = "language_type"
    private const val SYSTEM = "system"

    /**
     * 当前语言（小写）：用户所选语言，跟随系统时为系统语言
     */
    fun getCurrentLanguage(): String {
        val stored = BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, SYSTEM) ?: SYSTEM
        // Resources.getSystem() reports the device configuration, not this app's overridden one,
        // so the "system" choice follows the phone setting.
        val language = if (stored == SYSTEM) Resources.getSystem().configuration.locales[0].language else stored
        // Java Locale can report Indonesian with the legacy code "in"; that code is returned as
        // "id".
        return if (language == "in") "id" else language.lowercase(Locale.ENGLISH)
    }

    /**
     * 返回使用当前语言的 Context（供 attachBaseContext / onAttach）
     */
    fun changeContextLocale(context: Context): Context {
        // Copying the configuration leaves the original context's resources untouched.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(getCurrentLanguage()))
        return context.createConfigurationContext(configuration)
    }

    /**
     * 保存所选语言并应用到当前页面
     */
    fun changeLanguage(activity: Activity, languageCode: String) {
        activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, languageCode.lowercase(Locale.ENGLISH)).apply()
        // Reading back through getCurrentLanguage turns a stored "system" into the device
        // language. apply() has already updated the in-memory preferences, so the new value is
        // visible here.
        val locale = Locale(getCurrentLanguage())
        Locale.setDefault(locale)
        val resources = activity.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
