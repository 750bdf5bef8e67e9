/*
 * Sends a popup-shown report to the server without blocking the caller. The coroutine starts on
 * Main in GlobalScope, and flowOn moves the request upstream to IO. Failures are logged by catch,
 * and each response code is logged on collection. Callers get no result and cannot cancel the
 * report.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.VersionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object VersionManager {
    private const val TAG = "VersionManager"
    private val repository by lazy { VersionRepository() }

    /**
     * 上报付费弹窗已弹出（app/reportPopupIsUp）
     */
    fun reportIsPopup(popupType: Int, gearIds: List<Int>, configId: Int, theaterId: Int, showTime: Int, coldDown: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            repository.reportPopupIsUp(popupType, gearIds, configId, theaterId, showTime, coldDown)
                .flowOn(Dispatchers.IO)
                .catch { AppLog.w(TAG, "reportIsPopup failed: ${it.message}") }
                .collect { AppLog.i(TAG, "reportIsPopup type=$popupType theaterId=$theaterId code=${it.code}") }
        }
    }
}
