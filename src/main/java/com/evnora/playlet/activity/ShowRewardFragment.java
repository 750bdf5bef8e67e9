/*
 * One popup class serves two layouts, chosen by its factory methods: the check-in result built
 * from a sign response, and a reward preview with an OK action. onCreate branches on the stored
 * layout id and binds only the matching view binding. The check-in branch offers a rewarded-ad
 * bonus when both the response and the shared task user info allow it; otherwise it shows a plain
 * OK. The ad path hands off through ActivityModule state and an EventBus post.
 */
package com.evnora.playlet.activity;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResActivitySign;
import com.evnora.playlet.api.response.ResTaskInfo;
import com.evnora.playlet.databinding.PopupRewardResultBinding;
import com.evnora.playlet.databinding.PopupWatchStreakRewardPreviewBinding;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.module.ActivityModule;

import org.simple.eventbus.EventBus;

/** Reward popup of the earn-rewards page: the check-in result (with the extra-bonus ad offer) or a reward preview. */
public class ShowRewardFragment extends CenterPopupView {
    /**
     * Set by the factory, returned by getImplLayoutId and compared in onCreate to pick the
     * binding. Any layout other than the preview falls through to the check-in binding.
     */
    private final int layoutId;
    /**
     * Only the check-in branch reads sign; award and onOk are read only by the preview branch.
     */
    private ResActivitySign sign;
    private int award;
    private Runnable onOk;

    /**
     * The constructor is private, so the factories are the only way to build the popup, and each
     * one sets the fields its layout reads.
     */
    private ShowRewardFragment(@NonNull Activity activity, int layoutId) {
        super(activity);
        this.layoutId = layoutId;
    }

    public static ShowRewardFragment createCheckInPopup(Activity activity, ResActivitySign vo) {
        ShowRewardFragment popup = new ShowRewardFragment(activity, R.layout.popup_reward_result);
        popup.sign = vo;
        return popup;
    }

    /**
     * onOk is run without a null check once the OK button is tapped, so callers must pass a
     * non-null Runnable.
     */
    public static ShowRewardFragment createPreviewPopup(Activity activity, int award, Runnable onOk) {
        ShowRewardFragment popup = new ShowRewardFragment(activity, R.layout.popup_watch_streak_reward_preview);
        popup.award = award;
        popup.onOk = onOk;
        return popup;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View content = centerPopupContainer.getChildAt(0);
        // A shared format string whose single argument is the reward amount in both branches.
        String bonus = getContext().getString(R.string.activity_main_msg_x_bonus);
        if (layoutId == R.layout.popup_watch_streak_reward_preview) {
            PopupWatchStreakRewardPreviewBinding b = PopupWatchStreakRewardPreviewBinding.bind(content);
            b.tvDay.setText(getContext().getString(R.string.show_reward_preview_title));
            b.tvReward.setText(String.format(bonus, award));
            b.tvExtra.setVisibility(View.GONE);
            b.btnOk.setText(getContext().getString(R.string.show_reward_ok));
            b.btnOk.setOnClickListener(v -> {
                dismiss();
                onOk.run();
            });
            return;
        }
        PopupRewardResultBinding b = PopupRewardResultBinding.bind(content);
        // A missing response or missing data falls back to a zero amount and zero streak days
        // instead of failing. For example, with sign == null the bonus text is formatted with 0.
        ResActivitySign.Data data = sign != null ? sign.data : null;
        b.textView104.setText(getContext().getString(R.string.show_reward_check_in_title));
        b.textView107.setText(String.format(bonus, data != null ? data.award_num : 0));
        b.txtRewardTips.setText(String.format(getContext().getString(R.string.activity_earn_rewards_check_in_streak),
                data != null ? data.sign_days : 0));
        ResTaskInfo.UserVo userVo = ActivityModule.getInstance().task_userinfo;
        // The ad offer needs all three conditions: data present, ad_status exactly 1, and
        // task_userinfo loaded, because its ad_bonus fills the button text. Any other ad_status
        // gives the plain OK button.
        if (data != null && data.ad_status == 1 && userVo != null) {
            // 签到后可看激励广告再领一次
            b.tvGet.setText(String.format(getContext().getString(R.string.fragment_show_reward_ad), userVo.ad_bonus));
            b.tvGet.setOnClickListener(v -> {
                dismiss();
                // clickType is set to 1 on the shared ActivityModule before the post, so a handler
                // of the event can read which action asked for the ad.
                ActivityModule.getInstance().clickType = 1;
                EventBus.getDefault().post("ShowRewardFragment", "EVT_EARN_REWARDS_ACTIVITY_SHOW_AD");
                MicoStatSdkMgr.INSTANCE.logAdUnlockClick("check_in_ad");
            });
        } else {
            b.tvGet.setText(getContext().getString(R.string.show_reward_ok));
            b.tvGet.setOnClickListener(v -> dismiss());
        }
        // In both branches the two image buttons only dismiss.
        b.imgOk.setOnClickListener(v -> dismiss());
        b.ivClose.setOnClickListener(v -> dismiss());
    }
}
