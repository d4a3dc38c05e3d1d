/*
 * Turns the result of the splash ad load into the splash screen moving on. Both outcomes call
 * SplashActivity.cancelCountDown first, then set adsLoaded and call checkAndProceed; a load passes
 * true and 300, a failure passes false and 600. SplashCountDownTimer reaches the same method with
 * true and 0.
 */
package app.splash;

import com.fast.connect.proxy.vpn.unlimited.activity.SplashActivity;

import app.ads.callback.AdLoadListener;
import com.orhanobut.logger.Logger;

public class SplashAdListener implements AdLoadListener {
    public final SplashActivity activity;

    @Override
    public void onLoaded() {
        Logger.d("onAdLoaded");

        SplashActivity.cancelCountDown(activity);

        activity.adsLoaded = true;
        activity.checkAndProceed(true, 300);
    }

    @Override
    public void onFailed() {
        Logger.d("onAdFailedToLoad error");

        SplashActivity.cancelCountDown(activity);

        activity.adsLoaded = true;
        activity.checkAndProceed(false, 600);
    }

    public SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
