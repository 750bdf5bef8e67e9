package com.evnora.playlet.topup.bean;

import com.evnora.playlet.api.response.ResOrderList;

/**
 * One SVIP plan of the store's banner
 */
public class SVipBannerBean {
    public ResOrderList.Product product;
}
