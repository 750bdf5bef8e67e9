package com.evnora.playlet.api.response;

public class ResColumnList extends BaseResponse {
}
