package com.evnora.playlet.api.response;

public class ResFullSaleDataResponse extends BaseResponse {
}
