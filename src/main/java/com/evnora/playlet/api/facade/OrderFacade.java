/*
 * Builds and sends the order requests of the purchase flow: fetching the purchase options for a
 * page, creating an order, and reporting a finished Google Play purchase so the server can consume
 * it. Each request copies the shared base URL parameters from AccountModule and adds its own
 * fields. When those base parameters are null it returns without calling the callback. Order
 * creation and purchase reporting both pass through DealServerParams, which appends analytics
 * source fields held by TDAnalyticsMgr. Order creation reads the product currently held by
 * XBillingClient, while the consume report is handed its product directly.
 */
package com.evnora.playlet.api.facade;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evnora.playlet.api.HttpNormalCallBack;
import com.evnora.playlet.api.request.OrderData;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResGooglePayConsume;
import com.evnora.playlet.api.response.ResMakeOrder;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResOrderMatrix;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.log.GooglePayTracker;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.model.RECHARGE_PAGE;
import com.evnora.playlet.model.TDRechargeResultOpt;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.module.VersionModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class OrderFacade extends BaseFacade {

    public static final String TAG = "OrderFacade";

    /**
     * Endpoint paths relative to the base URL, passed to sendRequest; this one is static, so it is
     * shared by all instances and readable without one.
     */
    public static String ORDER_GET_ORDER_METHOD_NEW = "order/getOrderMethodNew";
    public String ORDER_MAKE_ORDER = "order/makeOrder";
    public String PAY_HANDLE_GOOGLE_PAY_CONSUME = "pay/handleGooglePayWithConsume";
    public String PAY_HANDLE_GOOGLE_PAY_WITH_MISSING = "pay/handleGooglePayWithMissing";


    /**
     * Shortcut that sends 0 for both is_show_full_series_sale and is_center.
     */
    public void send_getOrderMethodNew(String from_page ,int theaterId, final CallBack<ResOrderMatrix> callBack){
        send_getOrderMethodNew(from_page, theaterId, 0, 0, callBack);
    }

    /**
     *  从 profile 页请求（is_center 为 1）
     */
    public void send_getOrderMethodNewProfile(String from_page , int theaterId ,final CallBack<ResOrderMatrix> callBack){
        send_getOrderMethodNew(from_page, theaterId, 0, 1, callBack);
    }
    /**
     * @param isShowFullSeriesSale 是否选择全集购买角标
     */
    public void send_getOrderMethodNew(String from_page, int theaterId , int isShowFullSeriesSale, int isCenter, final CallBack<ResOrderMatrix> callBack){
        // With no base parameters the request is skipped and the callback is never invoked, so the
        // caller gets neither success nor error.
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if(baseHttpParams==null)
            return;
        // Copies the base map so the keys added below do not change the shared urlParamsMap.
        Map<String, Object> params = new HashMap<>(baseHttpParams.urlParamsMap);
        // position is sent only for a non-empty page name, and theater_id only for a non-zero id,
        // so 0 means no theater.
        if(from_page != null && !from_page.isEmpty()){
            params.put("position" , from_page);
        }

        if(theaterId != 0){
            params.put("theater_id" , String.valueOf(theaterId));
        }

        // The two flags go out as ints; free_link_version and is_twice_upgrade are always 1.
        params.put("is_center" , isCenter);
        params.put("is_show_full_series_sale" , isShowFullSeriesSale);
        params.put("free_link_version" , 1);
        params.put("is_twice_upgrade" , 1);

        // Only the "shop" page adds is_check_next_svip; any other page, or null, leaves it out.
        if (from_page!=null &&
                !from_page.isEmpty() &&
                from_page.equals("shop")) {
            params.put("is_check_next_svip",1);
        }

        // The reply is parsed as ResOrderList and converted through ResOrderMatrix.from, so
        // callers receive the matrix form; errors are passed on unchanged.
        sendRequest(ORDER_GET_ORDER_METHOD_NEW, "ORDER_GET_ORDER_METHOD_NEW", params, ResOrderList.class, new SimpleCallBack<ResOrderList>() {
            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }

            @Override
            public void onSuccess(ResOrderList response) {
                ResOrderMatrix resOrderMatrix = ResOrderMatrix.from(response);
                callBack.onSuccess(resOrderMatrix);
            }
        });
    }

    public OrderFacade() {
    }

    /**
     * Adds up to four analytics fields from the current recharge result options into the given
     * map. Each field is added only when non-null, and nothing is added when no options are held.
     * recharge_page is sent as the enum constant's name.
     */
    public void DealServerParams(Map<String , Object> params){
        TDRechargeResultOpt resultOpt = TDAnalyticsMgr.getInstance().getRechargeResultOpt();
        if(resultOpt!=null){
            if(resultOpt.key_source_page!=null){
                params.put("source_page",resultOpt.key_source_page);
            }
            if(resultOpt.key_source_module_id!=null){
                params.put("column_type_id",resultOpt.key_source_module_id);
            }
            if(resultOpt.key_recharge_page != null){
                params.put("recharge_page",resultOpt.key_recharge_page.name());
            }
            if(resultOpt.key_source_location!=null){
                params.put("source_location",resultOpt.key_source_location);
            }
        }
    }

    /**
     *  创建订单
     */
    public void send_order_make_order(OrderData orderData, HttpNormalCallBack<ResMakeOrder> callBack){
        // The tracker entry is written before the base-parameter check, so it is logged even when
        // no request is sent.
        GooglePayTracker.INSTANCE.createOrderTracker(TAG, "支付下单");

        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if(baseHttpParams==null)
            return;
        Map<String, Object> params = new HashMap<>(baseHttpParams.urlParamsMap);


        TDAnalyticsMgr.TDPopupPageType type = TDAnalyticsMgr.getInstance().tdPopupPageType;
        // The source starts from the popup page type and is replaced by the held product's
        // sourcePage when that is non-empty.
        String source = MicoStatDateMgr.INSTANCE.getSourceFromSourcePage(type);

        ResOrderList.Product resProduct =  XBillingClient.getInstance().resProduct;
        if(null != resProduct && !TextUtils.isEmpty(resProduct.sourcePage)){
            source = resProduct.sourcePage;
        }

        params.put("source",source);

        // The same gear id goes out under both gear_id and gid.
        params.put("gear_id", String.valueOf(orderData.getGearId()));
        params.put("pay_type", orderData.getPaymentMethod());
        params.put("gid", String.valueOf(orderData.getGearId()));
        params.put("is_sendBox" , String.valueOf(NetConfig.GetIsSendBox()));

        params.put("recent_theater_id", String.valueOf(orderData.getTheaterId()));
        params.put("recent_chapter_id", String.valueOf(orderData.getChapterId()));
        // Objects.toString with "" turns null values into empty strings, so these keys are always
        // present.
        params.put("show_type",Objects.toString(orderData.getShowType(),""));
        params.put("pop_up_type",Objects.toString(orderData.getPopupType(),""));
        params.put("pop_up_action",Objects.toString(orderData.getPopupAction(),""));
        params.put("other_sub_scene",Objects.toString(orderData.getOtherSubScene(),""));

        params.put("source_channel",Objects.toString(orderData.getSourceChannel(),""));
        params.put("source_channel_id",Objects.toString(orderData.getSourceChannelId(),""));
        params.put("source_module",Objects.toString(orderData.getSourceModule(),""));
        params.put("source_module_id",Objects.toString(orderData.getSourceModuleId(),""));
        params.put("drama_source_page",Objects.toString(orderData.getDramaSourcePage(),""));

        // product_line is "" when there is no held product or its product_line is null.
        String productLine = "";
        if (resProduct != null) {
            productLine = resProduct.product_line;
            if (productLine == null) productLine = "";
        }
        params.put("product_line", productLine);

        // vid, cid and drama_name are filled only while the app is in the video-playing state.
        // Otherwise they are sent as "0", "0" and "".
        String dramaName = "";
        int vid = 0;
        int cid = 0;
        if(VersionModule.AppState == VersionModule.APP_STATE.PLAY_VIDEO){
            if(TheaterModule.getInstance().resTheaterDetailNew != null && TheaterModule.getInstance().resTheaterDetailNew.data != null){
                int playChapter = TheaterModule.getInstance().curPlayChapter;
                // The chapter is looked up by the current play chapter. If it is not found,
                // drama_name is still set but vid and cid stay 0.
                ResTheaterDetailNew.Chapter chapterVo = TheaterModule.getInstance().getCurChapterVo(playChapter);
                dramaName = TheaterModule.getInstance().resTheaterDetailNew.data.getTheaterName();
                if(chapterVo != null){
                    vid = chapterVo.getTheaterId();
                    cid = chapterVo.getChapterId();
                }
            }
        }
        params.put("vid", String.valueOf(vid));
        params.put("cid", String.valueOf(cid));
        params.put("drama_name", dramaName);
        // discount_code is added only for a non-empty offer id; position follows the same rule.
        String offerId = orderData.getOfferId();
        if(offerId != null && !offerId.isEmpty()){
            params.put("discount_code", offerId);
        }
        String position = orderData.getPosition();
        if(position != null && !position.isEmpty()){
            params.put("position", position );
        }
        // Analytics source fields are applied last, after all order fields.
        DealServerParams(params);
        sendRequest(ORDER_MAKE_ORDER, "ORDER_MAKE_ORDER", params, ResMakeOrder.class, new HttpNormalCallBack<ResMakeOrder>() {
            @Override
            public void onError(ApiException e) {
                // Logs the failure message, or an empty reason when the exception is null, before
                // passing it to the caller.
                GooglePayTracker.INSTANCE.createOrderTracker(TAG, "支付下单失败 失败原因onError:::" + (e != null ? e.getMessage() : ""));
                callBack.onError(e);
            }

            @Override
            public void onErrorServer(BaseResponse errorBaseResponse) {
                GooglePayTracker.INSTANCE.createOrderTracker(TAG, "支付下单失败:::onErrorServer code:::" + (errorBaseResponse != null ? errorBaseResponse.code : ""));

                callBack.onErrorServer(errorBaseResponse);

                // Also logs a recharge cancel with the reason prefixed "Api fail: ". It uses
                // resProduct as captured when the request was built, not as held at callback time.
                if(resProduct!=null){
                    MicoStatSdkMgr.INSTANCE.logTradeRechargeCancel(orderData, resProduct, null, "Api fail: "+errorBaseResponse.msg);
                }
            }

            @Override
            public void onSuccess(ResMakeOrder response) {

                GooglePayTracker.INSTANCE.createOrderTracker(TAG, "支付下单成功 订单号:::" + (response != null && response.data != null ? response.data.order_id : ""));

                // Starts the payment dialog timer before handing the order to the caller, so the
                // timing begins when the order exists.
                TDAnalyticsMgr.getInstance().start_payment_invoke_dialog_time();
                callBack.onSuccess(response);
            }
        });
    }

    /**
     *  上报谷歌支付结果并消耗
     */
    public void send_pay_handle_google_pay_consume(ResOrderList.Product resProduct,ResMakeOrder.Data data, Purchase purchase ,final HttpNormalCallBack<ResGooglePayConsume> callBack){
        // As with the other requests, null base parameters end the call without any callback.
        HttpParams baseHttpParams = AccountModule.getInstance().GetBaseHttpParams();
        if(baseHttpParams==null)
            return;
        Map<String, Object> params = new HashMap<>(baseHttpParams.urlParamsMap);
        // Product fields are sent through String.valueOf, so a null field arrives as the text
        // "null".
        params.put("gear_id", String.valueOf(resProduct.gear_id));
        params.put("title", String.valueOf(resProduct.title));
        params.put("remarks", String.valueOf(resProduct.remarks));
        params.put("amount", String.valueOf(resProduct.amount));
        params.put("type", String.valueOf(resProduct.type));
        params.put("apple_id", String.valueOf(resProduct.apple_id));
        params.put("google_id", String.valueOf(resProduct.google_id));
        params.put("current_game_currency", String.valueOf(resProduct.current_game_currency));
        params.put("day_game_currency" , String.valueOf(resProduct.day_game_currency));
        params.put("giving_game_currency" , String.valueOf(resProduct.giving_game_currency));
        params.put("discount" , String.valueOf(resProduct.discount));
        params.put("limit_num" , String.valueOf(resProduct.limit_num));
        params.put("area_restriction" , String.valueOf(resProduct.area_restriction));
        // orderId and productId come from the server's order data; channel_order_id below comes
        // from the Google purchase JSON.
        params.put("orderId" , String.valueOf(data.order_id));
        params.put("productId" , String.valueOf(data.google_id));


        // Builds paymentMsg as {"code":0,"msg":"success","data":[{"signature":…,"original":{…}}]}
        // and sends it as one JSON string parameter.
        JsonObject paymentMsg = new JsonObject();
        paymentMsg.addProperty("code", 0);
        paymentMsg.addProperty("msg", "success");
        String signature = purchase.getSignature();
        // Only the eight ProductVo fields are copied from the purchase's original JSON into
        // "original"; other keys in that JSON are dropped.
        ProductVo productVo = parseJson(purchase.getOriginalJson(), ProductVo.class);
        JsonObject originalInfoObject = new JsonObject();
        originalInfoObject.addProperty("packageName", productVo.packageName);
        originalInfoObject.addProperty("purchaseTime", productVo.purchaseTime);
        originalInfoObject.addProperty("orderId", productVo.orderId);
        originalInfoObject.addProperty("acknowledged", productVo.acknowledged);
        originalInfoObject.addProperty("productId", productVo.productId);
        originalInfoObject.addProperty("quantity", productVo.quantity);
        originalInfoObject.addProperty("purchaseState", productVo.purchaseState);
        originalInfoObject.addProperty("purchaseToken", productVo.purchaseToken);

        params.put("channel_order_id", productVo.orderId);
        params.put("purchase_token", productVo.purchaseToken);

        // pay_version is fixed to "v2" for this report.
        params.put("pay_version", "v2");

        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("signature", signature);
        dataObject.add("original", originalInfoObject);

        JsonArray dataArray = new JsonArray();
        dataArray.add(dataObject);

        paymentMsg.add("data", dataArray);
        params.put("paymentMsg",paymentMsg.toString());

        DealServerParams(params);
        // Replies are forwarded as they are; only onError checks the callback for null.
        sendRequest(PAY_HANDLE_GOOGLE_PAY_CONSUME, "PAY_HANDLE_GOOGLE_PAY_CONSUME", params, ResGooglePayConsume.class, new HttpNormalCallBack<ResGooglePayConsume>() {
            @Override
            public void onError(ApiException e) {
                if(callBack!=null){
                    callBack.onError(e);
                }
            }

            @Override
            public void onErrorServer(BaseResponse errorBaseResponse) {
                callBack.onErrorServer(errorBaseResponse);
            }

            @Override
            public void onSuccess(ResGooglePayConsume response) {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     * Holds the purchase fields read from the purchase's original JSON; field names match its keys
     * so parsing maps them by name.
     */
    public class ProductVo{
        public String packageName;
        public long purchaseTime;
        public String orderId;
        public boolean acknowledged;
        public String productId;
        public int quantity;
        public int purchaseState;
        public String purchaseToken;
    }

}
