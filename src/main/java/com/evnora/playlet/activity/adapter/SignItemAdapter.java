/*
 * Renders each day cell of a check-in calendar. It has a single item type, 0, which only creates
 * ItemViewVH; the listener's onBind is empty, so all binding is done in the overridden
 * onBindViewHolder after super runs. Each cell's look comes from comparing its calendar Value with
 * the user state held in the ActivityModule singleton. That singleton must already be filled
 * before the list binds.
 */
package com.evnora.playlet.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTaskInfo;
import com.evnora.playlet.common.BaseBean;
import com.evnora.playlet.databinding.ItemCheckInDayBinding;
import com.evnora.playlet.module.ActivityModule;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;
import java.util.Locale;

public class SignItemAdapter extends BaseMultiItemAdapter<SignItemAdapter.SignItemBean> {
    public SignItemAdapter(@Nullable ArrayList<SignItemBean> data) {
        super(data);

        addItemType(0, new OnMultiItemAdapterListener<SignItemBean, ItemViewVH>() {
            @Override
            public void onBind(@NonNull ItemViewVH item, int i, SignItemBean signItemBean) {

            }

            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable SignItemBean signItemBean) {
        super.onBindViewHolder(holder, position, signItemBean);

        // The cast holds because type 0, registered in the constructor, is the only type and
        // always creates an ItemViewVH.
        ItemViewVH h = (ItemViewVH)holder;
        ResTaskInfo.ActivityInfo activityInfo = ActivityModule.getInstance().task_sign_info;
        ResTaskInfo.UserVo userVo = ActivityModule.getInstance().task_userinfo;

        ResTaskInfo.Value value = signItemBean.signCalendar;

        if(value.sign_status ==0){//每日未领取
            // The gradient highlight marks the next day to claim, and only while the user has not
            // signed yet. For example, sign_days 3 with user sign_status 0 highlights the cell
            // whose activity_value is 4. Every other unclaimed day gets the plain "none"
            // background with dark text.
            if(userVo.sign_days + 1 == value.activity_value && userVo.sign_status == 0 ){
                h.viewBinding.gradientView.setVisibility(View.VISIBLE);
                h.viewBinding.dayDrawBg.setVisibility(View.INVISIBLE);
                h.viewBinding.dayDrawNone.setVisibility(View.INVISIBLE);

                h.viewBinding.textView74.setTextColor(ColorUtils.getColor(R.color.white2));
            }else{
                h.viewBinding.gradientView.setVisibility(View.INVISIBLE);
                h.viewBinding.dayDrawBg.setVisibility(View.INVISIBLE);
                h.viewBinding.dayDrawNone.setVisibility(View.VISIBLE);

                h.viewBinding.textView74.setTextColor(ColorUtils.getColor(R.color.hei_1));
            }
        }else{//每日已领取
            h.viewBinding.gradientView.setVisibility(View.INVISIBLE);
            h.viewBinding.dayDrawBg.setVisibility(View.VISIBLE);
            h.viewBinding.dayDrawNone.setVisibility(View.INVISIBLE);

            h.viewBinding.textView74.setTextColor(ColorUtils.getColor(R.color.hei_1));

            h.viewBinding.imageView75.setImageResource(R.drawable.coin_draw);
        }

        // The string resource is a format pattern that takes the day number from activity_value.
        String format = ContextCompat.getString(getContext(),R.string.s_code_day_x);
        // Locale.ENGLISH keeps the day number in ASCII digits whatever the device locale is.
        h.viewBinding.textView76.setText(String.format(Locale.ENGLISH,format, signItemBean.signCalendar.activity_value));

        // The plus sign goes on the leading side for the reading direction. An award of 50 shows
        // as "50+" in RTL layouts and as "+50" otherwise.
        if (HelpUtils.isLayoutRTL(getContext())) {
            h.viewBinding.textView74.setText(signItemBean.signCalendar.award + "+");
        } else {
            h.viewBinding.textView74.setText("+" + signItemBean.signCalendar.award);
        }
    }

    /**
     * Wraps one calendar Value so it can live in the multi-item adapter's list.
     */
    public static class SignItemBean extends BaseBean{
        public ResTaskInfo.Value signCalendar;
    }

    public  static class ItemViewVH extends RecyclerView.ViewHolder{
        ItemCheckInDayBinding viewBinding;

        public ItemViewVH(@NonNull ItemCheckInDayBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;

        }
        /**
         * Inflates with the parent only for layout params and does not attach, as RecyclerView
         * adds the view itself.
         */
        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemCheckInDayBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }
    }
}
