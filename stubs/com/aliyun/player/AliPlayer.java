/* Stand-in for the Aliyun player SDK's AliPlayer, not served by the registry: written from the app's calls.
   No video is decoded: the player keeps its state and a clock (SystemClock.uptimeMillis on the main looper) that
   advances the position while started. All state changes and listener calls happen on the main looper.
   States: 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completion, 7 error. */
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;

import java.util.ArrayList;
import java.util.List;

public class AliPlayer implements IPlayer {
    private static final long TICK_MS = 500;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> extSubtitles = new ArrayList<>();
    private volatile String url;
    private volatile int state;
    private volatile long duration, position, startedAt, startTime;
    private volatile float speed = 1f, volume = 1f;
    private volatile boolean autoPlay, rendered;
    private volatile ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FILL;
    private volatile PlayerConfig config = new PlayerConfig();
    private int generation, selectedSubtitle = -1;

    private volatile OnPreparedListener preparedListener;
    private volatile OnRenderingStartListener renderingStartListener;
    private volatile OnCompletionListener completionListener;
    private volatile OnErrorListener errorListener;
    private volatile OnInfoListener infoListener;
    private volatile OnStateChangedListener stateChangedListener;
    private volatile OnSeekCompleteListener seekCompleteListener;
    private volatile OnSubtitleDisplayListener subtitleDisplayListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != 3) return;
            long now = getCurrentPosition();
            if (now >= duration) {
                position = duration;
                setState(6);
                if (completionListener != null) completionListener.onCompletion();
                return;
            }
            if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, now));
            main.postDelayed(this, Math.max(1, Math.min(TICK_MS, (long) ((duration - now) / speed))));
        }
    };

    AliPlayer() {
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (stateChangedListener != null) stateChangedListener.onStateChanged(newState);
    }

    /** Freezes the clock at the current position and stops the ticks. */
    private void hold() {
        position = getCurrentPosition();
        main.removeCallbacks(tick);
    }

    public void setDataSource(UrlSource source) {
        onMain(() -> {
            generation++;
            main.removeCallbacks(tick);
            url = source.getUri();
            duration = position = 0;
            rendered = false;
            extSubtitles.clear();
            selectedSubtitle = -1;
            setState(1);
        });
    }

    @Override
    public void prepare() {
        onMain(() -> {
            int g = ++generation;
            main.removeCallbacks(tick);
            if (url == null || url.isEmpty()) {
                setState(7);
                if (errorListener != null) errorListener.onError(new ErrorInfo(-1, "no data source"));
                return;
            }
            main.post(() -> {
                if (g != generation) return;
                // The duration comes from AliPlayerFactory's table, 60 s when the URL was never
                // given one, instead of from the media, which the SDK opens and probes while
                // preparing.
                duration = AliPlayerFactory.durationOf(url);
                position = Math.min(startTime, duration);
                startTime = 0;
                rendered = false;
                setState(2);
                if (preparedListener != null) preparedListener.onPrepared();
                if (autoPlay) start();
            });
        });
    }

    @Override
    public void start() {
        onMain(() -> {
            if (state != 2 && state != 4 && state != 6) return;
            if (position >= duration) position = 0;
            startedAt = SystemClock.uptimeMillis();
            setState(3);
            if (!rendered) {
                rendered = true;
                if (renderingStartListener != null) renderingStartListener.onRenderingStart();
            }
            main.removeCallbacks(tick);
            main.post(tick);
        });
    }

    @Override
    public void pause() {
        onMain(() -> {
            if (state != 3) return;
            hold();
            setState(4);
        });
    }

    @Override
    public void stop() {
        onMain(() -> {
            generation++;
            hold();
            if (state != 0) setState(5);
        });
    }

    @Override
    public void reset() {
        onMain(() -> {
            generation++;
            main.removeCallbacks(tick);
            url = null;
            duration = position = startTime = 0;
            extSubtitles.clear();
            setState(0);
        });
    }

    @Override
    public void release() {
        // Release here is only a reset, so the object can still be used afterwards; the SDK's
        // release frees the native player, which must not be used again.
        reset();
    }

    @Override
    public void seekTo(long pos) {
        seekTo(pos, SeekMode.Accurate);
    }

    @Override
    public void seekTo(long pos, SeekMode seekMode) {
        onMain(() -> {
            if (state < 2 || state == 7) {
                startTime = pos;
                return;
            }
            position = Math.max(0, Math.min(pos, duration));
            startedAt = SystemClock.uptimeMillis();
            main.post(() -> {
                if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
            });
            if (state == 3) {
                main.removeCallbacks(tick);
                main.post(tick);
            }
        });
    }

    @Override
    public void setStartTime(long time, SeekMode seekMode) {
        startTime = time;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        if (state != 3) return position;
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    @Override
    public long getBufferedPosition() {
        // Always reports the whole media as buffered, whereas the SDK reports how far loading has
        // actually got, which can trail the duration.
        return duration;
    }

    @Override
    public void setSpeed(float value) {
        onMain(() -> {
            if (state == 3) {
                position = getCurrentPosition();
                startedAt = SystemClock.uptimeMillis();
            }
            speed = value;
        });
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void addExtSubtitle(String subtitleUrl) {
        onMain(() -> {
            extSubtitles.add(subtitleUrl);
            int index = extSubtitles.size();
            main.post(() -> {
                if (subtitleDisplayListener != null) subtitleDisplayListener.onSubtitleExtAdded(index, subtitleUrl);
            });
        });
    }

    @Override
    public void selectExtSubtitle(int trackIndex, boolean enable) {
        // Only the chosen index is recorded; no onSubtitleHeader, onSubtitleShow or onSubtitleHide
        // calls ever follow, unlike the SDK, which reports subtitle lines through that listener
        // while playing.
        onMain(() -> selectedSubtitle = enable ? trackIndex : -1);
    }

    @Override
    public void setAutoPlay(boolean value) {
        autoPlay = value;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void setScaleMode(ScaleMode value) {
        scaleMode = value;
    }

    @Override
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    @Override
    public void setVolume(float value) {
        volume = value;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setConfig(PlayerConfig value) {
        // The config is kept and handed back by getConfig but nothing reads it, whereas the SDK
        // applies it to loading and playback.
        config = value;
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    // Nothing is decoded or drawn: no tracks, media info, surface or video size.
    @Override
    public void selectTrack(int index, boolean accurate) {
    }

    @Override
    public TrackInfo currentTrack(TrackInfo.Type type) {
        return null;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return null;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void surfaceChanged() {
    }

    @Override
    public void redraw() {
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
    }

    @Override
    public void setTraceId(String traceId) {
    }

    @Override
    public void setDefaultBandWidth(int bandWidth) {
    }

    @Override
    public void setDefaultResolution(int resolution) {
    }

    @Override
    public void setOption(int key, int value) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        subtitleDisplayListener = listener;
    }

    // Never fired: no loading stalls, track switches, A/V sync or size changes without a decoder.
    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
    }

    @Override
    public void setOnSubTrackReadyListener(OnSubTrackReadyListener listener) {
    }

    @Override
    public void setOnTrackReadyListener(OnTrackReadyListener listener) {
    }

    @Override
    public void setOnAVNotSyncStatusListener(OnAVNotSyncStatusListener listener) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }
}
