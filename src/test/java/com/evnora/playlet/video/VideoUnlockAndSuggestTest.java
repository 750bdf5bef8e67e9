/*
 * Exercises three player paths beyond the free episodes: the rewarded-ad unlock, the drama offered
 * on leaving, and the suggestions after the last episode. Each test opens VideoActivity itself,
 * through StartPlayback and the intent Robolectric records. Before each test, RecommendModule is
 * cleared and the test registers on the EventBus to learn of the device login. After each test, it
 * unregisters and destroys the player. Progress is awaited by advancing the main looper in 200 ms
 * steps, so video durations, countdowns and network callbacks all move forward. Results are read
 * from VideoViewModel, visible views and the PlaybackParams in the intents the player starts.
 */
package com.evnora.playlet.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.player.AliPlayerFactory;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.api.response.ResTheaterSubChapter;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.WatchRecordManager;
import com.evnora.playlet.module.RecommendModule;
import com.evnora.playlet.module.TheaterModule;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Player jobs past the free episodes: the rewarded-ad unlock, the drama offered on leaving, the suggestions at the end. */
@RunWith(RobolectricTestRunner.class)
public class VideoUnlockAndSuggestTest extends WithBackend {
    /**
     * Set by open and destroyed in close; it stays null when a test never opens a player, which
     * close checks.
     */
    private ActivityController<VideoActivity> controller;
    private VideoActivity activity;
    private VideoViewModel viewModel;
    /**
     * JUnit makes a new instance for each test, so this starts false each time and is set only by
     * a login event received while this instance is registered.
     */
    private boolean loggedIn;

    /** The app logs in as it starts (one user for the class: 60 bonus, 3 ad unlocks a day). */
    @Before
    public void loggedIn() {
        RecommendModule.Clear();
        // Registration comes before the wait, since onDeviceLogin only sees events posted while
        // this test is registered.
        EventBus.getDefault().register(this);
        await("device login", () -> loggedIn);
    }

    @After
    public void close() {
        // Unregistering first keeps a later test's login event from reaching this finished
        // instance.
        EventBus.getDefault().unregister(this);
        // A destroyed player leaves the event bus, so the next test's screen is the only subscriber.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Any object posted with the OnDeviceLogin tag counts; its content is ignored.
     */
    @Subscriber(tag = "OnDeviceLogin", mode = ThreadMode.POST)
    public void onDeviceLogin(Object login) {
        loggedIn = true;
    }

    private void open(int theaterId, int chapterId) {
        VideoActivity.StartPlayback(RuntimeEnvironment.getApplication(),
                new AppsflyerMgr.PlaybackParams().setTheaterId(theaterId).setChapterId(chapterId).setFromPage("home"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup takes the activity through create, start and resume; its playback then moves
        // forward only as await idles the looper.
        controller = Robolectric.buildActivity(VideoActivity.class, started).setup();
        activity = controller.get();
        viewModel = new ViewModelProvider(activity).get(VideoViewModel.class);
    }

    /**
     * An episode counts as playing only when it is the current index and its position has moved
     * past zero.
     */
    private boolean plays(int index) {
        return viewModel.getCurrentIndex() == index && viewModel.getCurrentPosition() > 0;
    }

    private View page(int index) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; a page that is not bound
        // gives null.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.view_pager2)).getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Returns the PlaybackParams of the next activity the player started, or null when it started
     * none; each call consumes that intent.
     */
    private AppsflyerMgr.PlaybackParams nextPlayback() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : (AppsflyerMgr.PlaybackParams) next.getSerializableExtra("playback_params");
    }

    @Test
    public void aRewardedAdOpensTheLockedEpisode() {
        // Opening at chapter 3 lands on index 2; the next page, index 3, is EP 4, which shows its
        // unlock layer.
        open(101, 3);
        await("EP 3 plays", () -> plays(2));
        ((ViewPager2) activity.findViewById(R.id.view_pager2)).setCurrentItem(3, false);
        await("EP 4 locked", () -> page(3) != null && page(3).findViewById(R.id.cl_unlock_layer).getVisibility() == View.VISIBLE);
        page(3).findViewById(R.id.cl_watch_ad_normal).performClick();
        await("EP 4 plays after the ad", () -> plays(3));
        // This single ad is counted once on the theater info.
        assertEquals(1, TheaterModule.getInstance().GetTheaterInfo().watch_ad_count);
        // Once the episode is unlocked, the layer is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, page(3).findViewById(R.id.cl_unlock_layer).getVisibility());
    }

    @Test
    public void leavingAfterAMinuteOffersADramaThatStartsWhenItsCountdownEnds() throws Exception {
        // A minute already watched today: back goes past the watch-bonus offer to the drama offer.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> WatchRecordManager.getInstance().recordWatchTime(60_000L, cont));
        // EP 1 is given 65 000 ms, so it is still playing while the test waits for the suggestion
        // data.
        AliPlayerFactory.setDuration("http://cdn.playlet.test/video/101/1.mp4", 65_000);
        open(101, 1);
        await("a minute of EP 1 watched", () -> viewModel.isRespNormalTheaterSuggestDataExist());
        activity.getOnBackPressedDispatcher().onBackPressed();
        VideoHighRecommendationPopUpView popup = popup();
        // Back leaves the activity running here; the offer popup is shown in its place.
        assertTrue("drama offer shown", popup != null && !activity.isFinishing());

        // Its player starts the offered drama (104, sharing a tag with 101), and the auto-play countdown with it.
        await("offer plays", () -> popup.findViewById(R.id.cover_iv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.auto_play_view).getVisibility());
        // The popup leaves the content frame when the countdown ends, and by then the player has
        // started the offered drama.
        await("countdown ends", () -> popup() == null);
        AppsflyerMgr.PlaybackParams next = nextPlayback();
        assertEquals(104, next.theaterId);
        assertEquals("leave_60_pop", next.fromPage);
    }

    private VideoHighRecommendationPopUpView popup() {
        // Only the content frame's direct children are scanned, so the popup is found only when it
        // was added there.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof VideoHighRecommendationPopUpView) return (VideoHighRecommendationPopUpView) content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theLastEpisodeEndsOnSuggestionsAndAPageClickPlaysThatDrama() {
        // The welcome bonus (60) opens drama 104's three locked episodes at their discount price (20).
        AtomicInteger unlocked = new AtomicInteger();
        // Unlocks episodes 4 to 6 of drama 104 through TheaterModule before the player opens,
        // counting each success; any error fails the test.
        for (int ep = 4; ep <= 6; ep++) {
            TheaterModule.getInstance().send_theaterSubChapter(104, ep, new SimpleCallBack<ResTheaterSubChapter>() {
                @Override
                public void onError(ApiException e) {
                    fail("unlock: " + e.getMessage());
                }

                @Override
                public void onSuccess(ResTheaterSubChapter result) {
                    unlocked.incrementAndGet();
                }
            });
        }
        await("unlocked", () -> unlocked.get() == 3);
        // A 2000 ms EP 6 ends quickly, so the completion view appears.
        AliPlayerFactory.setDuration("http://cdn.playlet.test/video/104/6.mp4", 2000);
        open(104, 6);
        await("suggestions after EP 6", () -> activity.findViewById(R.id.fl_video_completion).getVisibility() == View.VISIBLE);

        // Drama 101 shares a tag with 104 and comes first; the page of 102 (second) opens 102.
        ViewPager2 banner = (ViewPager2) ((ViewGroup) activity.findViewById(R.id.banner_video_completion)).getChildAt(0);
        banner.setCurrentItem(1, false);
        // The second page is bound only after the selection change is laid out, hence the wait.
        await("page 2", () -> ((RecyclerView) banner.getChildAt(0)).findViewHolderForAdapterPosition(1) != null);
        View page = ((RecyclerView) banner.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("76.0K views", ((TextView) page.findViewById(R.id.views_tv)).getText().toString());
        page.performClick();
        AppsflyerMgr.PlaybackParams next = nextPlayback();
        assertEquals(102, next.theaterId);
        // The page at index 1 reports its location as "2", one-based.
        assertEquals("2", next.fromLocation);
        assertEquals("end_play_page", next.fromPage);
    }

    /** Runs the main looper (and with it the player's clock) until done, for at most 30 s of real time. */
    private static void await(String what, BooleanSupplier done) {
        // The 30 s limit is wall-clock time, while each pass idles the looper by 200 ms of
        // simulated time and sleeps 5 ms of real time, giving other threads a moment to post their
        // results.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out: " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
