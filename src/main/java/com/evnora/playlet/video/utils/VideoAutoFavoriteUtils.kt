/*
 * Keeps the auto-favorite state of each series (cid) in CommonUserMmkv under two keys: a
 * comma-separated list of recorded vids, and a boolean flag that blocks auto-favoriting when true.
 * For SVIP users, isCanRecordWithVid decides whether a vid may be recorded,
 * checkShouldSaveVidFor6s appends it, and checkIsTriggerAutoFavoriteWithCid reports true once six
 * vids are stored. For other users, checkNoVipIsTriggerAutoFavoriteWithCid checks only the collect
 * status and the flag. saveUnbaleAutoFavorite sets the flag, and processAutoFavorite refreshes the
 * holder and sends the collect request.
 */
package com.evnora.playlet.video.utils

import com.evnora.playlet.datastore.mmkv.CommonUserMmkv
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.module.CollectModule
import com.evnora.playlet.video.holder.VideoItemNormalHolder
import java.util.Locale

object VideoAutoFavoriteUtils {

    /**
     * Null, the empty string and "0" are the only rejected cids, and every public check returns
     * early on them.
     */
    private fun checkCidLegal(cid: String?): Boolean {
        if (cid == null || cid == "" || cid == "0") {
            return false
        }
        return true
    }

    // check:
    // - cid legal
    fun checkShouldSaveVidFor6s(cid: String, vid: Int): Boolean {
        if (!checkCidLegal(cid)) return false

        // For cid "123" the key is KEY_VIDEO_AUTO_FAVORITE_CID_6S_123, the same key that
        // isCanRecordWithVid and getWatched6sCount read.
        val key = String.format(Locale.ENGLISH, "KEY_VIDEO_AUTO_FAVORITE_CID_6S_%s", cid)
        val oldValue = CommonUserMmkv.getString(key, "")
        if (!oldValue.isNullOrEmpty()) {
            // Entries are compared as whole strings, so vid 1 does not match the list "12,3".
            val arr: List<String> = oldValue.split(",")
            if (arr.contains(vid.toString())) {
                return false
            }
        }
        // With oldValue "5,7" and vid 9 the stored value becomes "5,7,9"; the method returns true
        // only when the vid was newly added.
        var newValue = if (oldValue.isNullOrEmpty()) {
            vid.toString()
        } else {
            oldValue + "," + vid.toString()
        }
        AppLog.i("自动收藏", "自动收藏，记录有效观看剧集：cid = $cid, vid = $vid, oldValue = $oldValue, newValue = $newValue")
        CommonUserMmkv.put(key, newValue)
        return true
    }
    // check:
    // - cid legal
    // - is SVIP
    // - is can auto favorite
    // - is not favorite
    // - vid not in tag list, if already this vid, no need to record for further usage
    fun isCanRecordWithVid(cid: String?, vid: Int, isCollect: Int): Boolean {
        // The checks run in order: already collected, invalid cid, not SVIP, blocked flag, vid
        // already listed. This method only reads storage and never writes.
        if (isCollect == 1) {
            // already favorite
            return false
        }
        if (!checkCidLegal(cid)) return false
        if (!AccountModule.getInstance().isUserSVip) {
            return false
        }
        if (!isCanAutoFavorite(cid)) {
            return false
        }
        val key = String.format(Locale.ENGLISH, "KEY_VIDEO_AUTO_FAVORITE_CID_6S_%s", cid)
        val oldValue = CommonUserMmkv.getString(key, "")
        if (!oldValue.isNullOrEmpty()) {
            if (oldValue.split(",").contains(vid.toString())) {
                return false
            }
        }
        return true
    }

    // check:
    // - cid legal
    // - is SVIP
    // - watched 6s count >= 6
    fun checkIsTriggerAutoFavoriteWithCid(cid: String?): Boolean {
        if (!checkCidLegal(cid)) return false
        if (!AccountModule.getInstance().isUserSVip) {
            return false
        }
        // The count is the number of stored entries, which checkShouldSaveVidFor6s keeps free of
        // duplicates, so six distinct vids are needed.
        if (getWatched6sCount(cid) >= 6) {
            return true
        }
        return false
    }

    // check for no vip:
    // - cid legal
    // - is not SVIP
    // - can auto favorite
    // - not favorite
    fun checkNoVipIsTriggerAutoFavoriteWithCid(cid: String?, statusIsCollect: Int): Boolean {
        if (statusIsCollect == 1) {
            return false
        }
        if (!checkCidLegal(cid)) return false
        // Only non-SVIP users pass here, and the watched-vid count is not consulted.
        if (AccountModule.getInstance().isUserSVip) {
            return false
        }
        return isCanAutoFavorite(cid)
    }

    // check: cid not legal, return 0
    fun getWatched6sCount(cid: String?): Int {
        if (!checkCidLegal(cid)) return 0
        val key = String.format(Locale.ENGLISH, "KEY_VIDEO_AUTO_FAVORITE_CID_6S_%s", cid)
        val oldValue = CommonUserMmkv.getString(key, "")
        if (oldValue.isNullOrEmpty()) {
            return 0
        } else {
            // "5,7,9" splits into three entries, so the count is 3.
            return oldValue.split(",").count()
        }
    }

    // save unable auto favorite state
    fun saveUnbaleAutoFavorite(cid: String?, fromSource: UnbaleAutoFavoriteSource) {
        if (!checkCidLegal(cid)) return
        // oldState is used only in the log line; the flag is set to true whatever its previous
        // value.
        val oldState = isCanAutoFavorite(cid)
        AppLog.i("自动收藏", "更新剧的自动收藏状态：" + cid + ", source = " + fromSource.name + "，当前可自动收藏状态：" + oldState + ", 新状态：true")
        // This key has no 6S segment, so it is separate from the list of watched vids.
        val key = String.format(Locale.ENGLISH, "KEY_VIDEO_AUTO_FAVORITE_CID_%s", cid)
        CommonUserMmkv.put(key, true)
    }

    // check cid not legal return false
    fun isCanAutoFavorite(cid: String?): Boolean {
        if (!checkCidLegal(cid)) return false
        val key = String.format(Locale.ENGLISH, "KEY_VIDEO_AUTO_FAVORITE_CID_%s", cid)
        val status = CommonUserMmkv.getBoolean(key, false)
        // A stored true blocks auto-favoriting; a missing key reads as false, so a series is
        // eligible until it is flagged.
        return !status
    }

    fun processAutoFavorite(viewHolder: VideoItemNormalHolder?, cid: Int, vid: Int) {
        // A null holder skips only the UI refresh; the collect request is still sent with this Int
        // cid.
        viewHolder?.updateCollectStatus()
        CollectModule.getInstance().SendTheaterToCollect(cid, vid, true)
    }

    fun saveUnbaleAutoFavoriteWithCidList(resultCollectIDs: List<Int>?, fromSource: UnbaleAutoFavoriteSource) {
        // A null or empty list does nothing; each id is turned into a string, so a cid of 0 is
        // then skipped by the legality check.
        if (resultCollectIDs != null && !resultCollectIDs.isEmpty()) {
            for (cid in resultCollectIDs) {
                saveUnbaleAutoFavorite(cid.toString(), fromSource)
            }
        }
    }

    /**
     * Within this object the source is used only by its name in the log line.
     */
    enum class UnbaleAutoFavoriteSource {
        FavoriteOption,
        CancelFavoriteOption,
        ShortsFavoriteOption,
        ShortsCancelFavoriteOption,
        CancelFavoriteOptionForMyList,
        AdUnLockChapter,
        CoinUnLockChapter,
        FullSaleDrama
    }
}
