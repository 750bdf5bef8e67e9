/*
 * Shows the bottom sheet that lets a viewer unlock the current chapter of a series in one of three
 * ways: paying coins or bonus, watching a rewarded ad, or subscribing. On creation it binds views,
 * wires click handlers and reads the shared series, chapter and user state from TheaterModule and
 * AccountModule. From that state it renders the price, discount tags, countdown and ad counter,
 * and it renders again when a user-base event arrives or the countdown ends. Unlock and purchase
 * requests go out through module singletons, and tagged EventBus events close the sheet when
 * results come back. The sheet registers with EventBus in onCreate and unregisters in dismiss;
 * closing without a completed unlock may chain into a once-per-day login or free-bonus prompt.
 */
package com.evnora.playlet.adwatch;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.R;
import com.evnora.playlet.activity.adapter.FreeBonusPopView;
import com.evnora.playlet.admob.AdmobManger;
import com.evnora.playlet.admob.RewardAdShowListener;
import com.evnora.playlet.api.request.OrderData;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.api.response.ResTheaterSubChapter;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.common.CountdownTimerView;
import com.evnora.playlet.common.OnCountdownFinishListener;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.login.FaceBookLoginPopView;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.ActivityModule;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.module.LoginModule;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.module.VersionModule;
import com.evnora.playlet.topup.AskSubFragment;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class VideoUnlockView extends BottomPopupView {

    /**
     * Handle to the subscription prompt that the unlock button opens when the series has
     * prefecture_type 3.
     */
    BasePopupView askView;
    /**
     * Handle to the top-up popup opened when the balance is short; OnBtnUnLockNow checks it so
     * another tap while it is showing does not open a second copy.
     */
    BasePopupView xView;


    /**
     * HTML format for the member discount tag: %s takes the discount and %% emits a literal
     * percent sign, so a discount of 20 renders as "Member 20% off" with the number coloured once
     * passed through Html.fromHtml.
     */
    private String memberDiscount = "Member <font color='#FFF0B0'>%s%%</font> off";
    /**
     * Same pattern for the limited-time series discount shown in the special-discount layout.
     */
    private String SeriesDiscount = "New Series <font color='#FFF0B0'>%s%%</font> off";
    private ImageView ivClose;
    private ImageView ivWatch;
    private ImageView ivUnlockNow;
    private ImageView ivAgreeAuto;
    private ImageView btnSub;

    private TextView tvUnlockPrice;
    private TextView tvViewAd;
    private TextView tvUnlockYH;

    private ConstraintLayout title_biao;

    private ImageView imgFree;
    private TextView txtFree;
    private ImageView imgDisCount;
    private TextView txtDisCount;
    private TextView txtSub;

    private TextView txtTag;

    private ConstraintLayout layoutSpecial;
    private ImageView imgSpecialDiscount;
    private TextView txtSpecialDiscount;
    private CountdownTimerView countdownTimerView;

    /**
     * Decides what dismiss does: it stays true when the sheet closes without a completed unlock or
     * subscription, which lets dismiss try the login and free-bonus prompts; each success handler
     * clears it before dismissing.
     */
    boolean isTrue = true;

    private ConstraintLayout watchAdLayout;


    /**
     * Layout inflated by the XPopup base class; every findViewById in initData depends on its ids.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_popup_watch_unlock;
    }

    public VideoUnlockView(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Reset on each creation so an earlier success cannot suppress the follow-up prompts for
        // this showing.
        isTrue = true;
        Logger.i("onCreate_unlock_view");
        // Registration comes before any request is sent, because the user-base request in initData
        // and the unlock requests are answered through the tagged events handled here; dismiss
        // unregisters again.
        EventBus.getDefault().register(this);
        initData();
        initListener();

        //检测本地数据,定义显示界面
        Refresh();


        // Runs after the sheet has been populated, and may immediately stack the subscription
        // prompt on top of it.
        OnBtnUnLockFunc();


        //打点
        FirebaseMgr.getInstance().LogEventWithTheater("Popupshow_Unlock", null);
        UMManager.getInstance().onEventPageView("Unlock");
    }

    @Override
    public void onDestroy() {
        Logger.i("onDestroy_unlock_view");

        EventBus.getDefault().unregister(this);
        super.onDestroy();


    }

    /**
     * Binds every view the renderers touch, so it must run before Refresh; it also defaults
     * auto-unlock to on, starts a user-base refresh and records the impression events.
     */
    private void initData() {
        ivClose = findViewById(R.id.iv_video_list_close);
        tvUnlockPrice = findViewById(R.id.tv_unlock_price);
        tvUnlockYH = findViewById(R.id.tv_unlock_yh);
        ivAgreeAuto = findViewById(R.id.iv_unlock_auto_agree);
        ivWatch = findViewById(R.id.imageView41);
        ivUnlockNow = findViewById(R.id.imageView43);
        tvViewAd = findViewById(R.id.textView47);
        title_biao = findViewById(R.id.title_biao);

        imgFree = findViewById(R.id.imageView39);
        txtFree = findViewById(R.id.textView109);
        imgDisCount = findViewById(R.id.imageView38);
        txtDisCount = findViewById(R.id.textView108);
        btnSub = findViewById(R.id.imageView40);
        txtSub = findViewById(R.id.textView110);
        txtTag = findViewById(R.id.txtTag);
        layoutSpecial = findViewById(R.id.layoutSpecial);
        imgSpecialDiscount = findViewById(R.id.imageView119);
        txtSpecialDiscount = findViewById(R.id.textView115);
        countdownTimerView = findViewById(R.id.countdownTimerView);

        ivAgreeAuto.setSelected(true);

        // Refresh in onCreate still renders from the cached resUserBase first; Refresh2 renders
        // again when an OnUserBase event arrives.
        AccountModule.getInstance().SendUserBase();

        watchAdLayout = findViewById(R.id.wtchAd);

        LogViewFree();

        //打点
        LogEvent("Popupshow_Unlock");

    }

    /**
     * Sends a view_free event through both AppsflyerMgr and FirebaseMgr, only for a user with no
     * payment whose linked theater is the series being watched; it returns silently when the
     * current chapter cannot be resolved.
     */
    private void LogViewFree() {
        int playChapterSort = TheaterModule.getInstance().curPlayChapter;
        ResTheaterDetailNew.Chapter cVo = TheaterModule.getInstance().getCurChapterVo(playChapterSort);
        if (cVo == null) return;
        int tid = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id;
        ResUserBase.UserBaseVo userVo = AccountModule.getInstance().resUserBase.data;
        if (userVo.hasPayment == 0 && userVo.link_theater_id == tid) {
            Map<String, Object> map = new HashMap<>();
            map.put("theater_id", tid);
            map.put("chapter_id", cVo.chapter_id);
            AppsflyerMgr.getInstance().LogEvent(getActivity(), "view_free", map);

            Bundle b = new Bundle();
            b.putInt("theater_id", tid);
            b.putInt("chapter_id", cVo.chapter_id);
            FirebaseMgr.getInstance().LogEvent("view_free", b);
        }
    }

    /**
     * Wires the close, watch-ad, unlock, auto-unlock and subscribe controls, and installs the
     * reward callback on the AdmobManger instance.
     */
    private void initListener() {
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by hand keeps the follow-up prompt path in dismiss enabled.
                isTrue = true;
                dismiss();
            }
        });

        ivWatch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEvent("Click_Adsunlockbutton");
                FirebaseMgr.getInstance().LogEventWithTheater("Click_Adsunlockbutton", null);

                // Showing the ad changes nothing by itself; the unlock request is sent only from
                // onEarned below.
                AdmobManger.getInstance().ShowAd();
            }
        });
        // Of the four callbacks only onEarned acts; showing, failing and closing leave the sheet
        // as it is.
        AdmobManger.getInstance().SetShowADListener(new RewardAdShowListener() {
            @Override
            public void onShowed() {

            }

            @Override
            public void onShowFailed(int why) {
            }

            @Override
            public void onEarned() {
                //观看广告成功,需要打开解锁该章的接口
                int playChapterSort = TheaterModule.getInstance().curPlayChapter;
                ResTheaterDetailNew.Chapter cVo = TheaterModule.getInstance().getCurChapterVo(playChapterSort);
                int tid = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id;
                // The chapter is read at reward time, not click time; the sheet closes when a
                // SubChapterVo arrives under the onSubAdChapter tag.
                TheaterModule.getInstance().SendTheaterSubAdChapter(tid, cVo.chapter_id, null);
            }


            @Override
            public void onClosed() {
            }
        });
        ivUnlockNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEvent("Click_Unlockbutton");


                // Type 3 series send the unlock button to the subscription prompt instead of
                // spending coins; every other type goes straight to the coin unlock.
                if (TheaterModule.getInstance().resTheaterDetailNew.data.prefecture_type == 3) {
                    askView = new XPopup.Builder(getActivity())
                            .isViewMode(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(new AskSubFragment(getActivity()))
                            .show();
                } else {
                    OnBtnUnLockNow();
                }


            }
        });
        // The auto-unlock checkbox is kept apart from the unlock button: toggling it only sends
        // the off state to the server, while the on state travels with the next coin unlock.
        ivAgreeAuto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnBtnAntoUnLock();
            }
        });
        btnSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is cleared by HideLoading, which runs from OnBtnSub when no
                // subscription product exists, from an on_recharge_success event, or from the
                // six-minute timeout set in ShowLoading.
                ShowLoading();
                // Without a cached order list a fetch is started, and OnBtnSub, subscribed to
                // onGetOrderMethod_3, continues the flow when that event arrives; with a cached
                // list it continues at once.
                if (OrderModule.getInstance().resOrderList == null) {
                    OrderModule.getInstance().SendGetOrderMethodNew(OrderModule.POSITION_SHOP);
                } else {
                    OnBtnSub(null);
                }
            }
        });
    }

    /**
     * Lets other code ask this sheet to run the coin unlock through an event; the int payload is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "on_unlock_continue_watch")
    public void OnEventBtnUnLock(int data) {
        OnBtnUnLockNow();
    }


    /**
     * Decides on open whether to push the subscription prompt over this sheet, returning early at
     * each check. Subscribers and series that are not type 3 never see it. When ad unlocking is
     * not closed for the series and fewer than 5 ads were used, the viewer is left to watch an ad.
     * Only after that, and only if the balance cannot cover the chapter, is the prompt shown. For
     * example, ad_count 3 with is_close_ad_unlock 0 returns, while ad_count 5 falls through to the
     * balance check.
     */
    private void OnBtnUnLockFunc() {
        //已订阅用户不用弹框
        ResUserBase.UserBaseVo userVo = AccountModule.getInstance().resUserBase.data;
        if (userVo.is_subscription == 1) return;
        //只有vip剧才弹出订阅界面
        int prefecture_type = TheaterModule.getInstance().resTheaterDetailNew.data.prefecture_type;
        if (prefecture_type != 3) {
            return;
        }



        //如果后台配置了解锁不展示广告,则弹出subFragment
        if (TheaterModule.getInstance().resTheaterDetailNew.data.is_close_ad_unlock == 0)// 0未配置
        {
            //广告解锁次数未满5次时,直接让看广告
            if (AccountModule.getInstance().resUserBase.data.ad_count < 5) {
                return;
            }
        }
        //打开前检测鲜花是否足够解锁
        int cIndex = TheaterModule.getInstance().curPlayChapter;
        // Same balance check the unlock button uses.
        boolean result = TheaterModule.getInstance().isEnoughUnlock(cIndex);
        if (!result)//鲜花不足
        {
            new XPopup.Builder(getActivity())
                    .isViewMode(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(new AskSubFragment(getActivity()))
                    .show();
        }
    }

    /***
     * 解锁Btn与自动解锁btn是分开的,要分别赋值
     */
    private void OnBtnAntoUnLock() {
        // The state is read before the toggle: a checked box being turned off sends collect with
        // auto-unlock false, and turning it on sends nothing here.
        if (ivAgreeAuto.isSelected())//开启了自动解锁
        {
            int sIndex = TheaterModule.getInstance().curPlayChapter;
            ResTheaterDetailNew.Chapter cVo = TheaterModule.getInstance().getCurChapterVo(sIndex);
            int tid = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id;
            CollectModule.getInstance().SendTheaterToCollect(tid, cVo.chapter_id, false);

        }
        ivAgreeAuto.setSelected(!ivAgreeAuto.isSelected());
    }

    /**
     * Spends coins or bonus on the current chapter when isEnoughUnlock allows it, and otherwise
     * opens the top-up popup. Both paths log Click_Unlockbutton through FirebaseMgr, with result 1
     * for the paid path and 2 for the short path.
     */
    private void OnBtnUnLockNow() {
        int cIndex = TheaterModule.getInstance().curPlayChapter;
        boolean result = TheaterModule.getInstance().isEnoughUnlock(cIndex);
        if (result)//鲜花够
        {

            ResTheaterDetailNew.Chapter cVo = TheaterModule.getInstance().getCurChapterVo(cIndex);
            int tid = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id;

            // The checkbox state is written into the shared series detail and sent with the
            // collect call before the unlock request goes out.
            boolean autoUnlock = ivAgreeAuto.isSelected();
            int unlock = 0;
            if (autoUnlock)
                unlock = 1;
            //赋值autoUnlock
            TheaterModule.getInstance().resTheaterDetailNew.data.auto_unlock = unlock;
            //to autoUnlock
            CollectModule.getInstance().SendTheaterToCollect(tid, cVo.chapter_id, unlock == 1);


            // The NetMgr spinner shown next stays up until OnSubChapter hides it on the
            // onSubChapter event.
            TheaterModule.getInstance().SendTheaterSubChapter(tid, cVo.chapter_id);
            //显示菊花,等服务器返回,在即刻dismiss
            NetMgr.getInstance().ShowLoading();


            Bundle b = new Bundle();
            b.putInt("result", 1);
            FirebaseMgr.getInstance().LogEventWithTheater("Click_Unlockbutton", b);

        } else {
            Bundle b = new Bundle();
            b.putInt("result", 2);
            FirebaseMgr.getInstance().LogEventWithTheater("Click_Unlockbutton", b);
            //如果当前有showing if true return.open 鲜花不足Popu
            if (xView != null && xView.isShow())
                return;
            xView = new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .isViewMode(true)
                    .asCustom(new VideoUnlockTopUp(getActivity()))
                    .show();
        }
    }


    /**
     * Coin unlock result: it hides the NetMgr spinner from OnBtnUnLockNow, clears isTrue so no
     * follow-up prompt appears, and closes the sheet.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "onSubChapter")
    public void OnSubChapter(ResTheaterSubChapter param) {
        NetMgr.getInstance().HideLoading();
        isTrue = false;
        dismiss();
    }


    /**
     * Ad unlock result; these handlers share a name and are told apart by their event tag and
     * parameter type.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "onSubAdChapter")
    public void OnSubChapter(ResTheaterSubChapter.SubChapterVo param) {
        isTrue = false;
        dismiss();
    }

    /**
     * A subscription success for any gear closes the sheet without follow-up prompts.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "on_refresh_sub_success")
    public void OnSubChapter(int GearId) {
        isTrue = false;
        dismiss();
    }

    /**
     * Leaving for the free-series page also suppresses the follow-up prompts.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "on_jump_free_series")
    public void onJumpFreeSeries(int data) {
        Logger.i("dismiss dismiss");
        isTrue = false;
        dismiss();
    }

    /**
     * Set to 1 by GetDisCountPrice as a side effect when a live special price undercuts the base
     * price; Refresh reads it afterwards to choose the tag layout, so the price must be computed
     * first.
     */
    public int showTagType = 0;//1 限时折扣p  0无

    /**
     * Rebuilds every dynamic part of the sheet from the shared module state, on create, on each
     * OnUserBase event and when the discount countdown ends. It first hides the tag, the subscribe
     * controls and the special layout. It then computes the price, and then shows only the parts
     * that the prefecture type and discount state call for.
     */
    private void Refresh() {
        showTagType = 0;
        ShowTag(false);
        ShowTimeSpecialDiscount(false);

        ResTheaterDetailNew resTheaterDetailNew = TheaterModule.getInstance().resTheaterDetailNew;

        int cIndex = TheaterModule.getInstance().curPlayChapter;
        ResTheaterDetailNew.Chapter cVo = TheaterModule.getInstance().getCurChapterVo(cIndex);
        ResUserBase.UserBaseVo userVo = AccountModule.getInstance().resUserBase.data;

        //数据
        if (resTheaterDetailNew.data.prefecture_type == 2) {
            // For type 2 series, a subscriber's discount is applied to subscription_price, but the
            // struck-through old price is still the chapter's plain price.
            if (userVo.is_subscription == 1) {
                int nPrice = GetDisCountPrice(cVo.subscription_price);
                RefreshPriceDes(cVo.price, nPrice);
            } else {
                int nPrice = GetDisCountPrice(cVo.price);
                RefreshPriceDes(cVo.price, nPrice);
            }
        } else {
            int nPrice = GetDisCountPrice(cVo.price);
            RefreshPriceDes(cVo.price, nPrice);
        }


        // Type 1 shows title_biao only during a special discount. Type 2 shows either the special
        // layout or the member discount tag, and non-subscribers also get the subscribe button.
        // Type 3 shows either the special layout or the subscribe button with the plain tag title.
        if (resTheaterDetailNew.data.prefecture_type == 1) {
            if (showTagType == 1) {
                title_biao.setVisibility(View.VISIBLE);
                ShowTimeSpecialDiscount(true);
            } else {
                title_biao.setVisibility(View.GONE);
            }
        } else if (resTheaterDetailNew.data.prefecture_type == 2) {
            if (userVo.is_subscription == 1) {
                title_biao.setVisibility(View.VISIBLE);
                if (showTagType == 1) {
                    ShowTimeSpecialDiscount(true);
                } else {
                    SetTag(resTheaterDetailNew.data.subscription_discount_en, memberDiscount);
                }
            } else {
                if (showTagType == 1) {
                    title_biao.setVisibility(View.VISIBLE);
                    ShowTimeSpecialDiscount(true);
                } else {
                    SetTag(resTheaterDetailNew.data.subscription_discount_en, memberDiscount);
                    ShowSubBtnTag(true);
                }
            }
        } else if (resTheaterDetailNew.data.prefecture_type == 3) {
            if (showTagType == 1)
                ShowTimeSpecialDiscount(true);
            else {
                // SetTag runs after the subscribe button is shown here, so an empty tag_title
                // hides the subscribe controls again; a discount of 0 makes SetTag print tag_title
                // unformatted.
                ShowSubBtnTag(true);
                SetTag(0, "");
            }
        }

        String xx2 = String.format("You Have: %s Coins  |  %s Bonus", userVo.coins, userVo.bouns);
        tvUnlockYH.setText(xx2);


        // The watch-ad area shows only when ad unlocking is not closed for the series and fewer
        // than 5 ads were used; an ad_count of 5 or more hides it.
        if(resTheaterDetailNew.data.is_close_ad_unlock == 0)
        {
            if(AccountModule.getInstance().resUserBase.data.ad_count >= 5)
                watchAdLayout.setVisibility(View.GONE);
            else
                watchAdLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            watchAdLayout.setVisibility(View.GONE);
        }

        // The counter is written even when its layout is hidden, for example "Watch Ad to Unlock
        // (2/5)".
        tvViewAd.setText(String.format("Watch Ad to Unlock (%s/5)", AccountModule.getInstance().resUserBase.data.ad_count));
    }

    /**
     * Returns the special price when a special discount is still running and is lower than
     * normalPrice, and otherwise returns normalPrice. The end time is in epoch seconds, hence the
     * division. With the end 1000 seconds away, normalPrice 60 and special price 40, it returns 40
     * and sets showTagType to 1; with normalPrice 30 it returns 30 and leaves the flag unchanged.
     */
    private int GetDisCountPrice(int normalPrice) {
        int cIndex = TheaterModule.getInstance().curPlayChapter;
        ResTheaterDetailNew.Chapter cVo = TheaterModule.getInstance().getCurChapterVo(cIndex);
        int price = normalPrice;
        long t = System.currentTimeMillis();
        t = t / 1000;
        if (cVo.special_discount_end_time > t) {
            if (normalPrice > cVo.special_discount_price) {
                showTagType = 1;
                price = cVo.special_discount_price;
            }
        }
        return price;
    }

    /**
     * With a discount it builds "Price: 60 40 Coins or Bonus" and strikes and greys the old
     * figure; indexOf lands on the old price because "Price: " holds no digits before it.
     */
    private void RefreshPriceDes(int oldPrice, int nPrice) {
        if (oldPrice != nPrice) {
            String a = String.valueOf(oldPrice);
            String b = String.valueOf(nPrice + " Coins or Bonus");
            String f = "Price: " + a + " " + b;
            SpannableString spannableString = new SpannableString(f);
            int start = f.indexOf(a);
            int end = start + a.length();
            // 设置划线
            spannableString.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置灰色
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.app_color_line)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            tvUnlockPrice.setText(spannableString);
        } else {
            String xx = String.format("Price: %s Coins or Bonus", nPrice);
            tvUnlockPrice.setText(xx);
        }
    }

    private void ShowTimeSpecialDiscount(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        layoutSpecial.setVisibility(visibility);
        if (isShow) {
            int cIndex = TheaterModule.getInstance().curPlayChapter;
            ResTheaterDetailNew.Chapter cVo = TheaterModule.getInstance().getCurChapterVo(cIndex);
            long currentTimeMillis = System.currentTimeMillis();
            // special_discount_end_time is in seconds and the countdown in milliseconds; once the
            // end has passed, the remaining time is zero or negative.
            long total = cVo.special_discount_end_time * 1000L;
            long result = total - currentTimeMillis;
            // Type 2 discounts show the ticking clock; for other types it stays hidden, but the
            // timer is still started so its finish callback can fire.
            if (cVo.special_discount_type == 2)
            {
                countdownTimerView.setVisibility(View.VISIBLE);
            } else {
                countdownTimerView.setVisibility(View.GONE);
            }
            // Stopped before each restart, so each call starts the countdown over from the current
            // remaining time.
            countdownTimerView.stopTimer();
            countdownTimerView.startTimer(result, 1000);
            // When the countdown ends Refresh runs again; GetDisCountPrice then no longer sees a
            // live discount, so the normal price and tags come back.
            countdownTimerView.setOnCountdownFinishListener(new OnCountdownFinishListener() {
                @Override
                public void onFinish() {
                    Refresh();
                }
            });

            String xx = String.format(SeriesDiscount, TheaterModule.getInstance().resTheaterDetailNew.data.special_discount_en);
            txtSpecialDiscount.setText(Html.fromHtml(xx, Html.FROM_HTML_MODE_LEGACY));
        } else {
            countdownTimerView.stopTimer();
        }
    }

    /**
     * Used by Refresh to clear the tag and the subscribe controls before deciding what to show;
     * INVISIBLE keeps their layout space.
     */
    private void ShowTag(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        txtTag.setVisibility(visibility);
        txtSub.setVisibility(visibility);
        btnSub.setVisibility(visibility);
    }

    /**
     * Shows the series tag in its configured colour, or hides the tag and the subscribe controls
     * when tag_title is empty. A discount of 0 prints tag_title as it is; any other value goes
     * into the HTML format, so 15 with memberDiscount gives "Member 15% off".
     */
    private void SetTag(int discount, String format) {

        ResTheaterDetailNew resTheaterDetailNew = TheaterModule.getInstance().resTheaterDetailNew;
        if (resTheaterDetailNew.data.tag_title.isEmpty()) {
            txtTag.setVisibility(View.INVISIBLE);
            txtSub.setVisibility(View.INVISIBLE);
            btnSub.setVisibility(View.INVISIBLE);
        } else {
            //显示标签

            txtTag.setVisibility(View.VISIBLE);
            //显示颜色
            RefreshTagColor(resTheaterDetailNew.data.tag_color);
            //显示文字
            if (discount == 0)
                txtTag.setText(resTheaterDetailNew.data.tag_title);
            else {
                String xx = String.format(format, discount);
                txtTag.setText(Html.fromHtml(xx, Html.FROM_HTML_MODE_LEGACY));
            }
        }
    }

    /**
     * GetColorInt maps the tag colour code to a colour resource that tints the tag background;
     * mutate gives this view its own drawable state, so the tint does not spread to other views
     * sharing the same background resource.
     */
    private void RefreshTagColor(int tagColor) {
        int colorInt = HomeModule.getInstance().GetColorInt(tagColor);
        Drawable background = txtTag.getBackground();
        background.mutate();
        background.setColorFilter(ColorUtils.getColor(colorInt), PorterDuff.Mode.SRC_IN);
    }

    private void ShowSubBtnTag(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        btnSub.setVisibility(visibility);
        txtSub.setVisibility(visibility);
    }

    /**
     * Unregisters before any follow-up popup opens, so this sheet receives no more events. While
     * isTrue is still set it may offer the login prompt or the free-bonus prompt. The two methods
     * check IsXBindSocial in opposite ways, so for a given binding state only one of them can
     * proceed.
     */
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        if (isTrue) {
            IsNeedOpenLoginPop();
            IsNeedOpenFreeBound();
        }
        super.dismiss();
    }

    /**
     * Re-renders on each OnUserBase event so the balances and the ad counter follow fresh user
     * data.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "OnUserBase")
    private void Refresh2(ResUserBase base) {
        Refresh();
    }

    /**
     * Sends an AppsflyerMgr event tagged with the current series and chapter ids.
     */
    private void LogEvent(String eventName) {
        int cIndex = TheaterModule.getInstance().curPlayChapter;
        ResTheaterDetailNew.Chapter cVo = TheaterModule.getInstance().getCurChapterVo(cIndex);
        int tid = TheaterModule.getInstance().resTheaterDetailNew.data.theater_id;
        Map<String, Object> map = new HashMap<>();
        map.put("theater_id", tid);
        map.put("chapter_id", cVo.chapter_id);
        AppsflyerMgr.getInstance().LogEvent(getActivity(), eventName, map);
    }


    /**
     * Starts a subscription purchase with the first product in the cached order list. The event
     * parameter is ignored and OrderModule's cached list is read instead. An empty or missing
     * subscription list only hides the spinner.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "onGetOrderMethod_3")
    private void OnBtnSub(ResOrderList resProductList) {
        ResOrderList resOrderList = OrderModule.getInstance().resOrderList;
        if (resOrderList.data.subscription == null || resOrderList.data.subscription.size() <= 0) {
            HideLoading();
            return;
        }
        NetMgr.getInstance().ShowLoading();
        ResOrderList.Product product = resOrderList.data.subscription.get(0);
        //记录当前的ResProduct
        XBillingClient.getInstance().resProduct = product;

        // Order request for the shop position with type "subs"; the product is recorded on
        // XBillingClient just before it.
        OrderModule.getInstance().SendOrderMakeOrderSub(new OrderData(OrderModule.POSITION_SHOP, 3, "subs", product.pay_type, product.gear_id, "", "", "", "", 0, 0, product.GetOfferId()));


        //打点
        Map<String, Object> map = new HashMap<>();
        // AppsflyerMgr values are sent as strings, while the bundle below holds ints.
        map.put("goodsid", product.gear_id+""); //int转string
        map.put("goods_name", product.current_game_currency+"");
        map.put("From", 1+"");
        AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_Subscribe", map);


        //Firebase打点
        Bundle bundle = new Bundle();
        bundle.putInt("goodsid", product.gear_id);
        bundle.putInt("goods_name", product.current_game_currency);
        bundle.putInt("From", 1);
        FirebaseMgr.getInstance().LogEvent("Click_Subscribe", null);

        AppsflyerMgr.getInstance().LogEventBefore(product);


        //Click_VIP打点
        UMManager.getInstance().onEventVIPClick("Play");

    }

    /**
     * Posts to the main looper, so the spinner is dismissed on the UI thread whatever thread
     * delivered the event.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "on_recharge_success")
    public void OnSuccessRecharge(String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                HideLoading();
                Logger.i(msg);
            }
        });

    }

    public LoadingPopupView loadingPopup;
    /**
     * Built without a looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private Handler mHandler = new Handler();
    // 同一个Runnable实例,才能取消超时关闭
    private final Runnable hideLoadingRunnable = this::HideLoading;

    /**
     * Shows a blocking spinner that neither back press nor an outside tap can close. A timeout of
     * 360000 ms, six minutes, is re-armed on each call, so only one timeout stays queued.
     */
    private void ShowLoading() {
        loadingPopup = (LoadingPopupView) new XPopup.Builder(getActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asLoading("", LoadingPopupView.Style.Spinner)
                .show();
        mHandler.removeCallbacks(hideLoadingRunnable);
        mHandler.postDelayed(hideLoadingRunnable, 360000);
    }

    /**
     * Cancels the pending timeout before dismissing, so a stale callback cannot close a later
     * spinner early.
     */
    private void HideLoading() {
        mHandler.removeCallbacks(hideLoadingRunnable);
        if (loadingPopup != null)
            loadingPopup.dismiss();
    }


    /**
     * Offers the social login prompt at most once per day per user, and only when remote config
     * does not turn the guide off for Android and no social account is bound; the date is stored
     * before the popup opens.
     */
    public void IsNeedOpenLoginPop() {

        if (MMKV.defaultMMKV() == null) return;
        // 配置文件中关闭了Facebook引导登录
        if (VersionModule.getInstance().guideFacebookAccount != null
                && !VersionModule.getInstance().guideFacebookAccount.android) {
            return;
        }
        // 判断是否已经绑定了facebook
        if (AccountModule.getInstance().resUserBase.IsXBindSocial()) {
            return;
        }

        String prekey = "facebook_login_";
        //是否弹窗
        if (!shouldExecuteToday(prekey))
            return;
        updateExecutionDate(prekey);

        //弹框逻辑
        this.OpenLogin();

    }

    /**
     * Offers the free-bonus popup at most once per day per user, only to users with a bound social
     * account who have not signed in today.
     */
    public void IsNeedOpenFreeBound() {

        if (MMKV.defaultMMKV() == null) return;
        //判断过facebook引导登录
        if (!AccountModule.getInstance().resUserBase.IsXBindSocial()) {
            return;
        }
        // 判断是否需要弹窗签到

        if (ActivityModule.getInstance().IsSignToday())
            return;

        String prekey = "free_bound_";
        //是否弹窗
        if (!shouldExecuteToday(prekey))
            return;
        updateExecutionDate(prekey);

        //弹框逻辑

        this.OpenFreeBonus();
    }

    /**
     * True unless the date stored under preKey plus the user id equals today's local date; for
     * user 1234 the key is "free_bound_1234".
     */
    private boolean shouldExecuteToday(String preKey) {
        String key = preKey + AccountModule.getInstance().getUserID().intValue();
        String previousDate = MMKV.defaultMMKV().decodeString(key, "");
        String currentDate = getCurrentDate();
        return !currentDate.equals(previousDate);
    }

    /**
     * Local date in yyyy-MM-dd form, so the once-a-day gates roll over at local midnight.
     */
    private String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /**
     * Stamps today under preKey for the current user, which closes the gate until the date
     * changes.
     */
    private void updateExecutionDate(String preKey) {
        String key = preKey + AccountModule.getInstance().getUserID().intValue();
        String currentDate = getCurrentDate();
        MMKV.defaultMMKV().putString(key, currentDate);
    }

    /**
     * Keeps a single login popup: one already showing is dismissed first, and the new one is
     * stored on LoginModule.
     */
    public void OpenLogin() {
        if (LoginModule.getInstance().faceBookLoginPopView != null
                && LoginModule.getInstance().faceBookLoginPopView.isShow()) {
            LoginModule.getInstance().faceBookLoginPopView.dismiss();
        }
        LoginModule.getInstance().faceBookLoginPopView = (FaceBookLoginPopView) new XPopup.Builder(getActivity())
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .asCustom(new FaceBookLoginPopView(getActivity()))
                .show();
    }

    /**
     * Within this file, this popup opens only after the daily gate in IsNeedOpenFreeBound passes.
     */
    public void OpenFreeBonus() {

        new XPopup.Builder(getActivity())
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .asCustom(new FreeBonusPopView(getActivity()))
                .show();
    }


}
