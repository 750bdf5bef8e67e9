/*
 * Keeps the state of a single restore-subscription offer and decides how it is presented: as a
 * dialog announced to registered listeners, as a banner or float event posted on EventBus, or not
 * at all. Product data, the order matrix, the payment method and countdown listeners live in a
 * CommonRestoreSubscriptionTimer, and the timer methods delegate to it, while this class holds
 * display flags and formatted prices. getRestoreSubscriptionData either reuses cached data or
 * requests it, stores it through setRestoreSubscriptionData, then calls show, which runs
 * initProductData before choosing a style. When show runs as a home popup and does not end on a
 * dialog, it hands control to PopUpOrderMgr so the next queued popup can run.
 */
package com.evnora.playlet.module;

import android.text.TextUtils;

import com.evnora.playlet.api.facade.RestoreSubscriptionFacade;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResOrderMatrix;
import com.evnora.playlet.api.response.RestoreSubscriptionResponse;
import com.evnora.playlet.common.OnRestoreDialogCallbackListener;
import com.evnora.playlet.common.OnRestoreTimerUpdateListener;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.view.CommonRestoreSubscriptionTimer;
import com.evnora.playlet.view.RestoreSubscriptionTimer;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.jetbrains.annotations.Nullable;
import org.simple.eventbus.EventBus;

public class RestoreSubscriptionModule extends RestoreSubscriptionFacade implements RestoreSubscriptionTimer {

    private static final String TAG = "RestoreSubscriptionModule";
    //是否自动触发-手动打开柜台
    private boolean mIsHomePopup = false;
    //是否显示过首页初始化自动触发
    private boolean isShowedDialog = false;
    //当前弹窗是否正常关闭
    private boolean isDialogClosed = false;
    //当前是否已购买
    private boolean isBuyed = false;
    /**
     * Owns the product data, order matrix, selected payment method and countdown listeners; every
     * product or matrix getter here reads through it, and neither is copied into this class.
     */
    private final CommonRestoreSubscriptionTimer mCoreTimer = new CommonRestoreSubscriptionTimer();
    //弹窗回调
    private final CopyOnWriteArrayList<WeakReference<OnRestoreDialogCallbackListener>> onRestoreDialogCallbackListeners = new CopyOnWriteArrayList<>();
    /**
     * Display strings filled by initProductData; they stay null until it runs with a product, and
     * its plain-price branch leaves originPrice at its previous value.
     */
    private String originPrice;
    private String discountPrice;
    private String discountOff;

    /**
     * Returns the one instance created in Helper's static field, so every caller shares the same
     * flags, prices and listener list.
     */
    public static RestoreSubscriptionModule getInstance() {
        return RestoreSubscriptionModule.Helper.getInstance();
    }

    /**
     * Writes the popup settings of the current product to the log under the given label; does
     * nothing when there is no product.
     */
    private void logData(String tag) {
        ResOrderList.Product productData = getProductData();
        if (productData == null) {
            return;
        }
        AppLog.i(TAG, ( tag + "===is_popup:::" + productData.is_popup + "==popup_type:::" + productData.popup_type + "===animation_template:::" + productData.animation_template + "=====close_style:::" + productData.close_style));
    }

    /**
     * Only a weak reference is kept, so the caller must hold its listener elsewhere or it may be
     * collected and silently skipped; adding the same listener twice stores two entries and it is
     * notified twice.
     */
    public void addRestoreDialogCallbackListeners(OnRestoreDialogCallbackListener onRestoreDialogCallbackListener) {
        AppLog.i(TAG, "addRestoreDialogCallbackListeners");
        WeakReference<OnRestoreDialogCallbackListener> listener = new WeakReference<>(onRestoreDialogCallbackListener);
        onRestoreDialogCallbackListeners.add(listener);
    }

    @Override
    public void addRetoreTimerUpdateListener(OnRestoreTimerUpdateListener callback) {
        AppLog.i(TAG, "addCountDownListener");
        mCoreTimer.addRetoreTimerUpdateListener(callback);
    }

    @Override
    public int getCurrentPaymentMethod() {
        return mCoreTimer.getCurrentPaymentMethod();
    }

    /**
     * Returns the product's popup_type, or -1 when no product data is loaded.
     */
    public int getDialogType() {
        ResOrderList.Product productData = getProductData();
        if (productData != null) {
            return productData.popup_type;
        }
        return -1;
    }

    public String getDiscountOff() {
        return discountOff;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    /**
     * popup_type 5 maps to the new-user floating window label and any other type to the generic
     * floating window label; an empty string means no product.
     */
    public String getFloatWindowSceneSource() {
        ResOrderList.Product productData = getProductData();
        if (productData == null) {
            return "";
        }
        return productData.popup_type == 5 ? MicoStatDateMgr.BannerName.new_user_floating_window.getValue() : MicoStatDateMgr.BannerName.floating_window.getValue();
    }

    /**
     * Null until a matrix has been stored; otherwise the matrix supplies the order list for the
     * current payment.
     */
    public ResOrderList getOrderList() {
        ResOrderMatrix matrix = mCoreTimer.getProductDataMatrix();
        if (matrix != null) {
            return matrix.getCurrentPayOrderList();
        }
        return null;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    @Override
    public ResOrderList.Product getProductData() {
        return mCoreTimer.getProductData();
    }

    @Nullable
    @Override
    public ResOrderMatrix getProductDataMatrix() {
        return mCoreTimer.getProductDataMatrix();
    }

    /**
     * Calls are dropped while the inherited isRequestLoading flag is set. With cached product data
     * it only calls show while isShowedDialog is false; that flag changes solely through
     * setShowedDialog, so callers must set it after displaying or every call shows again. Without
     * product data it requests from the server and shows after a successful response.
     */
    public void getRestoreSubscriptionData(final int requestType) {
        AppLog.i(TAG, "getRestoreSubscriptionData: requestType=" + requestType + ", isRequestLoading=" + isRequestLoading);
        if (isRequestLoading) {
            AppLog.i(TAG, "getRestoreSubscriptionData: Request is already loading, skip.");
            return;
        }
        ResOrderList.Product productData = getProductData();
        if (productData != null) {
            AppLog.i(TAG, "getRestoreSubscriptionData: data exists, isShowedDialog=" + this.isShowedDialog + "===is_popup===" + productData.is_popup + "======popup_type:::" + productData.popup_type);
            if (!this.isShowedDialog) {
                AppLog.i(TAG, "getRestoreSubscriptionData: Not showed yet, showing now.");
                show(false, requestType);
            }
        } else {
            sendRestoreSubscriptionRequest(requestType, new SimpleCallBack<RestoreSubscriptionResponse>() {
                @Override
                public void onError(ApiException e) {
                    AppLog.e(TAG, "getRestoreSubscriptionData: onError: " + (e != null ? e.getMessage() : "unknown error"));
                }

                @Override
                public void onSuccess(RestoreSubscriptionResponse restoreSubscriptionResponse) {
                    // A response counts only with code 200 and non-null data; anything else, like
                    // onError, leaves the stored data untouched and shows nothing.
                    if (restoreSubscriptionResponse != null && restoreSubscriptionResponse.code == 200 && restoreSubscriptionResponse.data != null) {
                        ResOrderMatrix matrix = ResOrderMatrix.from(restoreSubscriptionResponse.data);
                        // Stored before show so that show, isEndTime and initProductData read the
                        // new product.
                        setRestoreSubscriptionData(matrix);
                        
                        ResOrderList.Product p = getProductData();
                        AppLog.i(TAG, "getRestoreSubscriptionData: onSuccess, product=" + (p == null ? "null" : p.google_id));

                        logData("discount_popup");
                        testProduct();
                        // Called with isHomePopup false, so this path never forwards to the next
                        // popup in PopUpOrderMgr.
                        show(false, requestType);
                    } else {
                        AppLog.i(TAG, "getRestoreSubscriptionData: onSuccess but data is empty or code not 200");
                    }
                }
            });
        }
    }

    /**
     * Derives the three display strings from the current product. An offer id takes priority, then
     * a marked_amount that is neither empty nor "0.00"; otherwise only the formatted price is set
     * and the discount is zero.
     */
    public void initProductData() {
        ResOrderList.Product productData = getProductData();
        if (productData == null) {
            AppLog.e(TAG, "initProductData: productData is null!");
            return;
        }
        
        String fmtPrice = productData.getFormatPrice();
        AppLog.i(TAG, "initProductData: google_id=" + productData.google_id + ", fmtPrice=" + fmtPrice);

        // The offer price becomes the origin price and the product's formatted price the
        // discounted one.
        if (productData.GetOfferId() != null) {
            originPrice = productData.getFormatOfferPrice();
            discountPrice = fmtPrice;
            AppLog.i(TAG, "initProductData: [Offer] offer_id=" + productData.GetOfferId() + ", origin=" + originPrice + ", discount=" + discountPrice);
            
            // The percent sign goes after the number for left-to-right layouts and before it for
            // right-to-left ones; %% is a literal percent in String.format.
            String fmt = "%s%%";
            if (HelpUtils.isLayoutRTL(BaseApplication.getInstance())) {
                fmt = "%%%s";
            }
            double temp = 1.0D;
            try {
                // The discount is one minus discount_amount over amount, as a whole percent:
                // "4.99" over "9.99" gives about 0.4995, (1 - 0.4995) * 100 = 50.05, rounded to 50
                // and shown as "50%" or "%50" in RTL.
                temp = Double.parseDouble(productData.discount_amount) / Double.parseDouble(productData.amount);
            } catch (NumberFormatException e) {
                // On unparsable amounts temp keeps 1.0, so the label falls back to 0.
                AppLog.e(TAG, "initProductData: Error parsing amounts: " + e.getMessage());
            }
            // Math.round returns a long, which %s prints as a whole number.
            discountOff = String.format(Locale.ENGLISH, fmt, Math.round((1 - temp) * 100));
            AppLog.i(TAG, "initProductData: discountOff=" + discountOff);
        } else if (!TextUtils.isEmpty(productData.marked_amount) && !"0.00".equals(productData.marked_amount)) {
            // Computes the same percentage as the offer branch; only the origin price comes from
            // priceConversion instead of the offer price.
            originPrice = productData.priceConversion();
            discountPrice = fmtPrice;
            AppLog.i(TAG, "initProductData: [Marked] amount=" + productData.amount + ", marked=" + productData.marked_amount + ", origin=" + originPrice + ", discount=" + discountPrice);
            
            String fmt = "%s%%";
            if (HelpUtils.isLayoutRTL(BaseApplication.getInstance())) {
                fmt = "%%%s";
            }
            double temp = 1.0D;
            try {
                temp = Double.parseDouble(productData.discount_amount) / Double.parseDouble(productData.amount);
            } catch (NumberFormatException e) {
                AppLog.e(TAG, "initProductData: Error parsing amounts: " + e.getMessage());
            }
            discountOff = String.format(Locale.ENGLISH, fmt, Math.round((1 - temp) * 100));
            AppLog.i(TAG, "initProductData: discountOff=" + discountOff);
        } else {
            // No discount: originPrice is not assigned here, so it keeps whatever an earlier call
            // set, or null.
            discountPrice = fmtPrice;
            if (HelpUtils.isLayoutRTL(BaseApplication.getInstance())) {
                discountOff = "%0";
            } else {
                discountOff = "0%";
            }
            AppLog.i(TAG, "initProductData: [Normal] discount=" + discountPrice + ", discountOff=" + discountOff);
        }
    }

    /**
     * Banner style means popup_type 1 with close_style 1.
     */
    public boolean isBannerStyle() {
        ResOrderList.Product productData = getProductData();
        return productData != null && productData.popup_type == 1 && productData.close_style == 1;
    }

    public boolean isBuyed() {
        return isBuyed;
    }

    /**
     * True only when nothing has been bought, the countdown is still running, the product uses a
     * float style, and the dialog either was closed or is not the configured display for this
     * matrix.
     */
    public boolean isCanShowWeeklyFloat() {
        return !getInstance().isBuyed() && !getInstance().isEndTime() && getInstance().isFloatViewStyle()
                && (getInstance().isDialogClosed() || !getInstance().isShowDialog());
    }

    public boolean isDialogClosed() {
        return isDialogClosed;
    }

    /**
     * No product counts as expired, as does a remaining time of zero or less.
     */
    @Override
    public boolean isEndTime() {
        ResOrderList.Product productData = getProductData();
        return productData == null || productData.getMillsInFuture() <= 0;
    }

    /**
     * popup_type 1 is a float only with close_style 2; types 5, 6, 7 and 9 are floats whatever
     * their close_style.
     */
    public boolean isFloatViewStyle() {
        ResOrderList.Product productData = getProductData();
        if (productData == null) {
            return false;
        }
        if (productData.popup_type == 1) {
            return productData.close_style == 2;
        }
        return productData.popup_type == 5 || productData.popup_type == 6 || productData.popup_type == 7 || productData.popup_type == 9;
    }

    @Override
    public boolean isHomePopup() {
        return mIsHomePopup;
    }

    public boolean isRestorePop() {
        ResOrderList.Product productData = getProductData();
        return productData != null && productData.popup_type == 1;
    }

    /**
     * Dialog mode depends only on the matrix's is_popup flag being 1, not on popup_type.
     */
    public boolean isShowDialog() {
        ResOrderMatrix matrix = getProductDataMatrix();
        return matrix != null && matrix.isPopup() == 1;
    }

    public boolean isShowedDialog() {
        return isShowedDialog;
    }

    /**
     * Calls showDialog on every listener whose referent is still alive; cleared references are
     * skipped but stay in the list. Iteration runs over a snapshot of the CopyOnWriteArrayList, so
     * a listener may remove itself during the callback.
     */
    public void notifyRestoreDialogShow(int requestType) {
        AppLog.i(TAG, "notifyRestoreDialogShow: requestType=" + requestType + ", listeners=" + onRestoreDialogCallbackListeners.size());
        if (!onRestoreDialogCallbackListeners.isEmpty()) {
            for (WeakReference<OnRestoreDialogCallbackListener> listenerWeakReference : onRestoreDialogCallbackListeners) {
                if (listenerWeakReference != null && listenerWeakReference.get() != null) {
                    listenerWeakReference.get().showDialog(requestType);
                }
            }
        }
    }

    /**
     * Matches by identity of the referent and removes only the first match; CopyOnWriteArrayList
     * iterators do not support remove, so the entry is removed from the list itself.
     */
    public void removeRestoreDialogCallbackListeners(OnRestoreDialogCallbackListener onRestoreDialogCallbackListener) {
        AppLog.i(TAG, "removeRestoreDialogCallbackListeners");
        Iterator<WeakReference<OnRestoreDialogCallbackListener>> is = onRestoreDialogCallbackListeners.iterator();
        while (is.hasNext()) {
            WeakReference<OnRestoreDialogCallbackListener> listenerWeakReference = is.next();
            if (listenerWeakReference.get() == onRestoreDialogCallbackListener) {
                onRestoreDialogCallbackListeners.remove(listenerWeakReference);
                break;
            }
        }
    }

    @Override
    public void removeRestoreTimerUpdateListener(OnRestoreTimerUpdateListener callback) {
        AppLog.i(TAG, "removeCountDownListener");
        mCoreTimer.removeRestoreTimerUpdateListener(callback);
    }

    /**
     * Returns close_style only for popup_type 1 with a non-zero close_style; any other
     * combination, or no product, gives -1.
     */
    public int restoreViewStyle() {     //返回的是弹窗样式
        ResOrderList.Product productData = getProductData();
        if (productData == null) {
            return -1;
        }
        if (productData.close_style != 0) {
            if (productData.popup_type == 1) {
                return productData.close_style;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public void selectPaymentOrder(int payType) {
        mCoreTimer.selectPaymentOrder(payType);
    }

    public void setBuyed(boolean buyed) {
        isBuyed = buyed;
    }

    public void setDialogClosed(boolean dialogClosed) {
        isDialogClosed = dialogClosed;
    }

    /**
     * Replaces the data held by the core timer, then logs the new product.
     */
    @Override
    public void setRestoreSubscriptionData(ResOrderMatrix orderMatrix) {
        mCoreTimer.setRestoreSubscriptionData(orderMatrix);
        ResOrderList.Product p = getProductData();
        AppLog.i(TAG, "setRestoreSubscriptionData: product=" + (p == null ? "null" : p.google_id));
        logData("app/popup");
        testProduct();
    }

    public void setShowedDialog(boolean b) {
        isShowedDialog = b;
    }

    /**
     * A missing matrix and then expiry are checked first and return before any state changes; in a
     * home-popup run every exit except an announced dialog calls SendNextMsg so the popup chain
     * moves on.
     */
    public void show(boolean isHomePopup, int requestType) {
        ResOrderMatrix matrix = getProductDataMatrix();
        AppLog.i(TAG, "show: isHomePopup=" + isHomePopup + ", requestType=" + requestType);
        
        if (matrix == null) {
            AppLog.i(TAG, "show: No product data available.");
            if (isHomePopup) {
                AppLog.i(TAG, "show: [HomePopup] No data, triggering next popup.");
                PopUpOrderMgr.getInstance().SendNextMsg(-1, "restorePop");
            }
            return;
        }

        if (isEndTime()) {
            if (isHomePopup) {
                AppLog.i(TAG, "show: [HomePopup] Expired, triggering next popup.");
                PopUpOrderMgr.getInstance().SendNextMsg(-1, "restorePop");
            }
            return;
        }

        // Recorded only once the offer is known to be valid, so a skipped show keeps the previous
        // value; prices are formatted before listeners are notified so they can read them.
        this.mIsHomePopup = isHomePopup;
        initProductData();

        AppLog.i(TAG, "show: is_popup=" + matrix.isPopup() + ", popup_type=" + matrix.getPopupType() + ", close_style=" + matrix.getCloseStyle());

        if (isShowDialog()) {
            AppLog.i(TAG, "show: Showing dialog.");
            notifyRestoreDialogShow(requestType);
            // With requestType 0, types 6 and 9 also get a float event alongside the dialog; for
            // other request types only the dialog is announced.
            if (requestType == 0 && (matrix.getPopupType() == 6 || matrix.getPopupType() == 9)) {
                AppLog.i(TAG, "show: Posting RESTORE_SHOW_FLOAT_EVENT for type: " + matrix.getPopupType());
                EventBus.getDefault().post(matrix.getPopupType(), "restore_show_float_event");
            }
            return;
        }

        // 不弹窗逻辑处理 banner 或 float
        AppLog.i(TAG, "show: Not showing dialog, handling alternate styles (Banner/Float).");
        // Without a dialog, types 5, 6, 7 and 9 post the float event; type 1 posts the banner
        // event for close_style 1 and the float event for close_style 2; any other type or
        // close_style posts nothing. Example: popup_type 1 with close_style 2 posts
        // restore_show_float_event with payload 1.
        if (matrix.getPopupType() == 1 || matrix.getPopupType() == 5 || matrix.getPopupType() == 6 || matrix.getPopupType() == 7 || matrix.getPopupType() == 9) {
            if (matrix.getPopupType() == 5 || matrix.getPopupType() == 6 || matrix.getPopupType() == 7 || matrix.getPopupType() == 9) {
                AppLog.i(TAG, "show: Posting RESTORE_SHOW_FLOAT_EVENT for type: " + matrix.getPopupType());
                EventBus.getDefault().post(matrix.getPopupType(), "restore_show_float_event");
            } else if (matrix.getCloseStyle() == 1) {
                AppLog.i(TAG, "show: Posting RESTORE_SHOW_BANNER_EVENT");
                EventBus.getDefault().post(matrix.getPopupType(), "restore_show_banner_event");
            } else if (matrix.getCloseStyle() == 2) {
                AppLog.i(TAG, "show: Posting RESTORE_SHOW_FLOAT_EVENT");
                EventBus.getDefault().post(matrix.getPopupType(), "restore_show_float_event");
            }
        }

        // Reached whenever no dialog was announced, including when nothing was posted, so a
        // home-popup run continues the queue.
        if (isHomePopup) {
            AppLog.i(TAG, "show: [HomePopup] Not a dialog style, triggering next popup.");
            PopUpOrderMgr.getInstance().SendNextMsg(-1, "restorePop");
        }
    }

    @Override
    public void startTimer() {
        mCoreTimer.startTimer();
    }

    @Override
    public void stopTimer() {
        mCoreTimer.stopTimer();
    }

    /**
     * Only calls getProductDataMatrix and ignores its result.
     */
    public void testProduct() {
        getProductDataMatrix();
    }

    /**
     * Holds the single instance; the static field is initialised when Helper is first loaded,
     * which the JVM does once.
     */
    public static class Helper {
        private static RestoreSubscriptionModule instance = new RestoreSubscriptionModule();

        private Helper() {}

        public static RestoreSubscriptionModule getInstance() {
            return instance;
        }
    }
}
