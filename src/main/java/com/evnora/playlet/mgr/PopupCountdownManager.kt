/*
 * Counts popup showings in an MMKV store, keyed by user, series and popup type, so callers can
 * compare the count against a limit.
 */
package com.evnora.playlet.mgr

import com.tencent.mmkv.MMKV

/**
 * 剧内付费弹窗展示次数（按用户、剧、弹窗类型记录），用于判断是否达到展示上限
 */
object PopupCountdownManager {
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("popup_countdown") }
    private var uid = 0L

    fun switchUser(uid: Long) {
        this.uid = uid
    }

    fun getPopupCount(theaterId: Int, type: Int): Int = mmkv.decodeInt(key(theaterId, type), 0)

    fun recordPopupCount(theaterId: Int, type: Int) {
        mmkv.encode(key(theaterId, type), getPopupCount(theaterId, type) + 1)
    }

    /**
     * uid 42, theater 7 and type 3 give "42_7_3"; until switchUser runs, uid is 0.
     */
    private fun key(theaterId: Int, type: Int) = "${uid}_${theaterId}_$type"
}
