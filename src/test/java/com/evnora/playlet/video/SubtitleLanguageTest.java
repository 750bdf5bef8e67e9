/*
 * Checks the order in which SubtitleManager picks a subtitle language: a stored per-drama choice
 * if the drama still offers it, else the app language, else English, else the first language
 * offered. The test first opens the real player for drama 101, so the language is set up through
 * VideoActivity. It then calls SetupLanguage directly with configs that config builds from JSON.
 * The app language is rewritten through language between steps, so each call runs under the
 * language set just before it.
 */
package com.evnora.playlet.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.history.HistoryCache;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.SubtitleManager;
import com.evnora.playlet.module.AccountModule;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player's subtitle language (SubtitleManager.SetupLanguage): stored choice, app language, English, first offered. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleLanguageTest extends WithBackend {

    @Test
    public void subtitleLanguageFallsBackFromAStaleChoiceToTheAppLanguageThenEnglishThenTheFirstOffered() {
        // Waits until AccountModule holds the device login response before any player is opened.
        AppDriver.waitFor("the app's device login", () -> AccountModule.getInstance().resDeviceLogin != null);

        // Spanish app, and a subtitle choice for drama 101 that the drama no longer offers (it offers EN, ES, ID)
        Application app = RuntimeEnvironment.getApplication();
        language(app, "es");
        SPUtils subtitles = SPUtils.getInstance("SUBTITLE_CONFIG");
        // FR is not among the languages drama 101 offers, so this stored choice is stale; the
        // assertions below expect it cleared to an empty string and Spanish, the app language,
        // chosen instead.
        subtitles.put("subtitle_101", "FR");
        VideoActivity.StartPlayback(app, new AppsflyerMgr.PlaybackParams().setTheaterId(101)
                .setChapterId(HistoryCache.default_chapterId).setFromPage("home"));
        // StartPlayback only starts an intent on the application, and Robolectric records it; the
        // test builds the activity from that intent, and setup takes it through create, start and
        // resume.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager2);
        // The pager's adapter is set once drama 101's episodes have loaded, and only then is its
        // subtitle state asserted.
        AppDriver.waitFor("drama 101's episodes", () -> pager.getAdapter() != null);
        SubtitleManager manager = SubtitleManager.getInstance();
        assertEquals("ES", manager.GetCurLanguageAbbr());
        assertEquals("", subtitles.getString("subtitle_101"));
        // The URL shows theater 101, language ES and chapter 1 substituted into the path pattern.
        assertEquals("http://cdn.playlet.test/subtitle/101/ES/1.srt", manager.GenSubtitleUrl(1));

        ResTheaterDetailNew.SubtitleConfig offered = config("EN", "ES", "ID");
        // Drama 102 has a stored ID that the list offers, so the stored choice wins even though
        // Spanish, the app language, is offered too.
        subtitles.put("subtitle_102", "ID");
        manager.SetupLanguage(102, offered);
        assertEquals("a stored choice still offered wins", "ID", manager.GetCurLanguageAbbr());
        // German is not offered and drama 103 has no stored choice, so English is picked.
        language(app, "de");
        manager.SetupLanguage(103, offered);
        assertEquals("an app language not offered falls back to English", "EN", manager.GetCurLanguageAbbr());
        // Neither German nor EN is in this list, so its first entry, ID, is picked.
        manager.SetupLanguage(103, config("ID", "ES"));
        assertEquals("without English, the first offered", "ID", manager.GetCurLanguageAbbr());
    }

    /**
     * Writes the app language code into the multi_language preferences; commit writes
     * synchronously, so the next read sees it.
     */
    private static void language(Context context, String code) {
        context.getSharedPreferences("multi_language", Context.MODE_PRIVATE).edit().putString("language_type", code).commit();
    }

    /**
     * Builds a SubtitleConfig by parsing JSON with Gson, with a fixed path pattern; for example,
     * config("ID", "ES") gives support_languages [{"value":"ID"},{"value":"ES"}].
     */
    private static ResTheaterDetailNew.SubtitleConfig config(String... languages) {
        StringBuilder list = new StringBuilder();
        // The list is empty only before the first append, so every entry but the first gets a
        // leading comma.
        for (String language : languages) list.append(list.length() == 0 ? "" : ",").append("{\"value\":\"").append(language).append("\"}");
        return new Gson().fromJson("{\"path_pattern\":\"http://cdn.playlet.test/subtitle/{theater_id}/{language}/{chapter_id}.srt\","
                + "\"support_languages\":[" + list + "]}", ResTheaterDetailNew.SubtitleConfig.class);
    }
}
