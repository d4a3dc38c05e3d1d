/*
 * Limits how long the splash screen waits for its ad. When the countdown ends it takes the same
 * path as a finished ad load, with true and a delay of 0. Ticks only log.
 */
package app.splash;

import android.os.CountDownTimer;

import com.fast.connect.proxy.vpn.unlimited.activity.SplashActivity;

import app.text.StringUtils;
import com.orhanobut.logger.Logger;

public class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    @Override
    public void onFinish() {
        Logger.d("countDownTimer onFinish");
        activity.adsLoaded = true;
        activity.checkAndProceed(true, 0);
    }

    /**
     * millisInFuture is the total wait and countDownInterval the spacing between onTick calls, as
     * CountDownTimer defines them.
     */
    public SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = splashActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.d(StringUtils.concatLong("countDownTimer onTick = ", millisUntilFinished));
    }
}
