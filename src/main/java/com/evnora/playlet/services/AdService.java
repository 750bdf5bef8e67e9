/*
 * Fetches the ad configuration from "ad/configV3" and caches it in memory. PostNewConfig posts an
 * empty parameter map through the base request path. On success it records the fetch time, stores
 * the response under the object lock and then calls the optional callback. getAdUnitConfig reads a
 * per-position entry from that cache. While the cache is empty it schedules a refetch and returns
 * null, so callers must handle null until a fetch has succeeded.
 */
package com.evnora.playlet.services;

import android.os.Handler;

import com.evnora.playlet.admob.AdUtil;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.services.entity.s2c.S2CAdNewConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class AdService extends BaseService {
    private static final String TAG = "AdService";

    private final String API_AD_NEW_CONFIG = "ad/configV3";

    /**
     * Stays 0 until the first successful fetch, so wasLoadTimeMoreThan5Min returns true before any
     * config has arrived.
     */
    private long lastFetchAdConfigTimeMs = 0;


    private S2CAdNewConfig adConfig = null;

    public void PostNewConfig(){
        PostNewConfig(null);
    }


    public S2CAdNewConfig getAdConfig() {
        synchronized (this) {
            return adConfig;
        }

    }

    /**
     * Reads from the cached config under the same lock that setAdConfig uses.
     */
    public S2CAdNewConfig.AdConfig getAdUnitConfig(AdUtil.Position position) {
        synchronized (this) {
            if(adConfig != null){
                var config = adConfig.getAdConfig();
                if(config == null){
                    return null;
                }
                // The entry is looked up by the position's number, not by the enum itself.
                return config.get(position.getNum());
            }

            // Reached only while no config is cached. Each such call queues another fetch 5000 ms
            // later on a Handler bound to the calling thread's Looper, so it needs a Looper
            // thread. The method returns null without waiting for that fetch.
            new Handler().postDelayed(()-> ServiceCenter.AD().PostNewConfig(), 5000);
        }
        return null;
    }

    public void setAdConfig(S2CAdNewConfig adConfig) {
        synchronized (this) {
            this.adConfig = adConfig;
        }

    }

    public long getLastFetchAdConfigTimeMs() {
        return lastFetchAdConfigTimeMs;
    }

    /**
     * The absolute difference also treats a clock set backwards as elapsed time. For example, a
     * gap of 300001 ms returns true and a gap of exactly 300000 ms returns false.
     */
    public boolean wasLoadTimeMoreThan5Min(){
        long diffMs = Math.abs(System.currentTimeMillis() - lastFetchAdConfigTimeMs);
        return diffMs > 5 * 60 * 1000; // 5分钟转换为毫秒
    }

    public void PostNewConfig(SimpleCallBack<S2CAdNewConfig> callBack){
        postRequest(API_AD_NEW_CONFIG, new HashMap<>(), new CustomCallback<S2CAdNewConfig>() {
            @Override
            public void onHandleError(ApiException ex) {
                AppLog.w(TAG, " onHandleError" + ex.getMessage());
                // Failures are logged and sent to the crash reporter before the caller's callback
                // is told.
                CrashReport.postCatchedException(ex);
                if (callBack != null) {
                    callBack.onError(ex);
                }
            }

            @Override
            public void onHandleSuccess(S2CAdNewConfig response) {
                AppLog.i(TAG, "onHandleSuccess");
                // The timestamp and cache are updated before the callback runs, so the callback
                // already sees the new config.
                lastFetchAdConfigTimeMs = System.currentTimeMillis();
                setAdConfig(response);
                if (callBack != null) {
                    callBack.onSuccess(response);

                }
            }
        });
    }

}
