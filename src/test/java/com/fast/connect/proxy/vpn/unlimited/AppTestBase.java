/*
 * Base class for the app's Robolectric tests. Before each test it starts StubServer with default
 * answers, hooks a log recorder into the orhanobut Logger and binds VpnStateService in the shadow
 * application. Afterwards it drops the process-wide singletons. waitUntil and idle drive the main
 * looper, where the app's callbacks are delivered.
 */
package com.fast.connect.proxy.vpn.unlimited;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import com.unlimited.vpn.logic.VpnStateService;

import app.ads.AdManager;
import app.common.AppUtils;
import app.util.CacheStore;
import app.vpn.ServerManager;
import app.vpn.VpnApplication;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import stubs.StubServer;

/**
 * Runs each test on a freshly created MyApp with the stand-in servers up, and clears the
 * process-wide singletons afterwards, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Lines the app's logger was asked to write during the test. */
    public final List<String> logged = new CopyOnWriteArrayList<>();
    /**
     * The application Robolectric created for this test.
     */
    public Application app;
    /**
     * The one VpnStateService instance the app binds to, so tests can read its state.
     */
    public VpnStateService states;
    /**
     * Keeps only the message text; priority and tag are dropped.
     */
    private final LogAdapter recorder = new LogAdapter() {
        @Override
        public boolean isLoggable(int priority, String tag) {
            // Accepts every priority and tag, so no line is filtered out.
            return true;
        }

        @Override
        public void log(int priority, String tag, String message) {
            logged.add(message);
        }
    };

    @Before
    public void startServers() throws Exception {
        StubServer.start();
        // These static switches outlive a test, so resetting them keeps one test's down flag or
        // custom body out of the next.
        StubServer.down = false;
        StubServer.adConfigBody = null;
        // Removed again in resetProcess, so each test records only its own lines.
        Logger.addLogAdapter(recorder);
        // Android's part of MainActivity's binding
        app = RuntimeEnvironment.getApplication();
        states = Robolectric.buildService(VpnStateService.class).create().get();
        // Any bindService to VpnStateService now receives this instance's binder, so the app and
        // the test share states.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnStateService.class), states.onBind(null));
    }

    @After
    public void resetProcess() {
        Logger.clearLogAdapters();
        // Nulling these makes the next getInstance build fresh objects from the new application
        // and store.
        AdManager.instance = null;
        ServerManager.instance = null;
        CacheStore.instance = null;
        AppUtils.application = null;
        // Back to no counted activities.
        VpnApplication.activityCount = 0;
    }

    /** Runs the main looper, its clock moving 50 ms a turn, until the condition holds (at most 2000 turns). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 2000 turns of 50 ms allow up to 100 s of looper time before giving up.
        for (int turn = 0; !condition.getAsBoolean(); turn++) {
            if (turn == 2000) {
                throw new AssertionError("condition not reached");
            }
            // Moves the looper clock forward, so delayed tasks fall due and run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Gives work on other threads real time, about 10 s at most over 2000 turns.
            Thread.sleep(5);
        }
    }

    public static void idle() {
        // Runs only the tasks already due; the clock stays where it is.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStarted(Activity activity) {
        // Takes the intent off the queue, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static CacheStore store() {
        // Recreated after resetProcess, on the current test's application.
        return CacheStore.getInstance();
    }

    public static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }
}
