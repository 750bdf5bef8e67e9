package com.evnora.playlet.history.bean;

import com.evnora.playlet.api.response.ResTheaterCollectList;

/**
 * One drama of the auto-unlock settings list
 */
public class AutoUnlockBean {
    public ResTheaterCollectList.DataItem entry;
}
