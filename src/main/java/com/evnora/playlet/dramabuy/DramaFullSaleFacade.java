/*
 * Sends requests to the "column/viewMore" endpoint for one column type, a first page and then
 * further pages, and passes each result or error on to the caller's callback. The instance keeps
 * one shared page counter: the first-page request resets it to 1, and each load-more request asks
 * for the page after it. The counter moves forward only when a load-more succeeds, so the
 * first-page request should come before any load-more calls. Both methods return null and send
 * nothing when the account module has no base parameters.
 */
package com.evnora.playlet.dramabuy;

import com.evnora.playlet.api.facade.BaseFacade;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResFullSaleDataResponse;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DramaFullSaleFacade extends BaseFacade {
    public static final int PAGE_SIZE = 20;
    /**
     * Last page the caller has received, starting at 1. Load-more requests ask for pageIndex + 1.
     */
    private int pageIndex = 1;
    public static final String DRAMA_FULL_ALE_URL = "column/viewMore";

    public Disposable sendDramaFullSaleRequest(int column_type_id, CallBack<ResFullSaleDataResponse> callBack) {
        HttpParams httpParams = AccountModule.getInstance().GetBaseHttpParams();
        // No request is sent and the callback is never called. Callers must handle a null
        // Disposable.
        if (httpParams == null) {
            return null;
        }
        // Copies the base URL parameters into a new map, so adding column_type_id leaves the
        // shared base parameters unchanged.
        Map<String, Object> map = new HashMap<>(httpParams.urlParamsMap);
        map.put("column_type_id", column_type_id);
        // Starts paging again for this column.
        pageIndex = 1;
        return sendRequest(DRAMA_FULL_ALE_URL, "DRAMA_FULL_ALE_URL", map, ResFullSaleDataResponse.class, new SimpleCallBack<ResFullSaleDataResponse>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResFullSaleDataResponse res) {
                callBack.onSuccess(res);
            }
        });
    }

    public Disposable sendLoadMoreDramaFullSaleRequest(int column_type_id, CallBack<BaseResponse> callBack) {
        HttpParams httpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (httpParams == null) {
            return null;
        }
        HttpParams extendHttpParams = new HttpParams();
        extendHttpParams.put(httpParams);
        extendHttpParams.put("column_type_id", String.valueOf(column_type_id));
        // For example, right after the first page pageIndex is 1, so this sends "2". If that
        // succeeds, the next call sends "3".
        extendHttpParams.put("page_index", String.valueOf(pageIndex + 1));
        return sendRequest(DRAMA_FULL_ALE_URL, "DRAMA_FULL_ALE_URL", extendHttpParams, BaseResponse.class, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(BaseResponse res) {
                // The counter only moves on success, so a failed load-more asks for the same page
                // again next time.
                pageIndex++;
                callBack.onSuccess(res);
            }
        });
    }
}
