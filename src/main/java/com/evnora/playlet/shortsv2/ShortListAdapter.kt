/*
 * Shows a list of short-video items in a RecyclerView and repeats the list when it holds two or
 * more items. Every adapter position is folded into a real list index with a modulo, and click and
 * seek callbacks receive that index rather than the adapter position. A full bind fills text,
 * cover, tags, the grace-period counter and listeners, while a payload bind refreshes only the
 * like and collect state. DiffUtil reports changes only at real indexes, so onCurrentListChanged
 * re-notifies the whole looped range. Callers set ItemCallback and ProgressbarCallback to receive
 * events, and each holder tracks the subtitle ids it has shown.
 */
package com.evnora.playlet.shortsv2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evnora.playlet.R
import com.evnora.playlet.common.SurfaceViewHolder
import com.evnora.playlet.custom.ShortSeekBarLayout
import com.evnora.playlet.databinding.ItemShortBinding
import com.evnora.playlet.ext.doOnSingleClick
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.shortsv2.data.ShortEntity
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.view.SubtitleView

import java.util.Locale

class ShortListAdapter : ListAdapter<ShortEntity, ShortListAdapter.ShortViewHolder>(COMPARATOR) {

    companion object {
        /**
         * Item count reported whenever the list has two or more entries; with 3 entries, positions
         * 0 to 2999 cycle through indexes 0, 1, 2, 0, 1, ...
         */
        const val INFINITE_COUNT = 3000

        /**
         * Items are the same when their uuid matches, and their contents are compared with ==.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<ShortEntity>() {
            override fun areItemsTheSame(oldItem: ShortEntity, newItem: ShortEntity): Boolean = oldItem.uuid == newItem.uuid
            override fun areContentsTheSame(oldItem: ShortEntity, newItem: ShortEntity): Boolean = oldItem == newItem

            // Builds the payload keys for a like or collect flip; a list of keys causes a payload
            // bind instead of a full rebind.
            override fun getChangePayload(oldItem: ShortEntity, newItem: ShortEntity): Any? {
                val payloads = mutableListOf<String>()
                if (oldItem.isLike() != newItem.isLike()) payloads.add(PAYLOAD_IS_LIKE)
                if (oldItem.isCollect() != newItem.isCollect()) payloads.add(PAYLOAD_IS_COLLECT)
                // Returns null when neither flag changed, so other content changes get a full
                // bind.
                return payloads.ifEmpty { null }
            }
        }

        private const val PAYLOAD_IS_LIKE = "is_like"
        private const val PAYLOAD_IS_COLLECT = "is_collect"
    }

    /**
     * Exposes the item's SurfaceView holder for playback; idCache keeps the ids of shown subtitles
     * so clearSubtitles can dismiss every one of them.
     */
    class ShortViewHolder(val binding: ItemShortBinding) :
        RecyclerView.ViewHolder(binding.root), SurfaceViewHolder {
        /**
         * Holds ids passed to showSubtitle and not yet hidden; each id is used as a string key for
         * svSubtitle.
         */
        private val idCache = mutableSetOf<Long>()

        fun clearSubtitles() {
            idCache.forEach {
                binding.svSubtitle.dismiss(it.toString())
            }
            idCache.clear()
        }

        override fun getSurfaceHolder(): SurfaceHolder {
            return binding.surfaceView.holder
        }

        fun hideSubtitle(id: Long) {
            idCache.remove(id)
            binding.svSubtitle.dismiss(id.toString())
        }

        /**
         * Runs the same grace-period logic as the adapter's private refreshGrace, so code holding
         * only a ViewHolder can refresh the counter.
         */
        fun refreshGrace() {
            if (AccountModule.getInstance().isSVipGracePeriod) {
                binding.clRoot.visibility = View.VISIBLE
                val resUserBase = AccountModule.getInstance().resUserBase
                if (resUserBase?.data != null) {
                    // The two counts swap order in RTL: with gp_use_count 2 and gp_count 5, LTR
                    // shows "2/5" and RTL shows "5/2".
                    if (HelpUtils.isLayoutRTL(itemView.context)) {
                        binding.tvCount.text = String.format(
                            Locale.ENGLISH,
                            "%s/%s",
                            resUserBase.data.gp_count,
                            resUserBase.data.gp_use_count
                        )
                    } else {
                        binding.tvCount.text = String.format(
                            Locale.ENGLISH,
                            "%s/%s",
                            resUserBase.data.gp_use_count,
                            resUserBase.data.gp_count
                        )
                    }
                }
            } else {
                // INVISIBLE keeps the counter's layout space, unlike GONE.
                binding.clRoot.visibility = View.INVISIBLE

            }
        }

        /**
         * Caches the id first so a later clearSubtitles also dismisses this subtitle.
         */
        fun showSubtitle(id: Long, data: String) {
            idCache.add(id)
            val subtitle = SubtitleView.Subtitle().apply {
                this.id = id.toString()
                this.content = data
            }
            binding.svSubtitle.show(subtitle)
            // 默认带阴影
            binding.svSubtitle.getChildAt(0)?.let {
                if (it is TextView && it.shadowRadius == 0f) {
                    it.setShadowLayer(4f, 4f, 4f, Color.BLACK)
                }
            }
        }
    }

    /**
     * Both callbacks are nullable; until they are set, clicks and drags are dropped by the ?.
     * calls.
     */
    private var _itemCallback: ItemCallback? = null
    private var _itemProgressbarCallback: ProgressbarCallback? = null

    /**
     * Maps a looped position to a list index, e.g. size 3 and position 2999 give 2999 % 3 = 2; an
     * empty list returns 0 so no modulo by zero runs.
     */
    private fun getRealPosition(position: Int): Int {
        return if (currentList.isNotEmpty()) {
            position % currentList.size
        } else {
            0
        }
    }

    /**
     * Each key refreshes only its own icon and count, and unknown keys are ignored; the listeners
     * are then set again so they capture the entity from the new list.
     */
    private fun onBindViewHolderWithPayload(holder: ShortViewHolder, position: Int, payload : List<String>) {
        val realPosition = getRealPosition(position)
        val entity = currentList[realPosition]
        payload.forEach {
            when (it) {
                PAYLOAD_IS_LIKE -> {
                    holder.binding.videoIvLike.isSelected = entity.isLike() == 1
                    holder.binding.videoTvLike.text = HelpUtils.formatNumber(entity.likeAmount)
                }
                PAYLOAD_IS_COLLECT -> {
                    holder.binding.videoIvCollect.isSelected = entity.isCollect() == 1
                    holder.binding.videoTvCollect.text = HelpUtils.formatNumber(entity.collect)
                }
            }
        }

        // 点击事件
        setItemClickListeners(holder, entity, position)
        // 进度条拖动事件
        setVideoSeekOverlay(holder, entity, position)
    }

    /**
     * Every listener captures shortEntity and realPosition at bind time, and the next bind
     * replaces them; the view passed on tells the callback which action was tapped.
     */
    private fun setItemClickListeners(holder: ShortViewHolder, shortEntity: ShortEntity, position: Int) {
        val realPosition = getRealPosition(position)
            holder.binding.icSearch.doOnSingleClick {
                _itemCallback?.onItemClick(
                    holder,
                    shortEntity,
                    holder.binding.icSearch,
                    realPosition
                )
            }
            // 收藏
            holder.binding.videoLayoutCollect.doOnSingleClick {
                _itemCallback?.onItemClick(
                    holder,
                    shortEntity,
                    holder.binding.videoLayoutCollect,
                    realPosition
                )
            }
            // 点赞
            holder.binding.videoLayoutLike.doOnSingleClick {
                _itemCallback?.onItemClick(
                    holder,
                    shortEntity,
                    holder.binding.videoLayoutLike,
                    realPosition
                )
            }
            // 播放 暂停
            holder.binding.optVideoLayout.setOnClickListener {
                // The callback runs first so the mask then follows whatever icPlay visibility it
                // left behind.
                _itemCallback?.onItemClick(holder, shortEntity, holder.binding.icPlay, realPosition)
                holder.binding.maskView.isVisible = holder.binding.icPlay.isVisible
            }
            // Tapping the grace-period area reports ivIcon as the tapped view, not clRoot.
            holder.binding.clRoot.doOnSingleClick {
                _itemCallback?.onItemClick(
                    holder,
                    shortEntity,
                    holder.binding.ivIcon,
                    realPosition
                )
            }
            // 拖动
            holder.binding.dragLayout.doOnSingleClick {
            }
            holder.binding.videoWatch.doOnSingleClick {
                _itemCallback?.onItemClick(
                    holder,
                    shortEntity,
                    holder.binding.videoWatch,
                    realPosition
                )
            }
    }

    // 拖动事件
    private fun setVideoSeekOverlay(holder: ShortViewHolder, shortEntity: ShortEntity, position: Int) {
        // Replaces the seek bar layout's callback on each bind; each drag phase forwards the
        // current videoSeekbar progress as a float together with the real index.
        val realPosition = getRealPosition(position)
        holder.binding.XGSeekBarLayout.setProgressbarCallback(object :
            ShortSeekBarLayout.ProgressbarCallback {
            override fun onDraggingStart() {
                _itemProgressbarCallback?.onDraggingStart(
                    holder,
                    realPosition,
                    holder.binding.videoSeekbar.progress.toFloat()
                )
            }

            override fun onDraggingEnd() {
                _itemProgressbarCallback?.onDraggingEnd(
                    holder,
                    realPosition,
                    holder.binding.videoSeekbar.progress.toFloat()
                )
            }

            override fun onDraggingUpdate() {
                _itemProgressbarCallback?.onDraggingUpdate(
                    holder,
                    realPosition,
                    holder.binding.videoSeekbar.progress.toFloat()
                )
            }
        })
    }

    /**
     * With 0 or 1 entries the real size is returned, so a single item does not repeat.
     */
    override fun getItemCount(): Int {
        return when (currentList.size) {
            in 0..1 -> currentList.size
            else -> INFINITE_COUNT
        }
    }

    // 循环展示时 DiffUtil 只通知真实位置：数量变了整体刷新，否则刷新各循环位置的点赞、收藏
    override fun onCurrentListChanged(previousList: List<ShortEntity>, currentList: List<ShortEntity>) {
        // The refresh covers every looped position, e.g. with 3 items a like at index 1 also
        // refreshes positions 4, 7, 10 and so on; the payload is a List<String>, matching the cast
        // in the three-argument onBindViewHolder.
        if (previousList.size != currentList.size) notifyDataSetChanged()
        else notifyItemRangeChanged(0, itemCount, listOf(PAYLOAD_IS_LIKE, PAYLOAD_IS_COLLECT))
    }

    /**
     * The full bind sets every view, because recycled holders keep the state of their last item.
     */
    override fun onBindViewHolder(holder: ShortViewHolder, position: Int) {
        val realPosition = getRealPosition(position)
        val entity = currentList[realPosition]

        holder.binding.tvDramaName.text = entity.theaterName
        // Mask and hot tag are reset first, and hotView is shown again only when this item has a
        // non-blank tag.
        holder.binding.maskView.isVisible = false
        holder.binding.hotView.isVisible = false
        // Only the first delivery tag is used.
        val hot = entity.deliveryTags.firstOrNull() ?: ""
        if (hot.isNotBlank()) {
            holder.binding.hotView.isVisible = true
            holder.binding.hotView.initData(hot)
        }
        // setSecure keeps the surface content out of screenshots and non-secure displays.
        if (HelpUtils.disableCaptureScreen()) {
            holder.binding.surfaceView.apply {
                setSecure(true)
                keepScreenOn = true
            }
        }
        refreshGrace(holder)
        holder.binding.tvWatchAll.text =
            ContextCompat.getString(holder.itemView.context, R.string.and_watch_now)

        // 图片
        Glide.with(holder.itemView)
            .load(entity.imageUrl)
            .into(holder.binding.ivVideoCover)

        holder.binding.videoTvCollect.text = HelpUtils.formatNumber(entity.collect)
        holder.binding.videoTvLike.text = HelpUtils.formatNumber(entity.likeAmount)

        // The discount tag shows only when the gear id is positive, e.g. a discount of 30 gives
        // "30%".
        if(entity.get_gear_id()>0){
            holder.binding.discountTagView.root.isVisible = true
            holder.binding.discountTagView.discountTv.text ="${entity.discount}%"
        }else{
            holder.binding.discountTagView.root.isVisible = false
        }
        // The tag background is rotated 180 degrees in RTL so it mirrors.
        holder.binding.discountTagView.buyTagBg.rotation = if (HelpUtils.isLayoutRTL(holder.itemView.context)) {
            180f
        } else {
            0f
        }
        // A non-zero chapterId adds an episode prefix, e.g. chapter 5 gives "<episode label>.5 |
        // <intro>"; with 0 the intro is used as is.
        val intro = if (entity.chapterId != 0){
            "${HelpUtils.getString(R.string.s_code_ep)}.${entity.chapterId} | ${entity.intro}"
        }else{
            entity.intro
        }
        // A new helper is made on each bind; onToggle swaps arrow and text color, and on collapse
        // the mask again follows icPlay visibility.
        ExpandableTextHelper(
            textView = holder.binding.tvShortDes,
            tvMore = holder.binding.tvMore,
            imgArrow = holder.binding.ivArrow,
            maskView = holder.binding.maskView,
            onToggle = { isExpand: Boolean ->
                if (isExpand) {
                    holder.binding.ivArrow.setImageResource(R.drawable.ic_fi_show_more_icon_up)
                    holder.binding.tvMore.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.tvMore.context,
                            R.color.white70
                        )
                    )
                } else {
                    holder.binding.tvMore.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.tvMore.context,
                            R.color.white
                        )
                    )
                    holder.binding.ivArrow.setImageResource(R.drawable.ic_fi_show_more_icon_down)
                    holder.binding.maskView.isVisible = holder.binding.icPlay.isVisible
                }
            },
        )
            .setText(intro.orEmpty())

        // Only the first four tags can be shown; tag views past tagsTake2.size are set to GONE.
        val tagsTake2 = entity.tagsTake2

        listOf(
            holder.binding.tvTag1,
            holder.binding.tvTag2,
            holder.binding.tvTag3,
            holder.binding.tvTag4
        ).forEachIndexed { index, textView ->
            if (index < tagsTake2.size) {
                textView.visibility = View.VISIBLE
                textView.text = tagsTake2[index]
            } else {
                textView.visibility = View.GONE
            }
        }

        // 点赞 收藏
        holder.binding.videoIvLike.isSelected = entity.isLike() == 1
        holder.binding.videoIvCollect.isSelected = entity.isCollect() == 1

        // 点击事件
        setItemClickListeners(holder, entity, position)
        // 进度条拖动事件
        setVideoSeekOverlay(holder, entity, position)
    }

    /**
     * Runs each time a holder enters the window, even without a rebind: the play icon is hidden,
     * the cover is shown and progress is set to 0.
     */
    override fun onViewAttachedToWindow(holder: ShortViewHolder) {
        holder.binding.icPlay.isVisible = false
        holder.binding.ivVideoCover.isVisible = true
        holder.binding.videoSeekbar.progress = 0
    }

    /**
     * Shows the used/total grace-period counter only during the grace period; the text is left as
     * it was when resUserBase or its data is null.
     */
    private fun refreshGrace(holder: ShortViewHolder) {
        if (AccountModule.getInstance().isSVipGracePeriod) {
            holder.binding.clRoot.visibility = View.VISIBLE
            val resUserBase = AccountModule.getInstance().resUserBase
            if (resUserBase?.data != null) {
                if (HelpUtils.isLayoutRTL(holder.itemView.context)) {
                    holder.binding.tvCount.text = String.format(
                        Locale.ENGLISH,
                        "%s/%s",
                        resUserBase.data.gp_count,
                        resUserBase.data.gp_use_count
                    )
                } else {
                    holder.binding.tvCount.text = String.format(
                        Locale.ENGLISH,
                        "%s/%s",
                        resUserBase.data.gp_use_count,
                        resUserBase.data.gp_count
                    )
                }
            }
        } else {
            holder.binding.clRoot.visibility = View.INVISIBLE

        }
    }

    /**
     * Replaces any earlier callback; only one listener is kept.
     */
    fun setItemCallback(itemCallback: ItemCallback) {
        _itemCallback = itemCallback
    }

    /**
     * Replaces any earlier progress callback; the seek listeners set on bind read this field when
     * they fire.
     */
    fun setProgressbarCallback(progressbarCallback: ProgressbarCallback) {
        _itemProgressbarCallback = progressbarCallback
    }

    /**
     * The subtitle view of each new holder gets a default text size of 26sp converted to pixels.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortViewHolder {
        return ShortViewHolder(
            ItemShortBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                svSubtitle.setDefaultValue(
                    SubtitleView.DefaultValueBuilder().setSize(
                        SizeUtils.sp2px(26f)
                    )
                )
            }
        )
    }

    override fun onBindViewHolder(
        holder: ShortViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads go to super, which calls the two-argument full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each payload is cast to List<String>; both getChangePayload and onCurrentListChanged
            // send this type.
            payloads.forEach {
                onBindViewHolderWithPayload(holder, position, it as List<String>)
            }
        }
    }

    /**
     * The position passed on is the real list index, not the looped adapter position.
     */
    interface ItemCallback {
        fun onItemClick(holder: ShortViewHolder, shortEntity: ShortEntity, view: View, position: Int)
    }

    /**
     * progress is the videoSeekbar value at the time of each drag event, and position is the real
     * list index.
     */
    interface ProgressbarCallback {
        fun onDraggingStart(holder: ShortViewHolder, position: Int, progress: Float)
        fun onDraggingEnd(holder: ShortViewHolder, position: Int, progress: Float)
        fun onDraggingUpdate(holder: ShortViewHolder, position: Int, progress: Float)
    }
}
