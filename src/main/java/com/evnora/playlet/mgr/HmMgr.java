/*
 * Sends purchase-funnel events to Facebook App Events through one AppEventsLogger that is created
 * lazily. Each public log method builds a Bundle with the private params helper. It then passes
 * the Bundle to logEvent, or to logPurchase for purchases, and either path parses the price
 * string. Parsing or SDK failures are caught and written to AppLog, so they never reach the
 * caller. UserDataUpdateEvent sets the SDK's user data through a static call and does not use the
 * logger.
 */
package com.evnora.playlet.mgr;

import android.os.Bundle;

import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.login.FacebookUseInfo;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Meta（Facebook App Events）转化打点：下单、购买、订阅与用户资料
 */
public class HmMgr {
    private static final String TAG = "HmMgr";
    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from
     * building separate instances.
     */
    private static HmMgr instance;
    /**
     * Built on first use by logger(), not in the constructor.
     */
    private AppEventsLogger logger;

    private HmMgr() {
    }

    public static synchronized HmMgr getInstance() {
        if (instance == null) {
            instance = new HmMgr();
        }
        return instance;
    }

    public void LogEventInitiateCheckout(String currency, String price, String contentId) {
        // Checkout events always use the content type "product", and the price becomes the event's
        // value sum.
        Bundle params = params(currency, "product", contentId);
        logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, price, params);
    }

    public void LogEventPurchase(String currency, String price, String contentType, String contentId, String orderId) {
        Bundle params = params(currency, contentType, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId);
        try {
            // BigDecimal keeps the price string exact. A malformed price or an unknown ISO
            // currency code throws, the catch below handles it, and the purchase event is dropped.
            logger().logPurchase(new BigDecimal(price), Currency.getInstance(currency), params);
        } catch (RuntimeException e) {
            AppLog.w(TAG, "LogEventPurchase failed: " + e.getMessage());
        }
    }

    public void LogEventSub(String currency, String price, String contentType, String contentId) {
        logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, price, params(currency, contentType, contentId));
    }

    public void LogEventWeekAndAnnalSub(String currency, String price, String contentType, String orderId) {
        // No content id is passed, so params leaves that key out; the order id is added instead.
        Bundle params = params(currency, contentType, null);
        params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId);
        logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, price, params);
    }

    public void UserDataUpdateEvent(FacebookUseInfo info) {
        if (info == null) return;
        try {
            // Only email and nickname are sent, as the first two arguments; every other user-data
            // field is passed as null.
            AppEventsLogger.setUserData(info.email, info.nickname, null, null, null, null, null, null, null, null);
        } catch (RuntimeException e) {
            AppLog.w(TAG, "UserDataUpdateEvent failed: " + e.getMessage());
        }
    }

    private Bundle params(String currency, String contentType, String contentId) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        // A null content id leaves the key out of the Bundle rather than storing null.
        if (contentId != null) params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        return params;
    }

    private void logEvent(String name, String price, Bundle params) {
        try {
            // Double.parseDouble turns "4.99" into 4.99 but throws on a null or non-numeric price
            // such as "abc". The event is then skipped and only the warning is logged.
            logger().logEvent(name, Double.parseDouble(price), params);
        } catch (RuntimeException e) {
            AppLog.w(TAG, name + " failed: " + e.getMessage());
        }
    }

    private AppEventsLogger logger() {
        if (logger == null) {
            logger = AppEventsLogger.newLogger(BaseApplication.getInstance());
        }
        return logger;
    }
}
