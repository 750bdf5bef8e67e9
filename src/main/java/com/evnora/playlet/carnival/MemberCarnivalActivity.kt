/*
 * Lists membership subscription offers and starts a subscription purchase when one is tapped. On
 * create it shows OrderModule's cached carnival order list or requests the shop order methods, and
 * each onGetOrderMethod event redraws from that cache. buy records the product and goods on the
 * billing client and OrderModule, resets and tags recharge analytics, logs the pre-purchase event
 * and sends a subscription order. The adapter picks a renew or subscribe layout for every row from
 * the user's current membership.
 */
package com.evnora.playlet.carnival

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnora.playlet.R
import com.evnora.playlet.api.request.OrderData
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.billing.XBillingClient
import com.evnora.playlet.databinding.ItemMemberCarnivalRenewBinding
import com.evnora.playlet.databinding.ItemMemberCarnivalSubBinding
import com.evnora.playlet.mgr.AppsflyerMgr
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.model.RECHARGE_PAGE
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.module.OrderModule
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Member carnival page: the server's member_carnival gears (OrderModule); a tap orders the gear as a subscription.
 */
class MemberCarnivalActivity : AppCompatActivity() {

    companion object {
        private const val KEY_FROM_POP = "from_pop"
        private const val KEY_SOURCE = "source"

        @JvmStatic
        fun start(context: Context, fromPop: Boolean, source: String) {
            val intent = Intent(context, MemberCarnivalActivity::class.java)
                .putExtra(KEY_FROM_POP, fromPop)
                .putExtra(KEY_SOURCE, source)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as an application or service.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val adapter = CarnivalAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_carnival)
        // Paired with the unregister in onDestroy so the bus stops delivering order events to a
        // finished activity.
        EventBus.getDefault().register(this)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_carnival)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val orderList = OrderModule.getInstance().memberCarnivalResOrderList
        // With no cached list a request goes out and the list stays empty until onGetOrderMethod
        // fires.
        if (orderList != null) show(orderList) else OrderModule.getInstance().SendGetOrderMethodNew(OrderModule.POSITION_SHOP)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscriber(tag = "onGetOrderMethod", mode = ThreadMode.MAIN)
    fun onGetOrderMethod(resOrderList: ResOrderList) {
        // Ignores the event payload and re-reads OrderModule's carnival list; if that is still
        // null, nothing changes.
        OrderModule.getInstance().memberCarnivalResOrderList?.let { show(it) }
    }

    private fun show(orderList: ResOrderList) {
        // A null data leaves the previously shown products in place.
        val data = orderList.data ?: return
        // Prefers svipList, then subscription, else an empty list, so the adapter never holds
        // null.
        adapter.products = data.svipList ?: data.subscription ?: emptyList()
        // A full refresh, since the whole product list is replaced at once.
        adapter.notifyDataSetChanged()
    }

    private fun buy(product: ResOrderList.Product) {
        // IsTopUpIng blocks a second purchase while one is pending; nothing in this class clears
        // it, so taps stay ignored until other code resets the flag.
        if (XBillingClient.getInstance().IsTopUpIng) return
        XBillingClient.getInstance().IsTopUpIng = true
        XBillingClient.getInstance().resProduct = product
        OrderModule.getInstance().goodsid = "${product.gear_id}"
        OrderModule.getInstance().goods_name = "${product.current_game_currency}"
        // Clears the previous recharge result options before tagging this purchase with the
        // member-carnival page.
        TDAnalyticsMgr.getInstance().ClearTDRechargeResultOpt()
        TDAnalyticsMgr.getInstance().update_rechargeResultOpt(RECHARGE_PAGE.MemberCarnival)
        AppsflyerMgr.getInstance().LogEventBefore(product)
        // Sent as a "subs" order with the product's pay type, gear id and offer id; the remaining
        // arguments are fixed for this page.
        OrderModule.getInstance().SendOrderMakeOrderSub(
            OrderData(
                OrderModule.POSITION_SHOP, 3, "subs", product.pay_type, product.gear_id,
                MicoStatDateMgr.ShowType.panel.value, "", "", "", 0, 0, product.GetOfferId()
            )
        )
    }

    private inner class CarnivalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var products: List<ResOrderList.Product> = emptyList()

        // SVIP members see the renew item, others the subscribe item
        override fun getItemViewType(position: Int) = if (AccountModule.getInstance().isUserSVip) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The view type chosen by getItemViewType decides which binding inflates the row: 1
            // for the renew layout, 0 for the subscribe layout.
            val root = if (viewType == 1) ItemMemberCarnivalRenewBinding.inflate(inflater, parent, false).root
            else ItemMemberCarnivalSubBinding.inflate(inflater, parent, false).root
            // Forces wrap-content height after inflating, overriding the height the item layout
            // declares.
            root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // An anonymous holder is enough because onBindViewHolder re-binds the views from
            // itemView each time.
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun getItemCount() = products.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val product = products[position]
            // Uses the same membership check as getItemViewType, so the binding class normally
            // matches the layout inflated for this row.
            if (getItemViewType(position) == 1) {
                // bind wraps the already inflated view, so no new inflation happens per bind.
                val binding = ItemMemberCarnivalRenewBinding.bind(holder.itemView)
                binding.txtName.text = product.title
                binding.txtDes.text = product.remarks
                binding.tvPrice2.text = product.getFormatPrice()
            } else {
                val binding = ItemMemberCarnivalSubBinding.bind(holder.itemView)
                binding.txtName.text = product.title
                binding.txtDes.text = product.remarks
                binding.txtPrice.text = product.getFormatPrice()
                binding.txtOldPrice.text = product.marked_amount
            }
            // The listener is replaced on every bind, so a recycled row always buys the product
            // now shown in it.
            holder.itemView.setOnClickListener { buy(product) }
        }
    }
}
