/*
 * Tracks dialogs shown over the video player as weak references, and registers one only while the
 * current activity is a VideoActivity. When a removal leaves the list empty, it posts the
 * "dialog_close" event so that subscribers to the player's close tag can react.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.video.VideoActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import me.goldze.mvvmhabit.base.AppManager
import org.simple.eventbus.EventBus

object DialogShowManager {
    /**
     * Weak references keep tracking from holding dialogs in memory. Cleared references are not
     * pruned here, so they still count in hasDialog.
     */
    private val copyOnWriteArrayList = CopyOnWriteArrayList<WeakReference<Any>>()
    fun addDialog(dialog: Any) {
        AppLog.i("DialogShowManager", "====addDialog====$dialog")
        if (AppManager.getAppManager().currentActivity() == null ||
            AppManager.getAppManager().currentActivity() !is VideoActivity
        ) {
            return
        }
        // Duplicates are detected with equals against each referent, so adding the same dialog
        // twice stores it once.
        val firstOrNull = copyOnWriteArrayList.firstOrNull { it.get() == dialog }
        if (firstOrNull != null) {
            return
        }
        copyOnWriteArrayList.add(WeakReference(dialog))
    }


    /**
     * Unlike removeDialog, clearing posts no close event.
     */
    fun clearDialog() {
        copyOnWriteArrayList.clear()
    }

    fun hasDialog(): Boolean {
        return !copyOnWriteArrayList.isEmpty()
    }

    fun removeDialog(dialog: Any) {
        AppLog.i("DialogShowManager", "====removeDialog====$dialog")
        val firstOrNull = copyOnWriteArrayList.firstOrNull { it.get() == dialog }
        if (firstOrNull != null) {
            copyOnWriteArrayList.remove(firstOrNull)
        }
        AppLog.i("DialogShowManager", "=====copyOnWriteArrayList.size====${copyOnWriteArrayList.size}  dialog:::$dialog")
        // This also fires when the dialog was never tracked, as long as the list is empty.
        if (copyOnWriteArrayList.isEmpty()) {
            EventBus.getDefault().post("dialog_close", "video_player_dialog_close_event")
        }
    }
}
