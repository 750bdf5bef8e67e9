/*
 * Shows a two-button confirm dialog that reports the choice through a callback and then dismisses
 * itself. The caller sets the callback with setClick before showing. showAllowingStateLoss sets
 * DialogFragment's private show bookkeeping by reflection and then adds the fragment with a commit
 * that tolerates state loss.
 */
package com.evnora.playlet.account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnora.playlet.R
import com.evnora.playlet.databinding.SwitchAccountDialogBinding
import com.evnora.playlet.log.AppLog

class SwitchAccountDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: SwitchAccountDialogBinding

    val implLayoutId: Int
        get() = R.layout.switch_account_dialog

    var onItemClick: ((isSure: Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwitchAccountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //自定义背景
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button passes true or false to the callback before dismissing, and with no callback
        // set the dialog just closes.
        binding.btnContinue.setOnClickListener {
            onItemClick?.invoke(true)
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            onItemClick?.invoke(false)
            dismiss()
        }
    }

    fun setClick(onItemClick: (isSure: Boolean) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // This mirrors the flags DialogFragment.show sets before adding itself. These are
            // private AndroidX field names, so a missing field is only logged and showing
            // continues.
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            AppLog.i("SwitchAccountDialog","===dialog===IllegalAccessException=====e:::"+e.message)
        }

        try {
            val shownField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownField.isAccessible = true
            shownField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike the commit used by show, this does not throw after onSaveInstanceState, but the
        // added dialog can be lost if state is later restored.
        ft.commitAllowingStateLoss()
    }
}
