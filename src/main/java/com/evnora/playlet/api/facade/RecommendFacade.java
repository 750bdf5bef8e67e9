/*
 * Sends recommendation-related requests to the server: redeeming a gift code, fetching theater
 * suggestions in two variants, and recording which theaters were recommended. Each method starts
 * from the account module's base parameters and returns without any callback if those are null. It
 * then adds its own fields and passes the request to the inherited sendRequest, forwarding results
 * to the caller's callback. Gift exchange forwards both errors and successes, while the other
 * three forward only successes, so their callers hear nothing on failure.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.ResGiftExchange;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RecommendFacade extends BaseFacade {
    public static final String GIFT_EXCHANGE = "gift/exchange";
    /**
     *  推荐项
     */
    public static final String THEATER_SUGGEST = "theater/suggest";

    public static final String THEATER_SUGGEST_HISTORY = "theater/suggestRecordHistory";


    public RecommendFacade() {
    }

    public void Send_giftExchange(String gift_code, final CallBack<ResGiftExchange> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if(baseHttpParams==null)
            return;

        HttpParams params = new HttpParams();
        // The base entries are merged into a new HttpParams, so gift_code is added to this object
        // and not to the one the account module returned.
        params.put(baseHttpParams);
        params.put("gift_code" , gift_code);

        sendRequest(GIFT_EXCHANGE, "GIFT_EXCHANGE", params, ResGiftExchange.class, new SimpleCallBack<ResGiftExchange>() {
            @Override
            public void onError(ApiException e) {
                // This is the only method in this class that passes errors through to the caller.
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResGiftExchange response) {
                callBack.onSuccess(response);
            }
        });
    }

    public void Send_theaterSuggest(int theaterId, int duration,int recommendType, final CallBack<ResTheaterSuggest> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if(baseHttpParams==null)
            return;
        // Copying urlParamsMap into a new HashMap keeps the added keys out of the shared base
        // parameters; values are mixed, e.g. duration goes in as an Integer while theater_id goes
        // in as a String.
        Map<String, Object> params = new HashMap<>(baseHttpParams.urlParamsMap);
        params.put("theater_id", String.valueOf(theaterId));
        params.put("recommend_type", String.valueOf(recommendType));
        // This is always sent as "1", in both suggestion requests.
        params.put("preferential_versions", String.valueOf(1));
        params.put("duration", duration);
        params.put("video_type", "pure");
        sendRequest(THEATER_SUGGEST, "THEATER_SUGGEST", params, ResTheaterSuggest.class, new SimpleCallBack<ResTheaterSuggest>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResTheaterSuggest response) {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     * Uses the same endpoint as Send_theaterSuggest but sends is_preferential and check_theater_id
     * instead of duration.
     */
    public void Send_theaterSuggestComplete(int theaterId ,  int vipType, int is_preferential , final CallBack<ResTheaterSuggest> callBack) {
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if(baseHttpParams==null)
            return;
        Map<String, Object> params = new HashMap<>(baseHttpParams.urlParamsMap);
        params.put("theater_id", String.valueOf(theaterId));
        // The vipType argument is sent under the recommend_type key.
        params.put("recommend_type", String.valueOf(vipType));
        // Stored as the Integer 1, not the string "1".
        params.put("check_theater_id",1);
        params.put("is_preferential", String.valueOf(is_preferential));
        params.put("preferential_versions", String.valueOf(1));
        params.put("video_type", "pure");
        sendRequest(THEATER_SUGGEST, "THEATER_SUGGEST", params, ResTheaterSuggest.class, new SimpleCallBack<ResTheaterSuggest>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResTheaterSuggest response) {
                callBack.onSuccess(response);
            }
        });
    }

    public void uploadVideoHighRecommend(int recommendType,int[] theaterIds, CallBack<Object> callBack) {
        HttpParams httpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (httpParams == null) return;

        Map<String, Object> params = new HashMap<>(httpParams.urlParamsMap);
        params.put( "recommend_type", recommendType);
        // Arrays.toString renders {3, 7} as "[3, 7]" and a null array as "null", which is the
        // exact text sent for theater_ids.
        params.put("theater_ids",Arrays.toString(theaterIds));
        sendRequest(THEATER_SUGGEST_HISTORY,"THEATER_SUGGEST_HISTORY", params, Object.class, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Object response) {
                callBack.onSuccess(response);
            }
        });
    }

}
