/*
 * Watch history page: data wraps the list, so readers must check both data and data.list for null,
 * as PlayListFragment does before building cells. Each DataItem holds the drama, the episode to
 * resume and its update time.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResTheaterHistoryList extends BaseResponse {
    public PageInfo data;

    public static class DataItem {
        public int theater_id;
        public String theater_name;
        public String cover_img;
        public int recent_chapter_id;
        public String recent_chapter_title;
        public int last_chapter;
        public int duration;
        public String update_time;
        public String theater_type;
        public int chapter_id;
        public String chapter_title;
        public String recommend_type;
        public long updated_at;
    }

    public static class PageInfo {
        public List<DataItem> list;
    }
}
