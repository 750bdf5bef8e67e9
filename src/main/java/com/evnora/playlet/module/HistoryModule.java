/*
 * Fetches the account's recharge, payment and episode-unlock records through the facade. Each
 * response is cached in this singleton and posted on the default EventBus under its own tag.
 * Recharge and payment lists are paged 20 per request. Page 1 replaces the cache, and later pages
 * are appended to it, with the stored page set to the next page to request. Errors are ignored.
 */
package com.evnora.playlet.module;

import com.evnora.playlet.api.facade.HistoryFacade;
import com.evnora.playlet.api.response.ResEpUnlockList;
import com.evnora.playlet.api.response.ResGetCoinsList;
import com.evnora.playlet.api.response.ResPaymentList;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HistoryModule extends HistoryFacade {

    private static HistoryModule instance;

    /**
     * Drops the singleton so the next getInstance starts with empty caches.
     */
    public static void Clear() {
        instance = null;
    }

    public long showHistoryTime;
    /** 关闭续订提示 */
    public boolean isCloseRenew = false;
    public ResEpUnlockList resEpUnlockList;
    public ResPaymentList resPaymentList;
    public ResGetCoinsList resGetCoinsList;
    public long completedListTime;

    public static synchronized HistoryModule getInstance() {
        if (null == instance) {
            instance = new HistoryModule();
        }
        return instance;
    }

    /**
     * For page 1, the reply is stored with page 2. For page 2 with new rows, the cached list is
     * extended, copied into a new response, and page becomes 3. A later page needs an earlier
     * cached page-1 result with data, and page 1 needs a non-null reply.
     */
    public void SendOrderGetCoinList(int page) {
        send_order_get_coin_list(page, 20, new SimpleCallBack<ResGetCoinsList>() {
            @Override
            public void onSuccess(ResGetCoinsList t) {
                ResGetCoinsList tmp = getInstance().resGetCoinsList;
                if(page == 1) {
                    t.page = page + 1;
                } else {
                    List<ResGetCoinsList.RechargeEntry> list = tmp.data;
                    if(t != null) {
                        List<ResGetCoinsList.RechargeEntry> tmp2 = t.data;
                        if(tmp2 != null && !tmp2.isEmpty()) {
                            // This appends into the cached list object itself before copying, so
                            // holders of the old response also see the new rows.
                            list.addAll(tmp2);
                            ResGetCoinsList rsp = new ResGetCoinsList();
                            rsp.data = new ArrayList<>(list);
                            rsp.page = page + 1;
                            t = rsp;
                        } else t = tmp;
                    } else t = tmp;
                }
                getInstance().resGetCoinsList = t;
                // 返回的充值列表
                EventBus.getDefault().post(t, "on_order_get_get_coin_list");
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Same paging and merge rules as SendOrderGetCoinList, applied to payment entries.
     */
    public void SendOrderGetPaymentList(int page) {
        send_order_get_payment_list(page, 20, new SimpleCallBack<ResPaymentList>() {
            @Override
            public void onSuccess(ResPaymentList t) {
                ResPaymentList tmp = getInstance().resPaymentList;

                if(page == 1) {
                    t.page = page + 1;
                } else {
                    List<ResPaymentList.PaymentEntry> list = tmp.data;
                    if(t != null) {
                        List<ResPaymentList.PaymentEntry> tmp2 = t.data;
                        if(tmp2 != null && !tmp2.isEmpty()) {
                            list.addAll(tmp2);
                            ResPaymentList rsp = new ResPaymentList();
                            rsp.data = new ArrayList<>(list);
                            rsp.page = page + 1;
                            t = rsp;
                        } else t = tmp;
                    } else t = tmp;
                }
                getInstance().resPaymentList = t;

                // 返回的消费列表
                EventBus.getDefault().post(t, "on_order_get_payment_list");
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Not paged; each reply replaces the cached unlock list outright.
     */
    public void SendOrderGetUnlockList() {
        send_order_get_unlock_list(new SimpleCallBack<ResEpUnlockList>() {
            @Override
            public void onSuccess(ResEpUnlockList t) {
                getInstance().resEpUnlockList = t;

                // 返回的解锁列表
                EventBus.getDefault().post(t, "on_order_get_unlock_list");
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

}
