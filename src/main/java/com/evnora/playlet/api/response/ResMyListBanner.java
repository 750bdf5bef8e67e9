package com.evnora.playlet.api.response;

import java.util.List;

/** `column/myListBanner`: dramas recommended on My List. */
public class ResMyListBanner extends BaseResponse {
    public List<ResZoneColumnListNew.Item> data;
}
