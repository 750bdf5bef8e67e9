/*
 * Bottom popup that unlocks the current chapter by buying coins or a subscription, or by watching
 * an ad. onCreate registers for EventBus, clears the billing busy flag, fills the price, balance
 * and ad rows, and requests the quick-pay products. Those products arrive through the
 * onGetOrderMethod event and fill the grid and the all-series offer. A recharge-success event
 * marks the popup as recharged, and the next user-base update then unlocks the chapter or simply
 * closes the popup.
 */
package com.evnora.playlet.quicktopup

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.lxj.xpopup.core.BottomPopupView
import com.evnora.playlet.R
import com.evnora.playlet.admob.AdExtraBean
import com.evnora.playlet.admob.AdUtil
import com.evnora.playlet.api.request.OrderData
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.api.response.ResUserBase
import com.evnora.playlet.billing.XBillingClient
import com.evnora.playlet.databinding.PopupQuickTopUpBinding
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.module.OrderModule
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.topup.TopUpActivityNew
import com.evnora.playlet.topup.bean.TopUpListBean
import com.evnora.playlet.video.VideoActivity

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 快捷充值弹窗：余额不足以解锁当前集时弹出。显示本集价格与余额、充值档位、看广告解锁、会员解锁全剧（剩余集数的本地价格）；
 * 充值到账后直接解锁本集。展示与无操作关闭时交给剧集链路（DramaLinkManager）决定挽留弹窗。
 */
class PopUpQuickTopUp(context: Context) : BottomPopupView(context) {
    private lateinit var binding: PopupQuickTopUpBinding
    private val adapter = QuickTopUpAdapter(ArrayList())
    private var svip: ResOrderList.Product? = null
    /**
     * Set by an ad watch or a recharge. If it is still false at dismiss, the close counts as one
     * without action and the drama link manager's dismiss hook runs.
     */
    private var acted = false
    /**
     * Set only by a successful recharge event. onUserBase unlocks or closes only after this is
     * set.
     */
    private var recharged = false

    override fun getImplLayoutId(): Int = R.layout.popup_quick_top_up

    override fun onCreate() {
        super.onCreate()
        binding = PopupQuickTopUpBinding.bind(bottomPopupContainer.getChildAt(0))
        EventBus.getDefault().register(this)
        // Cleared on open, so buy accepts the first tap in this popup.
        XBillingClient.getInstance().IsTopUpIng = false
        XBillingClient.getInstance().Init(activity)
        binding.rvGoods.layoutManager = GridLayoutManager(context, 3)
        binding.rvGoods.adapter = adapter
        adapter.setOnItemClickListener { a, _, position -> buy(a.items[position].product) }
        binding.videoLockAllPopupView.setSubTitle(context.getString(R.string.and_unlock_all_series))
        binding.videoLockAllPopupView.setOnClickListener { buy(svip) }
        binding.itemAd.setOnClickListener { watchAd() }
        binding.tvStore.setOnClickListener { TopUpActivityNew.start(context) }
        refreshBalance()
        refreshAd()
        OrderModule.getInstance().SendGetOrderMethodNewQuick(OrderModule.POSITION_QUICK_PAY,
            TheaterModule.getInstance().GetTheaterInfo()?.theater_id ?: 0, 1)
    }

    /** 本集价格（会员专区价、限时折扣价同 TheaterModule.isEnoughUnlock）与余额 */
    private fun refreshBalance() {
        val module = TheaterModule.getInstance()
        val chapter = module.GetCurChapterInfo() ?: return
        val user = AccountModule.getInstance().resUserBase?.data ?: return
        // A subscriber on a series with prefecture_type 2 pays subscription_price. If a special
        // discount is still running (its end time, in seconds, is after now) and its price is
        // lower, that price wins: for example, a price of 60 with a discount of 40 shows 40.
        var price = if (user.is_subscription == 1 && module.GetTheaterInfo()?.prefecture_type == 2) chapter.subscription_price else chapter.price
        if (chapter.special_discount_end_time > System.currentTimeMillis() / 1000 && price > chapter.special_discount_price) {
            price = chapter.special_discount_price
        }
        binding.textView1.text = context.getString(R.string.quick_top_up_price, price)
        binding.textView2.text = context.getString(R.string.store_balance, user.coins, user.bouns)
    }

    private fun refreshAd() {
        val module = TheaterModule.getInstance()
        val account = AccountModule.getInstance()
        binding.itemAd.visibility = if (module.GetCurTheaterIsCloseAdUnlock(module.curPlayChapter)) View.GONE else View.VISIBLE
        binding.txtAdWatch.text = context.getString(R.string.ad_unlock_count, module.GetTheaterInfo()?.watch_ad_count ?: 0, account.adUnlockLimit)
        binding.noAdWatchTv.visibility = if (account.isReachAdUnlockLimit) View.VISIBLE else View.GONE
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "onGetOrderMethod")
    fun refreshGoods(order: ResOrderList) {
        val module = OrderModule.getInstance()
        val data = order.data
        // Only the response the module keeps as its unlock order list is used; other order lists
        // posted on the same tag are ignored.
        if (order !== module.resOrderList_unLock || data == null) return
        val items = ArrayList<TopUpListBean>()
        // Quick-pay offers come first, then the coin products. A gear_type of 1 gives item type 0,
        // and every other value gives 1.
        for (product in module.GetShowProductOffer(OrderModule.POSITION_QUICK_PAY) + data.coin.orEmpty()) {
            val bean = TopUpListBean()
            bean.product = product
            bean.itemType = if (product.gear_type == 1) 0 else 1
            items.add(bean)
        }
        adapter.submitList(items)
        svip = data.svipList?.firstOrNull()
        binding.videoLockAllPopupView.visibility = if (svip == null) View.GONE else View.VISIBLE
        svip?.let { binding.videoLockAllPopupView.setBuyPrice(it.formatPrice ?: it.amount_title_new) }
        // The remaining-episodes price text is shown only when the helper says so; otherwise it is
        // cleared.
        val remain = PopUpQuickTopUpPriceHelper.calcRemainEpisodesLocalPrice(order, TheaterModule.getInstance().resTheaterDetailNew)
        binding.txtAllUnlock.text = if (remain.shouldShow) remain.originalPriceText else ""
        refreshAd()
        (activity as? VideoActivity)?.dramaLinkManager?.handleOnShow(module.resOrderMatrix_unLock)
    }

    private fun buy(product: ResOrderList.Product?) {
        // A null product does nothing, for example the subscription button tapped before the
        // products have loaded.
        if (product == null || XBillingClient.getInstance().IsTopUpIng) return
        XBillingClient.getInstance().IsTopUpIng = true
        XBillingClient.getInstance().resProduct = product
        val module = TheaterModule.getInstance()
        val order = OrderData(OrderModule.POSITION_QUICK_PAY, 1, product.productType, product.pay_type, product.gear_id,
            MicoStatDateMgr.ShowType.pop_up.value, MicoStatDateMgr.PopupType.none.value, MicoStatDateMgr.PopupAction.passive_pop_up.value,
            "", module.GetTheaterInfo()?.theater_id ?: 0, module.GetCurChapterInfo()?.chapter_id ?: 0, product.GetOfferId())
        // Subscription products use the subscription order call and all others use the one-time
        // order call. Theater and chapter ids fall back to 0 when unknown.
        if ("subs" == product.productType) {
            OrderModule.getInstance().SendOrderMakeOrderSub(order)
        } else {
            OrderModule.getInstance().SendOrderMakeOrder(order)
        }
    }

    private fun watchAd() {
        val module = TheaterModule.getInstance()
        val chapter = module.GetCurChapterInfo() ?: return
        // Nothing happens at the ad unlock limit, or with no current chapter or activity.
        // Otherwise the popup closes first, and the unlock request is sent from the first callback
        // passed to AdUtil, after which another video ad is preloaded.
        if (AccountModule.getInstance().isReachAdUnlockLimit) return
        val activity = activity ?: return
        // Set before dismiss, so onDismiss skips the drama link manager's hook.
        acted = true
        dismiss()
        AdUtil.showAdOrLoadAndShowAd(activity, AdUtil.Position.VIDEO, AdExtraBean(0), { _, bundle ->
            module.SendTheaterSubAdChapter(chapter.theater_id, chapter.chapter_id, bundle)
            AdUtil.preloadAdByPosition(AdUtil.Position.VIDEO)
        }, { _, _ -> })
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_recharge_success")
    fun onRecharge(msg: String) {
        if (msg == "success") {
            recharged = true
            acted = true
        }
    }

    /** 余额刷新；充值到账（或成为会员）后解锁本集，本集已由播放页重新拉取解锁时直接关闭 */
    @Subscriber(mode = ThreadMode.MAIN, tag = "OnUserBase")
    fun onUserBase(user: ResUserBase) {
        refreshBalance()
        val module = TheaterModule.getInstance()
        val chapter = module.GetCurChapterInfo() ?: return
        // The unlock is requested only after a recharge, while the chapter is still locked, and
        // when the user is an SVIP or the balance now covers the chapter. If the chapter is
        // already unlocked, the popup just closes; any other update only refreshes the balance.
        if (recharged && chapter.is_unlock == 0
            && (AccountModule.getInstance().isUserSVip || module.isEnoughUnlock(module.curPlayChapter))) {
            module.SendTheaterSubChapterWithLoading(chapter.theater_id, chapter.chapter_id)
            dismiss()
        } else if (recharged && chapter.is_unlock == 1) {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
        if (!acted) {
            (activity as? VideoActivity)?.dramaLinkManager?.handleOnDismiss(OrderModule.getInstance().resOrderMatrix_unLock)
        }
    }
}
