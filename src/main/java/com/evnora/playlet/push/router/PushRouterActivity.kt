package com.evnora.playlet.push.router

import android.app.Activity
import android.os.Bundle
import com.evnora.playlet.main.MainActivity
import com.evnora.playlet.mgr.FirebaseMgr
import com.evnora.playlet.push.PushKeys
import me.goldze.mvvmhabit.base.AppManager

/**
 * The notification's content intent: hands the push to FirebaseMgr, then closes.
 * With MainActivity running the jump happens at once; otherwise the app starts and MainActivity runs the pending jump.
 */
class PushRouterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        FirebaseMgr.getInstance().readyJumpMessage(
            extras.getString(PushKeys.EXTRA_MESSAGE_TITLE),
            extras.getString(PushKeys.EXTRA_MESSAGE_CONTENT),
            extras.getString(PushKeys.EXTRA_ACTION),
            extras.getString(PushKeys.EXTRA_JUMP_TYPE),
            extras.getString(PushKeys.EXTRA_JUMP_VALUE),
            extras.getString(PushKeys.EXTRA_MESSAGE_ID),
            extras.getString(PushKeys.EXTRA_PUSH_TYPE)
        )
        val main = AppManager.getAppManager().getActivity(MainActivity::class.java)
        if (main != null) {
            FirebaseMgr.getInstance().jumpMessage(main)
        } else {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
        finish()
    }
}
