/*
 * Shows a centered dialog that asks the user to turn on notifications. The turn-on button opens
 * VersionModule's JumpApkSetting for the host activity and then dismisses; the close button only
 * dismisses. onCreateView inflates the binding that onViewCreated later uses to wire clicks and
 * set text, so the binding must exist before onViewCreated runs. onStart sizes the dialog window
 * each time the dialog starts.
 */
package com.evnora.playlet.notification

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.evnora.playlet.R
import com.evnora.playlet.databinding.PopTurnOnNotificationsViewBinding
import com.evnora.playlet.ext.doOnSingleClick
import com.evnora.playlet.module.VersionModule

class NotificationDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vb: PopTurnOnNotificationsViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = PopTurnOnNotificationsViewBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onStart() {
        super.onStart()
        // The safe calls skip the sizing when the fragment has no dialog or window.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(R.color.transparency)  // 透明
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.notificationTurnOn.doOnSingleClick {
            VersionModule.getInstance().JumpApkSetting(requireActivity())
            dismiss()
        }

        vb.notificationClose.doOnSingleClick {
            dismiss()
        }

        // These texts are set in code from string resources, replacing whatever text the layout
        // defines.
        vb.textView51.text = ContextCompat.getString(requireContext(), R.string.s_code_noti_title)

        vb.textView52.text = ContextCompat.getString(requireContext(), R.string.s_code_follow_the_series)

        vb.notificationTurnOn.text = ContextCompat.getString(requireContext(), R.string.s_code_btn_turn_on)
    }


}
