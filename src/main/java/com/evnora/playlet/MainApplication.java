/*
 * Sets up the app's helpers and network stack in a fixed order at process start and keeps launch
 * state (pushId, launchType, isCold) for other code to read. onCreate initialises MMKVHelper and
 * Utils, then ChannelConfig and EasyHttp, whose client copies OkHttpProvider's API client without
 * ResponseInterceptor, then MicoStatSdkMgr, FirebaseMgr and AppsflyerMgr, DoKitInitializer when
 * DebugConfig.isDebug() is true, and the first-install flag. LoginModule.Login() runs last, after
 * all of these. As a Configuration.Provider it also supplies WorkManager's configuration.
 */
package com.evnora.playlet;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evnora.playlet.api.OkHttpProvider;
import com.evnora.playlet.api.interceptor.ResponseInterceptor;
import com.evnora.playlet.config.ChannelConfig;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.debug.DebugConfig;
import com.evnora.playlet.debug.dokit.DoKitInitializer;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.LoginModule;
import com.evnora.playlet.util.MMKVHelper;
import com.blankj.utilcode.util.Utils;
import com.zhouyou.http.EasyHttp;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import me.goldze.mvvmhabit.base.BaseApplication;

import okhttp3.OkHttpClient;

public class MainApplication extends BaseApplication implements Configuration.Provider {
    /**
     * Default value of launchType.
     */
    public static final String LAUNCH_TYPE_NORMAL = "normal";

    //推送启动时的消息id
    public String pushId = "";
    //启动方式 normal / push
    public String launchType = LAUNCH_TYPE_NORMAL;
    //是否冷启动
    public boolean isCold = true;

    @Override
    public void onCreate() {
        super.onCreate();
        MMKVHelper.initialize(this);
        //blankj 工具库（设备上由其 ContentProvider 初始化）
        Utils.init(this);
        //包内未写入渠道参数时使用默认渠道
        ChannelConfig.init(null);
        EasyHttp.setBaseUrl(NetConfig.GetBaseUrl());
        //与 Retrofit 同样的拦截器（公共参数、签名、加解密、日志），但不拆包：EasyHttp 的回调自己解析 {code,msg,data}
        OkHttpClient.Builder easyHttpClient = OkHttpProvider.INSTANCE.newApiClient().newBuilder();
        // OkHttpClient.newBuilder gives a builder with its own interceptor list, so removeIf drops
        // every ResponseInterceptor only from the EasyHttp client.
        easyHttpClient.interceptors().removeIf(interceptor -> interceptor instanceof ResponseInterceptor);
        EasyHttp.setOkHttpClient(easyHttpClient.build());
        MicoStatSdkMgr.INSTANCE.init(this);
        FirebaseMgr.getInstance().init(this);
        AppsflyerMgr.getInstance().init(this);
        if (DebugConfig.isDebug()) {
            DoKitInitializer.INSTANCE.init(this);
        }
        //新安装（非覆盖升级）
        try {
            // If the package lookup throws, isFirstInstall keeps whatever value it already had.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Equal times mean no update since install: installed at T and never updated gives T
            // and T, so true; after an update lastUpdateTime is later, so false.
            AccountModule.getInstance().isFirstInstall = packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
        }
        //设备登录
        LoginModule.getInstance().Login();
    }

    //WorkManager 按需初始化（推送大图任务）
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default Configuration with no custom settings.
        return new Configuration.Builder().build();
    }

    public String getLaunchType() {
        return launchType;
    }

    /**
     * Returns 1 while isCold is true and 0 otherwise.
     */
    public int getIsCode() {
        return isCold ? 1 : 0;
    }
}
