// Stand-in for the Google Mobile Ads InterstitialAd: no network, results posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import stubs.AdCallbacks;

public class InterstitialAd {
    private String unitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener l = listener;
        AdCallbacks.load(unitId, () -> {
            loaded = true;
            l.onAdLoaded();
        }, () -> l.onAdFailedToLoad(3));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Reports opened, then closed. */
    public void show() {
        // Nothing is displayed; a real interstitial stays full-screen until the user closes it.
        AdListener l = listener;
        AdCallbacks.post(l::onAdOpened, l::onAdClosed);
    }
}
