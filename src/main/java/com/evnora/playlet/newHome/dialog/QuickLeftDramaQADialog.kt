/*
 * Shows a feedback prompt asking why the user left a drama quickly, then passes the user on to
 * WatchAndGetBonusDialog. The scene from newInstance is read in onCreate and handed on to the
 * bonus dialog. The three fixed-reason buttons log their reason, show a thank-you toast and open
 * the bonus dialog at once. The other button opens FeedbackEditActivity and sets clickOtherItem,
 * so the bonus dialog opens only in onStart, once the user is back. The close icon also leads to
 * the bonus dialog.
 */
package com.evnora.playlet.newHome.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.evnora.playlet.R
import com.evnora.playlet.databinding.DialogQuickLeftDramaQaBinding
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.WatchRewardManager
import com.evnora.playlet.user.FeedbackEditActivity
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.util.ResourceUtils
import com.evnora.playlet.video.toast.ToastUtils

class QuickLeftDramaQADialog : DialogFragment() {

    companion object {

        private const val SOURCE_SCENE = "source_scene"

        @JvmStatic
        fun newInstance(sourceScene: String): QuickLeftDramaQADialog {
            return QuickLeftDramaQADialog().apply {
                arguments = bundleOf(SOURCE_SCENE to sourceScene)
            }
        }
    }

    /**
     * Set in onCreate, before any click handler can read it; it is empty when the argument is
     * missing.
     */
    private lateinit var sourceScene: String

    /**
     * Bridges the trip to the feedback screen: onStart reads and clears it, so the bonus dialog
     * opens once on return and not on every later start.
     */
    private var clickOtherItem: Boolean = false

    private lateinit var viewBinding: DialogQuickLeftDramaQaBinding

    /**
     * Shared by the three fixed-reason buttons; this prompt is dismissed before the click is
     * logged and the toast is shown.
     */
    private fun onClickFeedbackItemNormal(buttonName: String) {
        showWatchAndGetBonusDialog()
        MicoStatSdkMgr.logButtonClick(buttonName)
        ToastUtils.showShort(
            requireContext().applicationContext,
            ContextCompat.getString(requireContext(), R.string.and_quick_left_drama_thanks_feedback),
            false,
            Gravity.CENTER
        )
    }

    /**
     * Does not dismiss the prompt; it stays under the feedback screen until onStart sees the flag.
     */
    private fun onClickFeedbackItemOther() {
        MicoStatSdkMgr.logButtonClick(MicoStatDateMgr.ButtonName.other.value)
        FeedbackEditActivity.start(requireContext(), "ask")
        clickOtherItem = true
    }

    /**
     * Uses the activity's fragment manager rather than this fragment's child manager, so the new
     * dialog outlives this prompt; dismissAllowingStateLoss avoids an exception if state was
     * already saved.
     */
    private fun showWatchAndGetBonusDialog() {
        WatchAndGetBonusDialog.newInstance(sourceScene)
            .show(requireActivity().supportFragmentManager, null)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the missing-key and the null-arguments cases fall back to an empty scene.
        sourceScene = arguments?.getString(SOURCE_SCENE, "") ?: ""
        MicoStatSdkMgr.logPopupShow("ask", sourceScene)
        WatchRewardManager.markPopupShow(1)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside does nothing, so the user leaves through a button or the close icon;
        // back-press cancelling is left as it is.
        dialog.setCanceledOnTouchOutside(false)
        // The transparent window lets only the layout's own background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogQuickLeftDramaQaBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // This is still false on the first start, so the bonus dialog opens here only after the
        // other button was used.
        if (clickOtherItem) {
            clickOtherItem = false
            showWatchAndGetBonusDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvTitle.text = ContextCompat.getString(requireContext(), R.string.and_quick_left_drama_title)
        HelpUtils.adjustTextBold(viewBinding.tvTitle, ResourceUtils.dp2Px(10))
        viewBinding.tvContent.text = ContextCompat.getString(requireContext(), R.string.and_quick_left_drama_content)
        viewBinding.btnTappedByMistake.text =
            ContextCompat.getString(requireContext(), R.string.and_quick_left_drama_tapped_by_mistake)
        viewBinding.btnTappedByMistake.setOnClickListener {
            onClickFeedbackItemNormal(MicoStatDateMgr.ButtonName.mistake.value)
        }
        viewBinding.btnVideoBuffering.text =
            ContextCompat.getString(requireContext(), R.string.and_quick_left_drama_video_buffering)
        viewBinding.btnVideoBuffering.setOnClickListener {
            onClickFeedbackItemNormal(MicoStatDateMgr.ButtonName.slow.value)
        }
        viewBinding.btnGetError.text = ContextCompat.getString(requireContext(), R.string.and_quick_left_drama_get_error)
        viewBinding.btnGetError.setOnClickListener {
            onClickFeedbackItemNormal(MicoStatDateMgr.ButtonName.error.value)
        }
        viewBinding.btnOther.text = ContextCompat.getString(requireContext(), R.string.and_quick_left_drama_other)
        viewBinding.btnOther.setOnClickListener {
            onClickFeedbackItemOther()
        }
        viewBinding.ivClose.setOnClickListener {
            showWatchAndGetBonusDialog()
            dismissAllowingStateLoss()
        }
    }
}
