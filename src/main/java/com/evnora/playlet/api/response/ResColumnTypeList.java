/*
 * Groups ColumnType entries under string keys; each entry pairs column_type_id with show_type.
 */
package com.evnora.playlet.api.response;

import java.util.List;
import java.util.Map;

public class ResColumnTypeList extends BaseResponse {
    public Map<String, List<ColumnType>> data;

    public static class ColumnType {
        public int column_type_id;
        public int show_type;
    }
}
