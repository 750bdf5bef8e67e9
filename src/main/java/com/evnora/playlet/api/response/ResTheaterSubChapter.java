/*
 * A list of episodes with their two video URLs and unlock details: the ad-unlock flag and the
 * unlock_bonus, unlock_coins and unlock_type values.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResTheaterSubChapter extends BaseResponse {
    public List<SubChapterVo> data;

    public static class SubChapterVo {
        public int chapter_id;
        public String video_url;
        public String h265_video_url;
        public int is_ad_unlock;
        public int unlock_bonus;
        public int unlock_coins;
        public String unlock_type;
    }
}
