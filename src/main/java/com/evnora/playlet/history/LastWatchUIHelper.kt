/*
 * Shows the last-watched drama on the main screen, either as a banner or as a floating view.
 * showHistory is the entry point: it loads data from LastWatchManager, chooses a mode, rejects
 * invalid history and records the theater/chapter pair being shown. It then dispatches to
 * showBanner or showFloat, and each of these hides the other view first. A "HIDE" tag on a view
 * keeps it hidden until the history changes. Both views also stay hidden whenever navIndex is not
 * 0.
 */
package com.evnora.playlet.history

import android.view.View
import com.evnora.playlet.databinding.ActivityMainBinding
import com.evnora.playlet.log.AppLog

/**
 * 观看历史UI管理器
 *
 * 统一管理所有观看历史相关的UI显示逻辑
 * 包括：横幅显示、浮动球显示
 */
class LastWatchUIHelper(
    private val binding: ActivityMainBinding
) {

    companion object {
        const val MODE_BANNER = 1
        const val MODE_FLOAT = 2
        private const val TAG = "LastWatchUIHelper"
    }

    /**
     * Persists across calls. determineDisplayMode reuses it only while the theater and chapter are
     * unchanged.
     */
    var currentMode = MODE_BANNER
        private set

    /**
     * These start at -1, so the first valid history always counts as different.
     */
    private var currentTheaterId = -1
    private var currentChapterId = -1

    private fun showBanner(data: LastWatchData, isDifferent: Boolean, navIndex: Int) {
        binding.fvLastWatchDrama.visibility = View.GONE

        // New history clears the "HIDE" tags on both views, so a view hidden for an earlier drama
        // can show again.
        if (isDifferent) {
            binding.lastWatchDramaBanner.tag = null
            binding.fvLastWatchDrama.tag = null
        }

        if (navIndex != 0 || binding.lastWatchDramaBanner.tag == "HIDE") {
            binding.lastWatchDramaBanner.visibility = View.GONE
            AppLog.d(TAG, "showBanner: hidden (navIndex=$navIndex, tag=${binding.lastWatchDramaBanner.tag})")
            return
        }

        binding.lastWatchDramaBanner.visibility = View.VISIBLE
        binding.lastWatchDramaBanner.setTheaterId(data.theaterId)
        binding.lastWatchDramaBanner.setTheaterName(data.theaterName)
        binding.lastWatchDramaBanner.loadCover(data.theaterCover)
        binding.lastWatchDramaBanner.setChapterId(data.chapterId, data.lastChapterId)

        AppLog.d(TAG, "showBanner: visible")
    }

    private fun showFloat(data: LastWatchData, isDifferent: Boolean, navIndex: Int) {
        binding.lastWatchDramaBanner.visibility = View.GONE

        if (isDifferent) {
            binding.fvLastWatchDrama.tag = null
            binding.lastWatchDramaBanner.tag = null
        }

        // The floating view is filled with data even when it is then hidden. The banner, by
        // contrast, returns before binding any data.
        binding.fvLastWatchDrama.loadCover(data.theaterCover)
        binding.fvLastWatchDrama.setTheaterId(data.theaterId)
        binding.fvLastWatchDrama.setTheaterName(data.theaterName)

        if (navIndex != 0 || binding.fvLastWatchDrama.tag == "HIDE") {
            binding.fvLastWatchDrama.visibility = View.GONE
            AppLog.d(TAG, "showFloat: hidden (navIndex=$navIndex, tag=${binding.fvLastWatchDrama.tag})")
            return
        }

        binding.fvLastWatchDrama.visibility = View.VISIBLE
        AppLog.d(TAG, "showFloat: visible")
    }

    fun getCurrentTheaterInfo(): Pair<Int, Int> {
        return Pair(currentTheaterId, currentChapterId)
    }

    /**
     * This does not refresh the views. It only affects the next showHistory call made for the same
     * theater and chapter.
     */
    fun setMode(mode: Int) {
        currentMode = mode
    }

    fun hideAll() {
        binding.lastWatchDramaBanner.visibility = View.GONE
        binding.fvLastWatchDrama.visibility = View.GONE
        AppLog.d(TAG, "hideAll: all views hidden")
    }

    fun isDifferentHistory(lastWatchData: LastWatchData): Boolean {
        return lastWatchData.theaterId != currentTheaterId ||
               lastWatchData.chapterId != currentChapterId
    }

    /**
     * Example: with 7/3 currently shown and currentMode=MODE_FLOAT, data 7/3 gives MODE_FLOAT and
     * data 7/4 gives MODE_BANNER.
     */
    private fun determineDisplayMode(lastWatchData: LastWatchData): Int {
        return if (currentTheaterId == lastWatchData.theaterId &&
                   currentChapterId == lastWatchData.chapterId) {
            currentMode
        } else {
            MODE_BANNER
        }
    }

    /**
     * 显示观看历史（统一入口）
     *
     * @param forceMode 强制指定模式 (MODE_BANNER或MODE_FLOAT)，null时自动判断
     */
    fun showHistory(navIndex: Int, forceMode: Int? = null) {
        val lastWatchData = LastWatchManager.getLastWatch()
        // The mode is resolved before the ids are updated, so the comparison is against the
        // previously shown pair.
        val mode = forceMode ?: determineDisplayMode(lastWatchData)

        // Invalid data returns before currentMode or the ids change, so they keep their earlier
        // values.
        if (!LastWatchManager.isValidHistory(lastWatchData)) {
            AppLog.d(TAG, "showHistory: invalid history data, hiding all views")
            hideAll()
            return
        }

        currentMode = mode

        val isDifferent = isDifferentHistory(lastWatchData)
        // The ids are overwritten only on change, and the isDifferent flag passed on below tells
        // the show methods to reset the "HIDE" tags.
        if (isDifferent) {
            currentTheaterId = lastWatchData.theaterId
            currentChapterId = lastWatchData.chapterId
        }

        when (mode) {
            MODE_BANNER -> showBanner(lastWatchData, isDifferent, navIndex)
            MODE_FLOAT -> showFloat(lastWatchData, isDifferent, navIndex)
            else -> {
                AppLog.w(TAG, "showHistory: unknown display mode $mode")
                hideAll()
            }
        }

        AppLog.i(TAG, "showHistory: mode=$mode, theaterId=${lastWatchData.theaterId}, chapterId=${lastWatchData.chapterId}")
    }
}
