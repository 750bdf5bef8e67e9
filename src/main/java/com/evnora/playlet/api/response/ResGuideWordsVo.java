package com.evnora.playlet.api.response;

public class ResGuideWordsVo extends BaseResponse {
}
