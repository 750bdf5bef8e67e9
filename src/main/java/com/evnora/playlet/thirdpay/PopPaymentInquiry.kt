/*
 * Centered popup that asks whether a payment has gone through; each of its two buttons runs its
 * own callback and then closes the popup.
 */
package com.evnora.playlet.thirdpay

import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.CenterPopupView
import com.evnora.playlet.R
import com.evnora.playlet.databinding.PopPaymentInquiryBinding

class PopPaymentInquiry(
    context: Context,
    private val onSuccess: () -> Unit,
    private val onPending: () -> Unit
) : CenterPopupView(context) {
    private lateinit var binding: PopPaymentInquiryBinding

    override fun getImplLayoutId(): Int = R.layout.pop_payment_inquiry

    override fun addInnerContent() {
        // onCreate reads this lateinit binding to wire the buttons, so this inflation must run
        // first.
        binding = PopPaymentInquiryBinding.inflate(LayoutInflater.from(context))
        centerPopupContainer.addView(binding.root)
    }

    override fun onCreate() {
        super.onCreate()
        binding.btnSuccess.setOnClickListener {
            // The callback runs before dismiss, so it fires while the popup is still showing.
            onSuccess.invoke()
            dismiss()
        }
        binding.btnPending.setOnClickListener {
            onPending.invoke()
            dismiss()
        }
    }
}
