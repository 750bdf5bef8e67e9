/*
 * Reads the clipboard's first item as text at most once per clip and can also replace the
 * clipboard with an empty clip. On Android O and above, each read compares the clip description's
 * timestamp with the one stored in CommonUserMmkv and skips clips already handled. The last text
 * read is kept in copyClipContent.
 */
package com.evnora.playlet.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.evnora.playlet.datastore.mmkv.CommonUserMmkv
import com.evnora.playlet.log.AppLog

object ClipboardUtils {

    //复制的内容
    var copyClipContent:String = ""

    /**
     * Resolved again on every access, and null when the app or the clipboard service is
     * unavailable.
     */
    private val manager: ClipboardManager?
        get() = Utils.getApp()?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    fun clearClipboard(
    ) {
        try {
            val clipboardManager = manager ?: return
            // Overwrites the primary clip with an empty plain-text clip, and swallows any
            // exception.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
        } catch (e: Exception) {
        }
    }

    /**
     * 获取剪切板内容
     *
     * @return type  剪切数据
     */
    fun getClipContent(): String {
        var content = ""
        try {
            var newTime = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppLog.i(
                    "common",
                    "获取剪切板标记信息: ${manager?.hasPrimaryClip()} ${manager?.primaryClipDescription}" +
                            " extra:${manager?.primaryClipDescription?.extras} label:${manager?.primaryClipDescription?.label}"
                )
                // If the manager or description is null, toString yields "null", which is still
                // stored and compared as a timestamp.
                newTime = manager?.primaryClipDescription?.timestamp.toString()
            }
            val lastClipContentTime = CommonUserMmkv.getString("KEY_CLIP_BOARD_CONTENT_TIME", "")
            // A matching timestamp means this clip was already read, so empty content is returned
            // and copyClipContent stays unchanged.
            if (lastClipContentTime == newTime){
                AppLog.i("common", "最新的剪切板时间和已记录的本地时间一致，不处理，lastClipContentTime: $lastClipContentTime, newTime: $newTime")
                return content
            }

            // Because of `!= false`, a null manager passes this check, and the safe calls then
            // leave content empty.
            if (manager?.hasPrimaryClip() != false && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val clip = manager?.primaryClip
                val itemCount = clip?.itemCount
                val item =
                    if (itemCount != null && itemCount > 0) clip else null
                content = item?.getItemAt(0)?.text?.toString() ?: ""
            }
            copyClipContent = content

            AppLog.i("common", "获取剪切板内容：$content")

            // The timestamp is saved only after a read without an exception, so a failed read is
            // retried on the next call.
            CommonUserMmkv.put("KEY_CLIP_BOARD_CONTENT_TIME", newTime)

        } catch (e: Exception) {
            AppLog.e("common", "获取剪切板异常：$e")
            return content
        }
        return content
    }

}
