/*
 * Application subclass that passes itself to ContextProvider as soon as it is created.
 */
package app.res.base;

import android.app.Application;

import service.vpn.logic.app.ContextProvider;

/**
 * Hands the application context to the VPN library before anything else runs.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes after super.onCreate, so the base Application setup has already run.
        ContextProvider.setContext(this);
    }
}
