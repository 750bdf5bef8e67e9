/*
 * Shows a centred popup that locks its activity to portrait and displays the VIP subscription
 * bonus from VipModule. The title reads Welcome Back when VipModule.isSendNext is set and
 * Congratulations otherwise. One image only dismisses the popup, while the other also asks
 * PopUpOrderMgr for its next message when isSendNext is set.
 */
package com.evnora.playlet.topup;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.module.VipModule;

public class WelcomeBackPopFragment extends CenterPopupView {
    public WelcomeBackPopFragment(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_welcome_back;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ImageView) findViewById(R.id.imageView111)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((ImageView) findViewById(R.id.imageView112)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The flag is read at tap time, so the message chain continues only in the Welcome
                // Back case.
                if (VipModule.getInstance().isSendNext) {
                    PopUpOrderMgr.getInstance().SendNextMsg(2);
                }
            }
        });
        Refresh();
    }

    /**
     * Requires VipModule.resAwardVipBonus to be loaded before it runs, because it reads the bonus
     * through that chain directly.
     */
    public void Refresh() {
        ((TextView) findViewById(R.id.txtBouns)).setText("+ "+ VipModule.getInstance().resAwardVipBonus.data.subscription.bouns + " Bonus");
        TextView textView = ((TextView) findViewById(R.id.textView104));
        if (VipModule.getInstance().isSendNext) {
            textView.setText("Welcome Back");
        } else {
            textView.setText("Congratulations");
        }
    }
}
