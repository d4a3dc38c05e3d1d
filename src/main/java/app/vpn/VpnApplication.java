/*
 * Sets up the process at startup: it records the application for AppUtils, adds a log adapter,
 * starts MMKV, counts started activities and builds the ServerManager instance. It also clears the
 * first-start flag in stored preferences.
 */
package app.vpn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.mmkv.MMKV;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import app.common.AppUtils;
import app.res.base.BaseApplication;
import app.util.CacheStore;

public class VpnApplication extends BaseApplication {
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so it is above zero
     * while any activity is between those two calls.
     */
    public static int activityCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        if (AppUtils.application == null) {
            // Set only when still null, so a value assigned earlier is kept.
            AppUtils.application = this;
        }

        AndroidLogAdapter listener = new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returning false for every priority means nothing sent through Logger reaches
                // this adapter's output.
                return false;
            }
        };

        Logger.addLogAdapter(listener);

        // MMKV must be initialized before any MMKV instance is used, so this runs before the rest
        // of startup.
        MMKV.initialize(this);

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Built here, in Application.onCreate on the main thread, so its Handler binds to the main
        // Looper.
        ServerManager.getInstance();

        // On the first launch the flag is absent and reads as true. It is then written as false,
        // so later launches read false.
        boolean firstStart = CacheStore.getInstance().prefs.getBoolean("key_prefs_first_start", true);
        if (firstStart) {
            CacheStore.getInstance().prefs.edit().putBoolean("key_prefs_first_start", false).apply();
        }
    }
}
