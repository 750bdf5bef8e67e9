/*
 * Not a BaseResponse; SerializedName binds the deep_link_value and tigger_duration keys.
 */
package com.evnora.playlet.api.response;

import com.google.gson.annotations.SerializedName;

public class ResDeepLink {
    @SerializedName("deep_link_value")
    public String deepLinkValue;
    @SerializedName("tigger_duration")
    public long tiggerDuration;
}
