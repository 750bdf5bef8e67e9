/*
 * Newer shape of the zone column rows, also reused by the zone-type response. Each Data row adds a
 * code, a background image and a tag; each Item carries display fields, rank, reservation and
 * collect state, ad jump targets and an optional purchase gear with its discount details.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResZoneColumnListNew extends BaseResponse {
    public List<Data> data;

    public static class Data {
        public int type;
        public int column_type_id;
        public String column_code;
        public String title;
        public String background_url;
        public int tag_id;
        public String tag_title;
        public List<Item> list;
    }

    public static class Item {
        public int theater_id;
        public int column_type_id;
        public String column_title;
        public String img_url;
        public String tag_title;
        public String rank;
        public int is_reservation;
        public int is_3ep_leave;
        public String ad_jump_url;
        public String recommend_type;
        public int gear_id;
        public int gear_type;
        public String google_id;
        public String amount;
        public String amount_title_new;
        public int discount;
        public String product_line;
        public String ad_jump_type;
        public String ad_jump_theater_id;
        public String banner_guide;
        public int special_discount_type;
        public int special_discount_en;
        public long special_discount_end_time;
        public int tag_color;
        public int hot;
        public String description;
        public int collect_status;
        public String preview_type;
        public String img_background_url;
        /**
         * Typed as String, like ad_jump_theater_id, unlike the int theater_id above.
         */
        public String current_chapter_id;

        /**
         * Capitalised accessors returning recommend_type and tag_color as sent, with no defaults
         * applied.
         */
        public String GetRecommendType() {
            return recommend_type;
        }

        public int GetTagColor() {
            return tag_color;
        }
    }
}
