/*
 * Builds and sends the theater playback requests: detail, chapter fetches, grace-period use, sale
 * info, the SVIP popup check and watch-history reports. Most public methods take the shared
 * request parameters from AccountModule and return without calling their callback when those are
 * null. Each method then adds its own fields and hands a path, a tag name, the parameters, a
 * response class and a SimpleCallBack to the inherited sendRequest. Most methods copy the base
 * values into a fresh HttpParams, while getVipGradeData and send_theaterDetailNewPreView copy the
 * base urlParamsMap into a HashMap instead. The wrapping callbacks forward results to the caller's
 * CallBack, but the two history methods drop errors.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.api.response.ResTheaterSubAdChapterNew;
import com.evnora.playlet.api.response.ResTheaterSubChapter;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.api.response.VipGradeData;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TheaterFacade extends BaseFacade {
    // 剧集的详情信息新接口
    public String THEATER_DETAIL_NEW = "theater/theaterDetailNew";
    /**
     * Path used by send_theaterSubChapter, which sends video_type "pure" along with the theater
     * and chapter ids.
     */
    public String THEATER_SUBCHAPTER = "theater/subChapterNew";
    // 一次性广告接口 也是获取剧集短视频
    public String THEATER_SUB_AD_CHAPTER_NEW = "theater/subAdChapterNew";

    //播放视频 记录视频观看记录
    public String THEATER_RECORD_HISTORY = "theater/recordHistory";

    // 用户在观看视频开启章节宽限期后是否使用宽限期
    public String THEATER_SUB_GRACE_PERIOD_CHAPTER = "theater/subGracePeriodChapter";
    public String THEATER_FULL_SALE_INFO = "theater/gears" ;   //获取全集简章信息
    public String THEATER_CHECK_SVIP_POPUP = "theater/checkSvipPopup" ;    //获取SVIP触发引导信息

    public void getTheaterFullSaleInfo(int[] theaterIds, final CallBack<ResTheaterSuggest> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        HttpParams params = new HttpParams();
        params.put(params_network);
        // All ids travel in one theater_ids field as Arrays.toString text, so {12, 34} goes out as
        // "[12, 34]" and a null array as "null".
        params.put("theater_ids", Arrays.toString(theaterIds));

        sendRequest(THEATER_FULL_SALE_INFO, "THEATER_FULL_SALE_INFO", params, ResTheaterSuggest.class, new SimpleCallBack<ResTheaterSuggest>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResTheaterSuggest response) {
                callBack.onSuccess(response);
            }
        });
    }


    /**
     * Checks whether the SVIP prompt applies to this theater and chapter, and passes on only the
     * inner Product held in response.data.
     */
    public void getVipGradeData(final int theaterId, final int chapterId,final CallBack<ResOrderList.Product> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }
        HttpParams params = new HttpParams();
        params.put(params_network);
        // The request is sent from this map, which is a copy of the base URL parameters, so the
        // ids added here as Integers are never written into the shared base map.
        Map<String, Object> params_url = new HashMap<>(params_network.urlParamsMap);
        params_url.put("theater_id", theaterId);
        params_url.put("chapter_id", chapterId);

       sendRequest(THEATER_CHECK_SVIP_POPUP, "THEATER_CHECK_SVIP_POPUP", params_url, VipGradeData.class, new SimpleCallBack<VipGradeData>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(VipGradeData response) {
                // A null response or null data means callBack receives neither a success nor an
                // error.
                if(response!=null&&response.data!=null){
                    if(callBack!=null){
                        callBack.onSuccess(response.data);
                    }
                }
            }
        });
    }



    /**
     * Sends theter_id and chapter_id as decimal strings to the grace-period path. The result is
     * parsed as ResTheaterSubAdChapterNew, the same type send_theater_sub_ad_chapter_new uses, and
     * both success and error are forwarded unchanged.
     */
    public void  send_sub_grace_period_chapter(final int theaterId, final int chapter_id, final CallBack<ResTheaterSubAdChapterNew> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        HttpParams params = new HttpParams();
        params.put(params_network);

        params.put("theater_id", String.valueOf(theaterId));
        params.put("chapter_id", String.valueOf(chapter_id));

        sendRequest(THEATER_SUB_GRACE_PERIOD_CHAPTER, "THEATER_SUB_GRACE_PERIOD_CHAPTER", params, ResTheaterSubAdChapterNew.class, new SimpleCallBack<ResTheaterSubAdChapterNew>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResTheaterSubAdChapterNew response) {
                callBack.onSuccess(response);
            }
        });
    }


    /**
     * Fetches theater detail with video_type fixed to "pure" and theater_recommend fixed to "0".
     * isNeedPop becomes start_popup_recommend "1" or "0".
     */
    public void  send_theaterDetailNew(final int theaterId, String deep_link_value, String from, String firstPlayRecommendType, boolean isNeedPop, final CallBack<ResTheaterDetailNew> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        HttpParams params = new HttpParams();
        params.put(params_network);

        params.put("theater_id", String.valueOf(theaterId));
        params.put("video_type", "pure");

        params.put("start_popup_recommend", String.valueOf(isNeedPop?1:0));
        String need_suggest = "0";
        params.put("theater_recommend", need_suggest);

        // from is added only when non-empty. deep_link_value and first_play_recommend_type are
        // added only when non-null and non-empty, so for those two an empty string and null both
        // leave the field out.
        if(!from.isEmpty()) params.put("from", from);
        if(deep_link_value != null && !deep_link_value.isEmpty()) params.put("deep_link_value", deep_link_value);
        if(firstPlayRecommendType != null && !firstPlayRecommendType.isEmpty()) params.put("first_play_recommend_type", firstPlayRecommendType);

        sendRequest(THEATER_DETAIL_NEW, "THEATER_DETAIL_NEW", params, ResTheaterDetailNew.class, new SimpleCallBack<ResTheaterDetailNew>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResTheaterDetailNew response) {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     * Preview variant of the detail call on the same path. It builds a HashMap copy of the base
     * URL parameters instead of an HttpParams and adds theater_type. It sends no popup, from or
     * deep link fields.
     */
    public void  send_theaterDetailNewPreView(final int theaterId, String theaterType, int columnTypeId, String firstPlayRecommendType, final CallBack<ResTheaterDetailNew> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        Map<String, Object> params_url = new HashMap<>(params_network.urlParamsMap);
        params_url.put("theater_id", String.valueOf(theaterId));
        params_url.put("theater_type", theaterType);
        params_url.put("video_type", "pure");

        String need_suggest = "0";
        params_url.put("theater_recommend", need_suggest);
        // -1 means no column. For example, columnTypeId 5 sends "5", while -1 leaves
        // column_type_id out.
        if(columnTypeId != -1) params_url.put("column_type_id", String.valueOf(columnTypeId));

        if(firstPlayRecommendType != null && !firstPlayRecommendType.isEmpty()) params_url.put("first_play_recommend_type", firstPlayRecommendType);

        sendRequest(THEATER_DETAIL_NEW, "THEATER_DETAIL_NEW", params_url, ResTheaterDetailNew.class, new SimpleCallBack<ResTheaterDetailNew>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResTheaterDetailNew response) {
                callBack.onSuccess(response);
            }
        });
    }

    public void send_theaterSubChapter(final int theaterId, final int chapter_id, final CallBack<ResTheaterSubChapter> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();

        HttpParams params = new HttpParams();
        params.put(params_network);

        // Requests one chapter with theater_id, chapter_id and video_type "pure", and forwards
        // success and error unchanged.
        params.put("theater_id", String.valueOf(theaterId));
        params.put("chapter_id", String.valueOf(chapter_id));
        params.put("video_type", "pure");

        sendRequest(THEATER_SUBCHAPTER, "THEATER_SUBCHAPTER", params, ResTheaterSubChapter.class, new SimpleCallBack<ResTheaterSubChapter>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResTheaterSubChapter response) {
                callBack.onSuccess(response);
            }
        });
    }


    /**
     * Records watch history. Every numeric argument goes out as a decimal string, so duration 120
     * and progress 45 become "120" and "45".
     */
    public void  send_theater_record_history_time(final int theaterId, final int chapter_id, int 	source_type, int duration, int progress, String theaterType, final CallBack<BaseResponse> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        HttpParams params = new HttpParams();
        params.put(params_network);

        params.put("theater_id", String.valueOf(theaterId));
        params.put("chapter_id", String.valueOf(chapter_id));
        params.put("source_type", String.valueOf(source_type));
        params.put("duration", String.valueOf(duration));
        params.put("progress", String.valueOf(progress));
        params.put("theater_type", theaterType);

        // The error handler is empty, so callBack only ever hears about success.
        sendRequest(THEATER_RECORD_HISTORY, "THEATER_RECORD_HISTORY", params, BaseResponse.class, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                callBack.onSuccess(response);
            }
        });
    }


    /**
     * Variant where the caller builds the history fields. The base params are merged into the
     * passed params object itself, so this call changes the caller's HttpParams. Errors are not
     * forwarded, as in the other history method.
     */
    public void  send_theater_record_history_time2(HttpParams params, final CallBack<BaseResponse> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        params.put(params_network);

        sendRequest(THEATER_RECORD_HISTORY, "THEATER_RECORD_HISTORY", params, BaseResponse.class, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                callBack.onSuccess(response);
            }
        });
    }


    /**
     * Fetches a chapter through the one-time ad path with theater_id, chapter_id and video_type
     * "pure", and forwards both outcomes unchanged.
     */
    public void  send_theater_sub_ad_chapter_new(final int theaterId, final int chapter_id, final CallBack<ResTheaterSubAdChapterNew> callBack){
        HttpParams params_network = AccountModule.getInstance().GetBaseHttpParams();
        if(params_network == null){
            return ;
        }

        HttpParams params = new HttpParams();
        params.put(params_network);

        params.put("theater_id", String.valueOf(theaterId));
        params.put("chapter_id", String.valueOf(chapter_id));
        params.put("video_type", "pure");

        sendRequest(THEATER_SUB_AD_CHAPTER_NEW, "THEATER_SUB_AD_CHAPTER_NEW", params, ResTheaterSubAdChapterNew.class, new SimpleCallBack<ResTheaterSubAdChapterNew>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResTheaterSubAdChapterNew response) {
                callBack.onSuccess(response);
            }
        });
    }
}
