/*
 * Dialog fragment that logs its display, fills the check-in view from ActivityModule's task user
 * and sign info, and sends a sign request when a user who has not signed yet taps the button.
 * newInstance stores the source scene in the arguments, and both the show log and the sign request
 * read it from there.
 */
package com.evnora.playlet.newHome.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.evnora.playlet.R
import com.evnora.playlet.databinding.DialogCheckInStreakInDaysBinding
import com.evnora.playlet.databinding.ItemCheckInStreakInDaysBinding
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.NetMgr
import com.evnora.playlet.module.ActivityModule

/** Check-in prompt: the 7 check-in days with their bonus, the reset countdown and a check-in button. */
class CheckInStreakInDaysDialog : DialogFragment() {
    companion object {
        private const val SOURCE_SCENE = "source_scene"

        @JvmStatic
        fun newInstance(sourceScene: String): CheckInStreakInDaysDialog {
            return CheckInStreakInDaysDialog().apply {
                // Kept in the arguments so the scene survives fragment recreation.
                arguments = bundleOf(SOURCE_SCENE to sourceScene)
            }
        }
    }

    private lateinit var viewBinding: DialogCheckInStreakInDaysBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so a recreated dialog logs again; a missing scene falls back to an
        // empty string.
        MicoStatSdkMgr.logPopupShow("check_in", arguments?.getString(SOURCE_SCENE, "").orEmpty())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Transparent window background, so only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogCheckInStreakInDaysBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val module = ActivityModule.getInstance()
        // Either may be null; the title and coin count then show 0, and no day cells are added.
        val userVo = module.task_userinfo
        val signInfo = module.task_sign_info
        viewBinding.tvTitle.text = ContextCompat.getString(context, R.string.activity_earn_rewards_check_in_streak)
            .format((userVo?.sign_days ?: 0).toString())
        viewBinding.tvCoin.text = (userVo?.bonus ?: 0).toString()
        viewBinding.tvResetTime.text = ContextCompat.getString(context, R.string.activity_earn_rewards_reset_time)
        // One cell per activity_info entry, labelled by index plus one, so the first entry is day
        // 1; cells already signed (sign_status 1) are drawn at half opacity.
        signInfo?.activity_info?.forEachIndexed { index, value ->
            val item = ItemCheckInStreakInDaysBinding.inflate(layoutInflater, viewBinding.glCheckIn, false)
            item.tvDay.text = ContextCompat.getString(context, R.string.s_code_day_x).format((index + 1).toString())
            item.tvBonus.text = ContextCompat.getString(context, R.string.activity_main_msg_x_bonus).format(value.award.toString())
            item.root.alpha = if (value.sign_status == 1) 0.5f else 1f
            viewBinding.glCheckIn.addView(item.root)
        }
        // time is in seconds, so it is scaled to milliseconds before now is subtracted; a reset 90
        // s away gives 90000 ms, while a missing or past time gives a negative value and no
        // countdown.
        val diffTime = (userVo?.time ?: 0L) * 1000L - System.currentTimeMillis()
        if (diffTime > 0) {
            viewBinding.countdownTimer.startTimer(diffTime, 1000L)
        }
        viewBinding.tvCheckIn.text = ContextCompat.getString(context, R.string.activity_earn_rewards_check_in)
        viewBinding.tvCheckIn.setOnClickListener {
            // The request is sent only when sign info exists and the user is unsigned (sign_status
            // 0), yet the dialog closes on every tap.
            if (signInfo != null && userVo?.sign_status == 0) {
                module.clickType = 1
                NetMgr.getInstance().ShowLoading()
                module.SendSign(signInfo.activity_id, arguments?.getString(SOURCE_SCENE, "").orEmpty(), null)
            }
            dismissAllowingStateLoss()
        }
        viewBinding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        // The timer is stopped with the view so it does not keep ticking against a destroyed
        // layout.
        viewBinding.countdownTimer.stopTimer()
        super.onDestroyView()
    }
}
