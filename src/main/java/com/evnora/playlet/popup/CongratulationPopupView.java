/*
 * Center popup confirming a subscription, with a pass title chosen by the gear type.
 */
package com.evnora.playlet.popup;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.PopupCongratulationBinding;

/**
 * 订阅成功弹窗（无金币到账的订阅档位）
 */
public class CongratulationPopupView extends CenterPopupView {
    private final int gearType;

    public CongratulationPopupView(@NonNull Activity activity, int gearType) {
        super(activity);
        this.gearType = gearType;
    }

    /**
     * Shows nothing for a null or finishing activity; touching outside does not close the popup.
     */
    public static void Popup(Activity activity, int gearType) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new XPopup.Builder(activity)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .asCustom(new CongratulationPopupView(activity, gearType))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_congratulation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the implementation layout, which is the first child of the popup container.
        PopupCongratulationBinding binding = PopupCongratulationBinding.bind(centerPopupContainer.getChildAt(0));
        binding.textView104.setText(R.string.task_reward_tip_title);
        int pass;
        // Gear types 9 and 14 pick the weekly title, 10 and 13 pick the annual one, and every
        // other value, 0 included, picks the monthly title.
        if (gearType == 9 || gearType == 14) {
            pass = R.string.svip_weekly_pass_title;
        } else if (gearType == 10 || gearType == 13) {
            pass = R.string.svip_annual_pass_title;
        } else {
            pass = R.string.svip_monthly_pass_title;
        }
        binding.textView107.setText(pass);
        binding.txtRewardTips.setText(R.string.congratulations_sub_tips);
        binding.freeLayoutView.setMultiText();
        // The OK image and the close icon both just dismiss the popup.
        binding.imgOk.setOnClickListener(v -> dismiss());
        binding.ivClose.setOnClickListener(v -> dismiss());
    }
}
