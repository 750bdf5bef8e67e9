/* Stand-in for the Aliyun player SDK (com.aliyun.player), not served by the registry: written from the app's calls. */
package com.aliyun.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;

public interface IPlayer {
    /**
     * The stub has one constant; the SDK's ScaleMode also offers aspect-fit and stretch-to-fill.
     */
    enum ScaleMode { SCALE_ASPECT_FILL }

    /**
     * The SDK also has an inaccurate, keyframe-based seek mode, which this stub leaves out.
     */
    enum SeekMode { Accurate }

    interface OnPreparedListener { void onPrepared(); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnSeekCompleteListener { void onSeekComplete(); }

    interface OnTrackReadyListener { void onTrackReady(MediaInfo mediaInfo); }

    interface OnSubTrackReadyListener { void onSubTrackReady(MediaInfo mediaInfo); }

    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingEnd();

        void onLoadingProgress(int percent, float netSpeed);
    }

    interface OnSubtitleDisplayListener {
        void onSubtitleExtAdded(int trackIndex, String url);

        void onSubtitleShow(int trackIndex, long id, String data);

        void onSubtitleHide(int trackIndex, long id);

        void onSubtitleHeader(int trackIndex, String header);
    }

    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo trackInfo);

        void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo);
    }

    interface OnAVNotSyncStatusListener {
        void onAVNotSyncStart(int type);

        void onAVNotSyncEnd();
    }

    void start();

    void pause();

    void stop();

    void reset();

    void prepare();

    void release();

    void seekTo(long position);

    void seekTo(long position, SeekMode seekMode);

    void setStartTime(long startTime, SeekMode seekMode);

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void surfaceChanged();

    void redraw();

    void setAutoPlay(boolean autoPlay);

    boolean isAutoPlay();

    void setScaleMode(ScaleMode scaleMode);

    ScaleMode getScaleMode();

    void setSpeed(float speed);

    float getSpeed();

    void setVolume(float volume);

    float getVolume();

    void setConfig(PlayerConfig config);

    PlayerConfig getConfig();

    void enableHardwareDecoder(boolean enable);

    void setTraceId(String traceId);

    void setDefaultBandWidth(int bandWidth);

    void setDefaultResolution(int resolution);

    void setOption(int key, int value);

    void addExtSubtitle(String url);

    void selectExtSubtitle(int trackIndex, boolean enable);

    void selectTrack(int index, boolean accurate);

    TrackInfo currentTrack(TrackInfo.Type type);

    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    int getVideoWidth();

    int getVideoHeight();

    MediaInfo getMediaInfo();

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnAVNotSyncStatusListener(OnAVNotSyncStatusListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener);

    void setOnTrackChangedListener(OnTrackChangedListener listener);

    void setOnSubTrackReadyListener(OnSubTrackReadyListener listener);

    void setOnTrackReadyListener(OnTrackReadyListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
}
