/*
 * Suggested dramas for a feed, each with playback URLs, a subtitle link, tags, counters and a
 * purchase gear with its price and discount. Besides the server fields, every item keeps three
 * client-side playback fields that start as false or 0 on each freshly parsed response.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResTheaterSuggest extends BaseResponse {
    public List<TheaterSuggestData> data;

    public static class TheaterSuggestData {
        public int theater_id;
        public String theater_name;
        public String intro;
        public String cover_img;
        public String video_url;
        public String h264_video_url;
        public String subtitle_url;
        public int video_type;
        public String tag_title;
        public int tag_color;
        public String recommend_type;
        public List<String> distribute_theater_tag_name;
        public List<String> subject_theater_tag_name;
        public int theater_like_num;
        public int view_num;
        public int ad_config_count;
        public int day_watch_ad_count;
        public int gear_id;
        public int gear_type;
        public String google_id;
        public String amount;
        public String amount_title_new;
        public int discount;
        public String product_line;
        public String uuid;
        /**
         * Marked transient, so Gson neither reads nor writes them and server JSON can never set
         * them; they change only through the setters below while the item is in use.
         */
        private transient boolean hasBuffered;
        private transient boolean hasCompleted;
        private transient long currentTime;

        /**
         * Plain getters over the server fields; the snake_case names such as getRecommend_type and
         * getGear_id keep the JSON key spelling.
         */
        public int getTheaterId() {
            return theater_id;
        }

        public String getTheaterName() {
            return theater_name;
        }

        public String getCoverImg() {
            return cover_img;
        }

        public String getVideoUrl() {
            return video_url;
        }

        public String getH264VideoUrl() {
            return h264_video_url;
        }

        public String getSubtitleUrl() {
            return subtitle_url;
        }

        public String getTagTitle() {
            return tag_title;
        }

        public int getTagColor() {
            return tag_color;
        }

        public String getRecommend_type() {
            return recommend_type;
        }

        public int getDiscount() {
            return discount;
        }

        public int getGear_id() {
            return gear_id;
        }

        public boolean isHasBuffered() {
            return hasBuffered;
        }

        public void setHasBuffered(boolean hasBuffered) {
            this.hasBuffered = hasBuffered;
        }

        public boolean isHasCompleted() {
            return hasCompleted;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }
    }
}
