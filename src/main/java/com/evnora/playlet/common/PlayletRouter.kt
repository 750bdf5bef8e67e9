package com.evnora.playlet.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.main.MainActivity
import com.evnora.playlet.mgr.AppsflyerMgr
import com.evnora.playlet.topup.TopUpActivityNew
import com.evnora.playlet.video.VideoActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.AppManager
import org.simple.eventbus.EventBus

object PlayletRouter {
    private const val TAG = "PlayletRouter"
    private const val QUERY_KEY_PAGE = "page"
    private const val QUERY_KEY_THEATER_ID = "theaterId"
    private const val QUERY_KEY_RECOMMEND_THEATER_ID = "recommedTheaterId"
    private const val PAGE_HOME = "home"
    private const val PAGE_SHORTS = "shorts"
    private const val PAGE_STORE = "store"
    private const val PAGE_MYLIST = "mylist"
    private const val PAGE_PLAY = "play"
    private const val EXTRA_LAST_WATCH_THEATER_ID = "EXTRA_LAST_WATCH_THEATER_ID"
    private const val EXTRA_LAST_WATCH_CHAPTER_ID = "EXTRA_LAST_WATCH_CHAPTER_ID"


    class Builder(private val context: Context) {
        private var uri: Uri? = null
        /**
         * Stays null unless forResult() is called; only the store branch reads it.
         */
        private var requestCode: Int? = null
        /**
         * Added to the store intent only; the other pages ignore it.
         */
        private var flags: Int? = null
        /**
         * The store branch copies all of these into its intent, while the play branch reads back
         * only the last-watch theater id.
         */
        private val extras = Bundle()

        fun uri(uri: String): Builder {
            this.uri = Uri.parse(uri)
            return this
        }

        fun forResult(code: Int): Builder {
            requestCode = code
            return this
        }

        fun flags(flag: Int): Builder {
            flags = flag
            return this
        }

        fun boolean_(key: String, value: Boolean): Builder {
            extras.putBoolean(key, value)
            return this
        }

        fun integer(key: String, value: Int): Builder {
            extras.putInt(key, value)
            return this
        }

        /**
         * Both ids go into extras, so they also reach the store intent; the play branch uses only
         * the theater id.
         */
        fun lastWatchTheater(theaterId: Int, chapterId: Int): Builder {
            integer(EXTRA_LAST_WATCH_THEATER_ID, theaterId)
            integer(EXTRA_LAST_WATCH_CHAPTER_ID, chapterId)
            return this
        }

        fun string(key: String, value: String?): Builder {
            extras.putString(key, value)
            return this
        }

        private fun toast(msg: String) {
            Toast.makeText(this.context.applicationContext, msg, Toast.LENGTH_SHORT).show()
        }

        fun go() {
            AppLog.i(TAG, "go ${this.uri}")
            // With no uri, or a scheme other than playlet, or a host other than route, go() logs
            // and returns without any feedback.
            val uriObj = this.uri?:return
            if (uriObj.scheme != "playlet") {
                return
            }
            if (uriObj.host != "route") {
                return
            }
            // 进行路由
            when (uriObj.getQueryParameter(QUERY_KEY_PAGE)?.lowercase()) {
                // The page value is lowercased first, so page=Home matches; a missing or unknown
                // page matches no branch and nothing happens.
                PAGE_HOME -> {
                    handleMainActivityTabSwitch(MainActivity.TAB_NAME.Home)
                }

                PAGE_SHORTS -> {
                    handleMainActivityTabSwitch(MainActivity.TAB_NAME.Shorts)
                }

                PAGE_MYLIST -> {
                    handleMainActivityTabSwitch(MainActivity.TAB_NAME.MyList)
                }

                PAGE_PLAY -> {
                    // theaterId=5446&recommedTheaterId=5447
                    val theaterId = uriObj.getQueryParameter(QUERY_KEY_THEATER_ID)?:""
                    val recTid = uriObj.getQueryParameter(QUERY_KEY_RECOMMEND_THEATER_ID)

                    val lastWatchId = extras.getInt(EXTRA_LAST_WATCH_THEATER_ID, 0)

                    // A non-blank theaterId always wins, even when unparsable, so theaterId=abc
                    // gives 0. With no theaterId, a last-watch id of 12 gives 12. Otherwise
                    // recommedTheaterId=5447 gives 5447, and a missing or bad value gives 0.
                    val playTid = if (theaterId.isNotBlank()) {
                        theaterId.toIntOrNull() ?: 0
                    } else if (lastWatchId > 0) {
                        lastWatchId
                    } else {
                        recTid?.toIntOrNull() ?: 0
                    }

                    AppLog.i(TAG, "playTid: $playTid theaterId:$theaterId recTid:$recTid lastWatchId:$lastWatchId")
                    // The request code and flags are not applied on this path.
                    VideoActivity.StartPlayback(
                        context, AppsflyerMgr.PlaybackParams()
                            .setTheaterId(playTid)
                            .setChapterId(-2)
                            .setFromPage("active_page")
                            .setFromAction("play_click")
                    )
                }
                PAGE_STORE -> {
                    val intent = Intent(this.context, TopUpActivityNew::class.java)
                    // Query values go in as string extras first, so a Bundle extra with the same
                    // key, added next, replaces them.
                    uriObj.queryParameterNames.forEach {
                        intent.putExtra(it, uriObj.getQueryParameter(it))
                    }
                    intent.putExtras(extras)
                    flags?.let {
                        intent.addFlags(it)
                    }

                    try {
                        val curRequestCode = requestCode
                        // A request code is honoured only when the context is an Activity;
                        // otherwise the activity is started normally and no result comes back.
                        if (curRequestCode != null && context is Activity) {
                            context.startActivityForResult(intent, curRequestCode)
                        } else {
                            context.startActivity(intent)
                        }
                    } catch (ex: Exception) {
                        // A failed launch shows a short toast on the application context instead
                        // of throwing to the caller.
                        toast("跳转失败：${ex.message}")
                    }
                }
            }
        }
    }

    /**
     * 关闭其他Activity并切换MainActivity的Tab
     */
    private fun handleMainActivityTabSwitch(tab: MainActivity.TAB_NAME) {
        // 清除除MainActivity之外的所有活动
        AppManager.getActivityStack().forEach {
            // Every MainActivity instance on the stack is kept; all other activities are finished.
            if (it !is MainActivity) {
                it.finish()
            }
        }
        // 延时200ms后通知MainActivity切换Tab
        GlobalScope.launch {
            // The delay runs in GlobalScope, so no screen's lifecycle cancels it, and the post
            // needs a subscriber registered under this exact tag.
            delay(200)
            EventBus.getDefault().post(tab, "EVT_MAIN_ACTIVITY_SWITCH_TAB")
        }

    }

    /**
     * Each call returns a new Builder, so settings never carry over from one route to the next.
     */
    fun with(context: Context): Builder {
        return Builder(context)
    }
}
