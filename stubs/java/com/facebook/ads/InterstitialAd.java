// Stand-in for the Facebook Audience Network InterstitialAd: no network, results posted to the main looper.
package com.facebook.ads;

import android.content.Context;

import stubs.AdCallbacks;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        InterstitialAdListener l = listener;
        AdCallbacks.load(placementId, () -> {
            loaded = true;
            l.onAdLoaded(this);
        }, () -> l.onError(this, new AdError("No fill")));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /** Reports displayed, then dismissed. */
    public void show() {
        InterstitialAdListener l = listener;
        // Dismissal follows at once with no user action, whereas a real interstitial is dismissed
        // only when the user closes it.
        AdCallbacks.post(() -> l.onInterstitialDisplayed(this), () -> l.onInterstitialDismissed(this));
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
