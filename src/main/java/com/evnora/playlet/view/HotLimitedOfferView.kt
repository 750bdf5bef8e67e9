/*
 * Offer view whose background layer is shown only while some of its content is visible. Each call
 * to setContentText updates the text, toggles its visibility and then recomputes the background.
 */
package com.evnora.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.evnora.playlet.databinding.ViewHotLimitedOfferBinding

import kotlin.jvm.JvmOverloads

class HotLimitedOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewHotLimitedOfferBinding

    init {
        binding = ViewHotLimitedOfferBinding.inflate(LayoutInflater.from(context), this)
        // Turning off clipping lets children draw past this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    private fun updateBgVisibility() {
        val shouldShow = binding.tvContent.isVisible
                || binding.llIcons.isVisible
        // INVISIBLE rather than GONE keeps the background's space in the layout.
        binding.viewBg.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
    }

    fun setContentText(text: CharSequence?) {
        binding.tvContent.text = text
        // Null or empty text hides the label. For example, "" hides it, and if llIcons is also
        // hidden, the background is hidden too.
        binding.tvContent.isVisible = !text.isNullOrEmpty()
        updateBgVisibility()
    }
}
