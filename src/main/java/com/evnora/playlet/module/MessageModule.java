/*
 * Keeps the user's message list and announcement in a lazily created singleton. Each fetch caches
 * the response and posts it on EventBus. Marking a message read updates the cached list and the
 * unread count held in AccountModule's user base. The unread tip shows only when that count
 * exceeds the count last saved in MMKV for the user.
 */
package com.evnora.playlet.module;

import com.evnora.playlet.api.facade.MessageFacade;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResAnnouncement;
import com.evnora.playlet.api.response.ResMessageList;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.simple.eventbus.EventBus;

public class MessageModule extends MessageFacade {
    private static MessageModule instance;
    public static void Clear()
    {
        instance=null;
    }
    public static synchronized MessageModule getInstance() {
        if (instance == null) {
            instance = new MessageModule();
        }
        return instance;
    }
    public ResMessageList resMessageList;
    public ResAnnouncement resAnnouncement;
    public void SendMessageList(){
        send_messageList(new SimpleCallBack<ResMessageList>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResMessageList response) {
                resMessageList = response;
                EventBus.getDefault().post(resMessageList,"ON_MESSAGE_LIST");
            }
        });
    }
    /**
     * Errors are ignored. An announcement that is null or lacks data or create_time is not posted;
     * PopUpOrderMgr.SendNextMsg(0) runs instead so the pop-up sequence moves on.
     */
    public void SendMessageAnnouncement(){
        send_msgAnnouncement(new SimpleCallBack<ResAnnouncement>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ResAnnouncement response) {
                resAnnouncement=response;
                if (resAnnouncement==null
                        ||resAnnouncement.data==null
                        ||resAnnouncement.data.create_time==null){
                    PopUpOrderMgr.getInstance().SendNextMsg(0);
                    return;
                }
                EventBus.getDefault().post(resAnnouncement,"ON_ANNOUNCEMENT");
            }
        });
    }
    /**
     * Requires resMessageList and AccountModule's resUserBase to be loaded. On success the message
     * is marked read locally and the unread count is recomputed. Example: with ids 4 and 5 unread,
     * marking 4 gives a count of 1 and no "OnUserBase" post; marking 5 then gives 0 and posts it.
     * The count is then saved, and the id is posted under "ON_READ".
     */
    public void SendMarkRead(int message_id){
        send_MarkRead(message_id, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                boolean allRead=true;
                for (int i = 0; i < resMessageList.data.size(); i++) {
                    if (message_id==resMessageList.data.get(i).message_id)
                    {
                        resMessageList.data.get(i).is_read=1;
                    }
                }
                int UnreadCount=0;
                for (int i = 0; i < resMessageList.data.size(); i++) {
                    if (resMessageList.data.get(i).is_read==0)
                    {
                        UnreadCount++;
                        allRead=false;
                    }
                }
                AccountModule.getInstance().resUserBase.data.unReadMessageNums =UnreadCount;
                if (allRead==true){
                    AccountModule.getInstance().resUserBase.data.unReadMessageNums =0;
                    EventBus.getDefault().post(AccountModule.getInstance().resUserBase,"OnUserBase");
                }
                SaveShowTipNum();
                EventBus.getDefault().post(message_id,"ON_READ");
            }
        });
    }
    /**
     * True only when the unread count exceeds the stored count, which defaults to 0. Example:
     * stored 2 with 3 unread gives true, while 2 unread gives false.
     */
    public boolean IsShowTip(){
        if (AccountModule.getInstance().resUserBase==null) return false;
        String KVKey = AccountModule.getInstance().getUserID().intValue()+ "_tipBox";
        MMKV kv=MMKV.defaultMMKV();
        int TipShowNum = kv.decodeInt(KVKey,0);
        if (AccountModule.getInstance().resUserBase.data.unReadMessageNums>TipShowNum) return true;
        return false;
    }
    /**
     * Stores the current unread count under "<uid>_tipBox". The tip then stays hidden until that
     * count rises again.
     */
    public void SaveShowTipNum(){
        if (AccountModule.getInstance().resUserBase==null) return;

        String KVKey = AccountModule.getInstance().getUserID().intValue()+ "_tipBox";
        MMKV kv=MMKV.defaultMMKV();
        kv.encode(KVKey,AccountModule.getInstance().resUserBase.data.unReadMessageNums);
    }

}
