/*
 * List of column types with names, int sort and position, and is_black and is_first held as int
 * flags.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResHomeTabTypeList extends BaseResponse {
    public List<Data> data;

    public static class Data {
        public int column_type_id;
        public String column_type_name;
        public int is_black;
        public int is_first;
        public int sort;
        public int position;
    }
}
