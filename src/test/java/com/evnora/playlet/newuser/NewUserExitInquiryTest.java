/*
 * Drives a new install out of the player early and checks the exit inquiry that Home then shows.
 * leavePlayerEarly starts MainActivity, opens a drama from Home, starts the player from the intent
 * that was recorded, lets the first episode begin and backs out, then resumes Home and returns the
 * inquiry's view. Each test then follows one answer. The genre answer picks a style tag, and the
 * Shorts list must then lead with a drama of that tag. The other answer opens feedback, and the
 * server must record it with a log zip attachment. Before each test the inquiry manager is reset,
 * and the shared controller is torn down after it.
 */
package com.evnora.playlet.newuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.shortsv2.ShortListViewModel;
import com.evnora.playlet.user.FeedbackEditActivity;
import com.evnora.playlet.video.VideoActivity;
import com.evnora.playlet.video.VideoViewModel;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A new install leaves the player within its first episodes: Home asks why (ExitInquiryDialogFragment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class NewUserExitInquiryTest extends WithBackend {
    /**
     * The titles are matched against on-screen text and the Shorts list, so they must equal what
     * the server returns.
     */
    private static final String ROMANCE_DRAMA = "The Billionaire's Secret Bride", WEREWOLF_DRAMA = "Return of the Alpha King";
    private ActivityController<MainActivity> controller;

    @Before
    public void freshInstall() {
        // Both resets are needed so that each test starts as a fresh install with no inquiry
        // already pending.
        NewUserExitInquiryManager.INSTANCE.clearAll();
        NewUserExitInquiryManager.INSTANCE.clearPendingExitInquiry();
    }

    @After
    public void close() {
        // The null check covers a test that failed before leavePlayerEarly built the controller.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Starts the app, plays a drama from Home for a moment and goes back: Home shows the inquiry. */
    private View leavePlayerEarly() {
        // Cleared so the wait below ends on this start's login, not one left by an earlier test.
        AccountModule.getInstance().resDeviceLogin = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // a returning device (the class shares one backend) opens on Shorts once its login is answered
        AppDriver.waitFor("the device login", () -> AccountModule.getInstance().resDeviceLogin != null);
        // Home is chosen explicitly because a returning device opens on Shorts.
        main.findViewById(R.id.tv_tab_home).performClick();
        AppDriver.waitFor("the drama on Home", () -> AppDriver.visibleTexts(main.getWindow().getDecorView()).contains(ROMANCE_DRAMA));
        // the start also fetched the language list that app/getConfig names (RemoteLocalizationMgr.checkAndUpdate)
        AppDriver.waitFor("the language list", () -> MMKV.defaultMMKV().decodeString("language_list_data", "").contains("Bahasa Indonesia"));
        // Pausing main afterwards mirrors the player covering it; the resume below is what brings
        // the inquiry up.
        AppDriver.clickText(main.getWindow().getDecorView(), ROMANCE_DRAMA);
        controller.pause();

        // The click only records the player intent; the test has to build the activity from it.
        Intent play = next(VideoActivity.class);
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, play).setup();
        VideoViewModel viewModel = new ViewModelProvider(video.get()).get(VideoViewModel.class);
        // A position above zero shows that EP 1 has really started playing before the test leaves.
        AppDriver.waitFor("EP 1 plays", () -> viewModel.getCurrentPosition() > 0);
        video.get().getOnBackPressedDispatcher().onBackPressed();
        // the first back may offer the watch-time bonus first
        if (!video.get().isFinishing()) video.get().getOnBackPressedDispatcher().onBackPressed();
        // After at most two backs the player must be finishing; otherwise Home would never resume.
        assertTrue(video.get().isFinishing());
        video.pause().stop().destroy();

        // Resuming Home is the point where the inquiry is expected.
        controller.resume();
        AppDriver.waitFor("the exit inquiry", () -> dialog(main, "ExitInquiryDialog") != null);
        return dialog(main, "ExitInquiryDialog").requireView();
    }

    @Test
    public void genreAnswerSendsTheChosenStyleTagWithTheShortsList() {
        View inquiry = leavePlayerEarly();
        MainActivity main = controller.get();
        // This answer opens a second dialog with style tags, which load before they become
        // visible.
        inquiry.findViewById(R.id.btn_not_interested_genre).performClick();
        AppDriver.waitFor("the style tags", () -> dialog(main, "StyleTagDialog") != null
                && AppDriver.visibleTexts(dialog(main, "StyleTagDialog").requireView()).contains("Werewolf"));
        AppDriver.clickText(dialog(main, "StyleTagDialog").requireView(), "Werewolf");
        // dialog() also returns null once the fragment has lost its view, so this wait ends as
        // soon as the dialog closes.
        AppDriver.waitFor("the style dialog to close", () -> dialog(main, "StyleTagDialog") == null);

        // the stand-in puts the dramas of the tag it received first (without one, the last unseen drama leads)
        main.findViewById(R.id.tv_tab_shorts).performClick();
        // Taking the view model from the fragment tagged main_tab_1 makes the provider return the
        // instance that fragment already holds, not a new one.
        ShortListViewModel shorts = new ViewModelProvider(main.getSupportFragmentManager().findFragmentByTag("main_tab_1")).get(ShortListViewModel.class);
        // The list is checked for emptiness before get(0), so the wait does not throw while the
        // list is still loading.
        AppDriver.waitFor("the Werewolf drama first", () -> !shorts.getShorts().getValue().isEmpty()
                && WEREWOLF_DRAMA.equals(shorts.getShorts().getValue().get(0).getTheaterName()));
        // The list order alone is not enough; the title must also be drawn on screen.
        AppDriver.waitFor("it on screen", () -> AppDriver.visibleTexts(main.getWindow().getDecorView()).contains(WEREWOLF_DRAMA));
    }

    @Test
    public void otherAnswerOpensFeedbackSentWithTheLogsUploadedToCos() throws Exception {
        View inquiry = leavePlayerEarly();
        // This answer starts FeedbackEditActivity, whose intent is then taken from the
        // started-activity queue.
        inquiry.findViewById(R.id.btn_other).performClick();
        FeedbackEditActivity feedback = Robolectric.buildActivity(FeedbackEditActivity.class, next(FeedbackEditActivity.class)).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("Episode 2 froze");
        ((EditText) feedback.findViewById(R.id.et_email)).setText("viewer@example.com");
        feedback.findViewById(R.id.tv_submit).performClick();
        // Finishing is taken as the sign that the submission went through.
        AppDriver.waitFor("the feedback sent", feedback::isFinishing);

        List<JsonObject> created = server.feedbacks();
        // The last feedback on the server is taken as the one this submission created.
        JsonObject last = created.get(created.size() - 1);
        assertEquals("Episode 2 froze", last.get("feedback_content").getAsString());
        assertEquals("viewer@example.com", last.get("email").getAsString());
        // The feedback must name the inquiry popup as its source page.
        assertEquals(ExitInquiryDialogFragment.POPUP_NAME, last.get("source_page").getAsString());
        JsonObject attachment = last.getAsJsonArray("attachment_volist").get(0).getAsJsonObject();
        assertEquals("file", attachment.get("type").getAsString());
        // The attachment's url is resolved under the temp directory's cos/playlet-feedback folder,
        // where the test backend keeps the bucket.
        File uploaded = new File(System.getProperty("java.io.tmpdir"), "cos/playlet-feedback/" + attachment.get("url").getAsString());
        // The upload can finish after the feedback, so the test waits for a non-empty file.
        AppDriver.waitFor("the log zip in the bucket", () -> uploaded.length() > 0);
        try (ZipFile zip = new ZipFile(uploaded)) {
            // At least one zip entry must sit under main/.
            assertTrue(zip.stream().anyMatch(e -> e.getName().startsWith("main/")));
        }
    }

    /**
     * Returns the dialog only while its view exists, so callers treat a dialog that is not yet
     * built, or already torn down, as absent.
     */
    private static DialogFragment dialog(MainActivity main, String tag) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.getView() != null ? dialog : null;
    }

    /**
     * Takes started intents off the application's queue and discards those with no component or
     * for other classes until one matches. For example, with [MainActivity, VideoActivity] queued,
     * asking for VideoActivity drops the first. An empty queue fails with the class name.
     */
    private static Intent next(Class<?> activity) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !activity.getName().equals(intent.getComponent().getClassName())));
        if (intent == null) throw new AssertionError(activity.getSimpleName() + " not started");
        return intent;
    }
}
