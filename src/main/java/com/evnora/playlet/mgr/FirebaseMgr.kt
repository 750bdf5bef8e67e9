/*
 * Handles push-notification clicks and Firebase analytics. readyJumpMessage stores a push's fields
 * when its action is "jump". jumpMessage later consumes them: it records the click with several
 * analytics services, opens the screen chosen by jumpType, then clears the state, so it must run
 * after readyJumpMessage. logEvent sends Firebase events with uid, device id and email added, and
 * logEventWithTheater first adds the current theater and chapter ids. A single shared instance
 * comes from getInstance through double-checked locking.
 */
package com.evnora.playlet.mgr

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.evnora.playlet.MainApplication
import com.evnora.playlet.carnival.MemberCarnivalActivity
import com.evnora.playlet.firebase.CrashlyticsHelper
import com.evnora.playlet.history.HistoryCache
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.main.MainActivity
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.module.PushModule
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.reservation.MyReservationFragment
import com.evnora.playlet.reward.EarnRewardsActivity
import com.evnora.playlet.topup.TopUpActivityNew
import com.evnora.playlet.turbolink.TurboLinkApi
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.video.VideoActivity
import com.evnora.playlet.view.WebViewMainActivity
import com.tencent.bugly.crashreport.CrashReport
import java.util.Locale
import me.goldze.mvvmhabit.base.BaseApplication
import org.simple.eventbus.EventBus

class FirebaseMgr private constructor() {

    /**
     * Set by init, or lazily by ensureAnalytics. While it is null, logEvent drops the event and
     * only writes a log line.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * The pending-push fields below are written by readyJumpMessage; jumpMessage acts only while
     * action equals "jump".
     */
    private var isJump = false
    private var action: String = ""
    private var jumpType: String = ""
    private var jumpValue: String = ""
    private var messageId: String = ""
    private var pushType: String = ""
    private var messageTitle: String = ""
    private var messageContent: String = ""


    /** 延迟初始化 FirebaseAnalytics，获取失败时只记录日志 */
    private fun ensureAnalytics() {
        if (firebaseAnalytics != null) return
        // Only NullPointerException is caught. The field then stays null, so the next call tries
        // again.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(
                BaseApplication.getInstance().applicationContext
            )
        } catch (e: NullPointerException) {
            AppLog.i(TAG, "ensureAnalytics failed", e)
        }
    }

    private fun fillCommonParams(params: Bundle) {
        // Overwrites any uid, deviceid or email already in the caller's bundle. The uid is omitted
        // when there is no login response, deviceid falls back to the literal text "null", and an
        // empty email is skipped.
        AccountModule.getInstance().resDeviceLogin?.data?.let {
            params.putInt("uid", it.uid)
        }
        DeviceMgr.getInstance().deviceid?.let {
            params.putString("deviceid", it)
        } ?: run {
            params.putString("deviceid", "null")
        }

        AccountModule.getInstance().resUserBase?.data?.email?.let {
            if (it.isNotEmpty()) params.putString("email", it)
        }
    }

    /**
     * Clearing action makes any later jumpMessage return false until readyJumpMessage stores a new
     * push.
     */
    private fun resetJumpState() {
        messageTitle = ""
        messageContent = ""
        action = ""
        jumpType = ""
        jumpValue = ""
        messageId = ""
        isJump = false
    }

    // 设置Crashlytics的用户ID
    private fun setCrashlyticsUserIdIfNeeded() {
        CrashlyticsHelper.updateAccountKeys()
    }

    /**
     * Replaces any instance set lazily before; CrashlyticsHelper sets the common keys first, then
     * the account keys.
     */
    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // 为Crashlytics设置自定义键值对
        CrashlyticsHelper.updateCommonKeys()
        setCrashlyticsUserIdIfNeeded()
        AppLog.d(TAG, "init done")
    }

    /**
     * True only while a stored push has jumpType "9". jumpMessage has no branch for that type, so
     * for it jumpMessage only records the click and clears the state.
     */
    fun isJumpMessagePushSvipGrace(): Boolean {
        return jumpType == JUMP_TYPE_SVIP_GRACE
    }

    /**
     * Returns false when no jump push is pending. Otherwise it returns true even if the target is
     * invalid or jumpType matches no branch, so the caller learns that the push was consumed.
     */
    fun jumpMessage(context: Context): Boolean {
        // 不是跳转push
        if (action != ACTION_JUMP) {
            return false
        }

        AppLog.i(
            TAG,
            "jumpMessage $action $jumpType $jumpValue $messageId $pushType"
        )

        // push统计到firebase
        val boEveryday = HelpUtils.shouldExecuteTodayUTC(KEY_NOTIFICATION_OPEN)
        // boEveryday is true for the first notification open of the current UTC day. Saving the
        // date here makes later opens that day false, which also controls the first-launch event
        // below.
        if (boEveryday) {
            HelpUtils.updateExecutionDate(KEY_NOTIFICATION_OPEN)
        }
        AppsflyerMgr.getInstance().LogFirebaseNotification(
            EVENT_NOTIFICATION_CLICK,
            action, jumpType, jumpValue, messageId
        )

        // push统计到td
        TDAnalyticsMgr.getInstance().log_event_push_click(messageId)
        // Marks this app start as coming from a push.
        TDAnalyticsMgr.getInstance().key_open_type = TDAnalyticsMgr.AppStartType.Push

        // push统计到micostat
        MicoStatSdkMgr.logPushClick(
            messageTitle, messageContent, messageId, pushType, jumpType, jumpValue,
            boEveryday
        )

        // PUSH 统计到后台
        PushModule.logPushClick(messageId)

        if (boEveryday) {
            AppsflyerMgr.getInstance().LogFirebaseNotification(
                EVENT_NOTIFICATION_FIRST_LAUNCH,
                action, jumpType, jumpValue, messageId
            )
        }

        // jumpType is compared as a string code from the companion constants.
        when (jumpType) {
            // JUMP_TYPE_THEATER
            JUMP_TYPE_THEATER -> {
                // For example, "123" opens theater 123, while "12a" gives null and the push is
                // consumed without navigating.
                val theaterId = jumpValue.toIntOrNull()
                if (theaterId == null) {
                    AppLog.i(TAG, "jumpMessage invalid theaterId: $jumpValue")
                    resetJumpState()
                    return true
                }
                // Playback resumes at the chapter that HistoryCache holds as most recent for this
                // theater.
                val chapterId = HistoryCache.getInstance().GetRecentChapterId(theaterId)
                VideoActivity.StartPlayback(
                    context,
                    AppsflyerMgr.PlaybackParams()
                        .setTheaterId(theaterId)
                        .setChapterId(chapterId)
                        .setFromPage("push")
                )
                TDAnalyticsMgr.getInstance().update_recharge_result_module(ENTRY_PUSH,"",0,0)
                AppsflyerMgr.getInstance().LogEvent(context, "click_push_episodes", null)
            }

            //JUMP_TYPE_TASK
            JUMP_TYPE_TASK -> {
                EarnRewardsActivity.start(context)
                AppsflyerMgr.getInstance().LogEvent(context, "click_push_earnrewards", null)
            }

            JUMP_TYPE_SHORTS -> {
                // The tab switch is done by whoever subscribes to this EventBus tag.
                EventBus.getDefault().post(
                    MainActivity.TAB_NAME.Shorts, "EVT_MAIN_ACTIVITY_SWITCH_TAB"
                )
                AppsflyerMgr.getInstance().LogEvent(context, "click_push_shorts", null)
            }

            JUMP_TYPE_H5 -> {
                // A blank link consumes the push without opening anything.
                if (jumpValue.isBlank()) {
                    AppLog.i(TAG, "jumpMessage empty H5 link")
                    resetJumpState()
                    return true
                }
                WebViewMainActivity.start(context, jumpValue)
            }

            // JUMP_TYPE_STORE
            JUMP_TYPE_STORE -> {
                TopUpActivityNew.start(context)
                AppsflyerMgr.getInstance().LogEvent(context, "click_push_stroe", null)
            }

            // JUMP_TYPE_HOME
            JUMP_TYPE_HOME -> {
                EventBus.getDefault().post(0, "on_jump_page")
                AppsflyerMgr.getInstance().LogEvent(context, "click_push_home", null)
            }

            // JUMP_TYPE_RESERVATIONS
            JUMP_TYPE_RESERVATIONS -> {
                // startContainerActivity is called on MainActivity, so any other context consumes
                // the push with no navigation.
                val activity = context as? MainActivity
                if (activity == null) {
                    AppLog.i(TAG, "jumpMessage context is not MainActivity")
                    resetJumpState()
                    return true
                }
                activity.startContainerActivity(MyReservationFragment::class.java.canonicalName)
            }

            // JUMP_TYPE_MEMBER_CARNIVAL
            JUMP_TYPE_MEMBER_CARNIVAL -> {
                MemberCarnivalActivity.start(context, false, "")
            }

            JUMP_TYPE_TURBOLINK -> {
                // Passes jumpValue and the push title to TurboLinkApi with the source "push".
                TurboLinkApi.getInstance().openTurboLinkActivity(
                    jumpValue,
                    messageTitle,
                    "push"
                )
                MicoStatSdkMgr.postActiveEntryClick(messageTitle, "push")
            }
        }

        // Also reached when jumpType matches no branch.
        resetJumpState()
        return true
    }


    fun logEvent(eventName: String, params: Bundle?) {
        // A null params gets a fresh bundle; a bundle passed in is changed in place by
        // fillCommonParams.
        val bundle = params ?: Bundle()
        fillCommonParams(bundle)
        // Tries lazy setup on every call, so events can succeed once Firebase becomes available.
        ensureAnalytics()
        firebaseAnalytics?.logEvent(eventName, bundle)
            ?: AppLog.i(TAG, "logEvent skipped, FirebaseAnalytics is null: $eventName")
    }

    /**
     * Capitalized alias that forwards unchanged.
     */
    fun LogEvent(eventName: String, params: Bundle?) = logEvent(eventName, params)
    fun LogEventWithTheater(eventName: String, params: Bundle?) = logEventWithTheater(eventName, params)
    fun logEventWithTheater(eventName: String, params: Bundle?) {
        // Returns silently when no theater detail is loaded.
        val vo = TheaterModule.getInstance().resTheaterDetailNew ?: return
        val index = TheaterModule.getInstance().curPlayChapter
        val chapter = TheaterModule.getInstance().getCurChapterVo(index)

        val theaterId = vo.data.theater_id
        // When the chapter lookup fails, a non-fatal report goes to Bugly and the event is not
        // sent.
        if (chapter == null) {
            val message = String.format(
                Locale.ENGLISH,
                "logEventWithTheater: theaterId:%d chapterId:%d",
                theaterId, index
            )
            CrashReport.postCatchedException(Throwable(message))
            AppLog.i(TAG, "logEventWithTheater chapter is null, theaterId=$theaterId index=$index")
            return
        }

        val bundle = params ?: Bundle()
        // These keys overwrite the same keys in params, and logEvent then adds the common params.
        bundle.putInt("theater_id", theaterId)
        bundle.putInt("chapter_id", chapter.chapter_id)

        logEvent(eventName, bundle)
    }

    fun readyJumpMessage(
        title: String?,
        content: String?,
        action: String?,
        jumpType: String?,
        jumpValue: String?,
        messageId: String?,
        pushType: String?
    ) {
        // Cleared first so that ignored or non-jump pushes leave isJump false.
        isJump = false

        // A null action leaves any previously stored push fields untouched.
        if (action == null) {
            AppLog.i(TAG, "readyJumpMessage ignored, action is null")
            return
        }
        // Any other action clears the pending push.
        if (action != ACTION_JUMP) {
            resetJumpState()
            AppLog.i(TAG, "readyJumpMessage reset, action=$action")
            return
        }

        isJump = true
        this.action = action
        // Null arguments are stored as empty strings, so later string comparisons never see null.
        messageTitle = title ?: ""
        messageContent = content ?: ""
        this.jumpType = jumpType ?: ""
        this.jumpValue = jumpValue ?: ""
        this.messageId = messageId ?: ""
        this.pushType = pushType ?: ""

        // The cast throws ClassCastException if the application is not a MainApplication. The push
        // id and launch type are recorded on the application.
        val app = BaseApplication.getInstance() as MainApplication
        app.pushId = this.messageId
        app.launchType = LAUNCH_TYPE_PUSH
        AppLog.i(
            TAG,
            "readyJumpMessage set, jumpType=${this.jumpType} pushType=${this.pushType}"
        )
    }


    companion object {
        private const val TAG = "FirebaseMgr"
        private const val ACTION_JUMP = "jump"
        private const val EVENT_NOTIFICATION_CLICK = "Notification_Click_Num"
        private const val EVENT_NOTIFICATION_FIRST_LAUNCH = "Notification_First_Launch"
        private const val KEY_NOTIFICATION_OPEN = "Notification_open"
        private const val LAUNCH_TYPE_PUSH = "push"
        private const val ENTRY_PUSH = "Push"

        const val JUMP_TYPE_THEATER = "1"
        const val JUMP_TYPE_TASK = "2"
        const val JUMP_TYPE_SHORTS = "3"
        const val JUMP_TYPE_H5 = "4"
        const val JUMP_TYPE_STORE = "5"
        const val JUMP_TYPE_HOME = "6"
        const val JUMP_TYPE_RESERVATIONS = "7"
        const val JUMP_TYPE_MEMBER_CARNIVAL = "8"
        const val JUMP_TYPE_SVIP_GRACE = "9"
        const val JUMP_TYPE_TURBOLINK = "10"

        @Volatile
        private var instance: FirebaseMgr? = null

        @JvmStatic
        fun getInstance(): FirebaseMgr {
            return instance ?: synchronized(this) {
                instance ?: FirebaseMgr().also { instance = it }
            }
        }
    }
}
