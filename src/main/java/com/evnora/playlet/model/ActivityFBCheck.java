/*
 * Gson-mapped response whose data object carries one integer, popup_type. data stays null when the
 * JSON has no data field, and popupType defaults to 0.
 */
package com.evnora.playlet.model;

import com.evnora.playlet.api.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class ActivityFBCheck extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("popup_type")
        private int popupType;

        public int getPopupType() {
            return popupType;
        }
    }
}
