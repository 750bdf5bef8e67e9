/*
 * Reply carrying a single int result inside data.
 */
package com.evnora.playlet.api.response;

public class ResFeedbackCreate extends BaseResponse {
    public Data data;

    public static class Data {
        public int result;
    }
}
