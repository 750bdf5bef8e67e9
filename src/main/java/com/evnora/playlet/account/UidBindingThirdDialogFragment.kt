/*
 * Shows a dialog that lists the third-party accounts bound to a UID, and on the chosen row signs
 * in through AccountModule with the matching provider. The caller passes an
 * AccountBindInfo.DataBean to initData(dataBean), which stores the account list, the data bean and
 * loginType. The overridden init hooks then read those fields to fill the title, the adapter and
 * its rows. Picking a row turns on the login button, and login() sends the selected account to the
 * Facebook, Google or email login. The fragment is registered on the EventBus from onCreate to
 * onDestroy, so any of the three login events closes it.
 */
package com.evnora.playlet.account

import android.os.Bundle
import android.view.View
import com.evnora.playlet.R
import com.evnora.playlet.login.FacebookUseInfo
import com.evnora.playlet.module.AccountModule
import java.util.Locale
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class UidBindingThirdDialogFragment : BaseAccountBindingDialogFragment() {
    /**
     * Lazy, so the adapter is built once, on first use, when a context is available. The callback
     * ignores position. It turns the login button on for any pick and shows the description line
     * only when the picked row has is_current == 1.
     */
    private val uidBindingFaceBookAccountDialogAdapter by lazy {
        UidBindingThirdAccountDialogAdapter(context) { position, bean ->
            mBinding.run {
                linkLoginTv.alpha = 1f
                linkLoginTv.isEnabled = true
                if (bean.is_current == 1) {
                    accountBindingDescTv.visibility = View.VISIBLE
                    // loginType 2 gives "google" and 1 gives the localized Facebook name. Any
                    // other type, 4 included, leaves the name empty.
                    var thirdName = ""
                    when (loginType) {
                        2 -> {
                            thirdName = "google"
                        }
                        1 -> {
                            thirdName = getString(R.string.and_face_book)
                        }
                    }
                    // The format string gets the provider name twice, once for each of its
                    // placeholders.
                    accountBindingDescTv.text = String.format(
                        Locale.ENGLISH,
                        getString(R.string.by_link_to_your_facebook_account),
                        thirdName,
                        thirdName
                    )
                } else {
                    accountBindingDescTv.visibility = View.GONE
                }
            }
        }
    }

    private var mAccountBindInfos: List<AccountBindInfo.DataBean.BindThirdAccountsBean>? = null
    private var dataBean: AccountBindInfo.DataBean? = null
    /**
     * Stays 0 until initData(dataBean) runs. With 0, no when-branch below matches, so the title
     * provider, the row description and login() all do nothing.
     */
    private var loginType = 0

    /**
     * Must run before the init hooks read these fields, or they see null lists and loginType 0.
     */
    fun initData(dataBean: AccountBindInfo.DataBean) {
        mAccountBindInfos = dataBean.bind_third_accounts
        this.dataBean = dataBean
        loginType = dataBean.login_type
    }

    override fun initRecyclerViewView() {
        super.initRecyclerViewView()
        mBinding.run {
            accountRecyclerView.adapter = uidBindingFaceBookAccountDialogAdapter
        }
    }

    override fun initTitle() {
        // Only types 1, 2 and 4 set the provider in the title. The button text below is set for
        // every type.
        when (loginType) {
            1 -> {
                mBinding.run {
                    accountDescTv.text =
                        String.format(
                            Locale.ENGLISH,
                            getString(R.string.your_facebook_account_linked_uid),
                            (getString(R.string.and_face_book))
                        )
                }
            }
            2 -> {
                mBinding.run {
                    accountDescTv.text =
                        String.format(
                            Locale.ENGLISH,
                            getString(R.string.your_facebook_account_linked_uid),
                            "Google"
                        )
                }
            }
            4 -> {
                mBinding.run {
                    accountDescTv.text =
                        String.format(
                            Locale.ENGLISH,
                            getString(R.string.your_facebook_account_linked_uid),
                            "Email"
                        )
                }
            }
        }
        mBinding.run {
            linkLoginTv.text = getString(R.string.log_in_with_this_account)
        }
    }

    override fun login() {
        super.login()
        val facebookAccountDialogAdapter: UidBindingThirdAccountDialogAdapter =
            uidBindingFaceBookAccountDialogAdapter
        // With nothing selected, or no data bean stored, login() does nothing beyond the base
        // call.
        val currentSelected = facebookAccountDialogAdapter.currentSelected
        currentSelected?.let {
            // Inside this block, it is the data bean, which supplies pageType. The selected row is
            // reached through currentSelected.
            dataBean?.let {
                val info = FacebookUseInfo()
                info.login_uid = currentSelected.uid
                info.avatarUrl = currentSelected.avatar
                info.email = currentSelected.email
                info.nickname = currentSelected.nickname
                info.openId = currentSelected.open_id
                when (loginType) {
                    1 -> {
                        AccountModule.getInstance()
                            .faceBookLogin(it.pageType, info)
                    }
                    2 -> {
                        AccountModule.getInstance()
                            .googleLogin(
                                it.pageType,
                                currentSelected.open_id,
                                currentSelected.email,
                                currentSelected.avatar,
                                currentSelected.nickname,
                                currentSelected.uid
                            )
                    }
                    // Unlike types 1 and 2, email login takes no pageType. It receives the email
                    // as its first and third argument and an empty string as its second.
                    4 -> {
                        AccountModule.getInstance()
                            .emailLogin(
                                currentSelected.email,
                                "",
                                currentSelected.email
                            )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy limits event delivery to the fragment's
        // lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each of these three handlers ignores the string payload and only dismisses the dialog.
     */
    @Subscriber(tag = "on_facebook_login", mode = ThreadMode.POST)
    fun onFaceBookLogin(some: String?) {
        dismiss()
    }

    @Subscriber(tag = "on_google_login", mode = ThreadMode.POST)
    fun onGoogleLogin(some: String?) {
        dismiss()
    }

    @Subscriber(tag = "on_email_login", mode = ThreadMode.POST)
    fun onEmailLogin(some: String?) {
        dismiss()
    }

    override fun initData() {
        super.initData()
        // Skipped when initData(dataBean) never stored a list. Otherwise the rows go to the
        // adapter together with loginType.
        mAccountBindInfos?.run {
            uidBindingFaceBookAccountDialogAdapter.setDataList(this, loginType)
        }
    }
}
