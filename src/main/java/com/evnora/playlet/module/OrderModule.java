/*
 * Keeps a single shared set of fetched payment-product data for the shop position and for every
 * other position (quick pay, unlock). It turns the Google product groups into in-app and
 * subscription id lists, creates server orders and hands them to the Google billing client or a
 * third-party client, depending on the selected payment method. SendPayHandleGooglePayConsume has
 * the server verify a Google purchase, then refreshes user and product data, chooses a
 * congratulation popup and reports the purchase to several analytics managers. The fetch and
 * selection methods report to the UI only through EventBus posts keyed by tag strings such as
 * "onGetOrderMethod". curPosition, curTheaterId and curIsShowFullSeriesSale remember the last
 * fetch, so the product refresh after a purchase repeats the same request.
 */
package com.evnora.playlet.module;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.api.HttpNormalCallBack;
import com.evnora.playlet.api.facade.OrderFacade;
import com.evnora.playlet.api.request.OrderData;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResGooglePayConsume;
import com.evnora.playlet.api.response.ResMakeOrder;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResOrderMatrix;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.billing.XBillingClientThirdParty;
import com.evnora.playlet.debug.DebugConfig;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.log.GooglePayTracker;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.HmMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.model.TDRechargeResultOpt;
import com.evnora.playlet.popup.CongratulationPopupView;
import com.evnora.playlet.quicktopup.ProductLocalBean;
import com.evnora.playlet.services.ServiceCenter;
import com.evnora.playlet.thirdpay.PopPaymentMethods;
import com.evnora.playlet.topup.OnGooglePriceListener;
import com.evnora.playlet.topup.bean.CongratulationsFullSaleFragment;
import com.evnora.playlet.topup.bean.CongratulationsNorFragment;
import com.evnora.playlet.util.MMKVUtils;
import com.evnora.playlet.view.SpecialOfferPopView;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.simple.eventbus.EventBus;

/**
 * The unqualified send_* request calls used throughout come from OrderFacade. Each request result
 * arrives in a callback, and that callback writes the public fields below.
 */
public class OrderModule extends OrderFacade {
    public static final String TAG = "OrderModule";

    /**
     * Shop data goes to the plain fields and data for any other position goes to the _unLock
     * fields. getResOrderMatrix and getResOrderList make the same split by comparing against
     * POSITION_SHOP only.
     */
    public ResOrderMatrix resOrderMatrix, resOrderMatrix_unLock;
    public ResOrderList resOrderList, resOrderList_unLock;
    public ResGooglePayConsume resGooglePayConsume;
    /**
     * DealGoodsId rebuilds both lists. listGoogleIds holds the one-time, coin and offer product
     * ids, and listGoogleSubIds holds the subscription and svip ids.
     */
    public List<String> listGoogleIds, listGoogleSubIds;
    /**
     * The last congratulation popup shown after a purchase. The next successful purchase checks
     * whether it is still showing before it opens another one.
     */
    public BasePopupView popUpView;
    /**
     * Set again on each successful purchase: true only when the Play product type is "inapp". It
     * is passed into CongratulationsNorFragment.
     */
    public boolean isInAPP;
    /**
     * Written by GetShowProductOffer: 0 when no offer list is returned, 1 for the new-user offer
     * list and 2 for the regular-user offer list.
     */
    public int offerProductType;
    /**
     * Holds the popup opened by OpenPopOffer, so that the next call can dismiss it before building
     * a new one.
     */
    public BasePopupView specialOfferPopView;
    public boolean IsPopSpecialOfferView;
    private final Handler handler = new Handler();

    public static final String POP_UP = "popup";
    /**
     * Only POSITION_SHOP selects the shop fields. POSITION_QUICK_PAY also decides which fetch is
     * repeated after a purchase.
     */
    public static final String POSITION_SHOP = "shop";
    public static final String POSITION_QUICK_PAY = "quick_pay";
    public static final String POSITION_NONE = "";

    private static OrderModule instance;

    /**
     * Creates the instance lazily on first use. Because the method is synchronized, concurrent
     * first calls still get one object.
     */
    public static synchronized OrderModule getInstance() {
        if (instance == null) {
            instance = new OrderModule();
        }
        return instance;
    }

    /**
     * Drops the instance. The next getInstance builds a new one, with no cached matrices, lists,
     * positions or popups.
     */
    public static void Clear() {
        instance = null;
    }

    /**
     * Fetches into the shop fields and rebuilds the Google id lists, then makes sure the billing
     * client has prices. It does not change curPosition, posts no EventBus event and hides loading
     * only on error.
     */
    public void SendGetOrderMethodNew4(String type) {
        send_getOrderMethodNew(type, 0, new SimpleCallBack<ResOrderMatrix>() {
            @Override
            public void onError(ApiException e) {
                NetMgr.getInstance().HideLoading();
            }

            @Override
            public void onSuccess(ResOrderMatrix t) {
                // The result is stored even when it is null. In that case the cached list and the
                // id lists are left as they were.
                resOrderMatrix = t;
                if (t != null) {
                    resOrderList = t.getCurrentPayOrderList();
                    ResOrderList resOrderListGoogle = t.getGooglePayOrderList();
                    DealGoodsId(resOrderListGoogle);
                }
                // Product details are queried only when the client is already initialised but no
                // price has been cached yet. The else branch runs whenever either condition fails,
                // so Init is also reached when prices are already loaded.
                if (XBillingClient.getInstance().isClientInit && XBillingClient.getInstance().productMapPrice.isEmpty()) {
                    // Both listener callbacks are empty, so the only effect is whatever the query
                    // stores inside XBillingClient.
                    XBillingClient.getInstance().QueryAllProductDetailsInAppAndSub(new OnGooglePriceListener() {
                        @Override
                        public void onGooglePriceInApp(int code) {

                        }

                        @Override
                        public void onGooglePriceSub(int code) {

                        }
                    });
                } else {
                    // Init needs an Activity, so nothing happens when AppManager reports no
                    // current activity.
                    if (AppManager.getAppManager().isActivity()) {
                        XBillingClient.getInstance().Init(AppManager.getAppManager().currentActivity());
                    }
                }
            }
        });
    }

    /**
     * Records the position, so a later purchase refresh calls this again with the same type. It
     * posts the new list or an error event for the UI. Unlike the other fetches, it does not
     * rebuild the Google id lists.
     */
    public void SendGetOrderMethodNew(String type) {
        curPosition = type;
        send_getOrderMethodNew(type, 0, new SimpleCallBack<ResOrderMatrix>() {
            @Override
            public void onError(ApiException e) {
                NetMgr.getInstance().HideLoading();
                EventBus.getDefault().post("", "onGetOrderMethodError");
            }

            @Override
            public void onSuccess(ResOrderMatrix t) {
                // A null result leaves every cached field unchanged, and the method returns before
                // HideLoading.
                if (t == null) return;

                // For example, type "quick_pay" (or "") fails this test, so the result goes to
                // resOrderMatrix_unLock and resOrderList_unLock.
                if (POSITION_SHOP.equals(type)) {
                    resOrderMatrix = t;
                    resOrderList = t.getCurrentPayOrderList();
                    if (resOrderList != null) {
                        EventBus.getDefault().post(resOrderList, "onGetOrderMethod");
                    }
                } else {
                    resOrderMatrix_unLock = t;
                    resOrderList_unLock = t.getCurrentPayOrderList();
                    if (resOrderList_unLock != null) {
                        EventBus.getDefault().post(resOrderList_unLock, "onGetOrderMethod");
                    }
                }
                NetMgr.getInstance().HideLoading();
            }
        });
    }

    /**
     * Always fills the shop fields and rebuilds the id lists. It then posts two events: the
     * profile list, or a profile error when the shop matrix has none, and then the normal current
     * list.
     */
    public void SendGetOrderMethodNewProfile(String type) {
        curPosition = type;
        send_getOrderMethodNewProfile(type, 0, new SimpleCallBack<ResOrderMatrix>() {
            @Override
            public void onError(ApiException e) {
                NetMgr.getInstance().HideLoading();
                EventBus.getDefault().post("", "onGetOrderMethodProfileError");
            }

            @Override
            public void onSuccess(ResOrderMatrix t) {
                if (t == null) return;
                resOrderMatrix = t;
                resOrderList = t.getCurrentPayOrderList();
                ResOrderList resOrderListGoogle = t.getGooglePayOrderList();
                DealGoodsId(resOrderListGoogle);
                // Reads resOrderMatrix through getResOrderMatrix(POSITION_SHOP). It therefore sees
                // the matrix assigned just above, and the assignment must stay before this call.
                ResOrderList resOrderListProfile = getProfileResOrderList();
                if (resOrderListProfile != null) {
                    EventBus.getDefault().post(resOrderListProfile, "onGetOrderMethodProfile");
                } else {
                    EventBus.getDefault().post("", "onGetOrderMethodProfileError");
                }
                if (resOrderList != null) {
                    EventBus.getDefault().post(resOrderList, "onGetOrderMethod");
                }

                NetMgr.getInstance().HideLoading();
            }
        });
    }

    /**
     * Kept from the last quick fetch, so that SendPayHandleGooglePayConsume can repeat exactly
     * that request after a purchase.
     */
    int curTheaterId = 0;
    int curIsShowFullSeriesSale = 0;

    /**
     * Fetches for one theater into the _unLock fields. It copies the ad settings onto
     * TheaterModule's current theater info, rebuilds the Google id lists and posts the current
     * list.
     */
    public void SendGetOrderMethodNewQuick(String type, int theater_id, int is_show_full_series_sale) {
        curPosition = type;
        curTheaterId = theater_id;
        curIsShowFullSeriesSale = is_show_full_series_sale;
        send_getOrderMethodNew(type, theater_id, is_show_full_series_sale, 0, new SimpleCallBack<ResOrderMatrix>() {
            @Override
            public void onError(ApiException e) {
                NetMgr.getInstance().HideLoading();
                // The error event always carries a string: the exception message, or "" when the
                // exception or its message is null.
                String msg = "";
                if (e != null) {
                    msg = e.getMessage();
                }
                if (msg != null) {
                    EventBus.getDefault().post(msg, "onGetOrderMethodError");
                } else {
                    EventBus.getDefault().post("", "onGetOrderMethodError");
                }
            }

            @Override
            public void onSuccess(ResOrderMatrix t) {
                resOrderMatrix_unLock = t;
                resOrderList_unLock = resOrderMatrix_unLock.getCurrentPayOrderList();

                //设置以前的各种广告配置
                ResTheaterDetailNew.TheaterInfo theaterInfo = TheaterModule.getInstance().GetTheaterInfo();
                ResOrderList.AdConfig adConfig = resOrderMatrix_unLock.getAdConfig();
                if (theaterInfo != null && adConfig != null) {
                    theaterInfo.is_close_ad_unlock = adConfig.is_close_ad_unlock;
                    theaterInfo.popup_ad_switch = adConfig.popup_ad_switch;
                    theaterInfo.top_up_ad_switch = adConfig.top_up_ad_switch;
                    theaterInfo.ad_count = adConfig.ad_count;
                    theaterInfo.setNextAdUnlockTime(adConfig.next_ad_unlock_time);
                    theaterInfo.watch_ad_count = adConfig.watch_ad_count;
                    theaterInfo.no_ad_chapter = adConfig.no_ad_chapter;
                }

                ResOrderList resOrderListGoogle = resOrderMatrix_unLock.getGooglePayOrderList();
                DealGoodsId(resOrderListGoogle);

                if (resOrderList_unLock != null) {
                    EventBus.getDefault().post(resOrderList_unLock, "onGetOrderMethod");
                }
                NetMgr.getInstance().HideLoading();
            }
        });
    }

    public void SendGetOrderMethodNewLastChance(){

    }

    /**
     * 收集谷歌商品ID
     */
    public void DealGoodsId(ResOrderList resOrderListGoogle) {
        // Both lists are cleared first, so each call replaces the ids rather than adding to them.
        // Null input leaves both lists empty. Ids from the list groups are added in order, with no
        // null or duplicate check. For example, two "once" products and three "coin" products give
        // listGoogleIds five entries, the "once" ids first.
        if (listGoogleIds == null) listGoogleIds = new ArrayList<>();
        listGoogleIds.clear();
        if (listGoogleSubIds == null) listGoogleSubIds = new ArrayList<>();
        listGoogleSubIds.clear();
        if (resOrderListGoogle != null && resOrderListGoogle.data != null) {
            //处理google_id
            List<ResOrderList.Product> inAppList = resOrderListGoogle.data.once;
            if (inAppList != null && !inAppList.isEmpty()) {
                for (int i = 0; i < inAppList.size(); i++) {
                    String google_id = inAppList.get(i).google_id;
                    listGoogleIds.add(google_id);
                }
            }

            List<ResOrderList.Product> giftList = resOrderListGoogle.data.coin;
            if (giftList != null && !giftList.isEmpty()) {
                for (int i = 0; i < giftList.size(); i++) {
                    String google_id = giftList.get(i).google_id;
                    listGoogleIds.add(google_id);
                }
            }

            List<ResOrderList.Product> offerList = resOrderListGoogle.data.new_user_offer;
            if (offerList != null && !offerList.isEmpty()) {
                for (int i = 0; i < offerList.size(); i++) {
                    String google_id = offerList.get(i).google_id;
                    listGoogleIds.add(google_id);
                }
            }

            List<ResOrderList.Product> regularUserOfferList = resOrderListGoogle.data.regular_user_offer;
            if (regularUserOfferList != null && !regularUserOfferList.isEmpty()) {
                for (int i = 0; i < regularUserOfferList.size(); i++) {
                    String google_id = regularUserOfferList.get(i).google_id;
                    listGoogleIds.add(google_id);
                }
            }

            // The subscription groups (plain, weekly, monthly, yearly), the single svip product
            // and svipList all go to the subscription id list.
            List<ResOrderList.Product> subList = resOrderListGoogle.data.subscription;
            if (subList != null && !subList.isEmpty()) {
                for (int i = 0; i < subList.size(); i++) {
                    String google_id = subList.get(i).google_id;
                    listGoogleSubIds.add(google_id);
                }
            }

            List<ResOrderList.Product> subListWeekly = resOrderListGoogle.data.subscriptionOfWeekly;
            if (subListWeekly != null && !subListWeekly.isEmpty()) {
                for (int i = 0; i < subListWeekly.size(); i++) {
                    String google_id = subListWeekly.get(i).google_id;
                    listGoogleSubIds.add(google_id);
                }
            }

            List<ResOrderList.Product> subListMonthly = resOrderListGoogle.data.subscriptionOfMonthly;
            if (subListMonthly != null && !subListMonthly.isEmpty()) {
                for (int i = 0; i < subListMonthly.size(); i++) {
                    String google_id = subListMonthly.get(i).google_id;
                    listGoogleSubIds.add(google_id);
                }
            }

            List<ResOrderList.Product> subListYearly = resOrderListGoogle.data.subscriptionOfYearly;
            if (subListYearly != null && !subListYearly.isEmpty()) {
                for (int i = 0; i < subListYearly.size(); i++) {
                    String google_id = subListYearly.get(i).google_id;
                    listGoogleSubIds.add(google_id);
                }
            }

            ResOrderList.Product svipProduct = resOrderListGoogle.data.svip;
            // Unlike the list groups, the single svip product is added only when its google_id is
            // non-null and non-empty.
            if (svipProduct != null && svipProduct.google_id != null && !svipProduct.google_id.isEmpty()) {
                String google_id = resOrderListGoogle.data.svip.google_id;
                listGoogleSubIds.add(google_id);
            }

            List<ResOrderList.Product> subVipList = resOrderListGoogle.data.svipList;
            if (subVipList != null && !subVipList.isEmpty()) {
                for (int i = 0; i < subVipList.size(); i++) {
                    String google_id = subVipList.get(i).google_id;
                    listGoogleSubIds.add(google_id);
                }
            }
        }
    }

    /**
     * Asks the server to verify a Google purchase for a product. A null product is logged and
     * ignored, before any loading indicator is shown. The product title is captured now and
     * attached to the result before "ON_CONSUME_RESULT" is posted. Every outcome except a 452
     * retry clears XBillingClient.IsTopUpIng.
     */
    public void SendPayHandleGooglePayConsume(ResOrderList.Product product, OrderData reqOrderData,
                                              ResMakeOrder.Data resOrderData, Purchase googlePurchase,
                                              ProductDetails productDetails) {
        if (product == null) {
            GooglePayTracker.INSTANCE.checkOrderTracker(TAG, "通知后台去验单 商品信息为空");
            return;
        }
        NetMgr.getInstance().ShowLoading();
        String productTitle = product.title;

        GooglePayTracker.INSTANCE.checkOrderTracker(TAG, "通知后台去验单 商品信息google_id:::" + product.google_id);

        send_pay_handle_google_pay_consume(product, resOrderData, googlePurchase, new HttpNormalCallBack<ResGooglePayConsume>() {
            @Override
            public void onError(ApiException e) {
                // The exception event carries three strings: the fixed tag "consume_error", the
                // product's gear_id and the error message, or "Unknown" when no exception is
                // passed.
                EventBus.getDefault().post(new String[]{"consume_error", String.valueOf(product.gear_id), e != null ? e.getMessage() : "Unknown"}, "ON_GOOGLE_PAY_CONSUME_EXCEPTION");
                NetMgr.getInstance().HideLoading();
                XBillingClient.getInstance().IsTopUpIng = false;
                GooglePayTracker.INSTANCE.checkOrderTracker(TAG,"后台验单失败onError:::失败原因 "+(e != null ? e.getMessage() : ""));
            }

            @Override
            public void onErrorServer(BaseResponse response) {
                // Reports the failure to TDAnalyticsMgr with count -1 before it decides whether to
                // retry.
                TDAnalyticsMgr.getInstance().log_event_recharge_result(TDRechargeResultOpt.KEY_RESULT.APIFailed, response.msg, -1);
                XBillingClient.getInstance().IsTopUpIng = false;
                GooglePayTracker.INSTANCE.checkOrderTracker(TAG,"后台验单失败onErrorServer:::失败原因 "+response.msg);
                // Code 452 makes the whole call run again after 1000 ms with the same arguments,
                // and this repeats for as long as the server keeps answering 452. On this path
                // loading is not hidden, and each repeat calls ShowLoading again. Any other code
                // closes the loading window and hides loading.
                if (response.code==452){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GooglePayTracker.INSTANCE.checkOrderTracker(TAG,"==onErrorServer===再次去消单::: ");
                            SendPayHandleGooglePayConsume(product, reqOrderData, resOrderData, googlePurchase, productDetails);
                        }
                    },1000);
                }else {
                    EventBus.getDefault().post(1, "on_close_loading_win");
                    NetMgr.getInstance().HideLoading();
                 }
            }

            @Override
            public void onSuccess(ResGooglePayConsume resGooglePayConsume) {
                GooglePayTracker.INSTANCE.checkOrderTracker(TAG,"后台验单结果回调:::code "+(resGooglePayConsume != null ? resGooglePayConsume.code : ""));
                if (resGooglePayConsume != null&&resGooglePayConsume.data!=null) {
                    GooglePayTracker.INSTANCE.checkOrderTracker(TAG,"后台验单结果回调:::商品google_id--- "+resGooglePayConsume.data.google_id);
                }
                // The callback parameter has the same name as the field, so OrderModule.this is
                // needed to store the result in the field.
                OrderModule.this.resGooglePayConsume = resGooglePayConsume;
                NetMgr.getInstance().HideLoading();
                // Only code 200 counts as success. Any other code goes to the else branch, which
                // posts "Fail" on "on_recharge_success" and skips every refresh, popup and
                // analytics step.
                if (resGooglePayConsume.code == 200) {
                    ServiceCenter.AD().PostNewConfig();
                    AppLog.i(TAG, String.format("\n消费成功(gear_type:%d):\n时间: %s(%d)",
                            resGooglePayConsume.data.gear_type,
                            new Date(System.currentTimeMillis()),
                            System.currentTimeMillis()));
                    //消费成功
                    XBillingClient.getInstance().IsTopUpIng = false;
                    resGooglePayConsume.setProductTitle(productTitle);
                    EventBus.getDefault().post(resGooglePayConsume, "ON_CONSUME_RESULT");
                    AppLog.i(TAG, "后台验单结果回调 AppState=" + VersionModule.AppState +
                            " gearType=" + resGooglePayConsume.data.gear_type);
                    // During video playback, these gear types mark the theater detail to be
                    // fetched again and call UpdateGearType15Local. Gear type 15 gets that call
                    // below whatever the app state.
                    if(VersionModule.AppState == VersionModule.APP_STATE.PLAY_VIDEO) {
                        int gearType = resGooglePayConsume.data.gear_type;
                        if (
                                gearType == 9 ||
                                gearType == 10 ||
                                gearType == 11 ||
                                gearType == 12 ||
                                gearType == 13 ||
                                gearType == 14 ||
                                gearType == 17 ||
                                gearType == 25 ||
                                gearType == 26 ||
                                gearType == 27
                        ) {
                            TheaterModule.getInstance().isNeedReGetDetailNew = true;
                            UpdateGearType15Local();
                        }
                    }
                    if(resGooglePayConsume.data.gear_type == 15) {
                        UpdateGearType15Local();
                    }
                    // "success" here, or "Fail" in the non-200 branch, lets a listener on
                    // "on_recharge_success" tell the two outcomes apart.
                    EventBus.getDefault().post("success", "on_recharge_success");
                    if (resGooglePayConsume != null && resGooglePayConsume.data != null) {
                        EventBus.getDefault().post(resGooglePayConsume.data.gear_id + "", "ON_GOOGLE_PAY_CONSUME_SUCCESS");
                    }
                    // The refresh repeats the last fetch. POSITION_QUICK_PAY reuses the stored
                    // theater id and sale flag, and any other value goes through
                    // SendGetOrderMethodNew. A null curPosition goes there too, and the result
                    // then lands in the _unLock fields.
                    AccountModule.getInstance().SendUserBaseHome();
                    //刷新商品数据
                    if (POSITION_QUICK_PAY.equals(curPosition)) {
                        SendGetOrderMethodNewQuick(curPosition, curTheaterId, curIsShowFullSeriesSale);
                    } else {
                        SendGetOrderMethodNew(curPosition);
                    }

                    // While the previous congratulation popup is still showing, no new popup is
                    // opened. Otherwise any stale popup is dismissed, and the branches below pick
                    // one.
                    if (popUpView != null && popUpView.isShow()) {

                    } else {
                        if (popUpView != null) {
                            popUpView.dismiss();
                        }
                        // A purchase that granted coins or bonus opens CongratulationsNorFragment
                        // with those amounts, except for product gear types 17 and 25, which open
                        // CongratulationsFullSaleFragment instead.
                        if (resGooglePayConsume.data.coin_amount != 0 || resGooglePayConsume.data.bouns_amount != 0) {
                            isInAPP = false;
                            if (productDetails.getProductType().equals("inapp")) {
                                isInAPP = true;
                            }
                            if (product != null&&(product.gear_type == 17 ||product.gear_type ==25)) {//17切档档位也不走黄金弹窗
                                if (AppManager.getAppManager().isActivity()) {
                                    popUpView = new XPopup.Builder(AppManager.getAppManager().currentActivity())
                                            .isViewMode(true)
                                            .dismissOnTouchOutside(Boolean.FALSE)
                                            .asCustom(new CongratulationsFullSaleFragment(AppManager.getAppManager().currentActivity()))
                                            .show();
                                }
                            } else {
                                //Dialog
                                if (AppManager.getAppManager().isActivity()) {
                                    popUpView = new XPopup.Builder(AppManager.getAppManager().currentActivity())
                                            .isViewMode(true)
                                            .dismissOnTouchOutside(Boolean.FALSE)
                                            .asCustom(new CongratulationsNorFragment(AppManager.getAppManager().currentActivity(),
                                                    resGooglePayConsume.data.coin_amount, resGooglePayConsume.data.bouns_amount, resGooglePayConsume.data.is_subscription, isInAPP))
                                            .show();
                                }
                            }

                        }else{  //低消订阅/订阅切档都没有coin_amount
                            // With no coins or bonus, the branch depends on the Play product type.
                            // For "subs", only the listed gear types open CongratulationPopupView,
                            // so 17 and 25 are not in this list. This else-if tests the server's
                            // gear_type for 17 and the local product's gear_type for 25.
                            if (productDetails.getProductType().equals("subs")) {
                                int gearType = resGooglePayConsume.data.gear_type;
                                if ((
                                      //周 月 年 低消订阅
                                        gearType == 9 || gearType == 10 || gearType == 11 || gearType == 12 || gearType == 13 || gearType == 14 || gearType == 26 || gearType == 27
                                )
                                        && AppManager.getAppManager().isActivity()) {
                                    CongratulationPopupView.Popup(AppManager.getAppManager().currentActivity(),gearType);
                                }
                            }else if(resGooglePayConsume.data.gear_type == 17 ||product.gear_type ==25){ //17切档档位的coin_amount为0，这里需要兼容
                                if (AppManager.getAppManager().isActivity()) {
                                    popUpView = new XPopup.Builder(AppManager.getAppManager().currentActivity())
                                            .isViewMode(true)
                                            .dismissOnTouchOutside(Boolean.FALSE)
                                            .asCustom(new CongratulationsFullSaleFragment(AppManager.getAppManager().currentActivity()))
                                            .show();
                                }
                            } else {
                                // A zero-amount purchase that is neither a subscription nor gear
                                // type 17 or 25 ends by opening the login page, when an activity
                                // exists.
                                if (AppManager.getAppManager().isActivity()) {
                                    Activity activity = AppManager.getAppManager().currentActivity();
                                    //打开登录页
                                    LoginModule.getInstance().OpenLoginView(activity);
                                }
                            }
                        }
                    }

                    //af埋点
                    Map map = new HashMap<>();
                    // The server amount is in hundredths, so order_amount 499 gives a revenue of
                    // 4.99. In-app purchases always add revenue and currency and log
                    // LogEventPurchase with the server order id.
                    if (productDetails.getProductType().equals("inapp")) {
                        double price = (double) resGooglePayConsume.data.order_amount / 100;
                        map.put(AFInAppEventParameterName.REVENUE, price);
                        map.put(AFInAppEventParameterName.CURRENCY, resGooglePayConsume.data.currency);
                        String GooglePrice = productDetails.getProductId();
                        String orderid = resOrderData.order_id;
                        HmMgr.getInstance().LogEventPurchase(resGooglePayConsume.data.currency, String.valueOf(price), "product", GooglePrice, orderid);

                    } else {
                        // For subscriptions, revenue is added and the two HmMgr events are logged
                        // only when the first offer has at least one pricing phase. The phases
                        // only gate this step, because the price still comes from order_amount.
                        if (productDetails.getSubscriptionOfferDetails() != null
                                && productDetails.getSubscriptionOfferDetails().size() > 0
                                && productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases() != null
                                && productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList() != null
                                && productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size() > 0) {
                            double price = (double) resGooglePayConsume.data.order_amount / 100;
                            map.put(AFInAppEventParameterName.REVENUE, price);
                            map.put(AFInAppEventParameterName.CURRENCY, resGooglePayConsume.data.currency);
                            String GooglePrice = productDetails.getProductId();
                            String orderid = resOrderData.order_id;
                            HmMgr.getInstance().LogEventSub(resGooglePayConsume.data.currency, String.valueOf(price), "product", GooglePrice);
                            HmMgr.getInstance().LogEventPurchase(resGooglePayConsume.data.currency, String.valueOf(price), "product", GooglePrice, orderid);
                        }


                    }
                    // Despite its name, orderid holds the Play product id. The subscription switch
                    // at the end passes this value on to LogEventWeekAndAnnalSub.
                    String orderid = productDetails.getProductId();
                    map.put(AFInAppEventParameterName.CONTENT_ID, orderid);
                    map.put(AFInAppEventParameterName.CONTENT_TYPE, productDetails.getDescription());
                    map.put(AFInAppEventParameterName.ORDER_ID, resOrderData.order_id);
                    // The receipt id comes from Google's purchase order id, while ORDER_ID above
                    // is the order id from the server.
                    map.put(AFInAppEventParameterName.RECEIPT_ID, googlePurchase.getOrderId());
                    Logger.i(map.toString());
                    // The AppsFlyer purchase event is sent only when the server sets report_af and
                    // the build is not a debug build.
                    if (resGooglePayConsume.data.report_af) {
                        if (!DebugConfig.isDebug()) {
                            AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), AFInAppEventType.PURCHASE, map);
                        }
                    }

                    TDAnalyticsMgr.getInstance().log_event_recharge_result(TDRechargeResultOpt.KEY_RESULT.Successful, "", resGooglePayConsume.data.today_paid_num);

                    AppsflyerMgr.getInstance().LogEventTopUp(resOrderData.google_id);

                    double price = (double) resGooglePayConsume.data.order_amount / 100;
                    // getFrom selects the event name: 1 for quick recharge, 2 for recharge and 3
                    // for subscribe, and 3 also logs Result_SubSuc. Any other value sends none of
                    // these events. Country is left out whenever the server sends none.
                    if(reqOrderData.getFrom() == 1){
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("TopupPrice", String.valueOf(price));
                        String country = resGooglePayConsume.data.country;
                        if (country != null) {
                            map1.put("Country", country);
                        }

                        LogEventResult3("Result_Quickrecharge", 1, map1);
                        LogEventResult2("Result_Quickrecharge", 1);
                    }else if(reqOrderData.getFrom() == 2){
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("TopupPrice", String.valueOf(price));
                        String country = resGooglePayConsume.data.country;
                        if (country != null) {
                            map1.put("Country", country);
                        }
                        LogEventResult3("Result_Recharge", 1, map1);
                        LogEventResult2("Result_Recharge", 1);
                    }else if(reqOrderData.getFrom() ==3){
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("TopupPrice", String.valueOf(price));
                        String country = resGooglePayConsume.data.country;
                        if (country != null) {
                            map1.put("Country", country);
                        }
                        LogEventResult3("Result_Subscribe", 1, map1);
                        LogEventResult2("Result_Subscribe", 1);


                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("TopupPrice", String.valueOf(price));
                        String country2 = resGooglePayConsume.data.country;
                        if (country2 != null) {
                            map2.put("Country", country2);
                        }
                        LogEventResultSub("Result_SubSuc", 1,map2);

                    }
                    //gear_type 9/14 周订阅 11/12 月订阅 10/13 年订阅
                    switch (resGooglePayConsume.data.gear_type) {
                        case 10:
                        case 13:
                            //年订阅成功
                            Map<String, Object> map1 = new HashMap<>();
                            map1.put("TopupPrice", String.valueOf(price));
                            String country = resGooglePayConsume.data.country;
                            if (country != null) {
                                map1.put("Country", country);
                            }
                            LogEventResultSub("Result_AnnualSuc", 1,map1);

                            HmMgr.getInstance().LogEventWeekAndAnnalSub(resGooglePayConsume.data.currency,String.valueOf(price),"product",orderid);

                            break;
                        case 9:
                        case 14:
                            //周订阅成功
                            Map<String, Object> map2 = new HashMap<>();
                            map2.put("TopupPrice", String.valueOf(price));
                            String country2 = resGooglePayConsume.data.country;
                            if (country2 != null) {
                                map2.put("Country", country2);
                            }
                            LogEventResultSub("Result_WeeklySuc", 1,map2);
                            HmMgr.getInstance().LogEventWeekAndAnnalSub(resGooglePayConsume.data.currency,String.valueOf(price),"product",orderid);
                            break;
                        case 11:
                        case 12:
                            //月订阅成功
                            Map<String, Object> map3 = new HashMap<>();
                            map3.put("TopupPrice", String.valueOf(price));
                            String country3 = resGooglePayConsume.data.country;
                            if (country3 != null) {
                                map3.put("Country", country3);
                            }
                            LogEventResultSub("Result_MonthlySuc", 1,map3);
                            HmMgr.getInstance().LogEventWeekAndAnnalSub(resGooglePayConsume.data.currency,String.valueOf(price),"product",orderid);
                            break;
                    }
                } else {
                    XBillingClient.getInstance().IsTopUpIng = false;
                    EventBus.getDefault().post("Fail", "on_recharge_success");
                    //消费失败
                }
            }
        });
    }

    public void UpdateGearType15Local() {

    }

    /**
     * Sends to Firebase only. It uses the goodsid, goods_name, theater_id and chapter_id fields,
     * so these must be set before the result is logged, or they go out as "".
     */
    public void LogEventResult2(String eventName, int result) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsid", goodsid);
        bundle.putString("goods_name", goods_name);
        bundle.putString("theater_id", theater_id);
        bundle.putString("chapter_id", chapter_id);
        bundle.putInt("result", result);
        FirebaseMgr.getInstance().logEvent(eventName, bundle);
    }

    /**
     * Writes into the caller's map, creating one only when null is passed. AppsFlyer gets a
     * location for indexLocation 1 to 5, but the Firebase bundle only for 1 to 4. For example,
     * indexLocation 5 sends "my" to AppsFlyer only, and the default -1 sends no location to
     * either.
     */
    public void LogEventResultSub(String eventName, int result,Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("goodsid", goodsid);
        map.put("goods_name", goods_name);
        map.put("theater_id", theater_id);
        map.put("chapter_id", chapter_id);
        map.put("result", String.valueOf(result));

        if(indexLocation == 1){
            map.put("location", "unlock_play");
        }else if(indexLocation == 2){
            map.put("location", "quick_play");
        }else if(indexLocation == 3){
            map.put("location", "store");
        }else if(indexLocation == 4){
            map.put("location", "shorts");
        }else if(indexLocation == 5){
            map.put("location", "my");
        }
        Logger.i(map.toString());
        AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), eventName, map);

        Bundle bundle = new Bundle();
        bundle.putString("goodsid", goodsid);
        bundle.putString("goods_name", goods_name);
        bundle.putString("theater_id", theater_id);
        bundle.putString("chapter_id", chapter_id);
        bundle.putInt("result", result);

        if(indexLocation == 1){
            bundle.putString("location", "unlock_play");
        }else if(indexLocation == 2){
            bundle.putString("location", "quick_play");
        }else if(indexLocation == 3){
            bundle.putString("location", "store");
        }else if(indexLocation == 4){
            bundle.putString("location", "shorts");
        }

        FirebaseMgr.getInstance().logEvent(eventName, bundle);
    }

    /**
     * Sends to AppsFlyer only, with no location key. It is not skipped in debug builds, unlike the
     * purchase event.
     */
    public void LogEventResult3(String eventName, int result, Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("goodsid", goodsid);
        map.put("goods_name", goods_name);
        map.put("theater_id", theater_id);
        map.put("chapter_id", chapter_id);
        map.put("result", String.valueOf(result));

        AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), eventName, map);
    }

    /**
     * Builds a new map on each call. result and errorCode are converted to strings before they are
     * sent to AppsFlyer.
     */
    public void LogEventResult(String eventName, int result, int errorCode) {
        Map<String, Object> map = new HashMap<>();
        // -9999 表示没有计费返回码
        if (errorCode != -9999) {
            map.put("billingResponseCode", String.valueOf(errorCode));
        }
        map.put("goodsid", goodsid);
        map.put("goods_name", goods_name);
        map.put("theater_id", theater_id);
        map.put("chapter_id", chapter_id);
        map.put("result", String.valueOf(result));
        AppsflyerMgr.getInstance().LogEvent(BaseApplication.getInstance().getApplicationContext(), eventName, map);
    }
    /**
     * Maps to a location string in LogEventResultSub: 1 unlock_play, 2 quick_play, 3 store, 4
     * shorts and 5 my. The default -1 adds no location.
     */
    public int indexLocation = -1;

    /**
     * Context strings that every result event carries. They stay "" until a caller sets them.
     */
    public String goodsid = "";
    public String goods_name = "";
    public String theater_id = "";
    public String chapter_id = "";

    /**
     * Set by the fetch methods, the make-order methods and SelectOrderMethod. It is read after a
     * successful purchase to choose which fetch to repeat.
     */
    public String curPosition;
    public void RequestMakeOrderFromQuickRecharge(String orderId, int purchase_type, int count, String google_id, String playScriptId, String productId,
                                                  String currency, String price_with_currency,
                                                  String theater_from, String chapter_index, String playlet_ad_from,
                                                  String chapter_label){
        // Theater and chapter ids come from TheaterModule's current state and fall back to 0 when
        // there is none. The order is always built with the "inapp" type.
        int theaterId = 0;
        int chapterId = 0;
        ResTheaterDetailNew.TheaterInfo theaterInfo = TheaterModule.getInstance().GetTheaterInfo();
        if (theaterInfo != null){
            theaterId = theaterInfo.theater_id;
        }
        ResTheaterDetailNew.Chapter chapterInfo = TheaterModule.getInstance().GetCurChapterInfo();
        if (chapterInfo != null){
            chapterId = chapterInfo.chapter_id;
        }
        SendOrderMakeOrder(new OrderData(orderId, 1, "inapp", count, purchase_type, google_id, playScriptId,
                productId, currency, theaterId, chapterId, null, price_with_currency, theater_from,
                chapter_index, playlet_ad_from, chapter_label));
    }

    /**
     * Creates the server order for an in-app product, then hands it to the billing step with isSub
     * false. Both failure paths clear IsTopUpIng, hide loading and post 1 on
     * "on_close_loading_win". The server-error path also reports APIFailed with count -1.
     */
    public void SendOrderMakeOrder(OrderData orderData) {
        this.curPosition=orderData.getPosition();
        send_order_make_order(orderData, new HttpNormalCallBack<ResMakeOrder>() {
            @Override
            public void onError(ApiException e) {
                XBillingClient.getInstance().IsTopUpIng = false;
                NetMgr.getInstance().HideLoading();
                EventBus.getDefault().post(1, "on_close_loading_win");
            }

            @Override
            public void onErrorServer(BaseResponse response) {
                NetMgr.getInstance().HideLoading();
                XBillingClient.getInstance().IsTopUpIng = false;
                EventBus.getDefault().post(1, "on_close_loading_win");
                TDAnalyticsMgr.getInstance().log_event_recharge_result(TDRechargeResultOpt.KEY_RESULT.APIFailed, response.msg, -1);
            }

            @Override
            public void onSuccess(ResMakeOrder t) {
                NetMgr.getInstance().HideLoading();
                dispatchQueryPurchases(OrderModule.this, orderData, t.data, false);
            }
        });
    }

    //月订阅
    @Deprecated
    public void SendMakeOrderMonthly(String orderid, int purchaseType, int num, int theaterId, int chapterId, int is_show_full_series_sale, String google_id,
                                     String theater_from, String chapter_index, String playlet_ad_from, String chapter_label) {
        // Only wraps the arguments in a "subs" OrderData, with the chapter id and full-series flag
        // placed after the label fields.
        SendOrderMakeOrderSub(new OrderData(orderid, num, "subs", theaterId, purchaseType, theater_from,
                chapter_index, playlet_ad_from, chapter_label, chapterId, is_show_full_series_sale, google_id));
    }

    /**
     * Same flow as SendOrderMakeOrder, but the isSub flag reflects the user's current status, not
     * the product. For example, userType 0 with is_subscription 1 gives true. It then reports a
     * checkout to HmMgr with "USD" and the amount of XBillingClient's current resProduct.
     */
    public void SendOrderMakeOrderSub(OrderData orderData) {
        this.curPosition=orderData.getPosition();
        send_order_make_order(orderData, new HttpNormalCallBack<ResMakeOrder>() {
            @Override
            public void onError(ApiException e) {
                XBillingClient.getInstance().IsTopUpIng = false;
                NetMgr.getInstance().HideLoading();
                EventBus.getDefault().post(1, "on_close_loading_win");
            }

            @Override
            public void onErrorServer(BaseResponse response) {
                XBillingClient.getInstance().IsTopUpIng = false;
                NetMgr.getInstance().HideLoading();
                EventBus.getDefault().post(1, "on_close_loading_win");
                TDAnalyticsMgr.getInstance().log_event_recharge_result(TDRechargeResultOpt.KEY_RESULT.APIFailed, response.msg,-1);
            }

            @Override
            public void onSuccess(ResMakeOrder t) {
                NetMgr.getInstance().HideLoading();
                int userType = AccountModule.getInstance().resUserBase.GetUserType();
                int is_subscription = AccountModule.getInstance().resUserBase.data.is_subscription;

                // Reads AccountModule.resUserBase and its data directly, so the user base must
                // have been loaded before a subscription order succeeds.
                boolean isSubscription = (userType > 0 || is_subscription == 1);
                dispatchQueryPurchases(OrderModule.this, orderData, t.data, isSubscription);

                ResOrderList.Product resProduct = XBillingClient.getInstance().resProduct;
                HmMgr.getInstance().LogEventInitiateCheckout("USD",resProduct.amount,t.data.google_id);
            }
        });
    }

    //周订阅或者年订阅
    @Deprecated
    public void SendOrderMakeOrderWeekAndYear(String orderid, int purchaseType, int num, int theaterId, int chapterId, int is_show_full_series_sale, String google_id,
                                              String theater_from, String chapter_index, String playlet_ad_from, String chapter_label) {
        SendOrderMakeOrderSub(new OrderData(orderid, num, "subs", theaterId, purchaseType, theater_from,
                chapter_index, playlet_ad_from, chapter_label, chapterId, is_show_full_series_sale, google_id));
    }

    /**
     * Payment method 1 goes to the Google billing client. Any other value, for example 2, goes to
     * the third-party client, which does not take the isSub flag.
     */
    private void QueryPurchases(OrderData reqOrderData, ResMakeOrder.Data resOrderData, boolean isSub) {
        AppLog.i(TAG, "====QueryPurchases===="+"getPaymentMethod:::"+reqOrderData.getPaymentMethod());
        if (reqOrderData.getPaymentMethod() == 1) {
            XBillingClient.getInstance().QueryPurchases(reqOrderData, resOrderData, isSub);
        } else {
            XBillingClientThirdParty.INSTANCE.queryPurchases(reqOrderData, resOrderData);
        }
    }

    /**
     * A static entry point that lets callers outside this class reach the private QueryPurchases
     * of a given instance.
     */
    public static void dispatchQueryPurchases(
            OrderModule orderModule,
            OrderData reqData,
            ResMakeOrder.Data resData,
            boolean isSub
    ) {
        orderModule.QueryPurchases(reqData, resData, isSub);
    }




    /**
     * 获取优惠商品列表
     */
    public List<ResOrderList.Product> GetShowProductOffer(String position) {
        // The new-user offers take priority over the regular-user offers. The list returned is the
        // cached list itself, not a copy. When the cached list or its data is missing, the empty
        // list is returned before offerProductType is reset. Positions other than shop or quick
        // pay also return an empty list and leave offerProductType unchanged.
        if (position.equals(POSITION_SHOP)) {
            if (resOrderList == null || resOrderList.data == null) {
                return new ArrayList<>();
            }
            offerProductType = 0;
            List<ResOrderList.Product> new_user_offer = resOrderList.data.new_user_offer;
            if (new_user_offer != null && new_user_offer.size() > 0) {
                offerProductType = 1;
                return resOrderList.data.new_user_offer;
            }
            List<ResOrderList.Product> regular_user_offer = resOrderList.data.regular_user_offer;
            if (regular_user_offer != null && regular_user_offer.size() > 0) {
                offerProductType = 2;
                return resOrderList.data.regular_user_offer;
            }
        } else if (position.equals(POSITION_QUICK_PAY)) {
            if (resOrderList_unLock == null || resOrderList_unLock.data == null) {
                return new ArrayList<>();
            }
            offerProductType = 0;
            List<ResOrderList.Product> new_user_offer = resOrderList_unLock.data.new_user_offer;
            if (new_user_offer != null && new_user_offer.size() > 0) {
                offerProductType = 1;
                return resOrderList_unLock.data.new_user_offer;
            }
            List<ResOrderList.Product> regular_user_offer = resOrderList_unLock.data.regular_user_offer;
            if (regular_user_offer != null && regular_user_offer.size() > 0) {
                offerProductType = 2;
                return resOrderList_unLock.data.regular_user_offer;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Whatever position is requested, the result goes into the shop fields. The Google id lists
     * are rebuilt, but no event is posted and curPosition is not changed.
     */
    public void FetchOrderMethodByDataPosition(String position,int theaterId) {
        send_getOrderMethodNew(position, theaterId, new SimpleCallBack<ResOrderMatrix>() {
            @Override
            public void onError(ApiException e) {
                NetMgr.getInstance().HideLoading();
            }

            @Override
            public void onSuccess(ResOrderMatrix t) {
                resOrderMatrix=t;
                resOrderList = t.getCurrentPayOrderList();

                ResOrderList resOrderListGoogle = t.getGooglePayOrderList();
                DealGoodsId(resOrderListGoogle);
                NetMgr.getInstance().HideLoading();
            }
        });
    }

    /**
     * Dismisses any previous offer popup first, then sets the matrix on the view before showing
     * it. onDismiss runs only when the view reports that it was not dismissed without action.
     */
    public void OpenPopOffer(Activity activity, ResOrderMatrix matrix, Runnable onDismiss) {
        if (specialOfferPopView != null) {
            specialOfferPopView.dismiss();
            specialOfferPopView = null;
        }
        BasePopupView popupView = new XPopup.Builder(activity)
                .moveUpToKeyboard(Boolean.FALSE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // The cast holds because the popup was built with asCustom(new
                        // SpecialOfferPopView(...)).
                        if (((SpecialOfferPopView) popupView).isDismissWithoutAction()) {
                            return;
                        }
                        if (onDismiss != null) {
                            onDismiss.run();
                        }
                    }
                })
                .isViewMode(true)
                .asCustom(new SpecialOfferPopView(activity));
        SpecialOfferPopView offerPopView = (SpecialOfferPopView) popupView;
        offerPopView.setOrderMatrix(matrix);
        specialOfferPopView = popupView;
        offerPopView.show();
    }

    /**
     * 获取上次消费
     */
    public ResOrderList.Product GetShowLastChance() {
        // Reads a Parcelable stored in default MMKV under "LastChance" plus the user id. It
        // returns null when nothing is stored for that user.
        return MMKV.defaultMMKV().decodeParcelable("LastChance"+AccountModule.getInstance().getUserID(), ResOrderList.Product.class);
    }

    public boolean IsShowLastChance() {
        // Decodes the same per-user key, but as a ProductLocalBean. Nothing stored means false,
        // otherwise the bean's own isCanShow decides.
        ProductLocalBean productLocalBean = MMKV.defaultMMKV().decodeParcelable("LastChance"+AccountModule.getInstance().getUserID(), ProductLocalBean.class);
        if (productLocalBean == null) {
            return false;
        }
        return productLocalBean.isCanShow();
    }



    /**
     * onDismiss is invoked with null, without a null check, so callers must pass one. callback may
     * be null. Picking a channel records in MMKVUtils that the popup has been shown, before the
     * callback runs.
     */
    public void checkAndShowPaymentMethodPopup(Activity activity,
                                               List<ResOrderList.PayChannel> paymentMethods,
                                               String sessionId,
                                               Function1<ResOrderList.PayChannel, Unit> callback,
                                               Function1<Unit, Unit> onDismiss) {
        new XPopup.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        onDismiss.invoke(null);
                    }
                })
                .asCustom(new PopPaymentMethods(activity, sessionId, paymentMethods, channel -> {
                    MMKVUtils.INSTANCE.savePayMethodPopupShown();
                    if (callback != null){
                        callback.invoke(channel);
                    }
                    // Returns null to satisfy the Kotlin Unit return type of the lambda.
                    return null;
                }))
                .show();
    }

    /**
     * 切换支持的充值选项
     */
    public void SelectOrderMethod(int index, String position) {
        // Selecting the list that is already current does nothing, because the lists are compared
        // by reference. Otherwise the cached list for that position is replaced, curPosition and
        // the matrix's payment index are updated, and the new list is posted.
        ResOrderMatrix matrix = getResOrderMatrix(position);
        if (matrix == null) return;
        ResOrderList orderList = matrix.getOrderList(index);
        if (getResOrderList(position) == orderList) return;
        if (POSITION_SHOP.equals(position)) {
            resOrderList = orderList;
        } else {
            resOrderList_unLock = orderList;
        }
        curPosition = position;
        matrix.setCurPaymentMethod(index);
        if (orderList != null) {
            EventBus.getDefault().post(orderList, "onGetOrderMethod");
        }
    }

    private ResOrderList getResOrderList(String position) {
        return POSITION_SHOP.equals(position) ? resOrderList : resOrderList_unLock;
    }

    /**
     * Derived from the shop matrix, so it is null until a shop or profile fetch has stored one.
     */
    public ResOrderMatrix getProfileOrderMatrix() {
        ResOrderMatrix matrix = getResOrderMatrix(POSITION_SHOP);
        if (matrix == null) return null;
        return matrix.getProfileMatrix();


    }

/**
 * 双档升级页面 购买卡片矩阵
 */
    public ResOrderMatrix getTwoUpgradeMatrix() {
        // Taken from the _unLock matrix, which holds data fetched for a position other than shop.
        ResOrderMatrix matrix = getResOrderMatrix(POSITION_QUICK_PAY);
        if (matrix == null) return null;
        return matrix.getTwiceUpgradeMatrix();
    }



    /**
     * Falls back to 1 when no matrix exists or its stored index is 0 or negative. For example, a
     * stored 0 returns 1, which QueryPurchases treats as the Google billing client.
     */
    public int getCurPaymentMethod(String position) {
        ResOrderMatrix orderMatrix = getResOrderMatrix(position);
        if (orderMatrix == null || orderMatrix.getCurPaymentMethod() <= 0) {
            return 1;
        }
        return orderMatrix.getCurPaymentMethod();
    }

    private ResOrderMatrix getResOrderMatrix(String position) {
        return POSITION_SHOP.equals(position) ? resOrderMatrix : resOrderMatrix_unLock;
    }


    /**
     * False when nothing has been fetched for that position.
     */
    public boolean isSupportThirdPartyPay(String position) {
        ResOrderMatrix resOrderMatrix = getResOrderMatrix(position);
        return resOrderMatrix != null && resOrderMatrix.getSupportThirdPartyPay();
    }

    /**
     * Unlike SelectOrderMethod, this does not replace resOrderList. The choice is kept only as the
     * profile matrix's current payment index, and it is posted on the profile tag.
     */
    public void SelectProfileOrderMethod(int index) {
        ResOrderMatrix orderMatrix = getProfileOrderMatrix();
        if (orderMatrix == null) return;
        ResOrderList orderList = orderMatrix.getOrderList(index);
        if (orderMatrix.getCurrentPayOrderList() == orderList) return;
        orderMatrix.setCurPaymentMethod(index);
        if (orderList != null) {
            EventBus.getDefault().post(orderList, "onGetOrderMethodProfile");
        }
    }

    public ResOrderList getProfileResOrderList() {
        ResOrderMatrix orderMatrix = getResOrderMatrix(POSITION_SHOP);
        if (orderMatrix != null) {
            return orderMatrix.getProfileOrderList();
        }
        return null;
    }

    /**
     * 获取会员狂欢节列表
     */
    public ResOrderList getMemberCarnivalResOrderList() {
        // Comes from the shop matrix's carnival sub-matrix, so it is null when either one is
        // missing.
        ResOrderMatrix orderMatrix = getMemberCarnivalOrderMatrix();
        return orderMatrix != null ? orderMatrix.getCurrentPayOrderList() : null;
    }

    /**
     * Works like SelectProfileOrderMethod on the carnival matrix, but posts on the general
     * "onGetOrderMethod" tag.
     */
    public void SelectMemberCarnivalOrderMethod(int index) {
        ResOrderMatrix orderMatrix = getMemberCarnivalOrderMatrix();
        if (orderMatrix == null) return;
        ResOrderList orderList = orderMatrix.getOrderList(index);
        if (orderMatrix.getCurrentPayOrderList() == orderList) return;
        orderMatrix.setCurPaymentMethod(index);
        if (orderList != null) {
            EventBus.getDefault().post(orderList, "onGetOrderMethod");
        }
    }

    private ResOrderMatrix getMemberCarnivalOrderMatrix() {
        ResOrderMatrix orderMatrix = getResOrderMatrix(POSITION_SHOP);
        if (orderMatrix == null) return null;
        return orderMatrix.getMemberCarnivalMatrix();
    }

    @Deprecated
    public void SendOrderMakeOrder(String orderid, int purchaseType, int num,
                                   int theaterId, int chapterId, int is_show_full_series_sale,
                                   String google_id, String theater_from, String chapter_index,
                                   String playlet_ad_from, String chapter_label) {
        // Forwards to the overload below with an empty media_source.
        SendOrderMakeOrder(orderid, purchaseType, num, theaterId, chapterId, is_show_full_series_sale,
                google_id, theater_from, chapter_index, playlet_ad_from, chapter_label,"");
    }

    @Deprecated
    public void SendOrderMakeOrderSub(String orderid, int purchaseType, int num, int theaterId,
                                      String google_id, String theater_from, String chapter_index,
                                      String playlet_ad_from, String chapter_label) {
        // Fills the chapter id and full-series flag with 0 before building the "subs" order.
        SendOrderMakeOrderSub(new OrderData(orderid, num, "subs", theaterId, purchaseType, theater_from,
                chapter_index, playlet_ad_from, chapter_label, 0, 0, google_id));
    }

    @Deprecated
    public void SendOrderMakeOrder(String orderid, int purchaseType, int num, int theaterId,
                                   int chapterId, int is_show_full_series_sale, String google_id,
                                   String theater_from, String chapter_index, String playlet_ad_from,
                                   String chapter_label, String media_source) {
        // Builds an "inapp" OrderData with four empty strings before media_source, then takes the
        // same path as the current SendOrderMakeOrder.
        SendOrderMakeOrder(new OrderData(orderid, num, "inapp", theaterId, purchaseType, theater_from,
                chapter_index, playlet_ad_from, chapter_label, chapterId, is_show_full_series_sale, google_id,
                "", "", "", "", media_source));
    }
}
