/*
 * Wraps VipFacade's VIP bonus requests in a shared instance that stores the latest responses and
 * announces them on EventBus. The award calls differ in the tag they post under (or none) and in
 * how they set isSendNext. SendGetGoldVipClaim builds its request from the last stored award
 * response.
 */
package com.evnora.playlet.module;

import com.evnora.playlet.api.facade.VipFacade;
import com.evnora.playlet.api.response.ResAwardVipBonus;
import com.evnora.playlet.api.response.ResGetGoldVipClaim;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.simple.eventbus.EventBus;

public class VipModule extends VipFacade {
    private static VipModule instance;

    /**
     * Every successful award call overwrites this, whichever variant sent it. SendGetGoldVipClaim
     * reads its gold_vip ids.
     */
    public ResAwardVipBonus resAwardVipBonus;
    public ResGetGoldVipClaim resGetGoldVipClaim;
    public boolean isSendNext;

    public VipModule() {

    }

    public static synchronized VipModule getInstance() {
        if (instance == null) {
            instance = new VipModule();
        }
        return instance;
    }

    /**
     * Stores next on the shared instance before the request goes out. On success the response is
     * saved and posted under on_vip_award_vip_bouns.
     */
    public void SendVipsAwardVipBouns(boolean next) {
        isSendNext = next;
        send_awardVipBouns(new SimpleCallBack<ResAwardVipBonus>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResAwardVipBonus res) {
                resAwardVipBonus = res;
                EventBus.getDefault().post(resAwardVipBonus, "on_vip_award_vip_bouns");
            }
        });
    }

    public void SendVipsAwardVipBouns3() {
        isSendNext = false;
        send_awardVipBouns(new SimpleCallBack<ResAwardVipBonus>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResAwardVipBonus res) {
                resAwardVipBonus = res;
                EventBus.getDefault().post(resAwardVipBonus, "on_vip_award_vip_bouns_2");
            }
        });
    }

    /**
     * Refreshes resAwardVipBonus only. Nothing is posted and isSendNext keeps its current value.
     */
    public void SendVipsAwardVipBouns2() {
        send_awardVipBouns(new SimpleCallBack<ResAwardVipBonus>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResAwardVipBonus res) {
                resAwardVipBonus = res;
            }
        });
    }

    /**
     * Must follow a successful award call, because both ids are read from
     * resAwardVipBonus.data.gold_vip while the request is built. On success the claim is posted,
     * followed by a float-window message: a data.bouns of 50 gives "+50 Bonus".
     */
    public void SendGetGoldVipClaim() {
        send_getGoldVipClaim(resAwardVipBonus.data.gold_vip.order_id, resAwardVipBonus.data.gold_vip.gear_id, new SimpleCallBack<ResGetGoldVipClaim>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResGetGoldVipClaim res) {
                resGetGoldVipClaim = res;
                EventBus.getDefault().post(resGetGoldVipClaim, "on_get_gold_vip_claim");
                String msg = "+" + resGetGoldVipClaim.data.bouns + " Bonus";
                EventBus.getDefault().post(msg, "on_show_float_window");
            }
        });
    }
}
