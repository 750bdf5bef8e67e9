package com.evnora.playlet.api.response;

public class ResGiftExchange extends BaseResponse {
}
