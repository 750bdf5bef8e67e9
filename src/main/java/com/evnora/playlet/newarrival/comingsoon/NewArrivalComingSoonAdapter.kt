/*
 * Renders coming-soon dramas as list rows with a cover, title, description, optional heat and tag
 * labels, and a reserve toggle, and reports each row's exposure to two analytics managers. Each
 * new view holder wires its cover and reserve clicks once; at click time the handler reads the
 * bound item back from the row's root tag, which the full bind sets. A full bind fills every view,
 * while a bind with any non-empty payload refreshes only the reserve button, so a caller can
 * redraw the reservation state without reloading the cover.
 */
package com.evnora.playlet.newarrival.comingsoon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.evnora.playlet.R
import com.evnora.playlet.databinding.ArrivalsNewComingSoonItemBinding
import com.evnora.playlet.ext.doOnSingleClick
import com.evnora.playlet.home.bean.ItemPopularBean
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.util.HelpUtils

class NewArrivalComingSoonAdapter(data: List<ItemPopularBean>) :
    BaseMultiItemAdapter<ItemPopularBean>(data) {

    /**
     * Callers assign these after construction; while one is null, the matching click does nothing.
     */
    var onClickCoverListener: ((ItemPopularBean) -> Unit)? = null
    var onToggleReserveListener: ((ItemPopularBean) -> Unit)? = null

    init {
        // Only view type 0 is registered, so every row uses the same holder and layout.
        addItemType(0, object : OnMultiItemAdapterListener<ItemPopularBean, ItemViewVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemViewVH {
                val vh = ItemViewVH(parent)
                vh.viewBinding.llComingSoonReserve.doOnSingleClick {
                    // The holder is reused for different items, so the click looks up whichever
                    // item the last full bind stored in the root tag; before any bind the tag is
                    // not an ItemPopularBean and the click is ignored.
                    vh.viewBinding.root.tag.let {
                        if (it is ItemPopularBean) {
                            onToggleReserveListener?.invoke(it)
                        }
                    }
                }
                vh.viewBinding.ivRecommendationCover.doOnSingleClick {
                    vh.viewBinding.root.tag.let {
                        if (it is ItemPopularBean) {
                            onClickCoverListener?.invoke(it)
                        }
                    }
                }
                return vh
            }

            override fun onBind(holder: ItemViewVH, position: Int, item: ItemPopularBean?) {
                item?.let {
                    onBind(holder, it)
                }
            }

            override fun onBind(
                holder: ItemViewVH,
                position: Int,
                item: ItemPopularBean?,
                payloads: List<Any>
            ) {
                // Any non-empty payload, whatever its content, is treated as a reservation change
                // and redraws only the reserve button; an empty payload list or a null item goes
                // to the listener's default handling.
                if (item != null && payloads.isNotEmpty()) {
                    updateReserveView(holder, item)
                } else {
                    super.onBind(holder, position, item, payloads)
                }
            }

            override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

            }
        })
    }

    /**
     * Stores the item in the root tag first so the click handlers set up in onCreate resolve to
     * this item.
     */
    private fun onBind(vh: ItemViewVH, item: ItemPopularBean) {
        vh.viewBinding.run {
            root.tag = item
            //封面图加载 base样式
            Glide.with(vh.itemView)
                .load(item.GetImgUrl())
                .placeholder(R.drawable.popular_img)
                .centerCrop()
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(20))
                )
                .transition(DrawableTransitionOptions.withCrossFade(800))
                .into(ivRecommendationCover)
            // Clips the container's children to its outline so content follows its shape.
            flContainer.clipToOutline = true
            tvDramaName.text = item.itemVoNew.column_title
            tvDramaBrief.text = item.itemVoNew.description
            // Heat values of zero or less hide the label, so a row recycled from a hot item does
            // not keep showing the old number.
            if (item.itemVoNew.hot > 0) {
                tvTagHeatValue.visibility = View.VISIBLE
                tvTagHeatValue.text = HelpUtils.formatNumber(item.itemVoNew.hot)
            } else {
                tvTagHeatValue.visibility = View.GONE
            }
            val tag2Text = item.GetTagTitle()
            // Both null and empty tag titles hide the label.
            if (tag2Text.isNullOrEmpty()) {
                tvTag2.visibility = View.GONE
            } else {
                tvTag2.visibility = View.VISIBLE
                tvTag2.text = tag2Text
            }
            updateReserveView(vh, item)
            // The exposure callback is replaced on every bind, so it always reports the item
            // currently shown in this row.
            exposureLayout.setShowRatio(0.5f)
            exposureLayout.setTimeLimit(1000)
            exposureLayout.setExposureCallback {
                // Position is reported 1-based, e.g. an item with position 0 is logged as "1".
                TDAnalyticsMgr.getInstance().log_event_drama_exposure(
                    item.GetColumnTitle(),
                    item.GetTheaterId(),
                    item.GetTagTitle(),
                    "NewArrivals",
                    "",
                    item.title,
                    "",
                    (item.position + 1).toString()
                )
                MicoStatSdkMgr.logDramaShow(
                    item.GetTheaterId(), item.GetColumnTitle(),
                    "new_arrivals", "", "",
                    item.title, "",(item.position + 1).toString()
                )
            }
        }
    }

    private fun updateReserveView(vh: ItemViewVH, item: ItemPopularBean) {
        // Only a value of exactly 1 counts as reserved; 0 or any other value shows the unreserved
        // state.
        val isReserved = item.itemVoNew.is_reservation == 1
        vh.viewBinding.run {
            // Label, selected state, icon and background are all set in both branches, so a
            // recycled row cannot keep the previous item's state.
            comingSoonReserve.setText(if (isReserved) R.string.s_code_reserved else R.string.s_code_reserve)
            llComingSoonReserve.isSelected = isReserved
            if (isReserved) {
                ivComingSoonReserve.visibility = View.GONE
                llComingSoonReserve.setBackgroundResource(R.drawable.btn_reserved_bg_2)
            } else {
                ivComingSoonReserve.visibility = View.VISIBLE
                llComingSoonReserve.setBackgroundResource(R.drawable.selector_reserve_bg_2)
            }
        }
    }


    class ItemViewVH(var viewBinding: ArrivalsNewComingSoonItemBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    ) {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the item view
         * itself.
         */
        constructor(parent: ViewGroup) : this(
            ArrivalsNewComingSoonItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
