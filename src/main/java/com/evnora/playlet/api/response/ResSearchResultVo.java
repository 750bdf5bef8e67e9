/*
 * Search results as a list of drama items, each with display fields, tags and rank, plus a
 * highlight holding the name and tag fragments that matched. Other responses reuse Item for their
 * own lists.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResSearchResultVo extends BaseResponse {
    public List<Item> data;

    public static class Item {
        public int theater_id;
        public String theater_name;
        public String cover_img;
        public String intro;
        public int is_finish;
        public int hot;
        public List<String> tags;
        public List<String> rank;
        public String recommend_type;
        public ResHighlight highlight;
    }

    public static class ResHighlight {
        public List<String> theater_name;
        public List<String> tags;
    }
}
