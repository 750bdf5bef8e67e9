/*
 * One row of a home tab list, built by HomeTabViewFragment from a server column.
 */
package com.evnora.playlet.newHome;

import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.home.bean.ItemNewReleaseBean;
import com.evnora.playlet.home.bean.ItemPopularBean;

/**
 * 首页一行：itemType 决定 ConcatAdapter 的 holder，serverVo 是该行的栏目数据
 */
public class HomeEntity {
    public int itemType;
    /**
     * Index of the row in the list when it was built; the restore banner inserted later at 0 does
     * not change it.
     */
    public int position;
    public ResZoneColumnListNew.Data serverVo;
    //单视频行 (999)
    public ItemPopularBean itemPopularBean;
    //下拉列表的一项 (3)
    public ItemNewReleaseBean homePullItem;

    public HomeEntity(int itemType, int position, ResZoneColumnListNew.Data serverVo) {
        this.itemType = itemType;
        this.position = position;
        this.serverVo = serverVo;
    }
}
