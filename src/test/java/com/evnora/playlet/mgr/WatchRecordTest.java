/*
 * Tests WatchRecordManager's per-user watch time for today, and WatchRewardManager's rewards built
 * on it, by calling their Kotlin suspend functions from Java. run() wraps each call in
 * runBlocking, with the continuation passed as the lambda's second argument, so each call has
 * finished before the next line. await() advances the main looper in 100 ms steps, with short real
 * sleeps, until its condition holds or 20 seconds pass. This lets network callbacks and posted
 * work run. Uids are built from System.nanoTime, so each test works on records of its own.
 */
package com.evnora.playlet.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnora.playlet.WithBackend;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/** Today's watch time per user (WatchRecordManager) and the watch-time rewards it unlocks (WatchRewardManager). */
@RunWith(RobolectricTestRunner.class)
public class WatchRecordTest extends WithBackend {
    /**
     * This is a singleton, so its state carries across tests. That is why each test first switches
     * to a fresh uid.
     */
    private final WatchRecordManager records = WatchRecordManager.getInstance();
    /**
     * Written by the event-bus subscriber and polled by await().
     */
    private boolean loggedIn;

    /** Before the app starts, so that its own device login reaches the stand-in. */
    @Subscriber(tag = "OnDeviceLogin", mode = ThreadMode.POST)
    public void onDeviceLogin(Object login) {
        loggedIn = true;
    }

    @Test
    public void eachEpisodeCountsUpToItsLengthAndEachUserApart() throws Exception {
        // Two nanoTime readings give two distinct uids, also distinct from those of earlier runs.
        String first = "first-" + System.nanoTime(), second = "second-" + System.nanoTime();
        switchUser(first);
        // 50 s twice on a 60 s episode count 60 s; time recorded outside an episode counts whole.
        run((s, c) -> records.recordWatchedDuration(50_000L, 101, 1, 60_000L, c));
        run((s, c) -> records.recordWatchedDuration(50_000L, 101, 1, 60_000L, c));
        run((s, c) -> records.recordWatchTime(5_000L, c));
        // Chapter 1's 100 000 ms is capped to 60 000, and the 5 000 ms outside an episode is
        // added, giving 65 000.
        assertEquals(65_000L, total());
        // What was reported (logger/event) is kept apart from what was watched, also up to the episode's length.
        run((s, c) -> records.updateReportedDuration(101, 1, 40_000L, 60_000L, c));
        run((s, c) -> records.updateReportedDuration(101, 1, 40_000L, 60_000L, c));
        // Two reports of 40 000 make 80 000, capped to 60 000. Chapter 2 got nothing, so it reads
        // 0.
        assertEquals(60_000L, reported(1));
        assertEquals(0L, reported(2));

        switchUser(second);
        // A fresh uid starts from zero for both the watched and the reported time.
        assertEquals(0L, total());
        assertEquals(0L, reported(1));
        switchUser(first);
        // Switching back restores the first user's figures, so the switch keeps each user's
        // records instead of resetting them.
        assertEquals(65_000L, total());
        assertEquals(60_000L, reported(1));
    }

    @Test
    public void aRewardTurnsClaimableWhenTodaysWatchReachesItsDurationThenIsClaimed() throws Exception {
        // The subscriber is registered only until the login event has been seen, then removed at
        // once, so later posts do not reach the test object.
        EventBus.getDefault().register(this);
        await("device login", () -> loggedIn);
        EventBus.getDefault().unregister(this);
        switchUser("rewards-" + System.nanoTime()); // nothing watched yet, like the stand-in's new user

        // 4 of the first reward's 5 minutes watched: the rewards come with it running.
        run((s, c) -> records.recordWatchedDuration(240_000L, 101, 1, 600_000L, c));
        WatchRewardManager rewards = WatchRewardManager.INSTANCE;
        // The request's answer arrives on the watchReward live data, so the result is awaited
        // instead of read at once.
        rewards.getWatchRewards();
        await("rewards", () -> rewards.getWatchReward().getValue() != null
                && rewards.getWatchReward().getValue().getRewards().get(0).getProgress() == 240);
        // Status 0 on all three rewards means none can be claimed yet, which hasAvailableTask
        // confirms.
        assertEquals(List.of(0, 0, 0), statuses(rewards.getWatchReward().getValue()));
        assertFalse(rewards.hasAvailableTask());

        // The player records the fifth minute and updates the rewards without asking the server.
        run((s, c) -> records.recordWatchedDuration(60_000L, 101, 1, 600_000L, c));
        WatchDramaRewardBean updated = run((s, c) -> rewards.updateWatchReward(rewards.getWatchReward().getValue(), c));
        // The first status becomes 1, claimable, and the 5 bonus it earns shows on getBonusEran.
        assertEquals(List.of(1, 0, 0), statuses(updated));
        assertEquals(5, (int) rewards.getBonusEran().getValue());
        // This publishes the locally updated rewards on the live data, so the claim below sees the
        // first reward as claimable.
        rewards.notifyWatchRewardUpdate(updated);

        assertTrue(rewards.claimWatchRewards("play", "play"));
        // After the server answers the claim, the first reward is expected to move to status 2.
        await("claimed", () -> statuses(rewards.getWatchReward().getValue()).equals(List.of(2, 0, 0)));
        // Clearing the cached user base first lets the wait tell the fresh response from the old
        // one.
        AccountModule.getInstance().resUserBase = null;
        AccountModule.getInstance().UpdateUserBase();
        await("user base", () -> AccountModule.getInstance().resUserBase != null);
        // 60 is the new user's starting bonus on this backend, plus the 5 just claimed.
        assertEquals(60 + 5, AccountModule.getInstance().resUserBase.data.bouns);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the claim's one-second guard ends
    }

    private static List<Integer> statuses(WatchDramaRewardBean bean) {
        return bean.getRewards().stream().map(WatchDramaRewardBean.Reward::getStatus).collect(Collectors.toList());
    }

    private void switchUser(String uid) throws Exception {
        Job job = records.switchUser(GlobalScope.INSTANCE, uid);
        // switchUser returns a Job launched in GlobalScope. Joining it inside runBlocking waits
        // until the switch is complete before any record is read.
        run((s, c) -> job.join(c));
    }

    private long total() throws Exception {
        return run((s, c) -> records.getTodayTotalWatchDuration(c));
    }

    private long reported(int chapterId) throws Exception {
        return run((s, c) -> records.getReportedDuration(101, chapterId, c));
    }

    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        // runBlocking is given the lambda as a Kotlin suspend block. The Continuation parameter is
        // what lets a Java lambda call a suspend function such as job.join.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    private static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            // fail() throws, so a condition that never holds ends the loop with the step's name
            // after 20 seconds.
            if (System.currentTimeMillis() > end) fail("timed out: " + what);
            // This runs the main-looper tasks due in the next 100 ms of virtual time. The real
            // sleep gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
