/*
 * Carries the code and msg fields shared by every subclass response.
 */
package com.evnora.playlet.api.response;

public class BaseResponse {
    public int code;
    public String msg;
}
