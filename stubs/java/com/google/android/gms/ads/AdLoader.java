// Stand-in for the Google Mobile Ads native AdLoader: no network, results posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import stubs.AdCallbacks;

public class AdLoader {
    private final String unitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(String unitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.unitId = unitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /**
     * No request is made: an empty unit id fails and any other succeeds, unlike the real loader,
     * which fetches an ad over the network.
     */
    public void loadAd(AdRequest request) {
        AdCallbacks.load(unitId, () -> {
            nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(3));
    }

    public static class Builder {
        private final String unitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(unitId, nativeListener, adListener);
        }
    }
}
