/*
 * Sends the search requests: a full search, guide words, the search index and theater-name
 * suggestions. Each merges the shared base parameters from AccountModule into an HttpParams and
 * returns without any callback when those are null. Only send_search forwards errors; the other
 * three ignore failures and call back on success alone.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.ResGuideWordsVo;
import com.evnora.playlet.api.response.ResSearchIndexVo;
import com.evnora.playlet.api.response.ResSearchResultVo;
import com.evnora.playlet.api.response.ResSearchTheaterName;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class SearchFacade extends BaseFacade {

    public String SEARCH = "search";
    public String SEARCH_INDEX = "search/index";
    public String SEARCH_THEATER_NAME = "search/theaterName";
    public String SEARCH_GUIDE_WORDS = "search/guideWords";

    /**
     * The caller's params object is changed by merging base parameters into it; when null, a new
     * one is created.
     */
    public void send_search(HttpParams params, final CallBack<ResSearchResultVo> callBack){
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if(baseHttpParams==null)
            return;
        if(params == null){
            params = new HttpParams();
        }
        params.put(baseHttpParams);
        sendRequest(SEARCH, "SEARCH", params, ResSearchResultVo.class, new SimpleCallBack<ResSearchResultVo>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResSearchResultVo response) {
                callBack.onSuccess(response);
            }
        });
    }

    public void send_search_guideWords(final CallBack<ResGuideWordsVo> callBack){
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if(baseHttpParams==null)
            return;
        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        sendRequest(SEARCH_GUIDE_WORDS, "SEARCH_GUIDE_WORDS", params, ResGuideWordsVo.class, new SimpleCallBack<ResGuideWordsVo>() {
            // Failures are ignored, so the callback is never called when this request fails.
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResGuideWordsVo response) {
                callBack.onSuccess(response);
            }
        });
    }

    public void send_search_index(int page ,  final CallBack<ResSearchIndexVo> callBack){
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if(baseHttpParams==null)
            return;
        HttpParams params = new HttpParams();
        params.put(baseHttpParams);
        params.put(baseHttpParams);
        // The argument is sent as guide_word_id only when positive; for example 0 leaves the key
        // out.
        if(page > 0){
            params.put("guide_word_id" , String.valueOf(page));
        }
        sendRequest(SEARCH_INDEX, "SEARCH_INDEX", params, ResSearchIndexVo.class, new SimpleCallBack<ResSearchIndexVo>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResSearchIndexVo response) {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     *  获取短剧搜索建议
     */
    public void send_search_theater_name(HttpParams params, final CallBack<ResSearchTheaterName> callBack){
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if(baseHttpParams==null)
            return;
        // A null params gets a fresh object; otherwise the caller's object gains the base
        // parameters.
        if(params == null){
            params = new HttpParams();
        }
        params.put(baseHttpParams);
        sendRequest(SEARCH_THEATER_NAME, "SEARCH_THEATER_NAME", params, ResSearchTheaterName.class, new SimpleCallBack<ResSearchTheaterName>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResSearchTheaterName response) {
                callBack.onSuccess(response);
            }
        });
    }

}
