/*
 * Shows a centered popup with a title and a text. One button dismisses it and opens the
 * earn-rewards page; the other only dismisses.
 */
package com.evnora.playlet.activity.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.PopFreeBonusViewBinding;
import com.evnora.playlet.reward.EarnRewardsActivity;

/** "Free bonus" popup: its button opens the earn-rewards page. */
public class FreeBonusPopView extends CenterPopupView {
    /**
     * Kept so that the earn-rewards page is started from the same activity the popup was created
     * with.
     */
    private final Activity activity;

    public FreeBonusPopView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_free_bonus_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopFreeBonusViewBinding b = PopFreeBonusViewBinding.bind(centerPopupContainer.getChildAt(0));
        b.tvTitle.setText(getContext().getString(R.string.free_bonus_title));
        b.textView107.setText(getContext().getString(R.string.free_bonus_content));
        // The popup is dismissed before the page is started with the stored activity.
        b.imageView1381.setOnClickListener(v -> {
            dismiss();
            EarnRewardsActivity.start(activity);
        });
        b.imageView108.setOnClickListener(v -> dismiss());
    }
}
