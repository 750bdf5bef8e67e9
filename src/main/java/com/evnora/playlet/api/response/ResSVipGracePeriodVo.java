/*
 * Holds an offer that Gson reads through the SerializedName keys. It sits outside BaseResponse, so
 * it has no code or msg. gp_count, gp_use_count and gp_expire_time can be changed through setters;
 * the other fields are read-only. It crosses Parcel boundaries as one Gson JSON string, and
 * getProductId extracts the product id from the nested supportPayType map.
 */
package com.evnora.playlet.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** Grace-period offer (`order/getGracePeriodInfo` data, or the `grace_period` start popup). */
public class ResSVipGracePeriodVo implements Parcelable {
    @SerializedName("form")
    private String form;
    @SerializedName("amount")
    private String amount;
    @SerializedName("marked_amount")
    private String markedAmount;
    @SerializedName("gp_count")
    private int gpCount;
    @SerializedName("gp_use_count")
    private int gpUseCount;
    @SerializedName("gp_expire_time")
    private long gpExpireTime;
    /**
     * Outer keys are pay types written as strings; each inner map holds string values for that
     * type, such as store_id.
     */
    @SerializedName("support_pay_type")
    private Map<String, Map<String, String>> supportPayType;

    public String getForm() {
        return form;
    }

    public String getAmount() {
        return amount;
    }

    public String getMarkedAmount() {
        return markedAmount;
    }

    public int getGpCount() {
        return gpCount;
    }

    public void setGpCount(int gpCount) {
        this.gpCount = gpCount;
    }

    public int getGpUseCount() {
        return gpUseCount;
    }

    public void setGpUseCount(int gpUseCount) {
        this.gpUseCount = gpUseCount;
    }

    public long getGpExpireTime() {
        return gpExpireTime;
    }

    public void setGpExpireTime(long gpExpireTime) {
        this.gpExpireTime = gpExpireTime;
    }

    public Map<String, Map<String, String>> getSupportPayType() {
        return supportPayType;
    }

    /** The Play product of the lapsed pass: the store id of pay type 1. */
    public String getProductId() {
        // Returns null when the map, its "1" entry or that entry's store_id is missing; for
        // example, {"1":{"store_id":"p"}} gives "p".
        Map<String, String> google = supportPayType == null ? null : supportPayType.get("1");
        return google == null ? null : google.get("store_id");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes the private fields under their SerializedName keys, and createFromParcel
        // reads the same string back, so values changed through setters survive the parcel.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ResSVipGracePeriodVo> CREATOR = new Creator<ResSVipGracePeriodVo>() {
        @Override
        public ResSVipGracePeriodVo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ResSVipGracePeriodVo.class);
        }

        @Override
        public ResSVipGracePeriodVo[] newArray(int size) {
            return new ResSVipGracePeriodVo[size];
        }
    };
}
