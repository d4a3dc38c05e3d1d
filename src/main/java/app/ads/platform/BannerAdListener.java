/*
 * Bridges the banner SDK's AdListener to one BannerAd fixed at construction, so the load listener
 * held by that ad learns the result through AdBase.
 */
package app.ads.platform;

import app.text.StringUtils;
import com.google.android.gms.ads.AdListener;
import com.orhanobut.logger.Logger;

/**
 * Routes the banner SDK callbacks: a failure to load, a load and a click; the others only log.
 */
public class BannerAdListener extends AdListener {
    public final BannerAd bannerAd;

    @Override
    public void onAdClosed() {
        Logger.d("onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Logger.d(StringUtils.concatInt("onAdFailedToLoad errorCode = ", errorCode));
        // Goes through notifyFailed, which leaves the ad's load time as it was.
        bannerAd.notifyFailed();
    }

    @Override
    public void onAdLeftApplication() {
        Logger.d("onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        Logger.d("onAdLoaded");
        // notifySuccess stamps lastRequestTime, which restarts the age clock that AdBase.isValid
        // checks.
        bannerAd.notifySuccess();
    }

    @Override
    public void onAdOpened() {
        Logger.d("onAdOpened");
    }

    @Override
    public void onAdClicked() {
        Logger.d("onAdClicked");
        bannerAd.recordClick();
    }

    public BannerAdListener(BannerAd adBase) {
        super();
        this.bannerAd = adBase;
    }
}
