/*
 * Gson model of the reservation list. list stays null when the reply has no list, so readers check
 * it, as MyReservationFragment does.
 */
package com.evnora.playlet.services.entity.s2c;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** `theater/reservationList` data: the dramas the user reserved. */
public class S2CReservations {
    public List<DramaInfo> list;

    /**
     * One reserved drama, read only through getters; its fields map to the snake_case JSON keys.
     */
    public static class DramaInfo {
        @SerializedName("theater_id")
        private int theaterId;
        @SerializedName("theater_name")
        private String theaterName;
        @SerializedName("cover_img")
        private String coverImg;
        @SerializedName("theater_type")
        private String theaterType;
        @SerializedName("tag_title")
        private String tagTitle;
        @SerializedName("tag_color")
        private int tagColor;
        @SerializedName("recommend_type")
        private String recommendType;

        public int getTheaterId() {
            return theaterId;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        /**
         * Null becomes empty, so callers can compare with equals without a null check.
         */
        public String getTheaterType() {
            return theaterType == null ? "" : theaterType;
        }

        public String GetTagName() {
            return tagTitle;
        }

        /**
         * Returns the raw integer from JSON, which is 0 when the key is absent.
         */
        public int GetTagColor() {
            return tagColor;
        }

        public String getRecommendType() {
            return recommendType;
        }
    }
}
