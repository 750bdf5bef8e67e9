/*
 * Discount landing page screen. It loads the landing page through ProductRepository, then shows
 * coin packages in a three-column grid and popular series in a horizontal list. Tapping a package
 * starts a shop order, and tapping a series opens playback with this page as the source. When more
 * than one pay channel exists, a channel picker is shown; choosing a channel sets the matrix's
 * current payment method and resubmits its product list. The activity is subscribed to EventBus
 * from onCreate until onDestroy and marks the repository as paid on a recharge-success event.
 */
package com.evnora.playlet.promote.fupromote

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnora.playlet.R
import com.evnora.playlet.api.request.OrderData
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.billing.XBillingClient
import com.evnora.playlet.billing.XBillingClientThirdParty
import com.evnora.playlet.databinding.ActivityFreelandingPromoteBinding
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.mgr.AppsflyerMgr
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.module.OrderModule
import com.evnora.playlet.promote.fupromote.adapter.CoinPackageAdapter
import com.evnora.playlet.promote.fupromote.adapter.MostPopularAdapter
import com.evnora.playlet.thirdpay.adapter.PaymentMethodsAdapter
import com.evnora.playlet.video.VideoActivity
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 折扣落地页：order/discountLandingPage 的金币档位（按支付渠道）与热门剧
 */
class PromoteActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFreelandingPromoteBinding
    private val coinAdapter = CoinPackageAdapter { buy(it.product) }
    private val popularAdapter = MostPopularAdapter {
        VideoActivity.StartPlayback(this, AppsflyerMgr.PlaybackParams().setTheaterId(it.theaterId)
            .setTheaterName(it.theaterName).setFromPage(SOURCE_PAGE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFreelandingPromoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        // Billing is initialised before any package can be tapped, since buy works through the
        // shared billing client.
        XBillingClient.getInstance().Init(this)
        binding.iconBack.setOnClickListener { finish() }
        binding.topTitle.setText(R.string.promote_title)
        binding.bestSellerTitle.setText(R.string.promote_best_seller)
        binding.mostPopularTitle.setText(R.string.promote_most_popular)
        binding.bestSellerRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.bestSellerRecyclerView.adapter = coinAdapter
        binding.mostPopularRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.mostPopularRecyclerView.adapter = popularAdapter
        lifecycleScope.launch {
            // A failed fetch is only logged. The static ProductRepository.res is read whether or
            // not the call threw, and the page stays empty when it is null.
            try {
                ProductRepository().getDiscountLandingPage()
            } catch (e: Exception) {
                AppLog.e(TAG, "discountLandingPage: $e")
            }
            ProductRepository.res?.let { show(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the third-party billing check sees the user coming back to this
        // screen.
        XBillingClientThirdParty.checkReturn(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun show(matrix: LandingPageInfoMatrix) {
        coinAdapter.submitList(matrix.currentProductList)
        popularAdapter.submitList(matrix.theaterList)
        binding.mostPopularSection.visibility = if (matrix.theaterList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // discountEndTime is in seconds and is turned into milliseconds here. For example, an end
        // time 90 seconds ahead gives left = 90000 and a countdown that ticks every 1000 ms. A
        // missing end time counts as 0, which gives a negative left and no timer.
        val left = (matrix.discountEndTime ?: 0L) * 1000 - System.currentTimeMillis()
        if (left > 0) binding.countdownTimerView.startTimer(left, 1000)
        val channels = matrix.payChannel.orEmpty()
        // With one channel or none there is nothing to choose, so the picker is hidden, though its
        // adapter is still set up.
        binding.payLayout.visibility = if (channels.size > 1) View.VISIBLE else View.GONE
        binding.payLayout.getRecyclerView().layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.payLayout.getRecyclerView().adapter = PaymentMethodsAdapter(this, SOURCE_PAGE) { _, channel ->
            matrix.currentPaymentMethod = channel.pay_type
            coinAdapter.submitList(matrix.currentProductList)
        }.also { it.setPayMethodList(channels.toMutableList()) }
    }

    /**
     * Ignored while an order is in progress. The busy flag and resProduct are both set before the
     * order request goes out.
     */
    private fun buy(product: ResOrderList.Product) {
        if (XBillingClient.getInstance().IsTopUpIng) return
        XBillingClient.getInstance().IsTopUpIng = true
        XBillingClient.getInstance().resProduct = product
        OrderModule.getInstance().SendOrderMakeOrder(
            OrderData(
                OrderModule.POSITION_SHOP, 2, "inapp", product.pay_type, product.gear_id,
                MicoStatDateMgr.ShowType.panel.value, MicoStatDateMgr.PopupType.none.value,
                MicoStatDateMgr.PopupAction.none.value, "", 0, 0, product.GetOfferId()
            )
        )
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_recharge_success")
    fun onRecharge(msg: String) {
        if (msg == "success") ProductRepository.isPayed = true
    }

    companion object {
        private const val TAG = "PromoteActivity"
        private const val SOURCE_PAGE = "discount_landing_page"
    }
}
