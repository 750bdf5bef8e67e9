/*
 * Runs the store screen: onCreate clears the shared purchase flag and binds the billing client,
 * then initData asks OrderModule for the product list. RefreshUI receives that list through the
 * EventBus tag onGetOrderMethod and fills the VIP card, the first-purchase card and a two-column
 * coin grid. Each purchase tap stores the chosen product on XBillingClient, shows a blocking
 * spinner and asks OrderModule to make an order, logging Click_Goods events as it goes.
 * XBillingClient.IsTopUpIng keeps the first-purchase card and the grid from starting a second
 * order while one is open. Recharge success or failure events, or a six-minute timer, close the
 * spinner.
 */
package com.evnora.playlet.topup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.databinding.ActivityTopupBinding;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.topup.adapter.TopUpItemAdapter;
import com.evnora.playlet.topup.bean.TopUpListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TopUpActivity extends BaseActivity<ActivityTopupBinding, TopUpViewModel> {
    /**
     * Holds the spinner from the latest ShowLoading; each call replaces it, so HideLoading
     * dismisses only the newest one.
     */
    public LoadingPopupView loadingPopup;
    /**
     * Built while the activity is constructed on the main thread, so the delayed hide also runs on
     * the main thread.
     */
    private Handler mHandler = new Handler();
    // Same instance is needed so that removeCallbacks can cancel the pending hide
    private final Runnable hideLoadingTask = this::HideLoading;
    /**
     * Adds a 26 dp gap to the right of every grid cell in both columns and no spacing on any other
     * side.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = 0;
            outRect.right = dpToPx(26);
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
    /**
     * Launches the screen with no extras, because the screen loads its own data once it is
     * created.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TopUpActivity.class);
        context.startActivity(intent);
    }

    private TopUpItemAdapter adapter;
    /**
     * Stays null until RefreshUI stores the first list, and the click handlers index into it
     * directly, so they assume RefreshUI has already run.
     */
    private ResOrderList resOrderList;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topup;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitBarColor();
        EventBus.getDefault().register(this);
        // Clearing the flag before the client is bound to this activity stops a flag left from an
        // earlier visit from swallowing the first tap.
        XBillingClient.getInstance().IsTopUpIng=false;
        XBillingClient.getInstance().Init(this);
        //appsflyer 打点
        AppsflyerMgr.getInstance().LogEvent(this, "Top up", null);
    }

    @Override
    public void onDestroy() {
        // Balances the register in onCreate so that events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public void initData() {
        super.initData();
        // The listeners are in place before the order request goes out, and the list itself
        // arrives later through RefreshUI.
        InitListener();
        //请求订单列表
        OrderModule.getInstance().SendGetOrderMethod();
        //Analysis 打点
        AppsflyerMgr.getInstance().LogEvent(this, "Pageshow_Store", null);
        FirebaseMgr.getInstance().LogEvent("Pageshow_Store", null);
    }

    /**
     * Draws the layout behind a transparent status bar and gives the navigation bar a black
     * background.
     */
    private void InitBarColor() {
        Window window = getWindow();
        window.setNavigationBarColor(Color.BLACK);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void InitListener() {
        binding.itemVip.imageView30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first VIP product is used, and its claim_status picks the action.
                // Status 0 starts a purchase and status 1 requests the bonus for its order_id. Any
                // other value, such as 2 (shown as Claim tomorrow), does nothing.
                ResOrderList.Product resProduct = resOrderList.data.vip.get(0);
                if (resProduct.claim_status == 0) {
                    //支付下单
                    TopUpActivity.this.ShowLoading();
                    NetMgr.getInstance().ShowLoading();
                    XBillingClient.getInstance().resProduct = resProduct;
                    // The trailing 2 is passed unchanged by every order made on this screen.
                    OrderModule.getInstance().SendOrderMakeOrder(resProduct.gear_id, NetConfig.is_sendBox, 2);
                    //Appsflyer 打点
                    Map<String, Object> eventValues = new HashMap<>();
                    eventValues.put("goodsid", String.valueOf(resProduct.gear_id));
                    eventValues.put("goods_name", String.valueOf(resProduct.current_game_currency));
                    AppsflyerMgr.getInstance().LogEvent(TopUpActivity.this, "Click_Goods", eventValues);

                    //Firebase 打点
                    Bundle bundle = new Bundle();
                    bundle.putInt("goodsid", resProduct.gear_id);
                    bundle.putInt("goods_name", resProduct.current_game_currency);
                    FirebaseMgr.getInstance().LogEvent("Click_Goods", null);
                    //appsflyer打点
                    AppsflyerMgr.getInstance().LogEventBefore(resProduct);
                }else if(resProduct.claim_status==1){
                    //领取
                    NetMgr.getInstance().ShowLoading();
                    // A claim opens only the NetMgr loading indicator, not this activity's spinner
                    // or timer.
                    OrderModule.getInstance().SendOrderGetVipClaim(resProduct.gear_id, resProduct.order_id);
                }
            }
        });
        binding.itemOnce.textView36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i(String.valueOf(XBillingClient.getInstance().IsTopUpIng));
                // A purchase already in progress turns this tap into a no-op. The flag is set only
                // after this check passes, and the coin grid shares the same flag.
                if (XBillingClient.getInstance().IsTopUpIng){
                    return;
                }
                TopUpActivity.this.ShowLoading();
                XBillingClient.getInstance().IsTopUpIng=true;
                //支付下单
                XBillingClient.getInstance().resProduct=resOrderList.data.once.get(0);
                OrderModule.getInstance().SendOrderMakeOrder(resOrderList.data.once.get(0).gear_id, NetConfig.is_sendBox, 2);
                //appsflyer打点
                AppsflyerMgr.getInstance().LogEventBefore(resOrderList.data.once.get(0));
                //Appsflyer 打点
                ResOrderList.Product resProduct = resOrderList.data.once.get(0);
                Map<String, Object> eventValues = new HashMap<>();
                eventValues.put("goodsid", String.valueOf(resProduct.gear_id));
                eventValues.put("goods_name", String.valueOf(resProduct.current_game_currency));
                AppsflyerMgr.getInstance().LogEvent(TopUpActivity.this, "Click_Goods", eventValues);

                //Firebase 打点
                Bundle bundle = new Bundle();
                bundle.putInt("goodsid", resProduct.gear_id);
                bundle.putInt("goods_name", resProduct.current_game_currency);
                FirebaseMgr.getInstance().LogEvent("Click_Goods", null);

            }
        });
        binding.ivTopupReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Resetting the flag on leaving keeps a purchase still marked as running from
                // blocking taps the next time the store opens.
                XBillingClient.getInstance().IsTopUpIng=false;
            }
        });
    }

    /**
     * Runs on the posting thread and refreshes both cards on every delivery. The grid is built
     * from the first list only, and later lists leave it as it was first built.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "onGetOrderMethod")
    public void RefreshUI(ResOrderList order) {
        // Swaps the progress bar for the content once the data has arrived.
        binding.progressBar4.setVisibility(View.GONE);
        NetMgr.getInstance().HideLoading();
        binding.scrollviewRoot.setVisibility(View.VISIBLE);
        resOrderList = order;
        RefreshVip();
        RefershOnce();
        binding.recyclerViewTopup.setVisibility(View.GONE);
        binding.recyclerViewTopup.setVisibility(View.VISIBLE);
        // The grid, its adapter, its click handler and its decoration are created only while
        // adapter is null, so the adapter is never refilled afterwards.
        if (adapter == null) {
            ArrayList<TopUpListBean> products = new ArrayList<>();
            for (int i = 0; i < order.data.coin.size(); i++) {
                TopUpListBean product = new TopUpListBean();
                product.product = order.data.coin.get(i);
                products.add(product);
            }
            RecyclerView rv = (RecyclerView) binding.recyclerViewTopup;
            adapter = new TopUpItemAdapter(products);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(TopUpActivity.this, 2);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rv.setLayoutManager(gridLayoutManager);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<TopUpListBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<TopUpListBean, ?> adapter, @NonNull View view, int position) {
                    TopUpListBean item = TopUpActivity.this.adapter.getItems().get(position);
                    // Uses the same in-progress guard as the first-purchase card, checked before
                    // any spinner is shown or any order is started.
                    if (XBillingClient.getInstance().IsTopUpIng) {
                        return;
                    }
                    TopUpActivity.this.ShowLoading();

                    XBillingClient.getInstance().IsTopUpIng=true;
                    final ResOrderList.Product resProduct = item.product;
                    NetMgr.getInstance().ShowLoading();
                    XBillingClient.getInstance().resProduct = item.product;
                    OrderModule.getInstance().SendOrderMakeOrder(item.product.gear_id, NetConfig.is_sendBox, 2);
                    //Appsflyer 打点
                    Map<String, Object> eventValues = new HashMap<>();
                    eventValues.put("goodsid", String.valueOf(resProduct.gear_id));
                    eventValues.put("goods_name", String.valueOf(resProduct.current_game_currency));
                    AppsflyerMgr.getInstance().LogEvent(TopUpActivity.this, "Click_Goods", eventValues);

                    //Firebase 打点
                    Bundle bundle = new Bundle();
                    bundle.putInt("goodsid", resProduct.gear_id);
                    bundle.putInt("goods_name", resProduct.current_game_currency);
                    FirebaseMgr.getInstance().LogEvent("Click_Goods", null);
                    AppsflyerMgr.getInstance().LogEventBefore(item.product);
                    KLog.i("onClick:" + position);
                }
            });
            int px = dpToPx(120);
            // Sizes the list by hand at 120 dp per row plus one spare row. For example, 5 coin
            // products give ceil(5 / 2.0) + 1 = 4 rows, so the height is 4 × 120 dp converted to
            // pixels.
            double v = Math.ceil(order.data.coin.size() / 2.0) + 1;
            ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
            layoutParams.height = px * (int) v;
            rv.setLayoutParams(layoutParams);
            rv.addItemDecoration(new ItemDecoration());
        }
    }

    private void RefreshVip() {
        // Assumes the VIP list has at least one entry, because unlike the first-purchase list it
        // is not checked for empty.
        ResOrderList.Product resVip = resOrderList.data.vip.get(0);
        // For example, 100 coins now plus 200 bonus coins shows "300 Total/30 Days", and a
        // discount of 20 later shows "Up to 20%".
        binding.itemVip.textView26.setText(String.format("%s Total/30 Days", resVip.current_game_currency + resVip.giving_game_currency));
        binding.itemVip.textView27.setText(Html.fromHtml(String.format("Get <font color='#FFFF00'>%s</font> Coins immediately", resVip.current_game_currency)));
        binding.itemVip.textView28.setText(Html.fromHtml(String.format("Claim <font color='#FFFF00'>%s</font> bonus in 30 days", resVip.giving_game_currency)));
        binding.itemVip.textView29.setText("$" + resVip.amount);
        binding.itemVip.textView29.setTextColor(getColor(R.color.zhu6318));
        binding.itemVip.textView30.setText(String.format("Up to %s%%", resVip.discount));
        // These lines set the claim_status 0 state with the price and buy image showing. Status 1
        // then relabels the price as Claim Bonus, and status 2 also hides the image that carries
        // the tap handler.
        binding.itemVip.imageView30.setVisibility(View.VISIBLE);
        if (resVip.claim_status == 1){
            binding.itemVip.imageView30.setVisibility(View.VISIBLE);
            binding.itemVip.textView30.setVisibility(View.INVISIBLE);
            binding.itemVip.imageView31.setVisibility(View.INVISIBLE);
            binding.itemVip.textView29.setText("Claim Bonus");
            binding.itemVip.textView29.setTextColor(getColor(R.color.zhu6318));
        }else if (resVip.claim_status ==2){
            binding.itemVip.imageView30.setVisibility(View.INVISIBLE);
            binding.itemVip.textView30.setVisibility(View.INVISIBLE);
            binding.itemVip.imageView31.setVisibility(View.INVISIBLE);
            binding.itemVip.textView29.setText("Claim tomorrow");
            binding.itemVip.textView29.setTextColor(getColor(R.color.redE4c));
        }

    }

    private void RefershOnce() {
        // An empty list hides the whole card, which also stops its tap handler from reaching
        // once.get(0).
        if (resOrderList.data.once.size() > 0) {
            ResOrderList.Product resProduct = resOrderList.data.once.get(0);
            String format = String.format("First-time Purchase +%s%%", resProduct.discount);
            binding.itemOnce.textView32.setText(format);
            binding.itemOnce.textView33.setText(String.valueOf(resProduct.current_game_currency));
            // The bonus is the coin count scaled by the discount percentage: for example, 500
            // coins with a discount of 20 gives "+100 Bonus".
            format = String.format("+%s Bonus", resProduct.current_game_currency * resProduct.discount / 100);
            binding.itemOnce.textView35.setText(format);
            binding.itemOnce.textView36.setText("$" + resProduct.amount);
        } else {
            binding.itemOnce.getRoot().setVisibility(View.GONE);
        }

    }

    /**
     * Converts using the horizontal physical dpi over the 160-dpi baseline rather than the density
     * bucket, so at an xdpi of 320, 26 dp becomes 52 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Shows a modal spinner that neither the back key nor an outside tap can close, then arms a
     * 360000 ms (six-minute) timer that hides it if no recharge event arrives first.
     */
    private void ShowLoading() {
        loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asLoading("", LoadingPopupView.Style.Spinner)
                .show();
        // Cancelling first means repeated shows leave a single pending hide, timed from the latest
        // show.
        mHandler.removeCallbacks(hideLoadingTask);
        mHandler.postDelayed(hideLoadingTask, 360000);
    }

    private void HideLoading() {
        // Cancels the timer so that an early hide is not followed by a stale second one.
        mHandler.removeCallbacks(hideLoadingTask);
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    /**
     * Posting to the main looper makes the dismiss run on the UI thread, whatever thread delivered
     * the event.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "on_recharge_success")
    public void OnSuccessRecharge(String json) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                HideLoading();
            }
        });
    }

    /**
     * A failure closes the spinner the same way a success does.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "ON_RECHARGE_FAIL")
    public void OnFailRecharge(String code) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                HideLoading();
            }
        });
    }
}
