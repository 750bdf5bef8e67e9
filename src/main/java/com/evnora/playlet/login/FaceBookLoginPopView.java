/*
 * A centered popup that fills in its texts, including AccountModule's tip, and offers two actions.
 * One closes it; the other dismisses it and starts Facebook login through
 * LoginFragmentPop.facebookLogin with the app start-up source page.
 */
package com.evnora.playlet.login;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.evnora.playlet.R;
import com.evnora.playlet.account.AccountUtil;
import com.evnora.playlet.databinding.PopFacebookLoginViewBinding;
import com.evnora.playlet.module.AccountModule;
import com.lxj.xpopup.core.CenterPopupView;

/** "Sign in to claim rewards" popup of the unlock view: its button starts the Facebook login. */
public class FaceBookLoginPopView extends CenterPopupView {
    private final Activity activity;

    public FaceBookLoginPopView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_facebook_login_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The container's first child is the layout inflated from getImplLayoutId, so binding
        // happens here, after super.onCreate.
        PopFacebookLoginViewBinding b = PopFacebookLoginViewBinding.bind(centerPopupContainer.getChildAt(0));
        b.textView89.setText(R.string.pop_exit_view_s_Sign_in_to_claim_rewards);
        b.txtBouns.setText(AccountModule.getInstance().GetTipString());
        b.textView107.setText(R.string.pop_facebook_login_view_s_go);
        b.imageView111.setOnClickListener(v -> dismiss());
        b.imageView138.setOnClickListener(v -> {
            // Dismissed before login starts; the activity, not the popup, is handed to the login.
            dismiss();
            LoginFragmentPop.facebookLogin(activity, AccountUtil.INSTANCE.getSourcePage(LoginExposeType.APP_START_UP_TYPE, false));
        });
    }
}
