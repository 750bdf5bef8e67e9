package com.evnora.playlet.api.response;

public class ResSearchIndexVo extends BaseResponse {
}
