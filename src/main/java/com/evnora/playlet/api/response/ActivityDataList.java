/*
 * Groups ActivityBannerData lists under string position keys and offers a null-safe presence
 * check.
 */
package com.evnora.playlet.api.response;

import com.evnora.playlet.common.promotion.ActivityBannerData;

import java.util.List;
import java.util.Map;

public class ActivityDataList extends BaseResponse {
    public Map<String, List<ActivityBannerData>> data;

    public Map<String, List<ActivityBannerData>> getData() {
        return data;
    }

    /**
     * Returns false for a null list, null data, a missing key or an empty list; for example, a key
     * mapped to [] returns false.
     */
    public static boolean hasActivity(ActivityDataList list, String position) {
        if (list == null || list.data == null) return false;
        List<ActivityBannerData> items = list.data.get(position);
        return items != null && !items.isEmpty();
    }
}
