/*
 * Adds, cancels and lists theater reservations through the base request path. Each method turns
 * its arguments into string params, posts them and forwards success or error to an optional
 * callback. None of them keeps state or returns the Disposable.
 */
package com.evnora.playlet.services;

import com.evnora.playlet.services.entity.BaseEntity;
import com.evnora.playlet.services.entity.s2c.S2CReservations;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ReservationService extends BaseService {
    private final String THEATER_RESERVATION_LIST = "theater/reservationList";
    private final String THEATER_ADD_RESERVATION = "theater/addReservation";
    private final String THEATER_CANCEL_RESERVATION = "theater/cancelReservation";

    /**
     * The int id is sent as its decimal string, so 42 becomes "42".
     */
    public void PostAddReservation(int theater_id, SimpleCallBack<BaseEntity> callBack){
        HttpParams params = new HttpParams();
        params.put("theater_id", String.valueOf(theater_id));
        postRequest(THEATER_ADD_RESERVATION, params, new CustomCallback<BaseEntity>() {
            @Override
            public void onHandleError(ApiException e) {
                if(callBack!=null){
                    callBack.onError(e);
                }
            }
            @Override
            public void onHandleSuccess(BaseEntity response) {
                if(callBack!=null){
                    callBack.onSuccess(response);
                }
            }
        });
    }

    /**
     * The ids string is sent as given, with no splitting or checking here.
     */
    public void PostCancelReservation(String theater_ids, SimpleCallBack<BaseEntity> callBack){
        HttpParams params = new HttpParams();
        params.put("theater_ids", theater_ids);
        postRequest(THEATER_CANCEL_RESERVATION, params, new CustomCallback<BaseEntity>() {
            @Override
            public void onHandleError(ApiException e) {
                if(callBack!=null){
                    callBack.onError(e);
                }
            }
            @Override
            public void onHandleSuccess(BaseEntity response) {
                if(callBack!=null){
                    callBack.onSuccess(response);
                }
            }
        });
    }

    /**
     * -1 means "leave out the parameter": more=0 sends "0", while more=-1 sends no "more" key at
     * all.
     */
    public void PostReservationList(int more, SimpleCallBack<S2CReservations> callBack){
        HttpParams params = new HttpParams();
        if(more != -1) {
            params.put("more", String.valueOf(more));
        }

        postRequest(THEATER_RESERVATION_LIST, params, new CustomCallback<S2CReservations>() {
            @Override
            public void onHandleError(ApiException e) {
                if(callBack!=null){
                    callBack.onError(e);
                }
            }
            @Override
            public void onHandleSuccess(S2CReservations response) {
                // The response goes to the callback unchanged. A null body was already dropped by
                // CustomCallback.
                if(callBack!=null){
                    callBack.onSuccess(response);
                }
            }
        });
    }
}
