/*
 * Requests three order lists, each parsed into its own response class by the inherited
 * sendRequest. The two paged lists share pageParams. The unlock list takes no paging and builds
 * its parameters inline in the same way. Every call returns without sending anything, and without
 * calling back, when the account has no base parameters.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.ResEpUnlockList;
import com.evnora.playlet.api.response.ResGetCoinsList;
import com.evnora.playlet.api.response.ResPaymentList;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.model.HttpParams;

public class HistoryFacade extends BaseFacade {
    public String ORDER_GET_COIN_LIST = "order/getCoinList";        //充值记录
    public String ORDER_GET_PAYMENT_LIST = "order/getPaymentList";  //消费记录
    public String ORDER_GET_UNLOCK_LIST = "order/getUnlockList";    //解锁记录

    /**
     * Returns the base parameters plus page_index and page_size as decimal strings; for example,
     * page 2 with page_size 20 gives "2" and "20". Values are not checked, so 0 or negatives go
     * out as they are. Returns null when base parameters are missing.
     */
    private HttpParams pageParams(int page, int page_size) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return null;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        param.put("page_index", String.valueOf(page));
        param.put("page_size", String.valueOf(page_size));
        return param;
    }

    public void send_order_get_coin_list(int page, int page_size, CallBack<ResGetCoinsList> callBack) {
        HttpParams param = pageParams(page, page_size);
        if (null == param) return;
        sendRequest(ORDER_GET_COIN_LIST, "ORDER_GET_COIN_LIST", param, ResGetCoinsList.class, callBack);
    }

    public void send_order_get_payment_list(int page, int page_size, CallBack<ResPaymentList> callBack) {
        HttpParams param = pageParams(page, page_size);
        if (null == param) return;
        sendRequest(ORDER_GET_PAYMENT_LIST, "ORDER_GET_PAYMENT_LIST", param, ResPaymentList.class, callBack);
    }

    public void send_order_get_unlock_list(CallBack<ResEpUnlockList> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        sendRequest(ORDER_GET_UNLOCK_LIST, "ORDER_GET_UNLOCK_LIST", param, ResEpUnlockList.class, callBack);
    }
}
