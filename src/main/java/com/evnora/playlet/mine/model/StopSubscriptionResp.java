/*
 * Response model with no fields, so parsing into it keeps no data.
 */
package com.evnora.playlet.mine.model;

public class StopSubscriptionResp {
}
