/*
 * Binds a row of watch-time reward milestones. Each item's icon comes from its position, and its
 * colors, point icon and background come from its status. Every bind sets each view from the item
 * and position alone, so recycled holders carry no old state. Holders are sized when created,
 * splitting the RecyclerView's width across the current item count.
 */
package com.evnora.playlet.newHome.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnora.playlet.R
import com.evnora.playlet.databinding.ItemWatchAndGetBonusBinding
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean
import com.evnora.playlet.util.HelpUtils

class WatchAndGetBonusAdapter :
    ListAdapter<WatchDramaRewardBean.Reward, WatchAndGetBonusAdapter.WatchAndGetBonusViewHolder>(
        COMPARATOR
    ) {
    companion object {
        /**
         * Both checks use full equality, so an item whose fields change counts as a new item:
         * DiffUtil removes and inserts it instead of rebinding it in place.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<WatchDramaRewardBean.Reward>() {

            override fun areItemsTheSame(
                oldItem: WatchDramaRewardBean.Reward,
                newItem: WatchDramaRewardBean.Reward
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: WatchDramaRewardBean.Reward,
                newItem: WatchDramaRewardBean.Reward
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: WatchAndGetBonusViewHolder, position: Int) {
        val itemData = getItem(position)
        // In right-to-left layouts the plus sign follows the number; for example, bonus 50 shows
        // "50+" instead of "+50".
        val isRtl = HelpUtils.isLayoutRTL(holder.itemView.context)
        holder.binding.tvBonus.text =
            if (isRtl) "${itemData.bonus}+" else "+${itemData.bonus}"
        // Status 2 gets the dimmed color and 1 its own color; 0 and any other value fall to the
        // else color.
        val textColor = when (itemData.status) {
            2 -> R.color.white66
            1 -> R.color.color_ffd597
            else -> R.color.color_ff4ea3
        }
        holder.binding.tvBonus.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                textColor
            )
        )
        // The icon grows with position: index 0 is one coin, 1 is two coins, 2 and 3 are three
        // coins, and 4 onward is a gift. Status 2 picks the claimed form of the same icon.
        val iconRes = if (itemData.status == 2) run {
            when (position) {
                0 -> R.drawable.ic_one_coin_claimed
                1 -> R.drawable.ic_two_coins_claimed
                in 2..3 -> R.drawable.ic_three_coins_claimed
                else -> R.drawable.ic_gift_claimed
            }
        } else {
            run {
                when (position) {
                    0 -> R.drawable.ic_one_coin_normal
                    1 -> R.drawable.ic_two_coins_normal
                    in 2..3 -> R.drawable.ic_three_coins_normal
                    else -> R.drawable.ic_gift_normal
                }
            }
        }
        // The blink overlay shows only on the gift slots, the same positions above 3.
        holder.binding.ivBlink.visibility = if (position > 3) View.VISIBLE else View.GONE
        holder.binding.ivBonus.setImageResource(iconRes)
        // Unlike the text color, status 1 goes with unknown values here and in the background
        // below, so both use the normal drawables.
        val pointIconRes = when (itemData.status) {
            0 -> R.drawable.ic_watch_and_get_bonus_unclaimed
            2 -> R.drawable.ic_watch_and_get_bonus_claimed
            else -> R.drawable.ic_watch_and_get_bonus_normal
        }
        holder.binding.ivPoint.setImageResource(pointIconRes)
        val bgRes = when (itemData.status) {
            0 -> R.drawable.bg_watch_and_get_bonus_item_unclaimed
            2 -> R.drawable.bg_watch_and_get_bonus_item_claimed
            else -> R.drawable.bg_watch_and_get_bonus_item_normal
        }
        holder.binding.ivBackground.setBackgroundResource(bgRes)
        // Exactly 1 uses the fixed one-minute string; any other value is integer-divided by 60, so
        // 300 gives 5 and 90 gives 1.
        val timeText = if (itemData.duration == 1) {
            ContextCompat.getString(holder.itemView.context, R.string.and_1_min)
        } else {
            String.format(
                ContextCompat.getString(holder.itemView.context, R.string.and_x_mins),
                itemData.duration / 60
            )
        }
        holder.binding.tvTimePoint.text = timeText
        // A negative viewDuration keeps the point icon. INVISIBLE keeps the icon's space, so the
        // row does not shift when the time replaces it.
        if (itemData.status == 0 && itemData.viewDuration >= 0) {
            holder.binding.tvTime.visibility = View.VISIBLE
            holder.binding.ivPoint.visibility = View.INVISIBLE
            val text = HelpUtils.formatDuration(itemData.viewDuration)
            holder.binding.tvTime.text = text
        } else {
            holder.binding.tvTime.visibility = View.GONE
            holder.binding.ivPoint.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchAndGetBonusViewHolder {
        val binding =
            ItemWatchAndGetBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Share the parent's width evenly between all items
        if (parent.width > 0) {
            // A 1000 px parent with 5 items gives 200 px per slot, and a 10 px right margin leaves
            // 190 px. While the parent is unmeasured (width 0), the layout's own width is kept.
            val itemWidth = parent.width / itemCount
            val layoutParams =
                binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = itemWidth - layoutParams.rightMargin
            binding.root.layoutParams = layoutParams
        }
        return WatchAndGetBonusViewHolder(binding)
    }

    class WatchAndGetBonusViewHolder(val binding: ItemWatchAndGetBonusBinding) :
        RecyclerView.ViewHolder(binding.root)
}
