/*
 * Shows payment channels as a single-select list and reports which one the user picks. Selection
 * lives in each channel's is_select flag, so the list given to setPayMethodList is the shared
 * state: bind reads the flag to highlight a row, and a row click rewrites the flags before
 * refreshing. Each bound row also reports an exposure event tagged with the construction-time
 * source page. Each row loads the channel icon, with a per-pay_type drawable as fallback.
 */
package com.evnora.playlet.thirdpay.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evnora.playlet.R
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.databinding.ItemPayMethodsBinding
import com.evnora.playlet.mgr.MicoStatSdkMgr

class PaymentMethodsAdapter(private val context: Context,private var sourcePage: String,private val onItemClick: (Int, ResOrderList.PayChannel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 存储item的数据
    private var mPaymentMethodBeans: MutableList<ResOrderList.PayChannel> = ArrayList()
    private var mContext: Context? = context

    override fun getItemCount(): Int = mPaymentMethodBeans.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PayMethodsViewHolder) {
            holder.bind(position, mPaymentMethodBeans[position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPayMethodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayMethodsViewHolder(binding)
    }

    inner class PayMethodsViewHolder(private val binding: ItemPayMethodsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, item: ResOrderList.PayChannel) {
            // 设置曝光回调
            binding.payItemRootLayout.setExposureCallback {
                MicoStatSdkMgr.payMethodShow(item.payment_method,sourcePage)
            }

            val cornerMarker = item.corner_marker
            // A blank marker or the literal "0" hides the badge; any other text, such as "10%
            // OFF", is shown exactly as given.
            if (TextUtils.isEmpty(cornerMarker) || item.corner_marker == "0"){
                binding.payMethodDiscountTv.visibility = View.GONE
            }else{
                binding.payMethodDiscountTv.visibility = View.VISIBLE
                binding.payMethodDiscountTv.text = item.corner_marker
            }

            binding.payItemLayout.isSelected = item.is_select == 1
            binding.root.findViewById<TextView>(R.id.pay_method_name_tv).text = item.payment_method

            val localResource = getLocalResourceId(item)

            Glide.with(binding.root)
                .load(item.icon)
                .error(localResource)
                .into(binding.iconIv)


            // 设置整个item的点击事件
            binding.root.setOnClickListener {
                // Compares by pay_type, so two entries sharing a pay_type count as the same
                // choice, and tapping the highlighted row does nothing and fires no callback.
                val findPayMethod = mPaymentMethodBeans.find { it.is_select == 1 }
                // 如果上一次选中的item和当前选中的item相同，则不处理
                // 如果上次选中的支付方式为空或者上次选中的支付方式和当前选中的支付方式不同，则进行处理
                if (findPayMethod == null || findPayMethod.pay_type != item.pay_type) {
                    // Clearing every flag first keeps at most one entry selected; the whole list
                    // is then rebound because the previously selected row's position is not
                    // tracked.
                    for (i in mPaymentMethodBeans.indices) {
                        mPaymentMethodBeans[i].is_select = 0
                    }
                    item.is_select = 1

                    // 刷新列表
                    notifyDataSetChanged()
                    // Runs after the flags are updated, so the callback already sees this item as
                    // the only selected one.
                    onItemClick.invoke(position, item)
                }
            }
        }

        private fun getLocalResourceId(item: ResOrderList.PayChannel): Int {

            // Used only when the remote icon fails to load; any pay_type other than 3 or 5 gets
            // the same drawable as 1.
            return when (item.pay_type) {
                1 -> R.drawable.icon_google_pay
                3 -> R.drawable.icon_pay_pal
                5 -> R.drawable.icon_air_wallex_pay
                else -> R.drawable.icon_google_pay
            }
        }
    }


    fun setPayMethodList(paymentMethodBean: MutableList<ResOrderList.PayChannel>) {
        // Rebinds every row; an empty list simply shows no rows.
        this.mPaymentMethodBeans = paymentMethodBean
        notifyDataSetChanged()
    }
}
