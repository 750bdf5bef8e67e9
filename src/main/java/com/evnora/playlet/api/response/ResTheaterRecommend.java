/*
 * Response model for a theater recommendation feed: it keeps the base response fields and adds a
 * public list of chapter entries, each holding ids, titles, counts, media URLs and two integer
 * flags.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResTheaterRecommend extends BaseResponse{

    public List<ChapterVo> data;

    public static class ChapterVo {

        public int chapter_id;
        public String chapter_title;
        public int like_amount;
        public int collect_amount;
        public int theater_id;
        public String theater_name;
        public String video_url;
        public String cover_img;
        public int last_chapter;
        public int is_collect;

    }

}
