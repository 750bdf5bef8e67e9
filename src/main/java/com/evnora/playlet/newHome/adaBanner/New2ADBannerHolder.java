/*
 * Hosts the home-page ad banner row inside a RecyclerView. Refresh turns the server column list
 * into ItemBannerBean pages and feeds them to the BannerViewPager from the view binding. The first
 * Refresh creates the New2ADBannerAdapter, styles the dash indicator, registers the lifecycle
 * observer and builds the pager. Later calls only swap the data and scroll back to the first page.
 * A lifecycle passed on those later calls is not registered.
 */
package com.evnora.playlet.newHome.adaBanner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ColorUtils;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.custom.textview.ScaleInTransformerRTL;
import com.evnora.playlet.databinding.New2HomePanelAdBannerBinding;
import com.evnora.playlet.home.bean.ItemBannerBean;
import com.evnora.playlet.newHome.HomeEntity;
import com.evnora.playlet.util.HelpUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class New2ADBannerHolder extends RecyclerView.ViewHolder {

    private ResZoneColumnListNew.Data columnVo;
    New2HomePanelAdBannerBinding viewBinding;
    /**
     * Stays null until the first Refresh assigns it from the binding.
     */
    BannerViewPager<ItemBannerBean> bannerViewPager;
    New2ADBannerAdapter mViewPagerAdapter;


    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself.
     */
    public New2ADBannerHolder(@NonNull ViewGroup parent) {
        this(New2HomePanelAdBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    /**
     * Must run after bannerViewPager is assigned, which Refresh does before calling it. The zero
     * indicator margin set here is overridden by the setIndicatorMargin call made later in
     * Refresh.
     */
    private void setupDashIndicator() {
        int dp10 = viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int dp5 = viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_5);
        bannerViewPager
                .setIndicatorStyle(4)
                .setIndicatorHeight(viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSlideMode(4).setIndicatorSliderGap(viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorMargin(0,0,0,0)
                .setIndicatorGravity(4)
                .setIndicatorSliderWidth(dp5, dp10)//设置指示器未选中和选中的宽度
                .setIndicatorSliderColor(ColorUtils.getColor(R.color.gray), ColorUtils.getColor(R.color.white2));//设置指示器未选中色和选中色

    }

    /**
     * Only the binding is stored here; adapter, indicator and pager setup wait for the first
     * Refresh.
     */
    public New2ADBannerHolder(@NonNull New2HomePanelAdBannerBinding binding) {
        super(binding.getRoot());
        viewBinding = binding;


    }


    /**
     * The field mViewPagerAdapter serves as the flag that the pager has been built, so the setup
     * branch runs once per holder.
     */
    public void Refresh(HomeEntity item, Lifecycle lifecycle) {
        List<ItemBannerBean> mDatas = new ArrayList<>();
        // Each server item becomes one page. The whole item is kept in itemVo for click routing,
        // and every page shares the column title. An empty list yields zero pages.
        for (int i = 0; i < item.serverVo.list.size(); i++) {
            ItemBannerBean itemBannerBean=new ItemBannerBean();
            itemBannerBean.img_url=item.serverVo.list.get(i).img_url;
            itemBannerBean.itemVo=item.serverVo.list.get(i);
            itemBannerBean.isPlaceholder = false;
            itemBannerBean.setTitle(item.serverVo.title);
            mDatas.add(itemBannerBean);
        }
        // A 4 dp reveal width lets neighbouring pages show at the edges.
        int dp4 = BannerUtils.dp2px(4);
        BannerViewPager<ItemBannerBean> viewPager = bannerViewPager =viewBinding.bannerView;
        if (mViewPagerAdapter == null){
            mViewPagerAdapter = new New2ADBannerAdapter();
            setupDashIndicator();
            // All configuration must be chained before create(), and refreshData is called only
            // after create() has built the pager.
            viewPager.registerLifecycleObserver(lifecycle).setAdapter(mViewPagerAdapter).setRevealWidth(dp4).setIndicatorMargin(0,0,viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_25),viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_10)).
                    setRTLMode(HelpUtils.isLayoutRTL(BaseApplication.getInstance()))//按布局方向设置RTL模式
                    .setPageTransformer(new ScaleInTransformerRTL(4,1))
                    .create();
            viewPager.refreshData(mDatas);
           // The callback only calls super, so page changes trigger nothing extra.
           bannerViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }
            });
        }
        else {
            viewPager.refreshData(mDatas);
            // After the data is replaced, every page is rebound and the pager scrolls smoothly
            // back to page 0, so a refreshed banner always starts from its first item.
            mViewPagerAdapter.notifyDataSetChanged();
            bannerViewPager.setCurrentItem(0,true);
        }
    }
}
