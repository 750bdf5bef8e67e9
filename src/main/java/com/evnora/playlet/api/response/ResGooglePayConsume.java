/*
 * Reply whose data mirrors the order, gear and amount fields of a purchase. productTitle is
 * private, with only a setter here.
 */
package com.evnora.playlet.api.response;

public class ResGooglePayConsume extends BaseResponse {
    public Data data;
    private String productTitle;

    /**
     * Returns 0 when data is null, so 0 also results from a missing reply body.
     */
    public int getGearType() {
        return data == null ? 0 : data.gear_type;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public static class Data {
        public String order_id;
        public int gear_id;
        public int gear_type;
        public String google_id;
        public int coin_amount;
        public int bouns_amount;
        public int is_subscription;
        public int order_amount;
        public String currency;
        public String channel_order_id;
        public String country;
        public boolean report_af;
        public int today_paid_num;
    }
}
