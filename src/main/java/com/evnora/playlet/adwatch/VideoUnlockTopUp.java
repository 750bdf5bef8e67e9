/*
 * A bottom popup for unlocking the current chapter, where the viewer can buy a timed offer, a
 * first-purchase pack, a coin pack from a list, or a subscription. onCreate registers on the
 * EventBus, binds the views and draws the chapter price and balance from TheaterModule and
 * AccountModule. It then asks OrderModule for the quick-pay products; the onGetOrderMethod event
 * fills the offer, first-purchase and coin-list areas. Each buy path shows a blocking spinner,
 * sets the shared XBillingClient flag and product, stores goods ids on OrderModule, logs analytics
 * and places the order. Recharge success hides the spinner, and subscription or free-series events
 * close the popup; on dismiss a special offer can reopen as its own popup.
 */
package com.evnora.playlet.adwatch;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.R;
import com.evnora.playlet.adwatch.adapter.UnlockTopUpAdapter;
import com.evnora.playlet.api.request.OrderData;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.common.CountdownTimerView;
import com.evnora.playlet.common.OnCountdownFinishListener;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.topup.TopUpActivityNew;
import com.evnora.playlet.topup.bean.TopUpListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Views come from the bottom_watch_topup layout and are bound in InitUI, so every view field stays
 * null until onCreate has run.
 */
public class VideoUnlockTopUp extends BottomPopupView {
    private TextView txtTag;
    private ImageView imgTag;
    private TextView txtCoins;
    private TextView txtBonus;
    private TextView txtPrice;
    private ImageView btnClickOffer;
    private CountdownTimerView countdownTimerView;
    private ConstraintLayout itemOffer;
    private TextView txtYouHave;
    private TextView txtStore;
    private ImageView btnSub;
    private TextView txtSub;
    /**
     * Set to 0 at the start of each Refresh and raised to 1 by GetDisCountPrice only when the
     * chapter's special discount lowered the price; Refresh's branches read it to pick the
     * special-discount banner over the normal tag.
     */
    public int showTagType = 0;
    /**
     * Bound to the looper of the thread that builds the popup; it only carries the spinner timeout
     * posted by ShowLoading.
     */
    private Handler mHandler = new Handler();
    // Single instance so the pending timeout can actually be removed
    private final Runnable hideLoadingRunnable = this::HideLoading;
    private TextView txtTag_biao;
    /**
     * The last list delivered by onGetOrderMethod; it stays null until that event arrives, and the
     * first-purchase click reads its first once product.
     */
    private ResOrderList resOrderList;
    private ConstraintLayout title_biao;
    private ConstraintLayout layoutSpecial;
    private TextView txtSpecialDiscount;
    /**
     * A String.format template for SetTag: with 20 it yields the HTML "Member 20% off", with the
     * number in a font colour, since %% prints a literal percent sign.
     */
    private String memberDiscount = "Member <font color='#FFF0B0'>%s%%</font> off";
    /**
     * The same kind of template, filled with the series special_discount_en by
     * ShowTimeSpecialDiscount.
     */
    private String SeriesDiscount = "New Series <font color='#FFF0B0'>%s%%</font> off";
    private CountdownTimerView countdownTimerView_tag;
    /**
     * Set by a recharge-success event so that onDismiss does not open the special-offer popup
     * after a completed purchase.
     */
    private boolean isTopUpFinish;
    /**
     * Created by the first RefreshCoin call; later calls only swap its items, so the click
     * listener is attached once.
     */
    private UnlockTopUpAdapter adapter;
    /**
     * Replaced by each ShowLoading call; HideLoading dismisses whichever instance was created
     * last.
     */
    public LoadingPopupView loadingPopup;

    public VideoUnlockTopUp(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_watch_topup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registration comes before the order request at the end of onCreate, so the
        // onGetOrderMethod reply cannot arrive before this popup listens for it.
        EventBus.getDefault().register(this);
        // initData binds the views through InitUI, which must happen before initListener and
        // Refresh touch those fields.
        initData();
        initListener();
        Refresh();

        // Both flags are cleared on every open, so a purchase left marked in progress by an
        // earlier popup does not block the buttons here.
        isTopUpFinish = false;
        XBillingClient.getInstance().IsTopUpIng = false;
        XBillingClient.getInstance().Init(getActivity());
        // The quick-pay product list requested here comes back through the onGetOrderMethod
        // subscriber RefreshUI.
        OrderModule.getInstance().SendGetOrderMethodNew(OrderModule.POSITION_QUICK_PAY);

        //UM
        ResTheaterDetailNew o = TheaterModule.getInstance().resTheaterDetailNew;
        // The theater detail and the current chapter are dereferenced without checks, so
        // TheaterModule must have them loaded before this popup is shown.
        String theater_name = o.data.theater_name;
        String theater_id = String.valueOf(o.data.theater_id);

        int _pos = TheaterModule.getInstance().curPlayChapter;
        ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(_pos);
        UMManager.getInstance().onEventPlayStoreView(theater_name, theater_id, chapter.chapter_title, String.valueOf(chapter.chapter_id), String.valueOf(chapter.price));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The offer countdown is stopped so it does not keep ticking for a popup that no longer
        // exists.
        countdownTimerView.stopTimer();
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().unregister(this);
        countdownTimerView.stopTimer();

        // IsPopSpecialOfferView is set true by RefreshOfferItem only when an offer exists but has
        // expired and the balance cannot unlock the chapter; a finished recharge suppresses the
        // follow-up popup.
        if (OrderModule.getInstance().IsPopSpecialOfferView && !isTopUpFinish) {
            OrderModule.getInstance().OpenPopOffer(getActivity(), OrderModule.getInstance().resOrderMatrix_unLock, null);
        }
    }

    private void initData() {
        // The popup-shown event goes both to AppsFlyer through LogEvent, which adds the theater
        // and chapter ids, and to Firebase.
        LogEvent("Popshow_Quickrecharge", null);
        FirebaseMgr.getInstance().LogEventWithTheater("Popshow_Quickrecharge", null);
        InitUI();
    }

    private void InitUI() {
        txtTag = findViewById(R.id.textView31);
        imgTag = findViewById(R.id.imageView21);
        txtCoins = findViewById(R.id.textView331);
        txtBonus = findViewById(R.id.textView351);
        txtPrice = findViewById(R.id.textView361);
        btnClickOffer = findViewById(R.id.imageView371);
        countdownTimerView = findViewById(R.id.countdownTimerView);
        itemOffer = findViewById(R.id.constraintLayout4);
        txtYouHave = findViewById(R.id.textView_200);
        txtStore = findViewById(R.id.textView57);
        btnSub = findViewById(R.id.imageView40);
        txtSub = findViewById(R.id.textView110);
        txtTag_biao = findViewById(R.id.txtTag);
        title_biao = findViewById(R.id.title_biao);
        layoutSpecial = findViewById(R.id.layoutSpecial);
        txtSpecialDiscount = findViewById(R.id.textView115);

        countdownTimerView_tag = findViewById(R.id.countdownTimerView1);
    }

    private void initListener() {
        findViewById(R.id.iv_video_list_close1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The buy button of the first-purchase block; it orders the first once product of
        // resOrderList, so it depends on RefreshUI having stored a list.
        findViewById(R.id.imageView37).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // IsTopUpIng is shared by every buy path, so a second tap, or a tap on another
                // product while an order is pending, is ignored.
                if (XBillingClient.getInstance().IsTopUpIng) {
                    return;
                }
                ShowLoading();

                XBillingClient.getInstance().IsTopUpIng = true;
                XBillingClient.getInstance().resProduct = resOrderList.data.once.get(0);

                ResOrderList.Product resProduct = resOrderList.data.once.get(0);

                // OrderModule keeps the goods id and coin amount of the product being bought; each
                // buy path overwrites them before ordering.
                OrderModule.getInstance().goodsid = String.valueOf(resProduct.gear_id);
                OrderModule.getInstance().goods_name = String.valueOf(resProduct.current_game_currency);

                // 埋点
                Map<String, Object> log = new HashMap<>();
                log.put("goodsid", String.valueOf(resProduct.gear_id));
                log.put("goods_name", String.valueOf(resProduct.current_game_currency));
                LogEvent("Click_Quickrechargegoods", log);

                Bundle logMini = new Bundle();
                logMini.putInt("goodsid", resProduct.gear_id);
                logMini.putInt("goods_name", resProduct.current_game_currency);
                FirebaseMgr.getInstance().LogEventWithTheater("Click_Quickrechargegoods", logMini);

                OrderModule.getInstance().SendOrderMakeOrder(new OrderData(OrderModule.POSITION_QUICK_PAY, 1, "inapp", resProduct.pay_type, resProduct.gear_id, "", "", "", "", 0, 0, resProduct.GetOfferId()));
                AppsflyerMgr.getInstance().LogEventBefore(resProduct);


                //um
                ResTheaterDetailNew tmp3 = TheaterModule.getInstance().resTheaterDetailNew;
                String theater_id = String.valueOf(tmp3.data.theater_id);
                String theater_name = tmp3.data.theater_name;

                int _pos = TheaterModule.getInstance().curPlayChapter;
                ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(_pos);

                UMManager.getInstance().onEventStoreClick("Play", resProduct.amount, resProduct.gear_id, theater_name, theater_id, chapter.chapter_title, String.valueOf(chapter.chapter_id));
            }
        });
        btnClickOffer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is chosen from offerProductType: 1 selects the new-user offer timer and
                // any other value the old-user one.
                String key = OrderModule.getInstance().offerProductType == 1 ? "Special_offer_time_new" : "Special_offer_time_old";
                // An expired or missing offer gives 0 here, so the tap only shows a toast and no
                // order or spinner is started.
                if (GetMillisInFuture(key) <= 0) {
                    ToastUtils.showShort("The discount has expired!");
                    return;
                }

                if (XBillingClient.getInstance().IsTopUpIng) {
                    return;
                }
                ShowLoading();

                XBillingClient.getInstance().IsTopUpIng = true;
                // Not null at this point, because GetMillisInFuture returns 0 when there is no
                // offer and that case has already returned.
                ResOrderList.Product resProduct = GetShowProductOffer();
                OnClickOffer(resProduct);

                //um
                ResTheaterDetailNew tmp3 = TheaterModule.getInstance().resTheaterDetailNew;
                String theater_id = String.valueOf(tmp3.data.theater_id);
                String theater_name = tmp3.data.theater_name;

                int _pos = TheaterModule.getInstance().curPlayChapter;
                ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(_pos);

                UMManager.getInstance().onEventStoreClick("Play", resProduct.amount, resProduct.gear_id, theater_name, theater_id, chapter.chapter_title, String.valueOf(chapter.chapter_id));
            }
        });
        txtStore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TopUpActivityNew.start(getActivity());
            }
        });
        btnSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is shown before the product list may have to be fetched, so it also
                // covers the network wait.
                ShowLoading();

                // With no cached list the shop-position list is requested, and OnBtnSub runs when
                // the onGetOrderMethod_3 event arrives; with a cached list it is called at once.
                if (OrderModule.getInstance().resOrderList == null) {
                    OrderModule.getInstance().SendGetOrderMethodNew(OrderModule.POSITION_SHOP);
                } else {
                    OnBtnSub(null);
                }
            }
        });
    }

    @Subscriber(mode = ThreadMode.POST, tag = "onGetOrderMethod_3")
    private void OnBtnSub(ResOrderList event) {
        ResOrderList resOrderList = OrderModule.getInstance().resOrderList;
        // Only the first subscription product is ordered; with none listed, nothing is ordered or
        // logged.
        if (resOrderList.data.subscription != null && resOrderList.data.subscription.size() > 0) {
            NetMgr.getInstance().ShowLoading();
            ResOrderList.Product resProduct = resOrderList.data.subscription.get(0);
            XBillingClient.getInstance().resProduct = resProduct;

            OrderModule.getInstance().SendOrderMakeOrderSub(new OrderData(OrderModule.POSITION_SHOP, 3, "subs", resProduct.pay_type, resProduct.gear_id, "", "", "", "", 0, 0, resProduct.GetOfferId()));

            Map<String, Object> log = new HashMap<>();
            log.put("goodsid", String.valueOf(resProduct.gear_id));
            log.put("goods_name", String.valueOf(resProduct.current_game_currency));
            log.put("From", String.valueOf(1));
            AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_Subscribe", log);

            Bundle logMini = new Bundle();
            logMini.putInt("goodsid", resProduct.gear_id);
            logMini.putInt("goods_name", resProduct.current_game_currency);
            logMini.putInt("From", 1);
            FirebaseMgr.getInstance().LogEvent("Click_Subscribe", null);

            AppsflyerMgr.getInstance().LogEventBefore(resProduct);

            //UM
            UMManager.getInstance().onEventVIPClick("Play");
        }
    }

    /**
     * The offer purchase path: the same bookkeeping, analytics and quick-pay order as the other
     * coin buttons, for the product passed in.
     */
    private void OnClickOffer(ResOrderList.Product resProduct) {
        XBillingClient.getInstance().resProduct = resProduct;
        OrderModule.getInstance().goodsid = String.valueOf(resProduct.gear_id);
        OrderModule.getInstance().goods_name = String.valueOf(resProduct.current_game_currency);

        // 埋点
        Map<String, Object> log = new HashMap<>();
        log.put("goodsid", String.valueOf(resProduct.gear_id));
        log.put("goods_name", String.valueOf(resProduct.current_game_currency));
        LogEvent("Click_Quickrechargegoods", log);

        Bundle logMini = new Bundle();
        logMini.putInt("goodsid", resProduct.gear_id);
        logMini.putInt("goods_name", resProduct.current_game_currency);
        FirebaseMgr.getInstance().LogEventWithTheater("Click_Quickrechargegoods", logMini);

        OrderModule.getInstance().SendOrderMakeOrder(new OrderData(OrderModule.POSITION_QUICK_PAY, 1, "inapp", resProduct.pay_type, resProduct.gear_id, "", "", "", "", 0, 0, resProduct.GetOfferId()));
        AppsflyerMgr.getInstance().LogEventBefore(resProduct);
    }

    /**
     * Redraws the price line, the tag or special-discount banner, the subscription button and the
     * balance line from the current chapter and user data; it runs on open, on OnUserBase events
     * and when the discount countdown ends.
     */
    private void Refresh() {
        showTagType = 0;
        // The tag and the special banner are hidden first, so only the views the branches below
        // turn on stay visible after a refresh.
        ShowTag(false);
        ShowTimeSpecialDiscount(false);

        int _pos = TheaterModule.getInstance().curPlayChapter;
        ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(_pos);
        ResTheaterDetailNew detailNew = TheaterModule.getInstance().resTheaterDetailNew;
        ResUserBase.UserBaseVo userBaseVo = AccountModule.getInstance().resUserBase.data;

        int price = 0;
        // For prefecture_type 2 a subscribed user is charged from subscription_price, but the
        // struck-through reference price is still chapter.price; every other case discounts
        // chapter.price itself.
        if (detailNew.data.prefecture_type == 2) {
            if (userBaseVo.is_subscription == 1) {
                price = GetDisCountPrice(chapter.subscription_price);
                RefreshPriceDes(chapter.price, price);
            } else {
                price = GetDisCountPrice(chapter.price);

                RefreshPriceDes(chapter.price, price);
            }
        } else {
            price = GetDisCountPrice(chapter.price);
            RefreshPriceDes(chapter.price, price);
        }

        // This runs after GetDisCountPrice, so showTagType already shows whether the special
        // discount applied.
        if (detailNew.data.prefecture_type == 1) {
            if (showTagType == 1) {
                title_biao.setVisibility(View.VISIBLE);
                ShowTimeSpecialDiscount(true);
            } else {
                title_biao.setVisibility(View.GONE);
            }
        } else if (detailNew.data.prefecture_type == 2) {
            if (userBaseVo.is_subscription == 1) {
                title_biao.setVisibility(View.VISIBLE);

                if (showTagType == 1) {
                    ShowTimeSpecialDiscount(true);
                } else {
                    SetTag(detailNew.data.subscription_discount_en, memberDiscount);
                }
            } else {
                // Non-subscribers in type 2 see the member-discount tag plus the subscribe button
                // unless the special discount is active.
                if (showTagType == 1) {
                    title_biao.setVisibility(View.VISIBLE);
                    ShowTimeSpecialDiscount(true);
                } else {
                    SetTag(detailNew.data.subscription_discount_en, memberDiscount);
                    ShowSubBtnTag(true);
                }
            }
        } else if (detailNew.data.prefecture_type == 3) {
            if (showTagType == 1) {
                ShowTimeSpecialDiscount(true);
            } else {
                // ShowSubBtnTag runs before SetTag here, so an empty tag_title makes SetTag hide
                // the subscribe button again.
                ShowSubBtnTag(true);
                SetTag(0, "");
            }
        }

        // Shows the user's coin and bonus balances, for example "120 Coins  |  30 Bonus".
        String str = String.format("%s Coins  |  %s Bonus", userBaseVo.coins, userBaseVo.bouns);
        ((TextView) findViewById(R.id.textView_2)).setText(str);

        // The balance label depends on whether TheaterModule judges the current balance enough to
        // unlock the chapter at this position.
        if (TheaterModule.getInstance().isEnoughUnlock(_pos)) {
            txtYouHave.setText("You Have: ");
        } else {
            txtYouHave.setText("Insufficient balance: ");
        }
    }

    /**
     * Shows price2 as the price; when it differs from price1, price1 is put in front, struck
     * through and greyed.
     */
    private void RefreshPriceDes(int price1, int price2) {
        // Example: 60 and 40 give "60 40 Coins or Bonus", with the span covering indexes 0 to 2,
        // because the text starts with str, so indexOf always finds it at 0.
        if (price1 != price2) {
            String str = String.valueOf(price1);
            String str1 = price2 + " " + "Coins or Bonus";
            String originalText = str + " " + str1;

            // 创建SpannableString
            SpannableString spannableString = new SpannableString(originalText);

            // 原价加删除线并变色
            int phoneNumberStartIndex = originalText.indexOf(str);
            int phoneNumberEndIndex = phoneNumberStartIndex + str.length();
            spannableString.setSpan(
                    new StrikethroughSpan(),
                    phoneNumberStartIndex,
                    phoneNumberEndIndex,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(ColorUtils.getColor(R.color.app_color_line)),
                    phoneNumberStartIndex,
                    phoneNumberEndIndex,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) findViewById(R.id.textView_1)).setText(spannableString);

        } else {
            // Without a discount only the single price is shown, for example " 60 Coins or Bonus"
            // with a leading space.
            String str = String.format(" %s Coins or Bonus", price1);
            ((TextView) findViewById(R.id.textView_1)).setText(str);
        }
    }

    /**
     * Returns the chapter's special_discount_price in place of price while the discount is still
     * running and cheaper, and records that in showTagType.
     */
    private int GetDisCountPrice(int price) {
        int _pos = TheaterModule.getInstance().curPlayChapter;
        ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(_pos);

        // special_discount_end_time is in seconds, so the current time is taken in seconds too.
        long curTime = System.currentTimeMillis() / 1000L;
        if (chapter.special_discount_end_time > curTime) {
            // A special price that is not below the given price is ignored and showTagType stays
            // 0; for example, a subscription price of 30 against a special price of 40 stays 30.
            if (price > chapter.special_discount_price) {
                price = chapter.special_discount_price;
                showTagType = 1;
            }
        }
        return price;
    }

    @Subscriber(mode = ThreadMode.POST, tag = "OnUserBase")
    private void Refresh2(ResUserBase resUserBase) {
        Refresh();
    }

    @Subscriber(mode = ThreadMode.POST, tag = "onGetOrderMethod")
    public void RefreshUI(ResOrderList event) {
        // Stored for the first-purchase click, which reads its first once product.
        resOrderList = event;

        // Cleared before RefreshOfferItem, which sets it to true again only when the expired-offer
        // case applies.
        OrderModule.getInstance().IsPopSpecialOfferView = false;

        RefreshOfferItem();

        // The first-purchase block is hidden when the list has no once product.
        if (resOrderList.data.once == null || resOrderList.data.once.size() == 0) {
            findViewById(R.id.constraintLayout3).setVisibility(View.GONE);
        } else {
            RefreshOnce(resOrderList.data.once.get(0));
        }

        RefreshCoin(resOrderList.data.coin);
    }

    /**
     * Shows the offer card while the first quick-pay offer still has time left; otherwise it hides
     * the card and decides whether onDismiss should open the offer popup.
     */
    private void RefreshOfferItem() {

        ResOrderList.Product resProduct = GetShowProductOffer();

        if (resProduct != null) {
            String key = OrderModule.getInstance().offerProductType == 1 ? "Special_offer_time_new" : "Special_offer_time_old";

            if (GetMillisInFuture(key) > 0) {
                itemOffer.setVisibility(View.VISIBLE);

                if (resProduct.discount > 0) {
                    txtTag.setVisibility(View.VISIBLE);
                    imgTag.setVisibility(View.VISIBLE);
                    String str = String.format("Limited time offer+%s%%", resProduct.discount);
                    txtTag.setText(str);
                } else {
                    txtTag.setVisibility(View.INVISIBLE);
                    imgTag.setVisibility(View.INVISIBLE);
                }

                txtCoins.setText(String.valueOf(resProduct.current_game_currency));

                if (resProduct.discount > 0) {
                    // The bonus uses integer division: 500 coins at 20 gives 100, and 333 at 15
                    // gives 4995 / 100 = 49.
                    int bonus = resProduct.current_game_currency * resProduct.discount / 100;
                    String str2 = String.format("+%s Bonus", bonus);
                    txtBonus.setText(str2);
                } else {
                    txtBonus.setText("Special offer");
                }

                txtPrice.setText(resProduct.amount_title_new);

                ShowTimerItem(key);

                // The return keeps the expired-offer handling below from touching
                // IsPopSpecialOfferView while the card is shown.
                return;
            }
        }

        itemOffer.setVisibility(View.GONE);

        // With no offer, or offerProductType 0, the flag keeps the false that RefreshUI set.
        if (OrderModule.getInstance().offerProductType == 0 || resProduct == null) {
            return;
        }

        int _pos = TheaterModule.getInstance().curPlayChapter;
        // An expired offer is flagged for the follow-up popup only when the balance is not enough
        // to unlock the chapter.
        if (TheaterModule.getInstance().isEnoughUnlock(_pos)) {
            OrderModule.getInstance().IsPopSpecialOfferView = false;
        } else {
            OrderModule.getInstance().IsPopSpecialOfferView = true;
        }
    }

    /**
     * Fills the first-purchase block from the product; with 1000 coins at a discount of 10 it
     * shows "First-time Purchase +10%" and "+100 Bonus".
     */
    private void RefreshOnce(ResOrderList.Product resProduct) {
        findViewById(R.id.constraintLayout3).setVisibility(View.VISIBLE);

        String str = String.format("First-time Purchase +%s%%", resProduct.discount);
        ((TextView) findViewById(R.id.textView32)).setText(str);

        ((TextView) findViewById(R.id.textView33)).setText(String.valueOf(resProduct.current_game_currency));

        int bonus = resProduct.current_game_currency * resProduct.discount / 100;
        String str2 = String.format("+%s Bonus", bonus);
        ((TextView) findViewById(R.id.textView35)).setText(str2);

        ((TextView) findViewById(R.id.textView36)).setText(resProduct.amount_title_new);
    }

    /**
     * Rebuilds the horizontal coin-pack list, wrapping each product in a TopUpListBean in the
     * server's order.
     */
    private void RefreshCoin(List<ResOrderList.Product> list) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView2);

        // A new horizontal layout manager is set on every call, replacing the previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<TopUpListBean> shortVideList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TopUpListBean topUpListBean = new TopUpListBean();
            topUpListBean.product = list.get(i);
            shortVideList.add(topUpListBean);
        }

        if (adapter == null) {
            adapter = new UnlockTopUpAdapter(shortVideList);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<TopUpListBean>() {
                @Override
                public void onClick(BaseQuickAdapter<TopUpListBean, ?> adapter, View view, int position) {
                    // The item is read from the adapter when the tap happens, so after setItems it
                    // is the replaced list that is used.
                    TopUpListBean topUpListBean = adapter.getItems().get(position);

                    if (XBillingClient.getInstance().IsTopUpIng) {
                        return;
                    }
                    ShowLoading();

                    XBillingClient.getInstance().IsTopUpIng = true;
                    XBillingClient.getInstance().resProduct = topUpListBean.product;

                    // 埋点
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsid", String.valueOf(topUpListBean.product.gear_id));
                    map.put("goods_name", String.valueOf(topUpListBean.product.current_game_currency));
                    OrderModule.getInstance().goodsid = String.valueOf(topUpListBean.product.gear_id);
                    OrderModule.getInstance().goods_name = String.valueOf(topUpListBean.product.current_game_currency);
                    LogEvent("Click_Quickrechargegoods", map);

                    Bundle logMini = new Bundle();
                    logMini.putInt("goodsid", topUpListBean.product.gear_id);
                    logMini.putInt("goods_name", topUpListBean.product.current_game_currency);
                    FirebaseMgr.getInstance().LogEventWithTheater("Click_Quickrechargegoods", logMini);

                    OrderModule.getInstance().SendOrderMakeOrder(new OrderData(OrderModule.POSITION_QUICK_PAY, 1, "inapp", topUpListBean.product.pay_type, topUpListBean.product.gear_id, "", "", "", "", 0, 0, topUpListBean.product.GetOfferId()));
                    AppsflyerMgr.getInstance().LogEventBefore(topUpListBean.product);

                    //um
                    ResTheaterDetailNew tmp3 = TheaterModule.getInstance().resTheaterDetailNew;
                    String theater_id = String.valueOf(tmp3.data.theater_id);
                    String theater_name = tmp3.data.theater_name;

                    int _pos = TheaterModule.getInstance().curPlayChapter;
                    ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(_pos);
                    UMManager.getInstance().onEventStoreClick("Play", topUpListBean.product.amount, topUpListBean.product.gear_id, theater_name, theater_id, chapter.chapter_title, String.valueOf(chapter.chapter_id));
                }
            });
        } else {
            // Later refreshes keep the adapter and its listener and only swap the data.
            adapter.setItems(shortVideList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call builds and shows a new modal spinner that back presses and outside touches cannot
     * close.
     */
    private void ShowLoading() {
        loadingPopup = (LoadingPopupView) new XPopup.Builder(getActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asLoading("", LoadingPopupView.Style.Spinner);
        loadingPopup.show();

        // Removing first keeps a single timeout pending; a new call restarts it at 6 * 60 * 1000 =
        // 360000 ms, six minutes, after which HideLoading runs on its own.
        mHandler.removeCallbacks(hideLoadingRunnable);
        mHandler.postDelayed(hideLoadingRunnable, 6 * 60 * 1000);
    }

    @Subscriber(mode = ThreadMode.POST, tag = "on_recharge_success")
    public void OnSuccessRecharge(String msg) {
        // HideLoading is posted to the main looper because it dismisses a view.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                HideLoading();
                Logger.i(msg);
            }
        });

        // Set right away, not inside the posted runnable, so a dismiss that follows straight after
        // already skips the offer popup.
        isTopUpFinish = true;
    }

    @Subscriber(mode = ThreadMode.POST, tag = "on_refresh_sub_success")
    public void OnSubChapter(int chapter) {
        dismiss();
    }

    @Subscriber(mode = ThreadMode.POST, tag = "on_jump_free_series")
    public void onJumpFreeSeries(int adSint) {
        Logger.i("dismiss dismiss");
        dismiss();
    }

    /**
     * Cancels the pending timeout as well, so an early hide does not leave a later timeout firing.
     */
    private void HideLoading() {
        mHandler.removeCallbacks(hideLoadingRunnable);
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    /**
     * Sends an AppsFlyer event with theater_id and chapter_id added to the map, which is created
     * when null and otherwise changed in place.
     */
    private void LogEvent(String eventName, Map<String, Object> data) {
        int _pos = TheaterModule.getInstance().curPlayChapter;
        ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(_pos);
        int theater_id = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id;

        if (data == null) {
            data = new HashMap<>();
        }

        data.put("theater_id", String.valueOf(theater_id));
        data.put("chapter_id", String.valueOf(chapter.chapter_id));

        // The same ids are also stored on OrderModule, so every logged event overwrites them.
        OrderModule.getInstance().theater_id = String.valueOf(theater_id);
        OrderModule.getInstance().chapter_id = String.valueOf(chapter.chapter_id);

        AppsflyerMgr.getInstance().LogEvent(getActivity(), eventName, data);
    }

    /** The first offer of the quick-pay list and its time left (the module keeps the offers per position now). */
    private ResOrderList.Product GetShowProductOffer() {
        List<ResOrderList.Product> offers = OrderModule.getInstance().GetShowProductOffer(OrderModule.POSITION_QUICK_PAY);
        // An empty offer list gives null, and callers have to handle that.
        return offers.isEmpty() ? null : offers.get(0);
    }

    /**
     * Time left in milliseconds comes from the first quick-pay offer, and is 0 when there is none;
     * the key is passed in by callers but the value is taken from the offer alone.
     */
    private long GetMillisInFuture(String key) {
        ResOrderList.Product offer = GetShowProductOffer();
        return offer == null ? 0 : offer.getMillsInFuture();
    }

    private void ShowTimerItem(String tag) {
        long mill = GetMillisInFuture(tag);

        if (mill <= 0) {
            countdownTimerView.stopTimer();
        } else {
            // Counts down from the remaining time in steps of one second.
            countdownTimerView.startTimer(mill, 1000L);
        }
    }


    /**
     * The tag label, the subscribe text and the subscribe button are switched together; INVISIBLE
     * keeps their layout space.
     */
    private void ShowTag(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        txtTag_biao.setVisibility(visibility);
        txtSub.setVisibility(visibility);
        btnSub.setVisibility(visibility);
    }

    /**
     * An empty tag_title hides the tag and the subscribe controls; otherwise the tag is tinted and
     * shows either tag_title, when discount is 0, or tagText filled with the discount and parsed
     * as HTML.
     */
    private void SetTag(int discount, String tagText) {
        ResTheaterDetailNew ret = TheaterModule.getInstance().resTheaterDetailNew;

        boolean _pos0 = ret.data.tag_title.isEmpty();
        if (_pos0) {
            txtTag_biao.setVisibility(View.INVISIBLE);
            txtSub.setVisibility(View.INVISIBLE);
            btnSub.setVisibility(View.INVISIBLE);
        } else {
            txtTag_biao.setVisibility(View.VISIBLE);

            RefreshTagColor(ret.data.tag_color);

            if (discount == 0) {
                txtTag_biao.setText(ret.data.tag_title);
            } else {
                // For example, memberDiscount with 15 gives "Member 15% off" after Html.fromHtml
                // removes the font tag.
                String str = String.format(tagText, discount);
                final Spanned spannedText = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
                txtTag_biao.setText(spannedText);
            }
        }
    }


    private void RefreshTagColor(int colorType) {
        int color = HomeModule.getInstance().GetColorInt(colorType);
        Drawable drawable = txtTag_biao.getBackground();
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background resource.
        drawable.mutate();
        // SRC_IN replaces the background's colour while keeping its shape, using the colour that
        // HomeModule maps to the theater's tag_color.
        drawable.setColorFilter(ColorUtils.getColor(color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Shows or hides the special-discount banner, and when shown restarts its countdown to the
     * chapter's discount end.
     */
    private void ShowTimeSpecialDiscount(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        layoutSpecial.setVisibility(visibility);

        if (isShow) {
            int _pos = TheaterModule.getInstance().curPlayChapter;
            ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().getCurChapterVo(_pos);
            long curTime = System.currentTimeMillis();
            // The end time is in seconds and is scaled to milliseconds: an end 90 seconds from now
            // gives a mill of about 90000.
            long mill = (chapter.special_discount_end_time * 1000L) - curTime;

            // Only special_discount_type 2 shows the offer card's countdownTimerView; every other
            // type sets it to GONE.
            if (chapter.special_discount_type == 2) {
                countdownTimerView.setVisibility(View.VISIBLE);
            } else {
                countdownTimerView.setVisibility(View.GONE);
            }

            // Refresh can run many times while the popup is open, so the running countdown is
            // stopped before a new one starts.
            countdownTimerView_tag.stopTimer(); // 首先停止计时器
            countdownTimerView_tag.startTimer(mill, 1000);

            // When the countdown ends, Refresh runs again; with the end time passed,
            // GetDisCountPrice no longer discounts and showTagType stays 0, so the banner is
            // hidden and the full price returns.
            countdownTimerView_tag.setOnCountdownFinishListener(new OnCountdownFinishListener() {
                @Override
                public void onFinish() {
                    Refresh();
                }
            });

            // The series discount percentage is filled into SeriesDiscount and parsed as HTML for
            // the coloured number.
            String tagText = String.format(SeriesDiscount, TheaterModule.getInstance().resTheaterDetailNew.data.special_discount_en);
            final Spanned spannedText = Html.fromHtml(tagText, Html.FROM_HTML_MODE_LEGACY);
            txtSpecialDiscount.setText(spannedText);
        } else {
            countdownTimerView_tag.stopTimer();
        }
    }

    /**
     * Unlike ShowTag, this leaves the tag label alone and only toggles the subscribe text and
     * button.
     */
    private void ShowSubBtnTag(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        btnSub.setVisibility(visibility);
        txtSub.setVisibility(visibility);
    }
}
