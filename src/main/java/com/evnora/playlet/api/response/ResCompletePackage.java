/*
 * Data is empty, so only code and msg carry content.
 */
package com.evnora.playlet.api.response;

public class ResCompletePackage extends BaseResponse {
    public Data data;

    public static class Data {
    }
}
