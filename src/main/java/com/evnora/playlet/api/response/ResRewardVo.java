package com.evnora.playlet.api.response;

public class ResRewardVo extends BaseResponse {
}
