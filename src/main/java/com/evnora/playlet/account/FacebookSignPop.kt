/*
 * Center popup that shows AccountModule's tip text and offers one login action, bound to both the
 * button background and its label. The action logs the click for the source page derived from
 * pageType, starts TDAnalyticsMgr's login-result tracking, dismisses the popup and then calls
 * LoginFragmentPop.facebookLogin on the host activity. onShow logs a page show for the same source
 * page.
 */
package com.evnora.playlet.account

import android.app.Activity
import com.evnora.playlet.R
import com.evnora.playlet.databinding.PopupFbSignRewardLoginBinding
import com.evnora.playlet.login.LoginClickType
import com.evnora.playlet.login.LoginFragmentPop
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.module.AccountModule
import com.lxj.xpopup.core.CenterPopupView

/** Prompt to sign in with Facebook for a bonus (Facebook-attributed users); the button starts the Facebook login. */
class FacebookSignPop(private val activity: Activity) : CenterPopupView(activity) {

    /**
     * Empty until setPageType runs; set it before showing so both the show and click logs carry
     * it.
     */
    private var pageType = ""

    fun setPageType(pageType: String) {
        this.pageType = pageType
    }

    override fun getImplLayoutId(): Int = R.layout.popup_fb_sign_reward_login

    override fun onCreate() {
        super.onCreate()
        // The first child of centerPopupContainer is taken as the root of the popup layout.
        val binding = PopupFbSignRewardLoginBinding.bind(centerPopupContainer.getChildAt(0))
        binding.bonusRewardTv.text = AccountModule.getInstance().GetTipString()
        binding.ivClose.setOnClickListener { dismiss() }
        // dismiss() runs before facebookLogin, so the popup is already closing when the login flow
        // starts.
        val login = {
            val sourcePage = AccountUtil.getSourcePage(pageType)
            MicoStatSdkMgr.logAppLoginPageClick(LoginClickType.FACEBOOK_TYP, sourcePage)
            TDAnalyticsMgr.getInstance().StartLoginResultCurrent(LoginClickType.FACEBOOK_TYP)
            dismiss()
            LoginFragmentPop.facebookLogin(activity, sourcePage)
        }
        binding.ivBtnBg.setOnClickListener { login() }
        binding.tvLogin.setOnClickListener { login() }
    }

    override fun onShow() {
        super.onShow()
        MicoStatSdkMgr.logAppLoginPageShow(AccountUtil.getSourcePage(pageType))
    }
}
