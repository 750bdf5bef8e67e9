/*
 * Fills a dialog's payment-channel RecyclerView from an order list. initData picks the layout and
 * hands the channels to one adapter, whose clicks go only to logPayClickEvent.
 */
package com.evnora.playlet.thirdpay

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.thirdpay.adapter.PaymentMethodsDialogAdapter
import com.evnora.playlet.thirdpay.view.PayMethodDialogLayoutView

/**
 * 弹窗内的支付方式列表：展示订单列表的支付渠道，选中后回调
 */
class PaymentMethodsDialogDelegate(
    private val context: Context,
    private val logPayClickEvent: (ResOrderList.PayChannel) -> Unit,
    private val payView: PayMethodDialogLayoutView,
    val dialogTagType: String = ""
) {
    private val adapter = PaymentMethodsDialogAdapter(context) { _, channel -> logPayClickEvent(channel) }

    fun initData(resOrderList: ResOrderList) {
        // Missing data or a missing channel list becomes an empty list.
        val channels = resOrderList.data?.pay_channel?.toMutableList() ?: mutableListOf()
        // More than three channels scroll in one horizontal row; three or fewer share one grid row
        // with a column each, e.g. two channels give two columns.
        val isMoreThanThree = channels.size > 3
        payView.getRecyclerView().layoutManager = if (isMoreThanThree) {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            // GridLayoutManager rejects a span below 1, so an empty list still gets one column.
            GridLayoutManager(context, channels.size.coerceAtLeast(1))
        }
        // The adapter is told which of the two layouts was chosen.
        adapter.setPayMethodList(isMoreThanThree, channels)
        payView.getRecyclerView().adapter = adapter
    }
}
