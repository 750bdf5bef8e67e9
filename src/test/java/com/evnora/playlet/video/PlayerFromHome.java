package com.evnora.playlet.video;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.main.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The player as a user opens it: the app starts, a drama's Home card is tapped. Both screens close after each test. */
public abstract class PlayerFromHome extends WithBackend {
    protected ActivityController<MainActivity> main;
    protected ActivityController<VideoActivity> player;
    protected VideoViewModel viewModel;

    @After
    public void close() {
        if (player != null) player.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
    }

    protected void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps the Home card of the drama named [name] and opens its player. */
    protected void openPlayer(String name) {
        View screen = main.get().getWindow().getDecorView();
        AppDriver.waitFor(name + " on Home", () -> AppDriver.visibleTexts(screen).contains(name));
        AppDriver.clickText(screen, name);
        player = Robolectric.buildActivity(VideoActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        viewModel = new ViewModelProvider(player.get()).get(VideoViewModel.class);
    }

    /** From the Home card of drama 101 into its player, until EP 1 plays. */
    protected VideoActivity playDrama101() {
        openPlayer("The Billionaire's Secret Bride");
        AppDriver.waitFor("EP 1 plays", () -> page(0) != null && viewModel.getCurrentIndex() == 0 && viewModel.getCurrentPosition() > 0);
        return player.get();
    }

    /** From the Home card of drama 102 (8 episodes, 2 free, 40 coins each) into its player (the app starts first). */
    protected void openDrama() {
        if (main == null) startApp();
        openPlayer("Return of the Alpha King");
        AppDriver.waitFor("drama 102's episodes", () -> page(viewModel.getCurrentIndex()) != null);
    }

    protected boolean locked(int index) {
        return page(index) != null && page(index).findViewById(R.id.cl_unlock_layer).getVisibility() == View.VISIBLE;
    }

    protected void awaitPlays(int index) {
        AppDriver.waitFor("EP " + (index + 1) + " plays", () -> viewModel.getCurrentIndex() == index && viewModel.getCurrentPosition() > 0
                && page(index) != null && !locked(index));
    }

    /** Swipes to a locked episode: its unlock layer shows. */
    protected View swipeToLocked(int index) {
        ((ViewPager2) player.get().findViewById(R.id.view_pager2)).setCurrentItem(index, false);
        AppDriver.waitFor("EP " + (index + 1) + " locked", () -> viewModel.getCurrentIndex() == index && locked(index));
        return page(index);
    }

    protected View page(int index) {
        ViewPager2 pager = player.get().findViewById(R.id.view_pager2);
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    /** The topmost view of this type laid over the player's content (its popups). */
    protected <T extends View> T popup(Class<T> type) {
        ViewGroup content = player.get().findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        }
        return null;
    }
}
