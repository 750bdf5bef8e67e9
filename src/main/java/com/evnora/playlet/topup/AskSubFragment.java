/*
 * Centered popup that asks the user to subscribe. Its buy button shows a spinner, then either
 * fetches the order list or, if OrderModule already holds one, starts a subscription order for the
 * first subscription product. Results arrive as tag-based EventBus events, so the popup registers
 * in onCreate and unregisters on dismiss or destroy. A recharge success or failure event hides the
 * spinner, a "success" message also closes the popup, and a six-minute timer hides the spinner if
 * neither event comes.
 */
package com.evnora.playlet.topup;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.R;
import com.evnora.playlet.api.request.OrderData;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.module.OrderModule;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AskSubFragment extends CenterPopupView {
    public boolean isMySend;

    public AskSubFragment(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_ask_sub;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        EventBus.getDefault().register(this);
        // Forces portrait on the host activity while the popup is created, and nothing here
        // restores the earlier orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Logger.i("onCreate xxx");
        findViewById(R.id.imageView118).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner is shown first so it covers both branches. OnBtnSub subscribes to
                // onGetOrderMethod_2, so a reply posted under that tag continues the purchase
                // after the fetch.
                ShowLoading();
                if (OrderModule.getInstance().resOrderList == null)
                    OrderModule.getInstance().SendGetOrderMethodNew(OrderModule.POSITION_SHOP);
                else {
                    // A null argument is enough because OnBtnSub reads the cached list from
                    // OrderModule, not its parameter.
                    OnBtnSub(null);
                }
            }
        });

        findViewById(R.id.imageView117).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMySend = false;
                // Posts the int 1 under the tag on_unlock_continue_watch, then closes the popup.
                EventBus.getDefault().post(1, "on_unlock_continue_watch");
                dismiss();
            }
        });
        findViewById(R.id.imageView112).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        Logger.i("onDestroy xxx");
        super.onDestroy();
    }

    /**
     * Both the buy click and the onGetOrderMethod_2 event reach this method, and it ignores its
     * parameter in favour of OrderModule's cached list. Only the first subscription product is
     * bought. It is stored on XBillingClient as resProduct, then a "subs" order is sent with
     * POSITION_SHOP, the value 3, its pay type, gear id and offer id. A null or empty subscription
     * list does nothing, so the spinner stays until a recharge event or the timeout.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "onGetOrderMethod_2")
    private void OnBtnSub(ResOrderList data) {
        ResOrderList resOrderList = OrderModule.getInstance().resOrderList;
        if (resOrderList.data.subscription != null && resOrderList.data.subscription.size() > 0) {
            NetMgr.getInstance().ShowLoading();
            ResOrderList.Product product = resOrderList.data.subscription.get(0);
            XBillingClient.getInstance().resProduct = product;
            OrderModule.getInstance().SendOrderMakeOrderSub(new OrderData(OrderModule.POSITION_SHOP, 3, "subs", product.pay_type, product.gear_id, "", "", "", "", 0, 0, product.GetOfferId()));
            //add evevnt
            Map<String,Object>appsflyerParam=new HashMap<>();
            // Both analytics values are sent as strings, so a gear_id of 12 becomes "12".
            appsflyerParam.put("goodsid",String.valueOf(product.gear_id));
            appsflyerParam.put("goods_name",String.valueOf(product.current_game_currency));
            AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_Goods", appsflyerParam);
            //add evevnt
            Bundle params = new Bundle();
            params.putInt("goodsid",product.gear_id);
            params.putInt("goods_name",product.current_game_currency);
            params.putInt("From",4);
            FirebaseMgr.getInstance().LogEvent("Click_Subscribe",null);
            //event
            AppsflyerMgr.getInstance().LogEventBefore(product);
            //event
            UMManager.getInstance().onEventVIPClick(null);
        }
    }

    /**
     * ThreadMode.POST runs this on the thread that posted the event, so the UI work is moved onto
     * the main looper. Only the exact string "success" closes the popup; any other message hides
     * the spinner and is logged.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "on_recharge_success")
    public void OnSuccessRecharge(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                HideLoading();
                Logger.i(msg);
                if (msg.equals("success")) {
                    dismiss();
                }
            }
        });
    }

    /**
     * A failure only hides the spinner and leaves the popup open for another try.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "ON_RECHARGE_FAIL")
    public void OnFailRecharge(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                HideLoading();
            }
        });
    }

    /**
     * Unregisters here as well as in onDestroy, so no events reach the popup once dismissal
     * starts.
     */
    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    public LoadingPopupView loadingPopup;
    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * popup.
     */
    private Handler mHandler = new Handler();
    // single instance so removeCallbacks can cancel the pending timeout
    private final Runnable mHideLoadingTask = this::HideLoading;

    /**
     * Each call builds a new loading popup and replaces the reference. It then restarts the
     * timeout: 6 * 60 * 1000 = 360000 ms, six minutes, after which HideLoading runs.
     */
    private void ShowLoading() {
        loadingPopup = (LoadingPopupView) new XPopup.Builder(getActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asLoading("", LoadingPopupView.Style.Spinner)
                .show();

        mHandler.removeCallbacks(mHideLoadingTask);
        mHandler.postDelayed(mHideLoadingTask, 6 * 60 * 1000);
    }

    /**
     * Cancels the pending timeout first so it cannot fire later. When no spinner was ever shown,
     * loadingPopup is null and only the cancel happens.
     */
    private void HideLoading() {
        mHandler.removeCallbacks(mHideLoadingTask);
        if (loadingPopup != null) loadingPopup.dismiss();
    }
}
