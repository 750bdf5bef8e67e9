/*
 * Bottom sheet that lists the pay channels for one source page. Picking a channel marks it
 * selected, hands it to onSelect, logs the click for the same source page and closes the sheet.
 * The inner adapter's click callback feeds back into this popup, and every row it binds also logs
 * a show event. Selection state lives on the channel objects themselves in is_select, so whoever
 * holds the passed list sees the change.
 */
package com.evnora.playlet.thirdpay

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lxj.xpopup.core.BottomPopupView
import com.evnora.playlet.R
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.databinding.ItemPaymentMethodBinding
import com.evnora.playlet.databinding.PopPaymentMethodsBinding
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.view.recyclerview.LinearItemDecoration
import me.goldze.mvvmhabit.utils.ConvertUtils

/**
 * 支付方式选择弹窗
 */
class PopPaymentMethods(
    context: Context,
    private val sourcePage: String,
    private val channels: List<ResOrderList.PayChannel>,
    private val onSelect: (ResOrderList.PayChannel) -> Unit
) : BottomPopupView(context) {
    private lateinit var binding: PopPaymentMethodsBinding

    override fun getImplLayoutId(): Int = R.layout.pop_payment_methods

    override fun addInnerContent() {
        binding = PopPaymentMethodsBinding.inflate(LayoutInflater.from(context))
        // The root gets full width and wrapped height before it joins the container, so the sheet
        // fits its content.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bottomPopupContainer.addView(binding.root)
    }

    override fun getMaxWidth(): Int = 0

    override fun onCreate() {
        super.onCreate()
        binding.rvPaymentMethods.layoutManager = LinearLayoutManager(context)
        binding.rvPaymentMethods.addItemDecoration(
            LinearItemDecoration(
                itemSpacing = ConvertUtils.dp2px(14f)
            )
        )
        // onSelect runs before the click is logged and the popup is dismissed.
        binding.rvPaymentMethods.adapter = PaymentMethodAdapter(channels) { selectedItem ->
            onSelect.invoke(selectedItem)
            MicoStatSdkMgr.payMethodClick(selectedItem.payment_method, sourcePage)
            dismiss()
        }
        // Title and subtitle appear only with two or more channels; one channel or an empty list
        // hides both.
        val isLarge = channels.size > 1
        binding.tvTitle.visibility = if (isLarge) View.VISIBLE else View.GONE
        binding.tvSubtitle.visibility = if (isLarge) View.VISIBLE else View.GONE
    }

    inner class PaymentMethodAdapter(
        private val items: List<ResOrderList.PayChannel>,
        private val onClick: (ResOrderList.PayChannel) -> Unit
    ) : RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemPaymentMethodBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            val crossFade = DrawableTransitionOptions().crossFade(300)
            Glide.with(holder.binding.ivIcon)
                .load(item.icon)
                .transition(crossFade)
                .into(holder.binding.ivIcon)

            // The tag shows only for a non-empty marker other than "0", so "0" hides it just as
            // null does.
            if (!TextUtils.isEmpty(item.corner_marker) && item.corner_marker != "0") {
                holder.binding.tvTag.visibility = View.VISIBLE
                holder.binding.tvTag.text = item.corner_marker
            } else {
                holder.binding.tvTag.visibility = View.GONE
            }

            // Row highlight follows is_select, and only the value 1 counts as selected.
            holder.binding.llContainer.isSelected = item.is_select == 1

            holder.itemView.setOnClickListener {
                // Every channel is cleared before this one is set, so exactly one is selected
                // after a click; all rows are then rebound to refresh their highlight.
                items.forEach { it.is_select = 0 }
                item.is_select = 1
                notifyDataSetChanged()
                onClick.invoke(item)
            }

            // This runs on every bind, so scrolling or the rebind after a click logs the show
            // event again.
            MicoStatSdkMgr.payMethodShow(item.payment_method, sourcePage)
        }

        inner class ViewHolder(val binding: ItemPaymentMethodBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
