/*
 * Centre popup that offers one product from an order matrix and starts a quick-pay order for it.
 * The caller must pass the matrix through setOrderMatrix before the popup is created, because
 * onCreate reads it only once to fill the offer text and the price. The popup is subscribed to
 * EventBus from onCreate until onDismiss, and it closes itself when a recharge-success event
 * arrives.
 */
package com.evnora.playlet.popup

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.evnora.playlet.R
import com.evnora.playlet.api.request.OrderData
import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.billing.XBillingClient
import com.evnora.playlet.databinding.LastChancePopViewBinding
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.module.OrderModule

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 最后机会弹窗：播放页的“最后机会”入口打开，展示双档升级矩阵里的档位，买下后关闭
 */
class PopLastChanceView(context: Context, private val popupAction: MicoStatDateMgr.PopupAction) : CenterPopupView(context) {
    private var orderMatrix: ResOrderMatrix? = null

    override fun getImplLayoutId(): Int = R.layout.last_chance_pop_view

    fun setOrderMatrix(matrix: ResOrderMatrix?) {
        orderMatrix = matrix
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        val binding = LastChancePopViewBinding.bind(centerPopupContainer.getChildAt(0))
        binding.closeIv.setOnClickListener { dismiss() }
        val data = orderMatrix?.currentPayOrderList?.data
        // Takes the first one-time offer, and falls back to the first coin product. With neither,
        // onCreate returns here. The offer text and pay button are then left unset and get no
        // click handler, although the close button and the event subscription are already in
        // place.
        val product = data?.once?.firstOrNull() ?: data?.coin?.firstOrNull() ?: return
        binding.lastChanceTv.text = context.getString(R.string.last_chance_offer, product.current_game_currency, product.giving_game_currency)
        binding.payTv.text = product.formatPrice ?: product.amount_title_new
        binding.payTv.setOnClickListener {
            // The shared billing flag blocks a second order while one is in progress. It is set
            // before the order request goes out, so repeated taps do nothing.
            if (XBillingClient.getInstance().IsTopUpIng) return@setOnClickListener
            XBillingClient.getInstance().IsTopUpIng = true
            XBillingClient.getInstance().resProduct = product
            OrderModule.getInstance().SendOrderMakeOrder(
                OrderData(
                    OrderModule.POSITION_QUICK_PAY, 1, "inapp", product.pay_type, product.gear_id,
                    MicoStatDateMgr.ShowType.pop_up.value, MicoStatDateMgr.PopupType.none.value,
                    popupAction.value, "", product.theater_id, 0, product.GetOfferId()
                )
            )
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_recharge_success")
    fun onRecharge(msg: String) {
        if (msg == "success") dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }
}
