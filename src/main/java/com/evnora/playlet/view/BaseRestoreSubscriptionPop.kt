/*
 * Shows a discounted subscription offer as a popup dialog, built from a shared shell layout plus a
 * subclass layout supplied by getImplLayoutId. onCreate reads the launch arguments and picks a
 * timer source: the RestoreSubscriptionModule singleton when shareTimer is true, otherwise a
 * private CommonRestoreSubscriptionTimer fed with the parceled matrix. onViewCreated registers for
 * EventBus, fills the price, discount, countdown and payment-method views through initView, and
 * then subscribes to timer callbacks. The entrance is an optional SVGA intro in ivAnim followed by
 * a scale-in of rootDialogLayout. The subscribe button runs queryPurchase, an
 * "on_recharge_success" event closes the dialog, and onDestroyView undoes the registrations and
 * cancels the animators.
 */
package com.evnora.playlet.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.evnora.playlet.R
import com.evnora.playlet.adpv.AnimatedDiscountedPriceView
import com.evnora.playlet.api.request.OrderData
import com.evnora.playlet.api.response.ResOrderList
import com.evnora.playlet.api.response.ResOrderMatrix
import com.evnora.playlet.billing.XBillingClient
import com.evnora.playlet.common.DiscountCountdownTimerView
import com.evnora.playlet.common.OnRestoreTimerUpdateListener
import com.evnora.playlet.databinding.PopBaseRestoreSubscriptionBinding
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.log.GooglePayTracker
import com.evnora.playlet.mgr.AppsflyerMgr
import com.evnora.playlet.mgr.DialogShowManager
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.PopUpOrderMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.model.RECHARGE_PAGE
import com.evnora.playlet.module.OrderModule
import com.evnora.playlet.module.RestoreSubscriptionModule
import com.evnora.playlet.thirdpay.PaymentMethodsDialogDelegate
import com.evnora.playlet.thirdpay.view.PayMethodDialogLayoutView
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.util.LogX
import java.net.URL
import java.util.Locale
import kotlin.math.roundToInt
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Implements OnRestoreTimerUpdateListener so the chosen timer can push countdown ticks, its finish
 * and payment-order changes back into the views. Subclasses supply the layout id and may override
 * the animation hooks, closeCallback and getTopTitle.
 */
open class BaseRestoreSubscriptionPop : DialogFragment(), OnRestoreTimerUpdateListener {
    /**
     * Wraps the subclass layout inflated in onCreateView. Every view it exposes is nullable
     * because a given layout may omit it, so all access goes through ?.
     */
    lateinit var binding: ViewBinding
    /**
     * Read from DIALOG_TYPE in onCreate. It selects popupType, the top title, the button text and
     * the discount-description rules. A value of 0 or one above 9 maps to PopupType.none and an
     * empty title.
     */
    var dialogType: Int = 0
    private var productMatrix: ResOrderMatrix? = null
    private var sourceChannel: String? = null
    private var sourceChannelId: String? = null
    private var sourceModule: String? = null
    private var sourceModuleId: String? = null
    private var dramaSourcePage: String? = null
    /**
     * When true, showing, closing and buying are reported to the RestoreSubscriptionModule
     * singleton. When false, a private timer is used and those module flags are never touched.
     */
    private var shareTimer = true
    /**
     * Assigned only when the layout has a payLayout and the matrix supplies a non-null order list;
     * otherwise it stays null.
     */
    var paymentMethodsDialogDelegate: PaymentMethodsDialogDelegate? = null

    /**
     * Assigned in onCreate on both the normal path and the parcel-failure path, so the lateinit is
     * set before initView, onViewCreated or onDestroyView read it.
     */
    private lateinit var restoreSubscriptionTimer: RestoreSubscriptionTimer
    /**
     * Pulse animator for the subscribe button; cancelled in onStop and onDestroyView.
     */
    var animator: ValueAnimator? = null
    /**
     * Pop-in animator for the discount badge, started from startDiscountAnimation.
     */
    var disAnimator:ValueAnimator? = null

    /**
     * Entrance scale animator for rootDialogLayout; cancelled and stripped of update listeners in
     * onDestroyView.
     */
    private var dialogAnimator :ValueAnimator? = null

    /**
     * Whole percent off, computed in refreshOriginalPrice and read by startDiscountAnimation; zero
     * or a negative value hides the badge.
     */
    private var offInt: Int = 0
    /**
     * Set only by the purchase-success path, so dismiss listeners can tell a close caused by
     * buying from one caused by the close button.
     */
    private var dismissWithoutAction = false
    var onDismissListener: OnDismissCallback? = null
    var dialogTagType = ""

    /**
     * Defaults to passive_pop_up unless setMPopupAction overrides it. It is sent with the show,
     * close and buy analytics events.
     */
    var popupAction: MicoStatDateMgr.PopupAction =
        MicoStatDateMgr.PopupAction.passive_pop_up

    val refreshPriceImmediately: Boolean
        get() = false

    /**
     * Lazy, so it is computed once on first use, which is initView or a click; dialogType must
     * already be read in onCreate by then. For example, dialogType 3 yields
     * pass_multiple_cancel_pay_dis for every later event.
     */
    private val popupType: MicoStatDateMgr.PopupType by lazy {
        when (dialogType) {
            1 -> {
                MicoStatDateMgr.PopupType.pass_cancel_dis
            }

            2 -> {
                MicoStatDateMgr.PopupType.first_pass_expire
            }

            3 -> {
                MicoStatDateMgr.PopupType.pass_multiple_cancel_pay_dis
            }

            4 -> {
                MicoStatDateMgr.PopupType.pass_multiple_exposures_dis
            }

            5 -> {
                MicoStatDateMgr.PopupType.pass_newdisc
            }
            6 -> {
                MicoStatDateMgr.PopupType.full_series_post_cancel_discount
            }
            7 -> {
                MicoStatDateMgr.PopupType.paid_user_free_path_discount
            }
            8 ->{
                MicoStatDateMgr.PopupType.high_value_paid_limited_discount
            }
            9 ->{
                MicoStatDateMgr.PopupType.high_value_transfer_startup_discount
            }
            else -> {
                MicoStatDateMgr.PopupType.none
            }
        }
    }


    /**
     * Outer shell: rootDialogLayout hosts the subclass layout and ivAnim plays the intro SVGA.
     */
    lateinit var viewBinding: PopBaseRestoreSubscriptionBinding
    /**
     * Uses reflection to set DialogFragment's private mDismissed to false and mShownByMe to true,
     * as DialogFragment.show does internally. It then adds the fragment with a state-loss-tolerant
     * commit. If either field cannot be found or set, the exception is only printed and the commit
     * still runs.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            LogX.d("dialog_debug","===dialog===IllegalAccessException=====e:::${e.message}")
        }
        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // commitAllowingStateLoss lets the add go through after onSaveInstanceState, where commit
        // would throw IllegalStateException. The dialog can then be lost if the activity is later
        // restored.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
        if(shareTimer){
            RestoreSubscriptionModule.getInstance().setShowedDialog(true)
        }
    }

    /**
     * Handles a failed decode of a cached file by deleting that URL's cache entry, so the same
     * file is not decoded again next time. It then drops the intro and shows the body directly.
     */
    fun onLoadError(url:URL){
        val cacheFile = SVGACache.buildSvgaFile(SVGACache.buildCacheKey(url))
        if (cacheFile.exists()) {
            cacheFile.delete()
        }
        viewBinding.ivAnim.visibility = View.GONE
        dialogShowAnimation()
    }

    /**
     * Handles a failed asset decode; there is no cache entry to delete, so it only skips straight
     * to the body entrance.
     */
    fun onLoadError(){
        viewBinding.ivAnim.visibility = View.GONE
        dialogShowAnimation()
    }

    /**
     * Reveals the body and scales it from 5% to full size over 800 ms. OvershootInterpolator(1.5f)
     * carries it slightly past 1 before it settles. This is the only path that makes the body
     * visible, reached after the intro finishes or fails to load.
     */
    open fun dialogShowAnimation() {
        viewBinding.rootDialogLayout.visibility = View.VISIBLE
        dialogAnimator = ValueAnimator.ofFloat(0.05f, 0.25f, 0.5f, 0.75f, 1f).apply {
            duration = 800
            interpolator = OvershootInterpolator(1.5f)
            addUpdateListener {
                val scale = it.animatedValue as Float
                viewBinding.rootDialogLayout.scaleX = scale
                viewBinding.rootDialogLayout.scaleY = scale
            }
            // Android also calls onAnimationEnd after onAnimationCancel, so dialogAnimationEnd
            // runs when stopDialogAnimation cancels a running entrance too.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    dialogAnimationStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    dialogAnimationEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Empty hook for subclasses, called when the entrance scale starts.
     */
    open fun dialogAnimationStart() {
    }

    /**
     * Empty hook for subclasses, called when the entrance scale ends or is cancelled.
     */
    open fun dialogAnimationEnd() {
    }

    /**
     * Chooses the intro source. An empty URL uses the asset, a URL whose cache key is cached
     * decodes that file, and an uncached URL also uses the asset, since nothing is downloaded
     * here. For example, a null url goes straight to loadLocalAsset(defaultName).
     */
    fun playerSvga(url :String?,defaultName :String){
        try {
            if(url.isNullOrEmpty()){
                loadLocalAsset(defaultName)
                LogX.d("svga_animation","=====url is empty===")
            }else{
                LogX.d("svga_animation","===接口返回的动画url===${url}")
                // URL() throws MalformedURLException for an invalid string; the catch below turns
                // that into the asset fallback.
                val svgaUrl = URL(url)
                val cacheKey = SVGACache.buildCacheKey(url)
                if(SVGACache.isCached(cacheKey)){
                    LogX.d("svga_animation","=====loadCacheFile===")
                    loadCacheFile(svgaUrl,cacheKey)
                }else{
                    loadLocalAsset(defaultName)
                    LogX.d("svga_animation","=====loadLocalAsset===")
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            loadLocalAsset(defaultName)
        }
    }
    /**
     * Decodes the bundled asset. Success plays it through showDialog; failure goes to the no-URL
     * onLoadError, which shows the body without an intro.
     */
    private fun loadLocalAsset(defaultName: String){
        SVGAParser.shareParser().decodeFromAssets(defaultName,object : SVGAParser.ParseCompletion{
            override fun onComplete(videoItem: SVGAVideoEntity) {
                showDialog(videoItem)
            }
            override fun onError() {
               onLoadError()
            }
        }, null)
    }

    /**
     * Shows the SVGA player and hides the body while the intro runs. The body appears only when
     * onFinished fires and starts dialogShowAnimation.
     */
    fun showDialog(videoItem: SVGAVideoEntity){

        viewBinding.ivAnim.visibility = View.VISIBLE
        viewBinding.rootDialogLayout.visibility = View.GONE
        LogX.d("SVGA", "onComplete")
        viewBinding.ivAnim.setCallback(object : SVGACallback{
            override fun onPause() {
                LogX.d("SVGA","onPause")
            }

            override fun onFinished() {
                LogX.d("SVGA","onFinished")
                viewBinding.ivAnim.visibility = View.GONE
                // Clears the callback so a later finish of the same view cannot start the entrance
                // a second time.
                viewBinding.ivAnim.setCallback(null)
                dialogShowAnimation()
            }

            override fun onRepeat() {
                LogX.d("SVGA","onRepeat")
            }

            override fun onStep(frame: Int, percentage: Double) {
                LogX.d("SVGA","onStep")
            }
        })
        viewBinding.ivAnim.setImageDrawable(SVGADrawable(videoItem))
        viewBinding.ivAnim.startAnimation()
    }

    /**
     * Decodes a cached SVGA by its key and also passes the URL string. On failure it calls
     * onLoadError(url), which deletes that cache file.
     */
    private fun loadCacheFile(url: URL,cacheKey:String){

        val svaUrl: String = url.toString()
        SVGAParser.shareParser().decodeFromSVGAFileCacheKey(cacheKey,object : SVGAParser.ParseCompletion{
            override fun onComplete(videoItem: SVGAVideoEntity) {
                showDialog(videoItem)
            }

            override fun onError() {
                onLoadError(url)
            }
        },null,svaUrl)
    }

    /**
     * Swallows any Throwable from showNow, such as an IllegalStateException after state is saved,
     * and only logs it. The caller gets no exception, and the dialog may simply not appear.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        }catch (e:Throwable){
            AppLog.i("BaseRestoreSubscription","==message==="+e.message)
        }
    }

    /**
     * The base returns 0. Subclasses must return a real layout id because onCreateView inflates it
     * into rootDialogLayout.
     */
    open fun getImplLayoutId():Int{
        return 0
    }

    /**
     * Needs the timer's current product; when there is none, the dialog dismisses and none of the
     * views are wired. The price view's end callback starts the discount badge, so the badge pops
     * only after the price animation ends.
     */
    open fun initView(){
        val product = restoreSubscriptionTimer.getProductData()
        if (product == null){
            dismissAllowingStateLoss()
            return
        }
        // Runs the close analytics and module flag first. Only when the timer reports a home popup
        // does it call PopUpOrderMgr.SendNextMsg, and then it dismisses.
        binding.closeIv?.setOnClickListener {
            closeCallback()
            if (restoreSubscriptionTimer.isHomePopup()){
                PopUpOrderMgr.getInstance().SendNextMsg(
                    -1, "restorePop"
                )
            }
            dismissAllowingStateLoss()
        }
        // Re-reads the product at click time instead of reusing the one from initView, so the
        // purchase uses whatever the timer returns then. A null product makes the click do
        // nothing.
        binding.restoreSubTv?.setOnClickListener {
            val product = restoreSubscriptionTimer.getProductData()
            if (product != null){
                queryPurchase(product)
            }
        }
        initMutilLanguage()
        binding.priceView?.setPriceAnimationCallback(object :
            AnimatedDiscountedPriceView.PriceAnimationCallback {
            override fun animationEnd() {
                startDiscountAnimation()
            }
        })
        refreshOriginalPrice(product)
        refreshOfferTime(product)
        MicoStatSdkMgr.log_event_recharge_show(
            MicoStatDateMgr.ShowType.pop_up.value,
            popupType.value,
            popupAction.name,
            product,
            "",
            "",
            sourceChannel, sourceChannelId, sourceModule, sourceModuleId, dramaSourcePage
        )
        // Payment methods come from the matrix's current pay order list; a null matrix or list
        // leaves the delegate unset.
        refreshPayMethodDatas(restoreSubscriptionTimer.getProductDataMatrix()?.getCurrentPayOrderList())
    }

    fun isDismissWithoutAction(): Boolean {
        return dismissWithoutAction
    }

    fun setMPopupAction(popupAction: MicoStatDateMgr.PopupAction) {
        this.popupAction = popupAction
    }

    /**
     * Thin forwarder kept separate from initPayMethodDelegate.
     */
    private fun refreshPayMethodDatas(resOrderList: ResOrderList?) {
        initPayMethodDelegate(resOrderList)
    }

    /**
     * The delegate's click handler forwards the chosen pay_type to the timer through
     * selectPaymentOrder. It then logs the click with a source derived from the TD popup page
     * type.
     */
    private fun initPayMethodDelegate(resOrderList: ResOrderList?) {
        binding.payLayout?.let {
            resOrderList?.let { list ->
                paymentMethodsDialogDelegate =
                    PaymentMethodsDialogDelegate(
                        requireContext(),
                        logPayClickEvent = {
                            restoreSubscriptionTimer.selectPaymentOrder(it.pay_type)
                            val tdPopupPageType = TDAnalyticsMgr.getInstance().tdPopupPageType
                            val valueFromSourcePage = MicoStatDateMgr.getSourceFromSourcePage(tdPopupPageType)
                            MicoStatSdkMgr.payMethodClick(
                                it.payment_method, valueFromSourcePage
                            )
                        },
                        payView = it,
                        dialogTagType = dialogTagType
                    ).also { payMethodDelegate ->
                        payMethodDelegate.initData(list)
                    }
            }
        }
    }

    /**
     * Returns false when productMatrix is null, as happens when the argument is missing or failed
     * to parcel.
     */
    fun hasThirdPay():Boolean{
        return productMatrix?.supportThirdPartyPay ?: false
    }

    /**
     * Has three branches. With an offer id, the percent off is discount_amount/amount. With a
     * marked_amount that is not "0.00", it is amount/marked_amount, the discount-on-discount case.
     * Otherwise there is no discount and the badge layout is hidden. Each branch sets offInt,
     * which later decides whether the badge animates.
     */
    private fun refreshOriginalPrice(product: ResOrderList.Product){
        val formatPrice = HelpUtils.formatPrice(product.formatPrice)
        AppLog.i("BaseRestoreSubscription","refreshOriginalPrice GetOfferId "+product.GetOfferId()+" marked_amount "+product.marked_amount +"===productId  "+product.google_id +"=====payment_method:::"+product.pay_type)
       if (product.GetOfferId() != null){
           if (TextUtils.isEmpty(formatPrice)){
               binding.priceView?.setOriginalPrice(product.amount_title_new)
           }else {
               binding.priceView?.setOriginalPrice(formatPrice)
           }
           val formatOfferPrice = HelpUtils.formatPrice(product.formatOfferPrice)
           // In RTL layouts the percent sign goes before the number, and %% is a literal percent.
           // offInt 50 becomes "%50" in RTL and "50%" otherwise.
           val percentFormat = if (HelpUtils.isLayoutRTL(context)){
               "%%%s"
           }else {
               "%s%%"
           }
           // Defaults to 1.0, so a price string that does not parse gives offInt 0 and the badge
           // stays hidden.
           var offFloat = 1.0
           try {
              offFloat = product.discount_amount.toDouble() / product.amount.toDouble()
           }catch (e:NumberFormatException){}
           // Example: amount "9.99" and discount_amount "4.99" give 0.4995. Then (1-0.4995)*100 =
           // 50.05, which rounds to 50.
           offInt = ((1.0-offFloat)*100).roundToInt()
           binding.saveDiscountTv?.text = String.format(Locale.ENGLISH,percentFormat,offInt)
           // Weekly and monthly plans format the offer price followed by the regular price. Other
           // plans pass through checkDiscountDesc, which hides the view, and still get the generic
           // text assigned.
           binding.discountDescTv?.let {
              val text =  when(product.svip_type){
                    "svip_weekly"->{
                         String.format(Locale.ENGLISH,HelpUtils.getString(R.string.s_code_sub_price),formatOfferPrice,formatPrice)
                    }
                   "svip_monthly"->{
                       String.format(Locale.ENGLISH,HelpUtils.getString(R.string.s_code_sub_price_month),formatOfferPrice,formatPrice)
                   }
                    else->{
                        checkDiscountDesc(product)
                        HelpUtils.getString(R.string.s_code_no_sub_price)
                    }
                }
               it.text = text
            }
        }else if(!TextUtils.isEmpty(product.marked_amount) && product.marked_amount != "0.00")
       {
           //折上折的情况
          val localFormatPrice = HelpUtils.formatPrice(product.priceConversion())
           if (TextUtils.isEmpty(localFormatPrice)){
               binding.priceView?.setOriginalPrice("${product.currency_symbol}" + product.marked_amount)
           }else {
               binding.priceView?.setOriginalPrice(localFormatPrice)
           }
           val percentFormat = if (HelpUtils.isLayoutRTL(context)){
               "%%%s"
           }else {
               "%s%%"
           }
           var offFloat = 1.0
           try {
               // Example: amount "6.00" and marked_amount "10.00" give 0.6, so offInt is 40 and
               // the badge reads "40%".
               offFloat = product.amount.toDouble() / product.marked_amount.toDouble()
           }catch (e: NumberFormatException){}
           offInt = ((1.0-offFloat)*100).roundToInt()
           binding.saveDiscountTv?.text = String.format(Locale.ENGLISH,percentFormat,offInt)
           // Types 6 to 9 hide the description through checkDiscountDesc; every other type shows
           // the generic no-sub-price text.
           if (dialogType == 6
               || dialogType == 7
               || dialogType == 8
               || dialogType == 9){
               checkDiscountDesc(product)
           }else{
               binding.discountDescTv?.let {
                   it.visibility = View.VISIBLE
                   val text = HelpUtils.getString(R.string.s_code_no_sub_price)
                   it.text = text
               }
           }
       }else {
           // For pay_type 1 this branch leaves the original price view unchanged.
           if (product.pay_type != 1){
               binding.priceView?.setOriginalPrice("${product.currency_symbol}" + product.amount)
           }
           binding.discountLayout?.visibility = View.GONE
           binding.discountDescTv?.text = HelpUtils.getString(R.string.s_code_no_sub_price)
       }

        // Shows a duration label for weekly, monthly and yearly plans. Any other type makes it
        // INVISIBLE, which keeps its space in the layout.
        val giveDiscount: String = when (product.svip_type) {
            "svip_weekly" -> HelpUtils.getString(R.string.s_code_7day)
            "svip_monthly" -> HelpUtils.getString(R.string.s_code_1Month)
            "svip_yearly" -> HelpUtils.getString(R.string.s_code_1Year)
            else -> ""
        }
        if (giveDiscount.isEmpty()) {
            binding.giveDiscountTv?.visibility = View.INVISIBLE
        } else {
            binding.giveDiscountTv?.visibility = View.VISIBLE
            binding.giveDiscountTv?.text = giveDiscount
        }

    }

    /**
     * Defaults to INVISIBLE, which keeps the view's space. For types 3, 4 and 5, or type 2 with
     * animation_template 2, it becomes GONE, and the layout collapses around it.
     */
    private fun checkDiscountDesc(product: ResOrderList.Product){
        binding.discountDescTv?.visibility = View.INVISIBLE
        if (dialogType == 3
            || dialogType == 4
            || dialogType == 5
            || (dialogType == 2 && product.animation_template == 2)){
            binding.discountDescTv?.visibility = View.GONE
        }
    }

    /**
     * Open hook for the close button. An override that skips super loses the module's closed flag
     * and the close analytics event.
     */
    open fun closeCallback(){
        if (shareTimer){
            RestoreSubscriptionModule.getInstance().setDialogClosed(true)
        }
        MicoStatSdkMgr.log_event_recharge_click(
            RECHARGE_PAGE.PlayStore,
            MicoStatDateMgr.RechargeAction.close.value,
            MicoStatDateMgr.ShowType.pop_up.value,
            popupType.value,
            popupAction.name,
            "", sourceChannel, sourceChannelId, sourceModule, sourceModuleId, dramaSourcePage
        )
    }

    /**
     * Sets the flag before dismissing so onDismiss and its listener already see true.
     */
    private fun dismissWithoutAction(){
        dismissWithoutAction = true
        dismissAllowingStateLoss()
    }
    /**
     * EventBus registration here is paired with unregister in onDestroyView. The timer listener is
     * added after initView has filled the views, even when initView has dismissed early;
     * onDestroyView removes it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        super.onViewCreated(view, savedInstanceState)
        initView()
        restoreSubscriptionTimer.addRetoreTimerUpdateListener(this)
        AppLog.i("BaseRestoreSubscription","==onViewCreated===dialog===")
    }

    /**
     * A product with no time left shows 00:00:00 and stops the timer. Otherwise the timer starts,
     * and its ticks arrive through notifyDataUpdate.
     */
    private fun refreshOfferTime(product: ResOrderList.Product){
        val inFuture = product.millsInFuture

        AppLog.i("BaseRestoreSubscription","refreshOfferTime $inFuture ${product.popup_type}")
        if (inFuture <= 0){
            binding.countDownTimeView?.visibility = View.VISIBLE
            binding.countdownTimerLayout?.visibility = View.VISIBLE
            binding.countDownTimeView?.setTimeData("00","00","00")
            restoreSubscriptionTimer.stopTimer()
            return
        }
        binding.countdownTimerLayout?.visibility = View.VISIBLE
        binding.countDownTimeView?.visibility = View.VISIBLE
        restoreSubscriptionTimer.startTimer()
    }

    /**
     * Mirrors the branches of refreshOriginalPrice. With an offer, the discounted price is
     * formatOfferPrice, falling back to the symbol plus discount_amount. In the marked_amount
     * case, the charged amount (formatPrice or amount_title_new) is the discounted price. With
     * neither, nothing is set.
     */
    private fun refreshDiscountPrice(product: ResOrderList.Product){
        if (product.GetOfferId() != null){
            val formatOfferPrice = HelpUtils.formatPrice(product.formatOfferPrice)
            if (TextUtils.isEmpty(formatOfferPrice)){
                binding.priceView?.setDiscountPrice("${product.currency_symbol}" + product.discount_amount)
            }else {
                binding.priceView?.setDiscountPrice(formatOfferPrice)
            }
        }else if(!TextUtils.isEmpty(product.marked_amount) && product.marked_amount != "0.00"){
            val formatPrice = HelpUtils.formatPrice(product.formatPrice)
            if (TextUtils.isEmpty(formatPrice)){
                binding.priceView?.setDiscountPrice(product.amount_title_new)
            }else {
                binding.priceView?.setDiscountPrice(formatPrice)
            }
        }
    }

    /**
     * The shell is inflated unattached. The subclass layout is inflated with attachToRoot true, so
     * inflate() returns rootDialogLayout itself and ViewBinding searches inside it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =  PopBaseRestoreSubscriptionBinding.inflate(inflater,container,false)
        val inflate = LayoutInflater.from(requireContext()).inflate(getImplLayoutId(),viewBinding.rootDialogLayout,true)
        binding = ViewBinding(inflate)
        return viewBinding.root
    }

    /**
     * Both bundles get the app class loader so the ResOrderMatrix parcelable can be unmarshalled.
     * If reading it throws, a private timer is assigned so the lateinit is set, and the method
     * returns before reading the other arguments or registering with DialogShowManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.classLoader = ResOrderMatrix::class.java.classLoader
        arguments?.classLoader = ResOrderMatrix::class.java.classLoader
        try {
            productMatrix = arguments?.getParcelable(KEY_PRODUCT)
        }catch (e:Exception){
            AppLog.e(TAG,"onCreate getParcelable<ResOrderMatrix> error: ${e.message}")
            restoreSubscriptionTimer = CommonRestoreSubscriptionTimer()
            dismiss()
            return
        }
        dialogType = arguments?.getInt(DIALOG_TYPE, 0) ?: 0
        sourceChannel = arguments?.getString(SOURCE_CHANNEL, null)
        sourceChannelId = arguments?.getString(SOURCE_CHANNEL_ID, null)
        sourceModule = arguments?.getString(SOURCE_MODULE, null)
        sourceModuleId = arguments?.getString(SOURCE_MODULE_ID, null)
        dramaSourcePage = arguments?.getString(DRAMA_SOURCE_PAGE, null)
        dialogTagType = arguments?.getString(DIALOG_TAG_TYPE,"")?: ""
        // Defaults to true when the argument is absent.
        shareTimer = arguments?.getBoolean(KEY_SHARE_TIMER,true) ?:true
        AppLog.i("BaseRestoreSubscription","onCreate shareTimer: $shareTimer")
        // A shared timer already holds its own data; a private one is fed the parceled matrix,
        // which may be null. The dialog is then added to DialogShowManager, and onDismiss removes
        // it.
        restoreSubscriptionTimer = if (shareTimer) RestoreSubscriptionModule.getInstance() else CommonRestoreSubscriptionTimer().also { it.setRestoreSubscriptionData(productMatrix) }
        //加入到dialog显示管理器中
        DialogShowManager.addDialog(this)
    }
    /**
     * Sizes the window to full width and wrap-content height, centres it and gives it a
     * transparent background so the layout draws its own shape. setCancelable(false) blocks
     * back-press and outside-touch dismissal.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (null != dialog) {
            val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
            val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setLayout(width, height)
                dialogWindow.setGravity(Gravity.CENTER)
                dialogWindow.setBackgroundDrawableResource(R.color.transparency)
            }
        }
        setCancelable(false)
    }

    /**
     * Only the button pulse is cancelled here; the other animators run until onDestroyView.
     */
    override fun onStop() {
        super.onStop()
        stopRestoreAnimation()
    }

    /**
     * Undoes onViewCreated's registrations and cancels every animator so no callback touches views
     * after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogX.d("dialog_debug","====onDestroyView====")
        EventBus.getDefault().unregister(this)
        stopRestoreAnimation()
        stopDiscountLayoutAnimation()
        stopDialogAnimation()
        restoreSubscriptionTimer.removeRestoreTimerUpdateListener(this)
    }

    /**
     * Returns at once when XBillingClient already reports a purchase in progress. Otherwise it
     * sets IsTopUpIng, stores the product and order fields, logs the buy click and the
     * pre-purchase event, and then sends a subscription order. Only weekly, yearly and monthly
     * plans send an order; any other svip_type stops after the logging.
     */
    private fun queryPurchase(product: ResOrderList.Product) {
        GooglePayTracker.checkIsTopUpIng()
        if (XBillingClient.getInstance().IsTopUpIng) {
            return
        }
        val subsUpgrade = ""
        OrderModule.getInstance().indexLocation = 5
        XBillingClient.getInstance().IsTopUpIng = true
        XBillingClient.getInstance().resProduct = product
        OrderModule.getInstance().goodsid = "${product.gear_id}"
        OrderModule.getInstance().goods_name = "${product.current_game_currency}"
        TDAnalyticsMgr.getInstance().ClearTDRechargeResultOpt()
        TDAnalyticsMgr.getInstance().update_rechargeResultOpt(RECHARGE_PAGE.MemberCarnival)
        MicoStatSdkMgr.log_event_recharge_click(
            RECHARGE_PAGE.PlayStore,
            MicoStatDateMgr.RechargeAction.buy.value,
            MicoStatDateMgr.ShowType.pop_up.value,
            popupType.value,
            popupAction.value,
            subsUpgrade, sourceChannel, sourceChannelId, sourceModule, sourceModuleId, dramaSourcePage
        )
        AppsflyerMgr.getInstance().LogEventBefore(product)
        // The three branches differ only in which AppsFlyer click event they fire; the OrderData
        // they send is the same.
        if (product.svip_type == "svip_weekly") {
            AppsflyerMgr.getInstance()
                .OnEventClickWeekly("${product.gear_id}", "${product.current_game_currency}", "my", null, null)
            OrderModule.getInstance().SendOrderMakeOrderSub(
                OrderData(
                    "shop",
                    3,
                    "subs",
                    product.pay_type,
                    product.gear_id,
                    MicoStatDateMgr.ShowType.pop_up.value,
                    popupType.value,
                    popupAction.value,
                    subsUpgrade,
                    0,
                    0, product.GetOfferId(), sourceChannel, sourceChannelId, sourceModule, sourceModuleId, dramaSourcePage
                )
            )
        } else if (product.svip_type == "svip_yearly") {
            AppsflyerMgr.getInstance()
                .OnEventClickAnnual("${product.gear_id}", "${product.current_game_currency}", "my", null, null)
            OrderModule.getInstance().SendOrderMakeOrderSub(
                OrderData(
                    "shop",
                    3,
                    "subs",
                    product.pay_type,
                    product.gear_id,
                    MicoStatDateMgr.ShowType.pop_up.value,
                    popupType.value,
                    popupAction.value,
                    subsUpgrade,
                    0,
                    0, product.GetOfferId(), sourceChannel, sourceChannelId, sourceModule, sourceModuleId, dramaSourcePage
                )
            )
        } else if (product.svip_type == "svip_monthly") {
            AppsflyerMgr.getInstance()
                .OnEventClickMonthly("${product.gear_id}", "${product.current_game_currency}", "my", null, null)
            OrderModule.getInstance().SendOrderMakeOrderSub(
                OrderData(
                    "shop",
                    3,
                    "subs",
                    product.pay_type,
                    product.gear_id,
                    MicoStatDateMgr.ShowType.pop_up.value,
                    popupType.value,
                    popupAction.value,
                    subsUpgrade,
                    0,
                    0, product.GetOfferId(), sourceChannel, sourceChannelId, sourceModule, sourceModuleId, dramaSourcePage
                )
            )
        }
    }


    /**
     * Posts an empty string on the dismiss tag, then notifies the listener, then removes the
     * dialog from DialogShowManager. By then the listener can already read isDismissWithoutAction.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().post("","restore_subscription_dialog_dismiss_event")
        onDismissListener?.onDismiss(this)
        DialogShowManager.removeDialog(this)
    }

    /**
     * Delivered on the main thread. Only the message "success" acts: it posts dialogType on
     * "restore_subscription_succeed", marks the module as bought when the timer is shared, and
     * dismisses with the no-action flag set.
     */
    @Subscriber(
        mode = ThreadMode.MAIN,
        tag = "on_recharge_success"
    )
    fun OnSuccessRecharge(msg: String){
        if (msg == "success"){
            EventBus.getDefault().post(dialogType,"restore_subscription_succeed")
            if (shareTimer){
                RestoreSubscriptionModule.getInstance().setBuyed(true)
            }
            dismissWithoutAction()
        }
    }

    /**
     * Loops the subscribe button between 95% and 105% scale every 500 ms until
     * stopRestoreAnimation cancels it.
     */
    private fun startRestoreAnimation(){
        animator = ValueAnimator.ofFloat(0.95f,1.05f,0.95f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val scale = it.animatedValue as Float
                binding.restoreSubTv?.scaleX = scale
                binding.restoreSubTv?.scaleY = scale
            }
            start()
        }
    }
    /**
     * Fills the static texts from resources; dialogType 1 gets the restore label and every other
     * type the subscribe label. Any exception is swallowed, so texts after the failing step stay
     * as they are in the layout.
     */
    private fun initMutilLanguage(){
        try {
            val stips = ContextCompat.getString(requireContext(),R.string.svip_tips)
            binding.tipsTv?.text = stips
            val special = ContextCompat.getString(requireContext(),R.string.and_special_offer)
            binding.specialOfferTv?.text = special
            binding.freeLayout?.setMultiText()
            binding.topTitleTv?.text = getTopTitle()
            if (dialogType == 1) {
                binding.restoreSubTv?.text = ContextCompat.getString(requireContext(),R.string.and_restore_subscription)
            } else {
                binding.restoreSubTv?.text = ContextCompat.getString(requireContext(),R.string.s_code_subscribe)
            }
        }catch (e:Exception){
        }
    }

    /**
     * Open so subclasses can replace the title. Types 3 and 4 share a title, as do 8 and 9, and
     * unknown types get an empty string.
     */
    open fun getTopTitle():String{
        return when (dialogType) {
            2 -> {
                ContextCompat.getString(requireContext(),R.string.and_expiry_deal)
            }
            1 -> {
                ContextCompat.getString(requireContext(),R.string.and_renew_save)
            }
            3, 4 -> {
                ContextCompat.getString(requireContext(),R.string.and_surprist_upgrade)
            }
            5 -> {
                ContextCompat.getString(requireContext(),R.string.and_first_time_subscription)
            }
            6 ->{
                ContextCompat.getString(requireContext(),R.string.exclusive_offer)
            }
            7 ->{
                ContextCompat.getString(requireContext(),R.string.limited_time_discount)
            }
            8,
            9 ->{
                ContextCompat.getString(requireContext(),R.string.special_deal)
            }
            else -> { "" }
        }
    }

    /**
     * Runs when the price animation ends. It pops the badge from 10% to full size over 800 ms, and
     * OvershootInterpolator(2f) gives a stronger overshoot than the dialog entrance.
     */
    private fun startDiscountAnimation(){
        if (offInt<=0){
            //没有折扣 就去掉动画展示
            binding.discountLayout?.visibility = View.GONE
            return
        }
        binding.discountLayout?.visibility = View.VISIBLE
        disAnimator = ValueAnimator.ofFloat(0.1f,0.5f,1f).apply {
            duration = 800
            interpolator = OvershootInterpolator(2f)
            repeatCount = 0
            addUpdateListener {
                val scale = it.animatedValue as Float
                binding.discountLayout?.scaleX = scale
                binding.discountLayout?.scaleY = scale
            }
            start()
        }
    }

    /**
     * Timer tick; the hour, minute and second strings are passed to the countdown view unchanged.
     */
    override fun notifyDataUpdate(hours: String?, minute: String?, seconds: String?) {
        AppLog.i("BaseRestoreSubscription","notifyDataUpdate: $hours $minute $seconds")
        binding.countDownTimeView?.setTimeData(hours,minute,seconds)
    }

    override fun onFinish() {
        binding.countDownTimeView?.onFinished()
    }

    /**
     * A null product is ignored. Both prices and offInt are recomputed, but the badge's visibility
     * only changes the next time startDiscountAnimation runs.
     */
    override fun onPaymentOrderUpdate(product: ResOrderList.Product?) {
        product?.let { refreshOriginalPrice(it); refreshDiscountPrice(it) }
    }

    /**
     * Declared as a fun interface so callers can assign a lambda.
     */
    fun interface OnDismissCallback{
        fun onDismiss(popup: BaseRestoreSubscriptionPop)
    }

    private fun stopRestoreAnimation(){
        animator?.cancel()
    }
    private fun stopDiscountLayoutAnimation(){
        disAnimator?.cancel()
    }

    /**
     * Update listeners are removed after the cancel so no further scale values are written to
     * views; the Animator listener stays attached.
     */
    private fun stopDialogAnimation(){
        dialogAnimator?.cancel()
        dialogAnimator?.removeAllUpdateListeners()
    }


    /**
     * Open; pushes the timer's current product price into priceView and does nothing when there is
     * no product.
     */
    open fun startAnimationPrice(){
        val product = restoreSubscriptionTimer.getProductData()
        if (product != null){
            refreshDiscountPrice(product)
        }
    }

    /**
     * Decodes the named asset and passes the result to
     * BaseRestoreSubscriptionPopPlayCommonSVGAClosure along with the target view.
     */
    open fun playCommonSVGA(svgaName: String, svgaImageView: SVGAImageView?) {
       SVGAParser.shareParser().decodeFromAssets(svgaName, BaseRestoreSubscriptionPopPlayCommonSVGAClosure(svgaImageView), null)
    }

    /**
     * Empty hook for subclasses.
     */
    open fun playVipEquitiesAnimation(){

    }

    /**
     * Like playCommonSVGA, but the closure also receives this dialog.
     */
    open fun playStrataSVGA(svgaName: String,svgaImageView: SVGAImageView?) {
        SVGAParser.shareParser().decodeFromAssets(svgaName, BaseRestoreSubscriptionPopPlayStrataSVGAClosure(svgaImageView,this), null)
    }

    /**
     * Argument keys read in onCreate, plus the asset names of the SVGA files.
     */
    companion object {
        private const val TAG = "BaseRestoreSubscription"
        const val KEY_PRODUCT = "product"
        const val DIALOG_TYPE = "dialog_type"
        const val SOURCE_CHANNEL = "source_channel"
        const val SOURCE_CHANNEL_ID = "source_channel_id"
        const val SOURCE_MODULE = "source_module"
        const val SOURCE_MODULE_ID = "source_module_id"
        const val DRAMA_SOURCE_PAGE = "drama_source_page"
        const val DIALOG_TAG_TYPE = "dialog_tag_type"
        const val KEY_SHARE_TIMER = "share_timer"

        const val FLASH_SVGA_NAME ="flash.svga"
        const val RIPPLE_SVGA_NAME ="ripple.svga"
        const val STRATA_SVGA_NAME ="strata.svga"
        const val POP_EN_SVGA_NAME ="pop_EN.svga"
        const val DISCOUNT_EN_SVGA_NAME ="discount_EN.svga"

    }

    /**
     * Each view is looked up lazily on first access and then cached. A lookup yields null when the
     * subclass layout has no view with that id.
     */
    class ViewBinding(private val view: View) {
        val closeIv: ImageView? by lazy { view.findViewById<ImageView>(R.id.close_iv) }
        val priceView: AnimatedDiscountedPriceView? by lazy { view.findViewById<AnimatedDiscountedPriceView>(R.id.price_view) }
        val discountLayout: LinearLayout? by lazy { view.findViewById<LinearLayout>(R.id.discount_layout) }
        val saveDiscountTv: TextView? by lazy { view.findViewById<TextView>(R.id.save_discount_price_tv) }
        val restoreSubTv: TextView? by lazy { view.findViewById<TextView>(R.id.restore_sub_tv) }
        val freeLayout: VipFreeLayoutView? by lazy { view.findViewById<VipFreeLayoutView>(R.id.free_layout_view) }
        val tipsTv:TextView? by lazy { view.findViewById<TextView>(R.id.tips_tv) }
        val specialOfferTv:TextView? by lazy { view.findViewById<TextView>(R.id.special_offer_tv) }
        val payLayout: PayMethodDialogLayoutView? by lazy { view.findViewById<PayMethodDialogLayoutView>(R.id.pay_layout) }
        val topTitleTv:TextView? by lazy { view.findViewById<TextView>(R.id.top_title_tv) }
        val countDownTimeView: DiscountCountdownTimerView? by lazy { view.findViewById<DiscountCountdownTimerView>(R.id.count_down_time_view) }
        val discountDescTv: TextView? by lazy { view.findViewById<TextView>(R.id.discount_desc_tv) }
        val giveDiscountTv: TextView? by lazy { view.findViewById<TextView>(R.id.give_discount_tv) }
        val countdownTimerLayout: View? by lazy { view.findViewById<View>(R.id.vip_count_down_time_layout) }
    }

}
