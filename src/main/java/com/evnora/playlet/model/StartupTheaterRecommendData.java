/*
 * Gson model of a startup recommendation payload: a show_subscribe integer, a list of
 * RecommendData and a weekly ResOrderList.Product. Missing keys give 0 or null, and the getter
 * returns the parsed list itself.
 */
package com.evnora.playlet.model;

import com.evnora.playlet.api.response.ResOrderList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StartupTheaterRecommendData {
    @SerializedName("show_subscribe")
    private int showSubscribe;
    @SerializedName("recommend_list")
    private List<RecommendData> recommendList;
    @SerializedName("weekly_svip_recommend")
    private ResOrderList.Product weeklySVipRecommend;

    public int getShowSubscribe() {
        return showSubscribe;
    }

    public List<RecommendData> getRecommendList() {
        return recommendList;
    }

    public ResOrderList.Product getWeeklySVipRecommend() {
        return weeklySVipRecommend;
    }
}
