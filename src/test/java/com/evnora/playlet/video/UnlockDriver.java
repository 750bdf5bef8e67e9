package com.evnora.playlet.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.quicktopup.PopUpQuickTopUp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Unlocking from the player against the stand-in: drama 102 has 8 episodes, 2 free, 40 coins each; a new user has
 * 0 coins and 60 bonus, and 3 ad unlocks a day. Each test class is a new install (its own JVM), so a new user.
 */
public abstract class UnlockDriver extends WithBackend {
    ActivityController<VideoActivity> controller;
    VideoViewModel viewModel;
    ViewPager2 pager;

    @Before
    public void deviceLogin() {
        AppDriver.waitFor("the app's device login", () -> AccountModule.getInstance().resDeviceLogin != null);
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Opens drama 102 at an episode as the app does; it plays the last open episode up to there. */
    void open(int ep) {
        if (controller != null) controller.pause().stop().destroy();
        Application app = RuntimeEnvironment.getApplication();
        VideoActivity.StartPlayback(app, new AppsflyerMgr.PlaybackParams().setTheaterId(102).setChapterId(ep).setFromPage("home"));
        controller = Robolectric.buildActivity(VideoActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        viewModel = new ViewModelProvider(controller.get()).get(VideoViewModel.class);
        pager = controller.get().findViewById(R.id.view_pager2);
        AppDriver.waitFor("user base", () -> user() != null);
    }

    static ResUserBase.UserBaseVo user() {
        ResUserBase base = AccountModule.getInstance().resUserBase;
        return base == null ? null : base.data;
    }

    View page(int index) {
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    boolean locked(int index) {
        return page(index) != null && page(index).findViewById(R.id.cl_unlock_layer).getVisibility() == View.VISIBLE;
    }

    void awaitPlays(int index) {
        AppDriver.waitFor("EP " + (index + 1) + " plays", () -> pager.getAdapter() != null && viewModel.getCurrentIndex() == index
                && viewModel.getCurrentPosition() > 0 && page(index) != null && !locked(index));
    }

    /** Swipes to a locked episode: its unlock layer shows. */
    View swipeToLocked(int index) {
        pager.setCurrentItem(index, false);
        AppDriver.waitFor("EP " + (index + 1) + " locked", () -> viewModel.getCurrentIndex() == index && locked(index));
        return page(index);
    }

    PopUpQuickTopUp quickTopUp() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof PopUpQuickTopUp) return (PopUpQuickTopUp) content.getChildAt(i);
        }
        return null;
    }
}
