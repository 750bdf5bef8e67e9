/*
 * Recharge history with an int page beside data; is_expire is an int flag, and both times are
 * strings.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResGetCoinsList extends BaseResponse {
    public List<RechargeEntry> data;
    public int page;

    public static class RechargeEntry {
        public String subject;
        public int bouns;
        public String create_time;
        public String expire_time;
        public int is_expire;
    }
}
