/* Stand-in for MVVMHabit (me.goldze.mvvmhabit), not served by the registry: written from the app's calls. */
package me.goldze.mvvmhabit.base;

import android.app.Application;

/** The app's Application subclass extends this; it keeps the instance and feeds AppManager's activity stack. */
public class BaseApplication extends Application {
    private static Application instance;

    public BaseApplication() {
        instance = this;
        registerActivityLifecycleCallbacks(AppManager.CALLBACKS);
    }

    public static Application getInstance() {
        return instance;
    }
}
