/*
 * Holds process-wide device identity and device info in a lazily created singleton whose public
 * fields other code reads directly. InitDevInfo fills brand, model, OS release and network type
 * from the platform. fetchAdvertisingId, on a background thread, sets deviceid either from the
 * advertising id or from a random UUID persisted in the default MMKV store under uuid_1, recording
 * the source as mark type "2" or "1". CreateSessionID hashes deviceid with the current time, so it
 * reflects whichever deviceid the fetch has set by then.
 */
package com.evnora.playlet.mgr;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.debug.DebugConfig;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.util.XGMd5;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.goldze.mvvmhabit.base.BaseApplication;

public class DeviceMgr {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile DeviceMgr instance;
    public String ad_id;
    /**
     * Starts empty and is set only by fetchAdvertisingId, so a session id created before the fetch
     * completes hashes just the timestamp.
     */
    public String deviceid = "";
    public String brand;
    public String platform;
    public String networkType;
    public String networkCode;
    public String deviceModel;
    public String system = "";
    public String xModel;
    public String mcc = "";
    public String language;
    public String sessionId = "";
    public static String AddToCartTag = "AddToCart";
    public static String AddToWishlistTag = "AddToWishlist";
    private static final String TAG = "DeviceMgr";
    public String deviceMark;
    /**
     * "2" when deviceMark is the advertising id, "1" when it is a stored or generated UUID.
     */
    public String deviceMarkType;
    /**
     * Passes deviceid followed by the millisecond time to XGMd5.md5: deviceid "abc" at time 1000
     * hashes "abc1000". Each call replaces sessionId.
     */
    public String CreateSessionID() {
        long time = getTime();
        sessionId = XGMd5.md5(deviceid + String.valueOf(time));
        return sessionId;
    }
    /**
     * Persists the new UUID immediately through SaveUUID, so a later GetUUIDAccount returns this
     * same value.
     */
    public String CreateUUID() {
        MMKV mmkv = MMKV.defaultMMKV();
        UUID uuid = UUID.randomUUID();
        String s = uuid.toString();
        SaveUUID(s);
        return s;
    }
    public String GetDeviceMarkType() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeString("device_Mark_Type");

    }
    /**
     * Returns an empty string, never null, when the store is unavailable or the key is missing or
     * empty; callers test isEmpty() to decide whether to create a UUID.
     */
    public String GetUUIDAccount() {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv == null) {
            AppLog.i(TAG, "GetUUIDAccount empty");
            return "";
        }
        String uuid1 = mmkv.decodeString("uuid_1");
        if (uuid1 == null || uuid1.isEmpty()) {
            AppLog.i(TAG, "GetUUIDAccount null");
            return "";
        }
        return uuid1;
    }
    /**
     * ad_id is set to "0" here and keeps that value until fetchAdvertisingId overwrites it. A
     * NullPointerException from the network lookup leaves networkType empty instead of
     * propagating.
     */
    public void InitDevInfo() {
        ad_id = "0";
        brand = Build.BRAND;
        deviceModel = Build.MODEL;
        system = Build.VERSION.RELEASE;
        xModel = brand + '-' + deviceModel;
        networkCode = "0";
        try {
            networkType = NetMgr.getInstance().getNetworkType(BaseApplication.getInstance().getApplicationContext());
        } catch (NullPointerException e) {
            networkType = "";
        }

        platform = "android";
    }
    public void SaveDeviceMarkType(String deviceMarkType) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("device_Mark_Type", deviceMarkType);
    }
    public void SaveUUID(String uuid) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("uuid_1", uuid.toString());
        AppLog.i(TAG, "SaveUUID " + uuid);
    }
    /**
     * 异步获取用户广告ID
     */
    public void fetchAdvertisingId(Context context, AdIdCallback callback) {
        // getAdvertisingIdInfo blocks, so the lookup runs on a worker from a pool created per
        // call, and both callback methods are invoked on that worker thread.
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(() -> {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (adInfo != null) {
                    AppLog.i(TAG, "fetchAdvertisingId " + adInfo.getId());
                    // A new user in a debug build ignores the advertising id and always gets a
                    // freshly generated UUID.
                    if (NetConfig.isNewUser && DebugConfig.isDebug()) {
                        deviceMark = CreateUUID();
                        ad_id = "";
                        deviceid = deviceMark;
                        deviceMarkType = "1";
                        SaveUUID(deviceMark);
                        SaveDeviceMarkType(deviceMarkType);
                    } else {
                        ad_id = adInfo.getId();
                        // When the returned id equals this constant, ad_id is cleared and the
                        // stored UUID is reused, with a new one generated only if none is stored.
                        if (ad_id.equals("00000000-0000-0000-0000-000000000000")) {
                            ad_id = "";
                            deviceMark = GetUUIDAccount();
                            if (deviceMark.isEmpty()) {
                                deviceMark = CreateUUID();
                            }
                            deviceid = deviceMark;
                            deviceMarkType = "1";
                            SaveUUID(deviceMark);
                        } else {
                            deviceMark = ad_id;
                            deviceid = deviceMark;
                            deviceMarkType = "2";
                            SaveUUID(deviceMark);
                        }
                        SaveDeviceMarkType(deviceMarkType);
                    }
                    // Reached only when adInfo is non-null; a null result invokes neither callback
                    // method.
                    callback.onAdIdObtained(ad_id);
                }
            } catch (IOException e) {
                e.printStackTrace();
                AppLog.i(TAG, "fetchAdvertisingId IOException  "+e.getMessage());
                // All three catch blocks apply the same fallback: reuse or create the stored UUID,
                // clear ad_id, set mark type "1", then report the failure to the callback and to
                // CrashReport.
                deviceMark = GetUUIDAccount();
                if (deviceMark.isEmpty()) {
                    deviceMark = CreateUUID();
                }
                ad_id = "";
                deviceid = deviceMark;
                deviceMarkType = "1";
                SaveDeviceMarkType("1");
                callback.onAdIdFailure(e);
                CrashReport.postCatchedException(e);
            } catch (GooglePlayServicesNotAvailableException e) {
                AppLog.i(TAG, "fetchAdvertisingId GooglePlayServicesNotAvailableException "+e.getMessage());
                e.printStackTrace();
                deviceMark = GetUUIDAccount();
                if (deviceMark.isEmpty()) {
                    deviceMark = CreateUUID();
                }
                ad_id = "";
                deviceid = deviceMark;
                deviceMarkType = "1";
                SaveDeviceMarkType("1");
                callback.onAdIdFailure(e);
                CrashReport.postCatchedException(e);
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
                AppLog.i(TAG, "fetchAdvertisingId GooglePlayServicesRepairableException "+e.getMessage());
                deviceMark = GetUUIDAccount();
                if (deviceMark.isEmpty()) {
                    deviceMark = CreateUUID();
                }
                ad_id = "";
                deviceid = deviceMark;
                deviceMarkType = "1";
                SaveDeviceMarkType("1");
                callback.onAdIdFailure(e);
                CrashReport.postCatchedException(e);
            }
        });
    }
    public long getTime() {
        return System.currentTimeMillis();
    }
    private void DeviceLogin() {
        AccountModule.getInstance().SendDeviceLogin(BaseApplication.getInstance());
    }
    /**
     * The unlocked check skips locking after the first call; the second check inside the lock
     * stops two racing threads from both creating an instance.
     */
    public static DeviceMgr getInstance() {
        if (instance == null) {
            synchronized (DeviceMgr.class) {
                if (instance == null) {
                    instance = new DeviceMgr();
                }
            }
        }
        return instance;
    }
    /**
     * onAdIdObtained receives ad_id after the fallback rules are applied, so the id it gets can be
     * empty.
     */
    public interface AdIdCallback {
        void onAdIdObtained(String id);
        void onAdIdFailure(Exception e);
    }
    /**
     * Returns ANDROID_ID, or an empty string for a null context, a null value or any thrown error;
     * errors are also logged and reported to CrashReport.
     */
    public String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId != null ? androidId : "";
        } catch (Throwable t) {
            AppLog.w(TAG, "getAndroidId error " + t.getMessage());
            CrashReport.postCatchedException(t);
            return "";
        }
    }
}
