/*
 * Starts the app's launcher activity under Robolectric against the local test backend from
 * WithBackend. It waits until the home rows load or the launcher starts another activity, and
 * builds that activity if there is one. After a second of looper time, it prints the visible texts
 * of the first screen and saves a PNG of it.
 */
package com.evnora.playlet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.evnora.playlet.module.HomeModule;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not part of the test suite): the backend stand-in on 127.0.0.1, the manifest's launcher activity
 * under Robolectric; prints what the first screen shows and saves it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp extends WithBackend {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest's launch intent, so the run follows
        // whichever activity the manifest declares.
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity launched = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // peekNextStartedActivity leaves the started intent in place, so getNextStartedActivity
        // below can still take it.
        AppDriver.waitFor("the device login and the home rows", () ->
                HomeModule.getInstance().mapResColumnList != null || shadowOf(launched).peekNextStartedActivity() != null);
        Activity activity = launched;
        // Robolectric only records a started activity and does not create it, so it is built and
        // set up here by hand from the same intent.
        Intent next = shadowOf(launched).getNextStartedActivity();
        if (next != null) {
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        }
        AppDriver.settle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("First screen (" + activity.getClass().getSimpleName() + ", backend " + server.baseUrl() + "):");
        for (String text : AppDriver.visibleTexts(screen)) System.out.println("  " + text);
        // The relative path resolves against the working directory of the test run.
        File png = new File("target/start.png");
        AppDriver.screenshot(screen, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
