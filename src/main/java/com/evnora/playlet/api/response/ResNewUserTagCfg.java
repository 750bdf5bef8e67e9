/*
 * The tag_list key binds to tagList, reusing ResStyleTagList.Tag entries.
 */
package com.evnora.playlet.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResNewUserTagCfg extends BaseResponse {
    @SerializedName("tag_list")
    public List<ResStyleTagList.Tag> tagList;
}
