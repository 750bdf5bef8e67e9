/*
 * Store screen for the shop position: onCreate registers with EventBus and the
 * restore-subscription module, sets up the product grid, the SVIP banner and the payment-method
 * row, then asks AccountModule for the user base and OrderModule for the order methods. Results
 * come back as tagged EventBus posts: RefreshUI rebuilds products, banner and channels, and the
 * other subscribers hide the spinner or show the error text. buy sets XBillingClient's shared
 * IsTopUpIng flag and resProduct before sending an order, so a second buy is refused until that
 * flag is cleared. onDestroy undoes each registration and clears the flag.
 */
package com.evnora.playlet.topup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;
import com.evnora.playlet.api.request.OrderData;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.billing.XBillingClientThirdParty;
import com.evnora.playlet.common.DialogDiscountRequestType;
import com.evnora.playlet.common.OnRestoreDialogCallbackListener;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.module.RestoreSubscriptionModule;
import com.evnora.playlet.thirdpay.adapter.PaymentMethodsAdapter;
import com.evnora.playlet.thirdpay.view.PayMethodLayoutView;
import com.evnora.playlet.topup.adapter.SVipBannerAdapter;
import com.evnora.playlet.topup.adapter.TopUpItemAdapter;
import com.evnora.playlet.topup.bean.SVipBannerBean;
import com.evnora.playlet.topup.bean.TopUpListBean;
import com.evnora.playlet.view.WinBackPopups;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 商城：order/getOrderMethodNew 的金币档位、特惠与 SVIP 卡片，按当前支付渠道下单
 */
public class TopUpActivityNew extends AppCompatActivity {
    /**
     * Main-thread handler for the delayed restore request; onDestroy drops its pending callbacks,
     * so that request never runs after the screen is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty; RefreshUI replaces its items with each accepted order list.
     */
    private final TopUpItemAdapter adapter = new TopUpItemAdapter(new ArrayList<>());
    private BannerViewPager<SVipBannerBean> svipBanner;
    private PaymentMethodsAdapter payAdapter;
    /**
     * Loading spinner: shown by buy and hidden by the order, recharge and close-loading events.
     */
    private View progress;
    private TextView tvError;
    private TextView tvBalance;
    /**
     * Null when the intent has no source, in which case buy leaves product.sourcePage unchanged.
     */
    private String source;
    // 商城挽留：模块按 STORE_DIALOG_TYPE 通知弹窗
    private final OnRestoreDialogCallbackListener restoreListener = type -> {
        if (type == DialogDiscountRequestType.STORE_DIALOG_TYPE) {
            WinBackPopups.showRestoreDialog(this, MicoStatDateMgr.PopupAction.passive_pop_up);
        }
    };

    /**
     * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK; an
     * Activity context starts it in its own task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TopUpActivityNew.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_new);
        // PlayletRouter 以 URI query 的字符串传入 source
        source = getIntent().getStringExtra("source");
        // Registration comes before the requests at the end of onCreate, so their results find the
        // subscribers.
        EventBus.getDefault().register(this);
        RestoreSubscriptionModule.getInstance().addRestoreDialogCallbackListeners(restoreListener);
        // Clears a busy flag that an earlier purchase may have left set, which would otherwise
        // make buy return at once.
        XBillingClient.getInstance().IsTopUpIng = false;
        XBillingClient.getInstance().Init(this);
        progress = findViewById(R.id.progress);
        tvError = findViewById(R.id.tv_error);
        tvBalance = findViewById(R.id.tv_balance);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_restore).setOnClickListener(v -> XBillingClient.getInstance().QueuePurchasSUBOnly(this));

        RecyclerView rv = findViewById(R.id.rv_products);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        // Single selection: every item is cleared, the clicked one is set and the grid is redrawn
        // before buying, so the selection moves even when buy returns early.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (TopUpListBean bean : adapter.getItems()) {
                bean.isSelect = false;
            }
            TopUpListBean item = adapter.getItems().get(position);
            item.isSelect = true;
            adapter.notifyDataSetChanged();
            buy(item.product);
        });

        svipBanner = findViewById(R.id.svip_banner);
        svipBanner.setAdapter(new SVipBannerAdapter(this, OrderModule.POSITION_SHOP));
        // RefreshUI builds the banner pages from the svipList of this same resOrderList in the
        // same order, so a page index picks the matching product; the check guards against a
        // missing or shorter list.
        svipBanner.setOnPageClickListener((view, position) -> {
            ResOrderList list = OrderModule.getInstance().resOrderList;
            if (list != null && list.data != null && list.data.svipList != null && position < list.data.svipList.size()) {
                buy(list.data.svipList.get(position));
            }
        }, true);
        // create() comes after the adapter and the click listener are set.
        svipBanner.create();

        PayMethodLayoutView payLayout = findViewById(R.id.pay_layout);
        payLayout.getPayMethodsTitleTv().setText(R.string.store_pay_methods);
        payLayout.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Selecting a channel records its pay_type as OrderModule's method for the shop position;
        // the Kotlin function type requires Unit.INSTANCE to be returned from Java.
        payAdapter = new PaymentMethodsAdapter(this, "store", (position, channel) -> {
            OrderModule.getInstance().SelectOrderMethod(channel.pay_type, OrderModule.POSITION_SHOP);
            return Unit.INSTANCE;
        });
        payLayout.getRecyclerView().setAdapter(payAdapter);

        // Shows the cached balance at once, and OnUserBase refreshes it when that event arrives.
        refreshBalance();
        AccountModule.getInstance().SendUserBase();
        OrderModule.getInstance().SendGetOrderMethodNew(OrderModule.POSITION_SHOP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从第三方支付页返回：查单
        XBillingClientThirdParty.checkReturn(this);
        // Hides a leftover spinner only when no purchase is running and products are loaded; with
        // an empty grid it stays until the order list or an error arrives.
        if (!XBillingClient.getInstance().IsTopUpIng && progress.getVisibility() == View.VISIBLE && adapter.getItemCount() > 0) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        RestoreSubscriptionModule.getInstance().removeRestoreDialogCallbackListeners(restoreListener);
        mHandler.removeCallbacksAndMessages(null);
        // Leaving the screen clears the flag so a later store screen can buy.
        XBillingClient.getInstance().IsTopUpIng = false;
        super.onDestroy();
    }

    private void buy(ResOrderList.Product product) {
        // A null product, or any buy while a purchase is running, is dropped without notice.
        if (product == null || XBillingClient.getInstance().IsTopUpIng) {
            return;
        }
        if (source != null) {
            product.sourcePage = source;
        }
        XBillingClient.getInstance().IsTopUpIng = true;
        // Stores the product on XBillingClient's shared field, which other screens read back, e.g.
        // for the full-sale popup's theater id.
        XBillingClient.getInstance().resProduct = product;
        OrderModule.getInstance().indexLocation = 3;
        // Order details go into OrderModule's shared fields as strings: the gear id as goodsid and
        // current_game_currency as goods_name.
        OrderModule.getInstance().goodsid = String.valueOf(product.gear_id);
        OrderModule.getInstance().goods_name = String.valueOf(product.current_game_currency);
        // A product type of exactly "subs" selects 3 for the order's second argument and the
        // subscription order call; every other type, including null, selects 2 and the one-time
        // order call.
        boolean subs = "subs".equals(product.getProductType());
        OrderData orderData = new OrderData(OrderModule.POSITION_SHOP, subs ? 3 : 2, product.getProductType(), product.pay_type,
                product.gear_id, MicoStatDateMgr.ShowType.panel.getValue(), MicoStatDateMgr.PopupType.none.getValue(),
                MicoStatDateMgr.PopupAction.none.getValue(), "", 0, 0, product.GetOfferId());
        // Shown before sending so that it covers the whole order until a result event hides it.
        progress.setVisibility(View.VISIBLE);
        if (subs) {
            OrderModule.getInstance().SendOrderMakeOrderSub(orderData);
        } else {
            OrderModule.getInstance().SendOrderMakeOrder(orderData);
        }
    }

    /** 无可恢复的订阅时，稍后请求商城的挽留优惠（弹窗或浮窗） */
    public void DelayShowFloatWindow() {
        // Runs 500 ms later on the main thread and asks for the store type, the same type
        // restoreListener reacts to.
        mHandler.postDelayed(() -> RestoreSubscriptionModule.getInstance()
                .getRestoreSubscriptionData(DialogDiscountRequestType.STORE_DIALOG_TYPE), 500);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "restore_show_float_event")
    public void OnRestoreShowFloat(Integer popupType) {
        WinBackPopups.showRestoreFloat(this);
    }

    private void refreshBalance() {
        ResUserBase user = AccountModule.getInstance().resUserBase;
        if (user != null && user.data != null) {
            // Locale.ENGLISH keeps number formatting the same in every locale; coins and bouns
            // fill store_balance's format arguments in that order.
            tvBalance.setText(String.format(Locale.ENGLISH, getString(R.string.store_balance), user.data.coins, user.data.bouns));
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "onGetOrderMethod")
    public void RefreshUI(ResOrderList order) {
        OrderModule module = OrderModule.getInstance();
        // Identity check: only the list OrderModule currently holds is drawn, so a posted list
        // that has since been replaced is ignored, as is one without data.
        if (order != module.resOrderList || order.data == null) {
            return;
        }
        progress.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);

        // Grid order is offers from GetShowProductOffer (type 1), then once products (type 2),
        // then coin products (type 0); e.g. 1 offer, 2 once and 6 coin products give 9 cells with
        // the offer first.
        ArrayList<TopUpListBean> items = new ArrayList<>();
        for (ResOrderList.Product p : module.GetShowProductOffer(OrderModule.POSITION_SHOP)) {
            items.add(bean(p, 1));
        }
        if (order.data.once != null) {
            for (ResOrderList.Product p : order.data.once) {
                items.add(bean(p, 2));
            }
        }
        if (order.data.coin != null) {
            for (ResOrderList.Product p : order.data.coin) {
                items.add(bean(p, 0));
            }
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        List<SVipBannerBean> svips = new ArrayList<>();
        if (order.data.svipList != null) {
            for (ResOrderList.Product p : order.data.svipList) {
                SVipBannerBean b = new SVipBannerBean();
                b.product = p;
                svips.add(b);
            }
        }
        // The banner is hidden when svipList is missing or empty.
        svipBanner.setVisibility(svips.isEmpty() ? View.GONE : View.VISIBLE);
        svipBanner.refreshData(svips);

        List<ResOrderList.PayChannel> channels = order.data.pay_channel;
        // The payment row shows only when the shop position supports third-party pay and channels
        // were sent.
        boolean thirdParty = module.isSupportThirdPartyPay(OrderModule.POSITION_SHOP) && channels != null;
        findViewById(R.id.pay_layout).setVisibility(thirdParty ? View.VISIBLE : View.GONE);
        if (thirdParty) {
            int cur = module.getCurPaymentMethod(OrderModule.POSITION_SHOP);
            // Channels whose pay_type equals the current method get 1 and the rest get 0; if none
            // match, none is selected.
            for (ResOrderList.PayChannel c : channels) {
                c.is_select = c.pay_type == cur ? 1 : 0;
            }
            // The adapter gets a new list, though the channel objects are shared with the order
            // data.
            payAdapter.setPayMethodList(new ArrayList<>(channels));
        }
    }

    private static TopUpListBean bean(ResOrderList.Product p, int type) {
        TopUpListBean b = new TopUpListBean();
        b.product = p;
        b.itemType = type;
        return b;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "onGetOrderMethodError")
    public void OnGetOrderMethodError(String msg) {
        // msg is not read; the error text replaces the spinner.
        progress.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "OnUserBase")
    public void OnUserBase(ResUserBase user) {
        refreshBalance();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_recharge_success")
    public void OnSuccessRecharge(String msg) {
        // Only the spinner changes here.
        progress.setVisibility(View.GONE);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_close_loading_win")
    public void OnCloseLoading(Integer code) {
        progress.setVisibility(View.GONE);
    }
}
