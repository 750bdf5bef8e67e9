/*
 * Sends the two VIP server requests. Each method copies the account's base HTTP params, adds its
 * own fields and hands the request to sendRequest. The caller's callback is called only on
 * success; error callbacks are empty and are not forwarded.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.ResAwardVipBonus;
import com.evnora.playlet.api.response.ResGetGoldVipClaim;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class VipFacade extends BaseFacade {
    public String VIP_AWARD_VIP_BOUNS = "vip/awardVipBouns";

    public String VIP_GET_GOLD_VIP_CLAIM = "vip/getGoldVipClaim";

    public void send_awardVipBouns(final CallBack<ResAwardVipBonus> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        // With no base params, the method returns without sending anything, and the callback is
        // never invoked.
        if (baseParams == null) return;

        HttpParams params = new HttpParams();
        params.put(baseParams);

        // The second argument is a label string that matches the field name.
        sendRequest(VIP_AWARD_VIP_BOUNS, "VIP_AWARD_VIP_BOUNS", params, ResAwardVipBonus.class, new SimpleCallBack<ResAwardVipBonus>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResAwardVipBonus response) {
                callBack.onSuccess(response);
            }
        });
    }

    public void send_getGoldVipClaim(String orderId, int gearId, final CallBack<ResGetGoldVipClaim> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (baseParams == null) return;

        HttpParams params = new HttpParams();
        params.put(baseParams);
        params.put("order_id", orderId);
        // The gear id is sent as text; for example, 3 becomes "3".
        params.put("gear_id", String.valueOf(gearId));

        sendRequest(VIP_GET_GOLD_VIP_CLAIM, "VIP_GET_GOLD_VIP_CLAIM", params, ResGetGoldVipClaim.class, new SimpleCallBack<ResGetGoldVipClaim>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(ResGetGoldVipClaim response) {
                callBack.onSuccess(response);
            }
        });
    }
}
