/*
 * Requests the home screen's column data: the top tab type list, the columns of one column type,
 * and the column types of one zone. Each method reads base params from AccountModule, returns
 * silently when they are null, and hands only successful responses to the caller's CallBack.
 * Errors end in an empty onError. Paths here are static final constants shared by all instances.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.ResColumnList;
import com.evnora.playlet.api.response.ResHomeTabTypeList;
import com.evnora.playlet.api.response.ResZoneColumnType;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class HomeFacade extends BaseFacade {
    public static final String COLUMN_COLUMN_LIST = "column/columnList";
    public static final String COLUMN_TOP_COLUMN_TYPE_LIST = "column/topColumnTypeList";
    public static final String COLUMN_ZONE_COLUMN_TYPE = "column/zoneColumnType";
    public static final String COLUMN_ZONE_COLUMN_LIST_NEW = "column/zoneColumnListNew";

    /**
     * Skips HttpParams and copies the base params' urlParamsMap into a HashMap, then uses the Map
     * form of sendRequest; type_id 4 is sent as column_type_id "4".
     */
    public void send_column_column_list(int type_id, CallBack<ResColumnList> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        Map<String, Object> headParams = new HashMap<>(baseParams.urlParamsMap);
        headParams.put("column_type_id", String.valueOf(type_id));

        sendRequest(COLUMN_COLUMN_LIST, "COLUMN_COLUMN_LIST", headParams, ResColumnList.class, new SimpleCallBack<ResColumnList>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResColumnList data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * The only method in these files that goes through BaseFacade's sendRequestCache instead of
     * sendRequest; it otherwise builds the same base-params-only request.
     */
    public void send_column_top_column_type_list(CallBack<ResHomeTabTypeList> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);

        sendRequestCache(COLUMN_TOP_COLUMN_TYPE_LIST, "COLUMN_TOP_COLUMN_TYPE_LIST", param, ResHomeTabTypeList.class, new SimpleCallBack<ResHomeTabTypeList>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResHomeTabTypeList data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * zone_type is sent as a decimal string next to the base params; a null base param set means
     * no request and no callback.
     */
    public void send_column_zone_column_type(int zone_type, CallBack<ResZoneColumnType> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        param.put("zone_type", String.valueOf(zone_type));

        sendRequest(COLUMN_ZONE_COLUMN_TYPE, "COLUMN_ZONE_COLUMN_TYPE", param, ResZoneColumnType.class, new SimpleCallBack<ResZoneColumnType>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResZoneColumnType data) {
                callBack.onSuccess(data);
            }
        });
    }
}
