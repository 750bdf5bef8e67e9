/*
 * Keeps the subtitle language for one theater at a time and builds subtitle URLs for its chapters.
 * SetupLanguage must run first: it stores the theater id and config, or resets the id to -1 when
 * the config has no languages. Each per-theater method checks isIllegal before reading or writing
 * storage. The language is chosen from the theater's saved choice, then the system language, then
 * the default language, then the first supported entry. Saved choices live in one
 * shared-preferences file, keyed by prefix plus theater id.
 */
package com.evnora.playlet.mgr;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.evnora.playlet.api.response.ResTheaterDetailNew;

import java.util.List;

public final class SubtitleManager {
    private static final String LOG_TAG = "SubtitleManager";
    /**
     * Eager singleton; the private constructor leaves getInstance as the only way in.
     */
    private static final SubtitleManager instance = new SubtitleManager();

    public static SubtitleManager getInstance() {
        return instance;
    }

    private final String SUBTITLE_KEY_PREFIX = "subtitle_";

    private static final String SUBTITLE_SP_NAME = "SUBTITLE_CONFIG";
    /**
     * Empty until SetupLanguage picks a language; read back through GetCurLanguageAbbr.
     */
    private String mCurLanguageAbbr = "";
    /**
     * -1 means no theater is set up, which isIllegal tests.
     */
    private int mCurTheaterId = -1;
    private ResTheaterDetailNew.SubtitleConfig mSubtitleConfig = null;

    private SubtitleManager() {
        // 避免外部创建
    }

    /**
     * A config counts as valid only when it is non-null and lists at least one language, which is
     * what keeps get(0) in SetupLanguage from failing.
     */
    public boolean VerifySubtitleConfigData(ResTheaterDetailNew.SubtitleConfig subtitleConfig) {
        if (null == subtitleConfig) return false;

        List<ResTheaterDetailNew.Language> supportLanguages = subtitleConfig.getSupportLanguages();
        if (null == supportLanguages || supportLanguages.isEmpty()) return false;

        return true;
    }

    public String GetLocalLanguageAbbr() {
        if (isIllegal()) {
            Log.e(LOG_TAG,"GetLocalLanguageAbbr: mCurTheaterId == -1?");
            return "";
        }

        try {
            SPUtils spUtils = SPUtils.getInstance(SUBTITLE_SP_NAME);
            // For theater 42 the key is "subtitle_42"; an unsaved theater yields the empty string.
            return spUtils.getString(SUBTITLE_KEY_PREFIX + mCurTheaterId, "");
        } catch (NullPointerException e) {
        }

        return "";
    }

    public void SaveLocalLanguageAbbr(String languageAbbr) {
        if (isIllegal()) {
            Log.e(LOG_TAG,"SaveLocalLanguageAbbr: mCurTheaterId == -1?");
            return;
        }

        try {
            // The field is set before the write, so the current language changes even if the
            // storage step throws.
            mCurLanguageAbbr = languageAbbr;
            SPUtils spUtils = SPUtils.getInstance(SUBTITLE_SP_NAME);
            spUtils.put(SUBTITLE_KEY_PREFIX + mCurTheaterId, languageAbbr);
        } catch (NullPointerException e) {
        }
    }

    public void ClearLocalLanguageAbbr() {
        if (isIllegal()) {
            Log.e(LOG_TAG, "ClearLocalLanguageAbbr: mCurTheaterId == -1?");
            return;
        }

        try {
            SPUtils spUtils = SPUtils.getInstance(SUBTITLE_SP_NAME);
            spUtils.remove(SUBTITLE_KEY_PREFIX + mCurTheaterId, true);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Skips the theater check, because it wipes saved choices for every theater.
     */
    public void ClearAllLocalLanguageAbbr() {
        try {
            SPUtils spUtils = SPUtils.getInstance(SUBTITLE_SP_NAME);
            spUtils.clear();
        } catch (NullPointerException e) {
        }
    }

    public void SetupLanguage(int theaterId, ResTheaterDetailNew.SubtitleConfig subtitleConfig) {
        boolean validData = VerifySubtitleConfigData(subtitleConfig);
        if (validData) {
            mSubtitleConfig = subtitleConfig;
            // Set before GetLocalLanguageAbbr runs, since that call's isIllegal check and storage
            // key both depend on it.
            mCurTheaterId = theaterId;
        } else {
            // 重置
            mSubtitleConfig = null;
            mCurLanguageAbbr = "";
            mCurTheaterId = -1;
            return;
        }

        // 首先，如果本地有记录，即尝试并且优先使用，即不是用户第一次观看这部剧
        String localLanguageAbbr = GetLocalLanguageAbbr();
        if (null != localLanguageAbbr && !localLanguageAbbr.isEmpty()) {
            if (isSupport(localLanguageAbbr, subtitleConfig.getSupportLanguages())) {
                mCurLanguageAbbr = localLanguageAbbr;
                return;
            } else {
                // A saved choice missing from the current list is removed, so later setups of this
                // theater skip it.
                ClearLocalLanguageAbbr();
            }
        }

        // 如果本地没有记录，即第一次观看，或者本地记录已过期。那么，取系统语言
        String systemLanguage = LanguageMgr.getInstance().GetLanguage();
        // 如果获取到了系统语言且验证有效，那么
        if (null != systemLanguage && !systemLanguage.isEmpty() && isSupport(systemLanguage, subtitleConfig.getSupportLanguages())) {
            mCurLanguageAbbr = systemLanguage;
            return;
        }

        // 到了这里，目前（可能）还没有字幕语言，因为本地记录没有，系统语言也异常。那么先尝试取默认语言。
        String defaultLanguageAbbr = LanguageMgr.DEFAULT_LANGUAGE_INFO.getLanguageAbbreviation();   // 尝试使用默认语言
        if (isSupport(defaultLanguageAbbr, subtitleConfig.getSupportLanguages())) {
            mCurLanguageAbbr = defaultLanguageAbbr;
            return;
        }

        // 到了这里，说明至少客户端配置异常。如果这种情况真的发生了，我会选择支持列表中的第一个了。
        mCurLanguageAbbr = subtitleConfig.getSupportLanguages().get(0).getValue();
    }

    public String GetCurLanguageAbbr() {
        // Passes the stored value through OldAbbrToNewAbbr, so callers may get a different string
        // than was matched or saved.
        return LanguageMgr.getInstance().OldAbbrToNewAbbr(mCurLanguageAbbr);
    }

    public static final String EXTRA_PARAM_SHOW_TOAST = "toast=1";

    public String GenSubtitleUrl(String lang, int chapterId) {
        if (isIllegal()) return null;

        if (null == lang) return null;

        // Example: pattern "/sub/{theater_id}/{language}/{chapter_id}", theater 7, "en", chapter 3
        // gives "/sub/7/en/3"; replace swaps every occurrence.
        String url = mSubtitleConfig.getPathPattern().replace("{theater_id}", String.valueOf(mCurTheaterId))
                .replace("{language}", lang)
                .replace("{chapter_id}", String.valueOf(chapterId));
        return url;
    }

    public String GenSubtitleUrl(int chapterId) {
        return GenSubtitleUrl(GetCurLanguageAbbr(), chapterId);
    }

    public boolean isIllegal() {
        return mCurTheaterId == -1;
    }

    /**
     * Linear scan with exact, case-sensitive equals; a null abbreviation never matches.
     */
    public boolean isSupport(final String languageAbbr, List<ResTheaterDetailNew.Language> supportLanguages) {
        boolean support = false;

        for (ResTheaterDetailNew.Language language : supportLanguages) {
            if (language.getValue().equals(languageAbbr)) {
                support = true;
                break;
            }
        }

        return support;
    }
}
