/*
 * Owns the single FirebaseRemoteConfig instance. init applies the fetch interval and the
 * registry's defaults once per process, fetchAndActivate pulls and applies remote values, and get
 * resolves a typed key against rc. init should run first so settings and defaults are requested
 * before fetches and reads. dumpToLog writes a report of each registry key with its value and
 * source, and updateUserProperty pushes user and device identifiers to Analytics.
 */
package com.evnora.playlet.firebase

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.evnora.playlet.debug.DebugConfig
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.DeviceMgr

import java.util.concurrent.atomic.AtomicBoolean

import me.goldze.mvvmhabit.base.BaseApplication

object FirebaseRemoteConfigManager {
    private const val TAG = "FirebaseRemoteConfig"

    private const val PROPERTY_APP_UID = "app_uid"
    private const val PROPERTY_ANDROID_ID = "android_id"
    private const val PROPERTY_UUID = "app_uuid"

    /**
     * Debug builds allow a fetch every 60 seconds. Other builds wait 43,200 seconds, which is 12
     * hours.
     */
    private fun defaultMinFetchIntervalSeconds(): Long =
        if (DebugConfig.isDebug()) 60L else 43_200L

    /**
     * Created on first use, so the Firebase instance is not requested until a member that needs it
     * runs.
     */
    private val rc: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    private val inited = AtomicBoolean(false)
    
    /**
     * 初始化并自动注册默认值
     * @param context Application context
     * @param registry RemoteConfig 注册表，自动提取所有默认值并注册
     * @param minimumFetchIntervalSeconds 最小拉取间隔（秒）
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        context: Context,
        registry: RemoteConfigRegistry = PlayletRemoteConfigKeys,
        minimumFetchIntervalSeconds: Long = defaultMinFetchIntervalSeconds(),
    ) {
        // compareAndSet lets only the first caller continue. Later calls return at once, so their
        // registry and interval arguments have no effect.
        if (!inited.compareAndSet(false, true)) return
        // Falls back to the given context when applicationContext is null.
        val app = context.applicationContext ?: context

        app.packageName
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalSeconds)
            .build()
        // Both setters are asynchronous and their Tasks are not awaited, so init returns before
        // the settings and defaults are applied.
        rc.setConfigSettingsAsync(settings)
        
        // 自动提取并注册所有默认值
        val defaultsMap = registry.toDefaultsMap()
        rc.setDefaultsAsync(defaultsMap)
    }

    @JvmStatic
    fun fetchAndActivate() {
        // The completion result is used only in debug builds, to log success and dump values.
        // Otherwise nothing observes it.
        rc.fetchAndActivate().addOnCompleteListener { task ->
            if (DebugConfig.isDebug()) {
                AppLog.i(TAG, "fetchAndActivate done: success=${task.isSuccessful}")
                dumpToLog()
            }
        }
    }

    /**
     * 拉取远端配置并激活的 Task，不打印日志、不直接消费结果。
     */
    @JvmStatic
    fun fetchAndActivateTask(): Task<Boolean> = rc.fetchAndActivate()

    @JvmStatic
    fun <T> get(key: RemoteConfigKey<T>): T {
        // Delegates to the key, which reads and converts its own value from rc.
        return key.get(rc)
    }

    @JvmStatic
    @JvmOverloads
    fun dumpToLog(
        registry: RemoteConfigRegistry = PlayletRemoteConfigKeys,
        includeAll: Boolean = false,
    ) {
        // rc.info is read defensively. If it throws, the status line is left out of the dump.
        val info = runCatching { rc.info }.getOrNull()

        val sb = StringBuilder()
        sb.append("RemoteConfig dump begin\n")
        if (info != null) {
            sb.append("lastFetchStatus=")
                .append(fetchStatusName(info.lastFetchStatus))
                .append(", lastFetchTime=")
                .append(info.fetchTimeMillis)
                .append(", minFetchInterval=")
                .append(info.configSettings.minimumFetchIntervalInSeconds)
                .append('\n')
        }

        sb.append("=== registry keys ===\n")
        for (key in registry.getAllKeys()) {
            // The typed value and the raw value are read separately and each is guarded, so a
            // failing key prints null instead of aborting the dump.
            val v = runCatching { key.get(rc) }.getOrNull()
            val rawVal = runCatching { rc.getValue(key.name) }.getOrNull()
            // A missing raw value passes null here, which prints as UNKNOWN.
            val src = sourceName(rawVal?.source)
            sb.append(key.name)
                .append(" = ")
                .append(v)
                .append(" (default=")
                .append(key.defaultValue)
                .append(", source=")
                .append(src)
                .append(")\n")
        }

        if (includeAll) {
            sb.append("=== getAll() keys ===\n")
            val all = (runCatching { rc.getAll() }.getOrNull()
                ?: runCatching { rc.getAll() }.getOrNull())
            if (all == null) {
                sb.append("getAll() unavailable\n")
            } else {
                for ((k, v) in all) {
                    // Values that cannot be read as strings print as empty.
                    val value = runCatching { v.asString() }.getOrElse { "" }
                    sb.append(k)
                        .append(" = ")
                        .append(value)
                        .append(" (source=")
                        .append(sourceName(v.source))
                        .append(")\n")
                }
            }
        }

        sb.append("RemoteConfig dump end")
        AppLog.i(TAG, sb.toString())
    }

    /**
     * Maps SDK source constants to labels. Any other code prints as its number, and null prints as
     * UNKNOWN.
     */
    private fun sourceName(source: Int?): String = when (source) {
        FirebaseRemoteConfig.VALUE_SOURCE_REMOTE -> "REMOTE"
        FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> "DEFAULT"
        FirebaseRemoteConfig.VALUE_SOURCE_STATIC -> "STATIC"
        else -> source?.toString() ?: "UNKNOWN"
    }

    /**
     * Codes outside the four known statuses print as their numbers.
     */
    private fun fetchStatusName(status: Int): String = when (status) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS -> "SUCCESS"
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE -> "FAILURE"
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED -> "THROTTLED"
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET -> "NO_FETCH_YET"
        else -> status.toString()
    }

    /**
     * 更新 Analytics 用户属性并开启数据收集。
     *
     * 属性说明：
     * - [PROPERTY_APP_UID]：用户 uid，仅在 uid 非 0 时设置。
     * - [PROPERTY_ANDROID_ID]：设备 Android ID。
     * - [PROPERTY_UUID]：应用生成的设备 UUID。
     *
     * @param uid 用户 uid，0 表示不设置 [PROPERTY_APP_UID]。
     */
    @JvmStatic
    fun updateUserProperty(uid: Long) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(
            BaseApplication.getInstance()
        )
        // Collection is switched on on every call, before any property is set.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        if (uid != 0L) {
            firebaseAnalytics.setUserProperty(PROPERTY_APP_UID, uid.toString())
        }
        firebaseAnalytics.setUserProperty(PROPERTY_ANDROID_ID, DeviceMgr.getInstance().getAndroidId(BaseApplication.getInstance()))
        // The Android ID and UUID are written on every call, even when uid is 0.
        firebaseAnalytics.setUserProperty(PROPERTY_UUID, DeviceMgr.getInstance().GetUUIDAccount())

    }
}
