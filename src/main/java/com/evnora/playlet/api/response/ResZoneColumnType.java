package com.evnora.playlet.api.response;

import java.util.List;

/** `column/zoneColumnType`: the rows of one zone type across the tabs. */
public class ResZoneColumnType extends BaseResponse {
    public List<ResZoneColumnListNew.Data> data;
}
