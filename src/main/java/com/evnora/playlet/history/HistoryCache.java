/*
 * Keeps the theater watch history in memory in a lazily created singleton and looks up, replaces
 * or removes entries by theater_id. Save writes the whole list as JSON into the default MMKV store
 * under "HistoryList". A separate MMKV boolean, "IsHasHistory", records whether history exists.
 * Adding and deleting change only the in-memory list, so a caller must call Save to persist those
 * changes. The delete path also posts the updated list and an exit-editor signal on the EventBus.
 */
package com.evnora.playlet.history;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.api.response.ResTheaterHistoryList.DataItem;
import com.evnora.playlet.debug.DebugConfig;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 历史记录缓存
 */
public class HistoryCache {
    public static int default_chapterId = -2;

    public ResTheaterHistoryList resTheaterHistoryList;

    private static HistoryCache instance;

    /**
     * Synchronized, so concurrent first calls create and Init only one instance.
     */
    public static synchronized HistoryCache getInstance() {
        if (instance == null) {
            instance = new HistoryCache();
            instance.Init();
        }
        return instance;
    }

    //缓存持久化存储
    public void Save() {
        // Serializes the entire list, replacing whatever was stored before.
        String json = new Gson().toJson(resTheaterHistoryList);
        MMKV.defaultMMKV().encode("HistoryList", json);
    }

    private void DebugToast(String message) {
        if (DebugConfig.isDebug()) {

            ToastUtils.showLong(message);
        }
    }

    public void Init() {
        resTheaterHistoryList = new ResTheaterHistoryList();
    }

    public void AddLocalHistory(boolean bHasHistory) {

        MMKV.defaultMMKV().encode("IsHasHistory", bHasHistory);
    }

    public boolean GetLocalHistory() {

        // Returns MMKV's default value if the flag was never written.
        return MMKV.defaultMMKV().decodeBool("IsHasHistory");
    }

    public int GetRecentChapterId(int theaterId) {

        return -2;
    }

    @NonNull
    public int[] SearchPlaybackRecordsByTheaterId(int theaterId) {
        // Index 0 is the chapter to resume and index 1 is the position. When there is no matching
        // record, this default means chapter 1 at position 0.
        int[] playRecord = {1, 0};

        if (resTheaterHistoryList == null) {

            return playRecord;
        }

        List<DataItem> historyList = resTheaterHistoryList.data.list;
        if (historyList == null) {
            DebugToast("historyList == null ");

            return playRecord;
        }

        if (historyList.isEmpty()) {

            return playRecord;
        }

        for (int i = 0; i < historyList.size(); i++) {
            DataItem item = historyList.get(i);

            // The first entry with this theater_id wins.
            if (item.theater_id == theaterId) {
                playRecord[0] = item.recent_chapter_id;
                // Scales the stored duration by 1000. For example, a stored 90 becomes 90000.
                playRecord[1] = item.duration * 1000;
                return playRecord;
            }
        }

        return playRecord;
    }

    public DataItem GetHistoryRecordItem(int theaterId) {

        return null;
    }

    /**
     * Replaces the entry with the same theater_id in place, keeping its position, or appends a new
     * one. This keeps at most one entry per theater as long as the list started that way.
     */
    public void AddHistoryRecord(DataItem dataItem) {
        for (int i = 0; i < resTheaterHistoryList.data.list.size(); i++) {

            if (resTheaterHistoryList.data.list.get(i).theater_id == dataItem.theater_id) {

                resTheaterHistoryList.data.list.set(i, dataItem);

                return;
            }
        }

        resTheaterHistoryList.data.list.add(dataItem);
    }

    public void DelHistory(Integer id) {
        if (resTheaterHistoryList == null || resTheaterHistoryList.data == null || resTheaterHistoryList.data.list == null) {
            return;
        }

        for (int i = 0; i < resTheaterHistoryList.data.list.size(); i++) {
            if (resTheaterHistoryList.data.list.get(i).theater_id == id) {

                // Returning right after the removal avoids the index shift that would happen if
                // the loop kept going.
                resTheaterHistoryList.data.list.remove(i);
                return;
            }
        }
    }

    public void SendTheaterDelHistory(ArrayList<Integer> ids) {
        for (int i = 0; i < ids.size(); i++) {

            DelHistory(ids.get(i));
        }

        // Listeners get the list after every id is removed. The removals are not saved here.
        EventBus.getDefault().post(resTheaterHistoryList, "on_theater_historyList");
        EventBus.getDefault().post(false, "on_exit_editor");
    }

    public boolean recordExist() {

        // True only when the list has at least one entry.
        return resTheaterHistoryList != null && resTheaterHistoryList.data != null && !resTheaterHistoryList.data.list.isEmpty();
    }

    public ResTheaterHistoryList GetHistoryRecord() {

        return resTheaterHistoryList;
    }
}
