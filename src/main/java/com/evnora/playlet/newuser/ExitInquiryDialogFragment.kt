/*
 * Shows an exit survey dialog with a close button and four answer buttons, each of which logs a
 * click, runs its own follow-up and then dismisses the dialog. showDialog packs the source page
 * and the theater and chapter ids into the arguments, which onCreate reads back before logging the
 * exposure. onCreate also marks the prompt as shown and registers the dialog with
 * DialogPlayStatusManager. onDismiss and onDestroy both unregister it. Answers A and B open
 * StyleTagDialogFragment, answer C sets auto quality and uploads a buffering report, and answer D
 * opens the feedback screen.
 */
package com.evnora.playlet.newuser

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnora.playlet.R
import com.evnora.playlet.databinding.DialogExitInquiryBinding
import com.evnora.playlet.history.LastWatchManager
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.COSQCloudMgr
import com.evnora.playlet.mgr.DialogPlayStatusManager
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.NetMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.user.FeedbackEditActivity
import com.evnora.playlet.video.toast.ToastUtils

/**
 * 退出拦截 + 强访谈 弹窗
 * 带单问卷：4 个出口（A/B/C/D）
 */
class ExitInquiryDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "ExitInquiryDialog"
        private const val ARG_SOURCE_PAGE = "source_page"
        private const val ARG_THEATER_ID = "theater_id"
        private const val ARG_CHAPTER_ID = "chapter_id"

        /** 弹窗名称（用于上报） */
        const val POPUP_NAME = "exit_guide_first_3_eps"

        /**
         * 显示问卷弹窗
         * @param fragmentManager FragmentManager
         * @param sourcePage 来源页面
         * @param theaterId 当前剧ID（视频卡顿时上报用）
         * @param chapterId 当前章节ID（视频卡顿时上报用）
         * @param onDismiss 弹窗关闭回调
         */
        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            sourcePage: String,
            theaterId: Int = 0,
            chapterId: Int = 0,
            onDismiss: (() -> Unit)? = null
        ) {
            // The arguments and the callback are set before show, so onCreate can already read
            // sourcePage and the ids when the fragment is created.
            val dialog = ExitInquiryDialogFragment().apply {
                arguments = bundleOf(
                    ARG_SOURCE_PAGE to sourcePage,
                    ARG_THEATER_ID to theaterId,
                    ARG_CHAPTER_ID to chapterId
                )
                onDismissListener = onDismiss
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    /**
     * This is assigned in onCreateView. setupClickListeners reads it from onViewCreated, so the
     * listeners can only be attached after inflation.
     */
    private lateinit var viewBinding: DialogExitInquiryBinding

    /** 弹窗来源页面 */
    private var sourcePage: String = ""

    /** 当前剧ID（用于视频卡顿上报） */
    private var theaterId: Int = 0

    /** 当前章节ID（用于视频卡顿上报） */
    private var chapterId: Int = 0

    /** 弹窗关闭回调 */
    var onDismissListener: (() -> Unit)? = null

    // ================= 生命周期 =================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false // 点击空白不消失
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialog)

        // 初始化腾讯云SDK
        COSQCloudMgr.getInstance().init(null)

        // 获取参数
        arguments?.let {
            // A missing source page becomes "play". A missing id becomes 0, and
            // submitBufferingFeedback treats 0 as unknown and falls back to the last watched
            // episode.
            sourcePage = it.getString(ARG_SOURCE_PAGE, "play")
            theaterId = it.getInt(ARG_THEATER_ID, 0)
            chapterId = it.getInt(ARG_CHAPTER_ID, 0)
        }

        AppLog.i(TAG, "onCreate: sourcePage=$sourcePage, theaterId=$theaterId, chapterId=$chapterId")

        // 标记已弹出
        NewUserExitInquiryManager.markPrompted()

        // 上报曝光事件
        logPopupShow()

        // 注册到播放状态管理器
        DialogPlayStatusManager.addDialog(this)
    }

    /**
     * The window background is made transparent so that only the inflated layout's own background
     * is visible around the content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogExitInquiryBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val metrics = resources.displayMetrics
            // The dialog width is 85% of the screen width, truncated to an integer. For example,
            // 1080 px gives 918 px, and the height wraps the content.
            val width = (metrics.widthPixels * 0.85).toInt()
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every answer button ends in dismissAllowingStateLoss, so this callback runs after each
        // answer as well as after the close button. It runs before the dialog leaves
        // DialogPlayStatusManager.
        onDismissListener?.invoke()
        // 从播放状态管理器移除
        DialogPlayStatusManager.removeDialog(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 确保从播放状态管理器移除（Fragment销毁时）
        DialogPlayStatusManager.removeDialog(this)
    }

    // ================= 点击事件 =================

    private fun setupClickListeners() {
        // 关闭按钮
        viewBinding.ivClose.setOnClickListener {
            // The close path only dismisses; no click event is sent to either analytics back end.
            AppLog.d(TAG, "onClick: 关闭按钮")
            // 注：关闭按钮点击不上报埋点，直接关闭弹窗
            dismissAllowingStateLoss()
        }

        // 出口A：题材不喜欢 -> 跳转 StyleTagDialogFragment
        viewBinding.btnNotInterestedGenre.setOnClickListener {
            AppLog.i(TAG, "onClick: 选项A - 题材不喜欢")
            // ordinal + 1 turns the enum position into a one-based option string, so the constant
            // at ordinal 0 is logged as "1". Reordering ExitInquiryReason changes the reported
            // values.
            logPopupClick((ExitInquiryReason.NOT_INTERESTED_GENRE.ordinal + 1).toString())
            showStyleTagDialog()
        }

        // 出口B：与广告不符 -> 跳转 StyleTagDialogFragment
        viewBinding.btnNotMatchAd.setOnClickListener {
            AppLog.i(TAG, "onClick: 选项B - 与广告不符")
            logPopupClick((ExitInquiryReason.NOT_MATCH_AD.ordinal + 1).toString())
            showStyleTagDialog()
        }

        // 出口C：视频卡顿/出错 -> 直接执行（画质调为自动 + 触发反馈）
        viewBinding.btnVideoBuffering.setOnClickListener {
            AppLog.i(TAG, "onClick: 选项C - 视频卡顿/出错")
            // 上报卡顿事件
            logPopupClick((ExitInquiryReason.VIDEO_BUFFERING_ERROR.ordinal + 1).toString())
            // 执行处理：画质调为自动 + 触发反馈
            handleVideoBufferingOption()
        }

        // 出口D：Other -> 跳转 FeedbackEdit
        viewBinding.btnOther.setOnClickListener {
            AppLog.i(TAG, "onClick: 选项D - 其他")
            logPopupClick((ExitInquiryReason.OTHER.ordinal + 1).toString())
            // 处理"其他"选项：跳转 FeedbackEdit
            handleOtherOption()
        }
    }

    // ================= 埋点方法 =================

    /**
     * 上报弹窗曝光
     * popup_name 用于区分不同弹窗
     */
    private fun logPopupShow() {
        // The same exposure is sent to two analytics back ends, each keyed by POPUP_NAME and the
        // source page.
        TDAnalyticsMgr.getInstance().log_event_popup_show(POPUP_NAME, sourcePage, "")
        MicoStatSdkMgr.logPopupShow(POPUP_NAME, sourcePage)
    }

    /**
     * 上报弹窗点击
     * popup_name 用于区分不同弹窗
     */
    private fun logPopupClick(option: String) {
        // The TD event gets a fixed 0 as its last argument, and the Mico event is tagged "jump"
        // for every option, including C, which opens no new screen.
        TDAnalyticsMgr.getInstance().log_event_popup_click(POPUP_NAME, sourcePage, option, 0)
        MicoStatSdkMgr.logPopupClick("jump", POPUP_NAME, sourcePage, option)
    }

    // ================= 出口处理方法 =================

    /**
     * 处理出口A/B：跳转 StyleTagDialogFragment（题材/风格偏好）
     */
    private fun showStyleTagDialog() {
        // The next dialog is shown on the activity's fragment manager rather than this fragment's
        // child manager, because child fragments would be removed along with this dialog when it
        // is dismissed right after.
        StyleTagDialogFragment.showDialog(
            requireActivity().supportFragmentManager,
            sourcePage
        )
        dismissAllowingStateLoss()
    }

    /**
     * 处理出口C：视频卡顿/出错
     * 1. 播放画质强制调为"自动"模式
     * 2. 触发一次后台反馈上报（COSQCloudMgr）
     * 3. 关闭当前强访谈弹窗
     */
    private fun handleVideoBufferingOption() {
        // The steps run in this order: toast, auto-quality flag, upload, dismiss. requireContext
        // throws if the fragment is detached, so the steps that need a context run before the
        // dismissal.
        AppLog.i(TAG, "handleVideoBufferingOption: 处理视频卡顿选项")

        // 1. Toast 轻量提示：清晰度已自动调整
        ToastUtils.showShort(requireContext().applicationContext, getString(R.string.exit_inquiry_quality_adjusted), false, android.view.Gravity.CENTER)

        // 2. 播放画质强制调为"自动"模式
        switchToAutoQuality()

        // 3. 触发一次后台反馈上报（带当前剧id、chapterId）
        submitBufferingFeedback()

        // 4. 关闭当前强访谈弹窗（不进入下一步）
        dismissAllowingStateLoss()
    }

    /**
     * 处理出口D：Other
     * 跳转到 FeedbackEditActivity（原反馈页）
     */
    private fun handleOtherOption() {
        AppLog.i(TAG, "handleOtherOption: 跳转反馈页")
        // The feedback screen is started with POPUP_NAME as its source, and this dialog closes
        // without waiting for any result.
        FeedbackEditActivity.start(requireContext(), POPUP_NAME, -1)
        dismissAllowingStateLoss()
    }

    /**
     * 切换到自动画质模式
     */
    private fun switchToAutoQuality() {
        // Only a shared static flag is changed here. This dialog makes no call into a player, so
        // the change takes effect wherever that flag is read.
        VideoSwitchQuality.isAutoStyle = true
    }

    /**
     * 提交卡顿反馈
     * 带当前正在看的剧id（theaterId）、小集（chapterId）
     */
    private fun submitBufferingFeedback() {
        try {
            // 获取当前剧信息
            val theaterIdValue = if (theaterId > 0) theaterId else LastWatchManager.getLastWatch().theaterId
            val chapterIdValue = if (chapterId > 0) chapterId else LastWatchManager.getLastWatch().chapterId

            AppLog.i(TAG, "submitBufferingFeedback: theaterId=$theaterIdValue, chapterId=$chapterIdValue")

            // 使用 COSQCloudMgr 上传反馈
            // 直接使用固定的反馈内容"播放出错/卡顿"和类型"3"
            COSQCloudMgr.getInstance().feedback_content = "播放出错/卡顿"
            // Type "3", fixed content and the source are written into fields of the shared
            // COSQCloudMgr instance before StartUpload is called with no attachments.
            COSQCloudMgr.getInstance().type = "3"
            COSQCloudMgr.getInstance().source_page = POPUP_NAME
            // 将剧id和集id组合成 source_theater 字段，格式：theaterId_chapterId
            COSQCloudMgr.getInstance().source_theater = "${theaterIdValue}_${chapterIdValue}"
            // source_theater, set just above, joins the two ids with an underscore, so theater 12
            // and chapter 3 give "12_3". The email is left empty because the user enters nothing
            // here.
            COSQCloudMgr.getInstance().email = ""

            // 上传到腾讯云 COS
            COSQCloudMgr.getInstance().StartUpload(emptyList())
        } catch (e: Exception) {
            // Any exception hides the global loading indicator and is logged. It is not rethrown,
            // so the caller still dismisses the dialog.
            NetMgr.getInstance().HideLoading()
            AppLog.e(TAG, "submitBufferingFeedback error: ${e.message}", e)
        }
    }
}
