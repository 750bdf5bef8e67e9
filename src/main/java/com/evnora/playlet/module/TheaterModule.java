/*
 * Holds the state of the drama being watched and wraps the inherited TheaterFacade requests for
 * chapter unlocks, play-history reports, full-series sale info and drama detail. Detail requests
 * replace the shared resTheaterDetailNew cache and announce the chapter list on EventBus. Unlock
 * replies patch the matching cached chapter through UpdateChaterVo, post an event and then refresh
 * the user balance through AccountModule. The query helpers (current chapter, ad rules,
 * affordability with time-limited discounts) read that cache, so most of them need a detail
 * request to have succeeded first.
 */
package com.evnora.playlet.module;

import android.os.Bundle;
import android.text.TextUtils;

import com.evnora.playlet.api.HttpNormalCallBack;
import com.evnora.playlet.api.facade.TheaterFacade;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResCompletePackage;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.api.response.ResTheaterSubAdChapterNew;
import com.evnora.playlet.api.response.ResTheaterSubChapter;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.api.response.ResZoneColumnList;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.video.bean.VideoBean;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.simple.eventbus.EventBus;

/**
 * The inherited send_* methods issue the HTTP requests. Each public wrapper here only supplies the
 * callback that decides what is cached, posted or logged.
 */
public class TheaterModule extends TheaterFacade {
    private static final String TAG = "TheaterModule";
    /**
     * Created lazily by getInstance and dropped by Clear; every other member's state lives in this
     * one object.
     */
    private static TheaterModule instance = null;


    //栏目类型
    public static final int BANNER = 1;
    /**
     * Column type codes for home zone columns. Within this class only BANNER (1) is compared, in
     * IsNeedRefresh, against ResZoneColumnList.Data.type.
     */
    public static final int H_PANEL = 2;
    public static final int V_PANEL = 3;
    public static final int TOP_5 = 4;
    public static final int TOP_9 = 5;
    public static final int SPECIAL_SUBJECT = 6;
    public static final int PRE_PLAY = 7;
    public static final int PLAY_THEATER = 8;
    public static final int AD = 9;
    public static final int OTHER = 0;
    public static final int OLD_BANNER = 10;
    public static final int V_PANEL_TITLE = 11;
    public static final int DRAMA_BUY_ALL = 12;
    public static final int RESTORE_BANNER = 13;

    /**
     * 999 lies far outside the 0–13 column codes above, so it cannot collide with them.
     */
    public static final int ONE_PLAY_THEATER = 999; // 单剧单页


    /**
     * An index into data.chapter_list, not a chapter_id. GetCurChapterInfo reads
     * chapter_list.get(curPlayChapter) with it.
     */
    public int curPlayChapter; //当前所在分集
    /**
     * Null until a detail request succeeds. SendTheaterDetailNew, SendTheaterDetailNewSub and
     * SendTheaterPreView replace it wholesale; unlock callbacks and ResetAdCount change it in
     * place.
     */
    public ResTheaterDetailNew resTheaterDetailNew;
    public String source_channel = ""; //来源渠道
    public int source_channel_id = 0;
    public String source_module = "" ;//来源模块
    public String source_module_id = "" ;//来源模块id
    public String drama_source_page = "" ;//来源页面
    /**
     * Rebuilt on every successful SendTheaterDetailNew to wrap data.complete_package; preview and
     * Sub loads leave it as it was.
     */
    public ResCompletePackage curResCompletePackage;

    public boolean isNeedReGetDetailNew = false; //是否需要重新获取剧集详情

    public long lassViewVideoTime; //最后一次退出剧集页的时间戳

    /**
     * Synchronized, so two threads racing on the first call still end up sharing one instance.
     */
    public static synchronized TheaterModule getInstance() {
        if (instance == null) {
            instance = new TheaterModule();
        }
        return instance;
    }


    /**
     * After this, the next getInstance builds a fresh object with every field back at its default.
     * Detail callbacks store through getInstance(), so a reply that arrives after Clear lands in
     * the new instance.
     */
    public static void Clear() {
        instance = null;
    }

    /**
     * Paid unlock with no video-screen loading overlay. Only the first element of the reply's data
     * is applied. A null or empty data list changes nothing and posts nothing, and errors only
     * hide the NetMgr loading indicator.
     */
    public void SendTheaterSubChapter(int in_theater_id, int chapter_id) {
        AppLog.i(TAG, "===SendTheaterSubChapter===请求章节解锁 theater_id:::" + in_theater_id + "====chapter_id:::" + chapter_id);
        send_theaterSubChapter(in_theater_id, chapter_id, new SimpleCallBack<ResTheaterSubChapter>() {
            @Override
            public void onError(ApiException e) {
                NetMgr.getInstance().HideLoading();
            }

            @Override
            public void onSuccess(ResTheaterSubChapter resTheaterSubChapter) {
                if (resTheaterSubChapter != null) {
                    if (resTheaterSubChapter.data != null && resTheaterSubChapter.data.size() > 0) {
                        AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), "view_unlock_pay", null);
                        FirebaseMgr.getInstance().logEvent("view_unlock_pay", null);
                        // The cache is patched before "onSubChapter" is posted, so subscribers
                        // that read TheaterModule already see is_unlock = 1. The balance refresh
                        // comes last because the unlock spent coins.
                        UpdateChaterVo(resTheaterSubChapter.data.get(0));
                        EventBus.getDefault().post(resTheaterSubChapter, "onSubChapter");
                        AccountModule.getInstance().SendUserBase();
                    }
                }
            }
        });
    }


    /**
     * Same flow as SendTheaterSubChapter, but it shows the video screen's loading view keyed by
     * chapter_id and hides it first on both success and error, even when the reply carries no
     * data.
     */
    public void SendTheaterSubChapterWithLoading(int in_theater_id, int chapter_id) {
        EventBus.getDefault().post(chapter_id, "EVT_SHOW_LOADING_VIEW_OF_VIDEO_ACTIVITY");

        send_theaterSubChapter(in_theater_id, chapter_id, new SimpleCallBack<ResTheaterSubChapter>() {
            @Override
            public void onError(ApiException e) {
                EventBus.getDefault().post(chapter_id, "EVT_HIDE_LOADING_VIEW_OF_VIDEO_ACTIVITY");
                NetMgr.getInstance().HideLoading();
            }

            @Override
            public void onSuccess(ResTheaterSubChapter resTheaterSubChapter) {
                EventBus.getDefault().post(chapter_id, "EVT_HIDE_LOADING_VIEW_OF_VIDEO_ACTIVITY");
                if (resTheaterSubChapter != null) {
                    if (resTheaterSubChapter.data != null && resTheaterSubChapter.data.size() > 0) {
                        AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), "view_unlock_pay", null);
                        FirebaseMgr.getInstance().logEvent("view_unlock_pay", null);
                        UpdateChaterVo(resTheaterSubChapter.data.get(0));
                        EventBus.getDefault().post(resTheaterSubChapter, "onSubChapter");
                        AccountModule.getInstance().SendUserBase();
                    }
                }
            }
        });
    }


    /**
     * Ad-based unlock. The reply is reshaped into a SubChapterVo marked is_ad_unlock = 1 and
     * unlock_type "ad", so UpdateChaterVo can patch the chapter the same way as a paid unlock.
     */
    public void SendTheaterSubAdChapter(int in_theater_id, int chapter_id, Bundle extraParamsForAF) {
        EventBus.getDefault().post(chapter_id, "EVT_SHOW_LOADING_VIEW_OF_VIDEO_ACTIVITY");
        AppLog.i(TAG, "===SendTheaterSubAdChapter 请求广告解锁接口====");
        send_theater_sub_ad_chapter_new(in_theater_id, chapter_id, new SimpleCallBack<ResTheaterSubAdChapterNew>() {
            @Override
            public void onError(ApiException e) {
                EventBus.getDefault().post(chapter_id, "EVT_HIDE_LOADING_VIEW_OF_VIDEO_ACTIVITY");
                // extraParamsForAF is optional; when it is null, the rewarded success and failure
                // attribution calls are skipped.
                if (extraParamsForAF != null){
                    AppsflyerMgr.getInstance().rewarded_failure2(extraParamsForAF, "SUB_AD");
                }
                AppLog.i(TAG, "===SendTheaterSubAdChapter 请求广告解锁接口失败====" + (e!=null ? e.getMessage() : ""));
            }

            @Override
            public void onSuccess(ResTheaterSubAdChapterNew resTheaterSubAdChapter) {
                if (extraParamsForAF != null){
                    AppsflyerMgr.getInstance().ad_rewarded(extraParamsForAF);
                }
                AppLog.i(TAG, "===SendTheaterSubAdChapter 请求广告解锁接口成功====");
                EventBus.getDefault().post(chapter_id, "EVT_HIDE_LOADING_VIEW_OF_VIDEO_ACTIVITY");

                // unlock_bonus and unlock_coins are not set here, so UpdateChaterVo copies the
                // SubChapterVo defaults for them into the cached chapter.
                ResTheaterSubChapter.SubChapterVo subChapterVo = new ResTheaterSubChapter.SubChapterVo();
                subChapterVo.video_url = resTheaterSubAdChapter.data.video_url;
                subChapterVo.h265_video_url = resTheaterSubAdChapter.data.h265_video_url;
                subChapterVo.chapter_id = resTheaterSubAdChapter.data.chapter_id;
                subChapterVo.is_ad_unlock = 1;
                subChapterVo.unlock_type = "ad";
                UpdateChaterVo(subChapterVo);
                // Without a cached detail, only the loading view and attribution run: no ad
                // counters, no analytics, no "onSubAdChapter" and no balance refresh.
                if (resTheaterDetailNew == null){
                    return;
                }
                // The server's counters are copied over the cached ones rather than counted
                // locally, so the cache follows the server's total.
                resTheaterDetailNew.data.ad_count = resTheaterSubAdChapter.data.ad_count;
                resTheaterDetailNew.data.watch_ad_count = resTheaterSubAdChapter.data.watch_ad_count;
                AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), "view_unlock_ad", null);
                FirebaseMgr.getInstance().logEvent("view_unlock_ad", null);
                EventBus.getDefault().post(subChapterVo, "onSubAdChapter");
                AccountModule.getInstance().SendUserBaseForVideo();
            }
        });
    }

    /**
     * The three CollectModule flags are set before the request and whatever its outcome, so the
     * history and completed lists reload on their next use. Only this variant posts
     * "on_record_history_six_sec" (with 1) on success; errors are ignored.
     */
    public void SendTheaterRecordHistoryTimeSixSec(final int theater_id, final  int chapter_id, final int source_type, final int duration, final int predict_duration, final String resourceUrl) {
        CollectModule.getInstance().needUpdateHistory = true;
        CollectModule.getInstance().needUpdateHistory_single = true;
        CollectModule.getInstance().needUpdateCompleted = true;
        send_theater_record_history_time(theater_id, chapter_id, source_type, duration, predict_duration, resourceUrl, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                EventBus.getDefault().post(1, "on_record_history_six_sec");
            }
        });
    }

    /**
     * Same report and flag setting as the six-second variant, but it posts nothing on either
     * outcome.
     */
    public void SendTheaterRecordHistoryTime(final int theater_id,final int chapter_id,final int source_type,final int duration,final int predict_duration,final String resourceUrl) {
        CollectModule.getInstance().needUpdateHistory = true;
        CollectModule.getInstance().needUpdateHistory_single = true;
        CollectModule.getInstance().needUpdateCompleted = true;
        send_theater_record_history_time(theater_id, chapter_id, source_type, duration, predict_duration, resourceUrl, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }
        });
    }

    /**
     * Builds the parameters itself rather than using send_theater_record_history_time.
     */
    public void SendTheaterRecordHistoryTimeOneSec(final int theater_id,final int chapter_id,final int source_type,final int duration,final int predict_duration,final String resourceUrl, long first_load_duration, String loadingResourceUrl, String format) {
        CollectModule.getInstance().needUpdateHistory = true;
        CollectModule.getInstance().needUpdateHistory_single = true;
        CollectModule.getInstance().needUpdateCompleted = true;

        // Parameter names differ from the argument names. predict_duration goes out as "progress",
        // resourceUrl as "trace_id", loadingResourceUrl as "resource_url", first_load_duration as
        // "loading_time" and format as "theater_type". For example, duration 12 with
        // predict_duration 30 sends duration=12 and progress=30.
        HttpParams httpParams = new HttpParams();
        httpParams.put("theater_id", String.valueOf(theater_id));
        httpParams.put("chapter_id", String.valueOf(chapter_id));
        httpParams.put("source_type", String.valueOf(source_type));
        httpParams.put("duration", String.valueOf(duration));
        httpParams.put("progress", String.valueOf(predict_duration));
        httpParams.put("trace_id", resourceUrl);
        httpParams.put("resource_url", loadingResourceUrl);
        httpParams.put("loading_time", String.valueOf(first_load_duration));
        httpParams.put("theater_type", format);


        send_theater_record_history_time2(httpParams, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }
        });
    }

    /**
     * Only watch_ad_count is zeroed; ad_count keeps its value. It does nothing when no detail is
     * cached.
     */
    public void ResetAdCount(){
        ResTheaterDetailNew.TheaterInfo theaterInfo = GetTheaterInfo();
        if (theaterInfo != null){
            theaterInfo.watch_ad_count = 0;
        }
    }

    //===================================================
    public ResTheaterDetailNew.TheaterInfo GetTheaterInfo() {
        if (resTheaterDetailNew != null) {
            return resTheaterDetailNew.data;
        } else {
            return null;
        }
    }

    /**
     * Returns null when nothing is cached, the list is null, or curPlayChapter is at or beyond the
     * list size.
     */
    public ResTheaterDetailNew.Chapter GetCurChapterInfo() {
        ResTheaterDetailNew.TheaterInfo theaterInfo = GetTheaterInfo();
        if (theaterInfo != null && theaterInfo.chapter_list != null) {
            if (curPlayChapter < theaterInfo.chapter_list.size()) {
                return theaterInfo.chapter_list.get(curPlayChapter);
            }
        }
        return null;
    }


    /**
     * Every chapter is scanned with no break, so each entry sharing the chapter_id is patched.
     * is_unlock is forced to 1 whatever the reply says, and no match leaves the list untouched.
     */
    public void UpdateChaterVo(ResTheaterSubChapter.SubChapterVo subChapterVo) {
        if (resTheaterDetailNew == null) {
            return;
        }
        for (int i = 0; i < resTheaterDetailNew.data.chapter_list.size(); i++) {
            ResTheaterDetailNew.Chapter chapterVo = resTheaterDetailNew.data.chapter_list.get(i);
            if (chapterVo.chapter_id == subChapterVo.chapter_id) {
                chapterVo.is_unlock = 1;
                chapterVo.video_url = subChapterVo.video_url;
                chapterVo.h265_video_url = subChapterVo.h265_video_url;
                chapterVo.is_ad_unlock = subChapterVo.is_ad_unlock;
                chapterVo.unlock_bonus = subChapterVo.unlock_bonus;
                chapterVo.unlock_coins = subChapterVo.unlock_coins;
                chapterVo.unlock_type = subChapterVo.unlock_type;
            }

        }
    }

    /**
     * Returns the first chapter with the given id, or null if none has it. It dereferences
     * resTheaterDetailNew.data.chapter_list unchecked, so a detail must already be cached.
     */
    public ResTheaterDetailNew.Chapter getChapterVo(int chapter_id) {
        for (int i = 0; i < resTheaterDetailNew.data.chapter_list.size(); i++) {
            ResTheaterDetailNew.Chapter chapterVo = resTheaterDetailNew.data.chapter_list.get(i);
            if (chapterVo.chapter_id == chapter_id) {
                return chapterVo;
            }
        }
        return null;
    }


    /**
     * Delegates to the inherited overload with a callback. Each reply ends in exactly one post:
     * the result on "drama_full_series_sale_info" when data is non-empty, otherwise
     * "full_info_error" on "drama_full_series_sale_info_error", which also covers request errors.
     */
    public void getTheaterFullSaleInfo(int[] theater_list) {
        getTheaterFullSaleInfo(theater_list, new SimpleCallBack<ResTheaterSuggest>() {
            @Override
            public void onError(ApiException e) {
                EventBus.getDefault().post("full_info_error", "drama_full_series_sale_info_error");
            }

            @Override
            public void onSuccess(ResTheaterSuggest resTheaterSuggest) {
                AppLog.i(TAG, "getTheaterFullSaleInfo onSuccess " + resTheaterSuggest);
                if (resTheaterSuggest != null) {
                    if (resTheaterSuggest.data != null && !resTheaterSuggest.data.isEmpty()) {
                        EventBus.getDefault().post(resTheaterSuggest, "drama_full_series_sale_info");
                        return;
                    }
                }
                EventBus.getDefault().post("full_info_error", "drama_full_series_sale_info_error");
            }
        });
    }

    /**
     * Returns the first chapter in list order whose is_unlock is 0, that is, the earliest
     * still-locked chapter. For is_unlock values [1, 1, 0, 0] it returns index 2. It returns null
     * when every chapter is unlocked or nothing is loaded.
     */
    public ResTheaterDetailNew.Chapter FindRecentlyUnlockChapterVo(){
        if (resTheaterDetailNew == null){
            return null;
        }
        if (resTheaterDetailNew.data == null){
            return null;
        }
        if (resTheaterDetailNew.data.chapter_list == null){
            return null;
        }
        for (int i = 0; i < resTheaterDetailNew.data.chapter_list.size(); i++) {
            ResTheaterDetailNew.Chapter chapterVo = resTheaterDetailNew.data.chapter_list.get(i);
            if (chapterVo.is_unlock == 0) {
                return chapterVo;
            }
        }
        return  null;
    }

    /**
     * Lookup by list position. It returns null when no detail is cached or chapterIndex is at or
     * beyond the size, and it expects data and chapter_list to be present once a detail exists.
     */
    public ResTheaterDetailNew.Chapter getCurChapterVo(int chapterIndex) {
        if (resTheaterDetailNew == null) {
            return null;
        }
        if (resTheaterDetailNew.data.chapter_list.size() > chapterIndex) {
            return resTheaterDetailNew.data.chapter_list.get(chapterIndex);
        }
        return null;
    }


    /**
     * Reports true only when IsOpenPopUpAd is false for the chapter at currentIndex. A missing
     * detail or an index at or beyond the list size gives false.
     */
    public boolean GetCurTheaterIsCloseAdUnlock(int currentIndex) {
        ResTheaterDetailNew.TheaterInfo theaterInfo = GetTheaterInfo();
        if (theaterInfo != null && theaterInfo.chapter_list.size() > currentIndex) {
            if (theaterInfo.IsOpenPopUpAd(theaterInfo.chapter_list.get(currentIndex).chapter_id)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Unlike GetCurTheaterIsCloseAdUnlock, this asks isNoAdChapter directly instead of negating
     * IsOpenPopUpAd. An out-of-range index or missing detail still gives false.
     */
    public boolean isCurTheaterIsCloseAdUnlock(int currentIndex) {
        ResTheaterDetailNew.TheaterInfo theaterInfo = GetTheaterInfo();
        if (theaterInfo != null && theaterInfo.chapter_list.size() > currentIndex) {
            if (theaterInfo.isNoAdChapter(theaterInfo.chapter_list.get(currentIndex).chapter_id)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * False when no detail is cached; otherwise the cached theater info decides.
     */
    public boolean isTopUpAdOpen(){
        if (GetTheaterInfo() != null){
            return GetTheaterInfo().isOpenTopUpAd();
        }
        return false;
    }

    /**
     * Balance is coins plus bouns. A subscribed user in a drama with prefecture_type 2 is priced
     * by subscription_price, anyone else by price, and both go through the discount check.
     * Example: coins 50 and bouns 20 give 70. With price 80 and an active special price of 60, 70
     * ≥ 60 is true; once the discount ends, 70 ≥ 80 is false.
     */
    public boolean isEnoughUnlock(int currentIndex) {
        ResTheaterDetailNew.Chapter chapter = getCurChapterVo(currentIndex);
        if (chapter == null) {
            return false;
        }

        // With no user data loaded, the user is treated as unable to afford the chapter.
        if (AccountModule.getInstance().resUserBase == null) {
            return false;
        }
        ResUserBase.UserBaseVo userBaseVo = AccountModule.getInstance().resUserBase.data;
        int allBalance = userBaseVo.coins + userBaseVo.bouns;

        if (userBaseVo.is_subscription == 1 && resTheaterDetailNew.data.prefecture_type == 2) {
            return allBalance >= GetDisCountPrice(chapter.subscription_price, currentIndex);
        }

        return allBalance >= GetDisCountPrice(chapter.price, currentIndex);
    }


    /**
     * Same rule as isEnoughUnlock, but it prices videoBean.chapterVo directly instead of looking
     * up an index. It needs that chapter and resTheaterDetailNew to be present.
     */
    public boolean isEnoughUnlockBean(VideoBean videoBean) {
        ResTheaterDetailNew.Chapter chapterVo = videoBean.chapterVo;

        if (AccountModule.getInstance().resUserBase == null) {
            return false;
        }

        ResUserBase.UserBaseVo userBaseVo = AccountModule.getInstance().resUserBase.data;
        int allBalance = userBaseVo.coins + userBaseVo.bouns;

        if (userBaseVo.is_subscription == 1 && resTheaterDetailNew.data.prefecture_type == 2) {
            return allBalance >= GetDisCountPriceVo(chapterVo.subscription_price, chapterVo);
        }

        return allBalance >= GetDisCountPriceVo(chapterVo.price, chapterVo);
    }


    /**
     * The parameter shadows the curPlayChapter field and is used as a list index to find the
     * chapter again. Milliseconds are divided by 1000 because special_discount_end_time is
     * compared in seconds. While the end time is in the future, the lower of price and
     * special_discount_price is returned. With end 1000 and now 900, price 80 and special 60 give
     * 60, and price 50 gives 50. After the end time, price is returned unchanged.
     */
    private int GetDisCountPrice(int price, int curPlayChapter) {
        ResTheaterDetailNew.Chapter chapterVo = getCurChapterVo(curPlayChapter);

        long curTime = System.currentTimeMillis() / 1000;
        if (chapterVo.special_discount_end_time > curTime) {
            if (price > chapterVo.special_discount_price) {
                return chapterVo.special_discount_price;
            } else {
                return price;
            }
        } else {
            return price;
        }
    }

    /**
     * Same discount rule as GetDisCountPrice, applied to a chapter already in hand so no index
     * lookup is needed.
     */
    private int GetDisCountPriceVo(int price, ResTheaterDetailNew.Chapter chapterVo) {
        long curTime = System.currentTimeMillis() / 1000;
        if (chapterVo.special_discount_end_time > curTime) {
            if (price > chapterVo.special_discount_price) {
                return chapterVo.special_discount_price;
            } else {
                return price;
            }
        } else {
            return price;
        }
    }

    //===================================================



    public void SendTheaterDetailNewSub(final int theater_id){
        // Loads the detail with no type, empty column info and no trend event. Success replaces
        // the cache even when data is null, and "OnChapterListSub" fires only for a non-empty
        // chapter list. Errors leave the cache as it was and post nothing, and no deeplink
        // reporting, banner check or complete-package update happens.
        send_theaterDetailNew(theater_id, null, "", "", false, new SimpleCallBack<ResTheaterDetailNew>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResTheaterDetailNew resTheaterDetailNew) {
                TheaterModule.getInstance().resTheaterDetailNew = resTheaterDetailNew;
                if (resTheaterDetailNew.data != null && !resTheaterDetailNew.data.chapter_list.isEmpty()) {
                    EventBus.getDefault().post(resTheaterDetailNew, "OnChapterListSub");
                }
            }
        });
    }

    public void SendTheaterDetailNew(final int theater_id, String type, String column_name, String column_id, final boolean needTrend) {
        // HttpNormalCallBack separates transport errors (onError) from error responses the server
        // sends back (onErrorServer), and each path reports differently.
        send_theaterDetailNew(theater_id, type, column_name, column_id ,needTrend, new HttpNormalCallBack<ResTheaterDetailNew>() {
            @Override
            public void onError(ApiException e) {
                // "on_error_play" fires first. "OnChapterListError" then carries the exception
                // message, or a fixed fallback text when the message is empty.
                EventBus.getDefault().post(1, "on_error_play");
                if (TextUtils.isEmpty(e.getMessage())){
                    EventBus.getDefault().post("请求失败", "OnChapterListError");
                }else {
                    EventBus.getDefault().post(e.getMessage(), "OnChapterListError");
                }
                //deeplink发送错误埋点
                if (AppManager.getAppManager().isActivity()) {
                    // Deeplink outcome is reported once: the flag is cleared after reporting, so
                    // later detail loads skip it. This path passes 2 with "code:message"; the
                    // success path passes 1 with an empty string.
                    if (AppsflyerMgr.getInstance().IsDeepLinkMsg) {
                        AppsflyerMgr.getInstance().LogDeeplinkRequest(AppManager.getAppManager().currentActivity(), 2);
                        AppsflyerMgr.getInstance().SendDeepLinkRequest(2, e.getCode() + ":" + e.getMessage());
                        AppsflyerMgr.getInstance().IsDeepLinkMsg = false;
                    }
                }
            }

            @Override
            public void onSuccess(ResTheaterDetailNew resTheaterDetail) {
                TDAnalyticsMgr.getInstance().EndPlayPullServerCurrent();

                //deeplink发送成功埋点
                if (AppManager.getAppManager().isActivity()) {
                    if (AppsflyerMgr.getInstance().IsDeepLinkMsg) {
                        AppsflyerMgr.getInstance().LogDeeplinkRequest(AppManager.getAppManager().currentActivity(), 1);
                        AppsflyerMgr.getInstance().SendDeepLinkRequest(1, "");
                        AppsflyerMgr.getInstance().IsDeepLinkMsg = false;
                    }
                }

                // The cache is replaced before "OnChapterList" is posted, so subscribers reading
                // TheaterModule see this detail.
                TheaterModule.getInstance().resTheaterDetailNew = resTheaterDetail;
                if (resTheaterDetail.data != null && !resTheaterDetail.data.chapter_list.isEmpty()) {
                    EventBus.getDefault().post(resTheaterDetail, "OnChapterList");
                }

                if (resTheaterDetail.data != null && !resTheaterDetail.data.chapter_list.isEmpty()) {
                    // The first chapter's discount end time is compared against the home banner
                    // entry of the same theater, so a changed discount can refresh that banner.
                    long special_discount_end_time = resTheaterDetail.data.chapter_list.get(0).special_discount_end_time;
                    IsNeedRefresh(resTheaterDetail.data.theater_id, special_discount_end_time);
                }

                if (needTrend) {
                    EventBus.getDefault().post(resTheaterDetail, "onTrendsList");
                }
                // Built anew on each success. Its data is null when the detail carries no data.
                curResCompletePackage = new ResCompletePackage();
                curResCompletePackage.data = resTheaterDetail.data != null ? resTheaterDetail.data.complete_package : null;
            }

            @Override
            public void onErrorServer(BaseResponse baseResponse) {
                // A server error response gets deeplink failure reporting only; unlike onError, it
                // posts no "OnChapterListError" or "on_error_play".
                if (AppManager.getAppManager().isActivity() && AppsflyerMgr.getInstance().IsDeepLinkMsg) {
                    AppsflyerMgr.getInstance().LogDeeplinkRequest(AppManager.getAppManager().currentActivity(), 2);
                    AppsflyerMgr.getInstance().SendDeepLinkRequest(2, baseResponse.code +":"+ baseResponse.msg);
                    AppsflyerMgr.getInstance().IsDeepLinkMsg = false;
                }
            }
        });
    }

    /**
     * Preview load. Errors post only "OnChapterListError", and success skips the deeplink, banner
     * and complete-package steps of SendTheaterDetailNew.
     */
    public void SendTheaterPreView(int theater_id, String type, int column_id, String column_name, boolean needTrend) {
        send_theaterDetailNewPreView(theater_id, type, column_id, column_name, new SimpleCallBack<ResTheaterDetailNew>() {
            @Override
            public void onError(ApiException e) {
                if (TextUtils.isEmpty(e.getMessage())){
                    EventBus.getDefault().post("请求失败", "OnChapterListError");
                }else {
                    EventBus.getDefault().post(e.getMessage(), "OnChapterListError");
                }
            }

            @Override
            public void onSuccess(ResTheaterDetailNew resTheaterDetail) {
                TDAnalyticsMgr.getInstance().EndPlayPullServerCurrent();
                TheaterModule.getInstance().resTheaterDetailNew = resTheaterDetail;
                if (resTheaterDetail.data != null) {
                    // The cached object is the reply itself. Its purchase fields are replaced with
                    // newly built empty objects and an empty offer list, so later readers find
                    // non-null but empty values.
                    TheaterModule.getInstance().resTheaterDetailNew.data.complete_package = new ResCompletePackage.Data();
                    TheaterModule.getInstance().resTheaterDetailNew.data.subscriptionOfYearly = new ResOrderList.Product();
                    TheaterModule.getInstance().resTheaterDetailNew.data.subscriptionOfMonthly = new ResOrderList.Product();
                    TheaterModule.getInstance().resTheaterDetailNew.data.subscriptionOfWeekly = new ResOrderList.Product();
                    TheaterModule.getInstance().resTheaterDetailNew.data.full_unlock_package = new ResTheaterDetailNew.FullUnlockPackage();
                    TheaterModule.getInstance().resTheaterDetailNew.data.regular_user_offer = new ArrayList<>();
                    TheaterModule.getInstance().resTheaterDetailNew.data.subscriptionOfYearlyToast = new ResOrderList.Product();
                }

                if (resTheaterDetail.data != null && !resTheaterDetail.data.chapter_list.isEmpty()) {
                    EventBus.getDefault().post(resTheaterDetail, "OnChapterList");
                }

                if (needTrend) {
                    EventBus.getDefault().post(resTheaterDetail, "onTrendsList");
                }
            }
        });
    }


    /**
     * Only success reaches the caller's callback, and a null callback is allowed. On failure, the
     * caller hears nothing.
     */
    public void getUpgradeVipData(int theater_id, int type, final CallBack<ResOrderList.Product> callback) {
        getVipGradeData(theater_id, type,new SimpleCallBack<ResOrderList.Product>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResOrderList.Product product) {
                if (callback != null) {
                    callback.onSuccess(product);
                }
            }
        });
    }


    /**
     * Returns false when either the home columns or the theater detail is not cached.
     */
    public boolean IsNeedRefresh(int theater_id, long special_discount_end_time) {
        ResZoneColumnList resZoneColumnList =  HomeModule.getInstance().resZoneColumnList;
        if (resZoneColumnList == null) {
            return false;
        }

        if (getInstance().resTheaterDetailNew == null) {
            return false;
        }

        for (int i = 0; i < resZoneColumnList.data.size(); i++) {
            ResZoneColumnList.Data columnVo = resZoneColumnList.data.get(i);
            // Only BANNER columns are searched. The first item with the same theater_id and a
            // different end time causes its whole column to be posted on "on_refresh_banner_1",
            // and the method returns true. For example, a banner end of 500 against a detail end
            // of 800 triggers a refresh, while equal times or no matching item give false.
            if (columnVo.type != BANNER) {
                continue;
            }

            for (int j = 0; j < columnVo.list.size(); j++) {
                ResZoneColumnList.Item itemVo = columnVo.list.get(j);
                if (itemVo.theater_id == theater_id) {
                    if (itemVo.special_discount_end_time != special_discount_end_time) {
                        EventBus.getDefault().post(columnVo, "on_refresh_banner_1");
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Grace-period unlock; the flow matches SendTheaterSubAdChapter apart from the request and the
     * missing log lines.
     */
    public void SendSubGracePeriodChapter(int theater_id, int chapter_id, Bundle extraParamsForAF) {

        EventBus.getDefault().post(chapter_id, "EVT_SHOW_LOADING_VIEW_OF_VIDEO_ACTIVITY");
        send_sub_grace_period_chapter(theater_id, chapter_id, new SimpleCallBack<ResTheaterSubAdChapterNew>() {
            @Override
            public void onError(ApiException e) {
                EventBus.getDefault().post(chapter_id, "EVT_HIDE_LOADING_VIEW_OF_VIDEO_ACTIVITY");
                if (extraParamsForAF != null){
                    AppsflyerMgr.getInstance().rewarded_failure2(extraParamsForAF, "SUB_AD");
                }
            }

            @Override
            public void onSuccess(ResTheaterSubAdChapterNew resTheaterSubAdChapter) {
                if (extraParamsForAF != null){
                    AppsflyerMgr.getInstance().ad_rewarded(extraParamsForAF);
                }
                EventBus.getDefault().post(chapter_id, "EVT_HIDE_LOADING_VIEW_OF_VIDEO_ACTIVITY");

                // The chapter is still marked is_ad_unlock = 1 and unlock_type "ad", and
                // "onSubAdChapter" is posted. Listeners therefore handle a grace-period unlock
                // exactly like an ad unlock.
                ResTheaterSubChapter.SubChapterVo subChapterVo = new ResTheaterSubChapter.SubChapterVo();
                subChapterVo.video_url = resTheaterSubAdChapter.data.video_url;
                subChapterVo.h265_video_url = resTheaterSubAdChapter.data.h265_video_url;
                subChapterVo.chapter_id = resTheaterSubAdChapter.data.chapter_id;
                subChapterVo.is_ad_unlock = 1;
                subChapterVo.unlock_type = "ad";
                UpdateChaterVo(subChapterVo);
                if (resTheaterDetailNew == null){
                    return;
                }
                // Counters come from the server reply. Analytics, the event and the balance
                // refresh only run when a detail is cached.
                resTheaterDetailNew.data.ad_count = resTheaterSubAdChapter.data.ad_count;
                resTheaterDetailNew.data.watch_ad_count = resTheaterSubAdChapter.data.watch_ad_count;
                AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), "view_unlock_ad", null);
                FirebaseMgr.getInstance().logEvent("view_unlock_ad", null);
                EventBus.getDefault().post(subChapterVo, "onSubAdChapter");
                AccountModule.getInstance().SendUserBaseForVideo();
            }
        });
    }


}
