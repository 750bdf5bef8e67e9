/*
 * Drives the login sheet on a real MainActivity under Robolectric against the local test backend.
 * The cases are an e-mail code login, a refused code, an address already bound to another uid, and
 * Google sign-in. Each test starts from cleared account state and waits for a new device login.
 * Teardown closes any open sheet, destroys the activity and clears MMKV, so the next test starts
 * as a new guest. The sheet is found in the activity's content view and dialogs in its fragment
 * manager, and e-mail codes are read back from the server.
 */
package com.evnora.playlet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.account.AccountUtil;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.ActivityModule;
import com.evnora.playlet.module.LoginModule;
import com.evnora.playlet.view.PopSignInSuccess;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Login from the main screen against the backend stand-in: e-mail code, wrong code, bind conflict, Google. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends WithBackend {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startApp() {
        // AccountModule is a singleton that outlives the last test. Clearing these fields makes
        // the wait below stop only at this start's device login, not at a stale one.
        AccountModule.getInstance().resDeviceLogin = null;
        AccountModule.getInstance().resUserBase = null;
        AccountModule.getInstance().hasOpen = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        AppDriver.waitFor("device login", () -> AccountModule.getInstance().resDeviceLogin != null);
    }

    @After
    public void uninstall() {
        LoginFragmentPop open = popup(activity, LoginFragmentPop.class);
        if (open != null) open.dismiss(); // an open sheet would take the next test's login events
        controller.pause().stop().destroy();
        MMKV.defaultMMKV().clearAll(); // the next start is a fresh install, a new guest
    }

    /**
     * Scans the content frame from its last child back, so the most recently added view of the
     * type wins when several are stacked.
     */
    private static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        }
        return null;
    }

    /** Opens the login sheet, asks for a code for the address and logs in with code(sent code). */
    private LoginFragmentPop emailLogin(String email, java.util.function.UnaryOperator<String> code) {
        AccountUtil.INSTANCE.openLogin(activity);
        LoginFragmentPop pop = popup(activity, LoginFragmentPop.class);
        assertNotNull("login sheet shown", pop);
        ((EditText) pop.findViewById(R.id.et_email)).setText(email);
        pop.findViewById(R.id.tv_send_code).performClick();
        // The wait needs both a code on the server for the address and the button reading Resend,
        // so the sheet has handled the send answer before a code is typed.
        AppDriver.waitFor("code sent", () -> server.emailCode(email) != null
                && ((TextView) pop.findViewById(R.id.tv_send_code)).getText().toString().equals("Resend"));
        ((EditText) pop.findViewById(R.id.et_verify_code)).setText(code.apply(server.emailCode(email)));
        pop.findViewById(R.id.tv_email_login).performClick();
        return pop;
    }

    @Test
    public void emailLoginWithTheRightCodeLogsInAndBringsTheTasksBonusToTheShortsPage() {
        LoginFragmentPop pop = emailLogin("right@example.com", c -> c);
        // Login counts as done once the isLogin flag in MMKV is set and the sheet has closed.
        AppDriver.waitFor("logged in", () -> MMKV.defaultMMKV().decodeBool("isLogin", false) && !pop.isShow());
        // The user base fetched afterwards must report the email login type before the address is
        // compared.
        AppDriver.waitFor("user base", () -> AccountModule.getInstance().resUserBase != null
                && "email".equals(AccountModule.getInstance().getUserLoginType()));
        assertEquals("right@example.com", AccountModule.getInstance().getUserEmail());
        assertNotNull("sign-in success shown", popup(activity, PopSignInSuccess.class));

        // The task info fetched after the login puts the tasks' bonus on the Shorts page's reward badge.
        activity.findViewById(R.id.tv_tab_shorts).performClick();
        // Main tab fragments are tagged main_tab_ plus the tab's ordinal, so the Shorts page is
        // found by that tag.
        String shorts = "main_tab_" + MainActivity.TAB_NAME.Shorts.ordinal();
        AppDriver.waitFor("the Shorts page", () -> activity.getSupportFragmentManager().findFragmentByTag(shorts) != null
                && activity.getSupportFragmentManager().findFragmentByTag(shorts).getView() != null);
        View entry = activity.getSupportFragmentManager().findFragmentByTag(shorts).requireView().findViewById(R.id.earn_reward_entry);
        AppDriver.waitFor("the reward badge", () -> entry.getVisibility() == View.VISIBLE);
        // The badge reads + followed by totalTaskBonus from ActivityModule's task info, so it only
        // matches once that info was fetched after the login.
        assertEquals("+" + ActivityModule.getInstance().task_userinfo.totalTaskBonus, ((TextView) entry.findViewById(R.id.tv_award)).getText().toString());
    }

    @Test
    public void aWrongCodeIsRefusedOnTheSheet() {
        // The operator always types a code different from the sent one: 111111 if the sent code is
        // 000000, otherwise 000000.
        LoginFragmentPop pop = emailLogin("wrong@example.com", c -> c.equals("000000") ? "111111" : "000000");
        TextView error = pop.findViewById(R.id.tv_email_error);
        AppDriver.waitFor("error shown", () -> error.getVisibility() == View.VISIBLE && error.getText().toString().contains("wrong verification code"));
        assertTrue(pop.isShow());
        // After the refusal, the sheet stays open and the isLogin flag stays false.
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin", false));
    }

    @Test
    public void anAddressLinkedToAnotherUidOpensTheBindingDialogThatSwitchesToIt() {
        emailLogin("linked@example.com", c -> c);
        AppDriver.waitFor("logged in", () -> MMKV.defaultMMKV().decodeBool("isLogin", false));
        // Remembers the uid the address was first bound to.
        int boundUid = AccountModule.getInstance().resDeviceLogin.data.uid;
        // A fresh install on this device starts as another guest, whose login then meets the linked address.
        MMKV.defaultMMKV().clearAll();
        // With MMKV cleared, logging in again makes the device a new guest with a different uid,
        // which the wait below checks.
        LoginModule.getInstance().Login();
        AppDriver.waitFor("a new guest", () -> AccountModule.getInstance().resDeviceLogin.data.uid != boundUid);

        emailLogin("linked@example.com", c -> c);
        // When the new guest logs in with the bound address, the app shows the dialog tagged
        // UidBindingThirdDialogFragment instead of logging in.
        AppDriver.waitFor("binding dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("UidBindingThirdDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UidBindingThirdDialogFragment");
        // Idling the looper lets the dialog finish showing before its window is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        RecyclerView accounts = dialog.getDialog().findViewById(R.id.account_recyclerView);
        // The dialog lists exactly one account, the uid the address was bound to.
        assertEquals(1, accounts.getAdapter().getItemCount());

        // Picking that row and then the link login button switches the device login back to
        // boundUid.
        accounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.getDialog().findViewById(R.id.link_login_tv).performClick();
        AppDriver.waitFor("logged in to the linked UID", () -> AccountModule.getInstance().resDeviceLogin.data.uid == boundUid);
    }

    @Test
    public void googleSignInEndsInTheAppsFailurePath() {
        AccountUtil.INSTANCE.openLogin(activity);
        LoginFragmentPop pop = popup(activity, LoginFragmentPop.class);
        pop.findViewById(R.id.imageView23).performClick();
        // The Google button starts an activity for result, and Robolectric records its intent
        // without running it.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(signIn);
        // Google's sign-in activity can't reach its service here: it comes back without an account.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The cancelled result takes the app's failure branch, shown as a toast starting with
        // signInResult:failed, and no login is saved.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("signInResult:failed"));
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin", false));
    }
}
