/*
 * Holds a date and per-tab counts, and writes them to a Parcel and reads them back.
 */
package com.evnora.playlet.newHome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Clicks on each home tab (column_type_id -> count) on one day; kept in MMKV
 */
public class HomeTitleAmtBean implements Parcelable {
    /**
     * Not changed by SaveTitle; callers set it.
     */
    public String date;
    public Map<String, Integer> titleMap = new HashMap<>();

    public HomeTitleAmtBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: date, entry count, then key and count pairs.
     */
    protected HomeTitleAmtBean(Parcel in) {
        date = in.readString();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            titleMap.put(in.readString(), in.readInt());
        }
    }

    /**
     * Adds to the stored count: an existing 2 plus SaveTitle(id, 3) gives 5, while a new id starts
     * at value.
     */
    public void SaveTitle(String columnId, int value) {
        Integer old = titleMap.get(columnId);
        titleMap.put(columnId, old == null ? value : old + value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeInt(titleMap.size());
        for (Map.Entry<String, Integer> e : titleMap.entrySet()) {
            dest.writeString(e.getKey());
            // Counts must be non-null, because writeInt unboxes them.
            dest.writeInt(e.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeTitleAmtBean> CREATOR = new Creator<HomeTitleAmtBean>() {
        @Override
        public HomeTitleAmtBean createFromParcel(Parcel in) {
            return new HomeTitleAmtBean(in);
        }

        @Override
        public HomeTitleAmtBean[] newArray(int size) {
            return new HomeTitleAmtBean[size];
        }
    };
}
