/*
 * Builds the parameters for each search request, passes them to the request methods inherited from
 * SearchFacade, and hands back results in one of two ways. Some results are stored in public
 * fields and posted on the default EventBus under a fixed tag; the load-more search instead passes
 * its result only to a callback the caller supplies. All cached results live on one lazily created
 * instance, so Clear drops them together with it.
 */
package com.evnora.playlet.module;

import com.evnora.playlet.api.facade.SearchFacade;
import com.evnora.playlet.api.response.ResGuideWordsVo;
import com.evnora.playlet.api.response.ResSearchIndexVo;
import com.evnora.playlet.api.response.ResSearchResultVo;
import com.evnora.playlet.api.response.ResSearchTheaterName;
import com.evnora.playlet.mgr.NetMgr;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.simple.eventbus.EventBus;

public class SearchModule extends SearchFacade {
    private static SearchModule instance;
    public ResSearchResultVo resSearchResultVo;
    public ResGuideWordsVo resGuideWordsVo;
    public ResSearchIndexVo resSearchIndexVo;


    /**
     * After this, the next getInstance call creates a new instance whose result fields are all
     * null; code still holding the old reference keeps using the old one.
     */
    public static void Clear(){
        instance = null;
    }
    public static synchronized SearchModule getInstance() {
        if(instance == null) {
            instance = new SearchModule();
        }
        return instance;
    }

    /**
     * A guide_word_id of -99 leaves that parameter out, and an empty from is not sent; from must
     * not be null, since isEmpty is called on it. For example, ("x", -99, 1, 20, "") sends only
     * keyword=x, page=1 and pageSize=20.
     */
    public void SendSearch(String keyword, int guide_word_id, int page, int pageSize, String from){
        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        if( guide_word_id != -99 ){
            params.put("guide_word_id", String.valueOf(guide_word_id));
        }
        if(!from.isEmpty()){
            params.put("from",from);
        }
        // The loading indicator is hidden on both the error path and the success path, so a failed
        // search still clears it.
        NetMgr.getInstance().ShowLoading();
        send_search(params, new SimpleCallBack<ResSearchResultVo>() {
            @Override
            public void onError(ApiException e) {
                NetMgr.getInstance().HideLoading();
            }
            @Override
            public void onSuccess(ResSearchResultVo resSearchResultVo) {
                NetMgr.getInstance().HideLoading();
                SearchModule.this.resSearchResultVo = resSearchResultVo;
                // Nothing is posted from onError, so subscribers to on_search hear only about
                // successful searches.
                EventBus.getDefault().post(resSearchResultVo,"on_search");
            }
        });
    }
    /**
     * Uses group_id rather than guide_word_id, with the same -99 rule. It shows no loading
     * indicator and caches nothing.
     */
    public void SendSearchLoadMore(String keyword, int group_id, int page, int pageSize, String from, CallBack<ResSearchResultVo> back){
        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        if( group_id != -99 ){
            params.put("group_id", String.valueOf(group_id));
        }
        if(!from.isEmpty()){
            params.put("from",from);
        }
        send_search(params, back);
    }
    public void SendSearchGuideWords(){
        send_search_guideWords(new SimpleCallBack<ResGuideWordsVo>() {
            // Errors are ignored, so resGuideWordsVo keeps its previous value and no event is
            // posted.
            @Override
            public void onError(ApiException e) {

            }
            @Override
            public void onSuccess(ResGuideWordsVo resGuideWordsVo) {
                SearchModule.this.resGuideWordsVo = resGuideWordsVo;
                EventBus.getDefault().post(resGuideWordsVo,"on_search_guide_words");
            }
        });
    }
    public void SendSearchIndex(int searchFrom ){
        send_search_index( searchFrom, new SimpleCallBack<ResSearchIndexVo>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResSearchIndexVo resSearchIndexVo) {
                SearchModule.this.resSearchIndexVo = resSearchIndexVo;
                EventBus.getDefault().post(resSearchIndexVo,"on_search_index");
            }
        });
    }
    /**
     * This result is not cached; it is only posted under the on_search_editor tag.
     */
    public void SendSearchTheaterName(String theaterName, int page, int pageSize){
        HttpParams params = new HttpParams();
        params.put("theater_name", theaterName );
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        send_search_theater_name( params, new SimpleCallBack<ResSearchTheaterName>(){
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResSearchTheaterName data) {
                EventBus.getDefault().post(data,"on_search_editor");
            }
        });
    }
}
