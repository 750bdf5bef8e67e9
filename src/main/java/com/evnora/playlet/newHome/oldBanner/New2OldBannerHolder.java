/*
 * Holds a home-feed row that shows a BannerViewPager of banner items. Refresh turns the entity's
 * server list into banner beans. The first call creates the adapter, sets up the pager and
 * indicator, then loads the data. Later calls only replace the data and move the pager on by one
 * page. fadeInView is a separate helper that fades any view in.
 */
package com.evnora.playlet.newHome.oldBanner;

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
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.New2HomeOldPanelBannerBinding;
import com.evnora.playlet.home.bean.ItemBannerBean;
import com.evnora.playlet.newHome.HomeEntity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

public class New2OldBannerHolder extends RecyclerView.ViewHolder {
    New2HomeOldPanelBannerBinding viewBinding;
    /**
     * Null until the first Refresh; its null state decides between full setup and a plain data
     * update.
     */
    private New2OldBannerAdapter mViewPagerAdapter;
    BannerViewPager<ItemBannerBean> bannerViewPager;
    ArrayList<ItemBannerBean> beans;
    /**
     * Filled only during first setup, with new beans that share the same server item objects as
     * beans.
     */
    ArrayList<ItemBannerBean> oldBeans;
    public New2OldBannerHolder(@NonNull New2HomeOldPanelBannerBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView adds item views itself.
     */
    public New2OldBannerHolder(@NonNull ViewGroup parent) {
        this(New2HomeOldPanelBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
    /**
     * Styles the pager's slider indicator. Both widths use dp_15, so the selected and unselected
     * bars are the same size and differ only in colour. It is called after create() in Refresh.
     */
    private void setupDashIndicator() {
        int barWidth = viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_15); // 条形宽度
        int dotWidth = viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_15);    // 选中指示条的宽度

        // 设置指示器样式
        bannerViewPager.setIndicatorStyle(4)
                .setIndicatorHeight(viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_3)) // 设置圆点高度
                .setIndicatorSlideMode(0)
                .setIndicatorSliderGap(viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_4))       // 设置圆点间隔
                .setScrollDuration(5)           // 设置滚动动画速度
                .setIndicatorSliderWidth(dotWidth, barWidth)
                .setIndicatorSliderColor(ColorUtils.getColor(R.color.gray), ColorUtils.getColor(R.color.white2));

        bannerViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    /**
     * Rebuilds the bean list on every call. Each bean wraps one server item and takes the panel
     * title shared by the whole row. An empty server list gives an empty bean list.
     */
    public void Refresh(HomeEntity entity, Lifecycle lifecycle) {
        beans = new ArrayList<>();
        for (int i = 0; i < entity.serverVo.list.size(); i++) {
            ItemBannerBean bean = new ItemBannerBean();
            bean.img_url = entity.serverVo.list.get(i).img_url;
            bean.isPlaceholder = false;  // 非占位数据
            bean.itemVo = entity.serverVo.list.get(i);
            bean.setTitle(entity.serverVo.title);
            beans.add(bean);
        }
        if (mViewPagerAdapter == null) {
            bannerViewPager = viewBinding.bannerView;
            mViewPagerAdapter = new New2OldBannerAdapter();

            // The lifecycle observer lets the pager follow the host's lifecycle. The pager's style
            // must be set before create() builds it.
            bannerViewPager.registerLifecycleObserver(lifecycle)
                    .setAdapter(mViewPagerAdapter)
                    .setPageStyle(8)
                    .setPageMargin(viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_10))
                    .setRevealWidth(viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_4), viewBinding.getRoot().getResources().getDimensionPixelOffset(R.dimen.dp_4))
                    .create();
            setupDashIndicator();
            // 初始设置List数据
            bannerViewPager.refreshData(beans);

            // 同步保存一份旧数据
            oldBeans = new ArrayList<>();
            for (int i = 0; i < entity.serverVo.list.size(); i++) {
                ItemBannerBean bean = new ItemBannerBean();
                bean.img_url = entity.serverVo.list.get(i).img_url;
                bean.isPlaceholder = false;  // 非占位数据
                bean.itemVo = entity.serverVo.list.get(i);
                bean.setTitle(entity.serverVo.title);
                oldBeans.add(bean);
            }
        }
        else
        {
            // On page 0 the data is replaced, the pager jumps to the last index without animation
            // and then advances one page. It stays invisible meanwhile so these jumps are not
            // seen.
            if(bannerViewPager.getCurrentItem() == 0)
            {
                bannerViewPager.refreshData(beans);
                bannerViewPager.setCurrentItem(beans.size()-1,false);
                bannerViewPager.nextPage();

                bannerViewPager.setVisibility(View.INVISIBLE);

                // 使用Handler延迟恢复可见性
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bannerViewPager.setVisibility(View.VISIBLE);
                    }
                }, 10); // 10ms延迟
            }
            else
            {
                // On any other page the data is replaced and the pager advances by one page.
                bannerViewPager.refreshData(beans);
                bannerViewPager.nextPage();
            }
        }

    }

    /**
     * Alpha is set to 0 after making the view visible, so the 200 ms animation starts from fully
     * transparent rather than flashing at full opacity.
     */
    public void fadeInView(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(200);
        animator.start();
    }
}
