/*
 * A bottom sheet that starts Google, Facebook or e-mail login and reacts to the results
 * AccountModule posts on the event bus. Button handlers record the click, then hand off. Google
 * login goes through an activity result launcher and onGoogleResult. Facebook login goes through
 * the static facebookLogin and a Graph profile request. E-mail login sends a code request and then
 * a login request. The bus subscription lasts from onShow to onDismiss, so events are only handled
 * while the sheet is shown. Any success event dismisses the sheet and calls OpenSuccess; errors
 * show a toast or an inline message.
 */
package com.evnora.playlet.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.evnora.playlet.R;
import com.evnora.playlet.account.AccountUtil;
import com.evnora.playlet.account.LoginCallbackManager;
import com.evnora.playlet.databinding.FragmentLoginBinding;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.util.HelpUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Arrays;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/** Login sheet: Google, Facebook, or e-mail with a verification code; results come from AccountModule's events. */
public class LoginFragmentPop extends BottomPopupView {
    private final Activity activity;
    private FragmentLoginBinding binding;
    /**
     * Until setPageType is called, source pages for analytics and login requests use the app
     * start-up type.
     */
    private String pageType = LoginExposeType.APP_START_UP_TYPE;
    /**
     * Registered lazily on the first Google tap and released in onDismiss.
     */
    private ActivityResultLauncher<Object> googleLauncher;

    public LoginFragmentPop(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    private String sourcePage() {
        return AccountUtil.INSTANCE.getSourcePage(pageType, false);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // binding exists only from here on; email and showError rely on it.
        binding = FragmentLoginBinding.bind(bottomPopupContainer.getChildAt(0));
        binding.tvLoginDes.setText("If you continue, we will assume you have read and agreed to the User Agreement and Privacy Policy.");
        binding.ivLoginReturn.setOnClickListener(v -> dismiss());
        binding.imageView23.setOnClickListener(v -> googleLogin());
        binding.imageView21.setOnClickListener(v -> {
            click(LoginClickType.FACEBOOK_TYP);
            facebookLogin(activity, sourcePage());
        });
        binding.tvSendCode.setOnClickListener(v -> sendCode());
        binding.tvEmailLogin.setOnClickListener(v -> emailLogin());
    }

    @Override
    protected void onShow() {
        super.onShow();
        EventBus.getDefault().register(this);
        MicoStatSdkMgr.INSTANCE.logAppLoginPageShow(sourcePage());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
        // Releasing the launcher drops its "login_google" registry entry; a later googleLogin
        // registers it again.
        if (googleLauncher != null) {
            googleLauncher.unregister();
            googleLauncher = null;
        }
    }

    private void click(String type) {
        MicoStatSdkMgr.INSTANCE.logAppLoginPageClick(type, sourcePage());
        // Each login attempt reports its type to both analytics managers before any validation.
        TDAnalyticsMgr.getInstance().StartLoginResultCurrent(type);
    }

    private void googleLogin() {
        click(LoginClickType.GOOGLE_TYPE);
        // The result registry needs a ComponentActivity; otherwise the click is counted but no
        // login starts.
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        if (googleLauncher == null) {
            googleLauncher = ((ComponentActivity) activity).getActivityResultRegistry()
                    .register("login_google", new GoogleLoginActivityResultContract(activity), this::onGoogleResult);
        }
        // The result is delivered to onGoogleResult.
        googleLauncher.launch(null);
    }

    private void onGoogleResult(Intent data) {
        try {
            // getResult throws ApiException on failure; a missing photo is sent as an empty
            // string.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            Uri photoUrl = account.getPhotoUrl();
            AccountModule.getInstance().SendUserGoogleLogin(sourcePage(), account.getId(), account.getEmail(),
                    photoUrl != null ? photoUrl.toString() : "", account.getDisplayName());
        } catch (ApiException e) {
            // A user cancel ends silently; other codes show a toast and log an App_Login failure
            // with loginType 2.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                loginFailed(activity, 2, "signInResult:failed code=" + e.getStatusCode());
            }
        }
    }

    private static void loginFailed(Activity activity, int loginType, String failMsg) {
        Toast.makeText(activity, failMsg, Toast.LENGTH_LONG).show();
        Bundle bundle = new Bundle();
        bundle.putInt("loginType", loginType);
        // result is always 2 on this path; loginType is 1 from Facebook and 2 from Google.
        bundle.putInt("result", 2);
        FirebaseMgr.getInstance().logEvent("App_Login", bundle);
    }

    /** Facebook login through the SDK; the profile then goes to AccountModule.SenUserFacebookLogin. */
    public static void facebookLogin(Activity activity, String sourcePage) {
        FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                requestFacebookProfile(loginResult.getAccessToken(), sourcePage);
            }

            // Cancelling is silent, with no toast or failure event.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(@NonNull FacebookException error) {
                loginFailed(activity, 1, "facebook Login:failed " + error.getMessage());
            }
        };
        try {
            LoginManager manager = LoginManager.getInstance();
            // Registered before login starts so the result has a callback to reach.
            manager.registerCallback(LoginCallbackManager.getInstance(), callback);
            manager.logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
        } catch (FacebookException e) {
            // A synchronous SDK failure takes the same path as an asynchronous error.
            callback.onError(e);
        }
    }

    private static void requestFacebookProfile(AccessToken token, String sourcePage) {
        GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
            // A null profile ends the flow with no message.
            if (object == null) {
                return;
            }
            FacebookUseInfo info = new FacebookUseInfo();
            // The Facebook id fills both openId and unionid, and the avatar URL is built from it.
            // optString yields an empty string for a missing field, such as an email the user did
            // not share.
            info.openId = info.unionid = object.optString("id");
            info.nickname = object.optString("name");
            info.email = object.optString("email");
            info.avatarUrl = info.headimgurl = "https://graph.facebook.com/" + info.openId + "/picture?type=normal";
            AccountModule.getInstance().SenUserFacebookLogin(sourcePage, info);
        });
        Bundle parameters = new Bundle();
        // Only id, name and email are requested.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        // Runs off the caller; the lambda above receives the result.
        request.executeAsync();
    }

    private String email() {
        return binding.etEmail.getText().toString().trim();
    }

    private void showError(String msg) {
        binding.tvEmailError.setText(msg);
        // Null or empty hides the line; it also shows notices, not only errors.
        binding.tvEmailError.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    private void sendCode() {
        if (!HelpUtils.isValidEmail(email())) {
            showError("Please enter a valid e-mail address");
            return;
        }
        showError(null);
        AccountModule.getInstance().sendUserSendEmailVerifyCode(email());
    }

    private void emailLogin() {
        // The click is logged even when validation below fails.
        click(LoginClickType.EMAIL_TYPE);
        String code = binding.etVerifyCode.getText().toString().trim();
        // The e-mail is checked before the code, so only one message shows at a time.
        if (!HelpUtils.isValidEmail(email())) {
            showError("Please enter a valid e-mail address");
        } else if (code.isEmpty()) {
            showError("Please enter the verification code");
        } else {
            showError(null);
            AccountModule.getInstance().sendUserEmailLogin(email(), code);
        }
    }

    @Subscriber(tag = "user_send_email_verify_code", mode = ThreadMode.MAIN)
    public void onVerifyCodeSent(Integer some) {
        binding.tvSendCode.setText("Resend");
        showError("A verification code was sent to " + email());
    }

    @Subscriber(tag = "on_email_error", mode = ThreadMode.MAIN)
    public void onEmailError(String msg) {
        // An empty message falls back to a generic one.
        showError(TextUtils.isEmpty(msg) ? "Login failed" : msg);
    }

    @Subscriber(tag = "on_account_login_error", mode = ThreadMode.MAIN)
    public void onAccountLoginError(String msg) {
        // The message argument is ignored in favour of a fixed toast.
        Toast.makeText(activity, "Login failed", Toast.LENGTH_LONG).show();
    }

    @Subscriber(tag = "on_email_login", mode = ThreadMode.MAIN)
    public void onEmailLogin(String msg) {
        onLogin();
    }

    @Subscriber(tag = "on_google_login", mode = ThreadMode.MAIN)
    public void onGoogleLogin(String msg) {
        onLogin();
    }

    @Subscriber(tag = "on_facebook_login", mode = ThreadMode.MAIN)
    public void onFacebookLogin(String msg) {
        onLogin();
    }

    /**
     * All three success events end here: the sheet closes and AccountModule's success handling
     * runs for the activity.
     */
    private void onLogin() {
        dismiss();
        AccountModule.getInstance().OpenSuccess(activity);
    }
}
