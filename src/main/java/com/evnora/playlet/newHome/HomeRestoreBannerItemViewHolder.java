/*
 * Binds the home feed's restore-subscription banner. refresh fills three texts from the
 * RestoreSubscriptionModule singleton: the discount headline, the discounted-versus-original price
 * line and the button label. It then wires the banner so that a click posts an EventBus event
 * tagged "restore_subscription_dialog_event" and logs a banner click, and the exposure callback
 * logs a banner show.
 */
package com.evnora.playlet.newHome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.RestoreSubscriptionBannerLayoutBinding;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.module.RestoreSubscriptionModule;
import com.evnora.playlet.util.HelpUtils;

import java.util.Locale;

import org.simple.eventbus.EventBus;

public class HomeRestoreBannerItemViewHolder extends RecyclerView.ViewHolder{
    private RestoreSubscriptionBannerLayoutBinding viewBinding;
    public HomeRestoreBannerItemViewHolder(@NonNull RestoreSubscriptionBannerLayoutBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }
    /**
     * Inflates the banner layout from the parent's context without attaching it, as RecyclerView
     * requires for item views.
     */
    public HomeRestoreBannerItemViewHolder(@NonNull ViewGroup parent) {
        this(RestoreSubscriptionBannerLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false));
    }

    public void refresh(HomeEntity item) {
        String template = HelpUtils.getString(R.string.and_restore_get_off);
        // Locale.ENGLISH keeps the formatted numbers in ASCII digits whatever the device locale,
        // and the template comes from string resources.
        String top = String.format(Locale.ENGLISH, template, RestoreSubscriptionModule.getInstance().getDiscountOff());
        viewBinding.discountTv.setText(top);

        String template2 = HelpUtils.getString(R.string.and_restore_your_pass);
        // The discounted price fills the first format argument and the original price the second.
        String desc = String.format(Locale.ENGLISH, template2,
                RestoreSubscriptionModule.getInstance().getDiscountPrice(),
                RestoreSubscriptionModule.getInstance().getOriginPrice());
        viewBinding.discountDescTv.setText(desc);

        viewBinding.restoreSubTv.setText(ContextCompat.getString(viewBinding.getRoot().getContext(),R.string.activity_topup_new_restore));

        // setOnClickListener replaces any earlier listener, so rebinding the holder does not stack
        // click handlers.
        viewBinding.bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag string selects the EventBus subscribers registered for it, and the
                // PopupAction value is the posted payload.
                EventBus.getDefault().post(MicoStatDateMgr.PopupAction.click_pop_up,
                        "restore_subscription_dialog_event");
                // The click is logged against the home banner with the action "jump".
                MicoStatSdkMgr.INSTANCE.logBannerClick(MicoStatDateMgr.BannerName.banner.getValue(),
                        MicoStatDateMgr.BannerSource.home.getValue(),
                        "jump");
            }
        });

        // Runs when the banner layout reports it has been shown, logging one home banner show per
        // callback.
        viewBinding.bannerLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                MicoStatSdkMgr.INSTANCE.logBannerShow(MicoStatDateMgr.BannerName.banner.getValue(),
                        MicoStatDateMgr.BannerSource.home.getValue());
            }
        });
    }
}
