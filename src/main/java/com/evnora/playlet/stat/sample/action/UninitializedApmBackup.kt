/*
 * Keeps reports made before APM is ready as key/value maps, in call order, and replays them
 * through onReportCallback when restoreBackupEvent runs, then clears the list.
 */
package com.evnora.playlet.stat.sample.action

import com.evnora.playlet.log.AppLog

private const val KEY_RESTORE_KEY = "apm_backup_key"

private const val KEY_RESTORE_VALUE = "apm_backup_value"

/**
 * 主要目的是临时备份Apm未初始化前的上报行为
 * 等待AppApm初始化完成后进行恢复上报
 */
class UninitializedApmBackup(val onReportCallback: OnReportCallback?) {
    companion object {
        private const val TAG = "UninitializedApmBackup"
    }

    /**
     * Blocks a second replay from starting while one is still running.
     */
    private var isRestoring = false

    private val backupSaved = ArrayList<HashMap<String, Any>>()

    fun restoreBackupEvent() {
        if (backupSaved.isNotEmpty() && !isRestoring) {
            isRestoring = true
            AppLog.d(TAG, "uninitialized apm backup restore size:${backupSaved.size}")
            backupSaved.forEach { content ->
                val key = content[KEY_RESTORE_KEY]
                // An entry whose stored key is not a String is skipped.
                if (key !is String) return@forEach
                val value = content[KEY_RESTORE_VALUE]
                onReportCallback?.report(key, value)
            }
            // The list is cleared even when onReportCallback is null, so those entries are never
            // reported.
            backupSaved.clear()
            isRestoring = false
        }
    }


    fun storeBackupEvent(key: String, value: Any) {
        val content: HashMap<String, Any> = hashMapOf()
        content[KEY_RESTORE_KEY] = key
        content[KEY_RESTORE_VALUE] = value
        backupSaved.add(content)
    }

    interface OnReportCallback {
        fun report(key: String, data: Any?)
    }
}
