/*
 * Tests the earn-rewards page against the test backend. Before each test the caches are cleared,
 * MainActivity starts, and the test waits for the device login and the user base. openRewards
 * starts the page and waits until its task groups are drawn. clickTask and taskStatus find a task
 * row by active_jump_type, and popup returns the newest view of a type on the page. The tests then
 * read bonus and streak from ActivityModule.task_userinfo, the state the page refreshes, to check
 * check-ins, the ad task and the watch-time reward.
 */
package com.evnora.playlet.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.activity.LoginBigViewItem;
import com.evnora.playlet.activity.ShowRewardFragment;
import com.evnora.playlet.activity.adapter.ItemOtherAdapter;
import com.evnora.playlet.api.response.ResTaskInfo;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.WatchRecordManager;
import com.evnora.playlet.mgr.WatchRewardManager;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.ActivityModule;
import com.evnora.playlet.view.TaskRewardTipPop;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The earn-rewards page against the backend stand-in: check-in (7 days: 10, 10, 15, ...), the watch-ad task, the watch-time reward. */
@RunWith(RobolectricTestRunner.class)
public class EarnRewardsActivityTest extends WithBackend {
    private ActivityController<MainActivity> mainController;
    private ActivityController<EarnRewardsActivity> rewardsController;
    private MainActivity main;
    private EarnRewardsActivity rewards;

    /**
     * Up to 6000 rounds of idle plus a 10 ms sleep, about a minute, because rewards involve
     * several server round trips.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Before
    public void startApp() throws Exception {
        AccountModule.getInstance().resDeviceLogin = null;
        AccountModule.getInstance().resUserBase = null;
        // Clears the task data left by the previous test, so the wait in openRewards sees this
        // test's data.
        ActivityModule.Clear();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        waitFor("device login", () -> AccountModule.getInstance().resDeviceLogin != null);
        // The user base (show_watch_reward) comes with the player or a finished page; fetched here as they do.
        AccountModule.getInstance().UpdateUserBase();
        waitFor("user base", () -> AccountModule.getInstance().resUserBase != null);
    }

    @After
    public void stop() {
        // Destroyed screens leave the event bus, so the next test's screens are the only subscribers.
        if (rewardsController != null) rewardsController.pause().stop().destroy();
        // MainActivity is always built in setup, so it needs no null check.
        mainController.pause().stop().destroy();
    }

    private void openRewards() throws Exception {
        // start only records the intent on main; the page itself is built from that intent.
        EarnRewardsActivity.start(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        rewardsController = Robolectric.buildActivity(EarnRewardsActivity.class, started).setup();
        rewards = rewardsController.get();
        waitFor("tasks shown", () -> ActivityModule.getInstance().task_userinfo != null
                && ((ViewGroup) rewards.findViewById(R.id.content_root)).getChildCount() > 0);
    }

    private ResTaskInfo.UserVo user() {
        return ActivityModule.getInstance().task_userinfo;
    }

    /** Clicks the task row of that type, as a user taps it. */
    private void clickTask(String type) {
        ViewGroup groups = rewards.findViewById(R.id.content_root);
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView list = ((LoginBigViewItem) groups.getChildAt(g)).findViewById(R.id.recyclerView);
            // The list is measured at 1080 px wide with unbounded height and laid out, so every
            // row gets a view holder; findViewHolderForAdapterPosition returns null for positions
            // that are not laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            ItemOtherAdapter adapter = (ItemOtherAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (type.equals(adapter.getItem(i).bean.active_jump_type)) {
                    list.findViewHolderForAdapterPosition(i).itemView.performClick();
                    return;
                }
            }
        }
        // Fails when no group holds a task of that type.
        throw new AssertionError("no task " + type);
    }

    private <T extends View> T popup(Class<T> type) {
        ViewGroup content = rewards.findViewById(android.R.id.content);
        // The scan runs from the last child back, so the most recently added popup of the type
        // wins.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        }
        return null;
    }

    @Test
    public void checkInGrowsTheStreakAndBonusOnceADay() throws Exception {
        openRewards();
        int days = user().sign_days, bonus = user().bonus;
        clickTask("check_in");
        waitFor("check-in popup", () -> popup(ShowRewardFragment.class) != null);
        // The wait ends when the streak has grown by one and the sign status has turned 1.
        waitFor("streak grows", () -> user().sign_days == days + 1 && user().sign_status == 1);
        // The first check-in adds 10 to the bonus.
        assertEquals(bonus + 10, user().bonus);
        TextView title = popup(ShowRewardFragment.class).findViewById(R.id.textView104);
        assertEquals("Checked in!", title.getText().toString());

        // The same day the button offers the extra ad check-ins (2), then no more.
        for (int extra = 1; extra <= 2; extra++) {
            // Each earlier popup is dismissed so that popup() finds only the one the next click
            // opens.
            popup(ShowRewardFragment.class).dismiss();
            // n copies the loop counter, because a lambda can only capture an effectively final
            // variable.
            int before = user().bonus, n = extra;
            assertEquals(1, taskStatus("check_in"));
            clickTask("check_in");
            // Each extra check-in adds 5.
            waitFor("extra check-in " + n, () -> user().bonus == before + 5 && popup(ShowRewardFragment.class) != null);
        }
        popup(ShowRewardFragment.class).dismiss();
        // Status 2 after the two extras means the task offers nothing more today.
        assertEquals(2, taskStatus("check_in"));
        int streak = user().sign_days, last = user().bonus;
        // A further sign request is sent directly, since the button no longer offers one.
        ActivityModule.getInstance().SendSign(ActivityModule.getInstance().task_sign_info.activity_id, "reward", null);
        ActivityModule.getInstance().SendGetTaskInfo();
        // A fixed pause is used instead of waitFor, because the test expects nothing to change and
        // there is no condition to wait for.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(streak, user().sign_days);
        assertEquals(last, user().bonus);
        assertEquals(null, popup(ShowRewardFragment.class));
    }

    /**
     * Reads the status from the adapter's items without laying out the list; returns -1 when no
     * group holds that type.
     */
    private int taskStatus(String type) {
        ViewGroup groups = rewards.findViewById(R.id.content_root);
        for (int g = 0; g < groups.getChildCount(); g++) {
            ItemOtherAdapter adapter = (ItemOtherAdapter) ((RecyclerView) groups.getChildAt(g).findViewById(R.id.recyclerView)).getAdapter();
            for (ItemOtherAdapter.ItemOtherBean bean : adapter.getItems()) {
                if (type.equals(bean.bean.active_jump_type)) return bean.bean.status;
            }
        }
        return -1;
    }

    @Test
    public void aWatchedAdClaimsTheAdTask() throws Exception {
        openRewards();
        int bonus = user().bonus;
        clickTask("advert");
        waitFor("reward tip", () -> popup(TaskRewardTipPop.class) != null);
        // The ad task adds 5 to the bonus.
        waitFor("bonus grows", () -> user().bonus == bonus + 5);
    }

    @Test
    public void aWatchTimeRewardIsClaimedOnceItsDurationIsWatched() throws Exception {
        // What the player's timer records while episode 1 of drama 101 plays for 5 minutes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                WatchRecordManager.getInstance().recordWatchedDuration(300_000L, 101, 1, 600_000L, cont));
        openRewards();
        waitFor("reward available", WatchRewardManager.INSTANCE::hasAvailableTask);
        int bonus = user().bonus;
        rewards.findViewById(R.id.btn_claim).performClick();
        // Status 2 on the first reward marks it claimed.
        waitFor("claimed", () -> WatchRewardManager.INSTANCE.getWatchReward().getValue().getRewards().get(0).getStatus() == 2);
        // The coin text must show the new total, the old bonus plus 5.
        assertEquals(String.valueOf(bonus + 5), ((TextView) rewards.findViewById(R.id.tv_coin)).getText().toString());
        // Nothing left to claim: the button no longer says "Claim".
        assertEquals("Get bonus", ((TextView) rewards.findViewById(R.id.tv_claim)).getText().toString());
        // Fetches the task info again, so the bonus on the server is checked as well as the
        // screen.
        ActivityModule.getInstance().SendGetTaskInfo();
        waitFor("stand-in bonus grows", () -> user().bonus == bonus + 5);
    }
}
