/*
 * Shows a RecyclerView list of upgrade rows, each rendering an item's userName as HTML; the owner
 * replaces the whole list through setUserUpgradeList, which redraws every row.
 */
package com.evnora.playlet.popup.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnora.playlet.databinding.ItemUserUpgradeBinding
import com.evnora.playlet.popup.bean.UserGradeBean
import java.util.ArrayList

class UserUpgradeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until a list is set.
     */
    private var userUpgradeList: List<UserGradeBean> = ArrayList()

    override fun getItemCount(): Int {
        return userUpgradeList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserUpgradeViewHolder) {
            holder.bind(userUpgradeList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserUpgradeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserUpgradeViewHolder(binding)
    }

    fun setUserUpgradeList(userUpgradeList: List<UserGradeBean>) {
        this.userUpgradeList = userUpgradeList
        // The list is swapped wholesale and may differ at any position or length, so every row is
        // rebound.
        notifyDataSetChanged()
    }

    /**
     * 用户升级列表项
     */
    class UserUpgradeViewHolder(private var binding: ItemUserUpgradeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserGradeBean) {
            val textToReplace = item.userName
            // userName is parsed as HTML markup, so any tags in it style the text;
            // FROM_HTML_MODE_LEGACY needs API 24 or later.
            binding.userUpgradeTv.text = Html.fromHtml(textToReplace, Html.FROM_HTML_MODE_LEGACY)

        }
    }

}
