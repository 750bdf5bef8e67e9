/*
 * Response body model: data carries a gold_vip part with gear_id, bouns and order_id, and a
 * subscription part with its own bouns.
 */
package com.evnora.playlet.api.response;

public class ResAwardVipBonus extends BaseResponse {
    public Data data;
    public static class Data{
        public GoldVip gold_vip;
        public Subscription subscription;
    }
    public static class GoldVip {
        public int gear_id;
        public int bouns;
        public String order_id;
    }

    public static class Subscription {
        public int bouns;
    }
}
