/*
 * Shows DebugItem entries in a RecyclerView: Action items become a clickable title row and Toggle
 * items a row with a switch. getItemViewType picks the layout from the item's subclass,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder back and
 * binds it. The activity given to the constructor is passed to every Action click.
 */
package com.evnora.playlet.debug.dokit

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnora.playlet.databinding.ItemDebugActionBinding
import com.evnora.playlet.databinding.ItemDebugToggleBinding

class DebugItemAdapter(
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ACTION = 0
        private const val TYPE_TOGGLE = 1
    }

    /**
     * Starts empty, so no rows show until submitList is called.
     */
    private var items = listOf<DebugItem>()

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so a new DebugItem subtype needs a branch here, a view
        // type in onCreateViewHolder and a branch in onBindViewHolder.
        return when (items[position]) {
            is DebugItem.Action -> TYPE_ACTION
            is DebugItem.Toggle -> TYPE_TOGGLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ACTION -> ActionViewHolder(
                ItemDebugActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_TOGGLE -> ToggleViewHolder(
                ItemDebugToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is DebugItem.Action -> (holder as ActionViewHolder).bind(item, activity)
            is DebugItem.Toggle -> (holder as ToggleViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int = items.size

    fun submitList(newItems: List<DebugItem>) {
        items = newItems
        // Every row is rebound, with no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    /** 可点击项 ViewHolder */
    class ActionViewHolder(
        private val binding: ItemDebugActionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DebugItem.Action, activity: Activity) {
            binding.tvTitle.text = item.title

            // VISIBLE must be set again here because holders are recycled and may still carry GONE
            // from an item with an empty subtitle.
            if (item.subtitle.isNotEmpty()) {
                binding.tvSubtitle.text = item.subtitle
                binding.tvSubtitle.visibility = View.VISIBLE
            } else {
                binding.tvSubtitle.visibility = View.GONE
            }

            binding.root.setOnClickListener { item.onClick(activity) }
        }
    }

    /** 开关项 ViewHolder */
    class ToggleViewHolder(
        private val binding: ItemDebugToggleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DebugItem.Toggle) {
            binding.tvTitle.text = item.title

            if (item.subtitle.isNotEmpty()) {
                binding.tvSubtitle.text = item.subtitle
                binding.tvSubtitle.visibility = View.VISIBLE
            } else {
                binding.tvSubtitle.visibility = View.GONE
            }

            binding.swToggle.apply {
                // The listener is cleared before isChecked is set; otherwise restoring the state
                // on a recycled holder would fire onToggle.
                setOnCheckedChangeListener(null)
                isChecked = item.isChecked()
                setOnCheckedChangeListener { _, isChecked -> item.onToggle(isChecked) }
            }

            // Tapping anywhere on the row flips the switch, which reaches onToggle through the
            // listener above.
            binding.root.setOnClickListener {
                binding.swToggle.toggle()
            }
        }
    }
}
