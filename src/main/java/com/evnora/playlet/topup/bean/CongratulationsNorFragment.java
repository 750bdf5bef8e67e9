/*
 * Shows a centered popup after a top-up that reports the coins received and any bonus. The
 * constructor only stores the amounts and flags, and onCreate writes them into the inflated
 * layout. The title depends on isSub being 1, the tips line depends on isInApp, and the bonus line
 * is hidden unless the bonus is positive. Either of the two image views closes the popup.
 */
package com.evnora.playlet.topup.bean;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.FragmentCongratulationsNorBinding;

import java.util.Locale;

/**
 * 充值成功弹窗：到账金币与赠送
 */
public class CongratulationsNorFragment extends CenterPopupView {
    private final int coin;
    private final int bonus;
    private final int isSub;
    private final boolean isInApp;

    public CongratulationsNorFragment(@NonNull Activity activity, int coin, int bonus, int isSub, boolean isInApp) {
        super(activity);
        this.coin = coin;
        this.bonus = bonus;
        this.isSub = isSub;
        this.isInApp = isInApp;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_congratulations_nor;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the container's first child, which holds the fragment_congratulations_nor
        // layout that getImplLayoutId returned, so no views are inflated twice.
        FragmentCongratulationsNorBinding binding = FragmentCongratulationsNorBinding.bind(centerPopupContainer.getChildAt(0));
        binding.textView104.setText(isSub == 1 ? R.string.congratulations_sub_title : R.string.task_reward_tip_title);
        binding.textView106.setText(String.format(Locale.ENGLISH, getContext().getString(R.string.congratulations_coins), coin));
        binding.txtBouns.setText(String.format(Locale.ENGLISH, getContext().getString(R.string.congratulations_bonus), bonus));
        // A bonus of zero or less hides the line, even though its text was already formatted
        // above.
        binding.txtBouns.setVisibility(bonus > 0 ? View.VISIBLE : View.GONE);
        binding.textView107.setText(isInApp ? R.string.congratulations_coins_tips : R.string.congratulations_sub_tips);
        binding.imageView111.setOnClickListener(v -> dismiss());
        binding.imageView112.setOnClickListener(v -> dismiss());
    }
}
