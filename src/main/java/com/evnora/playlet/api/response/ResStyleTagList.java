/*
 * Holds a Tag type whose Gson annotations map the tag_id and label JSON keys onto Java fields.
 */
package com.evnora.playlet.api.response;

import com.google.gson.annotations.SerializedName;

public class ResStyleTagList {
    public static class Tag {
        @SerializedName("tag_id")
        public int tagId;
        @SerializedName("label")
        public String label;
    }
}
