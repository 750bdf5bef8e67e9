/*
 * One My List cell: a collected drama, or the trailing ADD cell when dataItem is null, which
 * getItemType turns into the adapter's view type.
 */
package com.evnora.playlet.collect.bean;

import com.evnora.playlet.api.response.ResTheaterCollectList;
import com.evnora.playlet.collect.adapter.MyListAdapterV2;

/**
 * My List 的一格：收藏的剧 (NORMAL) 或末尾的“找更多” (ADD)
 */
public class ItemCollectBean {
    public ResTheaterCollectList.DataItem dataItem;
    public int position;
    public boolean IsEditeModel;
    public boolean IsSelect;

    public int getItemType() {
        return dataItem == null ? MyListAdapterV2.ADD : MyListAdapterV2.NORMAL;
    }
}
