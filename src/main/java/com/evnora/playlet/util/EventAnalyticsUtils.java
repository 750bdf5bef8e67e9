/*
 * A null map gives an empty HashMap rather than null, so callers can always add to the result.
 */
package com.evnora.playlet.util;

import java.util.HashMap;
import java.util.Map;

public class EventAnalyticsUtils {
    /** 复制为 HashMap，去掉空值 */
    public static HashMap<String, Object> convertToHashMap(Map<String, ?> map) {
        HashMap<String, Object> result = new HashMap<>();
        if (map != null) {
            map.forEach((k, v) -> {
                if (v != null) result.put(k, v);
            });
        }
        return result;
    }
}
