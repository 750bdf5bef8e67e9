/*
 * Collects analytics events for a short-drama app: each public event method builds a HashMap of
 * parameters, first filled by fillCommonParams with the current user's ID, sign-in and VIP state
 * from AccountModule, then adds event-specific values and hands the map with an event name to
 * uploadEvent. Drama and chapter values come either from the caller or from TheaterModule's
 * currently loaded theater and play position. Task events read activity names from
 * ActivityModule's cached response. Keys and event names are the spelled names of the PARAM_ID and
 * EVENT_NAME constants, sometimes written as literal strings.
 */
package com.evnora.playlet.mgr;

import android.content.Context;
import android.util.Log;

import com.evnora.playlet.api.response.ResActivity;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.ActivityModule;
import com.evnora.playlet.module.TheaterModule;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UMManager {
    /**
     * Constant names double as parameter keys through name(); several methods put literal strings
     * such as "Key_TopupPage" instead, so renaming a constant silently splits those keys from the
     * enum.
     */
    public enum  PARAM_ID{
        Key_AdUnlock,
        Key_BonusNum,
        Key_BottomName,
        Key_ChapterID,
        Key_ChapterName,
        Key_ChapterPrice,
        Key_DiscountType,
        Key_Duration,
        Key_FromChannel,
        Key_FromLocation,
        Key_FromModule,
        Key_FromModuleID,
        Key_PositionID,
        Key_FromPage,
        Key_FromPageChannel,
        Key_GoodsID,
        Key_Lock,
        Key_PageChannel,
        Key_PageName,
        Key_Result,
        Key_ShortID,
        Key_ShortName,
        Key_TaskName,
        Key_TaskType,
        Key_TopupPage,
        Key_TopupPrice,
        Key_Unlock,
        Key_UnlockType,
        Key_UserID,
        Key_UserID_String,
        Key_UserSignin,
        Key_UserSignin_String,
        Key_UserVIP,
        Key_UserVIP_String,
        Key_ButtonName
    }
    public enum  UNLOCK_TYPE{
        WatchAd, // 广告解锁
        UnlockNow, // 立即解锁
    }
    /**
     * Event names are likewise sent by name(), or as matching literals in the store, recharge and
     * VIP-result methods.
     */
    public enum  EVENT_NAME{
        Event_PageView, // 页面访问
        Event_PlayDiscountView,
        Event_PlayStoreView, // 短剧商城
        Event_PlayUnlockView,
        Event_RechargeResult, // 充值结果
        Event_StoreClick, // 商城点击
        Event_VIPClick,
        Event_VIPResult, // 会员结果
        Event_ClickShort,
        Event_ShortPlayView,
        Event_ShortPlayQuit,
        Event_BottomNaviClick,
        Event_FinishTask,
        Event_ModularClick,
        Event_PlayUnlockClick
    }
    private final String LOG_TAG = "UMManager";
    private static UMManager instance;

    /**
     * Held weakly so the process-wide singleton does not keep the passed context reachable on its
     * own.
     */
    private WeakReference<Context> mApplicationContextRef;
    private UMManager() {
    }

    /**
     * Lazily creates the single instance; synchronized so two threads calling first at once cannot
     * build two managers.
     */
    public static synchronized UMManager getInstance() {
        if (instance == null) {
            instance = new UMManager();
        }
        return instance;
    }

    /**
     * Indexed by bottom tab position: 0 gives "Home", 3 gives "Profit".
     */
    static String [] BOTTOM_NAME = {"Home","Shorts","MyList","Profit"};

    public void initSDK(Context context) {
        mApplicationContextRef = new WeakReference<>(context);
    }
    public void EventExchangeClick() {
        EventModularClick("Exchange", "Redemption code");
    }

    /**
     * nIndex must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException before an event
     * is built.
     */
    public void onEventBottomNaviClick(int nIndex) {
        onEventBottomNaviClick(BOTTOM_NAME[nIndex]);
    }

    /**
     * Maps the discount type to a page label: 1 becomes "NewDiscount", 2 "OldDiscount", and any
     * other number its decimal text, so 5 becomes "5". The drama and chapter values are then
     * passed through unchanged.
     */
    public void onEventStoreClick(int iType,String topupPrice, int goodsId,
                                  String shortName, String shortId, String chapterName, String chapterId) {
        String eventType;
        switch (iType) {
            case 1:
                eventType = "NewDiscount";
                break;
            case 2:
                eventType = "OldDiscount";
                break;
            default:
                eventType = "" + iType;
                break;
        }
        onEventStoreClick(eventType, topupPrice, goodsId, shortName, shortId, chapterName, chapterId);
    }

    /**
     * Unlike the seven-argument overload, drama and chapter keys come from the currently playing
     * theater and chapter, and are left out entirely when either is not loaded.
     */
    public void onEventStoreClick(String topupPage, String topupPrice, int goodsId) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put("Key_TopupPage", topupPage);
        params.put("Key_TopupPrice", topupPrice);
        params.put("Key_GoodsID", goodsId);
        fillTheaterAndChapterParams(params);
        uploadEvent("Event_StoreClick", params);
    }

    public void onEventStoreClick(String topupPage, String topupPrice, int goodsId,
                                  String shortName, String shortId,
                                  String chapterName, String chapterId) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put("Key_TopupPage", topupPage);
        params.put("Key_TopupPrice", topupPrice);
        params.put("Key_GoodsID", goodsId);
        params.put("Key_ShortName", shortName);
        params.put("Key_ShortID", shortId);
        params.put("Key_ChapterName", chapterName);
        params.put("Key_ChapterID", chapterId);
        uploadEvent("Event_StoreClick", params);
    }

    public void onEventPlayStoreView(String shortName, String shortId, String chapterName, String chapterId, String chapterPrice) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put("Key_ShortName", shortName);
        params.put("Key_ShortID", shortId);
        params.put("Key_ChapterName", chapterName);
        params.put("Key_ChapterID", chapterId);
        params.put("Key_ChapterPrice", chapterPrice);
        uploadEvent("Event_PlayStoreView", params);
    }

    /**
     * The numeric result is turned into text by BillingRespCode2String before being stored, so 7
     * is recorded as "Purchased" and 3 as "Fail".
     */
    public void onEventRechargeResult(int iResult, String topupPrice, String goodsId) {
        String result = BillingRespCode2String(iResult);
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put("Key_Result", result);
        params.put("Key_TopupPrice", topupPrice);
        params.put("Key_GoodsID", goodsId);
        uploadEvent("Event_RechargeResult", params);
    }

    public void onEventVIPClick(String fromPage) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put(PARAM_ID.Key_FromPage.name(), fromPage);
        uploadEvent(EVENT_NAME.Event_VIPClick.name(), params);
    }

    public void onEventVIPResult(int iResult) {
        String result = BillingRespCode2String(iResult);
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put("Key_Result", result);
        uploadEvent("Event_VIPResult", params);
    }

    public void onPageStart(String pageName) {
    }

    public void onPageEnd(String pageName) {
    }

    /**
     * Records an empty string, not null, as the page channel.
     */
    public void onEventPageView(String pageName) {
        onEventPageView(pageName, "");
    }

    /**
     * Channel 0 is labelled "Watch History", 1 "My List", and other values their number as text,
     * so 2 becomes "2".
     */
    public void onEventPageViewForMyList(String name,int iChannelType) {
        String strChannelType;
        switch (iChannelType) {
            case 0:
                strChannelType= "Watch History";
                break;
            case 1:
                strChannelType = "My List";
                break;
            default:
                strChannelType = "" + iChannelType;
        }
        onEventPageView(name, "" + strChannelType);
    }

    public void onEventPageView(String pageName, String channel) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put(PARAM_ID.Key_PageName.name(), pageName);
        params.put(PARAM_ID.Key_PageChannel.name(), channel);
        uploadEvent(EVENT_NAME.Event_PageView.name(), params);
    }

    /**
     * The three optional origin values are omitted from the map when null; the remaining values
     * are stored even if null, since HashMap accepts null values.
     */
    public void onEventShortPlayView(String shortName, String shortId, String chapterName, String chapterId, String fromPage, String fromPageChannel, String fromModule, String fromLocation, String unlock) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put(PARAM_ID.Key_ShortName.name(), shortName);
        params.put(PARAM_ID.Key_ShortID.name(), shortId);
        params.put(PARAM_ID.Key_ChapterName.name(), chapterName);
        params.put(PARAM_ID.Key_ChapterID.name(), chapterId);
        params.put(PARAM_ID.Key_FromPage.name(), fromPage);
        if (fromPageChannel != null)
            params.put(PARAM_ID.Key_FromPageChannel.name(), fromPageChannel);
        if (fromModule != null)
            params.put(PARAM_ID.Key_FromModule.name(), fromModule);
        if (fromLocation != null)
            params.put(PARAM_ID.Key_FromLocation.name(), fromLocation);
        params.put(PARAM_ID.Key_Unlock.name(), unlock);
        uploadEvent(EVENT_NAME.Event_ShortPlayView.name(), params);
    }

    public void onEventShortPlayQuit(String shortName, String shortId, String chapterName, String chapterId, String fromPage, String fromPageChannel, String fromModule, String lock, String unlockType, String duration) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put(PARAM_ID.Key_ShortName.name(), shortName);
        params.put(PARAM_ID.Key_ShortID.name(), shortId);
        params.put(PARAM_ID.Key_ChapterName.name(), chapterName);
        params.put(PARAM_ID.Key_ChapterID.name(), chapterId);
        params.put(PARAM_ID.Key_FromPage.name(), fromPage);
        if (fromPageChannel != null)
            params.put(PARAM_ID.Key_FromPageChannel.name(), fromPageChannel);
        if (fromModule != null)
            params.put(PARAM_ID.Key_FromModule.name(), fromModule);
        params.put(PARAM_ID.Key_Lock.name(), lock);
        params.put(PARAM_ID.Key_UnlockType.name(), unlockType);
        params.put(PARAM_ID.Key_Duration.name(), duration);
        uploadEvent(EVENT_NAME.Event_ShortPlayQuit.name(), params);
    }

    public void onEventClickShort(String shortName, String shortId, String fromPage, String fromChannel, String fromModule, String fromModuleID) {
        // Passes null as the position so that key is left out.
        onEventClickShort(shortName, shortId, fromPage, fromChannel, fromModule, fromModuleID, null);
    }

    public void onEventClickShort(String shortName, String shortId,
                                  String fromPage, String fromChannel, String fromModule,
                                  String fromModuleID, String positionID) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        if (shortName != null)
            params.put(PARAM_ID.Key_ShortName.name(), shortName);
        params.put(PARAM_ID.Key_ShortID.name(), shortId);
        params.put(PARAM_ID.Key_FromPage.name(), fromPage);
        if (fromChannel != null)
            params.put(PARAM_ID.Key_FromChannel.name(), fromChannel);
        // Module name and module ID are recorded only as a pair; if either is null neither key is
        // added.
        if (fromModule != null && fromModuleID != null) {
            params.put(PARAM_ID.Key_FromModule.name(), fromModule);
            params.put(PARAM_ID.Key_FromModuleID.name(), fromModuleID);
        }
        if (positionID != null)
            params.put(PARAM_ID.Key_PositionID.name(), positionID);
        uploadEvent(EVENT_NAME.Event_ClickShort.name(), params);
    }

    public void EventPlayUnlockClick(String shortName, String shortId, String chapterName, String chapterId, String unlockType) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put(PARAM_ID.Key_ShortName.name(), shortName);
        params.put(PARAM_ID.Key_ShortID.name(), shortId);
        params.put(PARAM_ID.Key_ChapterName.name(), chapterName);
        params.put(PARAM_ID.Key_ChapterID.name(), chapterId);
        params.put(PARAM_ID.Key_UnlockType.name(), unlockType);
        uploadEvent(EVENT_NAME.Event_PlayUnlockClick.name(), params);
    }

    public void EventModularClick(String buttonName, String fromPage) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put(PARAM_ID.Key_ButtonName.name(), buttonName);
        params.put(PARAM_ID.Key_FromPage.name(), fromPage);
        uploadEvent(EVENT_NAME.Event_ModularClick.name(), params);
    }

    /**
     * Records the enum constant's name, such as "WatchAd"; a null argument throws
     * NullPointerException at name().
     */
    public void EventPlayUnlockClick(UNLOCK_TYPE unlockType) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        fillTheaterAndChapterParams(params);
        params.put(PARAM_ID.Key_UnlockType.name(), unlockType.name());
        uploadEvent(EVENT_NAME.Event_PlayUnlockClick.name(), params);
    }

    public void onEventBottomNaviClick(String bottomName) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put(PARAM_ID.Key_BottomName.name(), bottomName);
        uploadEvent(EVENT_NAME.Event_BottomNaviClick.name(), params);
    }

    /**
     * The task name is read from entry 3 of the cached activity list, so the list must hold at
     * least four entries or get throws; with no cached response only an error is logged and
     * nothing is recorded.
     */
    public void onEventFinishTaskOfDaily(String taskType, int bonusNum) {
        ActivityModule activityModule = ActivityModule.getInstance();
        ResActivity res = activityModule.resActivity;
        if (res != null && res.data != null) {
            String taskName = res.data.info.get(3).activity_name;
            onEventFinishTask(taskName, taskType, ""+bonusNum);
        } else {
            Log.e(LOG_TAG, "onEventFinishTaskOfDaily resActivity is null");
        }
    }

    /**
     * signDay is one-based: day 3 reads sign_calendar entry 2, while day 0 gives -1 and is logged
     * as out of range. The calendar title and the name of activity entry 0 are passed on to
     * onEventFinishTask.
     */
    public void onEventFinishTaskOfSigning(int signDay, int bonusNum) {
        ActivityModule activityMgr = ActivityModule.getInstance();
        ResActivity resActivity = activityMgr.resActivity;
        if (resActivity == null || resActivity.data == null) {
            Log.e(LOG_TAG, "onEventFinishTaskOfSigning resActivity is null");
            return;
        }
        ResActivity.SignInfoDetail signInfoDetail = activityMgr.signInfoDetail;
        if(signInfoDetail ==null){
            Log.e(LOG_TAG, "onEventFinishTaskOfSigning signInfoDetail is null");
            return;
        }
        int nSigningDay = signDay - 1;
        if (nSigningDay >= 0 && nSigningDay < signInfoDetail.sign_calendar.size()) {
            ResActivity.SignCalendar signCalendar = signInfoDetail.sign_calendar.get(nSigningDay);
            String taskName = signCalendar.activity_value_title;
            String taskType = resActivity.data.info.get(0).activity_name;
            onEventFinishTask(taskType, taskName, ""+bonusNum);
        } else {
            Log.e(LOG_TAG, "onEventFinishTaskOfSigning signDay is out of range: " + nSigningDay);
        }
    }

    /**
     * Same flow as the daily task but takes the name from activity entry 1, so the list needs at
     * least two entries.
     */
    public void onEventFinishTaskOfNewUser(String taskType, int bonusNum) {
        ActivityModule activityModule = ActivityModule.getInstance();
        ResActivity res = activityModule.resActivity;
        if (res != null && res.data != null) {
            String taskName = res.data.info.get(1).activity_name;
            onEventFinishTask(taskName, taskType, ""+bonusNum);
        } else {
            Log.e(LOG_TAG, "onEventFinishTaskOfNewUser resActivity is null");
        }
    }

    /**
     * Uses activity entry 2 for the name, requiring at least three entries.
     */
    public void onEventFinishTaskOfWatchAD(String taskType, int bonusNum) {
        ActivityModule activityModule = ActivityModule.getInstance();
        ResActivity res = activityModule.resActivity;
        if (res != null && res.data != null) {
            String taskName = res.data.info.get(2).activity_name;
            onEventFinishTask(taskName, taskType, ""+bonusNum);
        } else {
            Log.e(LOG_TAG, "onEventFinishTaskOfWatchAD resActivity is null");
        }
    }

    public void onEventFinishTask(String taskName, String taskType, String bouns) {
        Map<String, Object> params = new HashMap<>();
        params = fillCommonParams(params);
        params.put(PARAM_ID.Key_TaskName.name(), taskName);
        params.put(PARAM_ID.Key_TaskType.name(), taskType);
        params.put(PARAM_ID.Key_BonusNum.name(), bouns);
        uploadEvent(EVENT_NAME.Event_FinishTask.name(), params);
    }

    public void uploadEvent(String eventName, Map<String, Object> params) {
    }

    /**
     * Adds both the raw and the String forms of user ID, sign-in and VIP status; the same map is
     * updated in place and returned, so reassigning the result in callers changes nothing.
     */
    public Map<String, Object> fillCommonParams(Map<String, Object> params) {
        AccountModule accountMgr = AccountModule.getInstance();


        params.put(PARAM_ID.Key_UserID.name(), accountMgr.getUserID());
        params.put(PARAM_ID.Key_UserSignin.name(), accountMgr.getUserLoginStatus());
        params.put(PARAM_ID.Key_UserVIP.name(), accountMgr.getUserVipStatus());

        params.put(PARAM_ID.Key_UserID_String.name(), accountMgr.getUserIDString());
        params.put(PARAM_ID.Key_UserSignin_String.name(), accountMgr.getUserLoginStatusString());
        params.put(PARAM_ID.Key_UserVIP_String.name(), accountMgr.getUserVipStatusString());

        return params;
    }

    /**
     * Returns null until TheaterModule holds a loaded detail response with data.
     */
    public ResTheaterDetailNew.TheaterInfo getCurShortsInfo() {
        TheaterModule m = TheaterModule.getInstance();
        ResTheaterDetailNew resTheaterDetailNew = m.resTheaterDetailNew;
        if (resTheaterDetailNew == null || resTheaterDetailNew.data == null)
            return null;
        return resTheaterDetailNew.data;
    }

    public ResUserBase.UserBaseVo getCurUserInfo() {
        AccountModule accountMgr = AccountModule.getInstance();
        if (accountMgr.resUserBase == null || accountMgr.resUserBase.data == null)
            return null;
        return accountMgr.resUserBase.data;
    }

    /**
     * 获取当前播放章节的信息
     */
    public ResTheaterDetailNew.Chapter getCurChapterInfo() {
        // Each failure point logs a distinct numbered message so the cause of a null result can be
        // told apart in the log.
        ResTheaterDetailNew.TheaterInfo theaterInfo = getCurShortsInfo();
        if (theaterInfo == null) {
            Log.e(LOG_TAG, "getChapterInfo error(1)");
            return null;
        }
        if (theaterInfo.chapter_list == null) {
            Log.e(LOG_TAG, "getChapterInfo error(2)");
            return null;
        }
        TheaterModule m = TheaterModule.getInstance();
        int nPlayChapter = m.curPlayChapter;
        // curPlayChapter is a zero-based index into chapter_list: with five chapters, index 5 or
        // more returns null.
        if (nPlayChapter >= theaterInfo.chapter_list.size()) {
            Log.e(LOG_TAG, "getChapterInfo error(3)");
            return null;
        }
        return theaterInfo.chapter_list.get(nPlayChapter);
    }

    /**
     * Adds nothing when the theater or the current chapter is unavailable, so callers may send
     * events without drama keys. IDs are converted to strings by concatenating with "".
     */
    public void fillTheaterAndChapterParams(Map<String, Object> params) {
        TheaterModule m = TheaterModule.getInstance();
        ResTheaterDetailNew.TheaterInfo theaterInfo = m.GetTheaterInfo();
        if (theaterInfo == null)
            return;
        ResTheaterDetailNew.Chapter curChapterVo = m.getCurChapterVo(m.curPlayChapter);
        if (curChapterVo == null)
            return;
        params.put("Key_ShortName", theaterInfo.theater_name);
        params.put("Key_ShortID", theaterInfo.theater_id + "");
        params.put("Key_ChapterName", curChapterVo.chapter_title);
        params.put("Key_ChapterID", curChapterVo.chapter_id + "");
    }

    /**
     * Only 0, 1 and 7 have their own labels; every other code, including negatives, is reported as
     * "Fail".
     */
    private String BillingRespCode2String(int iResult) {
        String result;
        switch (iResult) {
            case 0:
                result = "Success";
                break;
            case 1:
                result = "Cancel";
                break;
            case 7:
                result = "Purchased";
                break;
            default:
                result = "Fail";
                break;
        }
        return result;
    }
}
