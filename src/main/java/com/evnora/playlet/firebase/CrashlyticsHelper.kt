/*
 * Wraps FirebaseCrashlytics calls so that a failing SDK call never reaches the caller, because
 * every method runs inside runCatching and all but recordException log the failure through AppLog.
 * The basic setters forward single keys, log lines and exceptions. updateAccountKeys gathers the
 * user id, VIP and login status and device id from AccountModule and DeviceMgr, and
 * updateCommonKeys stamps fixed build information. The Crashlytics instance is fetched on every
 * call and no state is held here.
 */
package com.evnora.playlet.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.DeviceMgr
import com.evnora.playlet.module.AccountModule

object CrashlyticsHelper {

    private const val TAG = "CrashlyticsHelper"

    private fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    
    // ========== 基础方法 ==========

    @JvmStatic
    fun setCustomKey(key: String, value: String?) {
        // A null value is stored as the literal text "null" so the key still appears in reports.
        runCatching { getCrashlytics().setCustomKey(key, value ?: "null") }
            .onFailure { AppLog.e(TAG, "setCustomKey failed: $key", it) }
    }

    @JvmStatic
    fun setCustomKey(key: String, value: Int) {
        runCatching { getCrashlytics().setCustomKey(key, value) }
            .onFailure { AppLog.e(TAG, "setCustomKey failed: $key", it) }
    }

    @JvmStatic
    fun setCustomKey(key: String, value: Boolean) {
        runCatching { getCrashlytics().setCustomKey(key, value) }
            .onFailure { AppLog.e(TAG, "setCustomKey failed: $key", it) }
    }

    @JvmStatic
    fun log(message: String) {
        runCatching { getCrashlytics().log(message) }
            .onFailure { AppLog.e(TAG, "log failed", it) }
    }

    @JvmStatic
    fun recordException(t: Throwable) {
        runCatching { getCrashlytics().recordException(t) }
    }
    
    // ========== 账号与公共信息方法 ==========

    @JvmStatic
    fun updateAccountKeys() {
        runCatching {
            val account = AccountModule.getInstance()
            
            // 1. setUserId
            val uid = account.getUserID()
            // -1 means no user id, so setUserId is skipped rather than cleared.
            if (uid != -1) {
                getCrashlytics().setUserId(uid.toString())
            }
            
            // 2. Vip_Status
            getCrashlytics().setCustomKey("Vip_Status", account.getUserVipStatus())

            // 3. Login_Status
            getCrashlytics().setCustomKey("Login_Status", account.getUserLoginStatusString())

            // 4. Device_Id
            val deviceId = DeviceMgr.getInstance().GetUUIDAccount()
            // Null or blank device ids are skipped instead of being recorded as empty.
            if (!deviceId.isNullOrBlank()) {
                getCrashlytics().setCustomKey("Device_Id", deviceId)
            }
            
        }.onFailure { 
            // The log call is guarded again because Crashlytics itself may be what failed. The
            // first failing step aborts all remaining keys.
            runCatching { 
                getCrashlytics().log("updateAccountKeys failed: ${it.message ?: "unknown"}") 
            }
            AppLog.e(TAG, "updateAccountKeys failed", it) 
        }
    }

    @JvmStatic
    fun updateCommonKeys() {
        runCatching {
            getCrashlytics().setCustomKey("app_flavor", "glGoogle")
            getCrashlytics().setCustomKey("app_build_type", "release")
            getCrashlytics().setCustomKey("app_version_name", "3.17.5")
            getCrashlytics().setCustomKey("app_version_code", 317500)
        }.onFailure { AppLog.e(TAG, "updateCommonKeys failed", it) }
    }
}
