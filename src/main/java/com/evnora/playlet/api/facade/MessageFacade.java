/*
 * Fetches the announcement and the message list, and marks a message read. send_MarkRead and
 * send_messageList need base params from AccountModule and return without calling back when there
 * are none. send_msgAnnouncement still sends in that case, identifying the device through
 * DeviceMgr's deviceid instead. In all three, only onSuccess is passed to the caller, and errors
 * end in an empty onError.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResAnnouncement;
import com.evnora.playlet.api.response.ResMessageList;
import com.evnora.playlet.mgr.DeviceMgr;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class MessageFacade extends BaseFacade {
    public String MESSAGES_ANNOUNCEMENT = "messages/announcement";
    public String MESSAGES_MESSAGE_LIST = "messages/messageList";
    public String MESSAGES_MARK_READ = "messages/markRead";

    /**
     * Marks one message read; id 9 is sent as message_id "9".
     */
    public void send_MarkRead(int id, CallBack<BaseResponse> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        param.put("message_id", String.valueOf(id));

        sendRequest(MESSAGES_MARK_READ, "MESSAGES_MARK_READ", param, BaseResponse.class, new SimpleCallBack<BaseResponse >() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * The message list is requested with base params only, so no paging or filter fields are sent.
     */
    public void send_messageList(CallBack<ResMessageList> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);

        sendRequest(MESSAGES_MESSAGE_LIST, "MESSAGES_MESSAGE_LIST", param, ResMessageList.class, new SimpleCallBack<ResMessageList >() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResMessageList data) {
                callBack.onSuccess(data);
            }
        });
    }

    /**
     * param is created before the base-params check because, unlike the other methods, a missing
     * base param set does not stop the request.
     */
    public void send_msgAnnouncement(CallBack<ResAnnouncement> callBack) {
        HttpParams param = new HttpParams();
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) {
            // Without base params the request carries only deviceid, so the announcement can still
            // be fetched before AccountModule can supply base params.
            param.put("deviceid", DeviceMgr.getInstance().deviceid);
        } else {
            param.put(baseParams);
        }

        sendRequest(MESSAGES_ANNOUNCEMENT, "MESSAGES_ANNOUNCEMENT", param, ResAnnouncement.class, new SimpleCallBack<ResAnnouncement >() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResAnnouncement data) {
                callBack.onSuccess(data);
            }
        });
    }


}
