/*
 * Shows the gold VIP bonus amount in a centered XPopup dialog with a claim button and a close
 * button. On creation it locks the activity to portrait, registers on the EventBus, wires both
 * buttons and fills in the bonus text. Claiming sends a request through VipModule, and the dialog
 * closes only when the "on_get_gold_vip_claim" event arrives. Closing either opens a
 * WelcomeBackPopFragment, when the subscription bonus is nonzero, or may ask PopUpOrderMgr to send
 * the next message.
 */
package com.evnora.playlet.topup;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResGetGoldVipClaim;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.module.VipModule;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class WelcomeBackPopGoldVipFragment extends CenterPopupView {
    public WelcomeBackPopGoldVipFragment(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_welcome_back_gold_vip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registration must happen before the claim button can be pressed, or the reply event that
        // closes the dialog would not reach OnGetGoldVipClaim.
        EventBus.getDefault().register(this);
        ((ImageView) findViewById(R.id.imageView111)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; it closes when the reply event triggers
                // OnGetGoldVipClaim.
                VipModule.getInstance().SendGetGoldVipClaim();
            }
        });
        ((ImageView) findViewById(R.id.imageView112)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Refresh();
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        // A nonzero subscription bonus chains the next dialog instead of consulting isSendNext.
        if (VipModule.getInstance().resAwardVipBonus.data.subscription.bouns!=0){
            new XPopup.Builder(getActivity())
                    .isViewMode(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(new WelcomeBackPopFragment(getActivity()))
                    .show();
            super.dismiss();
        }else {
            //判断是否发下一个订单
            if(VipModule.getInstance().isSendNext){
                PopUpOrderMgr.getInstance().SendNextMsg(2);
            }
            super.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void Refresh() {
        ((TextView) findViewById(R.id.txtBouns)).setText(VipModule.getInstance().resAwardVipBonus.data.gold_vip.bouns + " Bonus");
    }

    @Subscriber(mode = ThreadMode.POST, tag = "on_get_gold_vip_claim")
    public void OnGetGoldVipClaim(ResGetGoldVipClaim claim) {
        dismiss();

    }

}
