package com.evnora.playlet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evnora.playlet.common.PlayletRouter;
import com.evnora.playlet.main.MainActivity;

import me.goldze.mvvmhabit.base.AppManager;

/**
 * The app scheme's entry (playlet://route?...): hands the link to PlayletRouter, then closes.
 */
public class SchemeRouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // cold start: bring up the app first, then route
        if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                startActivity(launch);
            }
        }
        if (uri != null) {
            PlayletRouter.INSTANCE.with(this).uri(uri.toString()).go();
        }
        finish();
    }
}
