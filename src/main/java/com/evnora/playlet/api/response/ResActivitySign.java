/*
 * Sign-in reply of three ints; Gson leaves any missing one at 0.
 */
package com.evnora.playlet.api.response;

public class ResActivitySign extends BaseResponse {
    public Data data;

    public static class Data {
        public int ad_status;
        public int award_num;
        public int sign_days;
    }
}
