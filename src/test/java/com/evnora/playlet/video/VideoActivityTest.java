/*
 * Drives the player from a Home card through to the watch history. A tap on drama 101 in
 * MainActivity starts VideoActivity; its first episode plays and, when it ends, playback moves on
 * to the second. The episode list then jumps to the third, and the watch-history service is polled
 * until it reports that episode. Each step waits through AppDriver.waitFor on the pager,
 * VideoViewModel or TheaterModule rather than sleeping for a fixed time. Native graphics mode lets
 * the gift image be drawn into a bitmap so its pixels can be read.
 */
package com.evnora.playlet.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.player.AliPlayerFactory;
import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.api.response.ResTheaterHistoryList;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.services.ServiceCenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

/** The player, opened from a Home card, against the backend stand-in: drama 101 has 10 episodes, the first 3 free. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class VideoActivityTest extends WithBackend {

    @Test
    public void playsFreeEpisodeGoesOnJumpsFromTheListAndRecordsHistory() throws Exception {
        // Gives each of the ten episode URLs a length of 3000 ms, so EP 1 ends soon and the move
        // to EP 2 can be seen.
        for (int ep = 1; ep <= 10; ep++) {
            AliPlayerFactory.setDuration("http://cdn.playlet.test/video/101/" + ep + ".mp4", 3000);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String name = "The Billionaire's Secret Bride";
        AppDriver.waitFor("drama 101 on Home", () -> AppDriver.visibleTexts(main.getWindow().getDecorView()).contains(name));
        AppDriver.clickText(main.getWindow().getDecorView(), name);
        // The click only records the started intent on the main activity; the test builds
        // VideoActivity from that intent itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, started).setup().get();
        VideoViewModel viewModel = new ViewModelProvider(activity).get(VideoViewModel.class);
        ViewPager2 pager = activity.findViewById(R.id.view_pager2);

        // A position above zero shows the player has actually advanced, not just that page 0 is
        // selected.
        AppDriver.waitFor("EP 1 plays", () -> pager.getAdapter() != null && viewModel.getCurrentIndex() == 0 && viewModel.getCurrentPosition() > 0);
        // the entry to Earn Rewards: its GIF shows (not a clear pixel), with its word
        ImageView gift = activity.findViewById(R.id.img_gift);
        AppDriver.waitFor("the gift GIF", () -> gift.getDrawable() != null);
        // Draws the view into an ARGB bitmap of its own size and reads the centre pixel; an alpha
        // of 255 means something opaque was drawn there.
        Bitmap shown = Bitmap.createBitmap(gift.getWidth(), gift.getHeight(), Bitmap.Config.ARGB_8888);
        gift.draw(new Canvas(shown));
        assertEquals(255, Color.alpha(shown.getPixel(gift.getWidth() / 2, gift.getHeight() / 2)));
        assertTrue(AppDriver.visibleTexts(activity.getWindow().getDecorView()).contains("Earn Rewards"));
        // Playback moving on is checked three ways at once: the pager's page, TheaterModule's
        // current chapter value and a position moving again.
        AppDriver.waitFor("EP 2 plays after EP 1 ends", () -> pager.getCurrentItem() == 1
                && TheaterModule.getInstance().curPlayChapter == 1 && viewModel.getCurrentPosition() > 0);

        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The video_watch view on page 1 opens the episode list panel.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_watch).performClick();
        View list = activity.findViewById(R.id.fl_video_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        RecyclerView episodes = activity.findViewById(R.id.rv_video_list);
        AppDriver.waitFor("episode list shown", () -> episodes.findViewHolderForAdapterPosition(2) != null);
        episodes.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping the list's third row closes the panel at once, before EP 3 starts playing.
        assertEquals(View.GONE, list.getVisibility());
        AppDriver.waitFor("EP 3 plays", () -> pager.getCurrentItem() == 2 && viewModel.getCurrentIndex() == 2 && viewModel.getCurrentPosition() > 0);

        // The history is written asynchronously, so the service is polled until it reports chapter
        // 3.
        AppDriver.waitFor("EP 3 in the watch history", () -> recentChapter(101) == 3);
    }

    /** The drama's last watched chapter as the app's watch-history service reads it from the stand-in, -1 if absent. */
    private static int recentChapter(int theaterId) {
        // The AtomicReference hands the page from the callback to the wait loop below, which polls
        // it.
        AtomicReference<ResTheaterHistoryList.PageInfo> history = new AtomicReference<>();
        ServiceCenter.WATCH_HISTORY().PostWatchHistory(1, 20, 0, "update_time", new SimpleCallBack<ResTheaterHistoryList.PageInfo>() {
            @Override
            public void onError(ApiException e) {
                // An error fails the test at once instead of letting the wait run until it times
                // out.
                fail("watch history: " + e.getMessage());
            }

            @Override
            public void onSuccess(ResTheaterHistoryList.PageInfo page) {
                history.set(page);
            }
        });
        AppDriver.waitFor("watch history", () -> history.get() != null);
        // Takes the first entry for the drama in the returned page, or -1 when the drama is not in
        // it.
        return history.get().list.stream().filter(i -> i.theater_id == theaterId)
                .mapToInt(i -> i.recent_chapter_id).findFirst().orElse(-1);
    }
}
