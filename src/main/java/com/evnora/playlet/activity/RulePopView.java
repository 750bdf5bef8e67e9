/*
 * Shows a centered popup that fills a title and seven rule lines from string resources and closes
 * when its close button is tapped.
 */
package com.evnora.playlet.activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.PopGitRuleViewBinding;

/** The earn-rewards rules popup opened from the help icon. */
public class RulePopView extends CenterPopupView {
    public RulePopView(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_git_rule_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the inflated impl layout, which is the first child of centerPopupContainer.
        PopGitRuleViewBinding b = PopGitRuleViewBinding.bind(centerPopupContainer.getChildAt(0));
        b.textView88.setText(getContext().getString(R.string.rule_pop_title));
        // Lines and texts are paired by index, and the loop is bounded by lines.length. Both
        // arrays must keep the same length and order, because a shorter texts array would throw
        // ArrayIndexOutOfBoundsException.
        TextView[] lines = {b.textView881, b.textView882, b.textView883, b.textView884, b.textView885, b.textView886, b.textView888};
        int[] texts = {R.string.rule_pop_1, R.string.rule_pop_2, R.string.rule_pop_3, R.string.rule_pop_4,
                R.string.rule_pop_5, R.string.rule_pop_6, R.string.rule_pop_7};
        for (int i = 0; i < lines.length; i++) {
            lines[i].setText(getContext().getString(texts[i]));
        }
        b.ivBtnCloseAgree1.setOnClickListener(v -> dismiss());
    }
}
