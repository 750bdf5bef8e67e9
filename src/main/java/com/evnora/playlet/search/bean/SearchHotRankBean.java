package com.evnora.playlet.search.bean;

/**
 * One drama of a hot search ranking
 */
public class SearchHotRankBean {
    public int theater_id;
    public String name;
    public int hotNum;
    public int rank;
}
