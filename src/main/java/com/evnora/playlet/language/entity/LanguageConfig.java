/*
 * Holds a language configuration that Gson fills from JSON: a version string and a list of
 * language entries, each with a code, a display name and an and_code. getDefault builds a fixed
 * fallback config at version "3.0" with fifteen entries, in a set order.
 */
package com.evnora.playlet.language.entity;

import com.google.gson.annotations.SerializedName;
import com.evnora.playlet.api.response.NullableDefaults;
import com.evnora.playlet.services.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 描述 : 语言配置
 */
public class LanguageConfig extends BaseEntity {
    @SerializedName("version")
    private String version;
    @SerializedName("list")
    private ArrayList<LanguageInfo> list;
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ArrayList<LanguageInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LanguageInfo> list) {
        this.list = list;
    }

    public static class LanguageInfo{

        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("and_code")
        private String and_code;

        public LanguageInfo() {
        }

        public LanguageInfo(String code, String name, String and_code) {
            this.code = code;
            this.name = name;
            this.and_code = and_code;
        }

        /**
         * Returns "" instead of null, so callers can compare or concatenate the value without a
         * null check.
         */
        public String getAnd_code() {
            if(and_code == null)return "";
            return and_code;
        }

        public void setAnd_code(String and_code) {
            this.and_code = and_code;
        }

        private boolean isSelect;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            // Falls back to "" through NullableDefaults, while getCode can still return null when
            // "code" is absent.
            return NullableDefaults.valueOrDefault(name, "");
        }

        public void setName(String name) {
            this.name = name;
        }


        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * Builds a new object and list on each call, so a caller that changes the result does not
     * affect later calls. Each entry repeats the same value for code and and_code, for example
     * "en", "English", "en".
     */
    public static LanguageConfig getDefault(){
        LanguageConfig config = new LanguageConfig();
        config.setVersion("3.0");
        ArrayList<LanguageInfo> list = new ArrayList<>();
        list.add(new LanguageInfo("en","English","en"));
        list.add(new LanguageInfo("id","Bahasa Indonesia","id"));
        list.add(new LanguageInfo("es","Español","es"));
        list.add(new LanguageInfo("pt","Português","pt"));
        list.add(new LanguageInfo("de","Deutsch","de"));
        list.add(new LanguageInfo("fr","Français","fr"));
        list.add(new LanguageInfo("th","ภาษาไทย","th"));
        list.add(new LanguageInfo("ja","日本語","ja"));
        list.add(new LanguageInfo("ko","한국어","ko"));
        list.add(new LanguageInfo("nl","Nederlands","nl")); //荷兰语
        list.add(new LanguageInfo("sv","Svenska","sv")); //瑞典语
        list.add(new LanguageInfo("fi","Suomi","fi")); //芬兰语
        list.add(new LanguageInfo("da","Dansk","da")); //丹麦语
        list.add(new LanguageInfo("no","Norsk","no")); //挪威语
        list.add(new LanguageInfo("ar","اللغة العربية","ar"));
        config.setList(list);
        return config;
    }

}
