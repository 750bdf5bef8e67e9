/*
 * Works out the app's display language and language names from a stored preference, the cached
 * language list config and MultiLanguageService. The "multi_language"/"language_type" preference
 * holds either "system", which means follow the service, or a fixed code. GetLanguage checks that
 * code against the config list and falls back to EN. SetLocale applies a code to resources and
 * restarts MainActivity.
 */
package com.evnora.playlet.mgr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.evnora.playlet.debug.DebugConfig
import com.evnora.playlet.language.entity.LanguageConfig
import com.evnora.playlet.main.MainActivity
import me.goldze.mvvmhabit.base.BaseApplication
import java.util.Locale

class LanguageMgr private constructor() {

    private val LANG_NAME_MAP = mapOf(
        "pt" to "Português",
        "de" to "Deutsch",
        "fr" to "Français",
        "th" to "ภาษาไทย",
        "ja" to "日本語",
        "ko" to "한국어",
        "nl" to "Nederlands",
        "sv" to "Svenska",
        "fi" to "Suomi",
        "da" to "Dansk",
        "no" to "Norsk"
    )

    /**
     * Turns "IS" into "ID" and an empty value into "EN" after a debug toast. Any other value,
     * including lowercase ones, is returned unchanged.
     */
    fun FixLanguageShortName(languageShortName: String): String {
        var languageShortName = languageShortName

        if (languageShortName == "IS") {
            languageShortName = "ID"
        } else if (languageShortName.isEmpty()) {
            DebugConfig.debugToastLong("languageShortName is empty.")
            languageShortName = "EN"
        }

        return languageShortName
    }

    data class LanguageInfo(var languageDisplayName: String, var languageAbbreviation: String)

    /**
     * Stays null, and is requested again on each call, while LanguageConfig.getDefault() returns
     * null.
     */
    private var listConfigData: LanguageConfig? = null

    fun getLanguageListConfig(): LanguageConfig? {
        if (listConfigData != null) {
            return listConfigData
        }

        listConfigData = LanguageConfig.getDefault()

        return listConfigData
    }

    /**
     * Matches and_code exactly or after English lowercasing, so "fr" matches "FR" but "FR" does
     * not match "fr". Returns null when there is no config or no match.
     */
    fun GetLangNameMap(languageCode: String): String? {
        val languageConfig = getLanguageListConfig() ?: return null

        languageConfig.list?.forEach { item ->
            if (item.and_code == languageCode ||
                item.and_code?.lowercase(Locale.ENGLISH) == languageCode) {
                return item.name
            }
        }
        return null
    }

    fun GetLanguage(): String {
        val currentLang = BaseApplication.getInstance()
            .getSharedPreferences("multi_language", Context.MODE_PRIVATE)
            .getString("language_type", "system") ?: "system"
        
        var systemLanguage: String

        // A stored "system" defers to the service's current language; any other stored code is
        // used as is.
        systemLanguage = if (currentLang == "system") {
            MultiLanguageService.getCurrentLanguage()
        } else {
            currentLang
        }

        // The result is always uppercase. "es" and "id" skip the config lookup, other codes must
        // be in the config list, and anything else becomes "EN". For example, stored "xx" gives
        // "EN".
        if (systemLanguage == "es") {
            systemLanguage = systemLanguage.uppercase()
        } else if (systemLanguage == "id") {
            systemLanguage = systemLanguage.uppercase()
        } else if (GetLangNameMap(systemLanguage) != null) {
            systemLanguage = systemLanguage.uppercase()
        } else {
            systemLanguage = "en".uppercase()
        }

        // Every call also refreshes the shared curLanguage.
        curLanguage = systemLanguage

        return systemLanguage
    }

    /**
     * Reads the service's current language, not the stored preference that GetLanguage uses.
     */
    fun GetLanguageName(): String {
        val systemLanguage = MultiLanguageService.getCurrentLanguage()
        return GetLanguageName(systemLanguage)
    }

    fun IsEnglish(): Boolean {
        // Goes through GetLanguage, so it updates curLanguage too.
        return GetLanguage() == EN
    }

    fun OldAbbrToNewAbbr(languageAbbr: String): String {
        return if (languageAbbr == "IN") "ID" else languageAbbr
    }

    /**
     * Writes only while the stored value is still "system". Once a code is stored, this does
     * nothing.
     */
    fun SaveLanguageNew() {
        val oldStoreLanguage = BaseApplication.getInstance()
            .getSharedPreferences("multi_language", Context.MODE_PRIVATE)
            .getString("language_type", "system") ?: "system"
        
        if (oldStoreLanguage == "system") {
            val systemLanguage = MultiLanguageService.getCurrentLanguage()
            BaseApplication.getInstance()
                .getSharedPreferences("multi_language", Context.MODE_PRIVATE)
                .edit()
                .putString("language_type", systemLanguage)
                .apply()
        }
    }

    /**
     * Uses the same guard as SaveLanguageNew but stores the given code.
     */
    fun SaveLanguageOld(language: String) {
        val oldStoreLanguage = BaseApplication.getInstance()
            .getSharedPreferences("multi_language", Context.MODE_PRIVATE)
            .getString("language_type", "system") ?: "system"
        
        if (oldStoreLanguage == "system") {
            BaseApplication.getInstance()
                .getSharedPreferences("multi_language", Context.MODE_PRIVATE)
                .edit()
                .putString("language_type", language)
                .apply()
        }
    }

    /**
     * The fixed names match lowercase only, so "ES" goes to the config lookup. Unknown codes fall
     * back to "English".
     */
    fun GetLanguageName(languageCode: String): String {
        if (languageCode == "es") {
            return "Español"
        } else if (languageCode == "id") {
            return "Bahasa Indonesia"
        } else {
            return GetLangNameMap(languageCode)?: "English"
        }
    }

    companion object {
        const val EN = "EN"
        const val CN = "CN"

        // 记录当前语言,用户自己的语言
        @JvmField
        var curLanguage = ""

        @JvmField
        val DEFAULT_LANGUAGE_INFO = LanguageInfo("English", EN)

        // region 单例
        @Volatile
        private var instance: LanguageMgr? = null

        @JvmStatic
        fun getInstance(): LanguageMgr {
            // Double-checked locking; the @Volatile field lets the unlocked first read see a fully
            // built instance.
            return instance ?: synchronized(LanguageMgr::class.java) {
                instance ?: LanguageMgr().also { instance = it }
            }
        }
        // endregion

        @JvmStatic
        fun SetLocale(activity: Activity, languageCode: String) {
            // Changes the process default locale, then passes a copy of the activity's
            // configuration to its resources.
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val resources = activity.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)

            // 重启应用 MainActivity
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops the current task so MainActivity starts fresh under
            // the new locale.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
