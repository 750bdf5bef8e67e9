/*
 * Login reply whose uid is a long, unlike the int uid in ResDeviceLogin.
 */
package com.evnora.playlet.api.response;

public class ResEmailLogin extends BaseResponse {
    public Data data;

    public static class Data {
        public long uid;
        public String session;
        public int isNew;
    }
}
