/*
 * Wraps SharedPreferences access for a singleton: integer counters and once-per-day checks in the
 * AppPreferences file, some keyed per user by prefixing the account's user ID, and a generated
 * UUID kept in SdkPreferences. AddOrResetAppStartCount ties these together, using the daily
 * timestamp check either to bump the start counter or to reset it to 0. The Activity and
 * Application overloads read the same file.
 */
package com.evnora.playlet.mgr;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.evnora.playlet.module.AccountModule;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class SPManager {

    public static final String KEY_APP_START_COUNT = "application_start_count";
    public static final String KEY_APP_START_TIME = "application_start_time";

    public static final String KEY_APPLICATION_UID_CACHE = "application_uid_cache";
    private static SPManager instance;

    public static synchronized SPManager getInstance() {
        if (instance == null) {
            instance = new SPManager();
        }
        return instance;
    }

    /**
     * Builds "<userId>:<key>"; for example user 42 and key application_start_time give
     * "42:application_start_time", so each account gets its own entry.
     */
    private String convertKeyNameForMultiUser(@NonNull String key) {
        return new StringBuilder().append(AccountModule.getInstance().getUserIDString()).append(":").append(key).toString();
    }

    public void AddIntValue(@NonNull Application application, @NonNull String keyName){
        SharedPreferences applicationPreferences = application.getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // A missing key counts from 0, so the first call stores 1; apply writes asynchronously.
        int nextValue = applicationPreferences.getInt(keyName, 0) + 1;
        SharedPreferences.Editor editor = applicationPreferences.edit();
        editor.putInt(keyName, nextValue);
        editor.apply();
    }

    public void AddOrResetAppStartCount(@NonNull Application application) {
        // SameDay also stores the current time when the day has changed, so only the first start
        // of a new day resets the count to 0 and later starts that day add 1 each.
        if (SameDay(application, KEY_APP_START_TIME)) {
            AddIntValue(application, KEY_APP_START_COUNT);
        }
        else {
            SetIntValue(application, KEY_APP_START_COUNT, 0);
        }
    }

    public int GetIntValue(@NonNull Activity currentActivity, @NonNull String keyName) {
        SharedPreferences mainPref = currentActivity.getSharedPreferences("AppPreferences", MODE_PRIVATE);
        // The default here is 1, unlike the Application overload, which takes a caller default.
        return mainPref.getInt(keyName, 1);
    }

    public int GetIntValueOfMultiUser(@NonNull Activity currentActivity, @NonNull String keyName) {
        SharedPreferences mainPref = currentActivity.getSharedPreferences("AppPreferences", MODE_PRIVATE);
        return mainPref.getInt(convertKeyNameForMultiUser(keyName), 1);
    }

    public String GetOrGenRandomUUID(@NonNull Application application) {
        String uuid;
        SharedPreferences pref = application.getSharedPreferences("SdkPreferences", MODE_PRIVATE);
        uuid = pref.getString("BUGLY_UUID", "-1");
        // "-1" marks an absent value; the generated UUID is stored so later calls return the same
        // one.
        if (uuid.equals("-1")) {
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("BUGLY_UUID", uuid);
            editor.apply();
        }
        return uuid;
    }

    /**
     * This variant keys the timestamp per user, so each account has its own day marker.
     */
    public boolean SameDay(@NonNull Activity currentActivity, @NonNull String keyName) {
        SharedPreferences prefs = currentActivity.getSharedPreferences("AppPreferences", MODE_PRIVATE);
        String userKeyName = convertKeyNameForMultiUser(keyName);
        // An unset key reads as 0, the epoch, which does not format to today's date, so the first
        // call returns false and records the current time.
        long prevTimestamp = prefs.getLong(userKeyName, 0);
        Date prevDate = new Date(prevTimestamp);
        Date currDate = new Date(System.currentTimeMillis());
        // Comparing yyyyMMdd strings in the default time zone means 23:59 and 00:01 count as
        // different days although they are minutes apart.
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        boolean result = formatter.format(prevDate).equals(formatter.format(currDate));

        // Writing only on a day change keeps the stored timestamp at the first call of each day.
        if (!result) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(userKeyName, System.currentTimeMillis());
            editor.apply();
        }
        return result;
    }

    public void SetIntValue(@NonNull Activity currentActivity, @NonNull String keyName, int value) {
        SharedPreferences mainPref = currentActivity.getSharedPreferences("AppPreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = mainPref.edit();
        editor.putInt(keyName, value);
        editor.apply();
    }

    public int GetIntValue(@NonNull Application application, @NonNull String keyName, int defValue) {
        SharedPreferences mainPref = application.getSharedPreferences("AppPreferences", MODE_PRIVATE);
        return mainPref.getInt(keyName, defValue);
    }

    public void SetIntValue(@NonNull Application application, @NonNull String keyName, int value) {
        SharedPreferences mainPref = application.getSharedPreferences("AppPreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = mainPref.edit();
        editor.putInt(keyName, value);
        editor.apply();
    }

    /**
     * Same check as the Activity variant, but the key is used as given and is shared by all users.
     */
    public boolean SameDay(@NonNull Application application, @NonNull String keyName) {
        SharedPreferences prefs = application.getSharedPreferences("AppPreferences", MODE_PRIVATE);
        long prevTimestamp = prefs.getLong(keyName, 0);
        Date prevDate = new Date(prevTimestamp);
        Date currDate = new Date(System.currentTimeMillis());
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        boolean result = formatter.format(prevDate).equals(formatter.format(currDate));

        if (!result) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(keyName, System.currentTimeMillis());
            editor.apply();
        }
        return result;
    }
}
