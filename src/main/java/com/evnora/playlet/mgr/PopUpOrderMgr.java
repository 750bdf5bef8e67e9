/*
 * Coordinates startup pop-ups: SendNextMsg takes the first entry of the popup list held in
 * VersionModule, removes it, decodes it with Gson according to its popup_type and hands it to the
 * matching module or EventBus topic. Types it does not display recurse to the next entry, and an
 * empty list ends with a notification event. sortWithOrder ranks such entries by a fixed priority
 * table. The same singleton tracks open popup views through weak references so PurgeViews can
 * dismiss them, and runs a one-second countdown that publishes hours, minutes and seconds over
 * EventBus until an end time.
 */
package com.evnora.playlet.mgr;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.evnora.playlet.api.response.ResAnnouncement;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResOrderMatrix;
import com.evnora.playlet.api.response.ResPopUpVo;
import com.evnora.playlet.api.response.ResSVipGracePeriodVo;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.api.response.ResUserAppVo;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.api.response.ResVersionUpdate;
import com.evnora.playlet.common.promotion.ActivityBannerData;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.MessageModule;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.module.RestoreSubscriptionModule;
import com.evnora.playlet.module.VersionModule;
import com.evnora.playlet.util.HelpUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class PopUpOrderMgr {

    private static final String TAG = "PopUpOrderMgr";

    public static final int TYPE_UPDATE = 0;
    public static final int TYPE_GOLDEN_OR_SUB = 1;
    public static final int TYPE_FACEBOOK = 3;
    public static final int TYPE_OPEN_NOTIFICATION = 99;
    private static PopUpOrderMgr instance;

    public static final String POPUP_NAME_WEEKLY_SVIP_RECOMMEND = "week_svip_recommend";

    public static synchronized PopUpOrderMgr getInstance() {
        if (instance == null) {
            instance = new PopUpOrderMgr();
        }
        return instance;
    }

    public ResSVipGracePeriodVo resSVipGracePeriodVo;
    public ActivityBannerData activityBannerData;

    private long lastHandleTime = 0L;
    /**
     * Weak references let popup views be collected without explicit removal; entries whose
     * referent was cleared stay in the list until PurgeViews replaces it.
     */
    private ArrayList<WeakReference<BasePopupView>> popupViewCache = new ArrayList<>();
    /**
     * Returned and replaced by reference, so callers share the same array rather than a copy.
     */
    private int[] mSvipWeeklyFloatViewPosCache = {0, 0};
    private CountDownTimer mCountDownTimer = null;
    private boolean mFinish = false;
    /**
     * Remaining time with index 0 as seconds, 1 as minutes and 2 as hours; getHMS hands out this
     * array itself, and ClearTimer and onFinish swap in a new one, so earlier holders keep their
     * last values.
     */
    private long[] mHMS = {0, 0, 0};

    public long[] getHMS() {
        return mHMS;
    }

    public boolean isFinish() {
        return mFinish;
    }

    public int[] getSvipWeeklyFloatViewPosCache() {
        return mSvipWeeklyFloatViewPosCache;
    }
    public void setSvipWeeklyFloatViewPosCache(int[] posCache) {
        mSvipWeeklyFloatViewPosCache = posCache;
    }


    /**
     * Adds the view only if no live reference already points to an equal view; cleared references
     * are passed over in the check.
     */
    public void AddView(BasePopupView popupView){
        if(popupView == null){
            return;
        }
        boolean exist = false;
        for (WeakReference<BasePopupView> ref : popupViewCache) {
            BasePopupView view = ref.get();
            if(popupView.equals(view)){
                exist = true;
                break;
            }
        }
        if(!exist){
            popupViewCache.add(new WeakReference<>(popupView));
        }
    }

    public void RemoveView(BasePopupView popupView){
        // Iterating backwards means removing an entry does not shift the entries still to be
        // visited, so every live reference equal to the argument is removed.
        for (int i = popupViewCache.size() - 1; i >= 0; i--) {
            WeakReference<BasePopupView> ref = popupViewCache.get(i);
            if (ref != null) {
                BasePopupView view = ref.get();
                if(view != null && view.equals(popupView)){
                    popupViewCache.remove(ref);
                }
            }
        }
    }

    /**
     * Dismisses only views still showing, then replaces the list, dropping every reference
     * including those of hidden views.
     */
    public void PurgeViews(){
        for (WeakReference<BasePopupView> ref : popupViewCache) {
            BasePopupView view = ref.get();
            if(view != null && view.isShow()){
                view.dismiss();
            }
        }
        popupViewCache = new ArrayList<>();
    }

    /**
     * endAt is epoch seconds; it is scaled to milliseconds and the remaining span drives a
     * countdown that ticks each second. For example, an endAt two hours past now gives diff
     * 7,200,000 ms and a first tick near 2:00:00.
     */
    public void StartTimer(long endAt){
        // Cancelling first keeps a single countdown running and resets mFinish, so a restarted
        // countdown does not report finished.
        ClearTimer();
        long endAtMs = endAt * 1000;
        long diff = endAtMs - System.currentTimeMillis();
        mCountDownTimer = new CountDownTimer(diff, 1000) {
            public void onTick(long millisUntilFinished) {
                // Hours are capped at 99, so 130 hours remaining shows 99; minutes and seconds are
                // taken modulo 60, so 3,725,000 ms becomes 1 h, 2 min, 5 s.
                mHMS[2] = Math.min(99, MILLISECONDS.toHours(millisUntilFinished));
                mHMS[1] = MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                mHMS[0] = MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                // The array itself is posted, so subscribers hold the object that later ticks
                // overwrite.
                EventBus.getDefault().post(mHMS, "EVT_TIMER_SVIP_WEEKLY_DISCOUNT_UPDATE");
            }
            public void onFinish() {
                // Zeroed time and the finish flag stay until the next ClearTimer or StartTimer.
                mFinish = true;
                mHMS = new long[]{0, 0, 0};
                EventBus.getDefault().post(0, "EVT_TIMER_SVIP_WEEKLY_DISCOUNT_END");
            }
        }.start();
    }

    /**
     * The null check lets this run when no countdown exists; the displayed time and finish flag
     * are reset either way.
     */
    public void ClearTimer(){
        mHMS = new long[]{0, 0, 0};
        mFinish = false;
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Priority table where lower values sort first; types not listed get 0 and tie with
     * announcement.
     */
    private static Map<String, Integer> POPUP_ORDER = new HashMap<String, Integer>() {{
        put("announcement", 0);
        put("check_update", 1);
        put("full_series_sale", 3);
        put("discount_popup", 4);
        put("grace_period", 5);
        put("activity", 6);
        put("new_theater_release", 7);
        put("startup_theater_recommend", 8);
        put("notification_alert", 9);
    }};
    /**
     * Sorts in place in ascending rank; List.sort is stable, so equal ranks keep their relative
     * order. For example, activity (6), check_update (1) and facebook_login (unlisted, 0) end up
     * as facebook_login, check_update, activity. Every entry needs a string popup_type for the
     * comparator to read.
     */
    public void sortWithOrder(List<JsonObject> vos) {
        vos.sort((obj1, obj2) -> {
            String popupType1 = obj1.get("popup_type").getAsString();
            String popupType2 = obj2.get("popup_type").getAsString();

            Integer orderValue1 = POPUP_ORDER.getOrDefault(popupType1, 0);
            Integer orderValue2 = POPUP_ORDER.getOrDefault(popupType2, 0);
            int order_1 = orderValue1 != null ? orderValue1 : 0;
            int order_2 = orderValue2 != null ? orderValue2 : 0;

            return order_1 - order_2;
        });
    }

    /**
     * Saves a marker value under a fixed key, then has OrderModule update its local gear data.
     */
    public void MarkSvipExpire(){
        HelpUtils.saveMMkvValue("svip_exprie", "svip_exprie");
        OrderModule.getInstance().UpdateGearType15Local();
    }

    public void updateResSVipGracePeriodVo(ResUserBase resUserBase) {
        // Only patches an existing grace-period object; nothing is created if no grace_period
        // popup has set one.
        if (resSVipGracePeriodVo == null || resUserBase == null || resUserBase.data == null) return;
        resSVipGracePeriodVo.setGpCount(resUserBase.data.gp_count);
        resSVipGracePeriodVo.setGpUseCount(resUserBase.data.gp_use_count);
        resSVipGracePeriodVo.setGpExpireTime(resUserBase.data.gp_expire_time);
    }

    /**
     * Uses the class tag as the caller label in the log.
     */
    public void SendNextMsg(int type){
        SendNextMsg(type, TAG);
    }
    /**
     * type is not read in this body; from only labels the log line.
     */
    public void SendNextMsg(int type, String from){

        // 依次弹出框
        AppLog.i(TAG,"===进入SendNextMsg===== from: " + from);


        ResPopUpVo resPopUpVo = VersionModule.getInstance().resPopUpVo;
        // With no list, or once it is drained, the chain ends by posting TYPE_OPEN_NOTIFICATION on
        // the startup facebook dialog topic.
        if(resPopUpVo == null || resPopUpVo.data == null || resPopUpVo.data.isEmpty()){
            AppLog.i(TAG,"===进入SendNextMsg resPopUpVo.data == 判断弹facebook弹窗=====");
            EventBus.getDefault().post(TYPE_OPEN_NOTIFICATION,"app_start_up_facebook_dialog_event");
            return;
        }

        JsonObject jsonObject = resPopUpVo.data.get(0);
        String popup_type = jsonObject.get("popup_type").getAsString();

        AppLog.i(TAG,"===SendNextMsg==popup_type===" + popup_type);

        // Removing before dispatch means each call consumes one entry of the shared list, so the
        // recursive calls below advance instead of repeating the same entry.
        resPopUpVo.data.remove(0);

        if (popup_type.equals("announcement")){
            MessageModule.getInstance().resAnnouncement = new ResAnnouncement();
            MessageModule.getInstance().resAnnouncement.data = new Gson().fromJson(jsonObject, ResAnnouncement.Announcement.class);

            EventBus.getDefault().post(MessageModule.getInstance().resAnnouncement,"ON_ANNOUNCEMENT");
        }
        else if (popup_type.equals("check_update")){
            VersionModule.getInstance().resVersionUpdate = new ResVersionUpdate();
            VersionModule.getInstance().resVersionUpdate.data = new Gson().fromJson(jsonObject, ResVersionUpdate.AppUpdateInfo.class);

            EventBus.getDefault().post(VersionModule.getInstance().resVersionUpdate,"on_version_update");
        }
        else if (popup_type.equals("discount_popup")){
            // Discount popups decode only the nested data object, which is wrapped in a
            // ResOrderList and converted to a matrix before showing; a null decode shows nothing
            // and does not advance the chain.
            JsonObject data = jsonObject.getAsJsonObject("data");
            ResOrderList.OrderVo orderListData = new Gson().fromJson(data, ResOrderList.OrderVo.class);
            if (orderListData != null){
                ResOrderList resOrderList = new ResOrderList();
                resOrderList.data = orderListData;

                ResOrderMatrix resOrderMatrix = ResOrderMatrix.from(resOrderList);
                AppLog.i(TAG,"===SendNextMsg进入了discount_popup==popup_type===" + popup_type +" product " + resOrderMatrix);
                RestoreSubscriptionModule.getInstance().setRestoreSubscriptionData(resOrderMatrix);
                RestoreSubscriptionModule.getInstance().show(true, 0);
            }
        }
        else if (popup_type.equals("full_series_sale")) {
            // Decoded from the whole entry; a missing or empty suggestion list moves to the next
            // popup instead of posting.
            ResTheaterSuggest resTheaterSuggest = new Gson().fromJson(jsonObject, ResTheaterSuggest.class);
            if (resTheaterSuggest != null && resTheaterSuggest.data != null && !resTheaterSuggest.data.isEmpty()) {
                EventBus.getDefault().post(resTheaterSuggest, "drama_full_series_sale");
            }
            else {
                SendNextMsg(-1);
            }
        }
        else if (popup_type.equals("new_theater_release")) {
            VersionModule.getInstance().OpenNewTheaterRelease(jsonObject);
        }
        else if (popup_type.equals(POPUP_NAME_WEEKLY_SVIP_RECOMMEND)) {
            // These types are consumed without display and the chain moves on to the next entry.
            SendNextMsg(-1);
        }
        else if (popup_type.equals("full_unlock_theater")) {
            SendNextMsg(-1);
        }
        else if (popup_type.equals("launch_theater_recommend")){
            SendNextMsg(-1);
        }
        else if (popup_type.equals("facebook_login")){
            SendNextMsg(-1);
        }
        else if (popup_type.equals("notification_alert")){
            AccountModule.getInstance().resUserAppVo = new ResUserAppVo();
            AccountModule.getInstance().resUserAppVo.data = new Gson().fromJson(jsonObject, ResUserAppVo.Data.class);

            VersionModule.getInstance().OpenNotification();//打开通知弹窗
        }
        else if (popup_type.equals("grace_period")) {
            // The decoded grace-period data is kept on this singleton, where
            // updateResSVipGracePeriodVo can later patch its counts.
            PopUpOrderMgr.getInstance().resSVipGracePeriodVo = new ResSVipGracePeriodVo();
            PopUpOrderMgr.getInstance().resSVipGracePeriodVo = new Gson().fromJson(jsonObject, ResSVipGracePeriodVo.class);

            EventBus.getDefault().post(2, "on_click_float_svip_grace_home");
        }
        else if (popup_type.equals("activity")) {
            JsonObject data = jsonObject.getAsJsonObject("activity_popup");
            PopUpOrderMgr.getInstance().activityBannerData = new Gson().fromJson(data, ActivityBannerData.class);
            // activityBannerData was assigned just above, so subscribers receive the banner
            // decoded from this entry.
            EventBus.getDefault().post(activityBannerData, "ON_OPEN_TURBO_LINK_POP");
        }
        else{
            // Unrecognised types are dropped and the next entry is tried; recursion depth grows
            // with each run of consecutive skipped entries.
            SendNextMsg(0);
        }
    }
}
