/*
 * Binds the cards of a horizontal coming-up-next row: each ItemPopularBean becomes a card with a
 * cover image, an optional tag, a reservation count and a reserve button. All real binding happens
 * in the overridden onBindViewHolder after the base call, and the single registered item type only
 * creates ItemViewVH. Each bind stores the bean on the holder. The holder's click listener reads
 * that bean later to add or cancel a reservation through ServiceCenter, and flips the bean's
 * is_reservation flag so that the next bind shows the same state. Binding also counts a pending
 * render per position in TDAnalyticsMgr, which is released when the image load ends, and arms an
 * exposure callback for analytics.
 */
package com.evnora.playlet.newHome.next;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.New2HomeItemComingUpNextBinding;
import com.evnora.playlet.ext.ViewTagColorKt;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.module.VersionModule;
import com.evnora.playlet.services.ServiceCenter;
import com.evnora.playlet.services.entity.BaseEntity;
import com.evnora.playlet.util.HelpUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.AppManager;

/**
 * ComingUpNext item adapter
 */
public class New2ComingUpNextAdapter extends BaseMultiItemAdapter<ItemPopularBean> {

    public New2ComingUpNextAdapter(ArrayList<ItemPopularBean> itemList) {
        super(itemList);
        // Registers item type 0 as the only type. onCreate inflates a fresh ItemViewVH, while
        // onBind stays empty because the overridden onBindViewHolder below fills every field.
        addItemType(0, new OnMultiItemAdapterListener<ItemPopularBean, New2ComingUpNextAdapter.ItemViewVH>() {
            @Override
            public void onBind(@NonNull New2ComingUpNextAdapter.ItemViewVH vh, int position, ItemPopularBean bean) {
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            }

            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

        });
    }


    /**
     * Fills one card after the base adapter has run its type listener. The cast to ItemViewVH
     * holds because type 0 is the only registered type. Every condition sets the visual state in
     * both branches, because a recycled holder keeps whatever the previous item left on it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemPopularBean item) {
        super.onBindViewHolder(holder, position, item);
        // Counts a pending render under the key New2ComingUp-<position>. The Glide listener below
        // decrements the same key whether the load fails or succeeds, so each bind is balanced by
        // one decrement once its request completes.
        TDAnalyticsMgr.getInstance().increaseRenderViewCount("New2ComingUp-"+position);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only the first card gets a 15 dp start margin: with density 2.0 that is 1 × 15 × 2.0 =
        // 30 px. Other positions are set to 0 explicitly, or a recycled first-card view would keep
        // its 30 px inset.
        if(position==0){
            params.setMarginStart((int)(1f* 15*holder.itemView.getContext().getResources().getDisplayMetrics().density));
        }else{
            params.setMarginStart(0);
        }
        holder.itemView.setLayoutParams(params);

        ItemViewVH viewHolder = (ItemViewVH) holder;
        // Stores the bound bean so that the reserve button's listener, which is created once in
        // the holder constructor, acts on the item shown now.
        viewHolder.bean = item;
        holder.itemView.setLayoutParams(params);

        // 创建一个 DrawableTransitionOptions 对象
        DrawableTransitionOptions transitionOptions = new
                DrawableTransitionOptions().crossFade(800);

        // Loads the cover into imgPopular with a placeholder, a center crop and an 800 ms
        // cross-fade. Both listener methods return false, so Glide still delivers the result or
        // the error to the target itself.
        Glide.with(holder.itemView)
                .load(item.GetImgUrl())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2ComingUp-"+position);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        TDAnalyticsMgr.getInstance().decreaseRenderViewCount("New2ComingUp-"+position);
                        return false;
                    }
                })
                .placeholder(R.drawable.popular_img)
                .centerCrop()
                .transition(transitionOptions)
                .into(viewHolder.viewBinding.imgPopular);

        // A null or empty tag_title hides the tag with INVISIBLE rather than GONE, so the label
        // still keeps its space in the layout.
        if (item.itemVoNew.tag_title != null && !item.itemVoNew.tag_title.isEmpty()) {
            viewHolder.viewBinding.tvTag.setVisibility(View.VISIBLE);
            viewHolder.viewBinding.tvTag.setText(item.itemVoNew.tag_title);
            ViewTagColorKt.refreshTagColor(viewHolder.viewBinding.tvTag, item.itemVoNew.GetTagColor());
        } else {
            viewHolder.viewBinding.tvTag.setVisibility(View.INVISIBLE);
        }

        // A non-zero hot count is shown as the HelpUtils.formatNumber result, a space and the
        // s_code_reserved string, with its icon visible. Zero clears the text and hides the icon.
        if (item.itemVoNew.hot != 0) {
            String numStr = HelpUtils.formatNumber(item.itemVoNew.hot);
            String reserved = HelpUtils.getString(R.string.s_code_reserved);
            viewHolder.viewBinding.tvHot.setText(numStr + " " + reserved);
            viewHolder.viewBinding.imageView134.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewBinding.tvHot.setText("");
            viewHolder.viewBinding.imageView134.setVisibility(View.INVISIBLE);
        }

        //预约按钮状态
        if (item.itemVoNew.is_reservation == 0) {
            // An is_reservation of 0 shows the reserve label and style. Any other value shows the
            // reserved label, dimmed text and bg_reserced_1, which matches what the click handler
            // sets after each toggle.
            String txtReserve = HelpUtils.getString(R.string.s_code_reserve);
            viewHolder.viewBinding.txtReserve.setText(txtReserve);
            viewHolder.viewBinding.txtReserve.setBackgroundResource(R.drawable.btn_bg_skip_2);
            viewHolder.viewBinding.txtReserve.setTextColor(ColorUtils.getColor(R.color.white2));
        } else {
            String txtReserved = HelpUtils.getString(R.string.s_code_reserved);
            viewHolder.viewBinding.txtReserve.setText(txtReserved);
            viewHolder.viewBinding.txtReserve.setTextColor(ColorUtils.getColor(R.color.white66));
            viewHolder.viewBinding.txtReserve.setBackgroundResource(R.drawable.bg_reserced_1);
        }

        //埋点
        viewHolder.viewBinding.exposureLayout.setShowRatio(0.5f);
        // The callback is replaced on each bind so exposure events name the item shown now, not
        // the one a recycled view held before.
        viewHolder.viewBinding.exposureLayout.setTimeLimit(1000);
        viewHolder.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // Logs the exposure to both analytics managers. The reported location is
                // item.position + 1, so the first card reports 1.
                TDAnalyticsMgr.getInstance().log_event_drama_exposureHome(
                        item.GetColumnTitle(),item.GetTheaterId(),item.GetTagTitle(),"Home",
                        "",item.getTitle(),String.valueOf(item.column_type_id),item.GetRecommendType(),
                        String.valueOf(item.position + 1));

                MicoStatSdkMgr.INSTANCE.logDramaShowHome(item.GetTheaterId(),item.GetColumnTitle(),"home",
                        "",item.getTitle(),String.valueOf(item.column_type_id),String.valueOf(item.position+1) );
            }
        });
    }


    /**
     * Card holder. Its binding is inflated once, and bean is reassigned by every bind, so the
     * reserve listener always reads the latest item.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder {


        New2HomeItemComingUpNextBinding viewBinding;

        ItemPopularBean bean;

        public ItemViewVH(@NonNull ViewGroup parent) {
            this(New2HomeItemComingUpNextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        public ItemViewVH(@NonNull New2HomeItemComingUpNextBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
            // Toggles the reservation of the bound bean according to its is_reservation flag.
            viewBinding.txtReserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.itemVoNew.is_reservation == 0) {
                        // On the add path, the bean and the button change to the reserved state
                        // only in onSuccess. onError is empty, so a failed request leaves the
                        // reserve button as it was.
                        ServiceCenter.RESERVATION().PostAddReservation(bean.GetTheaterId(), new SimpleCallBack<BaseEntity>() {
                            @Override
                            public void onError(ApiException e) {
                            }

                            @Override
                            public void onSuccess(BaseEntity baseEntity) {
                                ToastUtils.showShort(HelpUtils.getString(R.string.s_code_reserved_suc));
                                bean.itemVoNew.is_reservation = 1;
                                String txtReserved = HelpUtils.getString(R.string.s_code_reserved);
                                viewBinding.txtReserve.setText(txtReserved);
                                viewBinding.txtReserve.setTextColor(ColorUtils.getColor(R.color.white66));
                                viewBinding.txtReserve.setBackgroundResource(R.drawable.bg_reserced_1);
                            }
                        });
                        // Analytics are logged on every add click, whether or not the request
                        // later succeeds.
                        TDAnalyticsMgr.getInstance().log_event_reserve_click("Reserve", bean.GetColumnTitle(),
                                String.valueOf(bean.GetTheaterId()), "Home",
                                bean.getTitle(),String.valueOf(bean.itemVoNew.column_type_id));
                        //micro
                        MicoStatSdkMgr.INSTANCE.logCollectLikeReserveClick("reserve_add",bean.GetColumnTitle(),bean.GetTheaterId(),"home");
                        // After an add click, if MainActivity is found in AppManager and
                        // notifications are off for the app, VersionModule is asked to request
                        // notification permission. If no MainActivity is found, the check is
                        // skipped.
                        MainActivity activity = (MainActivity) AppManager.getAppManager().getActivity(MainActivity.class);
                        if (activity != null) {
                            NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            boolean isOpened = mNotificationManager.areNotificationsEnabled();
                            if (!isOpened) {
                                VersionModule.getInstance().requestNotificationPermission(activity,true);
                            }
                        }

                    } else {
                        // On the cancel path, the single theater id is wrapped in a list and
                        // turned by CollectModule.GetArrayStr into the string form that
                        // PostCancelReservation takes.
                        ArrayList<Integer> list = new ArrayList<>();
                        list.add(bean.GetTheaterId());

                        String reservationStr = CollectModule.getInstance().GetArrayStr(list);
                        ServiceCenter.RESERVATION().PostCancelReservation(reservationStr, new SimpleCallBack<BaseEntity>() {
                            @Override
                            public void onError(ApiException e) {
                            }

                            @Override
                            public void onSuccess(BaseEntity baseEntity) {
                            }
                        });
                        TDAnalyticsMgr.getInstance().log_event_reserve_click("Reserved", bean.GetColumnTitle(), String.valueOf(bean.GetTheaterId()), "Home",
                                bean.getTitle(),String.valueOf(bean.itemVoNew.column_type_id));
                        //micro
                        MicoStatSdkMgr.INSTANCE.logCollectLikeReserveClick("reserve_cancel",bean.GetColumnTitle(),bean.GetTheaterId(),"home");
                        //set
                        ToastUtils.showShort(HelpUtils.getString(R.string.s_code_next_tip_1));
                        // Unlike the add path, the bean and the button go back to the reserve
                        // state at once, without waiting for the cancel request, whose callbacks
                        // are empty.
                        bean.itemVoNew.is_reservation = 0;
                        String txtReserve = HelpUtils.getString(R.string.s_code_reserve);
                        viewBinding.txtReserve.setText(txtReserve);
                        viewBinding.txtReserve.setBackgroundResource(R.drawable.btn_bg_skip_2);
                        viewBinding.txtReserve.setTextColor(ColorUtils.getColor(R.color.white2));
                    }
                }
            });

        }

    }
}
