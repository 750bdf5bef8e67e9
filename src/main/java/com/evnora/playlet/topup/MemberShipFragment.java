/*
 * Full-screen membership page that describes the first subscription product and lets the user buy
 * it. On create it registers with EventBus, then fills the texts from OrderModule's cached order
 * list, or requests the list and fills them when the onGetOrderMethod event arrives. The subscribe
 * button shows a spinner and either sends a "subs" order for that product at once or fetches the
 * list first, with onGetOrderMethod_2 continuing the order. A recharge success or failure event
 * hides the spinner, a "success" message also closes the page, and a six-minute timer hides the
 * spinner if neither comes.
 */
package com.evnora.playlet.topup;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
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

public class MemberShipFragment extends FullScreenPopupView {
    public MemberShipFragment(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_member_ship;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        EventBus.getDefault().register(this);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Clears the billing client's IsTopUpIng flag each time the page is created.
        XBillingClient.getInstance().IsTopUpIng = false;
        findViewById(R.id.imageView103).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowLoading();
                if (OrderModule.getInstance().resOrderList == null)
                    OrderModule.getInstance().SendGetOrderMethodNew(OrderModule.POSITION_SHOP);
                else {
                    // Passing null is enough because OnBtnSub reads OrderModule's cached list
                    // rather than its argument.
                    OnBtnSub(null);
                }
            }
        });
        findViewById(R.id.imageView104).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With no cached list the texts keep their layout values until onGetOrderMethod arrives.
        // With a cached list, Refresh runs right away with null, since it reads OrderModule
        // anyway.
        if (OrderModule.getInstance().resOrderList == null) OrderModule.getInstance().SendGetOrderMethodNew(OrderModule.POSITION_SHOP);
        else Refresh(null);
    }

    @Override
    public void dismiss() {
        // Unregistering here stops event delivery as soon as the page starts closing; onDestroy
        // unregisters again.
        EventBus.getDefault().unregister(this);

        super.dismiss();
    }

    /**
     * Fills the page from the first subscription product's introduce block: title, subtitle, price
     * tip, and three columns read by index 0, 1 and 2 as title and content pairs. The column list
     * needs at least three entries, or get(2) throws IndexOutOfBoundsException. With no
     * subscription product, every text keeps its layout value.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "onGetOrderMethod")
    public void Refresh(ResOrderList data) {
        ResOrderList resOrderList = OrderModule.getInstance().resOrderList;
        if (resOrderList.data.subscription != null && resOrderList.data.subscription.size() > 0) {
            ResOrderList.Product product = resOrderList.data.subscription.get(0);
            String text = product.introduce.title;
            ((TextView) findViewById(R.id.textView93)).setText(text);
            ((TextView) findViewById(R.id.textView94)).setText(product.introduce.sub_title);

            ((TextView) findViewById(R.id.textView96)).setText(product.introduce.column.get(0).title);
            ((TextView) findViewById(R.id.textView97)).setText(product.introduce.column.get(0).content);

            ((TextView) findViewById(R.id.textView962)).setText(product.introduce.column.get(1).title);
            ((TextView) findViewById(R.id.textView972)).setText(product.introduce.column.get(1).content);

            ((TextView) findViewById(R.id.textView961)).setText(product.introduce.column.get(2).title);
            ((TextView) findViewById(R.id.textView971)).setText(product.introduce.column.get(2).content);

            ((TextView) findViewById(R.id.textView98)).setText(product.introduce.price_tip);
        }
    }

    /**
     * Sends the same "subs" order as AskSubFragment.OnBtnSub: the first subscription product with
     * POSITION_SHOP, the value 3, its pay type, gear id and offer id. Here the AppsFlyer event is
     * named Click_Subscribe and carries From as "3". A null or empty subscription list does
     * nothing, so the spinner stays until a recharge event or the timeout.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "onGetOrderMethod_2")
    private void OnBtnSub(ResOrderList data) {
        ResOrderList resOrderList = OrderModule.getInstance().resOrderList;
        if (resOrderList.data.subscription != null && resOrderList.data.subscription.size() > 0) {

            NetMgr.getInstance().ShowLoading();

            ResOrderList.Product product = resOrderList.data.subscription.get(0);
            // Stored on the billing singleton before the order request is sent.
            XBillingClient.getInstance().resProduct = product;
            OrderModule.getInstance().SendOrderMakeOrderSub(new OrderData(OrderModule.POSITION_SHOP, 3, "subs", product.pay_type, product.gear_id, "", "", "", "", 0, 0, product.GetOfferId()));
            //add evevnt
            Map<String,Object>appsflyerParam = new HashMap<>();
            appsflyerParam.put("goodsid",String.valueOf(product.gear_id));
            appsflyerParam.put("goods_name",String.valueOf(product.current_game_currency));
            appsflyerParam.put("From",String.valueOf(3));
            AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_Subscribe", appsflyerParam);
            //add evevnt
            Bundle params = new Bundle();
            params.putInt("goodsid",product.gear_id);
            params.putInt("goods_name",product.current_game_currency);
            params.putInt("From",3);
            FirebaseMgr.getInstance().LogEvent("Click_Subscribe",null);
            //event
            AppsflyerMgr.getInstance().LogEventBefore(product);
            //event
            UMManager.getInstance().onEventVIPClick(null);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public LoadingPopupView loadingPopup;
    /**
     * The no-argument constructor binds this handler to the looper of the thread that creates the
     * page.
     */
    private Handler mHandler = new Handler();
    // single instance so removeCallbacks can cancel the pending timeout
    private final Runnable mHideLoadingTask = this::HideLoading;
    /**
     * Each call replaces loadingPopup with a new spinner and restarts the 360000 ms (six-minute)
     * timeout that calls HideLoading.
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
     * Cancels the timeout before dismissing. When no spinner was shown, loadingPopup is null and
     * only the cancel happens.
     */
    private void HideLoading() {
        mHandler.removeCallbacks(mHideLoadingTask);
        if (loadingPopup != null) loadingPopup.dismiss();
    }

    /**
     * POST mode delivers on the posting thread, so the handler moves the work to the main looper.
     * Only the exact message "success" closes the page.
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
     * A failure just hides the spinner, so the user stays on the page and can press subscribe
     * again.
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
}
