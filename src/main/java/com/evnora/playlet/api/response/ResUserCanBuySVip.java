/*
 * Whether the user may buy a membership, plus membership and grace-period flags kept as raw ints.
 */
package com.evnora.playlet.api.response;

public class ResUserCanBuySVip extends BaseResponse {
    public UserCanBuySVip data;

    public static class UserCanBuySVip {
        public int status;
        public int isVip;
        public int isGracePeriod;
    }
}
