/*
 * A centred XPopup popup that reuses the login-reward layout, replaces its texts with a sign-in
 * message and closes when either of its two image views is tapped.
 */
package com.evnora.playlet.view

import android.app.Activity
import com.evnora.playlet.R
import com.evnora.playlet.databinding.PopLoginRewardViewBinding
import com.lxj.xpopup.core.CenterPopupView

/** Shown once after a Google, Facebook or e-mail login (AccountModule.OpenSuccess). */
class PopSignInSuccess(activity: Activity) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.pop_login_reward_view

    override fun onCreate() {
        super.onCreate()
        // The popup base has already inflated getImplLayoutId into centerPopupContainer, so that
        // container's first child is the layout root that bind expects.
        val binding = PopLoginRewardViewBinding.bind(centerPopupContainer.getChildAt(0))
        binding.textView120.text = "Signed in successfully"
        binding.textView121.text = "Your coins, VIP and unlocked episodes are kept with your account on every device."
        binding.textView122.text = "OK"
        binding.imageView131.setOnClickListener { dismiss() }
        binding.ivBtnCloseAgree1.setOnClickListener { dismiss() }
    }
}
