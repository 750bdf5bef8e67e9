package com.evnora.playlet.search.bean;

import com.evnora.playlet.api.response.ResSearchResultVo;

/**
 * One drama of the search results
 */
public class SearchResultItemBean {
    public ResSearchResultVo.Item serverVo;
}
