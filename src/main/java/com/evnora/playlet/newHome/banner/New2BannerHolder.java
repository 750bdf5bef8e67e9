/*
 * Holds the home banner panel row and feeds it data. Refresh turns the server list into banner
 * beans. On the first call it builds the BannerViewPager with the adapter, lifecycle, page style,
 * RTL mode, transformer and dash indicator. On later calls it swaps in the new list and advances
 * the page. A snapshot list taken on the first call is compared, as Gson JSON, with each new list
 * while the pager is on page 0.
 */
package com.evnora.playlet.newHome.banner;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.Gson;
import com.evnora.playlet.R;
import com.evnora.playlet.custom.textview.ScaleInTransformerRTL;
import com.evnora.playlet.databinding.New2HomePanelBannerBinding;
import com.evnora.playlet.home.bean.ItemBannerBean;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.newHome.HomeEntity;
import com.evnora.playlet.util.HelpUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;

public class New2BannerHolder extends RecyclerView.ViewHolder {
    New2HomePanelBannerBinding viewBinding;

    BannerViewPager<ItemBannerBean> bannerViewPager;
    ArrayList<ItemBannerBean> beans;

    /**
     * A null adapter marks a holder whose pager has not been set up yet. Refresh assigns it
     * together with bannerViewPager, so both stay null until the first Refresh.
     */
    private New2BannerAdapter mViewPagerAdapter;
    /**
     * Filled only in the first-Refresh branch, and then used for the JSON comparison on later
     * refreshes.
     */
    ArrayList<ItemBannerBean> oldBeans;

    public New2BannerHolder(@NonNull ViewGroup parent) {
        this(New2HomePanelBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public New2BannerHolder(@NonNull New2HomePanelBannerBinding binding) {
        super(binding.getRoot());

        viewBinding = binding;
    }

    private void setupDashIndicator() {
        // Both widths come from dp_15, so the selected and unselected sliders differ only by
        // colour (gray versus white2).
        int defaultSliderWidth = viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_15);
        int selectedSliderWidth = viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_15);
        bannerViewPager
                .setIndicatorStyle(4)
                .setIndicatorHeight(viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSlideMode(0)
                .setIndicatorSliderGap(viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setScrollDuration(5)
                .setIndicatorSliderWidth(defaultSliderWidth, selectedSliderWidth)
                .setIndicatorSliderColor(ColorUtils.getColor(R.color.gray), ColorUtils.getColor(R.color.white2));

        // The callback only forwards to the superclass.
        bannerViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }


    /**
     * Expects detail.serverVo.list to be non-null. Each bean copies img_url, keeps a reference to
     * the server item as itemVo, and takes the panel title.
     */
    public void Refresh(HomeEntity detail, Lifecycle lifecycle) {
        boolean update = false;
        beans = new ArrayList<>();
        for (int i = 0; i < detail.serverVo.list.size(); i++) {
            ItemBannerBean item = new ItemBannerBean();
            item.img_url = detail.serverVo.list.get(i).img_url;
            item.isPlaceholder = false;
            item.itemVo = detail.serverVo.list.get(i);
            item.setTitle(detail.serverVo.title);

            beans.add(item);
        }

        if (mViewPagerAdapter == null) {
            bannerViewPager = viewBinding.bannerView;
            mViewPagerAdapter = new New2BannerAdapter();
            bannerViewPager
                    .registerLifecycleObserver(lifecycle)
                    .setAdapter(mViewPagerAdapter).setPageStyle(8)
                    .setPageMargin(viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_10))
                    .setRTLMode(HelpUtils.isLayoutRTL(BaseApplication.getInstance()))
                    .setPageTransformer(new ScaleInTransformerRTL(4.0F, 0.85F))
                    .create();

            // Runs after create(), so the indicator settings are applied to a pager that is
            // already built.
            setupDashIndicator();

            bannerViewPager.refreshData(beans);

           // Built the same way as beans but as separate objects, so later changes to the beans
           // list do not alter this snapshot.
           oldBeans = new ArrayList<>();
            for (int i = 0; i < detail.serverVo.list.size(); i++) {
                ItemBannerBean item = new ItemBannerBean();
                item.img_url = detail.serverVo.list.get(i).img_url;
                item.isPlaceholder = false;
                item.itemVo = detail.serverVo.list.get(i);
                item.setTitle(detail.serverVo.title);
                oldBeans.add(item);
            }
        } else {
            // When the pager sits on page 0, the old and new lists are compared by their JSON
            // text. Identical lists trigger two render and refresh updates each.
            if (bannerViewPager.getCurrentItem() == 0) {
                String json1 = new Gson().toJson(oldBeans);
                String json2 = new Gson().toJson(beans);
                update = json1.equals(json2);
                if (update) {
                    TDAnalyticsMgr.getInstance().UpdateHomeRender();
                    TDAnalyticsMgr.getInstance().UpdateHomeRefresh();

                    TDAnalyticsMgr.getInstance().UpdateHomeRender();
                    TDAnalyticsMgr.getInstance().UpdateHomeRefresh();
                }

                bannerViewPager.refreshData(beans);
                // The pager jumps to the last index without animation, then calls nextPage. With 5
                // items it goes to index 4 and then advances.
                bannerViewPager.setCurrentItem(beans.size() - 1, false);
                bannerViewPager.nextPage();
                // The pager is hidden for 10 ms so the jump is not seen.
                bannerViewPager.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bannerViewPager.setVisibility(View.VISIBLE);
                    }
                }, 10L);
            } else {
                // On any other page, the pager swaps in the new data and moves forward one page.
                bannerViewPager.refreshData(beans);
                bannerViewPager.nextPage();
            }
        }
    }

    public void fadeInView(View view) {
        // 设置 View 的透明度为 0，使其完全透明
        view.setVisibility(View.VISIBLE);
        // The view is made visible before its alpha is set to 0, so the 200 ms animation to full
        // opacity can be seen.
        view.setAlpha(0f);

        // 使用 ObjectAnimator 来创建淡入动画
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(200); // 设置动画持续时间
        fadeIn.start();          // 启动动画
    }

}
