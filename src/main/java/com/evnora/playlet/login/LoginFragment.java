/*
 * Drives a login screen that signs the user in with Google or Facebook and passes the account data
 * to AccountModule for the server login. initData builds the Google client and registers the
 * Facebook callback before the buttons are wired. Each button shows a blocking spinner and starts
 * an SDK flow, and the outcomes hide it again. For Facebook, a profile lookup and a Graph email
 * request fill the shared facebookUseInfo in either order, and either one sends the login once
 * IsFinsh returns true. The screen closes when an event with a login tag is posted on the
 * EventBus.
 */
package com.evnora.playlet.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.FragmentLoginBinding;
import com.evnora.playlet.mgr.FirebaseMgr;
import com.evnora.playlet.module.AccountModule;

import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment<FragmentLoginBinding, BaseViewModel> {

    /**
     * Request code sent with the Google sign-in intent and checked in GoogleCallBack to pick its
     * result out from the others reaching onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Created only when no cached Facebook profile exists, and it stops tracking after the first
     * profile change it receives.
     */
    ProfileTracker mProfileTracker;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Receives every activity result from onActivityResult, which is the only way the Facebook
     * callback registered in initData gets called.
     */
    private CallbackManager callbackManager;

    // 后台配置生成的key
    private static final String serverClientId = "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com";

    /**
     * Holds only the popup from the most recent ShowLoading call, which is the one HideLoading
     * dismisses.
     */
    public LoadingPopupView loadingPopup = null;
    /**
     * Shared by the profile path and the Graph email request, which can finish in either order;
     * each fills its own fields and then checks IsFinsh before sending.
     */
    public FacebookUseInfo facebookUseInfo = null;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_login;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookUseInfo = new FacebookUseInfo();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Pairs with the unregister in onDestroy, so the @Subscriber methods below receive events
        // for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();

        // requestIdToken with the server client id makes the returned account carry an ID token
        // for that backend, while requestId, requestEmail and requestProfile supply the id, email
        // and names read in GoogleCallBack.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestId().requestEmail()
                .requestProfile()
                .requestIdToken(serverClientId)
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        callbackManager = CallbackManager.Factory.create();

        // Fires only for Facebook results that reach callbackManager through onActivityResult; on
        // success both profile lookups start again with the new token, and either may send the
        // login.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                HideLoading();

                GetUserFacebookProfile(loginResult.getAccessToken());
                getUserProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                HideLoading();
            }

            @Override
            public void onError(FacebookException error) {

                HideLoading();

                String failMsg = "facebook Login:" + "failed " + error.getMessage();
                Toast.makeText(getActivity(), failMsg, Toast.LENGTH_LONG).show();

                Bundle bundle = new Bundle();
                bundle.putInt("loginType", 1);
                bundle.putInt("result", 2);
                // The Facebook failure is logged with loginType 1 and result 2, while the Google
                // failure path logs loginType 2 with the same result.
                FirebaseMgr.getInstance().LogEvent("App_Login", bundle);
            }
        });
        InitBarColor();
        initListener();
        initTextLink();
    }


    /**
     * Clears the translucent-status flag and lets content draw under a transparent status bar
     * above a black navigation bar; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
     * setStatusBarColor take effect.
     */
    private void InitBarColor() {

        getActivity().getWindow().setNavigationBarColor(Color.BLACK);
        Window window = getActivity().getWindow();
        // 清除 flag LayoutParams.FLAG_TRANSLUCENT_STATUS
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // 内容延伸到状态栏下方，状态栏透明
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

    }


    /**
     * Colours the whole consent sentence grey, then lays two underlined clickable spans over the
     * two document names.
     */
    public void initTextLink() {
        String desText = "If you continue, we will assume you have read and agreed to the User Agreement and Privacy Policy.";
        //创建一个 SpannableString对象
        SpannableString sp = new SpannableString(desText);

        //设置高亮样式一
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#636363")), 0, desText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#A5A5A5"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
            }
        };

        //设置点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#A5A5A5"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
            }
        };

        // Offsets are hard-coded to desText: "User Agreement" begins after 64 characters and is 14
        // long (64 to 78), and "Privacy Policy" covers 83 to 97, so any edit to the sentence means
        // recounting them.
        sp.setSpan(clickableSpan1, 64, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(clickableSpan2, 83, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvLoginDes.setText(sp);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvLoginDes.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void initListener() {
        binding.ivLoginReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // imageView23 starts Google sign-in and imageView21 starts Facebook sign-in.
        binding.imageView23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnBtnGoogleLogin();
            }
        });

        binding.imageView21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnBtnFaceBook();
            }
        });
    }

    /**
     * Closes the host activity when an event with the Google login tag is posted; the message
     * string is not read.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "on_google_login")
    public void  OnGoogleLogin(String msg) {
        getActivity().finish();
    }


    /**
     * Same as the Google handler, for the Facebook login tag.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "on_facebook_login")
    public void  OnFaceBookLogin(String msg) {
        getActivity().finish();
    }


    private void OnBtnGoogleLogin() {

        ShowLoading();

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back through onActivityResult to GoogleCallBack, which hides the
        // spinner on both success and failure.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void ShowLoading() {
        // View mode with back press and outside touches disabled, so only HideLoading can close
        // the spinner.
        loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asLoading("", LoadingPopupView.Style.Spinner)
                .show();
    }

    private void HideLoading() {
        if (null != loadingPopup) {
            loadingPopup.dismiss();
        }
    }

    private void OnBtnFaceBook() {
        ShowLoading();
        AccessToken token = AccessToken.getCurrentAccessToken();
        // A token counts as logged in only when it is present and not expired.
        boolean isLoggedIn = token != null && !token.isExpired();

        // Both lookups run before the branch even when the token is null or expired; if a new
        // login then succeeds, the LoginManager callback runs them again with the fresh token.
        GetUserFacebookProfile(token);
        getUserProfile(token);

        if (isLoggedIn) {

            // With a valid session no SDK flow starts, so the spinner is hidden here and any login
            // is sent by the lookups above.
            HideLoading();

            ToastUtils.showShort("Login success");
        } else {
            //Facebook
            LoginManager manager = LoginManager.getInstance();
            // Uses the native Facebook app when it is available and falls back otherwise; the
            // result returns through callbackManager.
            manager.setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
            manager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Both handlers see every result: GoogleCallBack acts only on RC_SIGN_IN, and
        // callbackManager picks out the Facebook SDK's own requests.
        GoogleCallBack(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);


    }


    private void GoogleCallBack(int requestCode, int resultCode, Intent data) {

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException for a failed or cancelled sign-in, which the catch
                // below handles.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                ToastUtils.showShort("Login Success");


                String email = account.getEmail();
                String firstName = account.getGivenName();
                String lastname = account.getFamilyName();
                // 没有头像的账号 getPhotoUrl 返回 null
                Uri photoUrl = account.getPhotoUrl();
                // An account with no photo passes an empty string to SendUserGoogleLogin instead
                // of null.
                String imgUrl = photoUrl != null ? photoUrl.toString() : "";
                String nickName = account.getDisplayName();
                String uuid = account.getId();

                HideLoading();

                // 请求服务器登录
                AccountModule.getInstance().SendUserGoogleLogin("", uuid, email, imgUrl, nickName);

            } catch (ApiException e) {
                HideLoading();

                // A user cancel only hides the spinner, while any other status code shows a toast
                // with the code and logs the failure.
                if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    String failMsg = "signInResult:" + "failed code=" + e.getStatusCode();
                    Toast.makeText(getActivity(), failMsg, Toast.LENGTH_LONG).show();

                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 2);
                    bundle.putInt("result", 2);
                    FirebaseMgr.getInstance().LogEvent("App_Login", bundle);
                }
            }

        }
    }


    /*******************************************Facebook**********************************************/

    private void GetUserFacebookProfile(AccessToken token) {
        // A cached profile is used at once; otherwise a tracker waits for the SDK to publish one.
        Profile profile = Profile.getCurrentProfile();

        if (profile == null) {
            // 异步方法，等待用户profile获取成功后，会回调onCurrentProfileChanged
            mProfileTracker = new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(Profile oldProfile,
                                                       Profile currentProfile) {

                    if (null != currentProfile) {
                        // 用户的信息返回，发送到服务器登录
                        SetFacebook(currentProfile);
                    }

                    // Tracking stops after the first callback even when currentProfile is null, so
                    // in that case this tracker never reaches SetFacebook.
                    mProfileTracker.stopTracking();
                }
            };
            mProfileTracker.startTracking();

        } else {
            // 用户之前登录过，信息就在本地
            SetFacebook(profile);
        }
    }

    /**
     * Stores the profile name, copies the profile id into both unionid and openId, and builds one
     * avatar address from the Graph host, the id and the picture path, then stores it in both
     * headimgurl and avatarUrl.
     */
    private void SetFacebook(Profile currentProfile) {

        facebookUseInfo.nickname = currentProfile.getName();
        facebookUseInfo.nickname = currentProfile.getName();
        facebookUseInfo.unionid = currentProfile.getId();
        facebookUseInfo.openId = currentProfile.getId();

        String avatarUrl = "https://graph.facebook.com/" + facebookUseInfo.unionid + "/picture?type=normal";
        facebookUseInfo.headimgurl = avatarUrl;
        facebookUseInfo.avatarUrl = avatarUrl;

        // Sends only when IsFinsh returns true; otherwise the email request can send once it has
        // filled its part.
        if (facebookUseInfo.IsFinsh()) {
            AccountModule.getInstance().SenUserFacebookLogin("", facebookUseInfo);
        }

    }


    private void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null response object sends nothing from this path.
                        if (object != null) {
                            try {

                                String email = "";
                                if (object.has("email")) {
                                    email = object.getString("email");

                                    facebookUseInfo.email = email;

                                    if (facebookUseInfo.IsFinsh()) {

                                        AccountModule.getInstance().SenUserFacebookLogin("", facebookUseInfo);
                                    }

                                } else {

                                    // With no email field in the response, a single space is
                                    // stored and the same IsFinsh check follows.
                                    facebookUseInfo.email = " ";

                                    if (facebookUseInfo.IsFinsh()) {

                                        AccountModule.getInstance().SenUserFacebookLogin("", facebookUseInfo);
                                    }
                                }

                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

        Bundle parameters = new Bundle();
        //获取用户 email 需要读取权限
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }


}
