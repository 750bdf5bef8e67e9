/*
 * Home zone rows: each Data is a titled column of a given type holding Item entries, each a drama
 * with image, tag title and colour, and a discount end time.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResZoneColumnList extends BaseResponse {
    public List<Data> data;

    public static class Data {
        public int type;
        public int column_type_id;
        public String title;
        public List<Item> list;
    }

    public static class Item {
        public int theater_id;
        public String column_title;
        public String img_url;
        public String tag_title;
        public int tag_color;
        public long special_discount_end_time;
    }
}
