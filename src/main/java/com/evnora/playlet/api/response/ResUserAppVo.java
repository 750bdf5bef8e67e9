/*
 * Response whose data holds the show_app_notification_alert integer.
 */
package com.evnora.playlet.api.response;

public class ResUserAppVo extends BaseResponse {
    public Data data;

    public static class Data {
        public int show_app_notification_alert;
    }
}
