/*
 * Holds one process-wide list player. getInstance creates the manager and getAliListPlayer creates
 * the player with the application context, each on its first call. Both methods are synchronized,
 * so concurrent first calls get the same object.
 */
package com.evnora.playlet.mgr;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 推荐页共用的列表播放器
 */
public class AliListPlayerMgr {
    private static AliListPlayerMgr instance;
    private AliListPlayer aliListPlayer;
    public boolean IsPause;

    private AliListPlayerMgr() {
    }

    public static synchronized AliListPlayerMgr getInstance() {
        if (instance == null) {
            instance = new AliListPlayerMgr();
        }
        return instance;
    }

    public synchronized AliListPlayer getAliListPlayer() {
        if (aliListPlayer == null) {
            aliListPlayer = AliPlayerFactory.createAliListPlayer(BaseApplication.getInstance());
        }
        return aliListPlayer;
    }
}
