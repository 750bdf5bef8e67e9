/*
 * Payment history with an int page beside data; each entry keeps its display strings and its time
 * as both a string and a long.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResPaymentList extends BaseResponse {
    public List<PaymentEntry> data;
    public int page;

    public static class PaymentEntry {
        public int gear_type;
        public String display_title;
        public String display_price;
        public String create_time;
        public long create_timestamp;
    }
}
