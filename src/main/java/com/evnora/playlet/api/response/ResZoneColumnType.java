package com.evnora.playlet.api.response;

public class ResZoneColumnType extends BaseResponse {
}
