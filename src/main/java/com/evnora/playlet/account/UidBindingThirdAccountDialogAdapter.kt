/*
 * RecyclerView adapter over BindThirdAccountsBean items that tracks one selected account.
 * setDataList replaces the items and loginType and clears the selection. Each bind fills name,
 * account text, UID and avatar, and tints the row by whether it is currentSelected. A tap stores
 * the bean, redraws the whole list so the old highlight clears, and reports position and bean to
 * onItemSelected.
 */
package com.evnora.playlet.account

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evnora.playlet.databinding.UidBindingThirdAccountBinding

/** Accounts already linked to the third-party or e-mail login; a tap selects one. */
class UidBindingThirdAccountDialogAdapter(
    private val context: Context?,
    private val onItemSelected: (position: Int, bean: AccountBindInfo.DataBean.BindThirdAccountsBean) -> Unit
) : RecyclerView.Adapter<UidBindingThirdAccountDialogAdapter.ViewHolder>() {

    class ViewHolder(val binding: UidBindingThirdAccountBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * setDataList copies the elements in, so later changes to the caller's list are not seen.
     */
    private val dataList = mutableListOf<AccountBindInfo.DataBean.BindThirdAccountsBean>()
    private var loginType = 0
    /**
     * Null after setDataList until a row is tapped.
     */
    var currentSelected: AccountBindInfo.DataBean.BindThirdAccountsBean? = null
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<AccountBindInfo.DataBean.BindThirdAccountsBean>, loginType: Int) {
        dataList.clear()
        dataList.addAll(list)
        this.loginType = loginType
        currentSelected = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(UidBindingThirdAccountBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))

    override fun getItemCount(): Int = dataList.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataList[position]
        holder.binding.run {
            userNameTv.text = bean.nickname
            // Shows the email when loginType is 4 or the nickname is null or empty, otherwise the
            // nickname; loginType 2 with an empty nickname still shows the email.
            facebookAccountTv.text = if (loginType == 4 || bean.nickname.isNullOrEmpty()) bean.email else bean.nickname
            uidTv.text = "UID: ${bean.uid}"
            if (!bean.avatar.isNullOrEmpty()) Glide.with(userHeadIv).load(bean.avatar).into(userHeadIv)
            // Kotlin == calls equals, which these beans do not override, so only the very same
            // object is highlighted.
            accountLayout.setBackgroundColor(if (bean == currentSelected) Color.parseColor("#FFE0EA") else Color.parseColor("#F2F2F2"))
            root.setOnClickListener {
                currentSelected = bean
                notifyDataSetChanged()
                // bindingAdapterPosition gives the row's position at tap time, not the one at bind
                // time.
                onItemSelected(holder.bindingAdapterPosition, bean)
            }
        }
    }
}
