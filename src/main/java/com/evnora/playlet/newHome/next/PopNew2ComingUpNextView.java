/*
 * Center popup filled from an ItemPopularBean that forwards its reserve tap to the reserve view of
 * the card it was opened from, so the card's own handling runs.
 */
package com.evnora.playlet.newHome.next;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.New2HomePanelComingUpNextPopBinding;
import com.evnora.playlet.home.bean.ItemPopularBean;

/**
 * A coming-soon drama of the home row, opened from its card: cover, name and intro, and the reserve button, which
 * works as the card's own (reserve / cancel, the notification prompt) and closes the popup.
 */
public class PopNew2ComingUpNextView extends CenterPopupView {
    private final ItemPopularBean bean;
    /**
     * Card view whose txtReserve child receives the forwarded click.
     */
    private final View itemView;

    public PopNew2ComingUpNextView(@NonNull Context context, ItemPopularBean bean, View itemView) {
        super(context);
        this.bean = bean;
        this.itemView = itemView;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.new2_home_panel_coming_up_next_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The implementation layout is the container's first child, so binding it gives access to
        // the views.
        New2HomePanelComingUpNextPopBinding binding = New2HomePanelComingUpNextPopBinding.bind(centerPopupContainer.getChildAt(0));
        Glide.with(this).load(bean.GetImgUrl()).placeholder(R.drawable.popular_img).into(binding.ivTheaterCover);
        binding.tvName.setText(bean.GetColumnTitle());
        binding.tvDes.setText(bean.itemVoNew.description);
        binding.tvComingSoon.setText(bean.GetTagTitle());
        // is_reservation 0 shows Reserve and any other value shows Reserved; the label is not
        // updated after a tap, because the popup closes.
        binding.tvReserve.setText(bean.itemVoNew.is_reservation == 0 ? R.string.s_code_reserve : R.string.s_code_reserved);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvReserve.setOnClickListener(v -> {
            View reserve = itemView.findViewById(R.id.txtReserve);
            // If the card has no txtReserve, the tap only closes the popup.
            if (reserve != null) {
                reserve.performClick();
            }
            dismiss();
        });
    }
}
