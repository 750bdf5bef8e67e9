/*
 * Collected dramas for the My List favourites page, each with the episode to resume from and the
 * last episode number; MyListFragmentV2 wraps each DataItem in a grid cell.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResTheaterCollectList extends BaseResponse {
    public List<DataItem> data;

    public static class DataItem {
        public int theater_id;
        public String theater_name;
        public String theater_type;
        public String cover_img;
        public int chapter_id;
        public String chapter_title;
        public int last_chapter;
        public String recommend_type;
        public int auto_unlock;
        public long updated_at;
    }
}
