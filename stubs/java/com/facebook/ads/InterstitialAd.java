// Stand-in for the Facebook Audience Network InterstitialAd: no network, results posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
        boolean ok = !TextUtils.isEmpty(placementId);
        InterstitialAdListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                loaded = true;
                l.onAdLoaded(this);
            } else {
                l.onError(this, new AdError("No fill"));
            }
        });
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
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> l.onInterstitialDisplayed(this));
        handler.post(() -> l.onInterstitialDismissed(this));
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
