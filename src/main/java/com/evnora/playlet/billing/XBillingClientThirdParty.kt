/*
 * Runs a payment made through an external pay link. queryPurchases stores the request, adds the
 * order id to two pending sets and opens the link in another app. When the user returns,
 * checkReturn takes the newest pending id. It first defers to a push-delivered result through
 * checkFcmNotify; otherwise it queries the server once in a coroutine on the main scope. A paid
 * result goes to handleOrderSuccess, code 454 emits a Fail state plus a toast, and any other
 * result opens the PopPaymentInquiry dialog, whose callbacks re-check or give up. All state lives
 * in this singleton and is shared across calls, so nothing happens on return unless queryPurchases
 * recorded an order first.
 */
package com.evnora.playlet.billing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evnora.playlet.SchemeRouterActivity
import com.evnora.playlet.api.ApiManager
import com.evnora.playlet.api.request.OrderData
import com.evnora.playlet.api.response.ResCheckOrder
import com.evnora.playlet.api.response.ResMakeOrder
import com.evnora.playlet.billing.model.H5OrderUIState
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.module.LoginModule
import com.evnora.playlet.module.TheaterModule
import com.evnora.playlet.popup.CongratulationPopupView
import com.evnora.playlet.push.silent.PayHandler
import com.evnora.playlet.thirdpay.PopPaymentInquiry
import com.evnora.playlet.topup.bean.CongratulationsFullSaleFragment
import com.evnora.playlet.topup.bean.CongratulationsNorFragment
import com.evnora.playlet.video.toast.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import me.goldze.mvvmhabit.base.AppManager
import org.simple.eventbus.EventBus
import retrofit2.HttpException

object XBillingClientThirdParty {
    private const val TAG = "XBillingClientThirdPart"
    /**
     * Assigned each time showPaymentDialog builds a dialog; reading it before the first build
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var mPopPaymentInquiry: PopPaymentInquiry
    /**
     * Set by queryPurchases. handleNotify shows no popup at all while this is null, and its
     * productType ("subs" or not) picks which popup branch runs.
     */
    var reqData: OrderData? = null
    /**
     * Replaced by checkReturn with each non-null activity it receives.
     */
    internal var mActivity: Activity? = null

    // 待查单的订单 ID，仅记录第三方支付 orderID
    private val pendingOrderIds: MutableSet<String> = mutableSetOf()

    // FCM 订单ID集合（独立去重，用于通知侧防重）
    private val fcmPendingOrderIds: MutableSet<String> = mutableSetOf()

    // 订单状态事件流
    internal val _h5OrderEvent = MutableSharedFlow<H5OrderUIState>(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * Read-only view of the event stream. With replay 0, collectors only see events emitted after
     * they subscribe, and the buffer of 1 lets a single emit complete without waiting for a
     * collector.
     */
    val h5OrderEvent: SharedFlow<H5OrderUIState> = _h5OrderEvent.asSharedFlow()

    // 协程作用域根
    private val scope = MainScope()

    /**
     * A null activity makes this a no-op, and the pending order is then left in place for the next
     * call.
     */
    @JvmStatic
    fun checkReturn(activity: Activity?) {
        AppLog.i(
            TAG, "checkReturn: pendingOrderIds=$pendingOrderIds"
        )
        if (activity != null) {
            mActivity = activity
            // 仅处理第三方 pending 订单
            val latestThirdPartyOrder = pendingOrderIds.lastOrNull()
            // mutableSetOf keeps insertion order, so lastOrNull is the most recently added order;
            // with nothing pending the method returns here.
            if (latestThirdPartyOrder == null) {
                return
            }
            // The id is removed before the query, so a later checkReturn will not pick up the same
            // order again; from here only this coroutine and the inquiry dialog deal with it.
            pendingOrderIds.remove(latestThirdPartyOrder)
            val orderId: String = latestThirdPartyOrder
            // Reset before the FCM check, so it is cleared on both the push path and the server
            // path.
            XBillingClient.getInstance().IsTopUpIng = false
            // FCM 待办命中则处理并结束，不走接口查单
            if (checkFcmNotify(activity)) {
                return
            }
            // 默认第一次判断接口 不弹窗
            // 启动协程查询订单
            scope.launch {
                AppLog.i(TAG, "checkReturn: start auto check, orderId=$orderId")

                // 第一次自动查询
                val autoResult = suspendCheckOrder(orderId)

                // A paid result skips the inquiry dialog entirely and uses the activity captured
                // when checkReturn was called.
                if (autoResult != null && autoResult.paySuccess()) {
                    AppLog.i(
                        TAG,
                        "checkReturn: auto check success, dialog skipped"
                    )
                    handleOrderSuccess(orderId, autoResult, activity)
                    return@launch
                }

                AppLog.i(
                    TAG, "checkReturn: auto check fail/pending, showing dialog " +
                            "response?.code ${autoResult?.code} response.msg ${autoResult?.msg} threadName::${Thread.currentThread().name}"
                )

                // 454：发出失败事件并提示，不弹查询窗
                if (autoResult != null && autoResult.code == 454) {
                    // Code 454 can come from the response body, or from suspendCheckOrder when the
                    // server answers with HTTP status 454. The toast goes to whatever activity is
                    // on top now, which may not be the one passed in.
                    _h5OrderEvent.emit(
                        H5OrderUIState.Fail(autoResult)
                    )
                    val topAc: Activity? = AppManager.getAppManager().currentActivity()
                    if (topAc != null) {
                        ToastUtils.showShort(topAc, autoResult.msg ?: "")
                    }
                } else {
                    // Any other outcome opens the dialog for this order, including a null result
                    // from a network or parsing error.
                    showInquiryDialog(activity, orderId)
                }
            }
        }
    }

    /**
     * FCM 待办订单命中时，在协程中处理查单结果
     */
    fun checkShowPaymentDialog(mResCheckOrder: ResCheckOrder){
        // Only orders started by queryPurchases and not yet finished by handleOrderSuccess or
        // checkFcmNotify are handled; anything else is ignored.
        if (fcmPendingOrderIds.contains(mResCheckOrder.orderId)) {
            scope.launch(block = XBillingClientThirdPartyCheckShowPaymentDialogClosure(mResCheckOrder))
        }
    }

    /**
     * 处理 FCM 推送通知逻辑。
     *
     * Returns true if FCM pending order was found and processed, meaning [checkReturn] should skip.
     */
    fun checkFcmNotify(activity: Activity): Boolean {
        // This compares the id held by PayHandler, not the order checkReturn just took. On a match
        // the id is removed even when PayHandler holds no result, and true is returned only if a
        // result exists. That result goes to handleOrderSuccess without a paySuccess check.
        if (fcmPendingOrderIds.contains(PayHandler.getFcmOrderId())) {
            fcmPendingOrderIds.remove(PayHandler.getFcmOrderId())
            PayHandler.getResOrder()?.let { order ->
                handleOrderSuccess(PayHandler.getFcmOrderId(), order, activity)
                return true
            }
        }
        return false
    }

    /**
     * Starts two independent coroutines on the main scope; nothing here orders or joins them.
     */
    private fun checkOrderFromServer(orderId: String, activity: Activity) {
        AppLog.i(TAG, "checkOrderFromServer: start, orderId=$orderId")
        // 启动协程查询订单
        scope.launch(block = XBillingClientThirdPartyCheckOrderFromServerClosure())

        scope.launch(block = XBillingClientThirdPartyCheckOrderFromServerClosure2(orderId, activity))
    }

    /**
     * 订单支付成功：清理待办、刷新用户信息并展示对应弹窗
     */
    internal fun handleOrderSuccess(orderId: String, response: ResCheckOrder, popupHostActivity: Activity?) {
        // Removing the id from both sets stops checkReturn and checkShowPaymentDialog from
        // handling this order again; removing an id that is already gone does nothing.
        pendingOrderIds.remove(orderId)
        fcmPendingOrderIds.remove(orderId)
        PayHandler.resetResOrder()
        AccountModule.getInstance().SendUserBase()
        handleNotify(response, popupHostActivity)
        scope.launch(block = XBillingClientThirdPartyHandleOrderSuccessClosure(orderId, response))
        // Posts the string "success" under the tag "on_recharge_success" on the default EventBus.
        EventBus.getDefault().post("success", "on_recharge_success")
    }

    private fun handleNotify(response: ResCheckOrder, popupHostActivity: Activity?) {
        val reqData = reqData ?: return
        // A zero coin and zero bonus amount means no currency popup. For "subs", only gear types
        // 9–14, 26 or 27 get CongratulationPopupView: gearType 12 shows it, while 15 shows
        // nothing. For other products, gear 17 or 25 gets the full-sale popup, and any other gear
        // type opens the login view on the current activity.
        if (response.coinAmount == 0 && response.bonusAmount == 0) {
            TheaterModule.getInstance().isNeedReGetDetailNew = true
            if (reqData.productType == "subs") {
                val gearType = response.gearType
                if (gearType != 26 && gearType != 27 && gearType !in 9..14) {
                    return
                }
                withValidPopupHost(popupHostActivity, "CongratulationPopupView.Popup") { host ->
                    CongratulationPopupView.Popup(host, gearType)
                }
            } else {
                val gearType = response.gearType
                if (gearType != 17 && gearType != 25) {
                    if (AppManager.getAppManager().isActivity()) {
                        val activity = AppManager.getAppManager().currentActivity()
                        LoginModule.getInstance().OpenLoginView(activity)
                    }
                } else {
                    showAsCustomPopup(
                        popupHostActivity,
                        "CongratulationsFullSaleFragment",
                        config = { dismissOnTouchOutside(false) },
                        create = { host -> CongratulationsFullSaleFragment(host) }
                    )
                }
            }
        } else if (response.gearType != 17 && response.gearType != 25) {
            // A nonzero amount with a gear type other than 17 or 25 shows the normal popup. A
            // subscription passes 1 and false; any other product passes 0 and true.
            showAsCustomPopup(
                popupHostActivity,
                "CongratulationsNorFragment",
                config = { dismissOnTouchOutside(false) },
                create = { host ->
                    CongratulationsNorFragment(
                        host,
                        response.coinAmount,
                        response.bonusAmount,
                        if (reqData.productType == "subs") 1 else 0,
                        reqData.productType != "subs"
                    )
                }
            )
        } else {
            // Gear 17 or 25 with a nonzero amount shows the full-sale popup and also sets the
            // re-fetch flag, as the zero-amount branch does.
            AppLog.i(TAG, "show CongratulationsFullSaleFragment")
            showAsCustomPopup(
                popupHostActivity,
                "CongratulationsFullSaleFragment",
                config = { dismissOnTouchOutside(false) },
                create = { host -> CongratulationsFullSaleFragment(host) }
            )
            TheaterModule.getInstance().isNeedReGetDetailNew = true
        }
    }

    /**
     * Nothing happens unless ext holds a non-empty String under "pay_link". reqData and both
     * pending sets are updated before the activity lookup, so the order stays pending even if no
     * activity is on top or no app can open the link.
     */
    fun queryPurchases(reqData: OrderData, resData: ResMakeOrder.Data) {
        resData.ext?.let { ext ->
            val payLink = ext.getOrDefault("pay_link", null) ?: return
            if (payLink is String && payLink.isNotEmpty()) {
                AppLog.i(
                    TAG,
                    "QueryPurchases: orderId=${resData.order_id}, payLink=$payLink"
                )
                this.reqData = reqData
                // 记录待查单的订单 id
                pendingOrderIds.add(resData.order_id)

                // FCM 独立记录，用于通知侧防重（与主查单互不影响）
                fcmPendingOrderIds.add(resData.order_id)
                // 跳转到第三方支付链接
                val ac = AppManager.getAppManager().currentActivity() ?: return

                val uri = Uri.parse(payLink)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                val activities = intent.resolveActivity(ac.packageManager)

                // resolveActivity returns null when no installed app handles the VIEW intent; in
                // that case nothing is started, so startActivity cannot throw
                // ActivityNotFoundException.
                if (activities == null) {
                    return
                }
                ac.startActivity(intent)
            }
        }
    }

    /**
     * 日志校验 popupHost 合法性，不合法原因：null、SchemeRouterActivity、isFinishing、isDestroyed。
     */
    private fun invalidPopupHostReason(host: Activity?): String? = when {
        // Checks run top to bottom and return the first failing reason; null comes first so the
        // later checks can dereference host. A null result means popups may be shown.
        host == null -> "null"
        host is SchemeRouterActivity -> "SchemeRouterActivity(finishes immediately)"
        host.isFinishing -> "isFinishing=true"
        host.isDestroyed -> "isDestroyed=true"
        else -> null
    }

    /**
     * 通用 asCustom 弹窗：Builder → asCustom → show。
     *
     * 调用方只需传 popupName、popupHost、config、create；invalidPopupHostReason 校验通过后再参与配置与构建。
     */
    private inline fun showAsCustomPopup(
        host: Activity?,
        popupName: String,
        noinline config: XPopup.Builder.() -> Unit = XBillingClientThirdPartyShowAsCustomPopupClosure,
        create: (activity: Activity) -> BasePopupView,
    ) {
        // Because create is inlined and runs only after the check, no popup object is built for an
        // invalid host.
        val reason = invalidPopupHostReason(host)
        AppLog.i(TAG, "popupHostCheck popup=$popupName host=${host?.javaClass?.simpleName} invalidReason=$reason")
        if (reason != null) return
        // The check above already ruled out null; this line only makes host non-null for the calls
        // that follow.
        host!!
        XPopup.Builder(host).apply {
            config()
        }.asCustom(create(host)).show()
    }

    /**
     * popupHost 校验通过后执行 block。
     */
    private inline fun withValidPopupHost(host: Activity?, popupName: String, block: (activity: Activity) -> Unit) {
        val reason = invalidPopupHostReason(host)
        AppLog.i(TAG, "popupHostCheck popup=$popupName host=${host?.javaClass?.simpleName} invalidReason=$reason")
        if (reason != null) return
        block(host!!)
    }

    @JvmStatic
    fun showInquiryDialog(activity: Activity,orderId: String) {
        // Outside touches and back presses are disabled, so the dialog closes only through its own
        // callbacks.
        AppLog.i(TAG, "showInquiryDialog: orderId=$orderId")
        showAsCustomPopup(
            activity,
            "PopPaymentInquiry",
            config = {
                dismissOnTouchOutside(false)
                dismissOnBackPressed(false)
                hasShadowBg(false)
            },
            create = {
                 showPaymentDialog(activity,orderId)
            }

        )
    }
    /**
     * Builds the dialog and returns it without showing it; showInquiryDialog shows it. onSuccess
     * queries the server again. onPending drops the order from pendingOrderIds before launching
     * its coroutine, so checkReturn will not reopen it.
     */
    fun showPaymentDialog(ac: Activity,orderId: String): BasePopupView {
        mPopPaymentInquiry = PopPaymentInquiry(
            context = ac,
            onSuccess =  {
                checkOrderFromServer(orderId,ac)
            },
            onPending = {
                pendingOrderIds.remove(orderId)
                scope.launch(block = XBillingClientThirdPartyShowPaymentDialogClosure2x1(orderId))
            }
        )
        return mPopPaymentInquiry
    }

    /**
     * Catches every Exception. An HTTP error becomes a ResCheckOrder carrying the status code and
     * message, so a 454 status reaches checkReturn as code 454. Any other exception returns null,
     * which callers treat as not paid.
     */
    internal suspend fun suspendCheckOrder(orderId: String): ResCheckOrder? {
        return try {
            AppLog.i(TAG, "suspendCheckOrder: start, orderId=$orderId")
            val response = ApiManager.api.checkOrder(mapOf("order_id" to orderId))
            AppLog.i(
                TAG,
                "suspendCheckOrder: onSuccess, orderId=$orderId, response=$response"
            )
            response
        } catch (e: Exception) {
            AppLog.e(TAG, "suspendCheckOrder error $e")
            // 服务器返回非 2xx 时带上状态码作为失败结果，其他异常返回 null
            if (e is HttpException) {
                val failedResponse = ResCheckOrder()
                e.response()?.let {
                    failedResponse.code = it.code()
                    failedResponse.msg = it.message()
                }
                failedResponse
            } else {
                null
            }
        }
    }

}
