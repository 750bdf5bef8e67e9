/*
 * Collects the fields of one recharge result event as public fields and turns them into an event
 * parameter map. Callers fill whichever fields apply and then call getEventParams; enum fields are
 * sent by their constant name, and unset fields are left out of the map rather than sent as null.
 */
package com.evnora.playlet.model;

import java.util.HashMap;
import java.util.Map;

public class TDRechargeResultOpt {
    /**
     * Outcome of the recharge; sent as its name, so Failed becomes the string "Failed".
     */
    public enum KEY_RESULT {
        Successful, Failed, Cancel, NotProduct, APIFailed
    }

    public KEY_RESULT key_result;
    public RECHARGE_PAGE key_recharge_page;
    public String key_recharge_type;
    public String key_recharge_type_id;
    public String key_country_group;
    public String key_recharge_price;
    public String key_goods_id;
    public String key_goods_name;
    public String key_store_goods_id;
    public String key_drama_name;
    public String key_drama_id;
    public String key_chapter_id;
    public String key_source_page;
    public String key_source_module_name;
    public String key_source_module_id;
    public String key_source_location;
    public String key_page_channel;

    /**
     * Builds a fresh map on each call; with only key_result = Cancel and key_goods_id = "g1" set,
     * the map holds exactly those two keys.
     */
    public Map<String, Object> getEventParams() {
        Map<String, Object> map = new HashMap<>();
        put(map, "key_result", key_result == null ? null : key_result.name());
        put(map, "key_recharge_page", key_recharge_page == null ? null : key_recharge_page.name());
        put(map, "key_recharge_type", key_recharge_type);
        put(map, "key_recharge_type_id", key_recharge_type_id);
        put(map, "key_country_group", key_country_group);
        put(map, "key_recharge_price", key_recharge_price);
        put(map, "key_goods_id", key_goods_id);
        put(map, "key_goods_name", key_goods_name);
        put(map, "key_store_goods_id", key_store_goods_id);
        put(map, "key_drama_name", key_drama_name);
        put(map, "key_drama_id", key_drama_id);
        put(map, "key_chapter_id", key_chapter_id);
        put(map, "key_source_page", key_source_page);
        put(map, "key_source_module_name", key_source_module_name);
        put(map, "key_source_module_id", key_source_module_id);
        put(map, "key_source_location", key_source_location);
        put(map, "key_page_channel", key_page_channel);
        return map;
    }

    /**
     * Skips null values, so absent fields become missing keys, not null entries.
     */
    private static void put(Map<String, Object> map, String key, Object value) {
        if (value != null) map.put(key, value);
    }
}
