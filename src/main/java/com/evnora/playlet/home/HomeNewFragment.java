/*
 * Shows the home screen, filled from a zone column list that arrives as event-bus messages. It
 * registers with the default EventBus in onCreate and unregisters in onDestroy. An "ON_HOME" event
 * or a pull-to-refresh sends a page-1 request through HomeModule. The "on_home_new" reply fills
 * the banner pager from the first zone and builds one HomeNewItem2 section for each later zone.
 * The fragment also keeps shared state: the lazily created pager, the UID captured from the last
 * reply, and a flag that holds back the first page-view event until user info arrives. That state
 * decides when showing the fragment again forces a refresh and when the hide, resume and pause
 * callbacks report page events to UMManager.
 */
package com.evnora.playlet.home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.evnora.playlet.R;
import com.evnora.playlet.activity.EarnRewardsActivity;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.api.response.ResZoneColumnList;
import com.evnora.playlet.common.PlayletRefreshHead;
import com.evnora.playlet.databinding.FragmentHomeNewBinding;
import com.evnora.playlet.home.adapter.BannerAdapter;
import com.evnora.playlet.home.bean.ItemBannerBean;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.UMManager;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.ActivityModule;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.module.VersionModule;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeNewFragment extends BaseFragment<FragmentHomeNewBinding, HomeViewModel>{

    /**
     * Page name passed to every UMManager page start, end and view call.
     */
    private final String PAGE_NAME = "HOME";
    /**
     * Passed to the indicator as its slide mode and read by getNormalWidth; with 4 the normal
     * slider width is dp_4.
     */
    int mSlideMode = 4;
    /**
     * Null until the first banner fill; that null test decides between building the pager and only
     * refreshing its data.
     */
    private BannerViewPager<ItemBannerBean> mViewPager;
    private BannerAdapter mViewPagerAdapter;
    /**
     * Section views kept by RefreshOtherList2 so later calls can update them in place, index i-1
     * holding zone i.
     */
    List<HomeNewItem2> item2s;
    /**
     * Stays true until OnRefreshVip(ResUserBase) first runs; while true, onResume starts the page
     * but logs no page view.
     */
    private boolean mGettingUserInfo = true;
    /**
     * Created without a Looper argument, so it posts to the thread that builds the fragment; used
     * to hide the gift tip later.
     */
    private Handler showTipHandler = new Handler();
    /**
     * User id captured when a zone list arrives; onHiddenChanged compares it with the current
     * account to decide on a refresh.
     */
    public int UID;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home_new;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    public HomeNewFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets the @Subscriber methods below receive events; it must be
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initData() {

        AppsflyerMgr.getInstance().LogEvent(getActivity(), "home page", null);

        // Order of setup: scroll fading, gift button, then the refresh layout; none of these steps
        // loads data, which comes from the "ON_HOME" event.
        InitListener();

        RefreshGift();

        InitRefreshLayout();
    }

    private void InitListener()
    {
        ((FragmentHomeNewBinding) binding).scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // 设置顶部填充布局颜色的透明度，最大 0.85
                float alpha = scrollY / 600f;
                // Alpha grows linearly with scroll and is capped: scrollY 300 gives 0.5, an alpha
                // byte of 127; from scrollY 510 on it stays 0.85, byte 216.
                if(alpha > 0.85f)
                    alpha = 0.85f;
                int argb = Color.argb((int)(alpha * 255), 0, 0, 0); // 设置颜色和透明度
                ((FragmentHomeNewBinding) binding).layoutTop.setBackgroundColor(argb); // 设置到顶部填充布局上
            }
        });
        ((FragmentHomeNewBinding) binding).scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // 设置顶部填充布局颜色的透明度，最大 0.85
                float alpha = scrollY / 600f;
                if(alpha > 0.85f)
                    alpha = 0.85f;
                int argb = Color.argb((int)(alpha * 255), 0, 0, 0); // 设置颜色和透明度
                ((FragmentHomeNewBinding) binding).layoutTop.setBackgroundColor(argb); // 设置到顶部填充布局上
            }
        });
    }

    private void RefreshGift()
    {
        // The asset GIF is loaded with disk caching off, so Glide decodes it from the asset each
        // time.
        Glide.with(this).asGif().load("file:///android_asset/giftImage4.gif").apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(((FragmentHomeNewBinding) binding).imgGift);

        ((FragmentHomeNewBinding) binding).imageView142.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseMgr.getInstance().LogEvent("Clickbutton_Gift", null);
                AppsflyerMgr.getInstance().LogEvent(getActivity(), "Click_Giftbutton", null);
                // Both analytics services log the click before the rewards screen opens.
                EarnRewardsActivity.start(getActivity());
            }
        });
    }

    private void InitRefreshLayout()
    {
        RefreshLayout refreshLayout = ((FragmentHomeNewBinding) binding).refreshLayout;
        // The custom header replaces the library default for the pull-down animation.
        refreshLayout.setRefreshHeader(new PlayletRefreshHead(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The reply comes back through the "on_home_new" event to RefreshUI, whose
                // finishRefresh call ends this refresh.
                HomeModule.getInstance().SendColumnZoneColumnList(1);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more closes the footer at once, so pulling up never fetches further pages.
                refreshLayout.closeHeaderOrFooter();
            }
        });

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                if (newState == RefreshState.RefreshFinish) {
                    //donothing
                }
            }
        });
    }

    /**
     * Entry point for loading the home data; the int payload is not read.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "ON_HOME")
    public void OnInitHome(int v)
    {
        VersionModule.getInstance().SendAppCheckUpdate2();

        Map<String, Object> map2 = new HashMap<String, Object>();
        // Both analytics events for this show carry From 2, while the show path in onHiddenChanged
        // puts From 1 into the Firebase event.
        map2.put("From", String.valueOf(2));
        AppsflyerMgr.getInstance().LogEvent(getActivity(), "Pageshow_Home", map2);
        Bundle bundle = new Bundle();
        bundle.putInt("From", 2);
        FirebaseMgr.getInstance().LogEvent("Pageshow_Home", bundle);

        // Same page-1 request as pull-to-refresh; the result arrives later in RefreshUI.
        HomeModule.getInstance().SendColumnZoneColumnList(1);

        ActivityModule.getInstance().SendGetTaskInfo();  //刷新签到状态和签到界面
    }

    @Subscriber(mode = ThreadMode.POST, tag = "on_home_new")
    public void RefreshUI(ResZoneColumnList zoneList)
    {
        ((FragmentHomeNewBinding) binding).refreshLayout.finishRefresh(800);

        //刷新广告
        RefreshBannerList(zoneList);

        // Zone 0 goes to the banner; zones from index 1 on become sections.
        RefreshOtherList(zoneList);

        // Recording the user id here lets onHiddenChanged detect an account switch since this data
        // was loaded.
        UID = AccountModule.getInstance().getUserID();

        // Loading overlays are hidden only after both the banner and the sections have been
        // rebuilt.
        NetMgr.getInstance().HideLoading();
        NetMgr.getInstance().HideHomeLoading();
    }

    //刷新广告
    public void RefreshBannerList(ResZoneColumnList zoneList)
    {
        // With no zones the method returns and the banner keeps whatever it showed before.
        if(zoneList.data == null || zoneList.data.isEmpty())
            return;

        List<ItemBannerBean> beans = new ArrayList<>();
        // Only the first zone feeds the banner; each bean keeps its item and that zone's
        // column_type_id.
        List<ResZoneColumnList.Item> iteM = zoneList.data.get(0).list;
        for(int i = 0;i < iteM.size();i++) {
            ItemBannerBean itemBannerBean = new ItemBannerBean();
            itemBannerBean.img_url = iteM.get(i).img_url;
            itemBannerBean.itemVo = iteM.get(i);
            itemBannerBean.column_type_id = zoneList.data.get(0).column_type_id;
            beans.add(itemBannerBean);
        }

        ResZoneColumnList.Data data = zoneList.data.get(0);
        // The first fill configures the pager, registers it with the fragment lifecycle and adds
        // the indicator; later fills reuse the stored adapter.
        if(mViewPager == null)
        {
            mViewPager = ((FragmentHomeNewBinding) binding).bannerView;
            mViewPagerAdapter = new BannerAdapter();
            mViewPagerAdapter.setZoneInfo(String.valueOf(data.column_type_id), data.title);
            mViewPager.registerLifecycleObserver(getLifecycle())
                    .setAdapter(mViewPagerAdapter).setPageStyle(8)
                    .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                    .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4),
                            getResources().getDimensionPixelOffset(R.dimen.dp_4))
                    .create();
            mViewPager.refreshData(beans);

            setupDashIndicator();

        }
        else {
            // Zone info is set before refreshData so the refreshed pages carry the new column id
            // and title; nextPage then advances the banner one page.
            mViewPagerAdapter.setZoneInfo(String.valueOf(data.column_type_id), data.title);
            ((FragmentHomeNewBinding) binding).bannerView.refreshData(beans);
            ((FragmentHomeNewBinding) binding).bannerView.nextPage();
        }
    }

    //刷新广告
    @Subscriber(mode = ThreadMode.POST, tag = "on_refresh_banner_1")
    public void RefreshBannerList_only(ResZoneColumnList.Data data) {
        //刷新广告
        HomeModule.getInstance().SendColumnZoneColumnList(1);

        return;
    }

    /**
     * Reuses views across calls: with 4 zones and 5 cached views, zones 1 to 3 refresh views 0 to
     * 2, then the trailing loop removes indexes 4 and 3, leaving 3.
     */
    public void RefreshOtherList2(ResZoneColumnList zoneList)
    {
        if(item2s == null)
            item2s = new ArrayList<>();

        //grid
        for(int i = 1;i <  zoneList.data.size();i++) {

            if(item2s.size() > i-1) {
                item2s.get(i-1).Refresh(zoneList.data.get(i));
                continue;
            }

            HomeNewItem2 item2 = new HomeNewItem2(getActivity());
            item2.Init(zoneList.data.get(i),i);
            item2s.add(item2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FragmentHomeNewBinding) binding).contentPanel.addView(item2, layoutParams);
        }


        if(item2s.size() > zoneList.data.size() - 1)
        {
            // Removal runs from the end so removing an index never shifts entries that are still
            // to be visited.
            for(int i = item2s.size() -1; i >= zoneList.data.size() - 1;i--)
            {
                HomeNewItem2 item = item2s.get(i);
                ((FragmentHomeNewBinding) binding).contentPanel.removeView(item);
                item2s.remove(i);
            }
        }
    }

    /**
     * Unlike RefreshOtherList2, this clears content2 and builds fresh sections on every call,
     * passing each zone its index i.
     */
    public void RefreshOtherList(ResZoneColumnList zoneList)
    {
        ((FragmentHomeNewBinding) binding).content2.removeAllViews();
        //grid
        for(int i = 1;i <  zoneList.data.size();i++) {
            HomeNewItem2 item2 = new HomeNewItem2(getActivity());
            item2.Init(zoneList.data.get(i),i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FragmentHomeNewBinding) binding).content2.addView(item2, layoutParams);
        }
    }

    /**
     * Shows a single bean flagged isPlaceholder with an empty image url. It does this only while
     * no pager exists, so once a real fill has run it does nothing.
     */
    public void RefreshBannerListHolder()
    {
        List<ItemBannerBean> beans = new ArrayList<>();
        ItemBannerBean itemBannerBean = new ItemBannerBean();
        itemBannerBean.img_url = "";
        itemBannerBean.isPlaceholder  = true;
        beans.add(itemBannerBean);

        if(mViewPager == null)
        {
            mViewPager = ((FragmentHomeNewBinding) binding).bannerView;
            mViewPager.registerLifecycleObserver(getLifecycle())
                    .setAdapter(new BannerAdapter()).setPageStyle(8)
                    .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                    .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4),
                            getResources().getDimensionPixelOffset(R.dimen.dp_4))
                    .create();
            mViewPager.refreshData(beans);

            setupDashIndicator();
        }
    }

    /**
     * Adds two HomeNewItem2 views without calling Init to contentPanel. They are not tracked in
     * item2s.
     */
    public void RefreshOtherListHolder()
    {
        for(int i = 0;i < 2;i++) {
            HomeNewItem2 item2 = new HomeNewItem2(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FragmentHomeNewBinding) binding).contentPanel.addView(item2, layoutParams);
        }

    }

    private void setupDashIndicator() {
        // dp_15 is passed as the slider's second (checked) width and normalWidth as its first.
        int translate = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        int normalWidth = getNormalWidth();

        mViewPager
                .setIndicatorStyle(2)
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSlideMode(mSlideMode)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setScrollDuration(5)
                .setIndicatorSliderWidth(normalWidth, translate)
                .setIndicatorSliderColor(ColorUtils.getColor(R.color.gray), ColorUtils.getColor(R.color.white2));

        // The callback only forwards to the superclass and adds no behavior.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    private int getNormalWidth() {
        // Modes 2, 3 and 5 use a wider dp_10 normal slider; every other mode, including the
        // current 4, uses dp_4.
        if (mSlideMode == 2 || mSlideMode == 3 || mSlideMode == 5) {
            return getResources().getDimensionPixelOffset(R.dimen.dp_10);
        } else {
            return getResources().getDimensionPixelOffset(R.dimen.dp_4);
        }
    }

    public void RefreshAuto()
    {
        ((FragmentHomeNewBinding) binding).refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // True whenever the fragment is not hidden, even before it becomes visible.
        if(this.isVisible() || !this.isHidden()) {
            UMManager.getInstance().onPageStart(PAGE_NAME);

            // Until user info arrives, OnRefreshVip logs the first page view instead, so it is not
            // counted twice.
            if (!mGettingUserInfo) {
                UMManager.getInstance().onEventPageView(PAGE_NAME);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(this.isVisible()) {
            UMManager.getInstance().onPageEnd(PAGE_NAME);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {

            //show
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("From", String.valueOf(1));
            AppsflyerMgr.getInstance().LogEvent(getActivity(), "Pageshow_Home", null);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("From", 1);
            FirebaseMgr.getInstance().LogEvent("Pageshow_Home", bundle1);

            // OnRefreshVip reads AccountModule rather than its argument, so a null call re-checks
            // the VIP badge and may log the first page view.
            OnRefreshVip(null);

            //是否需要刷新
            //如果距离上次超过30分钟则刷新
            //或用户变了则刷新
            long nowTime = System.currentTimeMillis();
            // 50 * 36 * 1000 is 1,800,000 ms, 30 minutes. A lassSendTime of 0 means no request has
            // been recorded, so only a changed user id can trigger the refresh then.
            if (nowTime - HomeModule.getInstance().lassSendTime > (50 * 36 * 1000) && HomeModule.getInstance().lassSendTime != 0) {
                ((FragmentHomeNewBinding) binding).refreshLayout.autoRefresh();
            } else if(UID != AccountModule.getInstance().getUserID())
            {
                ((FragmentHomeNewBinding) binding).refreshLayout.autoRefresh();
            }
        }

        // Hiding ends the UMManager page; showing restarts it and logs a view each time.
        if (hidden) {
            UMManager.getInstance().onPageEnd(PAGE_NAME);
        } else {
            UMManager.getInstance().onPageStart(PAGE_NAME);
            UMManager.getInstance().onEventPageView(PAGE_NAME);
        }
    }

    /**
     * Runs when user base info is posted, and directly from onHiddenChanged when the fragment is
     * shown.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "OnUserBase")
    private void OnRefreshVip(ResUserBase userBase)
    {
        // Only the first call logs the page view and clears the flag that onResume checks.
        if (mGettingUserInfo) {
            //用户信息已经拿到，可以开始埋点了
            UMManager.getInstance().onEventPageView(PAGE_NAME);
            mGettingUserInfo = false;
        }

        // With no user base loaded the badge keeps its current visibility.
        if(AccountModule.getInstance().resUserBase == null) {
            return;
        }

        // A subscription value of 0 hides the badge with INVISIBLE, keeping its layout space; any
        // other value shows it.
        if(AccountModule.getInstance().resUserBase.data.is_subscription == 0) {
            ((FragmentHomeNewBinding) binding).imgVip.setVisibility(View.INVISIBLE);
        }
        else
        {
            ((FragmentHomeNewBinding) binding).imgVip.setVisibility(View.VISIBLE);
        }
    }

    // 显示礼物提示，5 秒后自动隐藏
    @Subscriber(mode = ThreadMode.POST, tag = "on_gift_tip")
    private void OnRefreshVip(boolean isTip)
    {
        // A false event hides the tip at once; a true event shows it.
        int visible = View.INVISIBLE;
        if(isTip)
        {
            visible = View.VISIBLE;
        }
        ((FragmentHomeNewBinding) binding).imageView141.setVisibility(visible);

        if(isTip)
        {
            // Each true event posts its own 5000 ms hide; earlier posts are not removed.
            showTipHandler.postDelayed(this::onShowTipHandler, 5000);
        }
    }

    /**
     * Runs on the handler's thread once the delay ends and only hides the tip view.
     */
    public void onShowTipHandler()
    {
        ((FragmentHomeNewBinding) binding).imageView141.setVisibility(View.INVISIBLE);
    }
}
