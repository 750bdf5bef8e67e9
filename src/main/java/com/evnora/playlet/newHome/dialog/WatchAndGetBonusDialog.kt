/*
 * Shows the watch-reward dialog: a progress bar over reward nodes, a claim button, a next-bonus
 * hint and a tips popup. onCreate marks the popup as shown, logs it and asks WatchRewardManager
 * for rewards. onViewCreated then redraws the view from the watchReward flow while the view is at
 * least STARTED. The claim button tries to claim; if that fails, it consumes a drama, posts a
 * jump-page event and dismisses. viewBinding is set in onCreateView, so it is ready before
 * onViewCreated reads it.
 */
package com.evnora.playlet.newHome.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evnora.playlet.R
import com.evnora.playlet.databinding.DialogWatchAndGetBonusBinding
import com.evnora.playlet.databinding.PopupWatchAndGetBonusTipsBinding
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TaskTrackingHelper
import com.evnora.playlet.mgr.WatchRewardManager
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.util.ResourceUtils

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import org.simple.eventbus.EventBus

class WatchAndGetBonusDialog : DialogFragment() {
    companion object {
        private const val SOURCE_SCENE = "source_scene"

        @JvmStatic
        fun newInstance(sourceScene: String): WatchAndGetBonusDialog {
            return WatchAndGetBonusDialog().apply {
                // The scene goes into the fragment arguments rather than a field, so onCreate can
                // still read it after the fragment is recreated.
                arguments = bundleOf(SOURCE_SCENE to sourceScene)
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: DialogWatchAndGetBonusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WatchRewardManager.markPopupShow(2)
        // Falls back to an empty scene when no arguments were set, so the log call never gets
        // null.
        val sourceScene = arguments?.getString(SOURCE_SCENE, "").orEmpty()
        MicoStatSdkMgr.logPopupShow("watchreward", sourceScene)
        // The return value is unused; the view reacts only to the watchReward flow collected in
        // onViewCreated.
        WatchRewardManager.getWatchRewards()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            DialogWatchAndGetBonusBinding.inflate(
                inflater,
                container,
                false
            )
        return viewBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.layout_2.svga.visibility = View.VISIBLE
        viewBinding.layout_2.tvTitle.text = ContextCompat.getString(requireContext(), R.string.and_watch_and_get_bonus)
        HelpUtils.adjustTextBold(viewBinding.layout_2.tvTitle, ResourceUtils.dp2Px(10))
        HelpUtils.setImageAutoMirrored(viewBinding.layout_2.ivBackground)
        HelpUtils.setImageAutoMirrored(viewBinding.layout_2.ivGiftBox)
        // One popup is built per view and shared by the question-icon toggle below, so a second
        // tap closes the open popup.
        val popupWindow = PopupWindow(requireContext())
        val popupViewBinding = PopupWatchAndGetBonusTipsBinding.inflate(LayoutInflater.from(requireContext()))
        val tip = ContextCompat.getString(requireContext(), R.string.and_get_bonus_rule_1)
        val tip2 = ContextCompat.getString(requireContext(), R.string.and_get_bonus_rule_2)
        popupViewBinding.tvTips.text = "$tip\n$tip2"
        popupWindow.setContentView(popupViewBinding.root)
        // Together with the background drawable, this lets a touch outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewBinding.layout_2.ivQuestion.setOnClickListener {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            } else {
                // Shifts the popup 171dp to the left of the anchor and 5px below it.
                popupWindow.showAsDropDown(it, -ResourceUtils.dp2Px(171).toInt(), 5, Gravity.CENTER)
            }
        }
        viewBinding.layout_2.rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val adapter = WatchAndGetBonusAdapter()
        viewBinding.layout_2.rv.adapter = adapter
        // With no item animator, each submitList redraw runs no change animations.
        viewBinding.layout_2.rv.itemAnimator = null
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                WatchRewardManager.watchReward.filterNotNull().collect {
                    TaskTrackingHelper.logWatchRewardModuleShow(it, MicoStatDateMgr.TaskPageType.watchreward)
                    // Stays 100 when runningTaskIndex is exactly -1, since neither branch below
                    // matches that value.
                    var progress = 100
                    // Put the bar half a step past or before the running reward node
                    when {
                        WatchRewardManager.runningTaskIndex >= 0 -> {
                            // Example: runningTaskIndex 1 with 4 rewards gives (1 + 0.5) * 100 / 4
                            // = 37.5, shown as 37, when a task is available. Without one it gives
                            // (1 - 0.5) * 100 / 4 = 12.5, shown as 12.
                            val progressOffset = if (WatchRewardManager.availableTaskIndex >= 0) 0.5f else -0.5f
                            val homeProgress =
                                (WatchRewardManager.runningTaskIndex + progressOffset) * 100 / it.rewards.size
                            progress = homeProgress.toInt()
                        }

                        // Reached only for indices below -1, because the branch above takes every
                        // value of 0 or more.
                        WatchRewardManager.runningTaskIndex != -1 -> {
                            progress = 0
                        }
                    }
                    // The claim state and the get-bonus state each set the text and the
                    // background, and only the get-bonus state shows ivGetBonus.
                    if (WatchRewardManager.hasAvailableTask()) {
                        viewBinding.layout_2.tvClaim.text = ContextCompat.getString(requireContext(), R.string.and_claim)
                        viewBinding.layout_2.btnClaim.setBackgroundResource(R.drawable.bg_watch_and_get_bonus_button)
                        viewBinding.layout_2.ivGetBonus.visibility = View.GONE
                    } else {
                        viewBinding.layout_2.tvClaim.text = ContextCompat.getString(requireContext(), R.string.and_get_bonus)
                        viewBinding.layout_2.btnClaim.setBackgroundResource(R.drawable.bg_watch_and_get_bonus_button_2)
                        viewBinding.layout_2.ivGetBonus.visibility = View.VISIBLE
                    }
                    val nextTaskInfo = WatchRewardManager.getNextTaskInfo()
                    if (nextTaskInfo == null) {
                        // INVISIBLE rather than GONE keeps the text's space, so the layout does
                        // not shift when the hint disappears.
                        viewBinding.layout_2.tvBonus.visibility = View.INVISIBLE
                    } else {
                        viewBinding.layout_2.tvBonus.visibility = View.VISIBLE
                        // The pair's first and second fill the format string's two placeholders,
                        // in that order.
                        viewBinding.layout_2.tvBonus.text =
                            String.format(
                                ContextCompat.getString(requireContext(), R.string.and_watch_and_more_mins),
                                nextTaskInfo.first,
                                nextTaskInfo.second
                            )
                    }
                    viewBinding.layout_2.progress.progress = progress
                    // Primary and secondary progress get the same value, so the two bars always
                    // match.
                    viewBinding.layout_2.progress.secondaryProgress = progress
                    adapter.submitList(it.rewards)
                }
            }
        }
        viewBinding.layout_2.btnClaim.setOnClickListener {
            val watchReward = WatchRewardManager.watchReward.value
            val availableRewards = WatchRewardManager.getCurrentClaimableRewards()
            // Logs the module click only when there is no reward data or nothing can be claimed.
            if (watchReward == null || availableRewards.isEmpty()) {
                TaskTrackingHelper.logWatchRewardModuleClick(watchReward, MicoStatDateMgr.TaskPageType.watchreward)
            }
            // On a successful claim, the dialog stays open.
            val claimed = WatchRewardManager.claimWatchRewards("reward_dialog", "watchreward")
            if (!claimed) {
                // If no reward data is loaded, a failed claim does nothing and the dialog stays
                // open.
                WatchRewardManager.watchReward.value?.let {
                    WatchRewardManager.consumeDrama(it.theaterId)
                    MicoStatSdkMgr.logButtonClick(MicoStatDateMgr.ButtonName.watchreward.value)
                    // Posts 0 when the user's has_finished_theaters is 1; it posts 1 otherwise,
                    // including when user data is missing.
                    if (null != AccountModule.getInstance().resUserBase && null != AccountModule.getInstance().resUserBase.data) {
                        EventBus.getDefault()
                            .post(if (AccountModule.getInstance().resUserBase.data.has_finished_theaters == 1) 0 else 1, "on_jump_page")
                    } else {
                        EventBus.getDefault().post(1, "on_jump_page")
                    }
                    // Allowing state loss means the dismiss does not throw if the host has already
                    // saved its state.
                    dismissAllowingStateLoss()
                }
            }
        }
        viewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
