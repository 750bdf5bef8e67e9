/*
 * Gson model whose list holds one DramaInfo per drama, with JSON keys mapped to fields by
 * SerializedName; tags and rank keep the string lists as sent.
 */
package com.evnora.playlet.services.entity.s2c;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** `search/tags` data: a page of dramas. */
public class S2CSearchTags {
    public List<DramaInfo> list;

    public static class DramaInfo {
        @SerializedName("theater_id")
        public int theaterId;
        @SerializedName("theater_name")
        public String theaterName;
        @SerializedName("cover_img")
        private String coverImg;
        @SerializedName("intro")
        public String intro;
        @SerializedName("is_finish")
        public int isFinish;
        @SerializedName("hot")
        public int hot;
        @SerializedName("tags")
        public ArrayList<String> tags;
        @SerializedName("rank")
        public ArrayList<String> rank;
        /**
         * Private like coverImg and read through getRecommendType.
         */
        @SerializedName("recommend_type")
        private String recommendType;

        public String getCoverImg() {
            return coverImg;
        }

        public String getRecommendType() {
            return recommendType;
        }
    }
}
