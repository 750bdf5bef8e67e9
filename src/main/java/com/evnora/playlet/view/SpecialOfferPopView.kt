/*
 * A centred popup offering one product taken from the order matrix. It shows coin amounts, price
 * and a countdown, and a tap on the price sends an order through OrderModule. It listens on
 * EventBus from onCreate until onDismiss. An on_recharge_success message of "success" sets the
 * flag that isDismissWithoutAction reports and closes the popup, while the close icon leaves that
 * flag false.
 */
package com.evnora.playlet.view

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evnora.playlet.R
import com.evnora.playlet.api.request.OrderData
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.billing.XBillingClient
import com.evnora.playlet.databinding.SpecailOfferPopViewBinding
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.module.OrderModule
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.util.Locale

/**
 * 免费用户特惠礼包弹窗：买下后关闭（不再走关闭回调）
 */
class SpecialOfferPopView(context: Context) : CenterPopupView(context) {
    private var orderMatrix: ResOrderMatrix? = null
    private var dismissWithoutAction = false

    override fun getImplLayoutId(): Int = R.layout.specail_offer_pop_view

    fun setOrderMatrix(matrix: ResOrderMatrix?) {
        // onCreate reads the matrix once, so a matrix set after creation changes nothing on
        // screen.
        orderMatrix = matrix
    }

    fun isDismissWithoutAction(): Boolean = dismissWithoutAction

    private fun product(): ResOrderList.Product? {
        val data = orderMatrix?.currentPayOrderList?.data ?: return null
        // The first new-user offer is preferred, and a missing or empty list falls back to svip.
        // If both are null, onCreate leaves the texts and pay button unset.
        return data.new_user_offer?.firstOrNull() ?: data.svip
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        val binding = SpecailOfferPopViewBinding.bind(centerPopupContainer.getChildAt(0))
        binding.closeIv.setOnClickListener { dismiss() }
        // An early return still leaves the close icon working and the EventBus subscription in
        // place.
        val product = product() ?: return
        binding.specialOfferTv.text = String.format(Locale.ENGLISH, context.getString(R.string.special_offer_coins),
            product.current_game_currency, product.giving_game_currency)
        binding.payTv.text = product.formatPrice
        if (product.millsInFuture > 0) binding.countDownTimeView.startTimer(product.millsInFuture, 1000)
        binding.payTv.setOnClickListener {
            // The shared IsTopUpIng flag turns repeated taps into no-ops, and it is set here but
            // not cleared in this class.
            if (XBillingClient.getInstance().IsTopUpIng) return@setOnClickListener
            XBillingClient.getInstance().IsTopUpIng = true
            XBillingClient.getInstance().resProduct = product
            OrderModule.getInstance().SendOrderMakeOrder(
                OrderData(
                    OrderModule.POSITION_QUICK_PAY, 1, "inapp", product.pay_type, product.gear_id,
                    MicoStatDateMgr.ShowType.pop_up.value, MicoStatDateMgr.PopupType.none.value,
                    MicoStatDateMgr.PopupAction.passive_pop_up.value, "", product.theater_id, 0, product.GetOfferId()
                )
            )
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_recharge_success")
    fun onRecharge(msg: String) {
        if (msg == "success") {
            dismissWithoutAction = true
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }
}
