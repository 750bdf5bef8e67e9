package com.evnora.playlet.search.bean;

/**
 * One recent search word
 */
public class SearchedRecentlyItemBean {
    public String content;
}
