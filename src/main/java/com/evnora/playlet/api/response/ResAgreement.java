package com.evnora.playlet.api.response;

public class ResAgreement extends BaseResponse {
}
