/*
 * Gson model for a JSON body that is a bare array: the class itself is the list, and each element
 * is a Tag holding its id and name.
 */
package com.evnora.playlet.services.entity.s2c;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** `library/getHotTags` / `library/getAllTags` data: the list of tags. */
public class S2CTags extends ArrayList<S2CTags.Tag> {
    public static class Tag {
        @SerializedName("tag_id")
        public int tagId;
        @SerializedName("tag_name")
        public String tagName;
    }
}
