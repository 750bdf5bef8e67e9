package com.evnora.playlet.topup.bean;

import com.evnora.playlet.api.response.ResOrderList;

/**
 * One product of a top-up list; itemType picks its layout
 */
public class TopUpListBean {
    public ResOrderList.Product product;
    public int itemType;
    public boolean isSelect;
    public boolean isSendView;
    public long endTime;

    public ResOrderList.Product getProduct() {
        return product;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean getIsSelect() {
        return isSelect;
    }
}
