/*
 * Feeds Google Mobile Ads interstitial events into one InterstitialAd2, so a load or failure
 * reaches its load listener and a close hands control back through the callback set by
 * AdManager.showAd.
 */
package app.ads.platform;

import com.google.android.gms.ads.AdListener;
import com.orhanobut.logger.Logger;

public class InterstitialAdListener2 extends AdListener {
    public final InterstitialAd2 interstitialAd;

    @Override
    public void onAdClosed() {
        Logger.d("Interstitial ad onAdClosed.");
        if (interstitialAd.callback != null) {
            interstitialAd.callback.onLoaded();
        }
        // Nulling the interstitial makes InterstitialAd2.isValid return false, so canShow cannot
        // show the same ad a second time.
        interstitialAd.interstitial = null;
    }

    @Override
    public void onAdLoaded() {
        Logger.d("Interstitial ad onAdLoaded.");
        // InterstitialAd2 counts as valid only when the SDK reports it loaded and this fresh
        // timestamp passes the base age check.
        interstitialAd.notifySuccess();
    }

    @Override
    public void onAdOpened() {
        Logger.d("Interstitial ad onAdOpened.");
    }

    @Override
    public void onAdClicked() {
        Logger.d("Interstitial ad onAdClicked.");
        interstitialAd.recordClick();
    }

    @Override
    public void onAdLeftApplication() {
        Logger.d("Interstitial ad onAdLeftApplication.");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Logger.e("Interstitial ad onAdFailedToLoad.");
        interstitialAd.notifyFailed();
    }

    public InterstitialAdListener2(InterstitialAd2 adBase) {
        super();
        this.interstitialAd = adBase;
    }
}
