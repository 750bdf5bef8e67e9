/*
 * Binds top-up product items into a RecyclerView with two view types: plain tiles and tiles that
 * show a live countdown. getItemViewType sends items with itemType 2 to the countdown holder and
 * all others to the plain holder, and onBindViewHolder casts the holder on that same itemType. The
 * per-type listeners registered in init only switch the selected background, while
 * onBindViewHolder fills amount, bonus, price and tags, starts the countdown and sets up exposure
 * logging. Each countdown holder owns one CountDownTimer, which StartTimer replaces on every bind
 * and onViewRecycled cancels, so a reused view never keeps ticking for an earlier item.
 */
package com.evnora.playlet.quicktopup

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.evnora.playlet.R
import com.evnora.playlet.databinding.QuickItemUnlockTopUpBinding
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.topup.bean.TopUpListBean
import com.evnora.playlet.util.HelpUtils

import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit

class QuickTopUpAdapter(data: ArrayList<TopUpListBean>) : BaseMultiItemAdapter<TopUpListBean>(data) {

    companion object {
        private const val TIMER_PERIOD: Int = 1000
    }

    init {
        // View type 0 uses the plain holder; a null isSelect counts as unselected, so the normal
        // background is shown.
        addItemType(
            0,
            object : OnMultiItemAdapterListener<TopUpListBean, ItemViewVH> {
                override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

                }
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemViewVH {
                    return ItemViewVH(parent)
                }
                override fun onBind(holder: ItemViewVH, position: Int, item: TopUpListBean?) {
                    if (!(item!!.isSelect ?: false)) {
                        holder.viewBinding.ivTopupNoritem.setImageResource(R.drawable.icon_quick_normal_goods_normal_bg)
                    }else{
                        holder.viewBinding.ivTopupNoritem.setImageResource(R.drawable.icon_quick_normal_goods_selected_bg)
                    }
                }
            })

        // View type 1 uses the countdown holder; its background rule is the same as for view type
        // 0.
        addItemType(1,
            object: OnMultiItemAdapterListener<TopUpListBean, ItemViewHolderWithTimer> {
                override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

                }
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolderWithTimer {
                    return ItemViewHolderWithTimer(parent)
                }
                override fun onBind(holder: ItemViewHolderWithTimer, position: Int, item: TopUpListBean?)
                {
                    if (!(item!!.isSelect ?: false)) {
                        holder.mBinding.ivTopupNoritem.setImageResource(R.drawable.icon_quick_normal_goods_normal_bg)
                    }else{
                        holder.mBinding.ivTopupNoritem.setImageResource(R.drawable.icon_quick_normal_goods_selected_bg)
                    }
                }
            }
        )
    }

    /**
     * Hides the view when content is 0 and otherwise formats it with the English locale so digits
     * stay ASCII. For example, fmt "+%s%%" with 20 gives "+20%"; negative values are still shown.
     */
    private fun SetOrHideTextView(txt: TextView, content: Int, fmt: String)
    {
        if (content == 0)
        {
            txt.visibility = View.GONE;
        }
        else
        {
            txt.visibility = View.VISIBLE;
            txt.text = java.lang.String.format(Locale.ENGLISH, fmt, content)
        }
    }

    /**
     * Same hide-on-zero rule, but the caller builds the text itself, as the RTL bonus does.
     */
    private fun SetOrHideTextView2(txt: TextView, content: Int, newcontent: String)
    {
        if (content == 0)
        {
            txt.visibility = View.GONE;
        }
        else
        {
            txt.visibility = View.VISIBLE;
            txt.text = newcontent
        }
    }

    /**
     * Maps itemType 2 to view type 1 and anything else, such as itemType 1, to 0; onBindViewHolder
     * relies on this mapping when it casts the holder.
     */
    override fun getItemViewType(position: Int, list: List<TopUpListBean>): Int {
        return if (list[position].itemType == 2) {
            1
        } else {
            0
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Cancels the countdown when the view goes back to the pool, so an old timer stops writing
     * into a view that will show another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemViewHolderWithTimer) {
            holder.ClearTimer()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: TopUpListBean?) {
        super.onBindViewHolder(holder, position, item)
        // The base class is called before this null check, so the registered listener's binding
        // may still run before this return.
        if(item==null){
            return
        }
        var holderWithTimer: ItemViewHolderWithTimer? = null
        val mBinding: QuickItemUnlockTopUpBinding
        // The cast matches getItemViewType, because both decisions read the same itemType of the
        // same item.
        if (item.itemType == 2) {
            holderWithTimer = holder as ItemViewHolderWithTimer
            mBinding = holderWithTimer.mBinding
        } else {
            val obj = holder as ItemViewVH
            mBinding = obj.viewBinding
        }
        // Without a product, nothing below runs, and the views keep the text they had from their
        // previous bind.
        val bean = item.product ?: return
        val mCurrentCurrencySymbol = bean.formatPrice
        val current_game_currency = bean.current_game_currency
        mBinding.txtAmt.text = "$current_game_currency"


        //多功能角标
        if (HelpUtils.isLayoutRTL(context)) {
            // In RTL the percent sign goes before the number: discount 15 gives "+%15" in RTL and
            // "+15%" otherwise.
            SetOrHideTextView(mBinding.tvMultifunctionTag, bean.discount, "+%%%s")
        }else {
            SetOrHideTextView(mBinding.tvMultifunctionTag, bean.discount, "+%s%%")
        }

        // In RTL the bonus text is built as "50+" for a bonus of 50; otherwise the format gives
        // "+50". A bonus of 0 or less hides the whole bonus row.
        if (bean.giving_game_currency > 0) {
            mBinding.LineBonus.visibility = View.VISIBLE
            if (HelpUtils.isLayoutRTL(context)) {
                val newStr: String = bean.giving_game_currency.toString() +"+"
                SetOrHideTextView2(mBinding.txtBonus, bean.giving_game_currency, newStr)
            } else {
                SetOrHideTextView(mBinding.txtBonus, bean.giving_game_currency, "+%s")
            }
        } else {
            mBinding.LineBonus.visibility = View.GONE
        }

        // An empty or null formatted price falls back to amount_title_new.
        if (TextUtils.isEmpty(mCurrentCurrencySymbol)) {
            mBinding.txtPrice.setText(bean.amount_title_new)
        }else{
            mBinding.txtPrice.text = mCurrentCurrencySymbol
        }



        if (!(item.isSelect ?: false)) {
            mBinding.ivTopupNoritem.setImageResource(R.drawable.icon_quick_normal_goods_normal_bg)
        }else{
            mBinding.ivTopupNoritem.setImageResource(R.drawable.icon_quick_normal_goods_selected_bg)
        }

        // itemType 1 shows the discount tag with text auto-sized from 8 to 12 sp in 1 sp steps;
        // itemType 2 hides the discount tag, shows the timer tag and starts the countdown; any
        // other type only hides the timer tag.
        when(item.itemType)
        {
            1->
            {
                mBinding.tvTimerTag.visibility = View.GONE
                if (bean.discount > 0) {
                    mBinding.tvMultifunctionTag.visibility = View.VISIBLE
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        mBinding.tvMultifunctionTag,
                        8,
                        12,
                        1,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                } else {
                    mBinding.tvMultifunctionTag.visibility = View.GONE
                }
            }

            2-> //倒计时档位
            {
                mBinding.tvMultifunctionTag.visibility = View.GONE
                mBinding.tvTimerTag.visibility = View.VISIBLE
                holderWithTimer?.StartTimer(item.endTime);
            }

            else ->
            {
                mBinding.tvTimerTag.visibility = View.GONE
            }
        }

        // This block runs after the itemType switch and overrides its tag visibility. For example,
        // an itemType 2 item with discount 10 that is not third gear gets its discount tag shown
        // again. Third-gear items always show the hot tag and never show the discount tag.
        if (bean.is_third_gear)
        {
            mBinding.tagHotLimited.visibility = View.VISIBLE
            mBinding.tvMultifunctionTag.visibility = View.GONE
        }
        else
        {
            mBinding.tagHotLimited.visibility = View.GONE
            if (bean.discount > 0) {
                mBinding.tvMultifunctionTag.visibility = View.VISIBLE
            } else {
                mBinding.tvMultifunctionTag.visibility = View.GONE
            }
        }




        // The exposure layout is set up with a time limit of 1000 and a show ratio of 0.5 before
        // the callback is attached.
        mBinding.exposureLayout.setTimeLimit(1000)
        mBinding.exposureLayout.setShowRatio(0.5f)
        // The lambda reads the TheaterModule source fields when it runs, not when the view is
        // bound, and it reports the same product to both analytics managers.
        mBinding.exposureLayout.setExposureCallback {
            TDAnalyticsMgr.getInstance().log_event_recharge_show("PlayStore", item.product, "", "", "")
            MicoStatSdkMgr.log_event_recharge_show(MicoStatDateMgr.ShowType.panel.value,
                MicoStatDateMgr.PopupType.none.value,
                MicoStatDateMgr.PopupAction.none.value, item.product, "", "",
                TheaterModule.getInstance().source_channel,
                TheaterModule.getInstance().source_channel_id.toString(),
                TheaterModule.getInstance().source_module,
                TheaterModule.getInstance().source_module_id,
                TheaterModule.getInstance().drama_source_page)
        }

    }





    /**
     * Plain tile holder; the coin and bonus labels are set once when the holder is created, not on
     * each bind.
     */
    class ItemViewVH(val viewBinding: QuickItemUnlockTopUpBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val mTimer = Timer();
        init {
            viewBinding.textView142.text = HelpUtils.getString(R.string.activity_topup_new_coins)
            viewBinding.textView143.text = HelpUtils.getString(R.string.activity_topup_new_bonus)
        }
        constructor(parent: ViewGroup) : this(QuickItemUnlockTopUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
        }
    }


    /**
     * Tile holder that also drives the hour, minute and second views from a countdown toward
     * endTime.
     */
    class ItemViewHolderWithTimer( val mBinding: QuickItemUnlockTopUpBinding ) : RecyclerView.ViewHolder(mBinding.root) {

        private var mTimer:CountDownTimer? = null
        private var endTime:Long = 0

        init{
            mBinding.textView142.text = HelpUtils.getString(R.string.activity_topup_new_coins)
            mBinding.textView143.text = HelpUtils.getString(R.string.activity_topup_new_bonus)
        }

        constructor(parent: ViewGroup) : this(QuickItemUnlockTopUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {

        }

        /**
         * Writes only when the text differs, so each one-second tick skips setting unchanged
         * digits; a null view is ignored.
         */
        fun SafeSetTextView(txt:TextView?, content:String)
        {
            if (txt != null)
            {
                val temp = txt.text
                if (!content.contentEquals(temp))
                {
                    txt.text = content
                }
            }
        }

        fun reStartTimer() {
        }


        /**
         * 停止定时器
         */
        fun stopTimer() {
            // Same as ClearTimer; after this call the digit views keep their last text.
            ClearTimer();
        }


        /**
         * The timer is set to null after it is cancelled, so repeated calls do nothing.
         */
        fun ClearTimer() {
            if (mTimer != null) {
                mTimer?.cancel()
                mTimer = null
            }
        }

        /**
         * _endTime is compared to System.currentTimeMillis() in milliseconds. The old timer is
         * cleared first so a rebind never leaves two timers running. If the end time has already
         * passed, no timer starts and the digit views keep whatever text they had before.
         */
        fun StartTimer(_endTime: Long) {
            ClearTimer();
            endTime = _endTime
            var leftTimes = endTime- System.currentTimeMillis();
            if (leftTimes <= 0) {
                return;
            }

            // The timer ticks every 1000 ms for the time that remains until endTime.
            mTimer = object : CountDownTimer(leftTimes,1000){
                override fun onTick(millisUntilFinished: Long) {
                    // Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 %
                    // 60 = 5, shown as "01", "02", "05". Hours are capped at 99 to keep two
                    // digits, so 120 hours shows 99 while the minutes and seconds stay real.
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished).coerceAtMost(99)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1)
                    val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1)
                    SafeSetTextView(mBinding.tvTimeHour, String.format(Locale.ENGLISH, "%02d", hours))
                    SafeSetTextView(mBinding.tvTimeMinute, String.format(Locale.ENGLISH, "%02d", minutes))
                    SafeSetTextView(mBinding.tvTimeSecond, String.format(Locale.ENGLISH, "%02d", second))
                }
                // When the countdown ends, all three fields show "00".
                override fun onFinish() {
                    val timeZero = String.format(Locale.ENGLISH, "%02d",  0)
                    SafeSetTextView(mBinding.tvTimeHour, timeZero)
                    SafeSetTextView(mBinding.tvTimeMinute, timeZero)
                    SafeSetTextView(mBinding.tvTimeSecond, timeZero)
                }
            }
            mTimer?.start()
        }
    }
}
