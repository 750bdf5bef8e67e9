/*
 * One episode's video URLs together with its ad_count and watch_ad_count values.
 */
package com.evnora.playlet.api.response;

public class ResTheaterSubAdChapterNew extends BaseResponse {
    public Data data;

    public static class Data {
        public int chapter_id;
        public String video_url;
        public String h265_video_url;
        public int ad_count;
        public int watch_ad_count;
    }
}
