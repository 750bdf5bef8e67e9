/*
 * Shows a style-tag picker dialog. onCreate starts a coroutine that fetches the new-user tag
 * config, and when it returns, populateTagList inflates one row per tag into llStyleTags. Tapping
 * a row logs the choice to both analytics managers, shows a recommendation toast, launches
 * setStyleTagForBothAndRefresh with the tag id and dismisses. The close icon logs a close click
 * and dismisses. The fragment registers with DialogPlayStatusManager in onCreate, unregisters in
 * both onDismiss and onDestroy, and dismisses itself if the fetch throws.
 */
package com.evnora.playlet.newuser

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.playlet.uicommonlibrary.textview.PLTextView
import com.evnora.playlet.R
import com.evnora.playlet.api.ApiManager
import com.evnora.playlet.api.response.ResStyleTagList
import com.evnora.playlet.databinding.DialogStyleTagSelectionBinding
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.DialogPlayStatusManager
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.video.toast.ToastUtils
import kotlinx.coroutines.launch

class StyleTagDialogFragment : DialogFragment() {

    private lateinit var viewBinding: DialogStyleTagSelectionBinding

    /**
     * Read from the arguments in onCreate, empty if the argument is absent, and passed unchanged
     * to every analytics call.
     */
    private var sourcePage: String = ""

    /**
     * Replaced by the fetch result; populateTagList reads it, and logTagSelection passes it to
     * StylePreference.fromTagId.
     */
    private var tagList: List<ResStyleTagList.Tag> = emptyList()

    companion object {
        private const val TAG = "StyleTagDialog"
        private const val ARG_SOURCE_PAGE = "source_page"
        const val POPUP_NAME = "exit_guide_first_3_eps"

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, sourcePage: String) {
            StyleTagDialogFragment().apply {
                arguments = bundleOf(
                    ARG_SOURCE_PAGE to sourcePage
                )
            }.run {
                // Shows only when the manager's state is not yet saved and no fragment with TAG is
                // attached, so a second call while one is open creates an instance that is never
                // shown.
                if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(TAG) == null) {
                    show(fragmentManager, TAG)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialog)
        isCancelable = false
        sourcePage = arguments?.getString(ARG_SOURCE_PAGE, "") ?: ""
        AppLog.i(TAG, "onCreate: sourcePage=$sourcePage")
        // The fetch starts here, before onCreateView has inflated the binding.
        loadStyleTags()
        DialogPlayStatusManager.addDialog(this)
    }

    private fun loadStyleTags() {
        AppLog.d(TAG, "loadStyleTags: 开始加载风格标签配置")
        lifecycleScope.launch {
            try {
                // A null response throws here and goes to the catch, which dismisses the dialog.
                val res = ApiManager.api.getNewUserTagConfig()!!
                AppLog.i(TAG, "loadStyleTags: API响应 code=${res.code}, tagCount=${res.tagList?.size}")
                // A null tag list becomes empty, so the dialog stays open with no rows.
                tagList = res.tagList ?: emptyList()
                AppLog.i(TAG, "loadStyleTags: 成功加载 ${tagList.size} 个标签")
                populateTagList()
            } catch (error: Exception) {
                AppLog.e(TAG, "loadStyleTags error: ${error.message}", error)
                // The allowing-state-loss variant lets the dismissal run even if the response
                // arrives after the host's state is saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogStyleTagSelectionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also called from onDismiss, so the dialog is removed from the manager on whichever path
        // ends it.
        DialogPlayStatusManager.removeDialog(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DialogPlayStatusManager.removeDialog(this)
    }

    override fun onStart() {
        super.onStart()
        // Width is 85% of the screen; for example, a 1080 px wide display gives 918 px, and the
        // height wraps the content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.85).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            MicoStatSdkMgr.logPopupClick("close", POPUP_NAME, sourcePage)
            dismissAllowingStateLoss()
        }
    }

    private fun populateTagList() {
        // Returns without building rows once the fragment is no longer added.
        if (!isAdded || viewBinding.llStyleTags == null) return

        // Clears earlier rows so a repeated call does not duplicate tags.
        viewBinding.llStyleTags.removeAllViews()

        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.TransparentDialog)

        tagList.forEachIndexed { index, tag ->
            val tagView = layoutInflater.inflate(R.layout.style_tag_item, null) as PLTextView
            tagView.id = View.generateViewId()

            // Set layout params
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                tagView.resources.getDimensionPixelSize(R.dimen.dp_40)
            )
            // The 16dp gap goes only between rows, so three tags get two gaps and the first row
            // sits flush at the top.
            if (index > 0) {
                params.topMargin = tagView.resources.getDimensionPixelSize(R.dimen.dp_16)
            }
            tagView.layoutParams = params

            // Set click listener
            tagView.setOnClickListener {
                // Each listener captures its own index and tag; the index later becomes the
                // position string in the jump event.
                onTagSelected(index, tag)
            }

            // Set text
            tagView.text = tag.label

            viewBinding.llStyleTags.addView(tagView)
        }
    }

    private fun logTagSelection(index: Int, tag: ResStyleTagList.Tag) {
        // Uses the preference value mapped from the tag id, falling back to the raw label when
        // fromTagId returns null.
        val tagValue = StylePreference.fromTagId(tag.tagId, tagList)?.value ?: tag.label
        TDAnalyticsMgr.getInstance().log_event_popup_click(POPUP_NAME, sourcePage, tagValue, 0)
        MicoStatSdkMgr.logPopupClick(
            "jump",
            POPUP_NAME,
            sourcePage,
            null,
            index.toString()
        )
    }

    private fun onTagSelected(index: Int, tag: ResStyleTagList.Tag) {
        AppLog.i(TAG, "onTagSelected: tagId=${tag.tagId}, label=${tag.label}")
        logTagSelection(index, tag)

        // The toast is shown before the refresh is launched and before the dismissal.
        ToastUtils.showShort(
            requireContext().applicationContext,
            getString(R.string.exit_inquiry_content_recommended), false, Gravity.CENTER
        )
        // 设置风格标签并发送刷新事件
        lifecycleScope.launch {
            try {
                // Failures here are only logged; the dialog does not wait for this call.
                NewUserExitInquiryManager.setStyleTagForBothAndRefresh(tag.tagId)
                AppLog.i(TAG, "onTagSelected: 已发送刷新事件")
            } catch (e: Exception) {
                AppLog.e(TAG, "onTagSelected error: ${e.message}", e)
            }
        }
        // Dismisses right after launching the refresh, without waiting for it to finish.
        dismissAllowingStateLoss()
    }
}
