/*
 * A response whose data is a plain list of search-result items.
 */
package com.evnora.playlet.api.response;

import java.util.List;

public class ResSearchTheaterName extends BaseResponse {
    public List<ResSearchResultVo.Item> data;
}
