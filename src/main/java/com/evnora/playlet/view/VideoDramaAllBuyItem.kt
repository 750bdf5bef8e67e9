/*
 * Shows a whole-series purchase card over full-screen playback. initData fills the cover, title,
 * discount tag and price from one suggestion item. Either close control hides the card and posts a
 * tagged event, so code that subscribes to that tag can react. The price is the billing client's
 * formatted price for the item's google_id, and falls back to the item's own amount_title_new when
 * that is null or empty.
 */
package com.evnora.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.evnora.playlet.api.response.ResTheaterSuggest
import com.evnora.playlet.billing.XBillingClient
import com.evnora.playlet.databinding.VideoDramaAllBuyItemBinding
import com.evnora.playlet.ext.measureAfresh

import kotlin.jvm.JvmOverloads

import org.simple.eventbus.EventBus

/**
 * 全屏播放时的全剧购买卡片：封面、剧名、价格、折扣；可关闭
 */
class VideoDramaAllBuyItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding = VideoDramaAllBuyItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // One listener serves both close targets, so the card is hidden and the event posted the
        // same way whichever is tapped; the value 0 is posted under the tag string that
        // subscribers match on.
        val close = OnClickListener {
            visibility = View.GONE
            EventBus.getDefault().post(0, "drama_all_buy_close_event")
        }
        binding.closeLayout.setOnClickListener(close)
        binding.ivClose.setOnClickListener(close)
    }

    /** Shown again: its content is measured afresh (the player page's layout kept the size it had when hidden). */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes of an ancestor also arrive here with that ancestor as changedView;
        // the identity check limits the re-measure to this view itself turning VISIBLE.
        if (changedView === this && visibility == VISIBLE) measureAfresh(binding.root, binding.bgLayout)
    }

    fun initData(data: ResTheaterSuggest.TheaterSuggestData) {
        Glide.with(this).load(data.getCoverImg()).into(binding.dramaIv)
        binding.titleTv.text = data.getTheaterName()
        // The tag shows only for a positive gear_id, yet setDiscount runs either way, so a hidden
        // tag still holds the latest value.
        binding.discountTagTv.isVisible = data.gear_id > 0
        binding.discountTagTv.setDiscount(data.getDiscount())
        val price = XBillingClient.getInstance().GetFormatPrice(data.google_id)
        // Example: an empty formatted price for that id shows amount_title_new instead.
        binding.dramaPriceTv.text = if (price.isNullOrEmpty()) data.amount_title_new else price
    }
}
