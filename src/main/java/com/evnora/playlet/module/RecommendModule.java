/*
 * Caches the latest recommendation and gift-exchange responses in a lazily created singleton. It
 * issues requests through the inherited facade calls and stores each result when its callback
 * succeeds. Theater suggestions go into one of three slots chosen by a caller-supplied suggest
 * type, along with the type of the last success. Gift-exchange and suggest-complete results are
 * also posted on the default EventBus under string tags. Readers use the getters or the data-exist
 * checks, which treat a null response, a null list and an empty list alike as no data.
 */
package com.evnora.playlet.module;

import com.evnora.playlet.api.facade.RecommendFacade;
import com.evnora.playlet.api.response.ResGiftExchange;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.log.AppLog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 推荐模块
 */
public class RecommendModule extends RecommendFacade {
    /**
     * Type codes that SendTheaterSuggest routes on; SUGGEST_TYPE_NONE and SUGGEST_TYPE_1_6 match
     * no branch there, so a success with either only updates respTheaterSuggestType.
     */
    public static final int SUGGEST_TYPE_NONE = 0;
    public static final int SUGGEST_TYPE_1_6 = 1;
    public static final int SUGGEST_TYPE_7_59 = 2;
    public static final int SUGGEST_TYPE_MORE_60 = 3;
    public static final int SUGGEST_TYPE_AD = 7;//广告
    private static final String TAG = "RecommendModule";
    private static RecommendModule instance;
    public long CurrentPosition;
    public ResTheaterSuggest resTheaterSuggestComplete;
    private ResGiftExchange respGiftExchange;
    private ResTheaterSuggest respTheaterSuggest;
    private ResTheaterSuggest respAdTheaterSuggest;
    private ResTheaterSuggest respNormalTheaterSuggest;
    /**
     * Stays SUGGEST_TYPE_NONE until a suggest request succeeds, then holds the type of the most
     * recent success, which need not match the slot a reader looks at.
     */
    private int respTheaterSuggestType = SUGGEST_TYPE_NONE;

    /**
     * The next getInstance call builds a fresh module with every cached response empty; code still
     * holding the old instance keeps its state.
     */
    public static void Clear() {
        instance = null;
    }

    /**
     * Synchronized so that concurrent first calls end up sharing one instance.
     */
    public static synchronized RecommendModule getInstance() {
        if (instance == null) {
            instance = new RecommendModule();
        }
        return instance;
    }

    /**
     * Errors are ignored, so the previously cached exchange stays in place. On success the
     * response is stored before the event is posted, so subscribers calling getRespGiftExchange
     * see the new value.
     */
    public void SendGiftExchange(String currency) {
        Send_giftExchange(currency, new SimpleCallBack<ResGiftExchange>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResGiftExchange s) {
                setRespGiftExchange(s);
                EventBus.getDefault().post(s, "EVT_ON_GIFT_EXCHANGE");
            }
        });
    }

    /**
     * suggestType only picks the cache slot and is not part of the request; from and
     * recommend_type are sent. Example: suggestType 2 fills respTheaterSuggest, 3 fills the normal
     * slot and 7 fills the ad slot.
     */
    public void SendTheaterSuggest(int theaterId, int from, int suggestType, int recommend_type) {
        AppLog.i(TAG, "SendTheaterSuggest() called with: theater_id = " + theaterId + ", recommend_type = " + recommend_type + " suggestType = " + suggestType);
        Send_theaterSuggest(theaterId, from, recommend_type, new SimpleCallBack<ResTheaterSuggest>() {
            @Override
            public void onError(ApiException e) {
                AppLog.w(TAG, "SendTheaterSuggest onError: " + e);
            }

            @Override
            public void onSuccess(ResTheaterSuggest s) {
                // The type is recorded before the branch, so any other value still overwrites it
                // while leaving all three slots unchanged.
                setRespTheaterSuggestType(suggestType);
                if (suggestType == SUGGEST_TYPE_7_59) {
                    setRespTheaterSuggest(s);
                } else if (suggestType == SUGGEST_TYPE_MORE_60) {
                    setNormalTheaterSuggest(s);
                } else if (suggestType == SUGGEST_TYPE_AD) {
                    setAdTheaterSuggest(s);
                }
                AppLog.i(TAG, "SendTheaterSuggest onSuccess: " + s);
            }
        });
    }

    public ResTheaterSuggest getRespAdTheaterSuggest() {
        return respAdTheaterSuggest;
    }

    public ResGiftExchange getRespGiftExchange() {
        return respGiftExchange;
    }

    public ResTheaterSuggest getRespNormalTheaterSuggest() {
        return respNormalTheaterSuggest;
    }

    public ResTheaterSuggest getRespTheaterSuggest() {
        return respTheaterSuggest;
    }

    public int getRespTheaterSuggestType() {
        return respTheaterSuggestType;
    }

    /**
     * The field is read once into a local, so the null check and the list access see the same
     * response object.
     */
    public boolean isRespAdTheaterSuggestDataExist() {
        ResTheaterSuggest suggest = respAdTheaterSuggest;
        if (suggest == null) {
            return false;
        }
        List<ResTheaterSuggest.TheaterSuggestData> data = suggest.data;
        return data != null && !data.isEmpty();
    }

    public boolean isRespNormalTheaterSuggestDataExist() {
        ResTheaterSuggest suggest = respNormalTheaterSuggest;
        if (suggest == null) {
            return false;
        }
        List<ResTheaterSuggest.TheaterSuggestData> data = suggest.data;
        return data != null && !data.isEmpty();
    }

    public boolean isRespTheaterSuggestDataExist() {
        ResTheaterSuggest suggest = respTheaterSuggest;
        if (suggest == null) {
            return false;
        }
        List<ResTheaterSuggest.TheaterSuggestData> data = suggest.data;
        return data != null && !data.isEmpty();
    }

    /**
     * Passes a fixed 3 as the second request argument. On success the result goes into the public
     * resTheaterSuggestComplete field and is then posted as EVT_ON_THEATER_SUGGEST_COMPLETE.
     * Errors are only logged, leaving any earlier result.
     */
    public void sendTheaterSuggestComplete(int theaterId, int is_preferential) {
        AppLog.i(TAG, "sendTheaterSuggestComplete() called with: theater_id = " + theaterId + ", is_preferential = " + is_preferential);
        Send_theaterSuggestComplete(theaterId, 3, is_preferential, new SimpleCallBack<ResTheaterSuggest>() {
            @Override
            public void onError(ApiException e) {
                AppLog.w(TAG, "sendTheaterSuggestComplete onError: " + e);
            }

            @Override
            public void onSuccess(ResTheaterSuggest s) {
                AppLog.i(TAG, "sendTheaterSuggestComplete onSuccess: " + s);
                resTheaterSuggestComplete = s;
                EventBus.getDefault().post(s, "EVT_ON_THEATER_SUGGEST_COMPLETE");
            }
        });
    }

    public void setAdTheaterSuggest(ResTheaterSuggest respTheaterSuggest) {
        this.respAdTheaterSuggest = respTheaterSuggest;
    }

    public void setNormalTheaterSuggest(ResTheaterSuggest respTheaterSuggest) {
        this.respNormalTheaterSuggest = respTheaterSuggest;
    }

    public void setRespGiftExchange(ResGiftExchange respGiftExchange) {
        this.respGiftExchange = respGiftExchange;
    }

    public void setRespTheaterSuggest(ResTheaterSuggest respTheaterSuggest) {
        this.respTheaterSuggest = respTheaterSuggest;
    }

    public void setRespTheaterSuggestType(int respTheaterSuggestType) {
        this.respTheaterSuggestType = respTheaterSuggestType;
    }

    /**
     * Both callbacks are empty, so neither a success nor a failure is stored or reported. The name
     * matches the inherited three-argument call it delegates to.
     */
    public void uploadVideoHighRecommend(int theaterId, int[] theaterIdList) {
        uploadVideoHighRecommend(theaterId, theaterIdList, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {}

            @Override
            public void onSuccess(Object readPlaylet) {}
        });
    }
}
