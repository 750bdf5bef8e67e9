/*
 * Shows recommended videos in a vertical ViewPager2 and plays them through the shared
 * AliListPlayer. Each batch that arrives on the ON_RECOMMEND tag is appended to dataList. Its URLs
 * are registered with the player under uuid keys, and the pager is then created or refreshed.
 * playPosition moves the player to the selected item and prepares it. The player listeners hide
 * the cover, move to the next page on completion and push progress into the visible holder.
 * cur_index and mCurrentPosition are the state that history records read.
 */
package com.evnora.playlet.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.api.response.ResTheaterRecommend;
import com.evnora.playlet.databinding.FragmentRecommendBinding;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.mgr.AliListPlayerMgr;
import com.evnora.playlet.module.RecommendModule;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.recommend.adapter.RmVideoViewPagerAdapter;
import com.evnora.playlet.recommend.bean.RmVideoBean;
import com.evnora.playlet.recommend.holder.RecyclerItemNormalHolder;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RecommendFragment extends BaseFragment<FragmentRecommendBinding, RecommendViewModel> {

    /**
     * Playback position in milliseconds, taken from CurrentPosition info events.
     */
    private long mCurrentPosition = 0;

    /**
     * Grows with every batch and is never cleared here. Adapter positions, cur_index and the
     * player's uuid keys all refer to it.
     */
    List<RmVideoBean> dataList = new ArrayList<>();

    /**
     * Set only by playPosition. History records and the player listeners read it.
     */
    public int cur_index = 0;

    RmVideoViewPagerAdapter viewPagerAdapter;


    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so batches arrive even while the fragment is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initData() {
        // The first request is sent before the listeners are attached. The pager is built only
        // when a response arrives.
        viewModel.InitViewModel();
        viewModel.SendMsg();
        InitPlayer();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Covers hide and show transactions, where onPause and onResume do not run.
        super.onHiddenChanged(hidden);
        if (hidden) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    private void pausePlay() {
        AliListPlayer listPlayer = AliListPlayerMgr.getInstance().getAliListPlayer();
        AliListPlayerMgr.getInstance().IsPause = true;
        listPlayer.pause();
        RecordHistory();
    }

    private void resumePlay() {
        AliListPlayer listPlayer = AliListPlayerMgr.getInstance().getAliListPlayer();
        AliListPlayerMgr.getInstance().IsPause = false;
        listPlayer.start();
    }


    //************** 下面是业务代码***************//
    @Subscriber(mode = ThreadMode.POST, tag = "ON_RECOMMEND")
    public void RefreshRecommendList(ResTheaterRecommend theaterRecommend) {
        // A null or empty batch changes nothing.
        if (theaterRecommend.data == null || theaterRecommend.data.size() <= 0) {
            return;
        }

        for (int i = 0; i < theaterRecommend.data.size(); i++) {
            ResTheaterRecommend.ChapterVo chapterVo = theaterRecommend.data.get(i);
            RmVideoBean videoBean = new RmVideoBean();
            videoBean.video_url = chapterVo.video_url;
            // Joins the two ids, so theater 12 and chapter 3 give "12_3". This is the key that
            // moveTo later receives.
            videoBean.uuid = chapterVo.theater_id + "_" + chapterVo.chapter_id;
            videoBean.chapterVo = chapterVo;
            dataList.add(videoBean);
        }


        AliListPlayer listPlayer = AliListPlayerMgr.getInstance().getAliListPlayer();
        for (int i = 0; i < dataList.size(); i++) {
            listPlayer.addUrl(dataList.get(i).video_url, dataList.get(i).uuid);
        }

        // On later batches the adapter takes the longer list and cur_index is tried again, which
        // plays an item that was held back at the end of the old list. The first batch builds the
        // pager instead.
        if (viewPagerAdapter != null) {
            viewPagerAdapter.setListData(dataList);
            int position = cur_index;
            playPosition(position);
        } else {
            InitViewPage();
        }
    }


    private void InitViewPage() {
        viewPagerAdapter = new RmVideoViewPagerAdapter(getActivity(), dataList);
        binding.viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager2.setAdapter(viewPagerAdapter);
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            //页面选择事件
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Must run before playPosition, because it reads the cur_index and position of the
                // item being left.
                RecordHistory();

                playPosition(position);
            }
        });

        // Posting waits until the pager has laid out, so the holder for position 0 can be found.
        binding.viewPager2.post(new Runnable() {
            @Override
            public void run() {
                int position = 0;
                playPosition(position);
            }
        });
    }

    private void RecordHistoryTime() {
        if (dataList != null && dataList.size() > 0) {
            RmVideoBean curBean = dataList.get(cur_index);
            // Casts bind before division, so this is integer division: 65432 ms gives 65.
            int duration = (int) (double) mCurrentPosition / 1000;
            TheaterModule.getInstance().SendTheaterRecordHistoryTime(curBean.chapterVo.theater_id, curBean.chapterVo.chapter_id, 2, duration);
        }
    }

    /**
     * Builds a history entry from the current chapter, the current UTC time and the watched
     * seconds. Does nothing while dataList is empty.
     */
    private void RecordHistory() {
        if (dataList != null && dataList.size() > 0) {
            RmVideoBean curBean = dataList.get(cur_index);
            int duration = (int) (double) mCurrentPosition / 1000;

            ResTheaterHistoryList.DataItem dataItem = new ResTheaterHistoryList.DataItem();
            dataItem.cover_img = curBean.chapterVo.cover_img;
            dataItem.theater_name = curBean.chapterVo.theater_name;
            dataItem.recent_chapter_title = curBean.chapterVo.chapter_title;
            dataItem.last_chapter = curBean.chapterVo.last_chapter;
            dataItem.update_time = HelpUtils.getCurrentUtcTime();
            dataItem.duration = duration;
            dataItem.theater_id = curBean.chapterVo.theater_id;
            dataItem.recent_chapter_id = curBean.chapterVo.chapter_id;
            HistoryCache.getInstance().AddHistoryRecord(dataItem);
        }
    }


    private void playPosition(int position) {
        cur_index = position;

        // Near the end of the list: stop and request more recommendations
        if (dataList.size() - position <= 1) {
            AliListPlayerMgr.getInstance().getAliListPlayer().stop();
            viewModel.SendMsg();
            return;
        }

        // Waits 50 ms for the pager to bind the holder. If it is still unbound, nothing plays.
        binding.viewPager2.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.ViewHolder viewHolder = ((RecyclerView) binding.viewPager2.getChildAt(0))
                        .findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder) viewHolder;
                    AliListPlayer listPlayer = AliListPlayerMgr.getInstance().getAliListPlayer();
                    // Order: stop the previous item, let the holder set its player view, move to
                    // this uuid, then prepare.
                    listPlayer.stop();
                    recyclerItemNormalHolder.setPlayerView();
                    listPlayer.moveTo(dataList.get(position).uuid);
                    listPlayer.prepare();
                }
            }
        }, 50);
    }

    private void InitPlayer() {
        AliListPlayer listPlayer = AliListPlayerMgr.getInstance().getAliListPlayer();
        listPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                binding.viewPager2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView.ViewHolder viewHolder = ((RecyclerView) binding.viewPager2.getChildAt(0))
                                .findViewHolderForAdapterPosition(cur_index);
                        if (viewHolder != null) {
                            RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder) viewHolder;
                            recyclerItemNormalHolder.getCoverView().setVisibility(View.GONE);
                        }
                    }
                }, 50);
            }
        });

        // Records watched time, then the page change triggers onPageSelected, which records
        // history and plays the next item.
        listPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                RecordHistoryTime();
                binding.viewPager2.setCurrentItem(cur_index + 1, true);
            }
        });
        listPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // A video that finishes preparing while the fragment is hidden or not resumed is
                // paused at once.
                if (!isVisible() || !isResumed()) {
                    listPlayer.pause();
                }
            }
        });

        listPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // 30000 ms of 120000 ms gives 25.0. With a duration of 0 the double division
                // yields Infinity or NaN instead of throwing.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    mCurrentPosition = infoBean.getExtraValue();
                    RecommendModule.getInstance().CurrentPosition = mCurrentPosition;

                    long duration = listPlayer.getDuration();
                    double seekPercent = (double) mCurrentPosition / duration * 100;
                    updateSeek(seekPercent);
                }
            }
        });


    }

    /**
     * Used from onResume to set the current holder's player view again.
     */
    private void playBackground() {
        binding.viewPager2.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.ViewHolder viewHolder = ((RecyclerView) binding.viewPager2.getChildAt(0))
                        .findViewHolderForAdapterPosition(cur_index);
                if (viewHolder != null) {
                    RecyclerItemNormalHolder finalRecyclerItemNormalHolder = (RecyclerItemNormalHolder) viewHolder;
                    finalRecyclerItemNormalHolder.setPlayerView();
                }
            }
        }, 50);
    }

    private void updateSeek(double percent) {
        RecyclerView.ViewHolder viewHolder = ((RecyclerView) binding.viewPager2.getChildAt(0))
                .findViewHolderForAdapterPosition(cur_index);
        if (viewHolder != null) {
            RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder) viewHolder;
            recyclerItemNormalHolder.updateSeek(percent);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the fragment is both visible and resumed. playBackground runs on every
        // resume.
        if (isVisible() && isResumed()) {
            resumePlay();
        }
        playBackground();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlay();
        RecordHistory();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
