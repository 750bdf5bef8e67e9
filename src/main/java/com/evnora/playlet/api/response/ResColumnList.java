package com.evnora.playlet.api.response;

import java.util.List;

/** `column/columnList`: the rows of one home tab. */
public class ResColumnList extends BaseResponse {
    public List<ResZoneColumnListNew.Data> data;
}
