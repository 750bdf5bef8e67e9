/*
 * Sends the collect, like, watch-history and banner requests for theaters and shorts, each as a
 * thin wrapper around the sendRequest inherited from BaseFacade. Every method first asks
 * AccountModule for the base HTTP params and returns at once when they are null. Otherwise it
 * merges them into a fresh HttpParams, adds its own fields as strings, and forwards only a
 * successful response to the caller's CallBack. The inner SimpleCallBack drops errors, so a caller
 * hears nothing on failure or when base params are missing, and must not block waiting for a
 * reply.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResMyListBanner;
import com.evnora.playlet.api.response.ResTheaterCollectList;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Endpoint paths are public, non-static instance fields read at call time, so each method posts to
 * whatever path its own instance currently holds.
 */
public class CollectFacade extends BaseFacade {
    public String THEATER_TO_COLLECT = "theater/toCollect";
    public String THEATER_COLLECT_LIST = "theater/collectList";
    public String THEATER_CANCEL_COLLECT = "theater/cancelCollect";
    public String SHORTS_TO_LIKE = "shorts/toLike";
    public String SHORTS_CANCEL_LIKE = "shorts/cancelLike";
    public String THEATER_DEL_HISTORY = "theater/delHistory";
    public String THEATER_WATCH_HISTORY = "theater/watchHistory";
    public String COLUMN_MY_LIST_BANNER = "column/myListBanner";

    /**
     * Removes a like from one short, sending the same three ids as send_like_short; each int goes
     * out as a decimal string, e.g. chapterId 12 becomes "12".
     */
    public void send_cancel_like(int shortsId, int theaterId, int chapterId, CallBack<BaseResponse> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        // With no base params the request is never sent and callBack is never invoked, neither
        // onSuccess nor onError.
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        // Base params are merged first so every request carries them; the method-specific keys are
        // added after.
        param.put(baseParams);
        param.put("shorts_id", String.valueOf(shortsId));
        param.put("theater_id", String.valueOf(theaterId));
        param.put("chapter_id", String.valueOf(chapterId));

        // The second argument is the endpoint constant's own name, passed as a separate string
        // alongside the path.
        sendRequest(SHORTS_CANCEL_LIKE, "SHORTS_CANCEL_LIKE", param, BaseResponse.class, new SimpleCallBack<BaseResponse >() {
            // Left empty, so a failed request reaches the caller's CallBack in no form at all.
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * Takes no arguments of its own: the banner request carries only the base params.
     */
    public void send_column_myListBanner(CallBack<ResMyListBanner> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);

        sendRequest(COLUMN_MY_LIST_BANNER, "COLUMN_MY_LIST_BANNER", param, ResMyListBanner.class, new SimpleCallBack<ResMyListBanner >() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResMyListBanner data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * Likes one short; the keys and values match send_cancel_like, so a like and its undo use
     * identical ids.
     */
    public void send_like_short(int shortsId, int theaterId, int chapterId, CallBack<BaseResponse> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        param.put("shorts_id", String.valueOf(shortsId));
        param.put("theater_id", String.valueOf(theaterId));
        param.put("chapter_id", String.valueOf(chapterId));

        sendRequest(SHORTS_TO_LIKE, "SHORTS_TO_LIKE", param, BaseResponse.class, new SimpleCallBack<BaseResponse >() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * ids is passed through String.valueOf under the key "theaters", so a null ids is sent as the
     * text "null" rather than being omitted.
     */
    public void send_theater_cancel_collect(String ids, CallBack<BaseResponse> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        param.put("theaters", String.valueOf(ids));

        sendRequest(THEATER_CANCEL_COLLECT, "THEATER_CANCEL_COLLECT", param, BaseResponse.class, new SimpleCallBack<BaseResponse >() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * Requests the collected list with only the base params, so no paging fields are sent.
     */
    public void send_theater_collect_list(CallBack<ResTheaterCollectList> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);

        sendRequest(THEATER_COLLECT_LIST, "THEATER_COLLECT_LIST", param, ResTheaterCollectList.class, new SimpleCallBack<ResTheaterCollectList >() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResTheaterCollectList data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * Uses the same "theaters" key as send_theater_cancel_collect, but posts to the delete-history
     * path.
     */
    public void send_theater_del_History(String id, CallBack<BaseResponse> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        param.put("theaters", String.valueOf(id));

        sendRequest(THEATER_DEL_HISTORY, "THEATER_DEL_HISTORY", param, BaseResponse.class, new SimpleCallBack<BaseResponse >() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * Collects a theater at a given chapter; is_auto is the only boolean input in this class and
     * is sent as a number.
     */
    public void send_theater_to_collect(int theaterId, int chapterId, boolean is_auto, CallBack<BaseResponse> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        param.put("theater_id", String.valueOf(theaterId));
        param.put("chapter_id", String.valueOf(chapterId));

        // The fields are copied into a new HashMap so that a non-String value can be added;
        // sendRequest is then called with the Map form, and param itself is left unchanged.
        Map<String, Object> headParams = new HashMap<>(param.urlParamsMap);
        // true maps to Integer 1 and false to Integer 0, an Integer rather than the String values
        // used for every other field here.
        headParams.put("auto_collect", is_auto ?  1 : 0);

        sendRequest(THEATER_TO_COLLECT, "THEATER_TO_COLLECT", headParams, BaseResponse.class, new SimpleCallBack<BaseResponse >() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * page_index, is_finish and order are converted with String.valueOf, so a null order is sent
     * as "null" in order_field.
     */
    public void send_theater_watch_history(int page_index, int page_size, int is_finish, String order, CallBack<ResTheaterHistoryList> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        param.put("page_index", String.valueOf(page_index));
        param.put("page_size", String.valueOf(500));
        param.put("is_finish", String.valueOf(is_finish));
        param.put("order_field", String.valueOf(order));

        sendRequest(THEATER_WATCH_HISTORY, "THEATER_WATCH_HISTORY", param, ResTheaterHistoryList.class, new SimpleCallBack<ResTheaterHistoryList >() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResTheaterHistoryList data) {
                callBack.onSuccess(data);
            }
        });
    }
}
