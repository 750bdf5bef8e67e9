/*
 * Centre popup in the home popup queue that asks the user to turn on notifications. Popup shows it
 * through XPopup with outside taps disabled, and the popup is destroyed on dismiss. The close icon
 * and the turn-on button both dismiss it, and the turn-on button then hands the activity to
 * VersionModule's notification permission request. Every close removes the popup from
 * PopUpOrderMgr and asks for the next popup, passing TYPE_OPEN_NOTIFICATION.
 */
package com.evnora.playlet.popup;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.evnora.playlet.R;
import com.evnora.playlet.databinding.PopOpenNoticViewBinding;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.module.VersionModule;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 首页弹窗队列：通知未开启时引导去系统设置打开通知（notification_alert）。关闭后弹下一个
 */
public class PopOpenNotificationView extends CenterPopupView {
    private final Activity activity;

    public PopOpenNotificationView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public static PopOpenNotificationView Popup(Activity activity) {
        return (PopOpenNotificationView) new XPopup.Builder(activity)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new PopOpenNotificationView(activity))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_open_notic_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopOpenNoticViewBinding binding = PopOpenNoticViewBinding.bind(centerPopupContainer.getChildAt(0));
        binding.tvTitle.setText(R.string.s_code_noti_title);
        binding.tvTip.setText(R.string.s_code_follow_the_series);
        binding.textView107.setText(R.string.s_code_btn_turn_on);
        binding.imageView112.setOnClickListener(v -> dismiss());
        binding.imgOk.setOnClickListener(v -> {
            // Dismissing before the permission request means both buttons close the popup the same
            // way, and both reach onDismiss and the queue.
            dismiss();
            VersionModule.getInstance().requestNotificationPermission(activity, false);
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        PopUpOrderMgr.getInstance().RemoveView(this);
        PopUpOrderMgr.getInstance().SendNextMsg(PopUpOrderMgr.TYPE_OPEN_NOTIFICATION, "PopOpenNotificationView");
    }
}
