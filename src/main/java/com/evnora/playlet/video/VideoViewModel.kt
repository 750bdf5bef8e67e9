/*
 * Holds the state of a video playback screen and forwards most requests to shared modules for
 * theaters, accounts, recommendations, orders and ads, so the screen deals with one object. The
 * chapters being played live in dataList, built by submitDataList. currentIndex and
 * currentPosition pick the chapter and the progress that the history reports, chapter lookups and
 * watch-duration recording read. A timer started in viewModelScope records watch time and updates
 * the shared rewards in WatchRewardManager. init saves the popup page type that deInit later
 * restores, so the two must be called as a pair, and reset clears the per-session playback fields.
 */
package com.evnora.playlet.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnora.playlet.admob.AdUtil
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.api.response.ResTheaterDetailNew
import com.evnora.playlet.api.response.ResTheaterSuggest
import com.evnora.playlet.api.response.ResUserCanBuySVip
import com.evnora.playlet.billing.XBillingClient
import com.evnora.playlet.debug.DebugConfig
import com.evnora.playlet.history.HistoryCache
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.SubtitleManager
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.mgr.WatchRecordManager
import com.evnora.playlet.mgr.WatchRewardManager
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.module.ActivityModule
import com.evnora.playlet.module.CollectModule
import com.evnora.playlet.module.OrderModule
import com.evnora.playlet.module.RecommendModule
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.module.VersionModule
import com.evnora.playlet.services.AdService
import com.evnora.playlet.services.PopUpService
import com.evnora.playlet.services.ServiceCenter
import com.evnora.playlet.services.entity.s2c.S2CTheaterRecommend
import com.evnora.playlet.services.entity.s2c.S2CTheaterRecommendTitle
import com.evnora.playlet.util.LogX
import com.evnora.playlet.video.bean.VideoBean
import com.tencent.mmkv.MMKV
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Job

import org.simple.eventbus.EventBus

class VideoViewModel @JvmOverloads constructor(
    private val mPopupService: PopUpService = ServiceCenter.POPUP(),
    private val mAdService: AdService = ServiceCenter.AD(),
    private val mTheaterModule: TheaterModule = TheaterModule.getInstance(),
    private val mAccountModule: AccountModule = AccountModule.getInstance(),
    private val mActivityModule: ActivityModule = ActivityModule.getInstance(),
    private val mCollectModule: CollectModule = CollectModule.getInstance(),
    private val mOrderModule: OrderModule = OrderModule.getInstance(),
    private val mRecommendModule: RecommendModule = RecommendModule.getInstance(),
    private val mVersionModule: VersionModule = VersionModule.getInstance(),
) : ViewModel() {

    /**
     * Index into dataList. recordHistoryTime and recordHistoryTimeSixSec index
     * dataList[currentIndex] after only an emptiness check, so it must stay within 0 until
     * dataList.size while the list is non-empty. getChapterInfo range-checks it and returns null
     * instead.
     */
    var currentIndex: Int = 0

    /**
     * Reset to zero by sendUserCanBuySVip and by reset, and compared against
     * CAN_BUY_SVIP_PLAY_COUNT_THRESHOLD.
     */
    private var canBuySVipPlayCount = 0

    fun incrementCanBuySVipPlayCount() {
        canBuySVipPlayCount++
    }

    /**
     * With the threshold of 2, this is false after zero or one increment and true from the second
     * increment on, until the next reset.
     */
    fun isReachCanBuySVipPlayThreshold(): Boolean {
        return canBuySVipPlayCount >= CAN_BUY_SVIP_PLAY_COUNT_THRESHOLD
    }

    var isIsSeekComplete: Boolean = false

    /**
     * Read in milliseconds by the history reports, which divide by 1000 and truncate. For example,
     * 12345 becomes 12 seconds.
     */
    var currentPosition = 0L

    /**
     * Subtracted from System.currentTimeMillis() to get the loading time in status-1 history
     * reports, so it must come from the same clock.
     */
    var startPlayTime = 0L

    /**
     * Sent as the page type of history reports, where null is replaced by "normal".
     */
    var theaterType: String? = null

    var isOpenLoginView: Boolean = false

    /**
     * Raised by sendUserBaseForVideo when the user is not SVip at the time of the call, and
     * cleared only by reset.
     */
    var isSwitchToSVipQualityAfterRecharge = false

    var isIsLoadingBegin = false

    var mS2CTheaterRecommend: S2CTheaterRecommend? = null
    var mS2CTheaterRecommendTitle: S2CTheaterRecommendTitle? = null

    fun getRespTheaterSuggest() = mRecommendModule.respTheaterSuggest

    fun setRespTheaterSuggest(respData: ResTheaterSuggest?) {
        mRecommendModule.setRespTheaterSuggest(respData)
    }

    fun getRespNormalTheaterSuggest() = mRecommendModule.respNormalTheaterSuggest

    fun setRespNormalTheaterSuggest(respData: ResTheaterSuggest?) {
        mRecommendModule.setNormalTheaterSuggest(respData)
    }

    fun getRespAdTheaterSuggest() = mRecommendModule.respAdTheaterSuggest

    fun setRespAdTheaterSuggest(respData: ResTheaterSuggest?) {
        mRecommendModule.setAdTheaterSuggest(respData)
    }

    fun getResTheaterSuggestType() = mRecommendModule.respTheaterSuggestType

    fun isRespAdTheaterSuggestDataExist() = mRecommendModule.isRespAdTheaterSuggestDataExist()

    fun isRespNormalTheaterSuggestDataExist() = mRecommendModule.isRespNormalTheaterSuggestDataExist()

    fun isRespTheaterSuggestDataExist() = mRecommendModule.isRespTheaterSuggestDataExist()

    var currentDownloadSpeed = 0L

    /**
     * Every history report calls this with the current time before it sends its request.
     */
    fun setLassViewVideoTime(lassViewVideoTime: Long) {
        mTheaterModule.lassViewVideoTime = lassViewVideoTime
    }

    // queryOrder fun
    fun fetchOrderMethodByDataPosition(dataPosition: String?, theater_id: Int) = mOrderModule.FetchOrderMethodByDataPosition(dataPosition, theater_id)

    /**
     * Wraps the single google_id in a list and queries subscription product details. The result
     * goes to the closure instead of being returned.
     */
    fun getGooglePrice(product: ResOrderList.Product) {
        val productID = arrayListOf<String>()
        productID.add(product.google_id)
        XBillingClient.getInstance().QueryProductDetailsSubs(
            productID,
            VideoViewModelGetGooglePriceClosure(),
        )
    }

    /**
     * The status argument is forwarded as the part parameter, and a literal 1 fills the status
     * parameter. With status 1, total_time is fixed at 1 and a trace id is attached, for example
     * user "42" at time 1000 gives "42_1000_0". With any other status, total_time is the position
     * in whole seconds.
     */
    fun recordHistoryTime(status: Int) {
        if (dataList.isNotEmpty()) {
            val data = dataList[currentIndex]
            val sec = ((currentPosition.toDouble()) / 1000).toInt()
            val curType = theaterType ?: "normal"
            // Runs for every status, including status 1 when the report below is skipped because
            // chapter info is null.
            HistoryCache.getInstance().AddLocalHistory(true)
            if (status == 1) {
                val timePoint = System.currentTimeMillis()
                val tracId = getUserIDString() + "_${timePoint}_0"
                val endLoadingTime = System.currentTimeMillis()
                // Time elapsed since startPlayTime. endLoadingTime is read just before this line.
                val loadingTime = endLoadingTime - startPlayTime
                val chapterInfo = getCurChapterInfo()
                // getCurChapterInfo uses the same currentIndex as data above, so here it is null
                // only when that item's chapterVo is null.
                if (chapterInfo != null) {
                    val url = chapterInfo.videoUrl
                    setLassViewVideoTime(System.currentTimeMillis())
                    sendTheaterRecordHistoryTimeOneSec(
                        data.chapterVo.theater_id,
                        data.chapterVo.chapter_id,
                        1,
                        1,
                        status,
                        tracId,
                        loadingTime,
                        url,
                        curType,
                    )
                }
            } else {
                setLassViewVideoTime(System.currentTimeMillis())
                // Sent without a chapter-info check, unlike the status-1 branch.
                sendTheaterRecordHistoryTime(
                    data.chapterVo.theater_id,
                    data.chapterVo.chapter_id,
                    1,
                    sec,
                    status,
                    curType,
                )
            }
        }
    }

    /**
     * Uses the same argument mapping as the non-1 branch of recordHistoryTime. It adds no local
     * history entry and performs no chapter-info check.
     */
    fun recordHistoryTimeSixSec(status: Int) {
        if (dataList.isNotEmpty()) {
            val data = dataList[currentIndex]
            val sec = ((currentPosition.toDouble()) / 1000).toInt()
            val curType = theaterType ?: "normal"
            setLassViewVideoTime(System.currentTimeMillis())
            sendTheaterRecordHistoryTimeSixSec(
                data.chapterVo.theater_id,
                data.chapterVo.chapter_id,
                1,
                sec,
                status,
                curType,
            )
        }
    }

    /**
     * The parameter order is status, then total_time, then part. Callers pass 1 as status and
     * their own status value as part.
     */
    private fun sendTheaterRecordHistoryTime(
        theater_id: Int,
        chapter_id: Int,
        status: Int,
        total_time: Int,
        part: Int,
        tdPageType: String,
    ) = mTheaterModule.SendTheaterRecordHistoryTime(theater_id, chapter_id, status, total_time, part, tdPageType)

    private fun sendTheaterRecordHistoryTimeSixSec(
        theater_id: Int,
        chapter_id: Int,
        status: Int,
        total_time: Int,
        part: Int,
        tdPageType: String,
    ) = mTheaterModule.SendTheaterRecordHistoryTimeSixSec(theater_id, chapter_id, status, total_time, part, tdPageType)

    private fun sendTheaterRecordHistoryTimeOneSec(
        theater_id: Int,
        chapter_id: Int,
        status: Int,
        total_time: Int,
        part: Int,
        traceId: String,
        loadingTime: Long,
        url: String?,
        tdPageType: String,
    ) = mTheaterModule.SendTheaterRecordHistoryTimeOneSec(
        theater_id,
        chapter_id,
        status,
        total_time,
        part,
        traceId,
        loadingTime,
        url,
        tdPageType,
    )

    // theater fun
    fun isEnoughUnlock(chapter_id: Int) = mTheaterModule.isEnoughUnlock(chapter_id)

    fun getTheaterInfo() = mTheaterModule.GetTheaterInfo()

    fun isNeedReGetDetail() = mTheaterModule.isNeedReGetDetailNew

    fun setNeedReGetDetail(isNeed: Boolean) {
        mTheaterModule.isNeedReGetDetailNew = isNeed
    }

    fun getCurPlayChapter() = mTheaterModule.curPlayChapter
    fun setCurPlayChapter(curPlayChapter: Int) {
        mTheaterModule.curPlayChapter = curPlayChapter
    }

    /**
     * Passes currentIndex, so the answer follows the chapter currently selected in this ViewModel.
     */
    fun getCurTheaterIsCloseAdUnlock() = mTheaterModule.GetCurTheaterIsCloseAdUnlock(currentIndex)
    fun isTopupAdOpen() = mTheaterModule.isTopUpAdOpen()

    fun getTheaterFullSaleInfo(theater_ids: IntArray?) = mTheaterModule.getTheaterFullSaleInfo(theater_ids)

    /**
     * Cleared only by reset.
     */
    var isSwitchedToSVipQuality = false // 只切换一次


    fun sendTheaterDetailNewSub(theaterId: Int) {
        mTheaterModule.SendTheaterDetailNewSub(theaterId)
    }

    fun sendTheaterDetail(
        theaterId: Int,
        fromPage: String?,
        fromAction: String?,
        recommendType: String?,
        startPopupRecommend: Boolean,
    ) {
        mTheaterModule.SendTheaterDetailNew(
            theaterId,
            fromPage,
            fromAction,
            recommendType,
            startPopupRecommend,
        )
    }

    fun sendTheaterPreview(
        theaterId: Int,
        theaterType: String?,
        columnTypeId: Int,
        recommendType: String?,
        startPopupRecommend: Boolean,
    ) {
        mTheaterModule.SendTheaterPreView(
            theaterId,
            theaterType,
            columnTypeId,
            recommendType,
            startPopupRecommend,
        )
    }

    fun sendTheaterSuggestComplete(theaterId: Int, nextId: Int) {
        mRecommendModule.sendTheaterSuggestComplete(theaterId, nextId)
    }

    fun sendTheaterSuggestWatchDuration(theaterId: Int, duration: Int, finish: Int, recommend_type: Int) {
        mRecommendModule.SendTheaterSuggest(theaterId, duration, finish, recommend_type)
    }

    // config fun
    fun postNewConfig() = mAdService.PostNewConfig()

    fun wasLoadTimeMoreThan5Min() = mAdService.wasLoadTimeMoreThan5Min()

    fun getAdConfig() = mAdService.getAdConfig()

    fun getAdUnitConfig(position: AdUtil.Position?) = mAdService.getAdUnitConfig(position)

    fun getBaseHttpParams(): HttpParams? = mAccountModule.GetBaseHttpParams()

    // account fun
    fun getUserID() = mAccountModule.userID.toInt()

    fun getUserIDString(): String? = mAccountModule.userIDString

    fun getUserType() = mAccountModule.GetUserType()

    fun isUserSVip() = mAccountModule.isUserSVip()

    /**
     * The flag is raised from the SVip state before the user-base refresh is requested, and is
     * never lowered here.
     */
    fun sendUserBaseForVideo() {
        if (!mAccountModule.isUserSVip()) {
            isSwitchToSVipQualityAfterRecharge = true
        }
        mAccountModule.SendUserBaseForVideo()
    }

    /**
     * Written with postValue, so the network callback may run on any thread. Readers see the value
     * only after the main thread applies it.
     */
    private val _canBuySVipFlow = MutableLiveData<ResUserCanBuySVip.UserCanBuySVip>()
    private var timerJob: Job? = null
    /**
     * Created once per ViewModel with a closure that holds this instance. startRecordWatchDuration
     * and stopRecordWatchDuration start and cancel it through timerJob.
     */
    private val timer = WatchDramaDurationTimer(VideoViewModelTimerClosure(this))

    val vipUpgradeLiveData = MutableLiveData<ResOrderList.Product>()

    // 观看时长
    val watchDuration: LiveData<Long> = WatchRewardManager.watchDuration
    /**
     * Both this and watchDuration expose LiveData owned by WatchRewardManager, so every ViewModel
     * instance observes the same values.
     */
    val watchDurationMode: LiveData<Int> = WatchRewardManager.watchDurationMode
    val bonus: LiveData<Int> = WatchRewardManager.bonus

    val canBuySVipFlow: LiveData<ResUserCanBuySVip.UserCanBuySVip> = _canBuySVipFlow

    /**
     * The play counter is reset before the request is sent. A response with null data, or an
     * error, leaves the previous LiveData value in place.
     */
    fun sendUserCanBuySVip() {
        canBuySVipPlayCount = 0
        mAccountModule.SendUserCanBuySVip(
            object : SimpleCallBack<ResUserCanBuySVip>() {
                override fun onSuccess(t: ResUserCanBuySVip?) {
                    // Returns without posting when the response or its data is null.
                    val result = t?.data ?: return
                    _canBuySVipFlow.postValue(result)
                }

                override fun onError(e: ApiException?) {
                }
            },
        )
    }

    /**
     * False until a successful response has been applied, because the value is null before then.
     * isGracePeriod follows the same rule.
     */
    val isUserCanBuySVip: Boolean get() = _canBuySVipFlow.value?.status == 1

    val isGracePeriod: Boolean get() = _canBuySVipFlow.value?.isGracePeriod == 1

    fun postSVipTimeout() {}

    fun postNewTheaterRecommend() {}

    fun updateUserBase() = mAccountModule.UpdateUserBase()

    /**
     * Reads AccountModule.getInstance() directly instead of mAccountModule. It is true only when
     * the account is in the grace period and grace-period unlock is allowed.
     */
    fun isCanSVipGracePeriodUnlock(): Boolean {
        return if (AccountModule.getInstance().isSVipGracePeriod) {
            AccountModule.getInstance().isCanSVipGracePeriodUnlock
        } else {
            false // 非优享宽限期不支持的解锁类型
        }
    }

    /**
     * Only a non-null product is posted to vipUpgradeLiveData. Errors and null results leave it
     * unchanged.
     */
    fun getUpgradeVipData(theaterId: Int, chapterId: Int) {
        mTheaterModule.getUpgradeVipData(
            theaterId,
            chapterId,
            object : SimpleCallBack<ResOrderList.Product?>() {
                override fun onError(e: ApiException?) {
                }

                override fun onSuccess(t: ResOrderList.Product?) {
                    if (t != null) {
                        vipUpgradeLiveData.postValue(t)
                    }
                }
            },
        )
    }

    // collect fun
    fun checkNewUserTip(wasHistory: Boolean) {
        // The saved flag is cleared before the event is posted, so the tip is shown at most once.
        // It is skipped entirely when wasHistory is true.
        if (mCollectModule.GetNewUserTip() && !wasHistory) {
            mCollectModule.SaveNewUserTip(false)
            EventBus.getDefault().post(0, "on_show_history_tip")
        }
    }

    // activity fun
    fun isSignToday() = mActivityModule.IsSignToday()

    // version fun
    fun getAdUnlockLimit() = mAccountModule.adUnlockLimit

    fun getExitRecommendShowLimit() = mVersionModule.exitRecommendShowLimit

    fun isReachAdUnlockLimit() = mAccountModule.isReachAdUnlockLimit()

    /**
     * Returns null when no URL is generated. When the requested language differs from the current
     * one, a toast=1 query parameter is added and the new language is saved. For example,
     * "a/sub.vtt?v=2" becomes "a/sub.vtt?v=2&toast=1", and "a/sub.vtt" becomes
     * "a/sub.vtt?toast=1".
     */
    fun getSubtitleUrlByChapterIdAndLanguage(chapter_id: Int, specified_language_abbr: String?): String? {
        // 获取字幕地址
        val subTitleUrl = SubtitleManager.getInstance().GenSubtitleUrl(specified_language_abbr, chapter_id)
        if (subTitleUrl == null) return null
        var url = subTitleUrl
        if (specified_language_abbr != SubtitleManager.getInstance().GetCurLanguageAbbr()) {
            // 提示
            url += (if (subTitleUrl.contains("?")) "&" else "?") + "toast=1"
            // 保存本地
            SubtitleManager.getInstance().SaveLocalLanguageAbbr(specified_language_abbr)
        }
        return url
    }

    fun sendLoggerReport(params: HttpParams?) {
        mVersionModule.SendLoggerReport(params)
    }

    fun sendSubGracePeriodChapter(theaterId: Int, finish: Int) {
        mTheaterModule.SendSubGracePeriodChapter(theaterId, finish, null)
    }

    fun sendTheaterSubChapter(theaterId: Int, chapterId: Int) {
        mTheaterModule.SendTheaterSubChapter(theaterId, chapterId)
    }

    fun sendTheaterSubChapterWithLoading(theaterId: Int, chapterId: Int) {
        mTheaterModule.SendTheaterSubChapterWithLoading(theaterId, chapterId)
    }

    /**
     * The one list instance is cleared and refilled by submitDataList, so any reference to it sees
     * later submissions.
     */
    val dataList: MutableList<VideoBean> = mutableListOf()

    /**
     * Returns null and logs on an empty list, an index outside 0 until size, or a null chapterVo.
     */
    fun getChapterInfo(index: Int): ResTheaterDetailNew.Chapter? {
        if (dataList.isNotEmpty()) {
            if (index >= 0 && index < dataList.size) {
                val data: VideoBean = dataList[index]
                return if (data.chapterVo != null) {
                    data.chapterVo
                } else {
                    LogX.e(TAG, "data == null || data.chapterVo == null?")
                    null
                }
            } else {
                LogX.e(TAG, "cur_index range is exceeded?")
            }
        } else {
            LogX.e(TAG, "dataList == null?")
        }
        return null
    }

    fun getCurChapterInfo(): ResTheaterDetailNew.Chapter? {
        val index = currentIndex
        val chapterVo = getChapterInfo(index)
        return chapterVo
    }


    /**
     * Skips everything when there is no current chapter. Otherwise it records the duration first,
     * then updates the current reward value from WatchRewardManager and notifies with the result,
     * so the reward update follows the recording.
     */
    suspend fun handleWatchDurationUpdate(duration: Long, totalDuration: Long) {
        val chapterInfo = getCurChapterInfo()
        if (chapterInfo == null) {
            AppLog.w(TAG, "handleWatchDurationUpdate: chapterInfo is null, skip recording")
            return
        }
        if (DebugConfig.isDebug()) {
            AppLog.d(TAG, "handleWatchDurationUpdate: chapterId=${chapterInfo.chapter_id}, theaterId=${chapterInfo.theaterId}, duration=$duration, totalDuration=$totalDuration")
        }
        WatchRecordManager.getInstance().recordWatchedDuration(duration, chapterInfo.theaterId, chapterInfo.chapter_id, totalDuration)
        val reward = WatchRewardManager.watchReward.value
        val updatedReward = WatchRewardManager.updateWatchReward(reward)
        WatchRewardManager.notifyWatchRewardUpdate(updatedReward)
    }

    fun markWatchVideoToday() = WatchRewardManager.markWatchVideoToday()

    /**
     * Any running job is cancelled before the new one starts, so at most one timer job is held.
     * The job runs in viewModelScope and is therefore cancelled when the ViewModel is cleared.
     */
    fun startRecordWatchDuration(totalDuration: Long) {
        val chapterInfo = getCurChapterInfo()
        val chapterId = chapterInfo?.chapter_id
        val theaterId = chapterInfo?.theaterId
        AppLog.d(TAG, "startRecordWatchDuration: chapterId=$chapterId, theaterId=$theaterId, totalDuration=$totalDuration")
        timerJob?.cancel()
        timerJob = timer.start(viewModelScope, totalDuration)
    }

    fun stopRecordWatchDuration() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Replaces the whole list but leaves currentIndex unchanged. Each uuid is theater id and
     * chapter id joined by an underscore, for example theater 7 and chapter 3 give "7_3".
     */
    fun submitDataList(list: List<ResTheaterDetailNew.Chapter>): MutableList<VideoBean> {
        dataList.clear()
        for (i in list.indices) {
            val itemData = list[i]
            dataList.add(VideoBean().apply {
                video_url = itemData.video_url
                h265_video_url = itemData.h265_video_url
                uuid = "${itemData.theater_id}_${itemData.chapter_id}"
                chapterVo = itemData
            })
        }
        return dataList
    }

    /**
     * focusIndex is the last index whose chapter matches, or 0 when none matches. lastUnlockIndex
     * is the highest index with is_unlock == 1, or 0 when none is unlocked. The minimum never
     * points past the last unlocked chapter. With chapters 0 to 4 unlocked, asking for the chapter
     * at index 7 gives 4, and asking for index 2 gives 2.
     */
    fun getFixIndex(chapterId: Int): Int {
        var focusIndex = 0
        for (i in dataList.indices) {
            val item = dataList[i]
            if (item.chapterVo.chapter_id == chapterId) {
                focusIndex = i
            }
        }

        var lastUnlockIndex = 0
        for (i in (dataList.size - 1) downTo 0) {
            val item = dataList[i]
            if (item.chapterVo.is_unlock == 1) {
                lastUnlockIndex = i
                break
            }
        }
        return minOf(focusIndex, lastUnlockIndex)
    }

    // 检查是否需要显示相关提示
    fun checkWatchRewardDuration(): Boolean {
        val duration = WatchRewardManager.watchDuration.value ?: 0L
        if (duration < 1000) {
            val userBase = AccountModule.getInstance().resUserBase?.data ?: return false
            if (userBase.has_shown_help_popup != 1) {
                EventBus.getDefault().post(0, "on_show_quick_left_drama_qa_event")
                AppLog.i(TAG, "触发了反馈剧集弹窗展示")

                return true
            } else {
                AppLog.i(TAG, "触发了反馈剧集弹窗展示，但反馈剧集弹窗已弹过")

                WatchRewardManager.markPopupShow(2)
            }
        } else if (duration < 60 * 1000) {
            AppLog.i(TAG, "触发了剧集奖励弹窗展示")
            EventBus.getDefault().post(0, "on_show_watch_and_get_bonus_event")

            WatchRewardManager.markPopupShow(2)
            return true
        }
        return false
    }

    fun claimWatchRewards() {
        WatchRewardManager.claimWatchRewards("play", "play")
    }

    fun checkOpenVipTimeoutView(): Boolean = false

    fun checkOpenNewTheaterRecommend(): Boolean = false

    /**
     * Saved by init and restored by deInit.
     */
    private var mPreTdPopupPageType: TDAnalyticsMgr.TDPopupPageType? = null

    companion object {
        private const val TAG = "VideoViewModel"
        @JvmStatic
        var isEnterVideoActivity = false
        const val CAN_BUY_SVIP_PLAY_COUNT_THRESHOLD = 2

    }

    /**
     * Formats with the default locale at each call, so it should match what updateExecutionDate
     * stored under the same locale.
     */
    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * The storage key is the given key followed by the user ID, and a null key becomes the text
     * "null". It returns false only when updateExecutionDate already stored today's date for that
     * key and user.
     */
    fun shouldExecuteToday(key: String?): Boolean {
        val mmkv = MMKV.defaultMMKV()
        val lastExecutionDate = mmkv.decodeString(key + getUserID(), "")
        val currentDate = getCurrentDate()
        return lastExecutionDate != currentDate
    }

    /**
     * Pairs with shouldExecuteToday: after this call, shouldExecuteToday returns false for the
     * same key and user until the date changes.
     */
    fun updateExecutionDate(key: String?) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.putString(key + getUserID(), getCurrentDate())
    }

    /**
     * Clears per-session playback state only. dataList, isOpenLoginView and the recommendation
     * objects keep their values.
     */
    fun reset() {
        currentIndex = 0
        currentPosition = 0L
        canBuySVipPlayCount = 0

        startPlayTime = 0L
        isSwitchedToSVipQuality = false
        isSwitchToSVipQualityAfterRecharge = false
        currentDownloadSpeed = 0L
        theaterType = null
        isIsLoadingBegin = false
        isIsSeekComplete = false
    }

    /**
     * Must be paired with deInit. The previous popup page type is saved before it is replaced with
     * Play, so deInit can restore it.
     */
    fun init() {
        AdUtil.preloadAdByPosition(AdUtil.Position.VIDEO)
        VersionModule.AppState = VersionModule.APP_STATE.PLAY_VIDEO
        mPreTdPopupPageType = TDAnalyticsMgr.getInstance().tdPopupPageType
        TDAnalyticsMgr.getInstance().tdPopupPageType = TDAnalyticsMgr.TDPopupPageType.Play
    }

    /**
     * Restores the page type saved by init, which is null if init never ran. The app state is set
     * to LOGIN whatever it was before init.
     */
    fun deInit() {
        TDAnalyticsMgr.getInstance().tdPopupPageType = mPreTdPopupPageType
        VersionModule.AppState = VersionModule.APP_STATE.LOGIN
    }

}
