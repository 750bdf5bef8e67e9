/*
 * One watch-history cell: the history entry, its position, source page, and edit-mode and
 * selection flags.
 */
package com.evnora.playlet.collect.bean;

import com.evnora.playlet.api.response.ResTheaterHistoryList;

/**
 * 观看历史的一格
 */
public class ItemPlayListBean {
    public ResTheaterHistoryList.DataItem dataItem;
    public int position;
    public String fromPage;
    public boolean IsEditeModel;
    public boolean IsSelect;
}
