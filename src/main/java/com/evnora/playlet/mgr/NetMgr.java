/*
 * Groups request helpers. GetSignValue adds a timestamp and a signature to a parameter map, and
 * getNetworkType and GetTimeZone describe the device. ShowLoading and HideLoading post to a
 * main-thread Handler, so any thread may call them, and the single tracked loading popup is only
 * read or replaced on the main thread.
 */
package com.evnora.playlet.mgr;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.util.XGMd5;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import me.goldze.mvvmhabit.base.AppManager;

public class NetMgr {
    private static final NetMgr instance = new NetMgr();
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private LoadingPopupView loadingPopupView;

    public static NetMgr getInstance() {
        return instance;
    }

    /** 加上 timestamp 和 sign，与 CommonParamsInterceptor 的签名一致 */
    public void GetSignValue(Map<String, Object> params) {
        // The timestamp, in seconds, is added before the keys are collected, so it is part of the
        // signature.
        params.put("timestamp", System.currentTimeMillis() / 1000);
        List<String> keys = new ArrayList<>(params.keySet());
        // Any sign already in the map is left out of the key list and then overwritten.
        keys.remove("sign");
        Collections.sort(keys);
        // Only the sorted key names are joined, with no separator. That string is hashed, wrapped
        // with a fixed prefix and the signature key, and hashed again.
        String sign = "8000" + XGMd5.md5(String.join("", keys)) + NetConfig.GetSignatureKey();
        params.put("sign", XGMd5.md5(sign));
    }

    public String GetTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public void ShowLoading() {
        mUiHandler.post(() -> {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity == null || activity.isFinishing()) return;
            // Dismissing the previous popup first keeps a single spinner on screen. The spinner
            // cannot be closed by back or by an outside touch, so HideLoading must follow.
            if (loadingPopupView != null) loadingPopupView.dismiss();
            loadingPopupView = new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(null, LoadingPopupView.Style.Spinner)
                    .show();
        });
    }

    public void HideLoading() {
        mUiHandler.post(() -> {
            if (loadingPopupView != null) loadingPopupView.dismiss();
            loadingPopupView = null;
        });
    }

    public void HideHomeLoading() {
        HideLoading();
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing connectivity service, no active network and a disconnected network all report
        // "NONE".
        if (info == null || !info.isConnected()) return "NONE";
        //没有类型名的网络（签名包含全部参数，值不能为 null）
        return info.getTypeName() == null ? "UNKNOWN" : info.getTypeName();
    }
}
