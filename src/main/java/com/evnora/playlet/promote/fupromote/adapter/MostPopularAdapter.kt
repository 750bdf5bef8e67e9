/*
 * Lists popular theaters in a RecyclerView, each row showing a rank badge, the theater name and a
 * rounded cover image. onBindViewHolder passes the row position to bind, so the badge and the
 * logged rank both follow the row's index, and bind attaches an exposure callback that logs a show
 * event for the theater. A tap passes the item to onItemClick and then logs a click event with the
 * same 1-based rank. DiffCallback matches rows by theaterId and rebinds them when the items are
 * not equal.
 */
package com.evnora.playlet.promote.fupromote.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evnora.playlet.R
import com.evnora.playlet.databinding.ItemPopularContentBinding
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.promote.fupromote.PopularItem

class MostPopularAdapter(
    private val onItemClick: (PopularItem) -> Unit
    ) : ListAdapter<PopularItem, MostPopularAdapter.MostPopularViewHolder>(DiffCallback) {

    inner class MostPopularViewHolder(private val binding: ItemPopularContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Taps are ignored while adapterPosition is NO_POSITION. The rank is logged 1-based,
            // so the third row, at position 2, sends "3".
            binding.root.setOnClickListener {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                   val item= getItem(pos)
                    onItemClick(item)
                    MicoStatSdkMgr.logDramaClickHomeV2(item.theaterId, item.theaterName, "discount_landing_page", "", "", (pos+1).toString(), "routine")
                }
            }
        }

        /**
         * Only positions 0 to 5 have their own badge; position 6 and beyond fall back to the first
         * badge, e.g. position 7 shows icon_popular_1.
         */
        private fun getResourceId(position: Int): Int {
            return when (position) {
                0 -> R.drawable.icon_popular_1
                1 -> R.drawable.icon_popular_2
                2 -> R.drawable.icon_popular_3
                3 -> R.drawable.icon_popular_4
                4 -> R.drawable.icon_popular_5
                5 -> R.drawable.icon_popular_6
                else -> R.drawable.icon_popular_1
            }
        }

        fun bind(position: Int, item: PopularItem) {
            binding.apply {
                tvRank.setImageResource(getResourceId(position))
                tvTitle.text = item.theaterName

                // Glide's RoundedCorners takes its radius in pixels, so the visible corner size
                // changes with screen density.
                val roundedRequestOptions = RequestOptions().transform(RoundedCorners(8))
                Glide.with(itemView.context).load(item.coverImg).apply(roundedRequestOptions).into(ivContent)

                // Uses the position given at bind time, so the logged rank matches the badge
                // chosen above.
                exposeLayout.setExposureCallback {
                    MicoStatSdkMgr.logDramaShowHomeV2(item.theaterId, item.theaterName, "discount_landing_page", "", "", "", (position+1).toString(), "routine")
                }


            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MostPopularViewHolder {
        val binding = ItemPopularContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MostPopularViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MostPopularViewHolder, position: Int) {
        holder.bind(position,getItem(position))
    }

    companion object {
        /**
         * The same theaterId means the same row, so a reordered list moves rows instead of
         * replacing them, while changed content under the same id is detected by equality and only
         * that row is rebound.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<PopularItem>() {
            override fun areItemsTheSame(oldItem: PopularItem, newItem: PopularItem): Boolean {
                return oldItem.theaterId == newItem.theaterId
            }

            override fun areContentsTheSame(oldItem: PopularItem, newItem: PopularItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
