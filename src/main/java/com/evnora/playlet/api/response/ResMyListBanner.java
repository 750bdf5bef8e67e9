package com.evnora.playlet.api.response;

public class ResMyListBanner extends BaseResponse {
}
