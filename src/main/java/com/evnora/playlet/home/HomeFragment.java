/*
 * Builds the home screen: a banner carousel plus popular, must-watch and new-release shelves. Each
 * starts with placeholder items and is filled when a ResTheaterList arrives on the event bus under
 * the "OnBanner" tag. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, so its @Subscriber methods only receive events between those calls. An "ON_HOME"
 * event resets the view model and sends its column id string to HomeModule; the response's data
 * map is keyed by column ids that the view model returns for type numbers 1 to 4. Item taps ignore
 * placeholders, start playback at the most recent chapter from HistoryCache and log analytics
 * events.
 */
package com.evnora.playlet.home;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.evnora.playlet.R;
import com.evnora.playlet.activity.EarnRewardsActivity;
import com.evnora.playlet.api.response.ResTheaterList;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.common.PlayletRefreshHead;
import com.evnora.playlet.databinding.FragmentHomeBinding;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.home.adapter.BannerAdapter;
import com.evnora.playlet.home.adapter.MustWatchAdapter;
import com.evnora.playlet.home.adapter.NewReleaseListAdapter;
import com.evnora.playlet.home.adapter.PopularListAdapter;
import com.evnora.playlet.home.bean.ItemBannerBean;
import com.evnora.playlet.home.bean.ItemNewReleaseBean;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.home.views.PopularItemDecoration;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.ExposureEventMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.module.VersionModule;
import com.evnora.playlet.video.VideoActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * binding and viewModel are not declared here, so they come from BaseFragment; every method below
 * reads views through binding.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {
    /**
     * Stays null until RefreshBannerListHolder assigns binding.bannerView; that null check makes
     * the banner's one-time builder setup run once per fragment instance, while setupViewPager
     * later reassigns the same view.
     */
    private BannerViewPager<ItemBannerBean> mViewPager;
    /**
     * Slide mode passed to the banner indicator; getNormalWidth also reads it to choose the width
     * of unselected dashes.
     */
    int mSlideMode = 4;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the tagged @Subscriber methods below receive events; it is paired with
        // the unregister in onDestroy so the bus drops its reference to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy means no tagged event reaches the fragment once its
        // destruction has begun.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initData() {
        AppsflyerMgr.getInstance().LogEvent(getActivity(), "home page", null);

        RefreshGift();

        InitListener();

        InitRefreshLayout();

        // The Refresh*List methods call setItems on the adapters created by these holder methods,
        // so they must run before any "OnBanner" event is handled; until then each shelf shows
        // four placeholders and the banner one blank page.
        RefreshBannerListHolder();

        RefreshPopularListHolder();

        RefreshReleaseListHolder();

        RefreshMustWatchListHolder();
    }

    private void InitRefreshLayout() {
        RefreshLayout refreshLayout = binding.refreshLayout;
        // Custom header for pull-to-refresh, classic footer for load-more.
        refreshLayout.setRefreshHeader(new PlayletRefreshHead(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Both the refresh and load-more listeners only end their indicator after a 2000 ms delay,
        // the argument to finishRefresh and finishLoadMore; no data is requested, so a pull only
        // plays the animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 处理下拉刷新逻辑
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 处理上拉加载逻辑
                refreshLayout.finishLoadMore(2000); // 2秒后完成加载
            }
        });

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // 下拉过程中的方向、偏移量、刷新头部高度、扩展头部高度等信息
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
                // 开始动画的头部高度、扩展头部高度
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                // 头部刷新完成
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                if (newState == RefreshState.RefreshFinish) {
                }
            }
        });
    }

    private void InitListener() {
        binding.textViewMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).OnJumpShorts(0);

                AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_Episode_shorts_newrelease", null);
            }
        });

        binding.textViewMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).OnJumpShorts(2);

                AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_popular_viewmore", null);
                // Firebase receives the source as an int inside a Bundle, while Appsflyer calls in
                // this class take a HashMap or null.
                Bundle params = new Bundle();
                params.putInt("From", 2);
                FirebaseMgr.getInstance().LogEvent("Pageshow_Shorts", params);
            }
        });

        binding.textViewMore10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).OnJumpShorts(1);
                AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_mustwatch_viewmore", null);

                Bundle params = new Bundle();
                params.putInt("From", 2);
                FirebaseMgr.getInstance().LogEvent("Pageshow_Shorts", params);
            }
        });

        // Setting a click listener again replaces the one set earlier on the same view, so on tap
        // textViewMore1 opens shorts index 1 and logs only the Appsflyer event.
        binding.textViewMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).OnJumpShorts(1);
                AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_Episode_shorts_newrelease", null);
            }
        });

        // This replaces the textViewMore2 listener above: the tap now opens shorts index 3 before
        // logging.
        binding.textViewMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).OnJumpShorts(3);
                AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_popular_viewmore", null);

                Bundle params = new Bundle();
                params.putInt("From", 2);
                FirebaseMgr.getInstance().LogEvent("Pageshow_Shorts", params);
            }
        });

        // Replaces the textViewMore10 listener above, so the tap opens shorts index 2.
        binding.textViewMore10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).OnJumpShorts(2);
                AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_mustwatch_viewmore", null);

                Bundle params = new Bundle();
                params.putInt("From", 2);
                FirebaseMgr.getInstance().LogEvent("Pageshow_Shorts", params);
            }
        });
        
        // Fades the top bar from transparent to black as the page scrolls: alpha is scrollY / 600
        // capped at 0.85, so scrollY 300 gives 0.5 and an argb alpha of 127, and from scrollY 510
        // on it stays at 0.85, which truncates to 216.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float alpha = scrollY / 600f;
                float a = (alpha > 0.85f) ? 0.85f : alpha;
                int color = Color.argb((int) (a * 255), 0, 0, 0);
                binding.layoutTop.setBackgroundColor(color);
            }
        });

        // View keeps only the latest OnScrollChangeListener, so this identical fade is the one
        // that runs.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float alpha = scrollY / 600f;
                float a = (alpha > 0.85f) ? 0.85f : alpha;
                int color = Color.argb((int) (a * 255), 0, 0, 0);
                binding.layoutTop.setBackgroundColor(color);
            }
        });
    }

    /**
     * Runs for the "ON_HOME" tag: resets the view model, sends the id string from
     * GetStringColumNum to HomeModule, requests an update check from VersionModule, then logs a
     * home page view with From 2 to both analytics services.
     */
    @Subscriber(tag = "ON_HOME", mode = ThreadMode.POST)
    public void OnInitHome(int from) {

        viewModel.InitViewModel();

        String ids = viewModel.GetStringColumNum();
        HomeModule.getInstance().SendColumnTypeList(ids);
        VersionModule.getInstance().SendAppCheckUpdate();

        HashMap<String, Object> param = new HashMap<>();
        // Appsflyer gets From as the string "2" while Firebase below gets the int 2.
        param.put("From", String.valueOf(2));
        AppsflyerMgr.getInstance().LogEvent(getActivity(), "Pageshow_Home", param);

        Bundle params = new Bundle();
        params.putInt("From", 2);
        FirebaseMgr.getInstance().LogEvent("Pageshow_Home", params);
    }

    /**
     * Handles the "OnBanner" response: each section takes its list from res.data using the id the
     * view model returns for a type number, 1 for the banner, 2 popular, 3 new release and 4 must
     * watch; both loading views are hidden after the four refreshes.
     */
    @Subscriber(tag = "OnBanner", mode = ThreadMode.POST)
    public void RefreshUI(ResTheaterList res) {
        RefreshBannerList(res);

        RefreshPopularList(res);

        RefreshReleaseList(res);

        RefreshMustWatchList(res);

        NetMgr.getInstance().HideLoading();

        NetMgr.getInstance().HideHomeLoading();
    }
    private void RefreshGift() {
        // Plays the gift GIF from the app's assets with disk caching turned off, so Glide does not
        // write it to its disk cache.
        Glide.with(this)
                .asGif()
                .load("file:///android_asset/giftImage4.gif")
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(binding.imgGift);

        binding.imgGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseMgr.getInstance().LogEvent("Clickbutton_Gift", null);
                AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_Giftbutton", null);
                // Opens the rewards screen after the tap has been logged to both analytics
                // services.
                EarnRewardsActivity.start(getActivity());
            }
        });
    }

    // New Release
    private void RefreshReleaseList(ResTheaterList res) {
        List<ItemNewReleaseBean> beanList = new ArrayList<>();

        // The key into res.data is the id as a string, so id 12 looks up "12"; list.size() is
        // called directly, so the response must contain this column.
        int id = viewModel.GetIDByType(3);
        List<ResTheaterList.ColumnVo> list = res.data.get(String.valueOf(id));
        for (int i = 0; i < list.size(); i++) {
            ResTheaterList.ColumnVo vo = list.get(i);
            ItemNewReleaseBean bean = new ItemNewReleaseBean();
            bean.itemVo = vo;
            beanList.add(bean);
        }

        // notifyDataSetChanged redraws the whole grid, replacing the four placeholder cells.
        newReleaseListAdapter.setItems(beanList);
        newReleaseListAdapter.notifyDataSetChanged();
    }

    // Popular
    private void RefreshPopularList(ResTheaterList res) {
        List<ItemPopularBean> beanList = new ArrayList<>();

        int id = viewModel.GetIDByType(2);
        List<ResTheaterList.ColumnVo> list = res.data.get(String.valueOf(id));
        for (int i = 0; i < list.size(); i++) {
            ResTheaterList.ColumnVo vo = list.get(i);
            ItemPopularBean bean = new ItemPopularBean();
            bean.itemVo = vo;
            beanList.add(bean);
        }

        // A new horizontal LinearLayoutManager replaces the one set in RefreshPopularListHolder on
        // every refresh; the item decoration added there stays on the view.
        RecyclerView recyclerView = binding.recyclerViewPopular;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        popularAdapter.setItems(beanList);
        popularAdapter.notifyDataSetChanged();
    }

    // Must Watch
    private void RefreshMustWatchList(ResTheaterList res) {
        List<ItemPopularBean> beanList = new ArrayList<>();

        // Type 4 column; its items reuse ItemPopularBean, the same bean type as the popular shelf.
        int id = viewModel.GetIDByType(4);
        List<ResTheaterList.ColumnVo> list = res.data.get(String.valueOf(id));
        for (int i = 0; i < list.size(); i++) {
            ResTheaterList.ColumnVo vo = list.get(i);
            ItemPopularBean bean = new ItemPopularBean();
            bean.itemVo = vo;
            beanList.add(bean);
        }

        mustWatchAdapter.setItems(beanList);
        mustWatchAdapter.notifyDataSetChanged();
    }

    /**
     * Created once by RefreshPopularListHolder and refilled by RefreshPopularList.
     */
    PopularListAdapter popularAdapter;
    private void RefreshPopularListHolder() {
        // Four placeholder beans give the shelf size before data arrives; itemVo is not assigned
        // to them, which is why the click handler checks isPlaceholder before reading it.
        int ItemCount = 4;
        List<ItemPopularBean> beanList = new ArrayList<>();
        for (int i = 0; i < ItemCount; i++) {
            ItemPopularBean bean = new ItemPopularBean();
            bean.isPlaceholder = true;
            beanList.add(bean);
        }

        // Only the first call sets up the RecyclerView; on later calls the placeholder list built
        // above is not used, and the decoration is not added a second time.
        if(popularAdapter == null)
        {
            RecyclerView recyclerView = binding.recyclerViewPopular;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new PopularItemDecoration());

            popularAdapter = new PopularListAdapter(beanList);
            recyclerView.setAdapter(popularAdapter);
            popularAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemPopularBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemPopularBean, ?> adapter, @NonNull View view, int position) {
                    AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_episode_newrelease", null);
                    // The position indexes the adapter's current items, so after
                    // RefreshPopularList it points at real beans rather than placeholders.
                    ItemPopularBean bean = popularAdapter.getItems().get(position);
                    if(!bean.isPlaceholder)
                    {
                        // Playback starts at the theater's most recent chapter from HistoryCache,
                        // while the Firebase event below reports chapter_id 1 in every case.
                        int chapterIndex = HistoryCache.getInstance().GetRecentChapterId(bean.itemVo.theater_id);
                        VideoActivity.StartPlayback(getActivity(), new AppsflyerMgr.PlaybackParams().setTheaterId(bean.itemVo.theater_id).setChapterId(chapterIndex));
                        // The exposure position is 1-based: the first card logs "1".
                        ExposureEventMgr.getInstance().LogClick(getActivity(), String.valueOf(bean.itemVo.theater_id), bean.itemVo.img_url, "new release", String.valueOf(position+1));

                        Bundle params = new Bundle();
                        params.putInt("theater_id", bean.itemVo.theater_id);
                        params.putInt("chapter_id", 1);
                        // From identifies the shelf in Click_Episode: 2 here, 3 for must watch and
                        // 4 for the new-release grid.
                        params.putInt("From", 2);
                        FirebaseMgr.getInstance().LogEvent("Click_Episode", params);
                    }
                }
            });
        }
    }

    /**
     * Created once by RefreshMustWatchListHolder and refilled by RefreshMustWatchList.
     */
    MustWatchAdapter mustWatchAdapter;
    private void RefreshMustWatchListHolder() {
        int ItemCount = 4;
        List<ItemPopularBean> beanList = new ArrayList<>();
        for (int i = 0; i < ItemCount; i++) {
            ItemPopularBean bean = new ItemPopularBean();
            bean.isPlaceholder = true;
            beanList.add(bean);
        }

        // Same one-time setup as the popular shelf: horizontal list with PopularItemDecoration,
        // built only while the adapter is null.
        if(mustWatchAdapter == null)
        {
            RecyclerView recyclerView = binding.recyclerViewMust;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new PopularItemDecoration());

            mustWatchAdapter = new MustWatchAdapter(beanList);
            recyclerView.setAdapter(mustWatchAdapter);
            this.mustWatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemPopularBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemPopularBean, ?> adapter, @NonNull View view, int position) {
                    AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_episode_mustwatch", null);
                    ItemPopularBean item = mustWatchAdapter.getItems().get(position);
                    if(!item.isPlaceholder)
                    {
                        int chapterIndex = HistoryCache.getInstance().GetRecentChapterId(item.itemVo.theater_id);
                        // Resumes at the HistoryCache chapter; unlike the other two shelves, no
                        // exposure click is logged here.
                        VideoActivity.StartPlayback(getActivity(), new AppsflyerMgr.PlaybackParams().setTheaterId(item.itemVo.theater_id).setChapterId(chapterIndex));

                        Bundle params = new Bundle();
                        params.putInt("theater_id", item.itemVo.theater_id);
                        params.putInt("chapter_id", 1);
                        params.putInt("From", 3);
                        FirebaseMgr.getInstance().LogEvent("Click_Episode", params);
                    }
                }
            });
        }
    }

    /**
     * Created once by RefreshReleaseListHolder and refilled by RefreshReleaseList.
     */
    NewReleaseListAdapter newReleaseListAdapter;
    private void RefreshReleaseListHolder() {
        int ItemCount = 4;
        List<ItemNewReleaseBean> beanList = new ArrayList<>();
        for (int i = 0; i < ItemCount; i++) {
            ItemNewReleaseBean bean = new ItemNewReleaseBean();
            bean.isPlaceholder = true;
            beanList.add(bean);
        }

        if(newReleaseListAdapter == null)
        {
            RecyclerView recyclerView = binding.recyclerViewRelease;
            // Two-column grid; the ItemDecoration added below puts 10 dp on the left and right of
            // each cell.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);

            newReleaseListAdapter = new NewReleaseListAdapter(beanList);
            recyclerView.setAdapter(newReleaseListAdapter);

            newReleaseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ItemNewReleaseBean>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<ItemNewReleaseBean, ?> adapter, @NonNull View view, int position) {
                    AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_episode_popular", null);
                    ItemNewReleaseBean bean = newReleaseListAdapter.getItems().get(position);
                    if(!bean.isPlaceholder)
                    {
                        int chapterIndex = HistoryCache.getInstance().GetRecentChapterId(bean.itemVo.theater_id);
                        VideoActivity.StartPlayback(getActivity(), new AppsflyerMgr.PlaybackParams().setTheaterId(bean.itemVo.theater_id).setChapterId(chapterIndex));

                        Bundle params = new Bundle();
                        params.putInt("theater_id", bean.itemVo.theater_id);
                        params.putInt("chapter_id", 1);
                        params.putInt("From", 4);
                        FirebaseMgr.getInstance().LogEvent("Click_Episode", params);

                        // The exposure click is logged with a 1-based position, so the third cell
                        // logs "3".
                        ExposureEventMgr.getInstance().LogClick(getActivity(), String.valueOf(bean.itemVo.theater_id), bean.itemVo.img_url, "popular", String.valueOf(position+1));
                    }
                }
            });

            // Added only inside the null check, so the grid's spacing is applied once.
            recyclerView.addItemDecoration(new ItemDecoration());
        }
    }
    @Subscriber(tag = "on_change_color", mode = ThreadMode.POST)
    public void OnChangeColor(String id) {

    }
    /**
     * Shows the VIP badge when the cached user base has a non-zero is_subscription and makes it
     * INVISIBLE, keeping its layout space, when it is 0; it reads AccountModule's cached response,
     * not the event argument.
     */
    @Subscriber(tag = "OnUserBase", mode = ThreadMode.POST)
    private void OnRefreshVip(ResUserBase res) {
        // Until AccountModule holds a response the badge keeps its current visibility.
        if(AccountModule.getInstance().resUserBase == null)
            return;

        if(AccountModule.getInstance().resUserBase.data.is_subscription == 0)
            binding.imgVip.setVisibility(View.INVISIBLE);
        else
            binding.imgVip.setVisibility(View.VISIBLE);
    }
    /**
     * When the fragment is shown again it logs a home view with From 1 to Firebase, updates the
     * badge from cached data, then calls SendUserBase.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(hidden == false) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("From", String.valueOf(1));
            AppsflyerMgr.getInstance().LogEvent(getActivity(), "Pageshow_Home", null);

            Bundle params = new Bundle();
            params.putInt("From", 1);
            FirebaseMgr.getInstance().LogEvent("Pageshow_Home", params);

            // Passing null works because OnRefreshVip reads AccountModule directly instead of its
            // argument.
            OnRefreshVip(null);

            AccountModule.getInstance().SendUserBase();

            Logger.i("onHiddenChanged onHiddenChanged");
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private int getColor(Integer colorID) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return ContextCompat.getColor(requireContext(), colorID);
    }

    private int getNormalWidth() {
        // With mSlideMode at 4 the dp_4 width is used; modes 2, 3 and 5 get dp_10.
        return (mSlideMode == 2 || mSlideMode == 3 || mSlideMode == 5) ? getResources().getDimensionPixelOffset(R.dimen.dp_10) : getResources().getDimensionPixelOffset(R.dimen.dp_4);
    }

    /**
     * Styles the dash indicator: the selected dash is dp_15 wide in white2, others use
     * getNormalWidth in gray, all dp_4 high with dp_4 gaps; it runs from both setupViewPager and
     * RefreshBannerListHolder, registering another page change callback each time.
     */
    private void setupDashIndicator() {
        // DashIndicator, setup other property below
        int checkedWidth = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        int normalWidth = getNormalWidth();
        mViewPager
                .setIndicatorStyle(2)
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSlideMode(mSlideMode)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setScrollDuration(5)
                .setIndicatorSliderWidth(normalWidth, checkedWidth)
                .setIndicatorSliderColor(getColor(R.color.gray), getColor(R.color.white2));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    /**
     * Scales dp by xdpi / 160: with an xdpi of 320, 10 dp gives round(10 * 2) = 20 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().xdpi;
        return Math.round((float) dp * (density / 160));
    }
    /**
     * Pushes the new list into the banner already built by RefreshBannerListHolder and reapplies
     * the indicator style; the cast requires an ArrayList, which RefreshBannerList passes.
     */
    private void setupViewPager(List<ItemBannerBean> data) {

        mViewPager = binding.bannerView;
        mViewPager.refreshData((ArrayList<ItemBannerBean>) data);
        setupDashIndicator();
    }
    private void RefreshBannerList(ResTheaterList res) {
        ArrayList<ItemBannerBean> mDataList = new ArrayList<>();

        // Type 1 is the banner column; only the image URL of each ColumnVo is carried into its
        // ItemBannerBean.
        int id = viewModel.GetIDByType(1);
        List<ResTheaterList.ColumnVo> list = res.data.get(String.valueOf(id));
        for (int i = 0; i < list.size(); i++) {
            ResTheaterList.ColumnVo vo = list.get(i);
            ItemBannerBean bean = new ItemBannerBean();
            bean.img_url = vo.img_url;

            mDataList.add(bean);

        }

        setupViewPager(mDataList);
    }
    /**
     * One blank placeholder banner; the builder chain, with lifecycle observer, BannerAdapter,
     * page style, 10 dp page margin and 4 dp reveal on each side, ends with create() before
     * refreshData, and runs only while mViewPager is null.
     */
    private void RefreshBannerListHolder() {
        ArrayList<ItemBannerBean> mDataList = new ArrayList<>();
        ItemBannerBean bean = new ItemBannerBean();
        bean.img_url = "";
        bean.isPlaceholder = true;
        mDataList.add(bean);

        if (mViewPager == null) {
            mViewPager = binding.bannerView;

            mViewPager.registerLifecycleObserver(getLifecycle())
                    .setAdapter(new BannerAdapter())
                    .setPageStyle(8)
                    .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                    .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_4))
                    .create();
            mViewPager.refreshData(mDataList);

            setupDashIndicator();
        }
    }

    /**
     * Non-static so it can call the fragment's dpToPx, which needs its resources, so it only works
     * while the fragment is attached; each item gets 10 dp on both sides, so neighbouring grid
     * cells sit 20 dp apart and the outer edges get 10 dp.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // 设置项目之间的水平间距
            outRect.left = dpToPx(10);
            outRect.right = dpToPx(10);

            // 设置项目的顶部和底部间距
            outRect.top = 0;
            // No vertical spacing, so rows touch and any gap must come from the item layout.
            outRect.bottom = 0;
        }
    }
}
