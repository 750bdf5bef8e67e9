/*
 * Adds a DoKit entry that starts uploading local logs through COSQCloudMgr when tapped and shows a
 * short toast.
 */
package com.evnora.playlet.debug.dokit

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.evnora.playlet.R
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.COSQCloudMgr
import java.util.Collections

/**
 * 描述：DoKit 上传本地日志插件
 *
 */
class UploadLogKit : AbstractKit() {
    companion object {
        private const val TAG = "UploadLogKit"
    }

    override fun onAppInit(context: Context?) {


    }

    override val icon: Int get() {
        return R.drawable.ic_kit_upload_log
    }

    override val name: Int get() {
        return R.string.kit_upload_log
    }

    /**
     * The upload steps run only when COSQCloudMgr's init calls the block passed to it. The
     * feedback text is set before StartUpload, which gets an empty list. The method returns true
     * without waiting for that block.
     */
    override fun onClickWithReturn(activity: Activity): Boolean {
        AppLog.i(TAG, "onClickWithReturn")
        COSQCloudMgr.getInstance().init {
            COSQCloudMgr.getInstance().feedback_content = "本地日志上传"
            COSQCloudMgr.getInstance().StartUpload(Collections.emptyList())
            ToastUtils.showShort("日志上传中...")
        }
        return true
    }
}
