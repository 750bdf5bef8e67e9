/*
 * Holds the app's debug gates: isDebug decides whether debugToastLong shows a long toast and logs.
 * isTestAccount and isTestCommandPrefix hash their input with toMD5 and compare the result against
 * fixed uppercase hex digests, so only an exact match passes.
 */
package com.evnora.playlet.debug

import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.evnora.playlet.module.AccountModule
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DebugConfig {

    @JvmStatic
    fun isDebug(): Boolean {
        return false
    }

    //测试环境输出ToastLong
    fun debugToastLong(tips: String) {
        if (isDebug()) {
            ToastUtils.showLong("[测试模式下才弹出]: $tips")
            Log.e("DebugConfig", tips)
        }
    }

    //内部测试账号（按邮箱MD5匹配）
    fun isTestAccount(): Boolean {
        var email = AccountModule.getInstance().userEMail
        // Matching is exact on the digest of the current account email, so any difference in case
        // or whitespace gives a different digest and fails.
        return TEST_ACCOUNT_SET.contains(toMD5(email))
    }

    //测试命令前缀校验（按MD5匹配）
    fun isTestCommandPrefix(str: String): Boolean {
        return TEST_COMMAND_PREFIX == toMD5(str)
    }

    private val TEST_ACCOUNT_SET = setOf<String>(
        "D63B83CC75BC6872FD04774AC73AD1E9",
        "5F3044962D18B2AD25470623C5974F11",
        "EF73A46D757F7CD7216DB8C6DAAE030E",
        "F9DC1E3F28B5180CB59196B47214EB14"
    )

    private val TEST_COMMAND_PREFIX = "A07D197BACB00363D88A46BF145FDA42"

    fun toMD5( input: String): String {
        return try {
            val bytes = MessageDigest.getInstance("MD5").digest(input.toByteArray())
            // Each byte becomes two uppercase hex digits, giving a 32-character string in the same
            // form as the stored constants; toByteArray encodes the input as UTF-8.
            bytes.joinToString("") { "%02X".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

    @JvmOverloads
    fun assertDev(tips: String = "检测到调试代码发布前记得移除"):Boolean {
        // The dialog shows regardless of isDebug, on whatever activity is on top, and cannot be
        // dismissed with back; the method always returns false.
        AlertDialog.Builder(ActivityUtils.getTopActivity())
            .setTitle("调试信息")
            .setMessage(tips)
            .setPositiveButton("OK", { dialog, _ -> })
            .setCancelable(false)
            .show()
        return false
    }

}
