/*
 * Gson model of the ad configuration reply. Each entry holds an ad unit id and two integer
 * settings, and the map stays null when the key is missing.
 */
package com.evnora.playlet.services.entity.s2c;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** `ad/configV3` data: the ad unit settings keyed by ad position number. */
public class S2CAdNewConfig {
    @SerializedName("ad_config")
    private Map<Integer, AdConfig> adConfig;

    public Map<Integer, AdConfig> getAdConfig() {
        return adConfig;
    }

    public static class AdConfig {
        @SerializedName("ad_unit_id")
        public String adUnitId;
        @SerializedName("interval")
        public int interval;
        @SerializedName("enable")
        public int enable;
    }
}
