/*
 * Feeds com.facebook.ads interstitial events into one FacebookInterstitialAd. A load or error
 * reaches its load listener through AdBase, a click is counted, and a dismissal hands control back
 * to whoever showed the ad.
 */
package app.ads.platform;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.text.StringUtils;
import com.orhanobut.logger.Logger;

public class FbInterstitialListener implements InterstitialAdListener {
    public final FacebookInterstitialAd interstitialAd;

    @Override
    public void onAdClicked(Ad ad) {
        Logger.d("Interstitial ad clicked!");
        interstitialAd.recordClick();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Logger.d("Interstitial ad is loaded and ready to be displayed!");
        interstitialAd.notifySuccess();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Logger.e(StringUtils.newBuilder("Interstitial ad failed to load: ").append(error.getErrorMessage()).toString());
        interstitialAd.notifyFailed();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Logger.d("Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Logger.d("Interstitial ad dismissed.");
        // callback is the listener that AdManager.showAd attaches after the ad is shown. It stays
        // null if the ad was shown some other way, and then only the destroy runs.
        if (interstitialAd.callback != null) {
            interstitialAd.callback.onLoaded();
        }
        // The ad is destroyed only after the callback has run, so the callback still sees the ad
        // before it is released.
        interstitialAd.destroy();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Logger.d("Interstitial ad impression logged!");
    }

    public FbInterstitialListener(FacebookInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
