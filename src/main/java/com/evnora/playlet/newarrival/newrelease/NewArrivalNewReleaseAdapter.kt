/*
 * Renders newly released dramas as read-only list rows with a cover, title, description, heat
 * label, optional tag title and a "reserved" marker, and reports each row's exposure to one
 * analytics manager. Unlike the coming-soon list, it registers no click handlers and has no
 * partial payload bind, so every change redraws the whole row.
 */
package com.evnora.playlet.newarrival.newrelease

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
import com.evnora.playlet.databinding.ArrivalsNewReleaseItemBinding
import com.evnora.playlet.ext.refreshTagColor
import com.evnora.playlet.home.bean.ItemPopularBean
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.util.HelpUtils

class NewArrivalNewReleaseAdapter(data: List<ItemPopularBean>) :
    BaseMultiItemAdapter<ItemPopularBean>(data) {

    init {
        // Only view type 0 is registered, so every row uses the same holder and layout.
        addItemType(0, object : OnMultiItemAdapterListener<ItemPopularBean, ItemViewVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemViewVH {
                return ItemViewVH(parent)
            }

            override fun onBind(holder: ItemViewVH, position: Int, item: ItemPopularBean?) {
                item?.let {
                    onBind(holder, it)
                }
            }

            override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

            }
        })
    }

    /**
     * Each visibility is set in both branches so recycled rows do not carry over the previous
     * item's labels.
     */
    private fun onBind(vh: ItemViewVH, item: ItemPopularBean) {
        vh.viewBinding.run {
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

            flContainer.clipToOutline = true

            tvDramaName.text = item.itemVoNew.column_title

            tvDramaBrief.text = item.itemVoNew.description

            // The heat label is always shown here, even when the value is zero or negative.
            tvTagHeatValue.text = HelpUtils.formatNumber(item.itemVoNew.hot)

            val tag2Text = item.GetTagTitle()
            // Both null and empty tag titles hide the label.
            if (tag2Text.isNullOrEmpty()) {
                tvTag2.visibility = View.GONE
            } else {
                tvTag2.visibility = View.VISIBLE
                tvTag2.text = tag2Text
            }

            // Only a reservation value of exactly 1 shows the marker.
            if(item.GetIsReservation()==1){
                tvTag.visibility = View.VISIBLE
                tvTag.text = HelpUtils.getString(R.string.s_code_reserved)
                tvTag.refreshTagColor(6)
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not
                // shift between reserved and unreserved items.
                tvTag.visibility = View.INVISIBLE
            }
            exposureLayout.setShowRatio(0.5f)
            exposureLayout.setTimeLimit(1000)
            // The callback is replaced on every bind and logs the position 1-based, e.g. position
            // 4 is sent as "5".
            exposureLayout.setExposureCallback {
                TDAnalyticsMgr.getInstance().log_event_drama_exposure(
                    item.GetColumnTitle(),
                    item.GetTheaterId(),
                    item.GetTagTitle(),
                    "NewArrivals",
                    "",
                    item.title,
                    "",
                    (item.position+1).toString(),
                )
            }
        }

    }

    class ItemViewVH(var viewBinding: ArrivalsNewReleaseItemBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    ) {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the item view
         * itself.
         */
        constructor(parent: ViewGroup) : this(
            ArrivalsNewReleaseItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
