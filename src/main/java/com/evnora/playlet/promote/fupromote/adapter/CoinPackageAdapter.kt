/*
 * Shows coin packages in a RecyclerView, using the featured layout for the first row and the
 * normal layout for every other row. onBindViewHolder decides whether a row looks selected by
 * comparing its position with selectedPosition, and only packages whose isCanBuy is 1 can appear
 * selected. A tap in either holder moves selectedPosition, redraws the old and new rows, then
 * reports the position to the optional listener and the item to onItemClick. Each bind also fills
 * the coin, bonus, discount and price texts, dims packages that cannot be bought, and attaches an
 * exposure callback that logs a recharge-show event for that package.
 */
package com.evnora.playlet.promote.fupromote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnora.playlet.R
import com.evnora.playlet.Exposure.IExposureCallback
import com.evnora.playlet.databinding.ItemCoinPackageBinding
import com.evnora.playlet.databinding.ItemCoinPackageNormalBinding
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.promote.fupromote.CoinPackage
import com.evnora.playlet.util.HelpUtils

/**
 * Adapter for Coin Package with 2 view types
 * - 0: Featured - ItemCoinPackage
 * - 1: Normal - ItemCoinPackageNormal
 */
class CoinPackageAdapter(
    private val onItemClick: (CoinPackage) -> Unit

) : ListAdapter<CoinPackage, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Index of the highlighted row, public and settable from outside; it starts at 0, so the
     * featured row is drawn as selected on first display if it can be bought.
     */
    var selectedPosition = 0
    /**
     * Null until setOnItemSelectedListener is called, in which case a tap only reaches
     * onItemClick.
     */
    private var onItemSelected: ((Int) -> Unit)? = null

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        onItemSelected = listener
    }

    /**
     * The layout depends only on the index and not on the package, so whichever item sits at index
     * 0 gets the featured layout and reordering the list changes which package is featured.
     */
    override fun getItemViewType(position: Int): Int {
        // Position 0 luôn là Featured, các position khác là Normal
        return when (position) {
            0 -> VIEW_TYPE_FEATURED
            else -> VIEW_TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FEATURED -> {
                // The row is inflated with attachToParent false because RecyclerView attaches the
                // view itself.
                val binding = ItemCoinPackageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FeaturedViewHolder(binding)
            }
            else -> {
                val binding = ItemCoinPackageNormalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NormalViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Stays false when isCanBuy is not 1, so an unbuyable package at selectedPosition still
        // gets the unselected background.
        var isSelectIntial = false
        if(item.isCanBuy==1){
            isSelectIntial = position == selectedPosition
        }

        // Only these two holder types are created in onCreateViewHolder, so no other branch is
        // needed.
        when (holder) {
            is FeaturedViewHolder -> holder.bind(item, isSelectIntial)
            is NormalViewHolder -> holder.bind(item, isSelectIntial)
        }
    }

    inner class FeaturedViewHolder(private val binding: ItemCoinPackageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Both the old and new rows are notified so the previous highlight is cleared and the
            // new one drawn; tapping the selected row again notifies the same row twice. The
            // listener hears the new position before onItemClick gets the item.
            itemView.setOnClickListener {
                val old = selectedPosition
                selectedPosition = adapterPosition
                notifyItemChanged(old)
                notifyItemChanged(selectedPosition)
                onItemSelected?.invoke(selectedPosition)

                val pos = adapterPosition
                // adapterPosition is NO_POSITION while the holder is detached or its position is
                // pending, so the item lookup is skipped then.
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(pos))
                }
            }
        }

        fun bind(item: CoinPackage, isSelected: Boolean) {
            binding.apply {
                tvCoins.text =item.product.current_game_currency.toString()
                tvBonus.text = "+ " + item.product.giving_game_currency
                tvDiscount.text = "+"+item.product.discount+"%"
                // Hides the discount tag when discount is 0; visibility is set in both cases
                // because recycled rows keep it from their previous item.
                tvDiscount.visibility = if(item.product.discount==0) View.GONE else View.VISIBLE
                // The store price in googlePrice wins when present; otherwise the product amount
                // is shown with a dollar sign, e.g. googlePrice null and amount 4.99 gives
                // "$4.99".
                tvPrice.text = if (item.googlePrice.isNullOrEmpty()) {
                    "$" + item.product.amount
                } else {
                    item.googlePrice.toString()
                }
                coins.text = HelpUtils.getString(R.string.activity_topup_new_coins)
                bonus.text = HelpUtils.getString(R.string.activity_topup_new_bonus)

                // Set again on every bind with the current item, so the logged event carries the
                // package this row now shows rather than one bound earlier.
                exposureLayout.setExposureCallback (object : IExposureCallback {
                    override fun show() {
                        MicoStatSdkMgr.log_event_recharge_show(
                            MicoStatDateMgr.ShowType.panel.value,
                            MicoStatDateMgr.PopupType.none.value,
                            MicoStatDateMgr.PopupAction.none.value,
                            item.product,
                            "",
                            "",
                            "discount_landing_page"
                        )
                    }
                })

                // Selection state
                if (isSelected) {
                    // Both branches set a background so a recycled row never keeps the highlight
                    // of the package it showed before.
                    cardPackage.setBackgroundResource(R.drawable.bg_item_fl_feature_selected)
                } else {
                    cardPackage.setBackgroundResource(R.drawable.bg_item_fl_feature_normal)

                }

                // isCanBuy 0 dims the row and its texts to 30% opacity; any other value restores
                // full opacity, which recycled rows need after showing an unbuyable package.
                if(item.isCanBuy==0){
                    itemView.setAlpha(0.3f)
                    cardPackage.setAlpha(0.3f)
                    tvCoins.setAlpha(0.3f)
                    tvBonus.setAlpha(0.3f)
                    tvDiscount.setAlpha(0.3f)
                    tvPrice.setAlpha(0.3f)
                }
                else{
                    itemView.setAlpha(1f)
                    cardPackage.setAlpha(1f)
                    tvCoins.setAlpha(1f)
                    tvBonus.setAlpha(1f)
                    tvDiscount.setAlpha(1f)
                    tvPrice.setAlpha(1f)
                }


            }
        }
    }

    /**
     * Follows the same click and bind flow as the featured holder, differing only in layout and in
     * the selected and normal background drawables.
     */
    inner class NormalViewHolder(private val binding: ItemCoinPackageNormalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                val old = selectedPosition
                selectedPosition = adapterPosition
                notifyItemChanged(old)
                notifyItemChanged(selectedPosition)
                onItemSelected?.invoke(selectedPosition)

                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(pos))
                }
            }
        }

        fun bind(item: CoinPackage, isSelected: Boolean) {
            binding.apply {
               coins.text = HelpUtils.getString(R.string.activity_topup_new_coins)
               bonus.text = HelpUtils.getString(R.string.activity_topup_new_bonus)
                tvCoins.text = item.product.current_game_currency.toString()
                tvBonus.text = "+ " + item.product.giving_game_currency
                tvDiscount.text = "+" +item.product.discount+"%"
                // Set in both cases for the same recycling reason as in the featured row.
                tvDiscount.visibility = if(item.product.discount==0) View.GONE else View.VISIBLE
                tvPrice.text = if (item.googlePrice.isNullOrEmpty()) {
                    "$" + item.product.amount
                } else {
                    item.googlePrice.toString()
                }

                exposureLayout.setExposureCallback (object : IExposureCallback {
                    override fun show() {
                        MicoStatSdkMgr.log_event_recharge_show(
                            MicoStatDateMgr.ShowType.panel.value,
                            MicoStatDateMgr.PopupType.none.value,
                            MicoStatDateMgr.PopupAction.none.value,
                            item.product,
                            "",
                            "",
                            "discount_landing_page"
                        )
                    }
                })

                // Selection state
                if (isSelected) {
                    cardPackage.setBackgroundResource(R.drawable.bg_item_fl_selected)
                } else {
                    cardPackage.setBackgroundResource(R.drawable.bg_item_fl_normal)

                }

                // Same 0.3 and 1 opacity rule as the featured row.
                if(item.isCanBuy==0){
                    itemView.setAlpha(0.3f)
                    cardPackage.setAlpha(0.3f)
                    tvCoins.setAlpha(0.3f)
                    tvBonus.setAlpha(0.3f)
                    tvDiscount.setAlpha(0.3f)
                    tvPrice.setAlpha(0.3f)
                }
                else{
                    itemView.setAlpha(1f)
                    cardPackage.setAlpha(1f)
                    tvCoins.setAlpha(1f)
                    tvBonus.setAlpha(1f)
                    tvDiscount.setAlpha(1f)
                    tvPrice.setAlpha(1f)
                }

            }
        }
    }

    private companion object {
        const val VIEW_TYPE_FEATURED = 0
        const val VIEW_TYPE_NORMAL = 1

        /**
         * Both checks return false, so DiffUtil treats every old and new pair as different items;
         * each submitted list replaces all rows and rebinds them, which recomputes every row's
         * selection.
         */
        val DiffCallback = object : DiffUtil.ItemCallback<CoinPackage>() {
            override fun areItemsTheSame(oldItem: CoinPackage, newItem: CoinPackage): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: CoinPackage, newItem: CoinPackage): Boolean {
                return false
            }
        }
    }
}
