package com.evnora.playlet.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.SubtitleManager;
import com.evnora.playlet.newuser.VideoSwitchQuality;
import com.evnora.playlet.user.FeedbackEditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/** The player's options menu, from the Home card of drama 101 (subtitles in EN, ES and ID). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PlayerOptionsTest extends WithBackend {
    private ActivityController<MainActivity> main;
    private ActivityController<VideoActivity> player;
    private VideoViewModel viewModel;

    @After
    public void close() {
        if (player != null) player.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
    }

    private void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** From the Home card of drama 101 into its player, until EP 1 plays. */
    private VideoActivity openDrama() {
        String name = "The Billionaire's Secret Bride";
        View screen = main.get().getWindow().getDecorView();
        AppDriver.waitFor("drama 101 on Home", () -> AppDriver.visibleTexts(screen).contains(name));
        AppDriver.clickText(screen, name);
        player = Robolectric.buildActivity(VideoActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        viewModel = new ViewModelProvider(player.get()).get(VideoViewModel.class);
        AppDriver.waitFor("EP 1 plays", () -> page(0) != null && viewModel.getCurrentIndex() == 0 && viewModel.getCurrentPosition() > 0);
        return player.get();
    }

    private View page(int index) {
        ViewPager2 pager = player.get().findViewById(R.id.view_pager2);
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    private <T extends View> T popup(Class<T> type) {
        ViewGroup content = player.get().findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        }
        return null;
    }

    /** Taps the choice at [index] in the list that is open, after checking its title and current choice. */
    private void choose(String title, int selected, int index) {
        AppDriver.settle();
        VideoPlayerOptionsView.SubOptionsView list = popup(VideoPlayerOptionsView.SubOptionsView.class);
        assertEquals(title, ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView options = list.findViewById(R.id.rv_option);
        assertEquals(View.VISIBLE, options.findViewHolderForAdapterPosition(selected).itemView.findViewById(R.id.btn_selected).getVisibility());
        options.findViewHolderForAdapterPosition(index).itemView.performClick();
        assertEquals(null, popup(VideoPlayerOptionsView.SubOptionsView.class));
    }

    @Test
    public void theOptionsMenuSetsSpeedQualityAndSubtitleAndOpensFeedback() {
        startApp();
        VideoActivity activity = openDrama();

        // more -> playback speed -> 1.5x: the player and the page's speed
        page(0).findViewById(R.id.iv_more).performClick();
        AppDriver.settle();
        popup(VideoPlayerOptionsView.class).findViewById(R.id.ll_playback_speed).performClick();
        choose("Playback speed", 1, 3);
        assertEquals(1.5f, activity.getPlaybackSpeed(), 0f);
        assertEquals("1.5x", ((TextView) page(0).findViewById(R.id.tv_speed)).getText().toString());
        // the page's speed button opens the speeds at once
        page(0).findViewById(R.id.ll_speed).performClick();
        choose("Playback speed", 3, 1);
        assertEquals(1.0f, activity.getPlaybackSpeed(), 0f);

        // the lagging hint's OK: the qualities, Auto chosen
        page(0).findViewById(R.id.tv_lagging_ok).performClick();
        choose("Quality", 1, 0);
        assertTrue(VideoSwitchQuality.INSTANCE.isAutoStyle());

        // a long press on the video: the menu; its subtitle language (EN, ES, ID offered) -> Spanish, saved for the drama
        page(0).findViewById(R.id.fl_root_layout).performLongClick();
        AppDriver.settle();
        popup(VideoPlayerOptionsView.class).findViewById(R.id.ll_subtitle_language).performClick();
        choose("Subtitle language", 0, 1);
        assertEquals("ES", SubtitleManager.getInstance().GetCurLanguageAbbr());
        assertEquals("ES", SPUtils.getInstance("SUBTITLE_CONFIG").getString("subtitle_101"));

        // feedback: the feedback page, for this drama
        page(0).findViewById(R.id.fl_root_layout).performLongClick();
        AppDriver.settle();
        assertEquals("Spanish shown", "Español", ((TextView) popup(VideoPlayerOptionsView.class).findViewById(R.id.tv_subtitle_language)).getText().toString());
        popup(VideoPlayerOptionsView.class).findViewById(R.id.ll_feedback).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackEditActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(101, feedback.getIntExtra("theater_id", -1));
    }
}
