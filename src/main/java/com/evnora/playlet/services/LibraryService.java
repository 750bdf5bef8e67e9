/*
 * Fetches the hot tag list and the full tag list with no request parameters beyond the common
 * ones. The last successful response of each is cached in a field. The getters return null until
 * the matching request has succeeded, and failures leave the earlier value in place.
 */
package com.evnora.playlet.services;

import com.evnora.playlet.services.entity.s2c.S2CTags;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class LibraryService extends BaseService {
    private final String API_LIBRARY_GET_HOT_TAGS = "library/getHotTags";
    private final String API_LIBRARY_GET_ALL_TAGS = "library/getAllTags";

    private S2CTags s2CHotTags = null;
    private S2CTags s2CAllTags = null;

    /**
     * The empty map means only the common account params are posted.
     */
    public void GetAllTags(SimpleCallBack<S2CTags> callBack){
        postRequest(API_LIBRARY_GET_ALL_TAGS, new HashMap<>(), new CustomCallback<S2CTags>() {
            @Override
            public void onHandleError(ApiException e) {
                if(callBack != null){
                    callBack.onError(e);
                }
            }
            @Override
            public void onHandleSuccess(S2CTags response) {
                // The cache is filled before the callback, so the callback can already read
                // getS2CAllTags.
                s2CAllTags = response;
                if(callBack != null){
                    callBack.onSuccess(response);
                }
            }
        });
    }
    public void GetHotTags(SimpleCallBack<S2CTags> callBack){
        postRequest(API_LIBRARY_GET_HOT_TAGS, new HashMap<>(), new CustomCallback<S2CTags>() {
            @Override
            public void onHandleError(ApiException e) {
                if(callBack != null){
                    callBack.onError(e);
                }
            }
            @Override
            public void onHandleSuccess(S2CTags response) {
                // Same order as for all tags: the field is set first and then the callback runs.
                s2CHotTags = response;
                if(callBack != null){
                    callBack.onSuccess(response);
                }
            }
        });
    }

    public S2CTags getS2CHotTags() {
        return s2CHotTags;
    }

    public S2CTags getS2CAllTags() {
        return s2CAllTags;
    }
}
