/*
 * ActivityModule keeps the client-side state of a reward and task center. It sends watch-ad,
 * award, sign-in, task-info and promotion requests through its facade base class, keeps the parsed
 * responses in public fields, and announces changes over EventBus using string tags. After a
 * successful ad, award or sign-in request, it calls SendGetTaskInfo. That method refreshes the
 * user, sign, short-drama, watch-streak and task data, then calls IsShowTip, which posts whether
 * any task still needs the user. getInstance lazily creates one shared instance, and Clear drops
 * it.
 */
package com.evnora.playlet.module;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.account.AccountUtil;
import com.evnora.playlet.api.facade.ActivityFacade;
import com.evnora.playlet.api.response.ActivityDataList;
import com.evnora.playlet.api.response.ResActivity;
import com.evnora.playlet.api.response.ResActivitySign;
import com.evnora.playlet.api.response.ResRewardVo;
import com.evnora.playlet.api.response.ResTaskInfo;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.model.ActivityFBCheck;
import com.evnora.playlet.reward.RewardEntryHelper;
import com.evnora.playlet.util.HelpUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;

import org.simple.eventbus.EventBus;

public class ActivityModule extends ActivityFacade {
    private static final String TAG = "ActivityModule";

    /**
     * Starts true. It is set false after a rewarded ad succeeds or when startTimer begins, and
     * only startTimer's onFinish sets it back to true.
     */
    public boolean bCanWatchAds = true;
    /**
     * Wall-clock time in milliseconds at which the 30-second window after a rewarded ad ends. Only
     * SendWatchAd sets it.
     */
    public long endAdTime;
    /**
     * Holds whole seconds left in the startTimer countdown, or -1 once the countdown has finished.
     */
    public int msFinished;

    public int curAdIndex;

    public ResRewardVo resRewardVo;
    public ResActivitySign resActivitySign;

    /**
     * These three lists are each replaced with a new list by the matching Deal method; they are
     * never merged.
     */
    public List<ResActivity.ActivityValue> newTaskActivityInfo;
    public List<ResActivity.ActivityValue> watchActivityInfo;
    public List<ResActivity.ActivityValue> dayActivityInfo;
    public ResActivity.SignInfoDetail signInfoDetail;
    public ResActivity resActivity;

    /**
     * Created once and then reused. It is cleared and refilled only when a task-info response
     * contains "task"; otherwise it keeps its previous contents.
     */
    public List<ResTaskInfo.ActivityInfo> task_other;
    public ResTaskInfo.ActivityInfo task_sign_info;
    public ResTaskInfo.Value watchAdInfo;
    public ResTaskInfo.UserVo task_userinfo;
    public int clickType;
    public ResTaskInfo.ActivityInfo watch_short_drama;
    public ActivityDataList activityDataList;
    public ResTaskInfo.WatchStreakVo task_watch_streak;
    /**
     * Reports a finished ad watch. The bundle is optional and only feeds the Appsflyer calls. On
     * success it stores the reward, closes ad watching for 30 seconds, shows loading, posts the
     * reward under "on_open_show_reward", refreshes task info, logs analytics and updates the user
     * base data.
     */
    public  void SendWatchAd(int activity_id, int activity_value_id, String activity_value_title, int award, String task_id, Bundle bundle)
    {
        send_watch_ad(activity_id, activity_value_id, task_id, new SimpleCallBack<ResRewardVo>() {
            @Override
            public void onError(ApiException e) {
                // A failure is only reported to crash reporting, plus the failure analytics event
                // when a bundle was given. No module field changes.
                CrashReport.postCatchedException(e);
                if (bundle != null) {
                    AppsflyerMgr.getInstance().rewarded_failure2(bundle, "WATCH_AD");
                }
            }

            @Override
            public void onSuccess(ResRewardVo resRewardVo1) {
                if (bundle != null) {
                    AppsflyerMgr.getInstance().ad_rewarded(bundle);
                }
                resRewardVo = resRewardVo1;
                bCanWatchAds = false;
                // For example, success at 1,000,000 ms gives endAdTime 1,030,000.
                endAdTime = System.currentTimeMillis() + 30000;

                NetMgr.getInstance().ShowLoading();
                EventBus.getDefault().post(resRewardVo, "on_open_show_reward");

                SendGetTaskInfo();

                UMManager.getInstance().onEventFinishTaskOfWatchAD(activity_value_title, award);
                TDAnalyticsMgr.getInstance().log_event_finish_task(award);
                AccountModule.getInstance().UpdateUserBase();
            }
        });
    }
    /**
     * Claims the award for a task that is not an ad. Loading is shown before the request and
     * hidden on both outcomes. For analytics, taskType 1 counts as a new-user task and 3 as a
     * daily task; any other value only gets the TD finish-task log.
     */
    public  void SendAward(int activity_id, int activity_value_id, String activity_value_title, int award, int taskType, String task_id)
    {
        NetMgr.getInstance().ShowLoading();
        send_award(activity_id, activity_value_id, task_id, new SimpleCallBack<ResRewardVo>() {
            @Override
            public void onError(ApiException e) {
                NetMgr.getInstance().HideLoading();
            }

            @Override
            public void onSuccess(ResRewardVo resRewardVo1) {
                NetMgr.getInstance().HideLoading();

                resRewardVo = resRewardVo1;
                // The refresh is only started here and completes asynchronously, so listeners of
                // "on_open_show_reward" may run before the task fields are updated.
                SendGetTaskInfo();
                EventBus.getDefault().post(resRewardVo1, "on_open_show_reward");

                TDAnalyticsMgr.getInstance().log_event_finish_task(award);

                if (taskType == 1){
                    UMManager.getInstance().onEventFinishTaskOfNewUser(activity_value_title, award);
                } else if (taskType == 3) {
                    UMManager.getInstance().onEventFinishTaskOfDaily(activity_value_title, award);
                }
            }
        });
    }


    public void DealTaskInfoData(ResActivity.ActivityInfo activityInfo){
        newTaskActivityInfo = DealActivityInfoDetail(activityInfo);
    }
    public void DealDayTaskInfo(ResActivity.ActivityInfo activityInfo){
        dayActivityInfo = DealActivityInfoDetail(activityInfo);
    }

    public void DealWatchTaskInfo(ResActivity.ActivityInfo activityInfo){
        watchActivityInfo = DealActivityInfoDetail(activityInfo);
    }

    /**
     * Clear sets this back to null, so the next getInstance call builds a fresh module with every
     * field at its default, including bCanWatchAds true.
     */
    private static ActivityModule instance = null;
    public static synchronized ActivityModule getInstance() {
        if (instance == null){
            instance = new ActivityModule();
        }
        return instance;
    }
    public static void Clear(){
        instance = null;
    }
    public ActivityModule()
    {

    }

    /**
     * Read and written only through the static getPopupType and setPopupType helpers.
     */
    private int popup_type;

    /**
     * Counts total milliseconds down in one-second ticks and posts the whole seconds left under
     * "on_countdown_watch_ads". For total 30000, a tick at 29,999 ms posts 29. The cast applies
     * before the division. On finish it posts -1 and allows ads again.
     */
    private void startTimer(long total) {
        bCanWatchAds = false;
        new CountDownTimer(total, 1000) {

            public void onTick(long millisUntilFinished) {
                msFinished = (int) millisUntilFinished / 1000;
                EventBus.getDefault().post(msFinished, "on_countdown_watch_ads");
            }

            public void onFinish() {
                bCanWatchAds = true;
                msFinished = -1;
                EventBus.getDefault().post(msFinished, "on_countdown_watch_ads");
            }

        }.start();

    }

    /**
     * Expects activity_info to be an ArrayList of LinkedTreeMap, the form Gson produces for
     * untyped JSON arrays of objects. Each map is turned back into a JSON tree and bound to
     * ActivityValue. An empty list yields an empty result. A null activity_info makes list.size()
     * throw NullPointerException, and any other runtime type throws ClassCastException.
     */
    public List<ResActivity.ActivityValue> DealActivityInfoDetail(ResActivity.ActivityInfo activityInfo){
        List<ResActivity.ActivityValue> newTaskActivityInfo1 = new ArrayList<>();
        ArrayList list = (ArrayList) activityInfo.activity_info;
        for (int i = 0; i < list.size(); i++) {
            LinkedTreeMap aMap = (LinkedTreeMap)list.get(i);
            Logger.i(aMap.toString());
            Gson gson = new Gson();
            ResActivity.ActivityValue obj = gson.fromJson(gson.toJsonTree(aMap), ResActivity.ActivityValue.class);
            newTaskActivityInfo1.add(obj);
        }
        return newTaskActivityInfo1;
    }

    /**
     * The single-object form of the same conversion. activity_info must be a LinkedTreeMap, and
     * the result overwrites signInfoDetail.
     */
    public void DealSignInfoDetailData(ResActivity.ActivityInfo activityInfo){
        LinkedTreeMap aMap = (LinkedTreeMap)activityInfo.activity_info;
        Gson gson = new Gson();
        signInfoDetail = gson.fromJson(gson.toJsonTree(aMap), ResActivity.SignInfoDetail.class);
    }

    /**
     * Asks the server whether a Facebook-login award popup applies for the given source. A popup
     * type of 0 stops here. Any other value opens the Facebook login flow on the foreground
     * activity, tagged "recharge_pop". Errors are ignored.
     */
    public void sendFacebookLoginAwardCheck(int source) {
        send_facebook_login_award_check(source, new SimpleCallBack<ActivityFBCheck>() {
            @Override
            public void onSuccess(ActivityFBCheck activityFBCheck) {
                setPopupType(ActivityModule.this, activityFBCheck.getData().getPopupType());
                if (getPopupType(ActivityModule.this) == 0) {
                    return;
                }

                // Skipped when AppManager reports no activity, so a nonzero popup type can be
                // stored without anything opening.
                if (AppManager.getAppManager().isActivity()) {
                    Activity currentActivity = AppManager.getAppManager().currentActivity();
                    AccountUtil.INSTANCE.openFaceBookLogin(currentActivity, "recharge_pop");
                }
            }


            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Refreshes all task state from one response, parsing each key only when it is present. If
     * "user", "sign" or "enter_shorts_task" is missing, the earlier value is kept, but a missing
     * "watch_streak" clears that field. Errors are ignored, so every field keeps its previous
     * value.
     */
    public  void SendGetTaskInfo(){
        send_getTaskInfo(new SimpleCallBack<ResTaskInfo>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResTaskInfo resTaskInfo) {
                if (resTaskInfo.data.has("user")) {
                    JsonObject value1 = resTaskInfo.data.get("user").getAsJsonObject();
                    Gson gson = new Gson();
                    task_userinfo = gson.fromJson(value1, ResTaskInfo.UserVo.class);
                    // The freshly parsed user is also pushed to RewardEntryHelper, so other
                    // listeners see the same object this module stores.
                    RewardEntryHelper.INSTANCE.emitTaskUser(task_userinfo);
                }

                if (resTaskInfo.data.has("sign")) {
                    JsonObject value1 = resTaskInfo.data.get("sign").getAsJsonObject();
                    Gson gson = new Gson();
                    task_sign_info = gson.fromJson(value1, ResTaskInfo.ActivityInfo.class);
                }
                if (resTaskInfo.data.has("enter_shorts_task")) {
                    JsonObject value1 = resTaskInfo.data.get("enter_shorts_task").getAsJsonObject();
                    Gson gson = new Gson();
                    watch_short_drama = gson.fromJson(value1, ResTaskInfo.ActivityInfo.class);
                }
                if (resTaskInfo.data.has("watch_streak")) {
                    JsonObject value1 = resTaskInfo.data.get("watch_streak").getAsJsonObject();
                    Gson gson = new Gson();
                    task_watch_streak = gson.fromJson(value1, ResTaskInfo.WatchStreakVo.class);
                    // 调试详细日志：记录 watch_streak 的最小结构摘要
                    int daysCount = (task_watch_streak != null && task_watch_streak.activity_info != null) ? task_watch_streak.activity_info.size() : 0;
                    int theaters = (task_watch_streak != null && task_watch_streak.theater_list != null) ? task_watch_streak.theater_list.size() : 0;
                    AppLog.i(TAG, "watch_streak parsed: activity_id=%d, dayCount=%d, theaterCount=%d",
                            task_watch_streak != null ? task_watch_streak.activity_id : -1, daysCount, theaters);
                } else {
                    // watch_streak 未返回，显式置空
                    task_watch_streak = null;
                    AppLog.d(TAG, "watch_streak not present in getTaskInfo response");
                }


                if (resTaskInfo.data.has("task")) {
                    if (task_other == null) {
                        task_other = new ArrayList<>();
                    }
                    task_other.clear();

                    JsonArray task = resTaskInfo.data.get("task").getAsJsonArray();
                    for (int i = 0; i < task.size(); i++) {
                        JsonObject value1 = task.get(i).getAsJsonObject();
                        Gson gson = new Gson();
                        ResTaskInfo.ActivityInfo aValue = gson.fromJson(value1, ResTaskInfo.ActivityInfo.class);
                        task_other.add(aValue);
                    }
                }

                // Runs only after every field above is updated, so the tip reflects this response.
                // The generic "on_get_activity_info" event follows it.
                IsShowTip();
                EventBus.getDefault().post("ResTaskInfo", "on_get_activity_info");
            }
        });
    }

    /**
     * sign_status 1 means already signed today. Before any task info has arrived, it reports not
     * signed.
     */
    public boolean IsSignToday(){
        if(task_userinfo != null){
            return task_userinfo.sign_status == 1;
        }
        return false;
    }


    /**
     * Performs a check-in. On success it requests a refresh, stores the result, posts it under
     * "on_send_sign", records today's run for the "auto_check_in_" key and updates the user base
     * data. Errors leave the state unchanged.
     */
    public  void SendSign(int sign_type, String task_id, Bundle bundle){
        send_sign(sign_type, task_id, new SimpleCallBack<ResActivitySign>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResActivitySign resActivitySign1) {
                if (bundle != null) {
                    AppsflyerMgr.getInstance().ad_rewarded(bundle);
                }
                SendGetTaskInfo();
                resActivitySign = resActivitySign1;
                EventBus.getDefault().post(resActivitySign1, "on_send_sign");
                HelpUtils.updateExecutionDate("auto_check_in_");

                if (resActivitySign1.data != null) {
                    // An ad_status of 2 is logged as the "ExtraCheckin" event with the award
                    // amount. Any other value is logged as a normal sign-in with sign_days and
                    // award_num. The TD award log is the same in both cases.
                    if (resActivitySign1.data.ad_status != 2) {
                        UMManager.getInstance().onEventFinishTaskOfSigning(resActivitySign1.data.sign_days, resActivitySign1.data.award_num);
                        TDAnalyticsMgr.getInstance().log_event_finish_task(resActivitySign1.data.award_num);
                    } else {
                        UMManager.getInstance().onEventFinishTask("ExtraCheckin", "Checkin", String.valueOf(resActivitySign1.data.award_num));
                        TDAnalyticsMgr.getInstance().log_event_finish_task(resActivitySign1.data.award_num);
                    }
                } else {
                    Log.e(TAG, "resActivitySign.data is null");
                }

                AccountModule.getInstance().UpdateUserBase();
            }
        });
    }

    /**
     * Builds a new HttpParams from the account's base params. When the base params are null it
     * returns at once, and the callback is never called. The callback is also not called on a
     * request error, only on success, after activityDataList is stored.
     */
    public void getPromotionList(CallBack<ActivityDataList> callBack) {
        HttpParams httpParams = AccountModule.getInstance().GetBaseHttpParams();
        if (httpParams == null) return;
        HttpParams httpParams1 = new HttpParams();
        httpParams1.put(httpParams);
        sendRequest(PROMOTION_LIST, "PROMOTION_LIST", httpParams1, ActivityDataList.class,
                new SimpleCallBack<ActivityDataList>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(ActivityDataList s) {
                        activityDataList = s;
                        callBack.onSuccess(s);
                        Log.d("getPromotionList", s.code + s.msg);
                    }
                });
    }

    /**
     * Computes whether the gift tip shows, then posts the boolean under "on_gift_tip" on every
     * call. An unsigned user (sign_status 0) or an ad_status of 1 turns the tip on. Any task value
     * that is still open does too.
     */
    public void IsShowTip(){
        boolean has_tip = false;
        if(task_userinfo != null && task_userinfo.sign_status == 0){
            has_tip = true;
        }
        if(task_userinfo != null && task_userinfo.ad_status == 1){
            has_tip = true;
        }
        if (task_other != null) {
            for (int i = 0; i < task_other.size(); i++) {
                final ResTaskInfo.ActivityInfo activityInfo = task_other.get(i);
                for (int j = 0; j < activityInfo.activity_info.size(); j++) {
                    ResTaskInfo.Value aValue = activityInfo.activity_info.get(j);
                    // Advert values count as open only at status 0; all other values count at
                    // status 0 or 1. So status 1 shows the tip for a non-advert value but not for
                    // an advert. A null active_jump_type would throw here.
                    if(aValue.active_jump_type.equals("advert")){
                        if(aValue.status == 0){
                            has_tip = true;
                        }
                    } else if(aValue.status <= 1){
                        has_tip = true;
                    }
                }
            }
        }
        EventBus.getDefault().post(has_tip, "on_gift_tip");
    }

    /**
     * These static helpers take the instance explicitly, so they can be called from the anonymous
     * callback through ActivityModule.this.
     */
    public static int getPopupType(ActivityModule instance) {
        return instance.popup_type;
    }

    public static void setPopupType(ActivityModule instance, int value) {
        instance.popup_type = value;
    }

}
