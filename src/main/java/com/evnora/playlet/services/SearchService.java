/*
 * Runs a tag search with paging and returns the request's Disposable so the caller can cancel it.
 */
package com.evnora.playlet.services;

import com.evnora.playlet.services.entity.s2c.S2CSearchTags;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.disposables.Disposable;

public class SearchService extends BaseService {
    private final String API_SEARCH_TAGS = "search/tags";

    /**
     * page and pageSize are always sent, since String.valueOf never yields null. tags is left out
     * when it is null. The return value is null when the common params are missing.
     */
    public Disposable Tags(String tags, int page, int pageSize, SimpleCallBack<S2CSearchTags> callBack){

        HttpParams httpParams = new HttpParams();
        SafePutParam(httpParams, "tags", tags);
        SafePutParam(httpParams, "page", String.valueOf(page));
        SafePutParam(httpParams, "pageSize", String.valueOf(pageSize));

        // Failures arrive at the callback only for codes that CustomCallback passes on, so 401 and
        // 500 never reach it.
        return postRequest(API_SEARCH_TAGS, httpParams, new CustomCallback<S2CSearchTags>() {
            @Override
            public void onHandleError(ApiException e) {
                if(callBack != null){
                    callBack.onError(e);
                }
            }

            @Override
            public void onHandleSuccess(S2CSearchTags response) {
                if(callBack != null){
                    callBack.onSuccess(response);
                }
            }
        });

    }

}
