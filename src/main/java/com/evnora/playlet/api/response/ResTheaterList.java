/*
 * Maps each key in data to a list of columns, each reduced to an image URL.
 */
package com.evnora.playlet.api.response;

import java.util.List;
import java.util.Map;

public class ResTheaterList extends BaseResponse {
    public Map<String, List<ColumnVo>> data;

    public static class ColumnVo {
        public String img_url;
    }
}
