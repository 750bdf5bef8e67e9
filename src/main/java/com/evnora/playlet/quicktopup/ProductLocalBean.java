package com.evnora.playlet.quicktopup;

import android.os.Parcel;

import com.evnora.playlet.api.response.ResOrderList;
import com.google.gson.Gson;

/**
 * The "last chance" product kept in MMKV with the time it was saved; it can be shown for 24 hours.
 * Parcelled as JSON like ResOrderList.Product, so the same entry also reads back as a Product.
 */
public class ProductLocalBean extends ResOrderList.Product {
    public long save_time;

    public boolean isCanShow() {
        return System.currentTimeMillis() < save_time + 24 * 60 * 60 * 1000L;
    }

    public static final Creator<ProductLocalBean> CREATOR = new Creator<ProductLocalBean>() {
        @Override
        public ProductLocalBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ProductLocalBean.class);
        }

        @Override
        public ProductLocalBean[] newArray(int size) {
            return new ProductLocalBean[size];
        }
    };
}
