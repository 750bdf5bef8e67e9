/*
 * A single Robolectric test walks the app by sending real touch events to window roots, and it
 * records every problem in one shared list instead of failing at the first. Each screen it reaches
 * goes through check, which settles, saves a screenshot and inspects the view tree recursively.
 * Each move goes through tap, which confirms the click by the event the aimed-at view itself sent.
 * The system does not launch screens here, so after a tap that starts one, next builds it from the
 * recorded intent. The order of steps matters: popups must be closed and player controls shown
 * before the next tap can land.
 */
package com.evnora.playlet.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.newHome.ConcatAdapter;
import com.evnora.playlet.newHome.HomeEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens within three touches of the start, walked by touch on a phone of 360 x 740 dp: the start-up popups, the
 * tabs, Home's rows and the screens they open, the player (episodes, speed, options, a locked episode, the quick top-up,
 * the store, rewards and their rules, feedback). On each, every control that shows is more than 0 px, on the screen and has its image
 * or word, and each tap reaches the control it aims at. Each screen is saved to target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends WithBackend {
    /**
     * Shared by check and tap so that the walk goes on after a fault; the single assertion at the
     * end reports them all, one per line.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlWithinThreeTouchesCanBeSeenAndTouched() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and are laid out before the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // Later steps find Home's controls by text, so they need a known title in the loaded rows
        // first.
        AppDriver.waitFor("Home's cards", () -> AppDriver.visibleTexts(screen).contains("Return of the Alpha King"));
        check("01_start", screen);
        // Start-up popups are closed before any tab is tapped; otherwise the tap would land on a
        // popup and be noted as missed.
        closePopups("01", main);
        tap(screen.findViewById(R.id.tv_tab_shorts));
        check("02_shorts", screen);
        tap(shown(screen, R.id.ic_search));
        // next builds the screen the tap asked for, because Robolectric only records the start
        // intent.
        check("02_search", next(main).getWindow().getDecorView());
        tap(screen.findViewById(R.id.tv_tab_my_list));
        check("03_history", screen);
        tap(AppDriver.find(screen, TextView.class, t -> t.getId() == R.id.tab_title && "My List".contentEquals(t.getText())));
        check("03_my_list", screen);
        tap(screen.findViewById(R.id.tv_tab_home));
        tap(AppDriver.find(screen, TextView.class, t -> "Romance".contentEquals(t.getText()) && t.isShown()));
        check("04_romance", screen);
        tap(AppDriver.find(screen, TextView.class, t -> "Popular".contentEquals(t.getText()) && t.isShown()));
        RecyclerView rows = AppDriver.find(screen, RecyclerView.class, r -> r.getAdapter() instanceof ConcatAdapter && r.isShown());
        // row() scrolls again to each row it needs; this scroll only brings lower rows into the
        // screenshot.
        rows.scrollBy(0, 2000);
        check("04_home_rows", screen);
        // 6, 7 and 12 are HomeEntity itemType values; row() looks up the first item of each type.
        tap(row(rows, 6, R.id.imageView151));
        check("05_library", next(main).getWindow().getDecorView());
        tap(row(rows, 7, R.id.tv_view_more2));
        check("05_new_arrivals", next(main).getWindow().getDecorView());
        tap(row(rows, 12, R.id.layout_view_more));
        check("05_whole_series", next(main).getWindow().getDecorView());

        // Back to the top, so that the title tapped below is on screen.
        rows.scrollToPosition(0);
        AppDriver.settle();
        tap(AppDriver.find(screen, TextView.class, t -> "Return of the Alpha King".contentEquals(t.getText()) && t.isShown()));
        Activity player = next(main);
        View page = player.getWindow().getDecorView();
        check("06_player", page);
        tap(shown(page, R.id.video_watch));
        check("07_episodes", page);
        tap(((RecyclerView) player.findViewById(R.id.rv_video_list)).findViewHolderForAdapterPosition(0).itemView);
        showControls(page);
        tap(shown(page, R.id.ll_speed));
        check("08_speed", page);
        // The view with id tv_speed can also read 1.0x; excluding it makes the tap hit the choice
        // in the speed list.
        tap(AppDriver.find(page, TextView.class, t -> "1.0x".contentEquals(t.getText()) && t.isShown() && t.getId() != R.id.tv_speed));
        showControls(page);
        tap(shown(page, R.id.iv_more));
        check("09_options", page);
        // Touches 360,200 px, which is 180,100 dp at xhdpi, without checking what receives the
        // touch.
        touch(page, 360, 200);
        ((ViewPager2) player.findViewById(R.id.view_pager2)).setCurrentItem(2, false);
        // setCurrentItem without smooth scrolling jumps straight to page index 2; settle lets the
        // page bind before the check.
        AppDriver.settle();
        check("10_locked", page);
        tap(AppDriver.find(page, TextView.class, t -> "Unlock now".contentEquals(t.getText()) && t.isShown()));
        ((ViewPager2) player.findViewById(R.id.view_pager2)).setCurrentItem(3, false);
        AppDriver.settle();
        // The second Unlock now, on page index 3, is followed by a wait for the quick top-up's
        // list; if it never fills, waitFor fails the test.
        tap(AppDriver.find(page, TextView.class, t -> "Unlock now".contentEquals(t.getText()) && t.isShown()));
        // The wait requires children as well as the list itself, so the screenshot shows bound
        // packages.
        AppDriver.waitFor("the quick top-up's coin packages", () -> shown(page, R.id.rv_goods) != null
                && ((RecyclerView) shown(page, R.id.rv_goods)).getChildCount() > 0);
        check("11_quick_top_up", page);
        tap(shown(page, R.id.tv_store));
        check("12_store", next(player).getWindow().getDecorView());
        // Closes whatever is laid over the player's own content, not over the store screen's.
        closePopups("12", player);
        showControls(page);
        tap(shown(page, R.id.img_gift));
        Activity rewards = next(player);
        check("13_rewards", rewards.getWindow().getDecorView());
        closePopups("13", rewards);
        // The rules open over the rewards screen, so closePopups both checks and closes them.
        tap(rewards.findViewById(R.id.ic_help));
        closePopups("13_rules", rewards);
        showControls(page);
        tap(shown(page, R.id.iv_more));
        tap(AppDriver.find(page, TextView.class, t -> "Feedback".contentEquals(t.getText()) && t.isShown()));
        check("14_feedback", next(player).getWindow().getDecorView());
        // Fails once, with every fault from every screen in the message.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Saves the screen and notes each control that shows but is 0 px, off the screen or without its image or word. */
    private void check(String name, View root) throws Exception {
        // Settling first lets layout and posted work finish before the screenshot and the size
        // checks.
        AppDriver.settle();
        AppDriver.screenshot(root, new File("target/walk/" + name + ".png"));
        check(name, root, root);
    }

    private void check(String screen, View v, View root) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        String what = screen + ": " + name(v) + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight();
        // A control is any view with a click listener, or any TextView with text; a blank TextView
        // without a listener is never checked.
        boolean control = v.hasOnClickListeners() || v instanceof TextView && ((TextView) v).length() > 0;
        // Only the first fault per view is noted: zero size, then off the screen, then no content.
        // Off the screen means fully clipped or past the root's edges, unless a scrolling ancestor
        // holds the view. Example: on a 720 px wide root, a 100 px wide view at x 650 ends at 750
        // and is noted.
        if (control && (v.getWidth() == 0 || v.getHeight() == 0)) {
            faults.add(what + ": 0 px");
        } else if (control && !scrolls(v, root) && (!v.getGlobalVisibleRect(new Rect()) || at[0] < 0 || at[1] < 0
                || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight())) {
            faults.add(what + ": off the screen");
        } else if (v.hasOnClickListeners() && v.getBackground() == null && (v instanceof ImageView && ((ImageView) v).getDrawable() == null
                || v instanceof TextView && ((TextView) v).length() == 0)) {
            // This fault applies only to clickable views without a background: an ImageView
            // without a drawable or a TextView without text.
            faults.add(what + ": no image or word");
        }
        // Children are checked even when their parent was noted.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) check(screen, ((ViewGroup) v).getChildAt(i), root);
    }

    /** In a list or pager, a view may lie beyond the screen until scrolled to. */
    private static boolean scrolls(View v, View root) {
        // The walk stops at root, or at the first parent that is not a View, which ends it above
        // the decor view.
        for (Object p = v.getParent(); p instanceof View && p != root; p = ((View) p).getParent()) {
            // A RecyclerView ancestor counts even when it cannot scroll now; any other ancestor
            // counts only if it can still scroll up or down.
            if (p instanceof RecyclerView || ((View) p).canScrollVertically(1) || ((View) p).canScrollVertically(-1)) return true;
        }
        return false;
    }

    /** Taps the middle of the view (or of the clickable view around it) as a finger does; notes a tap that lands elsewhere. */
    private void tap(View v) {
        // A null means a lookup found nothing. The walk then climbs to the nearest clickable
        // ancestor, and its middle is the point touched.
        if (v == null) throw new AssertionError("nothing to tap");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        boolean[] clicked = {false};
        // performClick sends TYPE_VIEW_CLICKED through this delegate, so the tap counts only when
        // this exact view runs its click, not a view lying over it.
        v.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int type) {
                clicked[0] |= type == AccessibilityEvent.TYPE_VIEW_CLICKED;
                super.sendAccessibilityEvent(host, type);
            }
        });
        // Window coordinates go to the root view; a 200x80 view at 100,300 is touched at 200,340.
        touch(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
        // The delegate is removed so that later clicks on this view are not counted.
        v.setAccessibilityDelegate(null);
        if (!clicked[0]) faults.add("a tap at the middle of " + name(v) + " (" + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + ") did not reach it");
    }

    private static void touch(View root, float x, float y) {
        // Down and up share one down time and come 50 ms apart, well under the long-press timeout,
        // so the view sees a plain tap.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View may post performClick after ACTION_UP, so settling is needed before tap reads the
        // click flag.
        AppDriver.settle();
    }

    /** Closes the dialog and the popups laid over the screen one by one, each by its close button, else by a tap outside it. */
    private void closePopups(String step, Activity activity) throws Exception {
        // Only the latest dialog is examined, and only if it belongs to this activity; owner
        // unwraps its themed context for the comparison.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == activity) {
            View window = dialog.getWindow().getDecorView();
            check(step + "_dialog", window);
            tap(AppDriver.find(window, View.class, v -> v.isShown() && name(v).contains("close") && v.hasOnClickListeners()));
        }
        // Every child of the content frame above the first counts as a popup. The last, topmost
        // one is closed each round, for at most five rounds, so a popup that will not close cannot
        // loop forever.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int n = 1; n < 6 && content.getChildCount() > 1; n++) {
            View popup = content.getChildAt(content.getChildCount() - 1);
            check(step + "_popup" + n, activity.getWindow().getDecorView());
            View close = AppDriver.find(popup, View.class, v -> v.isShown() && name(v).contains("close") && v.hasOnClickListeners());
            if (close == null) close = AppDriver.find(popup, TextView.class, t -> t.isShown() && t.hasOnClickListeners() && "OK".contentEquals(t.getText()));
            // With neither, it touches the popup view itself at its horizontal middle, 100 px from
            // its top, without checking what receives the touch.
            if (close == null) touch(popup, popup.getWidth() / 2f, 100);
            else tap(close);
        }
    }

    private static Context owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context;
    }

    /** The player's controls hide after a while of playing; a tap on the video brings them back. */
    private void showControls(View page) {
        // The speed control being absent is taken as the sign that the controls are hidden.
        if (shown(page, R.id.ll_speed) == null) tap(shown(page, R.id.fl_root_layout));
    }

    /** The topmost view with this id that shows. */
    private static View shown(View root, int id) {
        // Later matches overwrite earlier ones, so the match last in child order, the one drawn on
        // top, is returned.
        View found = root.getId() == id && root.isShown() ? root : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = shown(((ViewGroup) root).getChildAt(i), id);
            if (v != null) found = v;
        }
        return found;
    }

    /** Scrolls Home to its row of this type and returns the row's view with this id. */
    private static View row(RecyclerView home, int type, int id) {
        // Walks to the first item with the given itemType; if no item has it, rows.get throws and
        // the test fails.
        List<HomeEntity> rows = ((ConcatAdapter) home.getAdapter()).getItems();
        int at = 0;
        while (rows.get(at).itemType != type) at++;
        home.scrollToPosition(at);
        AppDriver.settle();
        // The search covers all bound rows, so another row with the same id drawn later would be
        // returned instead.
        return shown(home, id);
    }

    /** The screen the last tap started. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        // Each call takes one intent off Robolectric's queue of started activities, so it has to
        // follow the tap that started the screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("the tap started no screen from " + from.getClass().getSimpleName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The activity is built from the intent's component class and given that intent, in place
        // of the system launching it.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        AppDriver.settle();
        return activity;
    }

    private static String name(View v) {
        try {
            // Gives the resource entry name, which the close-button lookups match on. A view
            // without an id gets its class name, and an id not found in resources throws, which is
            // caught below.
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }
}
