package com.evnora.playlet.account

import androidx.fragment.app.FragmentActivity
import me.goldze.mvvmhabit.base.AppManager

/** Bodies of the receivers of AccountModule's "user_bind_account_dialog_event" and "user_switch_account_event". */
object AccountDialogs {

    /** The login's account is already linked to another UID: its accounts are offered over the current screen. */
    @JvmStatic
    fun showBindAccountDialog(bean: AccountBindInfo.DataBean) {
        val activity = AppManager.getAppManager().currentActivity() as? FragmentActivity ?: return
        if (activity.supportFragmentManager.isStateSaved) return
        UidBindingThirdDialogFragment().apply { initData(bean) }
            .show(activity.supportFragmentManager, "UidBindingThirdDialogFragment")
    }

    /** A login on the video screen switched to another account: continuing leaves the screen of the old account. */
    @JvmStatic
    fun showSwitchAccountDialog(activity: FragmentActivity) {
        SwitchAccountDialog().apply { setClick { isSure -> if (isSure) activity.finish() } }
            .showAllowingStateLoss(activity.supportFragmentManager, "SwitchAccountDialog")
    }
}
