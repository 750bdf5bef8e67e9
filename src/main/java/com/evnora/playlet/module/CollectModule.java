/*
 * Keeps the session's watch-list, watch-history and like state and wraps the facade's network
 * calls for them. The collect, cancel-collect, like and cancel-like calls first post a ShortData
 * on the default EventBus, then send the request. On success they patch the cached theater detail
 * or current chapter held by TheaterModule and post a "theater_collect_event". The list calls
 * store their response in this singleton's public fields and post it under a tag. Errors are
 * ignored in every callback. Per-user tip flags are kept in MMKV under keys suffixed with the
 * logged-in uid from AccountModule, so they read as defaults until a device login with data
 * exists.
 */
package com.evnora.playlet.module;

import com.evnora.playlet.R;
import com.evnora.playlet.api.facade.CollectFacade;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResDeviceLogin;
import com.evnora.playlet.api.response.ResTheaterCollectList;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.event.TheaterCollectEvent;
import com.evnora.playlet.model.ShortData;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.utils.VideoAutoFavoriteUtils;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class CollectModule extends CollectFacade {
    private static CollectModule instance;

    /**
     * Drops the singleton so the next getInstance builds a fresh one with empty caches. Static
     * sortType is not reset.
     */
    public static void Clear() {
        instance = null;
    }

    /**
     * Last watch-list response, written by SendTheaterCollectList's success callback.
     */
    public ResTheaterCollectList resTheaterCollectList;
    /** 收藏页tab选中索引 */
    public int curSelect;


    /**
     * Static, so it is shared across instances and survives Clear; it starts equal to sortTypeTime
     * and callers may switch it to sortTypeProgress.
     */
    public static String sortType = "updated_at";
    public static String sortTypeProgress = "progress";
    public static String sortTypeTime = "updated_at";
    /**
     * Staleness flags that callers set and read; nothing in this class changes them.
     */
    public boolean needUpdateHistory = false;
    public boolean needUpdateHistory_single = false;
    public boolean needUpdateCompleted = false;
    public ResTheaterHistoryList resTheaterHistoryList;
    public ResTheaterHistoryList resTheaterHistoryListCompleted;

    /**
     * Formats ids as a bracketed, comma-space list, for example [3, 7] gives "[3, 7]" and an empty
     * list gives "[]". A null list throws at values.size(), so it must not be null.
     */
    public String GetArrayStr(ArrayList<Integer> values) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // 遍历列表值，将每个值添加到字符串中
        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            // 在每个值之间添加逗号
            if (i < values.size() - 1) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Stores 1 or 0 under "newUserTip" plus the uid, for example "newUserTip42" for uid 42.
     * Without MMKV or login data the call does nothing.
     */
    public void SaveNewUserTip(boolean isNew) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            ResDeviceLogin res = AccountModule.getInstance().resDeviceLogin;
            if (res != null) {
                ResDeviceLogin.DeviceLoginVo data = res.data;
                if (data != null) {
                    mmkv.encode("newUserTip" + data.uid, isNew ? 1 : 0);
                }
            }
        }
    }

    /**
     * Returns true only when the stored value is 1; a missing key decodes to 0, and a missing
     * login also yields false.
     */
    public boolean GetNewUserTip() {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            ResDeviceLogin res = AccountModule.getInstance().resDeviceLogin;
            if (res != null) {
                ResDeviceLogin.DeviceLoginVo data = res.data;
                if (data != null) {
                    int value = mmkv.decodeInt("newUserTip" + data.uid, 0);
                    return value == 1;
                }
            }
        }
        return false;
    }

    /**
     * Stores the raw int under "tipHisToryState" plus the uid; it does nothing when no login data
     * is present.
     */
    public void SaveTipState(int state) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            ResDeviceLogin res = AccountModule.getInstance().resDeviceLogin;
            if (res != null) {
                ResDeviceLogin.DeviceLoginVo data = res.data;
                if (data != null) {
                    mmkv.encode("tipHisToryState" + data.uid, state);
                }
            }
        }
    }

    /**
     * Returns 0 for a missing key or a missing login, so 0 must mean the default state for
     * callers.
     */
    public int GetTipState() {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            ResDeviceLogin res = AccountModule.getInstance().resDeviceLogin;
            if (res != null) {
                ResDeviceLogin.DeviceLoginVo data = res.data;
                if (data != null) {
                    int value = mmkv.decodeInt("tipHisToryState" + data.uid, 0);
                    return value;
                }
            }
        }
        return 0;
    }

    public boolean isCloseTip;

    /**
     * Synchronized so that concurrent first calls share one lazily built instance.
     */
    public static synchronized CollectModule getInstance() {
        if (null == instance) {
            instance = new CollectModule();
        }
        return instance;
    }

    public void SendTheaterCollectList() {
        send_theater_collect_list(new SimpleCallBack<ResTheaterCollectList>() {
            @Override
            public void onSuccess(ResTheaterCollectList t) {
                // Writes through getInstance() rather than the enclosing instance, so a reply
                // arriving after Clear lands on the new singleton.
                getInstance().resTheaterCollectList = t;
                EventBus.getDefault().post(t, "on_theater_collect_list");
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void SendTheaterToCollect(int theater_id, int collect_id, boolean isFind) {
        ShortData shortData = new ShortData(0, theater_id, collect_id, 0, 0, 0, 0);
        // Posted before the request, so "ON_COLLECT_TO" listeners react immediately, whether or
        // not the server later succeeds.
        EventBus.getDefault().post(shortData, "ON_COLLECT_TO");
        send_theater_to_collect(theater_id, collect_id, isFind, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                // The count bump, the event, the toast and the auto-favorite marker happen only
                // when TheaterModule holds a detail with data; otherwise the success passes
                // silently.
                ResTheaterDetailNew theaterDetailNew = TheaterModule.getInstance().resTheaterDetailNew;
                if (theaterDetailNew != null) {
                    ResTheaterDetailNew.TheaterInfo theaterInfo = theaterDetailNew.data;
                    if (theaterInfo != null) {
                        theaterInfo.is_collect = 1;
                        theaterInfo.collect_num++;
                        EventBus.getDefault().post(new TheaterCollectEvent(theater_id, true, false), "theater_collect_event");
                        ToastUtils.showShort(HelpUtils.getString(R.string.s_code_add_my_list));// 已加入追剧列表

                        /* 追剧的时候 设置自动追剧标识 - 取消自动追剧标识 */
                        VideoAutoFavoriteUtils.INSTANCE.saveUnbaleAutoFavorite(String.valueOf(theater_id), VideoAutoFavoriteUtils.UnbaleAutoFavoriteSource.FavoriteOption);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Convenience overload that sends isFind as false.
     */
    public void SendTheaterToCollect(int theater_id, int collect_id) {
        SendTheaterToCollect(theater_id, collect_id, false);
    }

    public void SendTheaterCancelCollect(ArrayList<Integer> id_list) {
        // The early event carries only the first id of the list, and is skipped for a null or
        // empty list.
        if(id_list != null && !id_list.isEmpty()) {
            ShortData shortData = new ShortData(0, id_list.get(0), 0, 1, 0, 0, 0);
            EventBus.getDefault().post(shortData, "ON_COLLECT_CANCEL");
        }
        // The ids go to the server as one string, for example "[12, 15]".
        send_theater_cancel_collect(getInstance().GetArrayStr(id_list), new SimpleCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                ResTheaterDetailNew theaterDetailNew = TheaterModule.getInstance().resTheaterDetailNew;
                if (theaterDetailNew != null) {
                    ResTheaterDetailNew.TheaterInfo theaterInfo = theaterDetailNew.data;
                    if (theaterInfo != null) {
                        theaterInfo.is_collect = 0;
                        // The cached detail loses one collect whatever the list length, while the
                        // auto-favorite marker below is saved for every id.
                        theaterInfo.collect_num--;
                        if(id_list != null && !id_list.isEmpty())
                            EventBus.getDefault().post(new TheaterCollectEvent(id_list.get(0), true, false), "theater_collect_event");
                        ToastUtils.showShort(HelpUtils.getString(R.string.s_code_removed_my_list));// 已从追剧列表中删除
                        /* 取消追剧的时候 设置自动追剧标识 - 取消自动追剧标识 */
                        VideoAutoFavoriteUtils.INSTANCE.saveUnbaleAutoFavoriteWithCidList(id_list, VideoAutoFavoriteUtils.UnbaleAutoFavoriteSource.CancelFavoriteOption);
                    }
                }

                // Posted on every success, even when no theater detail is cached, so an editing
                // screen always leaves edit mode after a removal.
                EventBus.getDefault().post(false, "on_exit_editor");
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void SendTheaterWatchTHistory(int type, int theater_id, String order_by) {
        // Passes 0 for the facade's third argument. The reply always fills resTheaterHistoryList,
        // never the completed list.
        send_theater_watch_history(type, theater_id, 0, order_by, new SimpleCallBack<ResTheaterHistoryList>() {
            @Override
            public void onSuccess(ResTheaterHistoryList t) {
                getInstance().resTheaterHistoryList = t;
                EventBus.getDefault().post(t, "on_theater_historyList");
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void SendLikeShort(int chapter_id, int theater_id, int like_nums) {
        ShortData shortData = new ShortData(0, theater_id, like_nums, 0, 0, 0, 0);
        // Like the collect event, this is posted before the request is sent.
        EventBus.getDefault().post(shortData, "ON_LIKE");

        send_like_short(chapter_id, theater_id, like_nums, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().GetCurChapterInfo();
                // Patches only when the current chapter belongs to the same theater; chapter_id
                // itself is not compared.
                if(chapter != null && chapter.theater_id == theater_id) {
                    chapter.is_like = 1;
                    chapter.like_amount++;
                    EventBus.getDefault().post(new TheaterCollectEvent(theater_id, false, true), "theater_collect_event");
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void sendCancelLike(int chapter_id, int theater_id, int like_nums) {
        // Identical to the like event except that the sixth argument is 1.
        ShortData shortData = new ShortData(0, theater_id, like_nums, 0, 0, 1, 0);
        EventBus.getDefault().post(shortData, "ON_LIKE");

        send_cancel_like(chapter_id, theater_id, like_nums, new SimpleCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                ResTheaterDetailNew.Chapter chapter = TheaterModule.getInstance().GetCurChapterInfo();
                if(chapter != null && chapter.theater_id == theater_id) {
                    chapter.is_like = 0;
                    // Mirrors the like path, decrementing the cached like_amount and clearing
                    // is_like.
                    chapter.like_amount--;
                    EventBus.getDefault().post(new TheaterCollectEvent(theater_id, false, true), "theater_collect_event");
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
