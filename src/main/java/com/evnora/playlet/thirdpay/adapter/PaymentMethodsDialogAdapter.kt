/*
 * Shows payment channels in a dialog as a single-select list, where each channel's is_select flag
 * drives the highlighted row and a click rewrites all flags. The exposure event's source page is
 * looked up from the current popup page type when the row is reported, not passed in. Rows switch
 * between a fixed 80dp width and full parent width depending on the flag given to
 * setPayMethodList. setPayMethodList only stores the data, so the caller has to trigger a refresh
 * for rows to appear or change.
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
import com.evnora.playlet.databinding.ItemPayMethodsDialogBinding
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.util.HelpUtils

class PaymentMethodsDialogAdapter(private val context: Context, private val onItemClick: (Int, ResOrderList.PayChannel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 存储item的数据
    private var mPaymentMethodBeans: MutableList<ResOrderList.PayChannel> = ArrayList()
    private var mContext: Context? = context
    /**
     * Set together with the list in setPayMethodList and read in bind to choose each row's width.
     */
    private var isMoreThanThree = false

    override fun getItemCount(): Int = mPaymentMethodBeans.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PayMethodsViewHolder) {
            holder.bind(position, mPaymentMethodBeans[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPayMethodsDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayMethodsViewHolder(binding)
    }

    inner class PayMethodsViewHolder(private val binding: ItemPayMethodsDialogBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, item: ResOrderList.PayChannel) {
            // 设置曝光回调
            binding.payRootItemLayout.setExposureCallback {
                // Read when the exposure fires rather than at bind time, so the reported source
                // matches the popup page type current at that moment.
                val tdPopupPageType = TDAnalyticsMgr.getInstance().tdPopupPageType
                val sourceFromSourcePage = MicoStatDateMgr.getSourceFromSourcePage(tdPopupPageType)
                MicoStatSdkMgr.payMethodShow(item.payment_method,sourceFromSourcePage)
            }


            // Both branches assign a width, so a recycled row never keeps the width from the other
            // mode; for example, a flag of true makes every row 80dp wide.
            if (isMoreThanThree) {
                binding.root.layoutParams.width = HelpUtils.dpToPx(context,80f)
            } else {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            val cornerMarker = item.corner_marker
            // A blank marker or the literal "0" hides the badge; any other text is shown exactly
            // as given.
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
                .centerCrop()
                .into(binding.iconIv)

            // 设置整个item的点击事件
            binding.root.setOnClickListener {
                // There is no check against the current selection: tapping the already selected
                // row still resets the flags, rebinds all rows and fires the callback again.
                for (i in mPaymentMethodBeans.indices) {
                    mPaymentMethodBeans[i].is_select = 0
                }
                // Only this entry stays flagged, so at most one row is highlighted after the
                // rebind.
                item.is_select = 1
                // 刷新列表
                notifyDataSetChanged()
                onItemClick.invoke(position, item)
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


    fun setPayMethodList(isMoreThanThree: Boolean, paymentMethodBean: MutableList<ResOrderList.PayChannel>) {
        // The list is kept by reference and no notify is sent here; rows and widths update only on
        // the caller's next notify call or rebind.
        this.mPaymentMethodBeans = paymentMethodBean
        this.isMoreThanThree = isMoreThanThree
    }
}
