/*
 * Decides when the login and Facebook follow popups may appear, and keeps the dates and counters
 * that limit them in MMKV. Each limit is keyed by a type constant: saveLastShowTime stores today's
 * date under that type, and isSameDay compares against it, so a daily count restarts once the
 * stored date is not today. checkAppStartUp reads the launch count and shown flag that only
 * recordAppStartUpNum resets, so on a new day the record call must run first. Every Facebook popup
 * path goes through isFbAttributeTo, which needs the user logged out and is_fb_attributed equal to
 * 1.
 */
package com.evnora.playlet.account

import android.app.Activity
import android.text.TextUtils
import com.lxj.xpopup.XPopup
import com.evnora.playlet.carnival.MemberCarnivalActivity
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.login.LoginFragmentPop
import com.evnora.playlet.main.MainActivity
import com.evnora.playlet.promote.fupromote.PromoteActivity
import com.evnora.playlet.topup.TopUpActivityNew
import com.evnora.playlet.util.MMKVUtils
import com.evnora.playlet.video.VideoActivity
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.goldze.mvvmhabit.base.AppManager

object AccountUtil {

    var is_requested = false

    const val USER_SIGN_IN_TYPE = 4//用户中心点击展示 每天一次
    const val HOME_TYPE = 3
    const val APP_RESTART_UP_TYPE = 2//app重启
    const val REWARD_TASK_TYPE = 1//奖励任务完成 最多展示三次

    /**
     * Being attributed is not enough on its own, because isFbAttributeTo also requires the user to
     * be logged out.
     */
    var is_fb_attributed: Int = 0//1归属  0不归属

    /**
     * Holds the latest popup from openLogin, and each call replaces it.
     */
    private var loginFragmentPop: LoginFragmentPop? = null
    /**
     * Holds only the most recently opened Facebook popup, which is what isFacebookShowing checks.
     */
    private var facebookSignPop: FacebookSignPop? = null

    const val APP_RESTART_UP_NUM = 2//app重启为了第二次进入时弹窗
    const val REWARD_FACEBOOK_NUM = 3//任务奖励弹出关注最多三次
    const val TAG = "AccountUtil"

    /**
     * Marks the type as handled today, so isSameDay(type) returns true until the date changes.
     */
    private fun saveLastShowTime(type: Int) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.putString("lastExecutionDate_$type", getCurrentDate())
    }

    private fun getCurrentDate(): String {
        // Saving and comparing use this same format, so the day boundary follows the device's
        // default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    fun isFbAttributeTo(): Boolean {
        AppLog.i(TAG, "=======is_fb_attributed:::${is_fb_attributed}")
        return !isUserLogin() && is_fb_attributed == 1
    }

    fun isSameDay(type: Int): Boolean {
        val mmkv = MMKV.defaultMMKV()
        val lastExecutionDate = mmkv.decodeString("lastExecutionDate_$type", "")
        return TextUtils.equals(getCurrentDate(), lastExecutionDate)
    }

    fun isUserLogin(): Boolean {
        return MMKV.defaultMMKV().decodeBool("isLogin", false)
    }

    fun openLogin(activity: Activity) {
        if (isUserLogin()) return
        loginFragmentPop = XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .isViewMode(false)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .moveUpToKeyboard(false)
            .asCustom(LoginFragmentPop(activity)) as LoginFragmentPop
        loginFragmentPop?.setPageType("app_start_up")
        loginFragmentPop?.show()
    }

    fun isFacebookShowing(): Boolean {
        return facebookSignPop?.isShow == true
    }

    //奖励任务弹出关注  判断是否弹出
    fun checkShowFaceBookDialog(type: Int, activity: Activity) {
        // Example: on the same day a count of 2 becomes 3 and the popup is tried, while a count of
        // 3 does nothing. On a new day the count resets to 1 and the popup is tried. The count
        // rises even when openFaceBookLogin declines, and the date is saved in every branch.
        val mmkvs = MMKVUtils
        val rewardFaceBookDialogNum =
            mmkvs.rewardFaceBookDialogNum//奖励任务弹出关注每天最多三次
        val isSameDay = isSameDay(type)
        if (isSameDay) {
            if (rewardFaceBookDialogNum < REWARD_FACEBOOK_NUM) {
                mmkvs.rewardFaceBookDialogNum = rewardFaceBookDialogNum + 1
                openFaceBookLogin(activity, "award")
            }
        } else {
            //第二天重新出发第一次
            mmkvs.rewardFaceBookDialogNum = 1
            openFaceBookLogin(activity, "award")
        }
        saveLastShowTime(type)
    }

    //检查app重启在第二次打开app 首页弹出关注
    fun checkAppStartUp(activity: Activity) {
        val mmkvUtils = MMKVUtils
        val appStartUpNum = mmkvUtils.appStartUpNum//有效的app重启次数
        //判断当天是否展示过
        val currentDayFaceBookShow = mmkvUtils.currentDayFaceBookShow
        AppLog.i(
            TAG,
            "=====checkAppStartUp===currentDayFaceBookShow==${currentDayFaceBookShow}===appStartUpNum==$appStartUpNum"
        )
        //第二次启动app 弹窗 下次启动app 当天最多弹出一次
        if (appStartUpNum >= APP_RESTART_UP_NUM && !currentDayFaceBookShow) {
            if (isFbAttributeTo()) {
                openFaceBookLogin(activity, "app_start_up")
            }
            // The flag is set even when the user is not attributed, so no further start-up attempt
            // happens that day.
            mmkvUtils.currentDayFaceBookShow = true
        }
    }

    //app 重启次数的记录
    fun recordAppStartUpNum(type: Int) {
        val mmkvUtils = MMKVUtils
        val appStartUpNum = mmkvUtils.appStartUpNum//app重启次数
        val isSameDay = isSameDay(type)//今天是否记录了app重启
        AppLog.i(
            TAG,
            "=====recordAppStartUpNum===isSameDay==${isSameDay}===appStartUpNum==$appStartUpNum"
        )
        // The count is incremented first and then overwritten on a new day, so yesterday's 5
        // becomes 1 rather than 6. The shown flag is also cleared so that checkAppStartUp can fire
        // again.
        mmkvUtils.appStartUpNum = appStartUpNum + 1
        if (!isSameDay) {//不是同一天 重置次数为1（今天的第一次重启）
            mmkvUtils.appStartUpNum = 1
            mmkvUtils.currentDayFaceBookShow = false
        }
        saveLastShowTime(type)
    }

    //填写充值和展示弹窗 的source_page
    fun getSourcePage(pageType: String, isSourceScene: Boolean = false): String {
        var sourcePage = when (pageType) {
            "app_start_up", "recharge_pop" -> {//充值和展示弹窗用到
                // Only these two page types are resolved from the foreground activity.
                // MainActivity is split further by tab, so "recharge_pop" on tab 1 gives "short",
                // and tabs other than 0 and 1 fall back to pageType.
                when (val currentActivity = AppManager.getAppManager().currentActivity()) {
                    is MainActivity -> {
                        when (currentActivity.curNavIndex) {
                            0 -> "home"
                            1 -> "short"
                            else -> pageType
                        }
                    }

                    is VideoActivity -> "play"
                    is TopUpActivityNew -> "top_up"
                    is MemberCarnivalActivity -> "member_carnival"
                    is PromoteActivity -> "discount_landing_page"
                    else -> pageType
                }
            }

            else -> {
                pageType
            }
        }
        // This runs after the mapping, so "award" becomes "reward" unless isSourceScene is true.
        sourcePage = if (pageType == "award" && !isSourceScene) {//奖励任务
            "reward"
        } else {
            sourcePage
        }

        return sourcePage
    }

    fun openFaceBookLogin(activity: Activity?, pageType: String): Boolean {
        if (activity == null) return false
        // Returns false without showing anything when the activity is null or the user is logged
        // in or not attributed. A return of true means a popup was built and shown.
        if (!isFbAttributeTo()) return false
        facebookSignPop = XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .isViewMode(false)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .moveUpToKeyboard(false)
            .asCustom(FacebookSignPop(activity)) as FacebookSignPop
        facebookSignPop?.setPageType(pageType)
        facebookSignPop?.show()
        return true
    }

    //用户中心关注展示
    fun openFaceBookLoginForUser(activity: Activity?, pageType: String, isClick: Boolean): Boolean {
        if (activity == null) return false
        if (!isFbAttributeTo()) return false
        // A click has its own once-per-day date under USER_SIGN_IN_TYPE, separate from the reward
        // count and the start-up flag, so a second click on the same day returns false.
        if (isClick) {//点击展示，一天展示一次，不影响其他任务弹窗逻辑
            val isSameDay = isSameDay(USER_SIGN_IN_TYPE)
            if (isSameDay) {
                return false
            }
            facebookSignPop = XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(FacebookSignPop(activity)) as FacebookSignPop
            facebookSignPop?.setPageType(pageType)
            facebookSignPop?.show()
            saveLastShowTime(USER_SIGN_IN_TYPE)
            return true
        } else {
            // A non-click request has no daily limit here and follows only the checks in
            // openFaceBookLogin.
            return openFaceBookLogin(activity, pageType)
        }
    }
}
