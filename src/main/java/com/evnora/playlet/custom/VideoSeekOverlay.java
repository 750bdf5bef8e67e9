/*
 * Transparent overlay over a video page that turns horizontal drags into changes on an attached
 * SeekBar, then seeks the shared player to the new percentage on release. The seek bar, the owning
 * page holder and the loading view are supplied through setters, and touches are ignored until
 * setSeekBar has been called. A touch-down shows the bar and enlarges it. Moves past a 1%
 * threshold start tracking, and release shrinks the bar, seeks, logs an analytics event and
 * restores the holder's UI. After each layout the overlay also excludes its own area from system
 * gestures on Android Q and later, so edge swipes reach the drag.
 */
package com.evnora.playlet.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.aliyun.player.IPlayer;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.mgr.VideoPlayerMgr;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.video.bean.VideoBean;
import com.evnora.playlet.video.holder.VideoItemNormalHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class VideoSeekOverlay extends FrameLayout {

    /**
     * Despite its name, each move overwrites this value, so it holds the last X position and each
     * move adds only the distance since the previous event.
     */
    private float initialX;
    private float initialY;
    /**
     * Progress at touch-down; LogDrag reports it as the start of the drag.
     */
    int startProgress;
    int mProgress;
    /**
     * Becomes true once a single move covers at least 1% of the width, and is cleared 50 ms after
     * release.
     */
    public boolean isTracking = false;
    Handler handler = new Handler();
    private SeekBar seekBar;
    private WeakReference<VideoItemNormalHolder> holderWeakReference;
    private DYVideoLoadingView  loadingView;
    public VideoSeekOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 让事件继续传递给子视图，不拦截事件
        return false;
    }


    // 用于动态缩放SeekBar的倍数
    private float scaleFactor = 4f;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no seek bar attached, returning false leaves the touch unconsumed.
        if (seekBar == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记住初始触摸位置和seekbar当前进度
                startProgress = seekBar.getProgress();
                initialX = event.getX();
                showSeekBarAndHideLoading();
                scaleSeekBar(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // 获取触摸点相对于初始位置的偏移量
                float deltaX = event.getX() - initialX;
                initialX = event.getX();  // 更新最后触摸位置
                // Converts pixels to percent of overlay width; e.g. width 1000, deltaX 25 gives
                // 2.5, the half-unit offset below makes it 3.0 and the int cast adds 3. The ±0.5
                // turns truncation toward zero into rounding to the nearest whole percent.
                float progressDelta = (deltaX / getWidth()) * 100;  // 将偏移量转换为进度百分比
                // 偏移达到1%时才视为开始拖动
                if (Math.abs(progressDelta) >= 1) {
                    isTracking = true;
                    scaleSeekBar(true);
                }
                if(progressDelta <0){
                    progressDelta = progressDelta-0.5f;
                }
                if (progressDelta > 0) {
                    progressDelta = progressDelta+0.5f;
                }

                if (isTracking) {
                    // 更新容器上的seekbar进度
                    int newProgress = seekBar.getProgress() + (int) progressDelta;
                    seekBar.setProgress(newProgress);
                    // Posts false on the "on_enable_video_page" tag while the drag changes
                    // progress; release posts true on the same tag.
                    EventBus.getDefault().post(false, "on_enable_video_page");

                    mProgress = seekBar.getProgress();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                EventBus.getDefault().post(true, "on_enable_video_page");
                if(handler == null) handler = new Handler();
                // The delayed reset keeps isTracking true for the check just below and for 50 ms
                // after release.
                handler.postDelayed(()->{
                    isTracking = false;
                },50);
                scaleSeekBar(false);
                if (isTracking) {
                    // 拖动结束，把seekbar最终的进度设置到播放器
                    IPlayer aliListPlayer = VideoPlayerMgr.getInstance().getAliListPlayer();
                    if (aliListPlayer != null) {
                        long duration = aliListPlayer.getDuration();
                        int progress = seekBar.getProgress();
                        // Worked case: duration 60000 ms and progress 49 become 50, so the seek
                        // goes to 30000 ms; progress 100 is left at 100.
                        if (progress < 100) progress++;
                        LogDrag(progress);
                        aliListPlayer.seekTo((long) (duration * (progress / 100.0)), IPlayer.SeekMode.Accurate);
                    }
                }
                // This runs after every release, tracked or not: the holder leaves immersive mode,
                // and playback is toggled if the manager reports a pause.
                if (holderWeakReference != null && holderWeakReference.get() != null) {
                    holderWeakReference.get().enterImmersiveMode2(false);
                    if(VideoPlayerMgr.getInstance().IsPause){
                        holderWeakReference.get().togglePlayPause();
                    }
                }
                break;
        }

        // 返回true表示我们已经处理了这个事件，不需要将事件传递给其他视图
        return true;
    }

    /**
     * Builds the drag event from the current theater, the holder's chapter, the start and end
     * progress and, if a player exists, its current position; it returns without logging when the
     * theater info, the holder or the chapter is missing.
     */
    public void LogDrag(int progress_end){
        ResTheaterDetailNew.TheaterInfo theaterInfo = TheaterModule.getInstance().GetTheaterInfo();
        if(theaterInfo == null) return;
        if(holderWeakReference == null || holderWeakReference.get() == null) return;
        VideoBean videoBean = holderWeakReference.get().getVideoBean();
        if(videoBean.chapterVo == null) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("key_drama_name", theaterInfo.theater_name);
        properties.put("key_drama_id", String.valueOf(theaterInfo.theater_id));
        properties.put("key_chapter_id", String.valueOf(videoBean.chapterVo.chapter_id));
        properties.put("key_progress_start",startProgress);
        properties.put("key_progress_end",progress_end);
        IPlayer player = VideoPlayerMgr.getInstance().getAliListPlayer();
        if(player!=null) {
            properties.put("key_drama_time", player.getCurrentPosition());
        }
        TDAnalyticsMgr.getInstance().Log_event_drag_drama_progress(properties);
    }


    /**
     * The enlarged state uses an 8 dp track with the thumb drawable, and the normal state uses a 2
     * dp track with a transparent thumb. setMaxHeight needs API 29, so older devices only swap the
     * thumb.
     */
    private void scaleSeekBar(boolean isbig) {
        // 切换SeekBar的高度和拖动块样式
        if(isbig){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                seekBar.setMaxHeight((int)dpToPx(8f));
            }
            seekBar.setThumb(ContextCompat.getDrawable(getContext(), R.drawable.seekbar_thumb));
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                seekBar.setMaxHeight((int)dpToPx(2f));
            }
            seekBar.setThumb(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    /**
     * E.g. density 3.0 turns 8 dp into 24 px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private void updateGestureExclusionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && seekBar != null) {
            Rect overlayRect = new Rect();
            // The rect is shifted by the overlay's screen position so it is expressed relative to
            // the overlay, the coordinate space setSystemGestureExclusionRects takes.
            getGlobalVisibleRect(overlayRect);
            int[] location = new int[2];
            getLocationOnScreen(location);
            overlayRect.offset(-location[0], -location[1]);
            List<Rect> rects = new ArrayList<>();

            rects.add(overlayRect);
            setSystemGestureExclusionRects(rects);
        }
    }

    /**
     * Re-run after every layout because the overlay's size or position may have changed.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 接下来会调用 updateGestureExclusionIfNeeded
        updateGestureExclusionIfNeeded();
    }

    public void setItemParent(VideoItemNormalHolder videoPage) {
        // A weak reference lets the holder be collected while the overlay is still alive; every
        // use checks get() for null.
        this.holderWeakReference = new WeakReference<>(videoPage);
    }

    public void setLoadingView(DYVideoLoadingView loadingView) {
        this.loadingView = loadingView;
    }
    public void setSeekBar(SeekBar seekBar) {
        // Each new bar starts in the thin, thumbless style.
        this.seekBar = seekBar; // 设置SeekBar实例
        // 每次设置seekBar时，恢复为未拖动时的样式
        scaleSeekBar(false);
    }

    /**
     * Called on touch-down so the bar is visible while dragging, even if it was hidden behind the
     * loading indicator.
     */
    public void showSeekBarAndHideLoading() {
        // 检查seekBar是否已经设置且当前是隐藏状态
        if (seekBar != null && seekBar.getVisibility() != VISIBLE) {
            seekBar.setVisibility(VISIBLE); // 显示seekBar
        }
        // 检查loadingView是否已经设置且当前是显示状态
        if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
            loadingView.setVisibility(GONE); // 隐藏loadingView
        }
    }
}
