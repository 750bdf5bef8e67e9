/*
 * Wraps a single ResOrderList product as its data.
 */
package com.evnora.playlet.api.response;

public class VipGradeData extends BaseResponse {
    public ResOrderList.Product data;
}
