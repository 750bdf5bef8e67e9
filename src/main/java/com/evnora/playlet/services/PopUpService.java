/*
 * Wraps four popup and grace-period endpoints. Each builds its own params, posts through the base
 * request path and, where given, forwards the result to a nullable callback. The two grace-period
 * methods return the Disposable so callers can cancel. The two popup methods drop it.
 */
package com.evnora.playlet.services;

import com.evnora.playlet.api.response.ResSVipGracePeriodVo;
import com.evnora.playlet.services.entity.BaseEntity;
import com.evnora.playlet.services.entity.s2c.S2CTheaterRecommend;
import com.evnora.playlet.services.entity.s2c.S2CTheaterRecommendTitle;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.disposables.Disposable;

public class PopUpService extends BaseService {
    private final String POPUP_VIP_TIMEOUT = "popup/vipTimeout";
    private final String POPUP_NEW_THEATER_RECOMMEND = "popup/newTheaterRecommend";
    /**
     * Public, unlike the popup paths, so other code can refer to these endpoint keys.
     */
    public final String ORDER_GET_GRACE_PERIOD_INFO = "order/getGracePeriodInfo";
    public final String PAY_CLICK_GRACE_PERIOD_GUIDE = "pay/clickGracePeriodGuide";
    /**
     * Result is ignored: both handlers are empty. The returned Disposable is null when the common
     * params are missing.
     */
    public Disposable PostClickGracePeriodGuide(String from){
        HttpParams params = new HttpParams();
        params.put("from", from);
        // "from" goes into an HttpParams that the base class copies and merges, so the caller's
        // object stays unchanged.
        return postRequest(PAY_CLICK_GRACE_PERIOD_GUIDE, params, new CustomCallback<BaseEntity>() {
            @Override
            public void onHandleError(ApiException e) {

            }

            @Override
            public void onHandleSuccess(BaseEntity response) {

            }
        });
    }
    /**
     * Sends no parameters of its own. A null callback makes this a request whose result is
     * discarded.
     */
    public Disposable PostOrderGetGracePeriodInfo(SimpleCallBack<ResSVipGracePeriodVo> callBack){
        return postRequest(ORDER_GET_GRACE_PERIOD_INFO, new HttpParams(), new CustomCallback<ResSVipGracePeriodVo>() {
            @Override
            public void onHandleError(ApiException e) {
                if(callBack!=null){
                    callBack.onError(e);
                }
            }
            @Override
            public void onHandleSuccess(ResSVipGracePeriodVo response) {
                if(callBack!=null){
                    callBack.onSuccess(response);
                }
            }
        });
    }

    /**
     * Posts with an empty HttpParams. A failure reaches the callback only for codes the base class
     * passes on, not 401 or 500.
     */
    public void PostVipTimeOut(SimpleCallBack<S2CTheaterRecommend> callBack){
        postRequest(POPUP_VIP_TIMEOUT, new HttpParams(), new CustomCallback<S2CTheaterRecommend>() {
            @Override
            public void onHandleError(ApiException e) {
                if(callBack!=null){
                    callBack.onError(e);
                }
            }
            @Override
            public void onHandleSuccess(S2CTheaterRecommend response) {
                if(callBack!=null){
                    callBack.onSuccess(response);
                }
            }
        });
    }

    /**
     * Same flow as PostVipTimeOut, but the reply is read as S2CTheaterRecommendTitle.
     */
    public void PostNewTheaterRecommend(SimpleCallBack<S2CTheaterRecommendTitle> callBack){
        postRequest(POPUP_NEW_THEATER_RECOMMEND, new HttpParams(), new CustomCallback<S2CTheaterRecommendTitle>() {
            @Override
            public void onHandleError(ApiException e) {
                if(callBack!=null){
                    callBack.onError(e);
                }
            }
            @Override
            public void onHandleSuccess(S2CTheaterRecommendTitle response) {
                if(callBack!=null){
                    callBack.onSuccess(response);
                }
            }
        });
    }
}
