/*
 * Carries the order record restored for a subscription, in the ResOrderList order shape.
 */
package com.evnora.playlet.api.response;

public class RestoreSubscriptionResponse extends BaseResponse {
    public ResOrderList.OrderVo data;
}
