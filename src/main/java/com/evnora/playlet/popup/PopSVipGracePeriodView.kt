/*
 * Shows a dialog about a subscription grace period, filled from a ResSVipGracePeriodVo and a
 * source scene passed in through newInstance arguments. onCreateView inflates the binding, and
 * onViewCreated registers with EventBus, fills the texts, logs show events, wires the close and
 * jump buttons and starts the price lookup. For form "drama_pop", each onResume requests user
 * info; the reply reaches onUserBase, which dismisses the dialog once the grace period has ended.
 * The close button calls PopUpOrderMgr.SendNextMsg(0) before dismissing, which the onUserBase path
 * does not.
 */
package com.evnora.playlet.popup

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evnora.playlet.R
import com.evnora.playlet.api.response.ResSVipGracePeriodVo
import com.evnora.playlet.api.response.ResUserBase
import com.evnora.playlet.billing.XBillingClient
import com.evnora.playlet.databinding.PopupSvipGracePeriodBinding
import com.evnora.playlet.ext.doOnSingleClick
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.PopUpOrderMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.services.ServiceCenter
import com.evnora.playlet.topup.OnGooglePriceListener
import com.evnora.playlet.util.HelpUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.util.Locale

/**
 * 订阅-宽限期
 */
class PopSVipGracePeriodView : DialogFragment() {

    /**
     * Read lazily from the arguments written by newInstance; null if the fragment has no
     * arguments.
     */
    private val graceData by lazy { arguments?.getParcelable<ResSVipGracePeriodVo>("grace_data") }

    /**
     * Yields "" when arguments exist without the key, and null when there are no arguments at all.
     */
    private val sourceScene by lazy { arguments?.getString("come_from", "") }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var vb: PopupSvipGracePeriodBinding

    private fun initUI() {
        vb.tvTitle.text = HelpUtils.getString(R.string.s_code_mbu)
        val paint = vb.tvTitle.paint
        val measureText = paint.measureText(vb.tvTitle.text.toString())
        // The gradient spans from x=0 to the measured title width. Stops at 0, 0.2, 0.8 and 1.0
        // keep the first 20% white, blend across the middle 60%, and hold the second colour for
        // the last 20%. CLAMP extends the end colours past that width.
        val linearGradient = LinearGradient(
            0f,
            0f,
            measureText,
            0f,
            intArrayOf(Color.WHITE, Color.WHITE, Color.parseColor("#E0BA88"), Color.parseColor("#E0BA88")),
            floatArrayOf(0.0f, 0.2f, 0.8f, 1.0f),
            Shader.TileMode.CLAMP
        )
        vb.tvTitle.paint.shader = linearGradient
        vb.tvTitle.invalidate()

        vb.tvTitle1.text = HelpUtils.getString(R.string.s_code_be)
        vb.tvFree.text = HelpUtils.getString(R.string.s_code_all_free)
        vb.tvAds.text = HelpUtils.getString(R.string.tips_no_ads)
        vb.tvHd.text = "1080P"
        vb.tvSpeed.text = HelpUtils.getString(R.string.s_code_2_speed)

        val tipUnLock = HelpUtils.getString(R.string.s_code_free_unlock_today)
        // In RTL layouts the pair is reversed, so 1 used of 3 shows as "3/1" rather than "1/3".
        // Null fields format as "null".
        if (HelpUtils.isLayoutRTL(requireContext())) {
            vb.tvTipUnlock.text = String.format(Locale.ENGLISH, tipUnLock, String.format(Locale.ENGLISH, "%s/%s", graceData?.gpCount, graceData?.gpUseCount))
        } else {
            vb.tvTipUnlock.text = String.format(Locale.ENGLISH, tipUnLock, String.format(Locale.ENGLISH, "%s/%s", graceData?.gpUseCount, graceData?.gpCount))
        }

        // A null expiry becomes 0, and the value is multiplied by 1000 before formatting, so
        // 1700000000 is passed as 1700000000000.
        vb.tvGracePeriod.text =
            String.format(Locale.ENGLISH, HelpUtils.getString(R.string.s_code_grace_period_tip), HelpUtils.timestampToTime((graceData?.gpExpireTime ?: 0L) * 1000, 0))
        vb.tvUpdate.text = HelpUtils.getString(R.string.s_code_update_1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = PopupSvipGracePeriodBinding.inflate(inflater, container, false)
        return vb.root
    }

    /**
     * Pairs with the register call in onViewCreated, so a recreated view does not leave a second
     * subscription behind.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Only "drama_pop" dialogs refresh user info; the reply comes back through onUserBase.
        if (!graceData?.form.isNullOrEmpty() && graceData?.form == "drama_pop")
            AccountModule.getInstance().SendUserBase() // onUserBase接口，如果还是宽限期则不退出
    }

    /**
     * 获取用户信息回调
     */
    @Subscriber(mode = ThreadMode.POST, tag = "OnUserBase")
    private fun onUserBase(event: ResUserBase) {
        // Stays open while the grace period is still active, when form is null or empty, when form
        // is not "drama_pop", or when the user type is negative.
        if (AccountModule.getInstance().isSVipGracePeriod()) return
        if (graceData?.form.isNullOrEmpty()) return
        if (graceData?.form == "drama_pop") {
            if (AccountModule.getInstance().GetUserType() < 0) return
            // Before dismissing, posts 1 under tag "SVIP_GRACE_TO_SVIP" for any subscriber of that
            // tag.
            EventBus.getDefault().post(1, "SVIP_GRACE_TO_SVIP")
            dismiss()
        }
    }

    /**
     * Full-width, centred window on a transparent background, so only the inflated layout's own
     * background shows.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(R.color.transparency)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this)
        initUI()

        // region 埋点
        TDAnalyticsMgr.getInstance().log_event_popup_show("grace_period_update", "", "")
        MicoStatSdkMgr.logPopupShow("grace_period", sourceScene)

        TDAnalyticsMgr.getInstance().log_subscribe_grace_period("key_show", "", "", graceData?.form, "")
        // endregion

        vb.ivClose.doOnSingleClick {
            TDAnalyticsMgr.getInstance().log_event_popup_click("grace_period_update", "", "", 2)
            MicoStatSdkMgr.logPopupClick("close", "grace_period", sourceScene)

            TDAnalyticsMgr.getInstance().log_subscribe_grace_period("key_click", "close", "", graceData?.form, "")

            PopUpOrderMgr.getInstance().SendNextMsg(0)
            dismiss()
        }

        vb.imageButton.doOnSingleClick {
            // A click does nothing unless the grace period is still active and PopUpOrderMgr holds
            // a grace object. The product id then comes from that manager object, not from
            // graceData.
            if (AccountModule.getInstance().isSVipGracePeriod() &&
                PopUpOrderMgr.getInstance().resSVipGracePeriodVo != null
            ) {
                // 点击 跳转按钮 埋点
                TDAnalyticsMgr.getInstance().log_subscribe_grace_period("key_click", "jump", "", graceData?.form, "")
                ServiceCenter.POPUP().PostClickGracePeriodGuide(graceData?.form)
                MicoStatSdkMgr.logPopupClick("jump", "grace_period", sourceScene)

                val prodId = PopUpOrderMgr.getInstance().resSVipGracePeriodVo.productId
                XBillingClient.getInstance().openPlayStoreSubscription(requireContext(), prodId)
            }
        }

        val fmt = HelpUtils.getString(R.string.s_code_keep_price)

        var googleId = ""
        // googleId is taken from entry "1" of supportPayType, key "store_id". It stays "" when the
        // map, the entry or the key is missing.
        graceData?.supportPayType?.let { its ->
            val payType = "1"
            its[payType]?.get("store_id")?.let { googleId = it }
        }

        // The fallback text is used when there is no store id, when markedAmount is null, empty or
        // "0.00", or when the subscription query reports 2.
        if (googleId.isEmpty())  // 维持原价/存好等购买
        {
            vb.tvTipPrice.text = HelpUtils.getString(R.string.s_code_keep_low_price)
        } else if (graceData?.markedAmount.isNullOrEmpty() || graceData?.markedAmount == "0.00") {
            vb.tvTipPrice.text = HelpUtils.getString(R.string.s_code_keep_low_price)
        } else {
            // 查询价格
            val skuList = listOf(googleId)
            XBillingClient.getInstance().QueryProductDetailsSubs(skuList, object : OnGooglePriceListener {
                override fun onGooglePriceInApp(skuDetails: Int) {
                }

                override fun onGooglePriceSub(skuDetails: Int) {
                    if (skuDetails == 2)
                    {
                        vb.tvTipPrice.text = HelpUtils.getString(R.string.s_code_keep_low_price)
                    } else {
                        // fmt receives the store's formatted price and the priceConversion result.
                        // The filled string is parsed as HTML, so markup in either value is
                        // rendered.
                        val keepPrice = XBillingClient.getInstance().GetFormatPrice(googleId)
                        var spanned = HelpUtils.priceConversion(graceData?.amount, googleId, graceData?.markedAmount)
                        spanned = String.format(Locale.ENGLISH, fmt, keepPrice, spanned)
                        vb.tvTipPrice.text = Html.fromHtml(spanned, Html.FROM_HTML_MODE_LEGACY)
                    }
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: ResSVipGracePeriodVo, sourceScene: String): PopSVipGracePeriodView {
            // The keys "grace_data" and "come_from" must match the lazy reads of graceData and
            // sourceScene.
            return PopSVipGracePeriodView().apply {
                arguments = Bundle().apply {
                    putParcelable("grace_data", data)
                    putString("come_from", sourceScene)
                }
            }
        }

    }
}
