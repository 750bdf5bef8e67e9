/*
 * Gson model of one recommended series. Each private field is filled from the snake_case JSON key
 * named in its SerializedName. Only getters are exposed, so values are read-only after parsing.
 * Missing keys leave the strings null and the theater id 0.
 */
package com.evnora.playlet.model;

import com.google.gson.annotations.SerializedName;

public class RecommendData {
    @SerializedName("theater_id")
    private int theaterId;
    @SerializedName("theater_name")
    private String theaterName;
    @SerializedName("intro")
    private String intro;
    @SerializedName("recommend_type")
    private String recommendType;
    @SerializedName("cover_img")
    private String coverImg;

    public int getTheaterId() {
        return theaterId;
    }

    public String getTheaterName() {
        return theaterName;
    }

    public String getIntro() {
        return intro;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
