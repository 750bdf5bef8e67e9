package com.evnora.playlet.history.bean;

import com.evnora.playlet.api.response.ResEpUnlockList;

/**
 * One row of the episode unlock history
 */
public class EpUnlockBean {
    public ResEpUnlockList.UnlockEntry entry;
}
