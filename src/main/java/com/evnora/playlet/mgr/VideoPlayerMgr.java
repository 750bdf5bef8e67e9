/*
 * Lazily created shared holder of playback flags and defaults; the public fields are read and
 * written directly by callers.
 */
package com.evnora.playlet.mgr;

public class VideoPlayerMgr {
    private static VideoPlayerMgr instance;
    private VideoPlayerMgr() {};
    public boolean IsEnterFullScreen = true;
    public boolean IsPause;
    /**
     * A pixel count, 1280 × 720 = 921600, not a height like DEFAULT_QUALITY.
     */
    public static final int DEFAULT_RESOLUTION = 1280*720;
    public static final int DEFAULT_QUALITY = 720;
    public static final float DEFAULT_PLAYBACK_SPEED = 1.0f;
    public static synchronized VideoPlayerMgr getInstance() {
        if (instance == null) {
            instance = new VideoPlayerMgr();
        }
        return instance;
    }
}
