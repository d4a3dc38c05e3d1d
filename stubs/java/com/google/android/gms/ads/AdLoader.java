// Stand-in for the Google Mobile Ads native AdLoader: no network, results posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import d.g.b.c.a.b;
import d.g.b.c.a.m.j_2;
import stubs.AdCallbacks;

public class AdLoader {
    private final String unitId;
    private final j_2.OnUnifiedNativeAdLoadedListener nativeListener;
    private final b adListener;

    private AdLoader(String unitId, j_2.OnUnifiedNativeAdLoadedListener nativeListener, b adListener) {
        this.unitId = unitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdCallbacks.load(unitId, () -> {
            nativeListener.onUnifiedNativeAdLoaded(new j_2());
            adListener.f();
        }, () -> adListener.c(3));
    }

    public static class Builder {
        private final String unitId;
        private j_2.OnUnifiedNativeAdLoadedListener nativeListener;
        private b adListener;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public Builder forUnifiedNativeAd(j_2.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(b listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(unitId, nativeListener, adListener);
        }
    }
}
