package app.ads.platform;

import d.g.b.c.a.b;
import com.orhanobut.logger.Logger;

public class InterstitialAdListener2 extends b {
    public final InterstitialAd2 interstitialAd;

    @Override
    public void b() {
        Logger.d("Interstitial ad onAdClosed.");
        // Releases the caller that showAd attached before the interstitial is dropped; callback is
        // null if showAd never ran.
        if (interstitialAd.callback != null) {
            interstitialAd.callback.onLoaded();
        }
        // With interstitial null, isValid and canShow return false from here on.
        interstitialAd.interstitial = null;
    }

    @Override
    public void f() {
        Logger.d("Interstitial ad onAdLoaded.");
        interstitialAd.notifySuccess();
    }

    @Override
    public void g() {
        Logger.d("Interstitial ad onAdOpened.");
    }

    @Override
    public void n() {
        Logger.d("Interstitial ad onAdClicked.");
        interstitialAd.recordClick();
    }

    @Override
    public void e() {
        Logger.d("Interstitial ad onAdLeftApplication.");
    }

    @Override
    public void c(int errorCode) {
        Logger.e("Interstitial ad onAdFailedToLoad.");
        // Lets the loader waiting on this ad move on after the failure.
        interstitialAd.notifyFailed();
    }

    public InterstitialAdListener2(InterstitialAd2 adBase) {
        super();
        this.interstitialAd = adBase;
    }
}
