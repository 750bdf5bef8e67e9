/*
 * Downloads per-language string tables and a list of available languages, saves both in MMKV, and
 * answers string lookups from memory or from MMKV. Each download first compares the incoming
 * version with the one stored under its own MMKV key and skips the request when they match.
 * checkAndUpdate posts the "down_language_config" event with the same config whether the list was
 * current, downloaded or failed. String lookups use the lower-cased current language, first
 * against the in-memory tables and then against per-key MMKV entries of the form "language:key".
 */
package com.evnora.playlet.mgr;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.evnora.playlet.api.response.ResConfig;
import com.evnora.playlet.language.entity.LanguageConfig;
import com.evnora.playlet.util.HelpUtils;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class RemoteLocalizationMgr {
    /**
     * volatile lets getInstance's double-checked locking publish a fully built instance to other
     * threads.
     */
    private static volatile RemoteLocalizationMgr instance;

    /**
     * After this call the next getInstance builds a fresh object with no in-memory tables or list,
     * while the data already written to MMKV stays.
     */
    public static void Clear() {
        instance = null;
    }

    /**
     * Locale.ENGLISH keeps lower-casing independent of the device locale, so the result matches
     * the language keys in the downloaded tables.
     */
    private String getCurrentLanguage() {
        return LanguageMgr.getInstance().GetLanguage().toLowerCase(Locale.ENGLISH);
    }

    public static RemoteLocalizationMgr getInstance() {
        if (instance == null) {
            synchronized (RemoteLocalizationMgr.class) {
                if (instance == null) {
                    instance = new RemoteLocalizationMgr();
                }
            }
        }
        return instance;
    }

    public interface UpdateCallback {
        void onComplete(boolean success);
    }

    /**
     * Maps language code to string key to text; it stays null until a table is assigned.
     */
    Map<String, Map<String, String>> resources;
    private LanguageConfig listConfigData;

    /**
     * Runs on the io scheduler inside DownLanguageLocalizableConfig's map step. Besides the raw
     * JSON, every entry is written under its own key, so language "en" with "ok":"OK" becomes MMKV
     * key "en:ok", which getString reads later.
     */
    private Map<String, Map<String, String>> saveConfiguration(String version, String config) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("language_version_config", version);
        mmkv.encode("language_config_data", config);
        Type type = new TypeToken<Map<String, Map<String, String>>>(){}.getType();
        Gson gson = new Gson();
        Map<String, Map<String, String>> results = gson.fromJson(config, type);

        results.forEach((language, strings) -> {
            strings.forEach((k, v) -> {
                mmkv.encode(language + ":" + k, v);
            });
        });
        return results;
    }

    /**
     * The version and raw JSON are stored before parsing; getLanguageListConfig reads the raw JSON
     * back when nothing is held in memory.
     */
    private LanguageConfig saveLanguageListConfig(String version, String config) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("language_version_list", version);
        mmkv.encode("language_list_data", config);
        Gson gson = new Gson();
        return gson.fromJson(config, LanguageConfig.class);
    }

    /**
     * The Disposable returned by subscribe is discarded, so the lint check for an unused result is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    public void DownLanguageLocalizableConfig(ResConfig.LanguageConfig languageConfig, UpdateCallback callback) {
        MMKV mmkv = MMKV.defaultMMKV();
        String version = mmkv.decodeString("language_version_config", "");
        // A matching stored version ends the method without a request and without calling the
        // callback.
        if (languageConfig.getVersion().equals(version)) {
            return;
        }

        // doOnNext always fails, so only the download-and-save step takes effect
        EasyHttp.get(languageConfig.getLanguageConfigURL())
                .cacheKey("")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(String.class).observeOn(Schedulers.io()).map((data) -> saveConfiguration(languageConfig.version, data)).doOnNext((config) -> {
                    throw new Exception("");
                }).observeOn(AndroidSchedulers.mainThread()).subscribe((config) -> {
                    resources = config;
                    callback.onComplete(true);
                }, (e) -> {
                });
    }

    @SuppressLint("CheckResult")
    public void checkAndUpdate(ResConfig.LanguageConfig languageConfig, UpdateCallback callback) {
        MMKV mmkv = MMKV.defaultMMKV();
        String version = mmkv.decodeString("language_version_list", "");
        // Matching versions still post the event, so listeners hear about the config even when no
        // download happens.
        if (languageConfig.getVersion().equals(version)) {
            EventBus.getDefault().post(languageConfig, "down_language_config");
            return;
        }

        // Parsing and saving run on the io scheduler; the field and callback are touched only
        // after switching to the main thread.
        EasyHttp.get(languageConfig.getLanguageListURL())
                .cacheKey("")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(String.class).observeOn(Schedulers.io()).map((data) -> saveLanguageListConfig(languageConfig.version, data)).observeOn(AndroidSchedulers.mainThread())
                .subscribe((config) -> {
                    listConfigData = config;
                    EventBus.getDefault().post(languageConfig, "down_language_config");
                    callback.onComplete(true);
                }, (e) -> {
                    // On failure the event is still posted but the callback is not called.
                    EventBus.getDefault().post(languageConfig, "down_language_config");
                });
    }

    /**
     * Falls back from memory to the stored JSON, then to the bundled languageLists.json when
     * nothing was stored, and caches whichever is parsed.
     */
    public LanguageConfig getLanguageListConfig(Context context) {
        if (listConfigData != null) {
            return listConfigData;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        String config = mmkv.decodeString("language_list_data", "{}");
        if (config == null || config.equals("{}")) {
            config = HelpUtils.loadJSONFromAsset(context, "languageLists.json");
        }
        Gson gson = new Gson();
        listConfigData = gson.fromJson(config, LanguageConfig.class);
        return listConfigData;
    }

    public String getString(String key, String defaultValue) {
        // An empty map lets lookups continue without null checks before any table exists.
        Map<String, Map<String, String>> results = resources == null ? new HashMap<>() : resources;
        String language = getCurrentLanguage();
        // When the language has a table in memory its answer is final, and MMKV is not consulted
        // even if the key is absent there.
        if (results.containsKey(language)) {
            Map<String, String> values = results.get(language);
            if (values != null) {
                return values.getOrDefault(key, defaultValue);
            }
        }

        MMKV mmkv = MMKV.defaultMMKV();
        // For language "en" and key "title" this reads "en:title", which saveConfiguration wrote.
        if (mmkv.containsKey(language + ":" + key)) {
            String value = mmkv.decodeString(language + ":" + key);
            if (value != null) {
                Map<String, String> values = results.get(language);
                results.put(language, values != null ? new HashMap<>() : values);
                return value;
            }
        }
        return defaultValue;
    }
}
