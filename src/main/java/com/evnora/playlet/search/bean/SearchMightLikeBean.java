package com.evnora.playlet.search.bean;

/**
 * One "you might like" search word
 */
public class SearchMightLikeBean {
    public String name;
}
