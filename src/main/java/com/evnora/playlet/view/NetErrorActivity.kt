/*
 * A retry screen opened through start: a tap on its button logs the retry, calls LoginModule to
 * log in again and closes the screen at once.
 */
package com.evnora.playlet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evnora.playlet.databinding.ActivityNetErrorBinding
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.LoginModule

/**
 * 设备登录失败时的网络错误页：重试会重新登录
 */
class NetErrorActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "NetErrorActivity"

        @JvmStatic
        fun start(activity: Activity?) {
            // A null activity opens nothing.
            activity ?: return
            activity.startActivity(Intent(activity, NetErrorActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNetErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvBtnName.setOnClickListener {
            AppLog.i(TAG, "retry device login")
            LoginModule.getInstance().Login()
            // finish follows the Login call directly, so this screen never shows the result.
            finish()
        }
    }
}
