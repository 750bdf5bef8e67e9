/*
 * Tracks open dialogs through weak references and tells observers about dialog state through
 * dialogEvent. It emits true when a new dialog is added and false when a removal leaves the list
 * empty.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.log.AppLog
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object DialogPlayStatusManager {

    //dialog列表
    private val copyOnWriteArrayList = CopyOnWriteArrayList<WeakReference<Any>>()

    /**
     * The extra buffer slot holds one value for slow collectors, so emit need not suspend; with no
     * collectors, emitted values are dropped.
     */
    private val _dialogEvent = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1 // 确保至少能存一个值
    )

    // 供外部观察
    var dialogEvent: SharedFlow<Boolean> = _dialogEvent.asSharedFlow()


    /**
     * 添加
     */
    fun addDialog(dialog:Any){
        AppLog.i("DialogPlayStatusManager", "====addDialog====$dialog")
        // Duplicates are found with equals on the referenced object; a dialog already in the list
        // is skipped and emits no event.
        if (copyOnWriteArrayList.find { it.get() == dialog } != null) {
            return
        }
        copyOnWriteArrayList.add(WeakReference(dialog))
        GlobalScope.launch {
            _dialogEvent.emit(true)
        }
    }

    /**
     * 清除
     */
    fun clearDialog(){
        // Clearing the list emits no event, so observers are not told that no dialogs remain.
        copyOnWriteArrayList.clear()
    }

    /**
     * 是否有dialog
     */
    fun hasDialog():Boolean{
        return copyOnWriteArrayList.isNotEmpty()
    }

    /**
     * 移除指定的dialog
     */
    fun removeDialog(dialog: Any){
        AppLog.i("DialogPlayStatusManager", "====removeDialog====$dialog")
        val delDialog = copyOnWriteArrayList.find { it.get() == dialog }
        if (delDialog != null) {
            copyOnWriteArrayList.remove(delDialog)
        }
        AppLog.i("DialogPlayStatusManager", "=====copyOnWriteArrayList.size====${copyOnWriteArrayList.size}  dialog:::$dialog")
        // False is emitted whenever the list is empty after this call, even if the dialog was
        // never in the list.
        if (copyOnWriteArrayList.isEmpty()){
            GlobalScope.launch {
                _dialogEvent.emit(false)
            }
        }
    }

}
