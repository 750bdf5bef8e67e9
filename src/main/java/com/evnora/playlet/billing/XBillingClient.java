/*
 * Wraps the Play Billing client in a process-wide singleton. It connects to the store, caches
 * prices for one-time and subscription products, launches purchase and subscription-change flows,
 * and passes paid but unacknowledged purchases to the app server. Init must run first: it builds
 * the BillingClient, and only a connection that reports OK sets isClientInit, fetches the billing
 * country and starts the price queries. A purchase runs QueryPurchases, which stores the request
 * and order data and looks up product details, then Pay or PaySub, which launch the flow, and ends
 * in the shared PurchasesUpdatedListener, which reads those stored fields to report success,
 * cancel or failure. Prices collect in two maps keyed by product or offer id, read through
 * GetFormatPrice and GetPriceAmountMicros, and a small HTTP helper posts signed requests and
 * routes replies by server code.
 */
package com.evnora.playlet.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.R;
import com.evnora.playlet.api.facade.OrderFacade;
import com.evnora.playlet.api.request.OrderData;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResGooglePayConsume;
import com.evnora.playlet.api.response.ResMakeOrder;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResOrderMatrix;
import com.evnora.playlet.config.ChannelConfig;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.log.GooglePayTracker;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.HmMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.model.TDRechargeResultOpt;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.CdnReportModule;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.topup.OnGooglePriceListener;
import com.evnora.playlet.topup.TopUpActivityNew;
import com.evnora.playlet.topup.bean.CongratulationsNorFragment;
import com.evnora.playlet.util.GsonUtils;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.util.LogX;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class XBillingClient {
    /**
     * Lazily created by getInstance; the constructor is public as well, but the listener and flows
     * call back through getInstance, so other instances would not see the flags they clear.
     */
    private static XBillingClient instance;
    /**
     * Stays null until Init runs, and every query and launch method dereferences it, so Init must
     * be called before any of them.
     */
    private BillingClient mBillingClient;
    private PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Bound to the main looper; loadFail is its only user and posts its log line through it.
     */
    protected Handler mUiHandler = new Handler(Looper.getMainLooper());
    private GooglePayCallBack callBack;
    /**
     * This class only ever writes false here, on every cancel, failure, missing-product, null-data
     * and already-owned path, so any code that sets it true relies on these branches to clear it.
     */
    public boolean IsTopUpIng = false;

    public final String TAG = "GooglePay";

    public String mPackageName;
    public String mProductId;
    public String curUIName;

    /**
     * Set together with resOrderData by QueryPurchases before any billing flow starts; the
     * purchase listener reads both back through the static getters to learn where the purchase
     * started and which server order it belongs to.
     */
    private OrderData reqOrderData;
    private ResMakeOrder.Data resOrderData;
    /**
     * Product chosen in the shop; its gear_id goes into error reports and event posts, and PaySub
     * reads its discount offer to pick a subscription offer token. Most reporting branches are
     * skipped while it is null.
     */
    public ResOrderList.Product resProduct;
    /**
     * Holds the first purchase from the latest OK purchase callback and is not cleared afterwards,
     * so the already-owned branch may log a purchase from an earlier payment.
     */
    public Purchase googlePurchase;    //支付成功后的回调数据
    public ProductDetails tempProductDetails;    //临时的
    public boolean isClientInit = false;

    /**
     * Written by Pay and PaySub just before the flow launches, so the purchase listener can pass
     * the same details to consumption and analytics.
     */
    public ProductDetails selectedProductDetails;  //原始商品 计费

    /**
     * Reset to empty by queuePurchasesWeeklySUB and then filled from the active subscriptions;
     * PaySub runs a replacement flow only when this is non-empty.
     */
    public String oldPurchaseToken;      //订阅升降级时替换的旧订阅 token
    /**
     * Comma-separated account string read from an existing subscription; only its first field is
     * compared with the current user id, as in "1024,xyz" against uid 1024.
     */
    public String obfuscatedAccountId;

    /**
     * In-app prices are keyed by product id; subscription prices are keyed by offer id, or by
     * product id for offers without one. Every writer checks containsKey first, so the first value
     * stored for a key is kept for the life of the singleton.
     */
    public Map<String, String> productMapPrice;     //google pay 价格 根据商品id对应
    /**
     * Overwritten by each one-time product in a details response, so it holds the currency of the
     * last product processed.
     */
    public String priceCurrencyCode = "";
    /**
     * Stays empty until the billing config response arrives after a successful connection.
     */
    public String billingCountryCode = "";
    public double priceRate = 0;
    /**
     * Prices in micros, millionths of the currency unit, with the same keys as productMapPrice;
     * 4990000 stands for 4.99.
     */
    public Map<String, Long> priceAmountMicrosMap;   //google pay 以微为单位的价格 根据商品id对应
    public String coverImg = "";
    public int requestPayType = 1;

    public BasePopupView popUpView;

    private Gson mGson;
    /**
     * Creates the Gson instance on first use and reuses it afterwards; MapToJsonObject is its
     * caller.
     */
    private Gson GetGson() {
        if (mGson == null)
            mGson = new Gson();
        return mGson;
    }

    /**
     * Synchronized so that two threads asking at the same time cannot both create an instance.
     */
    public static synchronized XBillingClient getInstance() {
        if (instance == null) {
            instance = new XBillingClient();
        }
        return instance;
    }

    /**
     * Both price maps are created here, so the price getters find empty maps instead of null even
     * before any query has run.
     */
    public XBillingClient() {
        productMapPrice = new HashMap<>();
        priceAmountMicrosMap = new HashMap<>();
    }

    /**
     * Returns the cached display price, or an empty string when the id is unknown or maps to null,
     * so callers never get null.
     */
    public String GetFormatPrice(String productId) {
        String price = "";
        if (productMapPrice != null && productMapPrice.containsKey(productId)) {
            String value = productMapPrice.get(productId);
            if (value != null) {
                price = value;
            }
        }

        return price;
    }

    /**
     * Returns 0 for ids not yet cached, so callers cannot tell a missing price from a free one. A
     * cached 4990000 means 4.99 in the product's currency.
     */
    public long GetPriceAmountMicros(String productId) {
        long value = 0;
        if (priceAmountMicrosMap != null && priceAmountMicrosMap.containsKey(productId)) {
            value = priceAmountMicrosMap.get(productId);
        }
        return value;
    }

    /**
     * Returns at once only after a connection has succeeded; because isClientInit is set only on
     * an OK setup, a failed connection lets a later call build a new client and try again.
     */
    public void Init(Context context) {
        if (isClientInit)
            return;

        // The listener is built once and kept in a field, so each re-initialised BillingClient
        // reports to the same handler.
        if (purchasesUpdatedListener == null) {
            purchasesUpdatedListener = new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                    AppLog.i("GooglePay", "谷歌支付回调 onPurchasesUpdated message " + getBillingResultMessage(billingResult));
                    TDAnalyticsMgr.getInstance().end_payment_invoke_time();

                    // Fallback origin taken from OrderModule.curPosition: "quick_pay" gives 1,
                    // "shop" gives 2, anything else 3. The stored request's getFrom replaces it
                    // whenever a request exists.
                    int iFrom = 3;   //1快速购买 2商城购买
                    String curPositionFrom = OrderModule.getInstance().curPosition;
                    if ("quick_pay".equals(curPositionFrom)) {
                        iFrom = 1;
                    } else if ("shop".equals(curPositionFrom)) {
                        iFrom = 2;
                    } else {
                        iFrom = 3;
                    }

                    // Reads the request stored by QueryPurchases; a purchase update that arrives
                    // without it still gets handled, but with the fallback origin, and the
                    // cancel-statistics calls below are skipped.
                    OrderData reqData = getReqOrderData(XBillingClient.this);//保存的是调用支付的时候的变量
                    if (reqData != null)
                        iFrom = reqData.getFrom();
                    else{
                        GooglePayTracker.INSTANCE.payTracker("GooglePay",
                                "onPurchasesUpdated: reqOrderData==null, fallback from=" + iFrom + ", curPosition=" + curPositionFrom);
                    }

                    int codeType = billingResult.getResponseCode();

                    // Runs before the main switch, so every non-OK code, already-owned included,
                    // posts a two-element array of reason and gear id, for example {"cancel","12"}
                    // or {"7","12"}. Nothing is posted while resProduct is null.
                    if (codeType != BillingClient.BillingResponseCode.OK) {
                        if (resProduct != null) {
                            String sGearId = String.valueOf(resProduct.gear_id);
                            switch (codeType) {
                                case BillingClient.BillingResponseCode.USER_CANCELED:
                                    String[] arg = new String[]{"cancel", sGearId};
                                    EventBus.getDefault().post(arg, "ON_GOOGLE_PAY_CONSUME_EXCEPTION");
                                    break;
                                default:
                                    String[] arg2 = new String[]{String.valueOf(codeType), sGearId};
                                    EventBus.getDefault().post(arg2, "ON_GOOGLE_PAY_CONSUME_EXCEPTION");
                                    break;
                            }
                        }
                    }

                    // OK hands the purchase on for consumption; USER_CANCELED and
                    // ITEM_ALREADY_OWNED have their own reporting; every other code goes to the
                    // generic failure branch.
                    switch (codeType) {
                        case BillingClient.BillingResponseCode.OK:
                            // An OK result with no purchase list returns here and changes no
                            // state.
                            if (list == null) {
                                return;
                            }
                            // Only the first purchase in the list is handed on; any further
                            // purchases in the same update are ignored.
                            googlePurchase = list.get(0);
                            GooglePayTracker.INSTANCE.payTracker("GooglePay",
                                    "谷歌支付成功 得到回调 商品信息:::" + (googlePurchase != null ? googlePurchase.getOriginalJson() : ""));
                            // Consumption and reward handling happen in OrderModule. The OK branch
                            // does not clear IsTopUpIng or post to on_recharge_success, so those
                            // steps happen outside this branch.
                            OrderModule.getInstance().SendPayHandleGooglePayConsume(resProduct, reqData, getResOrderData(XBillingClient.this),
                                    googlePurchase, selectedProductDetails);
                            Logger.i("购买商品成功");

                            break;
                        case BillingClient.BillingResponseCode.USER_CANCELED:
                            GooglePayTracker.INSTANCE.payTracker("GooglePay",
                                    "取消支付");
                            // This map is filled but not passed to any call below.
                            HashMap<String, String> mapMetrics = new HashMap<>();
                            mapMetrics.put("BillingResponseCode", String.valueOf(codeType));
                            TDAnalyticsMgr.getInstance().log_event_recharge_result(TDRechargeResultOpt.KEY_RESULT.Cancel, "", -1);
                            AppsflyerMgr.getInstance()
                                    .LogEventPlaceAnOrder(selectedProductDetails, getResOrderData(XBillingClient.this));
                            // Clears the top-up flag and the theater re-fetch flag before the UI
                            // is told about the cancel through the "on_recharge_success" tag.
                            XBillingClient.getInstance().IsTopUpIng = false;
                            TheaterModule.getInstance().isNeedReGetDetailNew = false;
                            EventBus.getDefault().post("cancel", "on_recharge_success");
                            // The server-side error report needs both an order id and a gear id,
                            // so it is sent only when both the order data and resProduct exist.
                            if (getResOrderData(XBillingClient.this) != null && resProduct != null) {
                                CdnReportModule.getInstance().Send_client_pay_error(getResOrderData(XBillingClient.this).order_id, OrderModule.getInstance().curPosition, resProduct.gear_id, "cancel", "");
                                if (selectedProductDetails != null) {
                                    if (reqData != null) {
                                        MicoStatSdkMgr.INSTANCE.logTradeRechargeCancel(reqData, resProduct, getResOrderData(XBillingClient.this), "cancel");
                                    } else {
                                        GooglePayTracker.INSTANCE.payTracker("GooglePay", "skip logTradeRechargeCancel: reqOrderData==null");
                                    }

                                }


                            }

                            // The second argument is the result kind: cancel uses 3, while the
                            // already-owned and failure branches use 2. All three origins also log
                            // a subscription-result event.
                            if (iFrom == 1) {
                                OrderModule.getInstance().LogEventResult("Result_Quickrecharge", 3, BillingClient.BillingResponseCode.USER_CANCELED);
                                OrderModule.getInstance().LogEventResult2("Result_Quickrecharge", 3);
                                OrderModule.getInstance().LogEventResultSub("Result_SubSuc", 3, null);
                            } else if (iFrom == 2) {
                                OrderModule.getInstance().LogEventResult("Result_Recharge", 3, BillingClient.BillingResponseCode.USER_CANCELED);
                                OrderModule.getInstance().LogEventResult2("Result_Recharge", 3);
                                OrderModule.getInstance().LogEventResultSub("Result_SubSuc", 3, null);
                            } else if (iFrom == 3) {
                                OrderModule.getInstance().LogEventResult("Result_Subscribe", 3, BillingClient.BillingResponseCode.USER_CANCELED);
                                OrderModule.getInstance().LogEventResult2("Result_Subscribe", 3);
                                OrderModule.getInstance().LogEventResultSub("Result_SubSuc", 3, null);
                            }
                            NetMgr.getInstance().HideHomeLoading();
                            break;
                        case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                            // googlePurchase here comes from an earlier OK callback, because this
                            // branch does not read the purchase list.
                            if (googlePurchase != null) {
                                GooglePayTracker.INSTANCE.payTracker("GooglePay",
                                        "已存在该笔订单 商品信息:::" + (googlePurchase != null ? googlePurchase.getOriginalJson() : ""));
                            } else {
                                GooglePayTracker.INSTANCE.payTracker("GooglePay",
                                        "已存在该笔订单");
                            }
                            XBillingClient.getInstance().IsTopUpIng = false;
                            AppsflyerMgr.getInstance().LogEvent(
                                    BaseApplication.getInstance().getApplicationContext(),
                                    "item_already_owned", null);

                            if (getResOrderData(XBillingClient.this) != null && resProduct != null) {
                                CdnReportModule.getInstance().Send_client_pay_error(getResOrderData(XBillingClient.this).order_id, OrderModule.getInstance().curPosition, resProduct.gear_id, "callback_error", "BillingResponseCode:" + BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);

                                if (selectedProductDetails != null) {
                                    String msg = getBillingResultMessage(billingResult);
                                    if (reqData != null) {
                                        MicoStatSdkMgr.INSTANCE.logTradeRechargeCancel(reqData, resProduct, getResOrderData(XBillingClient.this), msg);
                                    } else {
                                        GooglePayTracker.INSTANCE.payTracker("GooglePay", "skip logTradeRechargeCancel: reqOrderData==null");
                                    }
                                }


                            }

                            if (iFrom == 1) {
                                OrderModule.getInstance().LogEventResult("Result_Quickrecharge", 2, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
                                OrderModule.getInstance().LogEventResult2("Result_Quickrecharge", 2);
                                OrderModule.getInstance().LogEventResultSub("Result_SubSuc",2,null);
                            } else if (iFrom == 2) {
                                OrderModule.getInstance().LogEventResult("Result_Recharge", 2, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
                                OrderModule.getInstance().LogEventResult2("Result_Recharge", 2);
                                OrderModule.getInstance().LogEventResultSub("Result_SubSuc",2,null);
                            } else if (iFrom == 3) {
                                OrderModule.getInstance().LogEventResult("Result_Subscribe", 2, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
                                OrderModule.getInstance().LogEventResult2("Result_Subscribe", 2);
                                OrderModule.getInstance().LogEventResultSub("Result_SubSuc",2,null);
                            }
                            EventBus.getDefault().post("ITEM_ALREADY_OWNED", "on_recharge_success");
                            NetMgr.getInstance().HideHomeLoading();
                            break;
                        // Covers every code not handled above, such as network or service errors.
                        // Here the result events log the raw response code instead of a fixed
                        // constant.
                        default:
                            int billingResponseCode = billingResult.getResponseCode();
                            GooglePayTracker.INSTANCE.payTracker("GooglePay",
                                    "购买失败 code :::" + billingResponseCode + "::message:::" + billingResult.getDebugMessage());
                            Map<String, Object> map = new HashMap<>();
                            map.put("BillingResponseCode", String.valueOf(billingResponseCode));
                            map.put("from", String.valueOf(iFrom));
                            AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), "billing_code", map);

                            // The message is built from the response code and the debug text, so
                            // an empty debug message still gives a readable reason.
                            String msg = getBillingResultMessage(billingResult);
                            TDAnalyticsMgr.getInstance().log_event_recharge_result(TDRechargeResultOpt.KEY_RESULT.Failed, getBillingResultMessage(billingResult), -1);

                            if (selectedProductDetails != null) {
                                if (reqData != null) {
                                    MicoStatSdkMgr.INSTANCE.logTradeRechargeCancel(reqData, resProduct, getResOrderData(XBillingClient.this), msg);
                                } else {
                                    GooglePayTracker.INSTANCE.payTracker("GooglePay", "skip logTradeRechargeCancel: reqOrderData==null");
                                }
                            }

                            if (getResOrderData(XBillingClient.this) != null && resProduct != null) {
                                CdnReportModule.getInstance().Send_client_pay_error(getResOrderData(XBillingClient.this).order_id, OrderModule.getInstance().curPosition, resProduct.gear_id, "callback_error", "BillingResponseCode:" + billingResponseCode);

                            }

                            // Unlike the cancel and already-owned branches, this branch logs no
                            // subscription-result event.
                            if (iFrom == 1) {
                                OrderModule.getInstance().LogEventResult("Result_Quickrecharge", 2, billingResponseCode);
                                OrderModule.getInstance().LogEventResult2("Result_Quickrecharge", 2);
                            } else if (iFrom == 2) {
                                OrderModule.getInstance().LogEventResult("Result_Recharge", 2, billingResponseCode);
                                OrderModule.getInstance().LogEventResult2("Result_Recharge", 2);
                            } else if (iFrom == 3) {
                                OrderModule.getInstance().LogEventResult("Result_Subscribe", 2, billingResponseCode);
                                OrderModule.getInstance().LogEventResult2("Result_Subscribe", 2);
                            }

                            XBillingClient.getInstance().IsTopUpIng = false;
                            EventBus.getDefault().post("BillingResponseCode", "on_recharge_success");
                            NetMgr.getInstance().HideHomeLoading();
                            break;
                    }
                }
            };
        }

        // One client per Init call, tied to the shared purchase listener. Pending purchases are
        // enabled, which is why consumePurchase checks the purchase state before forwarding.
        mBillingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // The connection result arrives later on a callback, so isClientInit is still false when
        // Init returns.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                AppLog.i("GooglePay", "onBillingSetupFinished message  " + getBillingResultMessage(billingResult));
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Set before the config and price queries run, so queuePurchasINAPP may
                    // proceed as soon as setup succeeds.
                    isClientInit = true;

                    // Asks for the country of the user's billing account; only an OK response
                    // overwrites billingCountryCode.
                    mBillingClient.getBillingConfigAsync(
                            GetBillingConfigParams.newBuilder().build(),
                            new BillingConfigResponseListener() {
                                @Override
                                public void onBillingConfigResponse(
                                        @NonNull BillingResult billingResult,
                                        @NonNull BillingConfig billingConfig) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        billingCountryCode = billingConfig.getCountryCode();
                                        AppLog.i("GooglePay", "billingCountryCode: " + billingCountryCode);
                                        // Hold onto billingCountryCode for future app use.
                                    }
                                }
                            });


                    // All three branches end in the same price query with listeners that do
                    // nothing. The only difference is that the first one calls DealGoodsId on the
                    // order matrix list beforehand, when no prices are cached yet.
                    ResOrderMatrix tempResOrderMatrix = OrderModule.getInstance().resOrderMatrix;
                    if (tempResOrderMatrix != null && tempResOrderMatrix.getGooglePayOrderList() != null) {
                        if (productMapPrice.isEmpty()) {
                            OrderModule.getInstance().DealGoodsId(tempResOrderMatrix.getGooglePayOrderList());

                            QueryAllProductDetailsInAppAndSub(new OnGooglePriceListener() {
                                @Override
                                public void onGooglePriceInApp(int ok) {
                                }

                                @Override
                                public void onGooglePriceSub(int ok) {
                                }
                            });
                        } else {
                            QueryAllProductDetailsInAppAndSub(new OnGooglePriceListener() {
                                @Override
                                public void onGooglePriceInApp(int ok) {

                                }

                                @Override
                                public void onGooglePriceSub(int ok) {

                                }
                            });
                        }
                    } else {
                        QueryAllProductDetailsInAppAndSub(new OnGooglePriceListener() {
                            @Override
                            public void onGooglePriceInApp(int ok) {

                            }

                            @Override
                            public void onGooglePriceSub(int ok) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Serialises the map with Gson and parses the text back into an org.json object; returns null
     * if that parse throws JSONException.
     */
    public JSONObject MapToJsonObject(Map<String, Object> map) {
        try {
            String mapStr = GetGson().toJson(map);
            JSONObject jsonObject = new JSONObject(mapStr);
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Loads in-app prices, then subscription prices. Listener codes: 1 means the prices are cached
     * or were fetched, 2 means there was nothing to query or the query failed. A failed in-app
     * query does not go on to the subscription query.
     */
    public void QueryAllProductDetailsInAppAndSub(OnGooglePriceListener priceListener) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        if (productMapPrice == null) {
            productMapPrice = new HashMap<>();
        }
        if (priceAmountMicrosMap == null) {
            priceAmountMicrosMap = new HashMap<>();
        }

        List<String> listIds = OrderModule.getInstance().listGoogleIds;
        // Without a list of ids there is nothing to ask for, so the call reports 2 and stops
        // before any subscription prices are loaded.
        if (listIds == null) {
            if (priceListener != null) {
                priceListener.onGooglePriceInApp(2);
            }
            return;
        }

        // A single uncached id is enough to query the whole list. With ids [a, b, c] and only a
        // cached, one request asks for all three and returns; cached entries keep their first
        // value because the puts check containsKey.
        for (int i = 0; i < listIds.size(); i++) {
            if (!productMapPrice.containsKey(listIds.get(i))) {
                for (int m = 0; m < listIds.size(); m++) {
                    if (!TextUtils.isEmpty(listIds.get(m))) {
                        productList.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(listIds.get(m))
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build());
                    }
                }

                // This can happen only when every id is an empty string; the call then reports 2
                // without querying the store.
                if (productList.isEmpty()) {
                    if (priceListener != null) {
                        priceListener.onGooglePriceInApp(2);
                    }
                    return;
                }
                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build();


                mBillingClient.queryProductDetailsAsync(queryProductDetailsParams,
                        new ProductDetailsResponseListener() {
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                                 @NonNull List<ProductDetails> productDetailsList) {
                                // check billingResult
                                // process returned productDetailsList
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                                    for (ProductDetails productDetails : productDetailsList) {
                                        // In-app products carry their price in the one-time offer
                                        // details; the formatted string holds the currency symbol,
                                        // and the micros value is the numeric amount.
                                        String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                        priceCurrencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                        long priceAmountMicros = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();

                                        String tempProductId = productDetails.getProductId();
                                        // Products already in the maps keep their first price;
                                        // only new ids are added.
                                        if (!productMapPrice.containsKey(tempProductId)) {
                                            productMapPrice.put(tempProductId, price);
                                        }

                                        if (!priceAmountMicrosMap.containsKey(tempProductId)) {
                                            priceAmountMicrosMap.put(tempProductId, priceAmountMicros);
                                        }

                                    }

                                    if (priceListener != null) {
                                        priceListener.onGooglePriceInApp(1);
                                    }
                                    GooglePayTracker.INSTANCE.priceTracer("priceCurrencyCode", priceCurrencyCode);

                                    // The subscription query starts only after in-app prices
                                    // succeed, so one listener gets the in-app code first and then
                                    // the subscription code.
                                    QueryAllProductDetailsSUB(priceListener);
                                } else {
                                    if (priceListener != null) {
                                        priceListener.onGooglePriceInApp(2);
                                    }
                                }
                            }
                        }
                );


                return;
            }
        }


        // Reached only when every in-app id was already cached, so no store request is made before
        // moving on to subscriptions.
        if (priceListener != null) {
            priceListener.onGooglePriceInApp(1);
        }

        QueryAllProductDetailsSUB(priceListener);
    }

    /**
     * Same cache-and-query pattern for the subscription ids in OrderModule.listGoogleSubIds, with
     * each offer stored under its own key.
     */
    public void QueryAllProductDetailsSUB(OnGooglePriceListener priceListener) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        if (productMapPrice == null) {
            productMapPrice = new HashMap<>();
        }
        if (priceAmountMicrosMap == null) {
            priceAmountMicrosMap = new HashMap<>();
        }

        List<String> listSubIds = OrderModule.getInstance().listGoogleSubIds;
        for (int i = 0; i < listSubIds.size(); i++) {
            if (!productMapPrice.containsKey(listSubIds.get(i))) {
                if (listSubIds.size() == 0) {
                    if (priceListener != null) {
                        priceListener.onGooglePriceSub(1);
                    }

                    return;
                }

                // Every listed id is sent as a SUBS product, with no check for empty strings as
                // the in-app path has.
                for (int m = 0; m < listSubIds.size(); m++) {
                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(listSubIds.get(m))
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
                }

                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build();

                mBillingClient.queryProductDetailsAsync(queryProductDetailsParams,
                        new ProductDetailsResponseListener() {
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                                 @NonNull List<ProductDetails> productDetailsList) {
                                // check billingResult
                                // process returned productDetailsList
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                                    for (ProductDetails productDetails : productDetailsList) {
                                        String tempProductId = productDetails.getProductId();
                                        // For each offer, the first pricing phase is what gets
                                        // cached. Product "vip_week" with a base plan at 4.99 and
                                        // an offer "first_half" at 2.49 yields "vip_week" mapped
                                        // to 4.99 and "first_half" mapped to 2.49.
                                        for (int i = 0; i < productDetails.getSubscriptionOfferDetails().size(); i++) {

                                            String price = productDetails.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                            long priceAmountMicros = productDetails.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
                                            String offer_id = productDetails.getSubscriptionOfferDetails().get(i).getOfferId();


                                            // Offers with an id are stored under that id, so
                                            // callers look up discounted prices by offer id; the
                                            // base plan, which has no id, falls back to the
                                            // product id.
                                            if (offer_id != null && !offer_id.isEmpty()) {

                                                if (!productMapPrice.containsKey(offer_id)) {
                                                    productMapPrice.put(offer_id, price);
                                                }
                                                if (!priceAmountMicrosMap.containsKey(offer_id)) {
                                                    priceAmountMicrosMap.put(offer_id, priceAmountMicros);
                                                }
                                            } else {

                                                if (!productMapPrice.containsKey(tempProductId)) {
                                                    productMapPrice.put(tempProductId, price);
                                                }
                                                if (!priceAmountMicrosMap.containsKey(tempProductId)) {
                                                    priceAmountMicrosMap.put(tempProductId, priceAmountMicros);
                                                }
                                            }
                                        }

                                    }


                                    if (priceListener != null) {
                                        priceListener.onGooglePriceSub(1);
                                    }
                                } else {
                                    if (priceListener != null) {
                                        priceListener.onGooglePriceSub(2);
                                    }
                                }
                            }
                        }
                );

                return;
            }
        }


        // Reached only when every subscription id already has a cached price, so no store request
        // is needed.
        if (priceListener != null) {
            priceListener.onGooglePriceSub(1);
        }
    }

    /**
     * Same cache check for a caller-supplied id list. When the list is null or empty, the method
     * returns without calling the listener at all.
     */
    public void QueryProductDetailsInApp(List<String> productListTemp, OnGooglePriceListener priceListener) {
        if (productMapPrice == null) {
            productMapPrice = new HashMap<>();
        }
        List<QueryProductDetailsParams.Product> productList;
        if (productListTemp != null && !productListTemp.isEmpty()) {

            // Removes empty ids from the caller's own list, so the caller sees the change. It
            // walks from the end so that a removal does not shift entries still to be checked: for
            // [a, "", ""], a forward walk would skip the second empty string.
            for (int i = productListTemp.size() - 1; i >= 0; i--) {
                if (productListTemp.get(i).isEmpty()) {
                    productListTemp.remove(i);
                }
            }

            if (productListTemp.isEmpty()) {
                if (priceListener != null) {
                    priceListener.onGooglePriceInApp(2);
                }
                return;
            }

            for (int i = 0; i < productListTemp.size(); i++) {
                // One uncached id leads to a single request for the whole filtered list, after
                // which the method returns and waits for the async response.
                if (!productMapPrice.containsKey(productListTemp.get(i))) {
                    productList = new ArrayList<>();
                    for (int m = 0; m < productListTemp.size(); m++) {
                        productList.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productListTemp.get(m))
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build());
                    }

                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(productList)
                                    .build();

                    mBillingClient.queryProductDetailsAsync(queryProductDetailsParams,
                            new ProductDetailsResponseListener() {
                                public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                                     @NonNull List<ProductDetails> productDetailsList) {
                                    // check billingResult
                                    // process returned productDetailsList
                                    AppLog.i("GooglePay", "onProductDetailsResponse " + billingResult.getResponseCode());
                                    // These two log lines record the response code and list size
                                    // before the result is checked.
                                    if (productDetailsList != null) {
                                        AppLog.i("GooglePay", "onProductDetailsResponse  list " + productDetailsList.size());
                                    }
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                                        for (ProductDetails productDetails : productDetailsList) {
                                            String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                            priceCurrencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                            long priceAmountMicros = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();

                                            String tempProductId = productDetails.getProductId();
                                            if (!productMapPrice.containsKey(tempProductId)) {
                                                productMapPrice.put(tempProductId, price);
                                            }
                                            if (!priceAmountMicrosMap.containsKey(tempProductId)) {
                                                priceAmountMicrosMap.put(tempProductId, priceAmountMicros);
                                            }

                                            // The listener is called once for each product
                                            // returned, so three products give three calls with 1,
                                            // and an OK response with no products gives none.
                                            if (priceListener != null) {
                                                priceListener.onGooglePriceInApp(1);
                                            }

                                        }
                                        GooglePayTracker.INSTANCE.priceTracer("priceCurrencyCode", priceCurrencyCode);
                                    } else {
                                        if (priceListener != null) {
                                            priceListener.onGooglePriceInApp(2);
                                        }
                                    }
                                }
                            }
                    );

                    return;
                }
            }

            // Reached only when every id in the list was already cached.
            if (priceListener != null) {
                priceListener.onGooglePriceInApp(1);
            }
        }

    }

    /**
     * Subscription version of the caller-list query. It also removes empty ids from the caller's
     * list, but an empty result reports 2 rather than returning without a call.
     */
    public void QueryProductDetailsSubs(List<String> productListTemp, OnGooglePriceListener priceListener) {
        if (productMapPrice == null) {
            productMapPrice = new HashMap<>();
        }
        if (priceAmountMicrosMap == null) {
            priceAmountMicrosMap = new HashMap<>();
        }

        for (int i = productListTemp.size() - 1; i >= 0; i--) {
            if (productListTemp.get(i).isEmpty()) {
                productListTemp.remove(i);
            }
        }

        if (productListTemp.size() == 0) {
            if (priceListener != null) {
                priceListener.onGooglePriceSub(2);
            }

            return;
        }

        for (int i = 0; i < productListTemp.size(); i++) {
            if (productListTemp.get(i).isEmpty())
                return;

            // The first uncached id sends the whole filtered list as SUBS products in one request;
            // cached entries keep their earlier price.
            if (!productMapPrice.containsKey(productListTemp.get(i))) {
                List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                for (int m = 0; m < productListTemp.size(); m++) {
                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productListTemp.get(m))
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
                }

                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build();

                mBillingClient.queryProductDetailsAsync(queryProductDetailsParams,
                        new ProductDetailsResponseListener() {
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                                 @NonNull List<ProductDetails> productDetailsList) {
                                // check billingResult
                                // process returned productDetailsList
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                                    for (ProductDetails productDetails : productDetailsList) {
                                        String tempProductId = productDetails.getProductId();
                                        // Products without subscription offer details are skipped,
                                        // so a one-time id in this list adds nothing to the maps.
                                        if (productDetails.getSubscriptionOfferDetails() != null) {
                                            for (int i = 0; i < productDetails.getSubscriptionOfferDetails().size(); i++) {

                                                String price = productDetails.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                long priceAmountMicros = productDetails.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
                                                String offer_id = productDetails.getSubscriptionOfferDetails().get(i).getOfferId();


                                                if (offer_id != null && !offer_id.isEmpty()) {

                                                    if (!productMapPrice.containsKey(offer_id)) {
                                                        productMapPrice.put(offer_id, price);
                                                    }

                                                    if (!priceAmountMicrosMap.containsKey(offer_id)) {
                                                        priceAmountMicrosMap.put(offer_id, priceAmountMicros);
                                                    }
                                                } else {

                                                    if (!productMapPrice.containsKey(tempProductId)) {
                                                        productMapPrice.put(tempProductId, price);
                                                    }
                                                    if (!priceAmountMicrosMap.containsKey(tempProductId)) {
                                                        priceAmountMicrosMap.put(tempProductId, priceAmountMicros);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (priceListener != null) {
                                        priceListener.onGooglePriceSub(1);
                                    }
                                } else {
                                    if (priceListener != null) {
                                        priceListener.onGooglePriceSub(2);
                                    }
                                }
                            }
                        }
                );

                return;
            }
        }

        if (priceListener != null) {
            priceListener.onGooglePriceSub(1);
        }
    }

    public void QueryPurchases() {
    }

    /**
     * Starts a purchase once the server order exists. It stores the request and order pair, then
     * asks the store for the single product named by data.google_id with the request's product
     * type. The response picks the flow: INAPP goes to Pay; SUBS goes to the replacement path when
     * isUpdate is true, and to a plain subscription otherwise.
     */
    public void QueryPurchases(OrderData reqData, ResMakeOrder.Data data, boolean isUpdate) {
        // Without both objects no flow can be launched, and the purchase listener would have
        // nothing to report against, so the flag is cleared and the method stops.
        if (reqData == null || data == null) {
            GooglePayTracker.INSTANCE.goodsDetailTracker("GooglePay", "QueryPurchases: reqData/data is null");
            XBillingClient.getInstance().IsTopUpIng = false;
            return;
        }

        // Stored before the async query so that Pay, PaySub and the later purchase callback all
        // read the same order.
        resOrderData = data;
        reqOrderData = reqData;

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(data.google_id)
                .setProductType(reqData.getProductType())
                .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        GooglePayTracker.INSTANCE.goodsDetailTracker("GooglePay",
                "支付下单成功之后 异步查询谷歌商品详情信息:::");
        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // This origin check has two cases only: 1 counts as quick recharge, and any other
                // value, subscriptions included, is logged as a regular recharge.
                OrderData orderData = reqData;
                int iFrom = orderData.getFrom();

                int code = billingResult.getResponseCode();
                switch (code) {
                    case BillingClient.BillingResponseCode.OK:
                        GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", "查询成功:" + list.size());
                        GooglePayTracker.INSTANCE.goodsDetailTracker("GooglePay",
                                "支付下单成功之后 查询谷歌商品详情信息成功 数量为:::" + list.size());
                        for (int i = 0; i < list.size(); i++) {
                            GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", String.valueOf(list.get(i).toString()));
                            GooglePayTracker.INSTANCE.goodsDetailTracker("GooglePay",
                                    "支付下单成功之后 查询谷歌商品详情信息成功:::" + list.get(i).toString());
                        }
                        // One-time products launch straight away. An empty but OK result means the
                        // store does not know the id, and that is logged as a missing product.
                        if (BillingClient.ProductType.INAPP.equals(reqData.getProductType())) {
                            if (list.size() > 0) {
                                GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", "查询成功:Pay  " + list.size());
                                invokePay(XBillingClient.this, list.get(0));
                            } else {
                                //查询成功 但是没有查询到google商品
                                GooglePayTracker.INSTANCE.goodsDetailTracker("GooglePay",
                                        "支付下单成功之后 查询谷歌商品详情信息失败");
                                XBillingClient.getInstance().IsTopUpIng = false;
                                TDAnalyticsMgr.getInstance().log_event_recharge_result(TDRechargeResultOpt.KEY_RESULT.NotProduct, "google notProduct", -1);
                                if (getResOrderData(XBillingClient.this) != null && resProduct != null) {
                                    MicoStatSdkMgr.INSTANCE.logTradeRechargeCancel(reqData, resProduct, getResOrderData(XBillingClient.this), "google notProduct");

                                }
                            }
                        } else {
                            if (list.size() > 0) {
                                // A replacement first looks up the user's active subscription, in
                                // order to get the old purchase token that PaySub needs.
                                if(isUpdate){
                                    GooglePayTracker.INSTANCE.goodsDetailTracker("GooglePay",
                                            "支付下单成功查询到商品信息之后 升降级:::");
                                    queuePurchasesWeeklySUB(list.get(0), true);
                                }
                                else{
                                    GooglePayTracker.INSTANCE.goodsDetailTracker("GooglePay",
                                            "支付下单成功查询到商品信息之后 开始订阅:::");
                                    invokePaySub(XBillingClient.this, list.get(0), false);
                                }
                            } else {
                                //查询成功 但是没有查询到google商品
                                GooglePayTracker.INSTANCE.goodsDetailTracker("GooglePay",
                                        "支付下单成功之后 订阅商品信息查询失败:::");
                                // A subscription id the store does not know is reported to the UI
                                // as a cancel, along with the cancel toast, after the flag is
                                // cleared.
                                EventBus.getDefault().post("USER_CANCELED", "on_recharge_success");
                                XBillingClient.getInstance().IsTopUpIng = false;
                                ToastUtils.showShort(HelpUtils.getString(R.string.limited_time_discount_tiny_cancel));
                                TDAnalyticsMgr.getInstance().log_event_recharge_result(TDRechargeResultOpt.KEY_RESULT.NotProduct, "google notProduct", -1);
                                if (getResOrderData(XBillingClient.this) != null && resProduct != null) {
                                    MicoStatSdkMgr.INSTANCE.logTradeRechargeCancel(getReqOrderData(XBillingClient.this), resProduct, getResOrderData(XBillingClient.this), "google notProduct");
                                }
                            }
                        }
                        break;
                    // A cancel reported by the details query itself ends the attempt before any
                    // billing flow was shown.
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                        XBillingClient.getInstance().IsTopUpIng = false;
                        EventBus.getDefault().post("USER_CANCELED", "on_recharge_success");
                        GooglePayTracker.INSTANCE.payTracker("GooglePay",
                                "支付下单成功之后 用户取消支付:::");
                        TDAnalyticsMgr.getInstance().log_event_recharge_result(TDRechargeResultOpt.KEY_RESULT.Cancel, "", -1);
                        AppsflyerMgr.getInstance()
                                .LogEvent(BaseApplication.getInstance().getApplicationContext(),
                                        "place_an_order", null);
                        OrderModule.getInstance().LogEventResult2("place_an_order", 3);
                        if (getResOrderData(XBillingClient.this) != null && resProduct != null) {
                            CdnReportModule.getInstance().Send_client_pay_error(getResOrderData(XBillingClient.this).order_id, OrderModule.getInstance().curPosition, resProduct.gear_id, "cancel", "");

                            MicoStatSdkMgr.INSTANCE.logTradeRechargeCancel(reqData, resProduct, getResOrderData(XBillingClient.this), "cancel");

                        }

                        if (iFrom == 1) {
                            OrderModule.getInstance().LogEventResult("Result_Quickrecharge", 3, BillingClient.BillingResponseCode.USER_CANCELED);
                            OrderModule.getInstance().LogEventResult2("Result_Quickrecharge", 3);
                        } else {
                            OrderModule.getInstance().LogEventResult("Result_Recharge", 3, BillingClient.BillingResponseCode.USER_CANCELED);
                            OrderModule.getInstance().LogEventResult2("Result_Recharge", 3);
                        }
                        NetMgr.getInstance().HideHomeLoading();
                        break;
                    default:

                        // Any other code ends the attempt; the raw code is shown in a toast and
                        // sent to AppsflyerMgr. IsTopUpIng is cleared both here and at the end of
                        // the branch.
                        XBillingClient.getInstance().IsTopUpIng = false;
                        GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", "查询失败 : " + billingResult.getResponseCode());
                        GooglePayTracker.INSTANCE.goodsDetailTracker("GooglePay",
                                "支付下单成功之后 查询商品失败 getResponseCode:::" + billingResult.getResponseCode());
                        int codeType = billingResult.getResponseCode();
                        ToastUtils.showShort("BillingResponseCode error " + codeType);

                        Map<String, Object> logMap = new HashMap<>();
                        logMap.put("BillingResponseCode", codeType);
                        AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(),
                                "BillingClient_ResponseCode", logMap);

                        String msg = getBillingResultMessage(billingResult);
                        if (getResOrderData(XBillingClient.this) != null && resProduct != null) {
                            CdnReportModule.getInstance().Send_client_pay_error(getResOrderData(XBillingClient.this).order_id, OrderModule.getInstance().curPosition, resProduct.gear_id, "callback_error", "BillingResponseCode:" + codeType);

                            MicoStatSdkMgr.INSTANCE.logTradeRechargeCancel(reqData, resProduct, getResOrderData(XBillingClient.this), msg);

                        }

                        if (iFrom == 1) {
                            OrderModule.getInstance().LogEventResult("Result_Quickrecharge", 2, codeType);
                            OrderModule.getInstance().LogEventResult2("Result_Quickrecharge", 2);
                        } else {
                            OrderModule.getInstance().LogEventResult("Result_Recharge", 2, codeType);
                            OrderModule.getInstance().LogEventResult2("Result_Recharge", 2);
                        }

                        XBillingClient.getInstance().IsTopUpIng = false;
                        EventBus.getDefault().post("Fail", "on_recharge_success");
                        NetMgr.getInstance().HideHomeLoading();
                        break;
                }
            }
        });

    }

    /**
     * Asks for the user's active subscriptions. When there are any, each one shows an information
     * dialog built from the first field of its account string; when there are none, the activity's
     * floating window is scheduled instead. The confirm handler does nothing, so the dialog only
     * informs.
     */
    public void QueuePurchasSUBOnly(TopUpActivityNew mActivity) {
        try {
            mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult,
                                                     List<Purchase> purchases) {
                    GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", "queryPurchases: INAPP  count :" + purchases.size());
                    if (purchases.size() > 0) {
                        for (int i = 0; i < purchases.size(); i++) {
                            String obfuscatedAccountId = purchases.get(i).getAccountIdentifiers().getObfuscatedAccountId();
                            String txt1 = HelpUtils.getString(R.string.s_code_uid_tip);
                            String txt2 = HelpUtils.getString(R.string.fragment_congratulations_nor_ok);
                            String txt3 = HelpUtils.getString(R.string.limited_time_discount_tiny_cancel);

                            // Only the first comma-separated field is shown, so "1024,xyz" puts
                            // 1024 into the format text.
                            String[] items = obfuscatedAccountId.split(",");
                            if (items.length > 0) {
                                String msg = String.format(txt1, items[0]);

                                if (AppManager.getAppManager().isActivity()) {
                                    new XPopup.Builder(AppManager.getAppManager().currentActivity())
                                            .isViewMode(true)
                                            .asConfirm("", msg, new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                }
                                            })
                                            .setConfirmText(txt2)
                                            .setCancelText(txt3)
                                            .show();
                                }
                            }
                        }

                    }
                    else{
                        mActivity.DelayShowFloatWindow();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the active subscriptions and writes each one's JSON to the debug log; it changes no
     * state.
     */
    public void queuePurchasSUB() {
        try {
            mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult,
                                                     List<Purchase> purchases) {
                    GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", "queryPurchases: SUBS  count :" + purchases.size());

                    if (purchases.size() > 0) {
                        for (int i = 0; i < purchases.size(); i++) {
                            LogX.d("query subs", purchases.get(i).getOriginalJson());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for one-time purchases left unfinished. It needs a connected client, so before setup
     * succeeds it logs and returns; each purchase found goes to consumePurchase, which chooses
     * what to forward.
     */
    public void queuePurchasINAPP() {
        try {
            GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                    "查询是否有需要补单的商品");
            if (!isClientInit) {
                GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                        "google服务还没有连接好");
                return;
            }

            mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult,
                                                     List<Purchase> purchases) {
                    GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                            "查询到的需要补单的数量size:::" + (purchases != null ? purchases.size() : 0));
                    if (purchases != null && purchases.size() > 0) {
                        for (int i = 0; i < purchases.size(); i++) {
                            consumePurchase(BillingClient.ProductType.INAPP, purchases.get(i));
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the subscription purchase history and sends each record to handlePurchaseHistory,
     * which only logs it; a failed or empty result is logged as well.
     */
    public void QueryPurchasesHistory() {
        QueryPurchaseHistoryParams queryPurchaseHistoryParams =
                QueryPurchaseHistoryParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();

        mBillingClient.queryPurchaseHistoryAsync(
                queryPurchaseHistoryParams,
                new PurchaseHistoryResponseListener() {
                    public void onPurchaseHistoryResponse(
                            @NonNull BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                            for (PurchaseHistoryRecord purchase : purchaseHistoryRecordList) {
                                // Process the result.
                                dispatchPurchaseHistory(XBillingClient.this, purchase);
                            }
                        } else {
                            GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", "查询失败或购买历史为空");
                        }
                    }
                }
        );
    }

    /**
     * Only purchases that are PURCHASED and not yet acknowledged go to the server's missing-order
     * endpoint; pending or already acknowledged ones are logged only. The productType argument is
     * not used in the body.
     */
    public void consumePurchase(String productType, Purchase purchase) {
        GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                "已支付没有确认的订单id:::" + purchase.getOrderId() +
                        "===purchase.getOriginalJson:::" + purchase.getOriginalJson() +
                        "====当前商品状态:::" + purchase.getPurchaseState() +
                        "==isAcknowledged===" + purchase.isAcknowledged() +
                        "===getPurchaseToken:::" + purchase.getPurchaseToken());

        // 已支付但未确认的订单 交给服务端补单
        if (!purchase.isAcknowledged() && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                    "已支付没有确认的订单id:::" + purchase.getOrderId() + "===purchase.getOriginalJson:::" + purchase.getOriginalJson());
            GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                    purchase.getOriginalJson());
            send_handle_google_play_with_missing(purchase, new SimpleCallBack<ResGooglePayConsume>() {
                @Override
                public void onError(ApiException e) {
                    GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                            "补单失败 失败原因:::" + (e != null ? e.getMessage() : ""));
                }

                @Override
                public void onSuccess(ResGooglePayConsume res) {
                    GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                            "补单成功 订单id为:::" + ((res != null && res.data != null) ? res.data.order_id : ""));


                    // A reward dialog that is still showing blocks a new one, so several recovered
                    // orders in a row do not stack dialogs. Otherwise any old popup is dismissed,
                    // and a new one appears only if coins or bonus are non-zero and an activity is
                    // present.
                    if (popUpView != null && popUpView.isShow()) {
                        GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                                "popUpView");
                    } else {
                        if (popUpView != null) {
                            popUpView.dismiss();
                        }
                        if (res.data.coin_amount != 0 || res.data.bouns_amount != 0) {
                            OrderModule.getInstance().resGooglePayConsume = res;
                            if (AppManager.getAppManager().isActivity()) {
                                popUpView = new XPopup.Builder(AppManager.getAppManager().currentActivity()).isViewMode(true)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new CongratulationsNorFragment(AppManager.getAppManager().currentActivity(),
                                                res.data.coin_amount, res.data.bouns_amount, res.data.is_subscription, OrderModule.getInstance().isInAPP))
                                        .show();
                            }
                        }
                    }


                    // The AppsflyerMgr order event carries the store order id and, when present,
                    // the first product id of the purchase.
                    Map<String, Object> logPatchOrderMap = new HashMap<>();
                    logPatchOrderMap.put("orderId", purchase.getOrderId());
                    if (purchase.getProducts().size() > 0) {
                        logPatchOrderMap.put("productId", purchase.getProducts().get(0));
                    }
                    AppsflyerMgr.getInstance().LogPatchOrder(BaseApplication.getInstance().getApplicationContext(), "", logPatchOrderMap);

                    String _product = purchase.getOriginalJson();
                    OrderFacade.ProductVo vo2 = parseJson(_product, OrderFacade.ProductVo.class);

                    // order_amount is divided by 100, so 499 becomes 4.99 in the currency the
                    // server returned.
                    double price = res.data.order_amount / 100.0;
                    String content_id = vo2.productId;
                    String order_id = res.data.order_id;
                    HmMgr.getInstance().LogEventPurchase(res.data.currency,
                            String.valueOf(price),
                            "product",
                            content_id,
                            order_id);

                    Map<String, Object> logMap = new HashMap<>();
                    logMap.put("af_revenue", price);
                    logMap.put("af_currency", res.data.currency);
                    logMap.put("af_content_id", content_id);
                    logMap.put("af_order_id", order_id);
                    logMap.put("af_receipt_id", res.data.channel_order_id);
                    // The purchase revenue event is sent only when the server sets report_af.
                    if (res.data.report_af) {
                        AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(),
                                "af_purchase", logMap);
                    }

                    // This map is filled in but not passed to any call in this method.
                    Map<String, Object> logMap2 = new HashMap<>();
                    logMap2.put("key_result", "Successful");
                    logMap2.put("key_order_type", "miss_order");
                    logMap2.put("key_recharge_type_id", res.data.gear_type);
                    logMap2.put("key_goods_id", res.data.gear_id);
                    if (res.data.google_id != null && !res.data.google_id.isEmpty()) {
                        logMap2.put("key_store_goods_id", res.data.google_id);
                    }
                }
            });
        }
    }

    public void releaseCallback() {
        this.callBack = null;
    }

    /**
     * Returns this so the call can be chained onto getInstance.
     */
    public XBillingClient setGooglePayCallBack(GooglePayCallBack callback) {
        this.callBack = callback;
        return this;
    }

    /**
     * True only when the first comma field equals the current user id; "1024,xyz" matches uid
     * 1024, and an empty string gives false.
     */
    private boolean IsSameUID(String obfuscatedAccountId) {
        int uid = AccountModule.getInstance().getUserID();
        if (!obfuscatedAccountId.isEmpty()) {
            String[] items = obfuscatedAccountId.split(",");
            if (items.length > 0) {
                String curObfuscatedAccountId = items[0];
                return curObfuscatedAccountId.equals(String.valueOf(uid));
            }
        }

        return false;
    }

    /**
     * Finds the subscription to replace, then starts PaySub. The walk takes each purchase's token
     * and account string in turn and stops at the first one owned by the current user; if none
     * matches, the last purchase's values stay. An empty token means a plain subscription,
     * otherwise a replacement. The upgrade argument is not read.
     */
    public void queuePurchasesWeeklySUB(ProductDetails products, boolean upgrade) {
        // Cleared before the async query so that values from an earlier attempt cannot reach
        // PaySub.
        oldPurchaseToken = "";
        obfuscatedAccountId = "";
        try {
            mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build(), ((billingResult, list) -> {
                GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", "queryPurchases: subscrible count :" + list.size());

                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        oldPurchaseToken = list.get(i).getPurchaseToken();
                        GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", "queryPurchases: subscrible origina :" + list.get(i).getOriginalJson());
                        Logger.json(list.get(i).getOriginalJson());

                        obfuscatedAccountId = list.get(i).getAccountIdentifiers().getObfuscatedAccountId();
                        GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                                obfuscatedAccountId);
                        if (IsSameUID(obfuscatedAccountId)) {
                            break;
                        }
                    }
                }
                AppLog.i("GooglePay", "===oldPurchaseToken=====" + oldPurchaseToken);
                if (oldPurchaseToken.isEmpty()) {
                    XBillingClient.this.PaySub(products, false);
                } else {
                    XBillingClient.this.PaySub(products, true);
                }


            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry points used by the query callbacks to reach the private launch methods.
     */
    public static void invokePay(XBillingClient mgr, ProductDetails productDetails) {
        mgr.Pay(productDetails);
    }

    public static void invokePaySub(XBillingClient mgr, ProductDetails productDetails, boolean upgrade) {
        mgr.PaySub(productDetails,upgrade);
    }

    /**
     * Launches the purchase sheet for a one-time product. Its result comes back through the shared
     * purchase listener, not through this method.
     */
    private void Pay(ProductDetails productDetails) {
        // Recorded before the launch so the purchase listener can pass these details on.
        selectedProductDetails = productDetails;

        GooglePayTracker.INSTANCE.payTracker("GooglePay",
                "支付下单成功之后 开始支付");
        productDetails.getSubscriptionOfferDetails();

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                .build());
        int uid = AccountModule.getInstance().getUserID();
        // The profile id joins user id, channel id, server order id and server index with commas,
        // for example "1024,7,A100,0". This is how the order travels with the purchase, and it
        // needs resOrderData from QueryPurchases.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(String.valueOf(uid))
                .setObfuscatedProfileId(uid + "," + ChannelConfig.getChannelId() + "," + resOrderData.order_id + ","+ NetConfig.getServerIndex())
                .build();

        Activity mActivity = AppManager.getAppManager().currentActivity();
        // With no foreground activity the method returns without launching and without starting
        // the payment timer.
        if (mActivity == null) {
            return;
        }

        BillingResult billingResult = mBillingClient.launchBillingFlow(mActivity, billingFlowParams);
        int responseCode = billingResult.getResponseCode();
        // The checkout event is sent only when the sheet was accepted for display. Micros are
        // divided by one million, so 4990000 is reported as 4.99.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            double price = (double) productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0;
            Map<String, Object> addToCartMap = new HashMap<>();
            addToCartMap.put("af_price", price);
            addToCartMap.put("af_currency", productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
            addToCartMap.put("af_content_id", productDetails.getProductId());
            addToCartMap.put("af_content_type", productDetails.getDescription());
            AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), "af_initiated_checkout", addToCartMap);
        }
        TDAnalyticsMgr.getInstance().start_payment_invoke_pay_time();
    }

    /**
     * Launches a subscription purchase, or replaces the current subscription when upgrade is set
     * and an old token is known. The offer token is chosen before the launch, and the analytics
     * event is sent only when a sheet was actually launched.
     */
    private void PaySub(ProductDetails productDetails, boolean upgrade) {
        selectedProductDetails = productDetails;
        List<ProductDetails.SubscriptionOfferDetails> reqDetails = productDetails.getSubscriptionOfferDetails();
        // Offer choice: default to the first offer. With several offers, the last one without an
        // offer id (the base plan) wins. Last, an offer whose id equals
        // resProduct.discount_cfg.offer_id overrides both. For [base(no id), "p1"] with discount
        // "p1", the token of "p1" is used.
        String selectedOfferToken = reqDetails.get(0).getOfferToken();
        if (reqDetails.size() == 1) {
            selectedOfferToken = reqDetails.get(0).getOfferToken();
        } else {
            for (int i = 0; i < reqDetails.size(); i++) {
                String offerId = reqDetails.get(i).getOfferId();
                if (offerId == null || offerId.isEmpty()) {
                    selectedOfferToken = reqDetails.get(i).getOfferToken();
                }
            }

        }
        if (this.resProduct != null) {
            if (this.resProduct.GetOfferId() != null) {
                for (int i = 0; i < reqDetails.size(); i++) {
                    String offerId = reqDetails.get(i).getOfferId();
                    if (offerId != null && offerId.equals(this.resProduct.discount_cfg.offer_id)) {
                        selectedOfferToken = reqDetails.get(i).getOfferToken();
                    }
                }
            }
        }
        AppLog.i("GooglePay", "===PaySub=====offerToken " + selectedOfferToken);
        List<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<>();
        productList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                .setOfferToken(selectedOfferToken)
                .build());

        int uid = AccountModule.getInstance().getUserID();
        BillingFlowParams billingFlowParams;
        BillingResult billingResult;
        int responseCode = -1;
        AppLog.i("GooglePay", "===PaySub=====isUpdate " + upgrade + "====oldPurchaseToken  " + oldPurchaseToken);
        // A replacement needs both the caller's flag and a token found by queuePurchasesWeeklySUB;
        // otherwise a new subscription is started.
        if (upgrade && !oldPurchaseToken.isEmpty()) {
            // When the subscription found belongs to another user id, an information dialog is
            // shown, but the replacement flow below still launches.
            if (!obfuscatedAccountId.isEmpty()) {
                String[] items = obfuscatedAccountId.split(",");
                if (items.length > 0) {
                    String txt1 = HelpUtils.getString(R.string.s_code_uid_tip);
                    String txt2 = HelpUtils.getString(R.string.fragment_congratulations_nor_ok);
                    String txt3 = HelpUtils.getString(R.string.limited_time_discount_tiny_cancel);
                    String msg = String.format(txt1, items[0]);
                    String idStr = items[0];
                    if (!idStr.equals(String.valueOf(uid))) {
                        if (AppManager.getAppManager().isActivity()) {
                            new XPopup.Builder(AppManager.getAppManager().currentActivity())
                                    .isViewMode(true)
                                    .asConfirm("", msg, new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                        }
                                    })
                                    .setConfirmText(txt2)
                                    .setCancelText(txt3)
                                    .show();
                        }
                    }
                }
            }


            AppLog.i("GooglePay", "===PaySub=====obfuscatedAccountId " + obfuscatedAccountId);

            // An account string containing "hz" is passed to the store as it stands; otherwise the
            // current user id is used. Both forms replace the old token with CHARGE_FULL_PRICE.
            if (!obfuscatedAccountId.isEmpty() && obfuscatedAccountId.contains("hz")) {
                billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productList)
                        .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(oldPurchaseToken)
                                .setSubscriptionReplacementMode(BillingFlowParams
                                        .SubscriptionUpdateParams
                                        .ReplacementMode.CHARGE_FULL_PRICE)
                                .build())
                        .setObfuscatedAccountId(obfuscatedAccountId)
                        .setObfuscatedProfileId(uid + "," + ChannelConfig.getChannelId() + "," + resOrderData.order_id + ","+NetConfig.getServerIndex())
                        .build();

                Activity mActivity = AppManager.getAppManager().currentActivity();
                if (mActivity != null) {
                    AppLog.i("GooglePay", "===PaySub==obfuscatedAccountId===Launch the billing flow ");
                    billingResult = mBillingClient.launchBillingFlow(mActivity, billingFlowParams);
                    responseCode = billingResult.getResponseCode();
                    AppLog.i("GooglePay", "===PaySub==obfuscatedAccountId===Launch the billing flow after billingResult " + getRechargeFailedMessage(billingResult));
                }

            } else {
                billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productList)
                        .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(oldPurchaseToken)
                                .setSubscriptionReplacementMode(BillingFlowParams
                                        .SubscriptionUpdateParams
                                        .ReplacementMode.CHARGE_FULL_PRICE)
                                .build())
                        .setObfuscatedAccountId(String.valueOf(uid))
                        .setObfuscatedProfileId(uid + "," + ChannelConfig.getChannelId() + "," + resOrderData.order_id + ","+NetConfig.getServerIndex())
                        .build();

                Activity mActivity = AppManager.getAppManager().currentActivity();
                if (mActivity != null) {
                    AppLog.i("GooglePay", "===PaySub====Launch the billing flow ");
                    billingResult = mBillingClient.launchBillingFlow(mActivity, billingFlowParams);
                    responseCode = billingResult.getResponseCode();
                    AppLog.i("GooglePay", "===PaySub====Launch the billing flow after billingResult " + getRechargeFailedMessage(billingResult));
                }

            }
        } else {
            GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", "oldPurchaseToken:" + oldPurchaseToken);
            billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productList)
                    .setObfuscatedAccountId(String.valueOf(uid))
                    .setObfuscatedProfileId(uid + "," + ChannelConfig.getChannelId() + "," + resOrderData.order_id + ","+NetConfig.getServerIndex())
                    .build();

            Activity mActivity = AppManager.getAppManager().currentActivity();
            if (mActivity != null) {
                billingResult = mBillingClient.launchBillingFlow(mActivity, billingFlowParams);
                responseCode = billingResult.getResponseCode();
            }
        }


        // responseCode stays -1 when no activity was available, so no checkout event is sent in
        // that case.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Map<String, Object> addToCartMap = new HashMap<>();
            if (productDetails.getSubscriptionOfferDetails() != null && !productDetails.getSubscriptionOfferDetails().isEmpty()) {
                if (!productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
                    // The price sent is the first phase of the first offer, which need not be the
                    // offer whose token was launched.
                    double price = (double) productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 1000000.0;
                    addToCartMap.put("af_price", price);
                    addToCartMap.put("af_currency", productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode());
                }
            }
            addToCartMap.put("af_content_id", productDetails.getProductId());
            addToCartMap.put("af_content_type", productDetails.getDescription());
            AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), "af_initiated_checkout", addToCartMap);
        }


        // The payment timer starts whether or not a flow was launched, unlike Pay, which returns
        // early when no activity is present.
        TDAnalyticsMgr.getInstance().start_payment_invoke_pay_time();
    }

    /**
     * Turns the two-letter code "US" into "USA" and returns any other code unchanged; it is empty
     * until the billing config has arrived.
     */
    public String getAccountCountry() {
        if (!TextUtils.isEmpty(this.billingCountryCode) && TextUtils.equals(this.billingCountryCode, "US")) {
            return "USA";
        }
        return this.billingCountryCode;
    }

    /**
     * Uses the store's debug text when there is one, and otherwise a fixed name for known codes.
     * Code 3 with an empty debug text gives "BillingResponseCode: 3, message: Billing
     * Unavailable"; codes not listed become "Google Play Internal Error".
     */
    private static String getRechargeFailedMessage(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        StringBuilder sb = new StringBuilder();
        sb.append("BillingResponseCode: ").append(responseCode).append(", message: ");
        if (!debugMessage.isEmpty()) {
            sb.append(debugMessage);
        } else {
            switch (responseCode) {
                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                    sb.append("Feature Not Supported");
                    break;
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    sb.append("Service Disconnected");
                    break;
                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    sb.append("Service Unavailable");
                    break;
                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    sb.append("Billing Unavailable");
                    break;
                case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                    sb.append("Item Unavailable");
                    break;
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    sb.append("Developer Error");
                    break;
                case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                    sb.append("Item Not Owned");
                    break;
                case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                    sb.append("Service Timeout");
                    break;
                case BillingClient.BillingResponseCode.NETWORK_ERROR:
                    sb.append("Network Error");
                    break;
                default:
                    sb.append("Google Play Internal Error");
                    break;
            }
        }
        return sb.toString();
    }


    public static void dispatchPurchaseHistory(XBillingClient mgr, PurchaseHistoryRecord purchaseHistoryRecord) {
        mgr.handlePurchaseHistory(purchaseHistoryRecord);
    }

    /**
     * Logs the whole record once per product it contains, so a record with two products is logged
     * twice.
     */
    private void handlePurchaseHistory(PurchaseHistoryRecord purchaseHistoryRecord) {
        for (int i = 0; i < purchaseHistoryRecord.getProducts().size(); i++) {
            GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay", purchaseHistoryRecord.toString());
        }
    }

    /**
     * Static accessors let the anonymous listeners reach the private order state.
     */
    public static ResMakeOrder.Data getResOrderData(XBillingClient mgr) {
        return mgr.resOrderData;
    }

    public static OrderData getReqOrderData(XBillingClient mgr) {
        return mgr.reqOrderData;
    }

    public static BillingClient getBillingClient(XBillingClient mgr) {
        return mgr.mBillingClient;
    }

    public static String getBillingResultMessage(BillingResult billingResult) {
        return getRechargeFailedMessage(billingResult);
    }


    /**
     * Contract stored by setGooglePayCallBack; nothing in this class calls its methods.
     */
    public interface GooglePayCallBack {
        void paySuccess();

        void payFail();
    }

    ///////////////////////////////////////////////////////////////////////////
    // http request
    ///////////////////////////////////////////////////////////////////////////

    public void loadFail(String str) {
        // Posts the message to the main thread with no delay; the lock covers only the posting,
        // not the logging.
        synchronized (this) {
            mUiHandler.postDelayed(() -> {
                Log.e("XBillingClient", str);
            }, 0);
        }
    }

    /**
     * Parsing is delegated to GsonUtils.fromLocalJson for both the envelope and the typed
     * response.
     */
    public <T> T parseJson(String json, Class<T> type) {
        return GsonUtils.fromLocalJson(json, type);
    }

    /**
     * Uses only the URL parameter map of the HttpParams.
     */
    public <T> void sendRequest(String url, String cachekey, HttpParams params, Class<T> cla, CallBack<T> callBack) {
        sendRequest(url, cachekey, params.urlParamsMap, cla, callBack);
    }

    /**
     * Posts a signed request and routes the reply by server code. 401 starts a device re-login and
     * stops. 200 and 803 parse the body into cla and call onSuccess. Any other code shows the
     * server message in a toast and calls neither callback method, and 500 reaches that toast
     * twice.
     */
    public <T> void sendRequest(String url, String cachekey, Map<String, ?> mapParams, Class<T> cla, CallBack<T> callBack) {

        HashMap<String, Object> map;
        // Copies the parameters so that signing adds fields to a private map and leaves the
        // caller's map as it was.
        if (mapParams == null) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>(mapParams);
        }

        NetMgr.getInstance().GetSignValue(map);

        PostRequest postRequest = EasyHttp.post(url)
                .upObject(map)
                .cacheKey(cachekey)
                .cacheMode(CacheMode.NO_CACHE);
        // The body is read as a string so its code can be checked before it is parsed into the
        // typed class.
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                loadFail(e.getMessage());
                callBack.onError(e);
            }

            @Override
            public void onSuccess(String s) {
                BaseResponse baseResponse = parseJson(s, BaseResponse.class);
                if (baseResponse.code == 401) {
                    AccountModule.getInstance().ReDeviceLogin();
                    return;
                }

                if (baseResponse.code == 500) {
                    ToastUtils.showShort(baseResponse.msg);
                }

                if (baseResponse.code == 200) {
                    T ret = parseJson(s, cla);
                    callBack.onSuccess(ret);
                } else if(baseResponse.code == 803){
                    T ret = parseJson(s, cla);
                    callBack.onSuccess(ret);
                } else {
                    ToastUtils.showShort(baseResponse.msg);
                }
            }
        });
    }

    /**
     * Sends a paid but unacknowledged purchase to the server for fulfilment. It merges the
     * account's base parameters with the order id, product id and token parsed from the purchase
     * JSON; when there are no base parameters it returns without calling the callback.
     */
    public void send_handle_google_play_with_missing(Purchase purchase, CallBack<ResGooglePayConsume> callBack) {
        HttpParams params = AccountModule.getInstance().GetBaseHttpParams();
        if (params == null) {
            return;
        }

        HttpParams params2 = new HttpParams();
        params2.put(params);
        OrderFacade.ProductVo vo = parseJson(purchase.getOriginalJson(), OrderFacade.ProductVo.class);

        params2.put("orderId", vo.orderId);
        params2.put("productId", vo.productId);
        params2.put("purchaseToken", vo.purchaseToken);
        GooglePayTracker.INSTANCE.fixOrderTracker("GooglePay",
                "需要补单的purchaseToken:::" + vo.purchaseToken);
        sendRequest(PAY_HANDLE_GOOGLE_PAY_WITH_MISSING, "PAY_HANDLE_GOOGLE_PAY_WITH_MISSING", params2, ResGooglePayConsume.class, new SimpleCallBack<ResGooglePayConsume>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResGooglePayConsume resGooglePayConsume) {
                callBack.onSuccess(resGooglePayConsume);
            }
        });
    }

    /**
     * Relative path passed to EasyHttp.post; the base address is configured outside this class.
     */
    public String PAY_HANDLE_GOOGLE_PAY_WITH_MISSING = "pay/handleGooglePayWithMissing";

    /**
     * Opens the store's subscription management page for the given sku with a fixed package name
     * through a VIEW intent; a null sku does nothing. Locale.ENGLISH keeps the formatted query
     * text the same in every device locale.
     */
    public void openPlayStoreSubscription(Context paramContext, String sku) {
        if (sku != null) {
            StringBuilder builder = new StringBuilder("https://play.google.com/store/account/subscriptions");
            builder.append(String.format(Locale.ENGLISH, "?sku=%s&package=%s", sku, "com.evnora.playlet"));
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(builder.toString()));
            paramContext.startActivity(intent);
        }
    }

    /**
     * Passes the caller's listener straight to the subscription query, so the caller handles the
     * result and its thread.
     */
    public void querySubscriptionsAsync(PurchasesResponseListener purchasesResponseListener) {
        QueryPurchasesParams querySubscriptionParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        mBillingClient.queryPurchasesAsync(querySubscriptionParams, purchasesResponseListener);
    }

    /**
     * Records the package and first product id of subscriptions that are no longer auto-renewing
     * and have a purchase time; when several qualify, the last one in the list overwrites the
     * others.
     */
    public void querySubscriptionsAsync2() {
        QueryPurchasesParams querySubscriptionParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        mBillingClient.queryPurchasesAsync(querySubscriptionParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                if(list.isEmpty()){
                    return;
                }
                for(Purchase purchase : list){
                    if(purchase.isAutoRenewing() == false){
                       if(purchase.getPurchaseTime() > 0) {
                           mPackageName = purchase.getPackageName();
                           List<String> prods = purchase.getProducts();
                           if (prods.isEmpty() == false) {
                               mProductId = prods.get(0);
                           }
                       }
                    }
                }
            }
        });
    }

}
