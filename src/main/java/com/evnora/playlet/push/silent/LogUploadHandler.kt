/*
 * Handles the log-upload silent push by checking for login data, fetching an upload credential
 * through COSQCloudMgr, and then starting the log upload and feedback requests. The isLogUploading
 * flag allows only one flow at a time. Each failure path clears it, but after a successful
 * credential fetch it stays set until reset() is called from elsewhere, so later pushes are
 * ignored until then.
 */
package com.evnora.playlet.push.silent

import android.content.Context
import com.evnora.playlet.api.response.CredentialVo
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.COSQCloudMgr
import com.evnora.playlet.module.AccountModule
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

/**
 * 1001：日志上传。收到 payload 后拉取上传凭证并启动日志上传流程。
 */
internal object LogUploadHandler : SilentPushHandler {

    private const val TAG = "LogUploadHandler"

    /** 防止重复触发日志上传流程 */
    @JvmStatic
    var isLogUploading = false

    override fun handle(context: Context, payload: SilentPushPayload) {
        AppLog.i(TAG, "handle silent push biz_type=${payload.bizType}")
        startLogUploadFlow()
    }

    /** 重置上传状态，允许再次触发日志上传流程 */
    internal fun reset() {
        isLogUploading = false
    }

    private fun startLogUploadFlow() {
        if (isLogUploading) {
            AppLog.i(TAG, "正在执行日志上传流程，忽略本次触发")
            return
        }
        isLogUploading = true

        val accountModule = AccountModule.getInstance()
        // The locally stored base parameters are reloaded first, so the null check below sees
        // current login data rather than an old value left in the field.
        accountModule.baseHttpParams = accountModule.GetBaseHttpParamsLocal()

        if (accountModule.baseHttpParams == null) {
            AppLog.i(TAG, "执行日志上传流程，没有登录数据")
            reset()
            return
        }

        val instance = COSQCloudMgr.getInstance()
        instance.send_upload_credential(object : SimpleCallBack<CredentialVo>() {
            override fun onError(e: ApiException) {
                AppLog.e(TAG, "获取日志上传凭证失败：${e.message}")
                reset()
            }

            override fun onSuccess(credentialVo: CredentialVo) {
                AppLog.i(TAG, "获取日志上传凭证成功，开始上传")
                // The credential has to be stored on the manager before the upload calls that
                // follow, because they run on that same instance.
                instance.credentialVo = credentialVo
                instance.clearVos()
                instance.startUploadLogFcm()
                instance.sendFeedbackCreateFCM()
            }

        })
    }
}
