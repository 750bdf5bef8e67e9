/*
 * Wraps four theater endpoints as POST calls through the base service: paged watch history,
 * deleting history entries, the favorites list and cancelling favorites. Each method packs its
 * arguments into HttpParams as strings, posts to its endpoint path, and relays the outcome to the
 * caller's callback from an anonymous CustomCallback. Every method accepts a null callback; the
 * request is still sent and its result is dropped. The collect-list and cancel-collect paths are
 * public and non-final, so other code can read or reassign them before a call.
 */
package com.evnora.playlet.services;

import com.evnora.playlet.api.response.ResTheaterCollectList;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.services.entity.BaseEntity;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class WatchHistoryService extends BaseService {
    private final String THEATER_WATCH_HISTORY = "theater/watchHistory";
    public final String THEATER_DEL_HISTORY = "theater/delHistory";
    public String THEATER_COLLECT_LIST = "theater/collectList";
    public String THEATER_CANCEL_COLLECT = "theater/cancelCollect";

    /**
     * 取消收藏
     */
    public void PostCancelCollect(String theaters, CallBack<BaseEntity> callBack){
        HttpParams httpParams = new HttpParams();
        // The caller's theaters string is sent as one value; String.valueOf turns a null argument
        // into the text "null" instead of throwing.
        httpParams.put("theaters", String.valueOf(theaters));
        postRequest(THEATER_CANCEL_COLLECT, httpParams, new CustomCallback<BaseEntity>() {

            @Override
            public void onHandleError(ApiException e) {
                if (callBack != null) {
                    callBack.onError(e);
                }
            }

            @Override
            public void onHandleSuccess(BaseEntity data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

        });

    }

    /**
     * 收藏列表
     */
    public void PostCollectList(SimpleCallBack<List<ResTheaterCollectList.DataItem>> callBack){
        HttpParams httpParams = new HttpParams();
        // The collect list takes no parameters, but an empty HttpParams is still passed to
        // postRequest.
        postRequest(THEATER_COLLECT_LIST, httpParams, new CustomCallback<List<ResTheaterCollectList.DataItem>>() {

            @Override
            public void onHandleError(ApiException e) {
                if (callBack != null) {
                    callBack.onError(e);
                }
            }

            @Override
            public void onHandleSuccess(List<ResTheaterCollectList.DataItem> data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

        });

    }



    //删除部分历史记录
    public void PostTheaterDelHistory(String theaters, CallBack<BaseEntity> callBack){
        HttpParams httpParams = new HttpParams();
        // Uses the same "theaters" key as the cancel-collect call, and the string is sent exactly
        // as the caller built it.
        httpParams.put("theaters", String.valueOf(theaters));
        postRequest(THEATER_DEL_HISTORY, httpParams, new CustomCallback<BaseEntity>() {

            @Override
            public void onHandleError(ApiException e) {
                if (callBack != null) {
                    callBack.onError(e);
                }
            }

            @Override
            public void onHandleSuccess(BaseEntity data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

        });
    }

    //观看记录
    public void PostWatchHistory(
            int page_index, int page_size,
            int is_finish, String order_field,
            SimpleCallBack<ResTheaterHistoryList.PageInfo> callBack){

        HttpParams httpParams = new HttpParams();
        // 分页- 页码
        httpParams.put("page_index",String.valueOf(page_index));
        // 分页- 每页数量
        httpParams.put("page_size",String.valueOf(page_size));
        // Each integer goes out as its decimal text, so is_finish 1 is sent as "1" and page_index
        // 2 as "2".
        httpParams.put("is_finish",String.valueOf(is_finish));
        // 排序字段
        httpParams.put("order_field",String.valueOf(order_field));

        postRequest(THEATER_WATCH_HISTORY, httpParams, new CustomCallback<ResTheaterHistoryList.PageInfo>() {

            @Override
            public void onHandleError(ApiException e) {
                if (callBack != null) {
                    callBack.onError(e);
                }
            }

            @Override
            public void onHandleSuccess(ResTheaterHistoryList.PageInfo pageInfo) {
                if (callBack != null) {
                    callBack.onSuccess(pageInfo);
                }
            }

        });
    }
}
