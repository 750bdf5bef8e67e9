/*
 * Claim response; its data holds a single integer field, bouns.
 */
package com.evnora.playlet.api.response;

public class ResGetGoldVipClaim extends BaseResponse {
    public Data data;

    public static class Data {
        public int bouns;
    }
}
