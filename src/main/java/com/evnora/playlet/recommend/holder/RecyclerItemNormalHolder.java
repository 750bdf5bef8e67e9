/*
 * Binds one item of a vertical recommendation feed to its views and forwards user actions. onBind
 * fills the title, episode label, favorite count and cover, and stores the RmVideoBean that every
 * click handler later reads. Tapping the SurfaceView toggles the shared AliListPlayer between
 * playing and paused, using the IsPause flag kept on the AliListPlayerMgr singleton. The favorite
 * layout updates the bean and counter locally, then sends a collect or cancel request through
 * CollectModule. The episode layouts open VideoActivity at the chapter and at the position held by
 * RecommendModule.
 */
package com.evnora.playlet.recommend.holder;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.aliyun.player.AliListPlayer;
import com.bumptech.glide.Glide;
import com.evnora.playlet.R;
import com.evnora.playlet.mgr.AliListPlayerMgr;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.LanguageMgr;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.module.RecommendModule;
import com.evnora.playlet.recommend.bean.RmVideoBean;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;
import com.evnora.playlet.video.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.KLog;

public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {
    private ImageView imageViewCover;
    private TextView textView;
    private TextView txtEp;
    /**
     * Set only in onBind. The click listeners dereference it, so a click before the first onBind
     * would fail.
     */
    private RmVideoBean rmVideoBean;
    private ImageView imgPlayIcon;
    private SurfaceView surfaceView;
    private AppCompatSeekBar seekBar;
    private ImageView mCollectImageView;
    private TextView mCollecttTextview;
    private LinearLayout mEpisodeLayout;
    private TextView mEpisodeTextview;

    private GestureDetector mGestureDetector;
    protected Context context;
    /**
     * Taken from AliListPlayerMgr once in the constructor and kept for the holder's lifetime.
     * Play, pause and setDisplay all go through this reference.
     */
    private AliListPlayer aliyunListPlayer;
    private ImageView mLikeImageView;
    private TextView mLikeTextview;
    private LinearLayout mCollectLayout;
    private LinearLayout mShareLayout;
    private LinearLayout mLikeLayout;
    /**
     * Fixed at construction. Only the detach log reads it.
     */
    private int mIndex;
    private TextView mShareTextview;

    public RecyclerItemNormalHolder(Context context, View itemView, int index) {
        super(itemView);
        this.context = context;
        this.mIndex = index;
        this.aliyunListPlayer = AliListPlayerMgr.getInstance().getAliListPlayer();
        // The view lookups must run first, because InitListener and setupGestureDetector attach
        // listeners to fields filled here.
        initializeViews(itemView);
        InitListener();
        setupGestureDetector();
    }

    private void initializeViews(View itemView) {
        textView = itemView.findViewById(R.id.txt_name);
        txtEp = itemView.findViewById(R.id.txt_episode);
        imageViewCover = itemView.findViewById(R.id.img_rm_cover);
        imgPlayIcon = itemView.findViewById(R.id.img_play_icon);
        surfaceView = itemView.findViewById(R.id.surfaceView);
        seekBar = itemView.findViewById(R.id.seekbar);
        mLikeLayout = itemView.findViewById(R.id.layout_like);
        mCollectLayout = itemView.findViewById(R.id.layout_collect);
        mEpisodeLayout = itemView.findViewById(R.id.layout_episode);
        mShareLayout = itemView.findViewById(R.id.layout_share);
        mLikeImageView = itemView.findViewById(R.id.iv_like);
        mLikeTextview = itemView.findViewById(R.id.tv_like);
        mCollectImageView = itemView.findViewById(R.id.iv_collect);
        mCollecttTextview = itemView.findViewById(R.id.tv_collect);
        mEpisodeTextview = itemView.findViewById(R.id.tv_episode);
        mShareTextview = itemView.findViewById(R.id.tv_share);
    }

    private void InitListener()
    {
        mCollectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selection decides the branch before it is flipped at the end, so
                // selected means the user is cancelling a favorite.
                if(mCollectImageView.isSelected())
                {
                    // The cancel request takes a list of theater ids. Here the list holds just
                    // this item's theater.
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(rmVideoBean.chapterVo.theater_id);
                    rmVideoBean.chapterVo.collect_amount -= 1;
                    rmVideoBean.chapterVo.is_collect = 0;
                    String formattedNumber = HelpUtils.formatNumber(rmVideoBean.chapterVo.collect_amount);
                    mCollecttTextview.setText(String.valueOf(formattedNumber));
                    CollectModule.getInstance().SendTheaterCancelCollect(list);
                }else
                {
                    // Only the add-to-favorites path logs an analytics event, with chapter,
                    // theater and current language.
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("chapter_id", rmVideoBean.chapterVo.chapter_id);
                    dataMap.put("theater_id", rmVideoBean.chapterVo.theater_id);
                    dataMap.put("language", LanguageMgr.getInstance().GetLanguage());
                    AppsflyerMgr.getInstance().LogEvent(getCoverView().getContext(), "favorite", dataMap);

                    // The count changes locally before the request is sent. For example,
                    // collect_amount 10 becomes 11 and the label shows HelpUtils.formatNumber(11).
                    // Nothing here rolls it back if the request fails.
                    rmVideoBean.chapterVo.collect_amount += 1;
                    rmVideoBean.chapterVo.is_collect = 1;
                    String formattedNumber = HelpUtils.formatNumber(rmVideoBean.chapterVo.collect_amount);
                    mCollecttTextview.setText(String.valueOf(formattedNumber));
                    CollectModule.getInstance().SendTheaterToCollect(rmVideoBean.chapterVo.theater_id, rmVideoBean.chapterVo.chapter_id);
                }

                // Flipping after either branch keeps the icon in step with is_collect, which is 1
                // when selected and 0 when not.
                mCollectImageView.setSelected(!mCollectImageView.isSelected());
            }
        });

        mEpisodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppsflyerMgr.getInstance().LogEvent(getCoverView().getContext(), "list", null);

                // The resume point comes from RecommendModule's CurrentPosition, not from this
                // holder's seek bar.
                long mPosition = RecommendModule.getInstance().CurrentPosition;
                VideoActivity.StartPlayback(v.getContext(), new AppsflyerMgr.PlaybackParams().setTheaterId(rmVideoBean.chapterVo.theater_id).setChapterId(rmVideoBean.chapterVo.chapter_id).setProgress(mPosition));
            }
        });
        // The episode label opens the same playback as the layout, but logs no "list" event.
        txtEp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long mPosition = RecommendModule.getInstance().CurrentPosition;
                VideoActivity.StartPlayback(v.getContext(), new AppsflyerMgr.PlaybackParams().setTheaterId(rmVideoBean.chapterVo.theater_id).setChapterId(rmVideoBean.chapterVo.chapter_id).setProgress(mPosition));
            }
        });
    }

    private void setupGestureDetector() {
        mGestureDetector = new GestureDetector(this.context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector receiving the gesture, which
                // onSingleTapConfirmed needs in order to fire.
                return true;
            }
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap is used, so a double tap does not toggle twice.
                togglePlayPause();
                return true;
            }
        });

        // The listener returns the detector's result, so the surface consumes the touches the
        // detector handles.
        surfaceView.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }

    public void togglePlayPause() {
        // IsPause lives on the manager singleton, not the holder, so any holder's toggle reads and
        // changes the same flag.
        if (AliListPlayerMgr.getInstance().IsPause) {
            resumePlay();
        } else {
            pausePlay();
        }
    }

    private void resumePlay() {
        AliListPlayerMgr.getInstance().IsPause = false;
        // The play icon shows only while paused, so resumePlay hides it and pausePlay shows it.
        imgPlayIcon.setVisibility(View.INVISIBLE);
        this.aliyunListPlayer.start();
    }

    private void pausePlay() {
        AliListPlayerMgr.getInstance().IsPause = true;
        imgPlayIcon.setVisibility(View.VISIBLE);
        this.aliyunListPlayer.pause();
    }

    public void setPlayerView() {
        // Points the player's output at this item's surface. The cover is not hidden here; it
        // stays visible until other code hides it.
        imgPlayIcon.setVisibility(View.INVISIBLE);
        this.aliyunListPlayer.setDisplay(this.surfaceView.getHolder());
    }

    public void updateSeek(double sec) {
        // The cast drops the fraction, so 12.9 sets progress 12.
        seekBar.setProgress((int) sec);
    }

    public void onBind(int index, RmVideoBean rm) {
        rmVideoBean = rm;
        textView.setText(rm.chapterVo.theater_name);
        // A chapter_id of 5 gives the label "EP.5 >".
        txtEp.setText("EP." + rm.chapterVo.chapter_id + " >");
        mEpisodeTextview.setText("List");
        String formattedNumber = HelpUtils.formatNumber(rmVideoBean.chapterVo.collect_amount);
        mCollecttTextview.setText(String.valueOf(formattedNumber));
        // The icon's selected state mirrors is_collect == 1, which the collect click handler
        // relies on to pick its branch.
        mCollectImageView.setSelected(rm.chapterVo.is_collect == 1);
        imageViewCover.setVisibility(View.VISIBLE);
        // The cover is made visible before loading, so it covers the surface until playback shows.
        Glide.with(context).load(rm.chapterVo.cover_img).into(imageViewCover);
    }

    public ImageView getCoverView() {
        return imageViewCover;
    }


    public void onViewAttachedToWindow(int index, RmVideoBean rm)
    {
        // A reattached view starts from zero progress with its cover shown and the play icon
        // hidden, so state from an earlier item does not show.
        seekBar.setProgress(0);
        imageViewCover.setVisibility(View.VISIBLE);
        imgPlayIcon.setVisibility(View.INVISIBLE);
    }

    public void onViewDetachedFromWindow()
    {
        // Logs the index and bean uuid when the view leaves the window.
        KLog.d("离开："+mIndex);
        KLog.d(rmVideoBean.uuid);
    }
}
