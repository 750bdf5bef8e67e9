package com.evnora.playlet.collect.bean;

import com.evnora.playlet.api.response.ResTheaterCollectList;

/**
 * One drama of the old My List page
 */
public class ItemMyListBean {
    public ResTheaterCollectList.DataItem dataItem;
    public boolean IsEditeModel;
    public boolean IsSelect;
}
