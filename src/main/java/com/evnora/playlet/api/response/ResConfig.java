/*
 * Keeps server config as a map from key to raw Gson JsonObject, so entries of any shape parse
 * without a class for each; GetDate looks one up. The nested static classes are plain field
 * holders. None is referenced by data, and each has a no-argument constructor Gson can use.
 */
package com.evnora.playlet.api.response;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class ResConfig extends BaseResponse {
    public Map<String, JsonObject> data;

    /**
     * Returns null both when data is absent and when the key is missing, so callers cannot tell
     * the two cases apart.
     */
    public JsonObject GetDate(String key) {
        return data == null ? null : data.get(key);
    }

    public static class Data {
        public long activity_bouns;
    }

    public static class Heartbeat {
        public int interval;
    }

    public static class BackgroundRestartVo {
        public int restart_interval;
    }

    public static class ExitRecommend {
        public long auto_enter_countdown;
        public int show_time;

        public int getShowTime() {
            return show_time;
        }
    }

    public static class ShortAutoPlayConfig {
        public long auto_enter_countdown;
    }

    public static class SuggestHighFirstV2 {
        public long auto_enter_countdown;
    }

    public static class FeedBackVo {
        public String feedback_path;
        public String apply_auth_url;
        public String feedback_region;
        public String proxy_suffix_v2;
        public String public_key;
        public String bucket_name;
    }

    public static class GoogleProducts {
        public List<String> normal;
        public List<String> subscription;
    }

    public static class SVGAFile {
        public String renew_expire;
        public String restore_renew;
    }

    public static class RecommendTheater {
    }

    public static class GuideFacebookAccount {
        public boolean android;
    }

    public static class Attribute {
    }

    public static class ImmersiveMode {
        public int first_chapter_second;
    }

    public static class TheaterRemainPriceCfg {
        public Android android;

        public static class Android {
            /**
             * exchange_rate is a double nested under the android key.
             */
            public double exchange_rate;
        }
    }

    public static class LanguageConfig {
        public String version;
        public String language_config_url;
        public String language_list_url;

        /**
         * No-argument constructor for Gson. Because another constructor is declared, Java would
         * not supply this one implicitly.
         */
        public LanguageConfig() {
        }

        /** 启动时检查的语言列表（RemoteLocalizationMgr.checkAndUpdate） */
        public LanguageConfig(String version, String language_list_url) {
            // Only version and the list URL are set; language_config_url stays null, so
            // getLanguageConfigURL returns null for such instances.
            this.version = version;
            this.language_list_url = language_list_url;
        }

        public String getVersion() {
            return version;
        }

        public String getLanguageConfigURL() {
            return language_config_url;
        }

        public String getLanguageListURL() {
            return language_list_url;
        }
    }
}
