/*
 * Lazily created singleton that keeps a voice-enabled flag in the default MMKV store, re-reading
 * it on every get with true as the default when unset and writing through on every set.
 */
package com.evnora.playlet.mgr;

import com.tencent.mmkv.MMKV;

public class HomeVideoPlayerMgr {

    private static HomeVideoPlayerMgr instance;

    private HomeVideoPlayerMgr() {
    }

    public static synchronized HomeVideoPlayerMgr getInstance() {
        if (instance == null) {
            instance = new HomeVideoPlayerMgr();
        }
        return instance;
    }

    boolean isOpenVoice;

    private final String ENABLE_VOICE_KEY = "play_voice_enable";

    public boolean GetIsOpenVoice(){
        // The field only mirrors storage after a get or a set.
        isOpenVoice = MMKV.defaultMMKV().decodeBool(ENABLE_VOICE_KEY,true);
        return isOpenVoice;
    }

    public void SetOpenVoice(boolean openVoice){
        isOpenVoice = openVoice;
        MMKV.defaultMMKV().encode(ENABLE_VOICE_KEY, openVoice);
    }

}
