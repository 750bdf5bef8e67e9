/*
 * Runs the app's start-up login. Login loads device info and either reuses a stored account UUID
 * or, on a first install, waits for the advertising-id fetch; success and failure alike lead to
 * DeviceLogin and the start events. DeviceLogin passes the device id to analytics and has
 * AccountModule send the device-login request. OnDeviceLogin handles the server reply: it logs
 * analytics, picks the opening page, handles auto-tagging, sets the crash-report user id and
 * starts the home tab fetch. OpenLoginView decides whether and how to prompt a Facebook login.
 */
package com.evnora.playlet.module;

import android.app.Activity;
import android.os.Handler;

import com.evnora.playlet.account.AccountUtil;
import com.evnora.playlet.api.response.ResDeviceLogin;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.DeviceMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.mgr.WatchAutoTagManager;
import com.evnora.playlet.util.HelpUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.simple.eventbus.EventBus;

public class LoginModule {
    private static final String TAG = "LoginModule";
    private static LoginModule instance;
    public com.evnora.playlet.login.FaceBookLoginPopView faceBookLoginPopView;
    public static void Clear()
    {
        instance=null;
    }
    public static synchronized LoginModule getInstance() {
        if (instance == null) {
            instance = new LoginModule();
        }
        return instance;
    }
    /**
     * An empty stored UUID marks a first install. In that case isNewIns is "true" and the wishlist
     * and cart flags are stored as true; a returning install logs "false" and stores false.
     */
    public void Login(){
        DeviceMgr.getInstance().InitDevInfo();
        String uuid=DeviceMgr.getInstance().GetUUIDAccount();
        if (uuid.isEmpty()){
            DeviceMgr.getInstance().fetchAdvertisingId(BaseApplication.getInstance(), new DeviceMgr.AdIdCallback() {
                @Override
                public void onAdIdObtained(String adid) {
                    AppLog.i(TAG,"onAdIdObtained "+adid);
                    DeviceLogin();
                    AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance(), "App_Start", null);
                    FirebaseMgr.getInstance().logEvent("App_Start", null);
                    Map<String, String> data = new HashMap<>();
                    data.put("isNewIns", "true");
                    AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance(), "App_Start_HM",data);
                    MMKV kv = MMKV.defaultMMKV();
                    kv.encode(DeviceMgr.AddToWishlistTag,true);
                    kv.encode(DeviceMgr.AddToCartTag,true);
                }

                // Same steps as the success path, so an advertising-id failure never blocks login.
                @Override
                public void onAdIdFailure(Exception exception) {
                    AppLog.i(TAG,"onAdIdFailure "+exception.getMessage());
                    DeviceLogin();
                    AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance(), "App_Start", null);
                    FirebaseMgr.getInstance().logEvent("App_Start", null);
                    Map<String, String> data = new HashMap<>();
                    data.put("isNewIns", "true");
                    AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance(), "App_Start_HM",data);
                    MMKV kv = MMKV.defaultMMKV();
                    kv.encode(DeviceMgr.AddToWishlistTag,true);
                    kv.encode(DeviceMgr.AddToCartTag,true);
                }
            });
        }else{  //Get old uuid
            // A returning install uses the stored UUID as both the device id and the device mark.
            DeviceMgr.getInstance().deviceid=uuid;
            DeviceMgr.getInstance().deviceMark=uuid;
            DeviceMgr.getInstance().deviceMarkType=DeviceMgr.getInstance().GetDeviceMarkType();
            DeviceLogin();
            AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance(), "App_Start", null);
            FirebaseMgr.getInstance().logEvent("App_Start", null);
            Map<String, String> data = new HashMap<>();
            data.put("isNewIns", "false");
            AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance(), "App_Start_HM",data);
            MMKV kv = MMKV.defaultMMKV();
            kv.encode(DeviceMgr.AddToWishlistTag,false);
            kv.encode(DeviceMgr.AddToCartTag,false);
        }
    }
    private void DeviceLogin(){
        TDAnalyticsMgr.getInstance().setDeviceId(DeviceMgr.getInstance().deviceid);
        AccountModule.getInstance().SendDeviceLogin(BaseApplication.getInstance());
    }
    /**
     * resDeviceLogin.data must be non-null, since isNew is read from it first. isNew==1 logs
     * "first_open"; any other value logs "open".
     */
    public void OnDeviceLogin(ResDeviceLogin resDeviceLogin)
    {
        if (resDeviceLogin.data.isNew==1){
            AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance(), "first_open", null);
            FirebaseMgr.getInstance().logEvent("first_open_playlet", null);
        }else{
            AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance(), "open", null);
        }
        boolean isTagAutoWatch =resDeviceLogin.data.isTagAutoWatch;
        boolean isShortsPage=resDeviceLogin.jumpShortsPage();
        // Either flag forces the opening page to "shorts" and switches off auto-tagging, so the
        // send check below is skipped.
        if (isTagAutoWatch||isShortsPage){
            resDeviceLogin.data.openPage="shorts";
            WatchAutoTagManager.INSTANCE.setAllowWatchAutoTag(false);
        }
        AppLog.i(TAG,"OnDeviceLogin isAllowWatchAutoTag="+isTagAutoWatch+" isAllowWatchAutoTag="+isShortsPage);
        if (WatchAutoTagManager.INSTANCE.isAllowWatchAutoTag()==true){
            WatchAutoTagManager.INSTANCE.sendWatchAutoTag();
        }
        // Handler() is bound to the calling thread's Looper. After 3 seconds the first-open event
        // is logged only if the daily key allows it, and the key's date is updated first.
        new Handler().postDelayed(()->{
            if (!HelpUtils.shouldExecuteToday("log_event_first_open")){
                return;
            }
            HelpUtils.updateExecutionDate("log_event_first_open");
            TDAnalyticsMgr.getInstance().log_event_first_open();
        },3000);
        // OpenLoginView later compares this state with PLAY_VIDEO.
        VersionModule.AppState=VersionModule.APP_STATE.LOGIN;
        ResDeviceLogin.DeviceLoginVo data = resDeviceLogin.data;
        if (data!=null)
        {
            CrashReport.setUserId(String.valueOf(data.uid));
        }
        //获取自定义列表
        HomeModule.getInstance().SendColumnTopColumnTypeList();

        TDAnalyticsMgr.getInstance().Login(resDeviceLogin.data.uid);
    }
    /**
     * Static entry point that lets other code trigger the private DeviceLogin.
     */
    public static void runDeviceLogin(LoginModule obj)
    {
        obj.DeviceLogin();
    }
    /**
     * Stops if "isLogin" is stored as true. Facebook-attributed users get the Facebook login on
     * every call, ahead of the daily gate. Other users stop after a stored 450 error or when the
     * daily key has already run. The day is marked used before branching, so it counts even when
     * neither branch below fires.
     */
    public void OpenLoginView(Activity activity)
    {
        MMKV kv = MMKV.defaultMMKV();
        if (kv==null) return;
        if (kv.decodeBool("isLogin", false)) {
            return;
        }
        AccountUtil accountUtil = AccountUtil.INSTANCE;
        boolean isFbAttributeTo = accountUtil.isFbAttributeTo();
        if (isFbAttributeTo){
            accountUtil.openFaceBookLogin(activity,"recharge_pop");
            return;
        }
        if (!HelpUtils.getMMkvValue("is_fb_Login_error_450").isEmpty()) return;

        if (!HelpUtils.shouldExecuteToday("facebook_login_2_")) {
            return;
        }
        HelpUtils.updateExecutionDate("facebook_login_2_");
        if (VersionModule.AppState== VersionModule.APP_STATE.PLAY_VIDEO)
        {
            // During video playback the view is opened through an event. Otherwise, if a payment
            // consume result exists, an award check is sent with its gear type.
            EventBus.getDefault().post(0, "on_open_login_view");
        }else if (OrderModule.getInstance().resGooglePayConsume!=null){
            //Facebook_login_check
            int awardGearType = OrderModule.getInstance().resGooglePayConsume.getGearType();
            ActivityModule.getInstance().sendFacebookLoginAwardCheck(awardGearType);
        }
    }
}
