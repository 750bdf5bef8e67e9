package com.evnora.playlet.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.mgr.SubtitleManager;
import com.evnora.playlet.newuser.VideoSwitchQuality;
import com.evnora.playlet.user.FeedbackEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The player's options menu, from the Home card of drama 101 (subtitles in EN, ES and ID). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PlayerOptionsTest extends PlayerFromHome {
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
        VideoActivity activity = playDrama101();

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
