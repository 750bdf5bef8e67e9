/*
 * Opens MainActivity's Home list and follows its rows to other screens. It covers reserving and
 * cancelling a coming-soon drama, the New Arrivals and whole-series lists, the tag library, and
 * the search with its results and hot rankings. Every activity is built through setup(), which
 * records its controller in a static list; close() tears the list down in reverse after each test.
 * row() finds a row by its item type and scrolls to it so that its view holder exists. open()
 * clicks a view, checks which activity was asked to start, and builds that activity from the same
 * intent.
 */
package com.evnora.playlet.newHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.activity.library.LibraryActivity;
import com.evnora.playlet.activity.library.model.LibraryDramaModel;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.dramabuy.DramaBuyActivity;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.newarrival.NewArrivalActivity;
import com.evnora.playlet.reservation.MyReservationFragment;
import com.evnora.playlet.search.SearchMainActivity;
import com.evnora.playlet.search.adapter.SearchTabViewAdapter;
import com.evnora.playlet.search.bean.SearchHotRankBean;
import com.evnora.playlet.services.ServiceCenter;
import com.evnora.playlet.services.entity.s2c.S2CReservations;
import com.evnora.playlet.video.VideoActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens the Home rows lead to: from the coming-soon row reserve / cancel and New Arrivals ("view more"); from the
 * library row the tag library, and from its toolbar the search.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRowsTest extends WithBackend {
    /**
     * These are Home row item types, compared with HomeEntity.itemType in row().
     */
    private static final int COMING_SOON = 7, LIBRARY = 6, WHOLE_SERIES = 12;

    /** The screens a test opened: destroyed after it, so they leave the event bus. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Going backwards destroys later screens first; for example, search, then library, then
        // main.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
    }

    private static <T extends Activity> T setup(Class<T> type, Intent intent) {
        // launch() passes a null intent, which lets Robolectric build the activity with its
        // default intent.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static MainActivity launch() {
        MainActivity activity = setup(MainActivity.class, null);
        // The test waits for rows, not just for the list, so row() can look up item types straight
        // away.
        AppDriver.waitFor("the home rows", () -> home(activity) != null && home(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static RecyclerView home(MainActivity activity) {
        // ConcatAdapter is used unqualified with no import, so it is this package's class, the one
        // with getItems(), not the AndroidX class of the same name.
        return AppDriver.find(activity.getWindow().getDecorView(), RecyclerView.class, v -> v.getAdapter() instanceof ConcatAdapter);
    }

    /** Scrolls the home list to the row of this type and returns its view. */
    private static View row(MainActivity activity, int type) {
        RecyclerView home = home(activity);
        List<HomeEntity> rows = ((ConcatAdapter) home.getAdapter()).getItems();
        int at = 0;
        while (rows.get(at).itemType != type) at++;
        home.scrollToPosition(at);
        // at changes in the loop, so it is copied into an effectively final local that the lambda
        // can capture.
        int position = at;
        // Scrolling only requests the position, and the holder exists after the next layout pass,
        // so the test waits for it.
        AppDriver.waitFor("home row " + type, () -> home.findViewHolderForAdapterPosition(position) != null);
        return home.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity the click on this view starts. */
    private static <T extends Activity> T open(Activity from, View click, Class<T> type) {
        click.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each click's start
        // request is read once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return setup(type, started);
    }

    private static List<Integer> reservations() {
        AtomicReference<List<Integer>> ids = new AtomicReference<>();
        // This asks the reservation service for its list directly, so the check does not depend on
        // any screen being refreshed.
        ServiceCenter.RESERVATION().PostReservationList(-1, new SimpleCallBack<S2CReservations>() {
            @Override
            public void onError(ApiException e) {
                throw new AssertionError(e.getMessage());
            }

            @Override
            public void onSuccess(S2CReservations list) {
                List<Integer> got = new ArrayList<>();
                for (S2CReservations.DramaInfo info : list.list) got.add(info.getTheaterId());
                // The reference stays null until the callback has run, and the wait below relies
                // on that.
                ids.set(got);
            }
        });
        AppDriver.waitFor("the reservation list", () -> ids.get() != null);
        return ids.get();
    }

    @Test
    public void reserveThenCancelAComingSoonDrama() {
        MainActivity activity = launch();
        RecyclerView cards = row(activity, COMING_SOON).findViewById(R.id.recyclerView);
        AppDriver.waitFor("the coming-soon card", () -> cards.findViewHolderForAdapterPosition(0) != null);
        TextView reserve = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtReserve);
        // A new user starts with nothing reserved, so the first card offers to reserve.
        assertEquals("Reserve", reserve.getText().toString());

        reserve.performClick();
        AppDriver.waitFor("reserved", () -> "Reserved".contentEquals(reserve.getText()));
        // My Reservations is a fragment hosted in ContainerActivity and started by the fragment's
        // canonical class name.
        activity.startContainerActivity(MyReservationFragment.class.getCanonicalName());
        Activity mine = setup(ContainerActivity.class, shadowOf(activity).getNextStartedActivity());
        AppDriver.waitFor("The Fated Queen in My Reservations",
                () -> AppDriver.visibleTexts(mine.getWindow().getDecorView()).contains("The Fated Queen"));

        reserve.performClick();
        // The label is checked without waiting, so it flips back on the click itself. The server
        // side of the cancel is polled next.
        assertEquals("Reserve", reserve.getText().toString());
        // Each poll sends a fresh list request, so the wait ends only once the backend no longer
        // holds the reservation.
        AppDriver.waitFor("the reservation cancelled", () -> reservations().isEmpty());
    }

    @Test
    public void viewMoreOfTheComingSoonRowListsTheNewArrivals() {
        MainActivity activity = launch();
        NewArrivalActivity arrivals = open(activity, row(activity, COMING_SOON).findViewById(R.id.tv_view_more2), NewArrivalActivity.class);
        RecyclerView released = arrivals.findViewById(R.id.rv_new_release), coming = arrivals.findViewById(R.id.rv_coming_soon);
        AppDriver.waitFor("the new arrivals", () -> released.getAdapter().getItemCount() > 0 && coming.getAdapter().getItemCount() > 0);
        // New releases are expected with ids 104 down to 101; only 105 is still coming.
        assertEquals(List.of(104, 103, 102, 101), ids(released));
        assertEquals(List.of(105), ids(coming));
        assertTrue(AppDriver.visibleTexts(arrivals.getWindow().getDecorView()).containsAll(List.of("New Releases", "Coming Soon")));
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Both lists use the adapter4 BaseQuickAdapter with ItemPopularBean items; the casts fail
        // if either changes.
        for (Object bean : ((com.chad.library.adapter4.BaseQuickAdapter<?, ?>) list.getAdapter()).getItems()) {
            ids.add(((ItemPopularBean) bean).GetTheaterId());
        }
        return ids;
    }

    @Test
    public void viewMoreOfTheWholeSeriesRowListsItsDramasAndOneIsBought() {
        MainActivity activity = launch();
        DramaBuyActivity list = open(activity, row(activity, WHOLE_SERIES).findViewById(R.id.layout_view_more), DramaBuyActivity.class);
        RecyclerView dramas = list.findViewById(R.id.rv_drama);
        // The whole-series row's list is expected to hold exactly two dramas.
        AppDriver.waitFor("the row's dramas", () -> dramas.getAdapter() != null && dramas.getAdapter().getItemCount() == 2);
        AppDriver.settle(); // a second on screen: each offer's exposure is logged
        AppDriver.settle();
        // Tapping the first drama's price starts the purchase, which the wait below detects as an
        // order.
        dramas.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.drama_price_tv).performClick();
        AppDriver.waitFor("the order", () -> XBillingClient.getResOrderData(XBillingClient.getInstance()) != null);
    }

    @Test
    public void theLibraryFiltersByATag() {
        MainActivity activity = launch();
        LibraryActivity library = open(activity, row(activity, LIBRARY).findViewById(R.id.imageView151), LibraryActivity.class);
        // Without a filter the library shows all four dramas.
        AppDriver.waitFor("every drama", () -> shown(library).size() == 4);
        // The tag chips sit in the list's header, the item at layout position 0.
        View header = library.binding.rvContainer.getLayoutManager().findViewByPosition(0);
        Chip revenge = AppDriver.find(header, Chip.class, c -> "Revenge".contentEquals(c.getText()));

        revenge.performClick();
        // The Revenge tag narrows the four dramas down to 102 and 103, in that order.
        AppDriver.waitFor("the Revenge dramas", () -> shown(library).equals(List.of(102, 103)));
        // The floating filter bar names the active tag.
        assertTrue(library.binding.floatFilterBar.getText().toString().contains("Revenge"));
    }

    /** Opens the library from its Home row, then the search from the library's toolbar. */
    private static SearchMainActivity openSearch() {
        MainActivity activity = launch();
        LibraryActivity library = open(activity, row(activity, LIBRARY).findViewById(R.id.imageView151), LibraryActivity.class);
        // The search menu item is triggered through its id rather than by clicking a view.
        library.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        Intent started = shadowOf(library).getNextStartedActivity();
        assertEquals(SearchMainActivity.class.getName(), started.getComponent().getClassName());
        return setup(SearchMainActivity.class, started);
    }

    /** Opens the search, types the word and taps Search. */
    private static SearchMainActivity search(String word) {
        SearchMainActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        return search;
    }

    @Test
    public void searchByNameListsTheDramaAndItsResultOpensThePlayer() {
        // The text is partial and lower-case, yet exactly one result is expected: "Return of the
        // Alpha King".
        SearchMainActivity activity = search("alpha king");
        RecyclerView results = activity.findViewById(R.id.rv_result);
        AppDriver.waitFor("the results", () -> results.getVisibility() == View.VISIBLE && results.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(AppDriver.visibleTexts(results).contains("Return of the Alpha King"));

        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the drama as AppsflyerMgr.PlaybackParams under the "playback_params"
        // extra, here theater 102.
        assertEquals(102, ((AppsflyerMgr.PlaybackParams) play.getSerializableExtra("playback_params")).theaterId);
    }

    @Test
    public void aNameWithNoMatchShowsTheEmptyState() {
        SearchMainActivity activity = search("no such drama");
        AppDriver.waitFor("the empty state", () -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // With no match, the result list is hidden entirely, not just left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_result).getVisibility());
        assertTrue(AppDriver.visibleTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.search_no_result)));
    }

    @Test
    public void theTwoHotTabsListTheirOwnRankings() {
        SearchMainActivity activity = openSearch();
        AppDriver.waitFor("Top Searched, by views", () -> ranking(activity, 0).equals(List.of(101, 102, 103, 104)));
        ((TabLayout) activity.findViewById(R.id.tl_hot)).getTabAt(1).view.performClick();
        AppDriver.waitFor("Weekly Trends, newest first when nothing was watched", () -> ranking(activity, 1).equals(List.of(104, 103, 102, 101)));
    }

    /** The dramas a hot tab lists (its ViewPager2 page is fragment "f" + tab). */
    private static List<Integer> ranking(SearchMainActivity activity, int tab) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
        List<Integer> ids = new ArrayList<>();
        // Before the page or its view exists, this returns an empty list, so the caller's wait
        // keeps polling instead of throwing.
        if (page == null || page.getView() == null) return ids;
        // The page's root view is itself the RecyclerView, and its SearchTabViewAdapter holds the
        // ranked beans.
        for (SearchHotRankBean bean : ((SearchTabViewAdapter) ((RecyclerView) page.getView()).getAdapter()).getItems()) ids.add(bean.theater_id);
        return ids;
    }

    private static List<Integer> shown(LibraryActivity library) {
        List<Integer> ids = new ArrayList<>();
        // getCurrentList is the list last applied to the adapter, so a filter shows up here only
        // once its result has been submitted.
        for (LibraryDramaModel drama : library.getLibraryContentAdapter().getCurrentList()) ids.add(drama.getId());
        return ids;
    }
}
