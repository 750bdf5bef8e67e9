/*
 * Binds a task's daily reward steps and its recommended dramas into two horizontal lists that
 * share one small generic adapter. bind stores the activity id and replaces both lists, or hides
 * the view when given null. Clicks go to listeners set by the host; a click before a listener is
 * set does nothing.
 */
package com.evnora.playlet.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.evnora.playlet.R
import com.evnora.playlet.api.response.ResTaskInfo
import com.evnora.playlet.databinding.ItemWatchStreakDayBinding
import com.evnora.playlet.databinding.ItemWatchStreakTheaterBinding
import com.evnora.playlet.databinding.LayoutWatchStreakBinding

import kotlin.jvm.JvmOverloads

/**
 * 连续观看任务：每日奖励时间轴（可领取的点击领取，其余点击预览奖励）与推荐观看的剧
 */
class WatchStreakView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    fun interface OnClaimListener {
        fun onClaim(activityId: Int, activityValue: ResTaskInfo.Value)
    }

    fun interface OnPreviewListener {
        fun onPreview(activityValue: ResTaskInfo.Value)
    }

    fun interface OnWatchClickListener {
        fun onWatchClick(theaterId: Int)
    }

    private class Theater(val theaterId: Int, val cover: String?)

    private class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /**
     * Adapter built from a binding inflater and a bind lambda. items is replaced wholesale, so
     * callers must notify after setting it.
     */
    private class ListAdapter<T, VB : ViewBinding>(
        private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
        private val bindItem: (VB, T, Int) -> Unit
    ) : RecyclerView.Adapter<Holder<VB>>() {
        var items: List<T> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder<VB>, position: Int) = bindItem(holder.binding, items[position], position)
    }

    private val binding = LayoutWatchStreakBinding.inflate(LayoutInflater.from(context), this, true)
    private var onClaimListener: OnClaimListener? = null
    private var onPreviewListener: OnPreviewListener? = null
    private var onWatchClickListener: OnWatchClickListener? = null
    private var activityId = 0

    private val dayAdapter = ListAdapter<ResTaskInfo.Value, ItemWatchStreakDayBinding>(ItemWatchStreakDayBinding::inflate) { vb, value, position ->
        vb.tvDay.text = context.getString(R.string.s_code_day_x, value.activity_value.toString())
        // Status 2 shows the tick; any other status shows the gift.
        vb.ivTick.isVisible = value.status == 2
        vb.ivGift.isVisible = value.status != 2
        // Connector lines are hidden at the ends: with three days, position 0 has no left line and
        // position 2 has no right line.
        vb.viewLineLeft.isVisible = position > 0
        vb.viewLineRight.isVisible = position < dayCount() - 1
        vb.root.setOnClickListener {
            // activityId is read at click time, so it is the id from the latest bind. Status 1
            // claims; every other status previews.
            if (value.status == 1) onClaimListener?.onClaim(activityId, value) else onPreviewListener?.onPreview(value)
        }
    }

    private val theaterAdapter = ListAdapter<Theater, ItemWatchStreakTheaterBinding>(ItemWatchStreakTheaterBinding::inflate) { vb, theater, _ ->
        Glide.with(vb.ivCover).load(theater.cover).into(vb.ivCover)
        // The same listener serves the card and its button, so both open the same drama.
        val watch = OnClickListener { onWatchClickListener?.onWatchClick(theater.theaterId) }
        vb.root.setOnClickListener(watch)
        vb.btnWatch.setOnClickListener(watch)
    }

    init {
        binding.rvDays.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDays.adapter = dayAdapter
        binding.rvTheaters.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTheaters.adapter = theaterAdapter
    }

    /**
     * Read while binding, so it reflects the list set by the latest bind.
     */
    private fun dayCount(): Int = dayAdapter.items.size

    fun setOnClaimListener(listener: OnClaimListener) {
        onClaimListener = listener
    }

    fun setOnPreviewListener(listener: OnPreviewListener) {
        onPreviewListener = listener
    }

    fun setOnWatchClickListener(listener: OnWatchClickListener) {
        onWatchClickListener = listener
    }

    fun bind(watchStreakVo: ResTaskInfo.WatchStreakVo?) {
        visibility = if (watchStreakVo == null) View.GONE else View.VISIBLE
        // A null value only hides the view; the previous lists and activity id stay in place.
        if (watchStreakVo == null) return
        activityId = watchStreakVo.activity_id
        // Missing lists become empty ones. A full notify is used because every row's line
        // visibility depends on the day count.
        dayAdapter.items = watchStreakVo.activity_info ?: emptyList()
        dayAdapter.notifyDataSetChanged()
        // Only the id and cover of each drama are kept.
        theaterAdapter.items = watchStreakVo.theater_list?.map { Theater(it.theater_id, it.cover_img) } ?: emptyList()
        theaterAdapter.notifyDataSetChanged()
    }
}
