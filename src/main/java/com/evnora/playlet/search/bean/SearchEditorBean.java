package com.evnora.playlet.search.bean;

import com.evnora.playlet.api.response.ResSearchResultVo;

/**
 * One suggestion under the search box while typing
 */
public class SearchEditorBean {
    public ResSearchResultVo.Item serverVo;
}
