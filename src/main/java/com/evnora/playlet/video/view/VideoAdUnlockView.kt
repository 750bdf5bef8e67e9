/*
 * Custom view that shows an ad-unlock progress text built from a watched-ad count and a limit. It
 * inflates its own layout once at construction, and callers then refresh the label through
 * initCount whenever the counts change.
 */
package com.evnora.playlet.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnora.playlet.R
import com.evnora.playlet.databinding.VideoAdUnlockCountViewBinding
import com.evnora.playlet.util.HelpUtils
import java.util.Locale

@SuppressLint("SetTextI18n")
class VideoAdUnlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToRoot set to true makes the layout's views children of this
     * ConstraintLayout, so the view needs no further setup before initCount is called.
     */
    private val mBinding: VideoAdUnlockCountViewBinding =
        VideoAdUnlockCountViewBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("DefaultLocale")
    fun initCount(watchAdCount: Int, watchAdLimit: Int) {
        // In a right-to-left layout the two numbers are passed in reverse order, so the format
        // string's first slot gets the limit. For example, count 2 and limit 5 fill the slots as
        // (2, 5) in LTR and as (5, 2) in RTL; Locale.ENGLISH keeps the digits formatted the same
        // way in both.
        if (HelpUtils.isLayoutRTL(mBinding.root.context)) {
            mBinding.adUnlockCountTv.text =
                String.format(
                    Locale.ENGLISH,
                    HelpUtils.getString(R.string.ad_unlock_count),
                    watchAdLimit,
                    watchAdCount
                )
        } else {
            mBinding.adUnlockCountTv.text =
                String.format(
                    Locale.ENGLISH,
                    HelpUtils.getString(R.string.ad_unlock_count),
                    watchAdCount,
                    watchAdLimit
                )
        }

    }

}
