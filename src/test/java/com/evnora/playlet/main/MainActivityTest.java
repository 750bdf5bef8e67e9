/*
 * Robolectric tests that run the full MainActivity against the backend provided by WithBackend,
 * and poll with AppDriver instead of sleeping for fixed times. Each test starts through launch,
 * which returns only once the home list shows "Trending Now". After each test, close destroys the
 * activity. The tests cover device login with the home columns, the Shorts list and collecting
 * into My List, collecting on the looped copy of the first short, and tab switching by EventBus
 * from the main thread and from a background thread.
 */
package com.evnora.playlet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.databinding.ItemShortBinding;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.shortsv2.ShortListAdapter;
import com.evnora.playlet.shortsv2.ShortListViewModel;
import com.evnora.playlet.shortsv2.data.ShortEntity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

/** The app from its launcher against the backend stand-in: device login, the three tabs and their lists. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithBackend {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // Destroying runs onDestroy, which unregisters from EventBus and the process lifecycle, so
        // activities from earlier tests do not receive later events.
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity launch() {
        // setup drives the activity through create, start, resume and visible, so initData has
        // already selected Home.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppDriver.waitFor("the home rows", () -> texts(activity).contains("Trending Now"));
        return activity;
    }

    private static List<String> texts(MainActivity activity) {
        return AppDriver.visibleTexts(activity.getWindow().getDecorView());
    }

    private static Fragment tab(MainActivity activity, MainActivity.TAB_NAME name) {
        // The tag must match MainActivity's "main_tab_" plus ordinal.
        return activity.getSupportFragmentManager().findFragmentByTag("main_tab_" + name.ordinal());
    }

    @Test
    public void coldStartLogsInAndHomeShowsTheStandInsColumns() {
        MainActivity activity = launch();
        assertNotNull(AccountModule.getInstance().resDeviceLogin.data.session);
        List<String> texts = texts(activity);
        // The list text is the failure message, so a failure shows everything that was on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "Shorts", "My List", "Popular", "Romance", "Revenge", "Trending Now")));
    }

    @Test
    public void shortsListTheShortsAndMyListShowsTheOneCollectedThere() {
        MainActivity activity = launch();
        activity.findViewById(R.id.tv_tab_shorts).performClick();
        ShortListViewModel shorts = new ViewModelProvider(tab(activity, MainActivity.TAB_NAME.Shorts)).get(ShortListViewModel.class);
        AppDriver.waitFor("the shorts", () -> !shorts.getShorts().getValue().isEmpty());
        ShortEntity first = shorts.getShorts().getValue().get(0);
        AppDriver.waitFor("the first short on screen", () -> texts(activity).contains(first.getTheaterName()));

        // Finds the first collect view in the window, which is the card currently shown.
        activity.findViewById(R.id.video_layout_collect).performClick();
        AppDriver.waitFor("the collect", () -> shorts.getShorts().getValue().get(0).getIsCollect() == 1);

        activity.findViewById(R.id.tv_tab_my_list).performClick();
        Fragment myList = tab(activity, MainActivity.TAB_NAME.MyList);
        TabLayout tabs = myList.requireView().findViewById(R.id.tabLayout);
        AppDriver.waitFor("the My List tabs", () -> texts(activity).containsAll(List.of("History", "My List")));
        // Selects the second tab of the My List screen.
        tabs.getTabAt(1).select();
        AppDriver.waitFor("the collected drama in My List", () -> texts(activity).contains(first.getTheaterName()));
    }

    @Test
    public void collectingAShortOnItsSecondLoopMarksTheCardShown() {
        MainActivity activity = launch();
        activity.findViewById(R.id.tv_tab_shorts).performClick();
        Fragment shortsTab = tab(activity, MainActivity.TAB_NAME.Shorts);
        ShortListViewModel shorts = new ViewModelProvider(shortsTab).get(ShortListViewModel.class);
        AppDriver.waitFor("the shorts", () -> shorts.getShorts().getValue().size() > 1);
        // An item equal to the list size is one loop past the end; with 5 shorts, item 5 shows
        // short 0 again.
        int loop = shorts.getShorts().getValue().size();
        ViewPager2 pager = shortsTab.requireView().findViewById(R.id.view_pager2);
        pager.setCurrentItem(loop, false);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        AppDriver.waitFor("the first short again", () -> pages.findViewHolderForAdapterPosition(loop) != null);
        ItemShortBinding card = ((ShortListAdapter.ShortViewHolder) pages.findViewHolderForAdapterPosition(loop)).getBinding();
        // The flipped state: 0 becomes 1 and 1 becomes 0.
        int collected = 1 - shorts.getShorts().getValue().get(0).getIsCollect();

        card.videoLayoutCollect.performClick();
        AppDriver.waitFor("the collect", () -> shorts.getShorts().getValue().get(0).getIsCollect() == collected);
        // Lets pending UI work finish before the card's selected state is read.
        AppDriver.settle();
        assertEquals(collected == 1, card.videoIvCollect.isSelected());
    }

    @Test
    public void switchTabEventSwitchesTheTab() {
        MainActivity activity = launch();
        EventBus.getDefault().post(MainActivity.TAB_NAME.MyList, "EVT_MAIN_ACTIVITY_SWITCH_TAB");
        // Checked right after post, which holds because a MAIN-mode post made on the main thread
        // is handled before post returns.
        assertEquals(MainActivity.TAB_NAME.MyList.ordinal(), activity.curNavIndex);
        // From another thread, delivery is queued to the main thread, so the switch is awaited by
        // polling.
        new Thread(() -> EventBus.getDefault().post(MainActivity.TAB_NAME.Shorts, "EVT_MAIN_ACTIVITY_SWITCH_TAB")).start();
        AppDriver.waitFor("the Shorts tab", () -> activity.curNavIndex == MainActivity.TAB_NAME.Shorts.ordinal());
        // Switching hides the earlier tab's fragment rather than removing it.
        assertTrue(tab(activity, MainActivity.TAB_NAME.MyList).isHidden());
    }
}
