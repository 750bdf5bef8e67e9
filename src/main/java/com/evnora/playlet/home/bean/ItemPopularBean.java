/*
 * Wraps one drama from either the old or the new column response. Its getters prefer itemVoNew and
 * fall back to itemVo. It also carries list context such as position, source page and video state.
 */
package com.evnora.playlet.home.bean;

import com.evnora.playlet.api.response.ResZoneColumnList;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.newHome.video.New2VideoOneHolder;

/**
 * One drama of a home row: the old column item (itemVo) or the new one (itemVoNew)
 */
public class ItemPopularBean {
    public ResZoneColumnList.Item itemVo;
    public ResZoneColumnListNew.Item itemVoNew;
    public int column_type_id;
    public String column_code;
    public int position;
    public String fromPage;
    public boolean isPlaceholder;
    public boolean isSendView;
    public New2VideoOneHolder.VIDEO_STATE videoState = New2VideoOneHolder.VIDEO_STATE.NORMAL;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int GetTheaterId() {
        // When itemVoNew is null, itemVo must be set, or this getter and the other fallback
        // getters throw NullPointerException.
        return itemVoNew != null ? itemVoNew.theater_id : itemVo.theater_id;
    }

    public String GetColumnTitle() {
        return itemVoNew != null ? itemVoNew.column_title : itemVo.column_title;
    }

    public String GetImgUrl() {
        return itemVoNew != null ? itemVoNew.img_url : itemVo.img_url;
    }

    public String GetTagTitle() {
        String tag = itemVoNew != null ? itemVoNew.tag_title : itemVo.tag_title;
        // A null tag comes back as an empty string.
        return tag == null ? "" : tag;
    }

    public int GetTagColor() {
        return itemVoNew != null ? itemVoNew.tag_color : itemVo.tag_color;
    }

    public String GetRecommendType() {
        // Old items have no such field, so only itemVoNew supplies it; otherwise this returns ""
        // and GetIsReservation returns 0.
        return itemVoNew != null ? itemVoNew.recommend_type : "";
    }

    public int GetIsReservation() {
        return itemVoNew != null ? itemVoNew.is_reservation : 0;
    }
}
