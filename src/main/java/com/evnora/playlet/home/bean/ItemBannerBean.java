/*
 * Plain data holder for one banner page: image URL, column item, column type id, two flags, and a
 * title behind a getter and setter.
 */
package com.evnora.playlet.home.bean;

import com.evnora.playlet.api.response.ResZoneColumnListNew;

/**
 * One page of a home banner
 */
public class ItemBannerBean {
    public String img_url;
    public ResZoneColumnListNew.Item itemVo;
    public int column_type_id;
    public boolean isPlaceholder;
    public boolean isSendView;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
