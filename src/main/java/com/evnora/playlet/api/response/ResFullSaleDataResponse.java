package com.evnora.playlet.api.response;

import java.util.List;

/** `column/viewMore`: the dramas of a full-series-sale column, each with its sale gear. */
public class ResFullSaleDataResponse extends BaseResponse {
    public List<ResZoneColumnListNew.Item> data;
}
