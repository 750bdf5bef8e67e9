package com.evnora.playlet.history.bean;

import com.evnora.playlet.api.response.ResGetCoinsList;

/**
 * One row of the coins-received history
 */
public class GetCoinsBean {
    public ResGetCoinsList.RechargeEntry entry;
}
