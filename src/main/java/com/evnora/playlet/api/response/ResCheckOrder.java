package com.evnora.playlet.api.response;

import com.google.gson.annotations.SerializedName;

/** `order/checkOrder` data (also the pay push payload); code/msg are filled in by the caller on HTTP errors. */
public class ResCheckOrder extends BaseResponse {
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("is_google_pay")
    public boolean isGooglePay;
    @SerializedName("coin_amount")
    public int coinAmount;
    @SerializedName("bonus_amount")
    public int bonusAmount;
    @SerializedName("gear_type")
    public int gearType;
    @SerializedName("status")
    public int status;

    public boolean paySuccess() {
        return status == 1;
    }
}
